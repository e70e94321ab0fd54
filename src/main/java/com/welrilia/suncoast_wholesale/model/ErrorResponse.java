/*
 * Holds only the refusal text, read through getError_description.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Body of a refused login.
 */
public class ErrorResponse {
    private String error_description;

    public String getError_description() {
        return error_description;
    }
}
