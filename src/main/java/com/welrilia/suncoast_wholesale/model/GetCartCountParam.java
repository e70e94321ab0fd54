/*
 * Carries a single customer ID, write-only, for the cart size and total lookup.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for the size and total of a customer's cart.
 */
public class GetCartCountParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
