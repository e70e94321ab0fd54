/*
 * Address list reply with no message, reusing the rep reply's Address so both lists share one
 * type.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's delivery addresses.
 */
public class GetCustomerAddressesResponse {
    private ArrayList<GetCustomerAddressRepResponse.Address> result;

    public ArrayList<GetCustomerAddressRepResponse.Address> getResult() {
        return result;
    }
}
