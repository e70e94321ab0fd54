/*
 * Carries the customer ID, write-only, for the suggestions shown beside the cart.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for products to suggest beside a customer's cart.
 */
public class GetSuggestionsParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
