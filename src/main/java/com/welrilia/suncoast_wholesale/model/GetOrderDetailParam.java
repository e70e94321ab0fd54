/*
 * Carries one order ID, write-only, to fetch that order's lines.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Asks for the lines of one order.
 */
public class GetOrderDetailParam {
    private Integer orderID;

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }
}
