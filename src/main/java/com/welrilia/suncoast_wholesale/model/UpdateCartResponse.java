/*
 * Quantity-change reply with a code, a message and, under result, the recomputed price total.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to a quantity change: the cart's new price total.
 */
public class UpdateCartResponse {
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
        /**
         * Boxed, so it reads null when the reply omits the total; check before unboxing.
         */
        private Double priceTotal;

        public Double getPriceTotal() {
            return priceTotal;
        }
    }
}
