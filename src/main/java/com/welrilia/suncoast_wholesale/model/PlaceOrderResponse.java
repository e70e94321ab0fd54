/*
 * Order reply with a code, a message and, under result, the new order ID, which stays null if the
 * reply omits it.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to an order: its number.
 */
public class PlaceOrderResponse {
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
        private Integer orderID;

        public Integer getOrderID() {
            return orderID;
        }
    }
}
