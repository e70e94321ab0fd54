/*
 * Lists categories, each holding an ID for product queries and a name. Anything that prints a
 * category shows that name.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The product categories to filter by.
 */
public class FilterResponse {
    private ArrayList<Category> result;

    public ArrayList<Category> getResult() {
        return result;
    }

    public static class Category {
        private Integer categoryID;
        private String categoryName;

        public Integer getCategoryID() {
            return categoryID;
        }

        @Override
        public String toString() {
            // Returns null when the category name is absent.
            return categoryName;
        }
    }
}
