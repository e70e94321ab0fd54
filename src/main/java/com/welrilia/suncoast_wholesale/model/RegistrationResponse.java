/*
 * Registration status reply: a response code and a message, both with getters only.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to a registration.
 */
public class RegistrationResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
