/*
 * Product query request whose four fields are each set separately and never read back in this
 * class.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Product query for a customer: search text, favourite list or category.
 */
public class GetProductListParam {
    private Integer listCustomerId;
    /**
     * Fields left unset stay null, so a query fills only the search text, list or category it
     * needs.
     */
    private String searchText;
    private Integer pantryListID;
    private Integer categoryID;

    public void setListCustomerId(Integer listCustomerId) {
        this.listCustomerId = listCustomerId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setPantryListID(Integer pantryListID) {
        this.pantryListID = pantryListID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }
}
