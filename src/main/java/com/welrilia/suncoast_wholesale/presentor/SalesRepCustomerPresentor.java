/*
 * Callbacks of the sales rep's customer screen, gathered in one interface: two ways of receiving a
 * GetRepCustomerResponse, a child customer response, a failure message and two callbacks without
 * arguments.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.ChildCustomerResponse;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerResponse;

/**
 * Callbacks of the sales rep's customer screen.
 */
public interface SalesRepCustomerPresentor {

    interface OnComplete {
        void onSuccessfullyByCustIdList(GetRepCustomerResponse response);

        void onSuccessfullyList(GetRepCustomerResponse response);

        void onFail(String message);

        void goCustomerApp();

        void runNumberGetApp();

        void onChildCustomerSuccessfullyList(ChildCustomerResponse response);
    }
}
