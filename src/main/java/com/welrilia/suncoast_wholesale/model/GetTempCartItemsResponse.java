/*
 * Cart reply that carries the current cart and, in the same Result, a recurring cart with its own
 * lines and ID. CartItem is the shared line type, also used for order details. Its cartID matches
 * the field that the delete and update params set. MyCartPresentor callbacks receive these fields
 * unpacked.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A customer's cart, and the recurring cart beside it.
 */
public class GetTempCartItemsResponse {
    private String responseCode;
    private String message;
    private Result result;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private ArrayList<CartItem> cartItems;
        private Double cartTotal;
        /**
         * The boxed Booleans and Doubles here read null when absent, so unboxing them without a
         * check throws.
         */
        private Boolean authPayment;
        private Double minCartValue;
        private Boolean couponApplied;
        private Double couponAmount;
        /**
         * Boxed, but the cart callback takes an int, so passing a null value there throws on
         * unboxing.
         */
        private Integer recurrCartID;
        /**
         * Primitive, unlike the other flags, so it reads false when the reply leaves it out.
         */
        private boolean pickUp;
        private RecurringDict recurringDict;

        public ArrayList<CartItem> getCartItems() {
            return cartItems;
        }

        public Double getCartTotal() {
            return cartTotal;
        }

        public Boolean getAuthPayment() {
            return authPayment;
        }

        public Double getMinCartValue() {
            return minCartValue;
        }

        public Boolean getCouponApplied() {
            return couponApplied;
        }

        public Double getCouponAmount() {
            return couponAmount;
        }

        public Integer getRecurrCartID() {
            return recurrCartID;
        }

        public boolean getPickUp() {
            return pickUp;
        }

        public RecurringDict getRecurringDict() {
            return recurringDict;
        }
    }

    public static class RecurringDict {
        private ArrayList<CartItem> cartItems;
        /**
         * Kept apart from Result's recurrCartID; the two are separate fields.
         */
        private Integer recurrID;

        public ArrayList<CartItem> getCartItems() {
            return cartItems;
        }

        public Integer getRecurrID() {
            return recurrID;
        }
    }

    public static class CartItem {
        private Integer cartID;
        private Integer productID;
        private String productName;
        private Integer quantity;
        private Double price;

        public Integer getCartID() {
            return cartID;
        }

        public Integer getProductID() {
            return productID;
        }

        @Override
        public String toString() {
            // The line total is price times quantity: price 2.5 with quantity 4 prints "Milk x 4
            // $10.00". A null price or quantity throws on unboxing.
            return productName + " x " + quantity + String.format(Locale.US, "  $%.2f", price * quantity);
        }
    }
}
