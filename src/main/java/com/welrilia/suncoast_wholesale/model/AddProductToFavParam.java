/*
 * The class is write-only. The JSON converter reads both private fields and sends them under their
 * own names, so renaming a field changes the request key.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Adds a product to a favourite list.
 */
public class AddProductToFavParam {
    private Integer pantryListID;
    private Integer productID;

    public void setPantryListID(Integer pantryListID) {
        this.pantryListID = pantryListID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }
}
