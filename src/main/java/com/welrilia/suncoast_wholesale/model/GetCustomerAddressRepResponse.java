/*
 * Address list reply for a rep; its Address type is also reused by the plain customer address
 * reply.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's delivery addresses, for a sales rep.
 */
public class GetCustomerAddressRepResponse {
    private String message;
    private ArrayList<Address> result;

    public String getMessage() {
        return message;
    }

    public ArrayList<Address> getResult() {
        return result;
    }

    /**
     * Unlike most types here it has setters, so entries can also be built locally. toString
     * returns the address text, or null if it is unset.
     */
    public static class Address {
        private Integer addressID;
        private String address;

        public Integer getAddressID() {
            return addressID;
        }

        public void setAddressID(Integer addressID) {
            this.addressID = addressID;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public String toString() {
            return address;
        }
    }
}
