package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

/**
 * Stand-in for CityPicker (liji.library.dev:citypickerview, served by no registry here): the picked regions.
 */
public abstract class OnCustomCityPickerItemClickListener {

    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }
}
