/*
 * Sign-in request of six strings, each with a getter so every value can be read back out.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Sign-in form: the six values that login sends as form fields.
 */
public class LoginParam {
    private String userName;
    private String password;
    private String grentType;
    /**
     * No setter exists for deviceToken or loginType, so unless something else assigns them, their
     * getters return null.
     */
    private String deviceToken;
    private String deviceType;
    private String loginType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGrentType() {
        return grentType;
    }

    public void setGrentType(String grentType) {
        this.grentType = grentType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLoginType() {
        return loginType;
    }
}
