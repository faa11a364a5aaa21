package com.lljjcoder.bean;

import java.util.List;

/**
 * Stand-in for CityPicker (liji.library.dev:citypickerview, served by no registry here): one region of a custom
 * province / city / district tree.
 */
public class CustomCityData {
    private final String id;
    private final String name;
    private List<CustomCityData> list;

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }
}
