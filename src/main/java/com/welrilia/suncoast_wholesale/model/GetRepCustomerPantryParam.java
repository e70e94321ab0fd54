/*
 * Write-only request holding the customer ID whose favourite lists a sales rep views.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for a customer's favourite lists for a sales rep.
 */
public class GetRepCustomerPantryParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
