/*
 * A wheel picker that lists the city names of one province, taken from ProPicker.provinceList at
 * provinceIndex. changeProvince stores a new index and reloads the list, which resets the
 * selection to the first city. Wheel changes update selectedCity and pass the position and name to
 * the optional OnCitySelectedListener. A province with no cities shows a single "不限" entry.
 */
package com.pelmevex.app204634.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器中的城市选择器
 */
public class CityPicker extends WheelPicker<String> {

    // 选中的省份所在数组下标
    public int provinceIndex;
    public String selectedCity;
    public List<String> cityList;

    public OnCitySelectedListener onCitySelectedListener;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // provinceIndex is still 0 here, so the first province is loaded; any exception is printed
        // and construction continues.
        try {
            setItemMaximumWidthText("0000");
            // 获取当前省份的城市列表
            loadCities();

            selectCity(selectedCity, false);
            setOnWheelChangeListener(new OnWheelChangeListener<String>() {
                @Override
                public void onWheelSelected(String cityName, int position) {
                    selectedCity = cityName;
                    if (onCitySelectedListener != null) {
                        onCitySelectedListener.onCitySelected(position, cityName);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeProvince(String provinceName, int provinceIndex) {
        this.provinceIndex = provinceIndex;
        loadCities();
    }

    private void loadCities() {
        cityList = new ArrayList<>();
        try {
            // An exception here, for example an index outside provinceList, is printed, and
            // cityList keeps whatever entries were added before it.
            Province province = ProPicker.provinceList.get(provinceIndex);
            List<Province.City> list = province.getCityList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    String cityName = list.get(i).getName();
                    cityList.add(cityName);
                }
            } else {
                cityList.add("不限");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every reload resets the selection to the first entry and scrolls to it smoothly.
        selectedCity = cityList.get(0);
        setDataList(cityList);
        selectCity(selectedCity, true);
    }

    public void selectCity(String cityName, boolean smoothScroll) {
        // If the wheel has no data yet, the list is loaded before the lookup.
        if (super.getDataList() == null) {
            loadCities();
        }

        // A name that is not in cityList gives index -1, which is passed on unchanged.
        int index = cityList.indexOf(cityName);
        setSelectedItemPosition(index, smoothScroll);
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.onCitySelectedListener = listener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(int position, String cityName);
    }
}
