/*
 * Reorder request: a list ID, plus product IDs whose order in the list gives the new sequence.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The new order of the products in a favourite list.
 */
public class SetPantryItemsSortOrderParams {
    private Integer pantryListID;
    private ArrayList<Integer> productIDs;

    public void setPantryListID(Integer pantryListID) {
        this.pantryListID = pantryListID;
    }

    public void setProductIDs(ArrayList<Integer> productIDs) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.productIDs = productIDs;
    }
}
