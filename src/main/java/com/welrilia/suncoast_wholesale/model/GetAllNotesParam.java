/*
 * Carries only the customer ID whose delivery addresses are looked up, with no getter.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Names the customer whose delivery addresses are wanted.
 */
public class GetAllNotesParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
