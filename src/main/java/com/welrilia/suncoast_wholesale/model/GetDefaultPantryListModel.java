/*
 * Write-only request naming the customer whose default favourite list products are wanted.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for the products of a customer's default favourite list.
 */
public class GetDefaultPantryListModel {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
