/*
 * Status reply to reordering a favourite list, with a response code and a message, and getters
 * only.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to reordering a favourite list.
 */
public class SetPantryItemsSortOrderResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
