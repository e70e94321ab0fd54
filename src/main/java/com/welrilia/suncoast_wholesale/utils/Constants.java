/*
 * Fixed strings for roles and user types.
 */
package com.welrilia.suncoast_wholesale.utils;

/**
 * Role and user-type names.
 */
public class Constants {

    // The role that the server gives a sales rep's login.
    public static final String KES_SALES_REP = "SalesRep";

    /**
     * LoginActivity compares the login's user type against this value to choose the sales rep
     * screens.
     */
    public static final String KEY_USER_TYPE_SALES_REP = "sales_rep";

    public static final String KEY_USER_TYPE_CUSTOMER = "customer";
}
