/*
 * Reply to a cart add: a message and a result holding a cart ID. There are no setters, so the
 * fields stay null unless filled by reflection.
 */
package com.welrilia.suncoast_wholesale.view;

/**
 * Reply to adding a product to the cart: the cart line's ID.
 */
public class AddProducttoCartResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Integer cartID;

        public Integer getCartID() {
            return cartID;
        }
    }
}
