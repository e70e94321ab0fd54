/*
 * Single-product reply wrapped in result. It reuses the list Product type, so the detail prints
 * the same name-and-price line as a list entry.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * One product at the customer's price.
 */
public class GetProductDetailResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private GetProductListResponse.Product product;

        public GetProductListResponse.Product getProduct() {
            return product;
        }
    }
}
