/*
 * Carries the signed-in user's ID, write-only, for the profile lookup.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for the profile of the signed-in user.
 */
public class ProfileParam {
    private Integer userID;

    public void setUserID(Integer userID) {
        this.userID = userID;
    }
}
