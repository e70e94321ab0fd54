/*
 * Callback pair for the sales rep's product search: a GetProductListResponse on success, or a
 * message on failure.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetProductListResponse;

/**
 * Callbacks of the sales rep's product search screen.
 */
public interface SalesRepSearchProductPresentor {

    interface OnComplete {
        void onSuccess(GetProductListResponse response);

        void onFail(String message);
    }
}
