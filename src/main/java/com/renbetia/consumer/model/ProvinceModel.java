/*
 * Holds a province name and an untyped List of cities on top of FilterCategory. toString renders
 * both, the list through its own toString, and a list that was never set prints as null.
 */
package com.renbetia.consumer.model;

import java.util.List;

public class ProvinceModel extends FilterCategory{
	private String provinceName;
	private List cities;
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setCities(List cities) {
		this.cities = cities;
	}
	public List getCities() {
		return cities;
	}

	@Override
	public String toString() {
		return "ProvinceModel [name=" + provinceName + ", cityList="
				+ cities + "]";
	}

}
