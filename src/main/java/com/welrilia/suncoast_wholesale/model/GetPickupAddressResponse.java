/*
 * Pickup point reply: the list sits inside result, and each Pickup exposes an ID and an address
 * through getters only.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * The pickup points.
 */
public class GetPickupAddressResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private ArrayList<Pickup> pickups;

        public ArrayList<Pickup> getPickups() {
            return pickups;
        }
    }

    /**
     * Pickup has no toString override, so printing it shows the default object text rather than
     * the address.
     */
    public static class Pickup {
        private Integer pickupID;
        private String address;

        public Integer getPickupID() {
            return pickupID;
        }

        public String getAddress() {
            return address;
        }
    }
}
