/*
 * Login reply carrying the bearer token, the user's IDs, name and role, a parent flag, an Android
 * version and an error text, all read-only.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to login: the bearer token and the signed-in user.
 */
public class LoginResponse {
    private String access_token;
    private String userID;
    private String name;
    private String role;
    /**
     * A String here, while the request types hold customer IDs as Integer, so it must be parsed
     * before filling those.
     */
    private String customerID;
    /**
     * Primitive, so it reads false when absent; its getter is isParent, following the boolean
     * naming convention.
     */
    private boolean isParent;
    private String androidVersion;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getCustomerID() {
        return customerID;
    }

    public boolean isParent() {
        return isParent;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getError_description() {
        return error_description;
    }
}
