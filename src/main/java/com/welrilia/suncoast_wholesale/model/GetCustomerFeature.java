/*
 * Request carrying one customer ID; unlike the other params, it can also read the ID back.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for a customer's features and details.
 */
public class GetCustomerFeature {
    private Integer customerID;

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }
}
