/*
 * Turns pickup points into customer address objects, so code built for delivery addresses can hold
 * pickup points too.
 */
package com.welrilia.suncoast_wholesale.utils;

import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetPickupAddressResponse;

import java.util.ArrayList;

/**
 * Conversions between model types.
 */
public class CommonUtils {

    /**
     * Pickup points as delivery addresses, so that one address list serves both order modes.
     */
    public static ArrayList<GetCustomerAddressRepResponse.Address> convertToDeliveryAddressModel(ArrayList<GetPickupAddressResponse.Pickup> pickups) {
        ArrayList<GetCustomerAddressRepResponse.Address> addresses = new ArrayList<>();
        for (GetPickupAddressResponse.Pickup pickup : pickups) {
            GetCustomerAddressRepResponse.Address address = new GetCustomerAddressRepResponse.Address();
            // The pickup ID goes into the address ID, so an order built from such an entry sends
            // the pickup ID in that field; the other address fields stay unset.
            address.setAddressID(pickup.getPickupID());
            address.setAddress(pickup.getAddress());
            addresses.add(address);
        }
        return addresses;
    }
}
