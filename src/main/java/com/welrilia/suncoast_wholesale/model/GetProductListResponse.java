/*
 * Product page reply. Result pairs the products with an optional favourite list ID, and Product is
 * shared by the detail, specials and suggestion replies.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A page of products, and the favourite list they come from if any.
 */
public class GetProductListResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private ArrayList<Product> products;
        /**
         * Boxed, so it stays null when the reply carries no list ID.
         */
        private Integer pantryListID;

        public ArrayList<Product> getProducts() {
            return products;
        }

        public Integer getPantryListID() {
            return pantryListID;
        }
    }

    public static class Product {
        private Integer productID;
        private String productName;
        private Double price;
        private String description;

        public Integer getProductID() {
            return productID;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public String toString() {
            // Example: name Rice with price 3.5 prints "Rice  $3.50". Locale.US fixes the decimal
            // point, and a null price prints "$null".
            return productName + String.format(Locale.US, "  $%.2f", price);
        }
    }
}
