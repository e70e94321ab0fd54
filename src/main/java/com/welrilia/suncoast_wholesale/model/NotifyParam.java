/*
 * Names a customer and, where needed, one notification; only the customer ID can be read back.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Names a customer, and for read and delete the notification.
 */
public class NotifyParam {
    private Integer customerID;
    /**
     * Boxed, so it stays null when only the customer ID is set.
     */
    private Integer notificationID;

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }
}
