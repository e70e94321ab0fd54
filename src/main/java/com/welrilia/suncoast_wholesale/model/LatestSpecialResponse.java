/*
 * Specials reply: a bare product list, reusing Product for its name-and-price line.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The products on special.
 */
public class LatestSpecialResponse {
    private ArrayList<GetProductListResponse.Product> result;

    public ArrayList<GetProductListResponse.Product> getResult() {
        return result;
    }
}
