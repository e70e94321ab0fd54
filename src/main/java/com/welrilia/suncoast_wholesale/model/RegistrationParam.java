/*
 * Registration request of name, email and password, each set through its own setter and never read
 * back in this class.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * New customer login sent by the register screen.
 */
public class RegistrationParam {
    private String name;
    private String email;
    private String password;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
