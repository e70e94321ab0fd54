/*
 * Status reply to a favourite-list removal, exposing a response code and message that nothing in
 * this class assigns.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to removing a product from a favourite list.
 */
public class DeleteItemFromPantryResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
