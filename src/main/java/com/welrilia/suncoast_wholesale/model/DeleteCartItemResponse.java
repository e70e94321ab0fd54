/*
 * Status reply to removing a cart line: a response code and a message, both read-only here.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to removing a cart line.
 */
public class DeleteCartItemResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
