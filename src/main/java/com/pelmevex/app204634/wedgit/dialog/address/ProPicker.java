/*
 * Turns the shared provinceList into a wheel of province names and forwards each selection to a
 * province listener as position and name. The names are copied once in the constructor, so
 * provinceList must be filled before a picker is built, and later changes do not reach pickers
 * that already exist.
 */
package com.pelmevex.app204634.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器中的省份选择器；省份表 provinceList 由持有数据的一方填入，CityPicker 按选中的下标取城市
 */
public class ProPicker extends WheelPicker<String> {

    /**
     * Names are copied in list order, so wheel position i always refers to provinceList.get(i).
     */
    public static List<Province> provinceList = new ArrayList<>();

    public OnProvinceSelectedListener onProvinceSelectedListener;

    public ProPicker(Context context) {
        this(context, null);
    }

    public ProPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Width is measured from this fixed five-character text rather than from the widest
        // province name.
        setItemMaximumWidthText("00000");
        List<String> names = new ArrayList<>();
        for (Province province : provinceList) {
            names.add(province.getName());
        }
        // This sets the selection to 0 without calling the listener.
        setDataList(names);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String provinceName, int position) {
                if (onProvinceSelectedListener != null) {
                    onProvinceSelectedListener.onProvinceSelected(position, provinceName);
                }
            }
        });
    }

    /**
     * 按名字选中省份，找不到时保持当前选中项
     */
    public void selectProvince(String provinceName, boolean smoothScroll) {
        // An unknown name gives index -1, which setSelectedItemPosition ignores.
        setSelectedItemPosition(getDataList().indexOf(provinceName), smoothScroll);
    }

    public String getSelectedProvince() {
        List<String> names = getDataList();
        // Null only when there are no provinces; otherwise the name at the wheel's current
        // position.
        return names.isEmpty() ? null : names.get(getSelectedItemPosition());
    }

    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        this.onProvinceSelectedListener = listener;
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(int position, String provinceName);
    }
}
