/*
 * Favourite list reply; each FavouriteList pairs an ID for later calls with a name, and the rep
 * pantry reply reuses the type.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's favourite lists.
 */
public class GetFavouriteListResponse {
    private String message;
    private ArrayList<FavouriteList> result;

    public String getMessage() {
        return message;
    }

    public ArrayList<FavouriteList> getResult() {
        return result;
    }

    public static class FavouriteList {
        private Integer pantryListID;
        private String listName;

        public Integer getPantryListID() {
            return pantryListID;
        }

        @Override
        public String toString() {
            // Printing an entry shows only the list name, or null when the name is unset.
            return listName;
        }
    }
}
