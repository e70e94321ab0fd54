/*
 * responseCode is a String, so callers compare it as text; both fields stay null if the reply
 * omits them.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to creating a favourite list.
 */
public class AddUpdateFavouriteListResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
