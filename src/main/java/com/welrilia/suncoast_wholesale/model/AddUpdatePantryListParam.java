/*
 * Sent as the /AddUpdateFavouriteList body with the keys customerID and listName; an unset field
 * is left out rather than sent as null.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Creates a favourite list for a customer.
 */
public class AddUpdatePantryListParam {
    private Integer customerID;
    private String listName;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }
}
