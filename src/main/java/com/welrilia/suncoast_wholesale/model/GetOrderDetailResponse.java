/*
 * Order lines reply reusing the cart's CartItem, so each line prints as name, quantity and line
 * total.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The lines of one order.
 */
public class GetOrderDetailResponse {
    private String message;
    private ArrayList<GetTempCartItemsResponse.CartItem> result;

    public String getMessage() {
        return message;
    }

    public ArrayList<GetTempCartItemsResponse.CartItem> getResult() {
        return result;
    }
}
