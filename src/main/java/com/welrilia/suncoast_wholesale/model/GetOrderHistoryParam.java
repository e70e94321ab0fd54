/*
 * Carries the customer ID for the placed-order history lookup, with no getter.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for a customer's placed orders.
 */
public class GetOrderHistoryParam {
    private Integer customerID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
