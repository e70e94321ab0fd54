/*
 * Rep customer list reply. Customer is the shared customer row, also reused by the child customer
 * and customer feature replies.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The sales rep's customers.
 */
public class GetRepCustomerResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private ArrayList<Customer> customers;

        public ArrayList<Customer> getCustomers() {
            return customers;
        }
    }

    public static class Customer {
        private Integer customerID;
        private String customerName;
        /**
         * Kept as text and read through getRunNo; it is not part of the printed form.
         */
        private String runNo;

        public Integer getCustomerID() {
            return customerID;
        }

        public String getRunNo() {
            return runNo;
        }

        @Override
        public String toString() {
            // Example: name Deli with ID 7 prints "Deli #7"; an unset name prints "null #7".
            return customerName + " #" + customerID;
        }
    }
}
