/*
 * Write-only request with the customer ID whose special prices are requested.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for the products on special at a customer's prices.
 */
public class LatestSpecialParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
