/*
 * The class has getters only. The converter fills the private fields by name from the reply and
 * leaves null any key the reply lacks.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Reply to setting a special price.
 */
public class AddSpecialPriceResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
