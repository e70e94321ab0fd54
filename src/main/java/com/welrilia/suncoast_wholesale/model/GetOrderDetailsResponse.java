/*
 * Saved orders reply with no message, reusing Order so its entries print like history rows.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's saved orders.
 */
public class GetOrderDetailsResponse {
    private ArrayList<GetOrderHistoryResponse.Order> result;

    public ArrayList<GetOrderHistoryResponse.Order> getResult() {
        return result;
    }
}
