/*
 * Customer feature reply: a response code plus, under result, customer details that reuse the rep
 * Customer type.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's features and details.
 */
public class GetCustomerFeatureResponse {
    private String responseCode;
    private Result result;

    public String getResponseCode() {
        return responseCode;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Held as a list, so callers must handle a null or empty list rather than assume one
         * entry.
         */
        private ArrayList<GetRepCustomerResponse.Customer> customerDetails;

        public ArrayList<GetRepCustomerResponse.Customer> getCustomerDetails() {
            return customerDetails;
        }
    }
}
