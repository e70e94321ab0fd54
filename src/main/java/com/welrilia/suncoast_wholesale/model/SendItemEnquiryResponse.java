/*
 * Enquiry status reply exposing a response code and a message, neither assigned in this class.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to an enquiry.
 */
public class SendItemEnquiryResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
