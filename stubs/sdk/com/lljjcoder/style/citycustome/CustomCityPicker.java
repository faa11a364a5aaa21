/*
 * Each level is a plain AlertDialog list titled config.title, where the library shows its own
 * picker view. A city with no district list reports a null district.
 */
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.List;

/**
 * Stand-in for CityPicker's custom-data picker (liji.library.dev:citypickerview, served by no registry here): the
 * province, then the city, then the district are chosen in turn from plain list dialogs.
 */
public class CustomCityPicker {
    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        choose(config.cityData, province -> choose(province.getList(), city -> {
            if (city.getList() == null || city.getList().isEmpty()) {
                listener.onSelected(province, city, null);
            } else {
                choose(city.getList(), district -> listener.onSelected(province, city, district));
            }
        }));
    }

    private interface Choice {
        void picked(CustomCityData data);
    }

    private void choose(List<CustomCityData> options, Choice choice) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setItems(names, (dialog, which) -> choice.picked(options.get(which)))
                .show();
    }
}
