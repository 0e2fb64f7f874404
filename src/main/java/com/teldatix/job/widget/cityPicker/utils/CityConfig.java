package com.teldatix.job.widget.cityPicker.utils;

import android.content.Context;

/**
 * How CityPickerView shows its lists: which levels (wheel type) and which row layout.
 */
public class CityConfig {

    /** Province only; province and city; or province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private WheelType mWheelType = WheelType.PRO_CITY_DIS;
    private int mCustomItemLayout;
    private int mCustomItemTextViewId;

    private CityConfig(Builder builder) {
        mWheelType = builder.wheelType;
        mCustomItemLayout = builder.customItemLayout;
        mCustomItemTextViewId = builder.customItemTextViewId;
    }

    public WheelType getWheelType() {
        return mWheelType;
    }

    /** Layout of a row; 0 for the default one. */
    public int getCustomItemLayout() {
        return mCustomItemLayout;
    }

    /** TextView of the row layout that shows the name. */
    public int getCustomItemTextViewId() {
        return mCustomItemTextViewId;
    }

    public static class Builder {

        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private int customItemLayout;
        private int customItemTextViewId;

        public Builder(Context context) {
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            this.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            this.customItemTextViewId = textViewId;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
