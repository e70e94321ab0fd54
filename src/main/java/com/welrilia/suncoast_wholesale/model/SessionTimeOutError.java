/*
 * Holds the single message text of a session refusal, read-only here.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Body of a request refused for a missing or expired session.
 */
public class SessionTimeOutError {
    private String message;

    public String getMessage() {
        return message;
    }
}
