/*
 * Fields go out under their own names. specialPrice is a Double, so it is written as a JSON number
 * such as 4.5, and a null value is omitted.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Sets a customer's own price for a product.
 */
public class AddSpecialPriceParam {
    private Integer customerID;
    private Integer productID;
    private Double specialPrice;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }
}
