package com.renbetia.consumer.model;

/**
 * Plain holder of a string value, a name and an int count that stays 0 until setCount runs; it is
 * not Parcelable.
 */
public class NameValueInfo {
    private String value;
    //名称
    private String name;
    //数量
    private int count;

    public String getValue() {
        return value;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
