/*
 * Holds the customer ID, set before sending, for the favourite list lookup.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for a customer's favourite lists.
 */
public class GetFavouriteListParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
