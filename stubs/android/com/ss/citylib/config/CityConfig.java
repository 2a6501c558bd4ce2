/*
 * Stand-in for the city picker library (com.ss.citylib), which no registry here serves: how the
 * picker looks and which region it starts at.
 */
package com.ss.citylib.config;

public class CityConfig {

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public String title;
    public int visibleItems = 5;
    public String province;
    public String city;
    public String district;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public int customItemLayout;
    public int customItemTextViewId;
    public boolean showGAT = true;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        public Builder province(String name) {
            config.province = name;
            return this;
        }

        public Builder city(String name) {
            config.city = name;
            return this;
        }

        public Builder district(String name) {
            config.district = name;
            return this;
        }

        /** The picker's lists do not wrap round, so this changes nothing here. */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        /** The picker's lists do not wrap round, so this changes nothing here. */
        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        /** The picker's lists do not wrap round, so this changes nothing here. */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public Builder setCustomItemLayout(int layout) {
            config.customItemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(int id) {
            config.customItemTextViewId = id;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            config.showGAT = show;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
