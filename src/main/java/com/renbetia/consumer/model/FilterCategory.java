package com.renbetia.consumer.model;

/**
 * Base of the address picker's province, city and district models. id holds a district's zip
 * code.
 */
public class FilterCategory {
    protected String id;

    public String getZipCode() {
        return id;
    }
}
