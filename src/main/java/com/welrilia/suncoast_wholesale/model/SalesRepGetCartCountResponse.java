/*
 * Rep cart summary reply: a response code and, under result, the line count and the total price.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Size and total price of a customer's cart, for a sales rep.
 */
public class SalesRepGetCartCountResponse {
    private String responseCode;
    private Result result;

    public String getResponseCode() {
        return responseCode;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Integer count;
        /**
         * Named totalPrice rather than cartTotal, and with no volume field, unlike the customer
         * cart count reply.
         */
        private Double totalPrice;

        public Integer getCount() {
            return count;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }
    }
}
