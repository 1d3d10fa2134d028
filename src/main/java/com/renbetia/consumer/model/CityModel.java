/*
 * Keeps a city name and an untyped List of districts on top of FilterCategory. The list is stored
 * and returned as the same reference, and toString prints the name and the list's own text, or
 * null if the list was never set.
 */
package com.renbetia.consumer.model;

import java.util.List;

public class CityModel extends FilterCategory{
    private String cityName;
    private List districts;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistricts(List districts) {
        this.districts = districts;
    }

    public List getDistricts() {
        return districts;
    }

    @Override
    public String toString() {
        return "CityModel [name=" + cityName + ", districtList="
                + districts + "]";
    }
}
