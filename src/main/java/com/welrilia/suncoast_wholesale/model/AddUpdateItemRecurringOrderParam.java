/*
 * The same object is posted unchanged to both /AddUpdateRecCartItems and /DeleteRecCartItems. A
 * field left unset stays null and is dropped from the JSON body, so a request that never sets
 * quantity sends no quantity key.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Sets the quantity of a product in, or takes it out of, the recurring cart.
 */
public class AddUpdateItemRecurringOrderParam {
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
