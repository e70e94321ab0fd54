/*
 * Names a favourite list and a product in it to remove; both IDs are set through setters and never
 * read in this class.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Removes a product from a favourite list.
 */
public class DeleteItemFromPantryParam {
    private Integer pantryListID;
    private Integer productID;

    public void setPantryListID(Integer pantryListID) {
        this.pantryListID = pantryListID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }
}
