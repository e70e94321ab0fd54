/*
 * Request pairing a customer ID with a product ID, so the reply carries that customer's price for
 * that product.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for one product at a customer's price.
 */
public class GetProductDetailParam {
    private Integer customerID;
    private Integer productID;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }
}
