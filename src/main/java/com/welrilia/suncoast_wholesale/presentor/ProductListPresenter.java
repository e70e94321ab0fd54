/*
 * Callback pair for sending a product enquiry; both outcomes carry a message string.
 */
package com.welrilia.suncoast_wholesale.presentor;

/**
 * Callbacks of a product enquiry.
 */
public interface ProductListPresenter {

    interface OnSendEnquiryCompleted {
        void onSendEnquirySuccess(String message);

        void onSendEnquiryFail(String message);
    }
}
