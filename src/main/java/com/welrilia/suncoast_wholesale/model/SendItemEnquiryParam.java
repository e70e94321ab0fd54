/*
 * Enquiry request naming the customer, the product and the question text, all write-only.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * A customer's question about a product.
 */
public class SendItemEnquiryParam {
    private Integer customerID;
    private Integer productID;
    /**
     * Free text as typed; this class neither trims it nor checks it for emptiness.
     */
    private String enquiry;

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public void setEnquiry(String enquiry) {
        this.enquiry = enquiry;
    }
}
