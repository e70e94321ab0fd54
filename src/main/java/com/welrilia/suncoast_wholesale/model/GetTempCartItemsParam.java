/*
 * Write-only request with the customer ID whose cart or recurring cart lines are read.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for the lines of a customer's cart or recurring cart.
 */
public class GetTempCartItemsParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
