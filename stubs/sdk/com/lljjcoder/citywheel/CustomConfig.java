/*
 * Only the title and the city data are kept. The styling setters ignore their arguments, unlike
 * the library, which applies them.
 */
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.List;

/**
 * Stand-in for CityPicker (liji.library.dev:citypickerview, served by no registry here): the picker's settings; of
 * the looks only the title is kept.
 */
public class CustomConfig {
    public final String title;
    public final List<CustomCityData> cityData;

    CustomConfig(Builder builder) {
        this.title = builder.title;
        this.cityData = builder.cityData;
    }

    public static class Builder {
        private String title;
        private List<CustomCityData> cityData;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder setCityData(List<CustomCityData> cityData) {
            this.cityData = cityData;
            return this;
        }

        public Builder confirmTextColor(String color) {
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}
