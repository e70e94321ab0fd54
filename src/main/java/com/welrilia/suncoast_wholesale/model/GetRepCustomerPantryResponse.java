/*
 * Rep view of favourite lists, reusing FavouriteList so entries print as list names and keep their
 * IDs.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's favourite lists, for a sales rep.
 */
public class GetRepCustomerPantryResponse {
    private String message;
    private ArrayList<GetFavouriteListResponse.FavouriteList> result;

    public String getMessage() {
        return message;
    }

    public ArrayList<GetFavouriteListResponse.FavouriteList> getResult() {
        return result;
    }
}
