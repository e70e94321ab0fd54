/*
 * Parsed from the replies of both recurring-cart paths. The converter fills its private fields by
 * name, so the class needs no setters.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to a change of the recurring cart.
 */
public class AddUpdateRecCartResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
