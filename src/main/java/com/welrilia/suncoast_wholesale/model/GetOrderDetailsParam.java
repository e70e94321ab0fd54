/*
 * Write-only request with the customer ID whose saved orders are fetched.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for a customer's saved orders.
 */
public class GetOrderDetailsParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
