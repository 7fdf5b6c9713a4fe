package com.github.gzuliyujiang.wheelpicker.entity;

/** Stand-in for AndroidPicker's address entity (the library is not served by Maven Central). */
public class ProvinceEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
