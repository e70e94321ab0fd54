/*
 * Carries the ID of the cart line to remove, with a setter and no getter.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Removes one cart line.
 */
public class DeleteCartItemParam {
    private Integer cartID;

    public void setCartID(Integer cartID) {
        this.cartID = cartID;
    }
}
