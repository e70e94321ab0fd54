/*
 * Quantity-change request naming the cart line and its new quantity; both are write-only here.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Changes the quantity of one cart line.
 */
public class UpdateCartItemParam {
    private Integer cartID;
    private Integer quantity;

    public void setCartID(Integer cartID) {
        this.cartID = cartID;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
