/*
 * The class has setters only. The JSON converter reads the private fields by reflection and uses
 * each field name as the key, for example {"customerID":12,"productID":34,"quantity":2}. A field
 * never set stays null, and Gson's default leaves it out of the body.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Puts a quantity of a product in a customer's cart.
 */
public class AddProductToCartParam {
    private Integer customerID;
    private Integer productID;
    private Integer quantity;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
