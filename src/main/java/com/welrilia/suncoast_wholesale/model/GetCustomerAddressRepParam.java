/*
 * Write-only request holding the customer ID whose addresses a sales rep lists.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Names the customer whose delivery addresses a sales rep wants.
 */
public class GetCustomerAddressRepParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
