/*
 * Order request holding a customer, an address, an order mode and a save flag, all written through
 * setters.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Turns a cart into an order, a saved order or a recurring order.
 */
public class PlaceOrderParam {
    private Integer customerID;
    private Integer addressID;
    /**
     * Boxed and left null unless set; its numeric codes are not defined in this class.
     */
    private Integer orderMode;
    /**
     * Primitive, so it defaults to false when setSaveOrder is never called.
     */
    private boolean saveOrder;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setAddressID(Integer addressID) {
        this.addressID = addressID;
    }

    public void setOrderMode(Integer orderMode) {
        this.orderMode = orderMode;
    }

    public void setSaveOrder(boolean saveOrder) {
        this.saveOrder = saveOrder;
    }
}
