package com.renbetia.consumer.model;

/**
 * A language of the text translator: its code and its name.
 */
public class Language {
    private String code;
    private String name;

    public Language() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
