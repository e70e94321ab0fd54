/*
 * Holds one customer ID, set before sending, for the rep's customer lookups.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Names a customer for the sales rep's customer lookups.
 */
public class GetRepCustomerParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
