/*
 * Plain holder for one province's name and its list of City entries; ProPicker shows only the
 * names.
 */
package com.pelmevex.app204634.wedgit.dialog.address;

import java.util.List;

/**
 * 省份及其下属城市
 */
public class Province {
    private String name;
    /**
     * Stays null until setCityList is called.
     */
    private List<City> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public static class City {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
