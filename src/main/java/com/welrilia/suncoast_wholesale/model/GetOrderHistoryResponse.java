/*
 * Order list reply; each Order keeps its ID for follow-up calls and prints as one summary line.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A customer's orders.
 */
public class GetOrderHistoryResponse {
    private String message;
    private ArrayList<Order> result;

    public String getMessage() {
        return message;
    }

    public ArrayList<Order> getResult() {
        return result;
    }

    public static class Order {
        private Integer orderID;
        private String orderDate;
        private Double orderTotal;

        public Integer getOrderID() {
            return orderID;
        }

        @Override
        public String toString() {
            // Example: ID 42 with a total of 12.5 prints "Order 42", the date, then "$12.50".
            // Locale.US keeps the decimal point, and a null total prints "$null".
            return "Order " + orderID + "  " + orderDate + String.format(Locale.US, "  $%.2f", orderTotal);
        }
    }
}
