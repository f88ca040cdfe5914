// Stand-in for CityPicker (com.lljjcoder): the picker's settings, written from the app's callers.
package com.lljjcoder.citywheel;

/**
 * The names the picker opens on and the colour of its confirm text. A default name that the data
 * does not hold makes the picker open on the first entry of that column.
 */
public class CityConfig {

    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;
    private String confirmTextColorStr = "#0000FF";

    private CityConfig() {
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public void setDefaultDistrict(String defaultDistrict) {
        this.defaultDistrict = defaultDistrict;
    }

    /**
     * A colour in android.graphics.Color.parseColor form, such as "#619FFF".
     */
    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public static class Builder {

        /**
         * Here build() only gives a config with no default names set; the library's Builder also
         * takes the title and the default province, city and district through chained calls before
         * building.
         */
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
