/*
 * Holds a reply that lists a customer's child customers under result. Each child reuses the rep
 * Customer type, so it prints as its name and number.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The child customers of a customer.
 */
public class ChildCustomerResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Stays null unless the reply fills it, so callers check it before iterating.
         */
        private ArrayList<GetRepCustomerResponse.Customer> childCustomers;

        public ArrayList<GetRepCustomerResponse.Customer> getChildCustomers() {
            return childCustomers;
        }
    }
}
