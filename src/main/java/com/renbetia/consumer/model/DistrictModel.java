/*
 * Names one district on top of FilterCategory. The two-argument constructor fills the name and the
 * inherited id, and toString prints both: new DistrictModel("A", "1") gives DistrictModel [name=A,
 * id=1].
 */
package com.renbetia.consumer.model;

public class DistrictModel extends FilterCategory{
    private String districtName;

    public DistrictModel() {

    }

    public DistrictModel(String name, String id) {
        this.districtName = name;
        this.id = id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    @Override
    public String toString() {
        return "DistrictModel [name=" + districtName + ", id=" + id + "]";
    }
}
