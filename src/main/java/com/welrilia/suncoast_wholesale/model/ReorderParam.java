/*
 * Holds one order ID, write-only, naming the order whose lines are copied.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Copies the lines of an earlier order into the cart.
 */
public class ReorderParam {
    private Integer orderID;

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }
}
