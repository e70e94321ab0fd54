/*
 * Reorder reply holding only a message, with no response code.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to a reorder.
 */
public class ReorderResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
