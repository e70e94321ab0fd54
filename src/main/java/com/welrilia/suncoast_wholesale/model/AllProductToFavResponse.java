/*
 * The reply type of /AddProductToFavList. responseCode and message are filled by name and stay
 * null when absent.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to adding a product to a favourite list.
 */
public class AllProductToFavResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
