/*
 * Builds in code a bottom dialog with a cancel/confirm bar above two equal wheels, one of
 * provinces and one of cities. Turning the province wheel hands the province name and index to the
 * city wheel. The constructor preselects the given defaults, and confirm turns the two wheels'
 * current items into one address string for the listener. The province listener is attached before
 * the defaults are applied, so the default jump also reaches the city wheel.
 */
package com.pelmevex.app204634.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

/**
 * 底部弹出的省市选择框：左边省份、右边该省的城市，确定时把所选地址交给监听
 */
public class AddressDialog extends Dialog {
    private final ProPicker proPicker;
    private final CityPicker cityPicker;
    private OnAddressSelectListener onAddressSelectListener;

    /**
     * defaultProvince must equal a province name exactly; if it is not found, both wheels keep
     * their first item and defaultCity is ignored.
     */
    public AddressDialog(Context context, String defaultProvince, String defaultCity) {
        super(context, R.style.transparent_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // 15 dp is turned into pixels once and used for all four paddings of both buttons.
        int padding = DensityUtil.dp2px(context, 15);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setPadding(padding, padding, padding, padding);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#757BF7"));
        confirm.setPadding(padding, padding, padding, padding);
        View space = new View(context);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes all leftover width, which pushes confirm to the
        // right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        proPicker = new ProPicker(context);
        cityPicker = new CityPicker(context);
        // Width 0 with weight 1 on both wheels splits the row into two equal halves.
        wheels.addView(proPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        proPicker.setOnProvinceSelectedListener(new ProPicker.OnProvinceSelectedListener() {
            @Override
            public void onProvinceSelected(int position, String provinceName) {
                cityPicker.changeProvince(provinceName, position);
            }
        });
        // The index found here is also the province's index in ProPicker.provinceList, which is
        // what the city wheel is given.
        int provinceIndex = proPicker.getDataList().indexOf(defaultProvince);
        if (provinceIndex >= 0) {
            proPicker.setSelectedItemPosition(provinceIndex, false);
            // Called directly because the wheel notifies only when the position changes: a default
            // province at index 0 is already selected, so the jump above would fire no listener
            // and the city wheel would get nothing.
            cityPicker.changeProvince(defaultProvince, provinceIndex);
            cityPicker.selectCity(defaultCity, false);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog closes even when nothing is reported.
                dismiss();
                String province = proPicker.getSelectedProvince();
                // The province is null when the province list is empty; without a listener there
                // is nobody to report to.
                if (province == null || onAddressSelectListener == null) {
                    return;
                }
                String city = cityPicker.getSelectedCity();
                // 直辖市的城市与省份同名，“不限”表示整个省份，这两种只给出省份
                if (city == null || city.equals(province) || "不限".equals(city)) {
                    onAddressSelectListener.onAddressSelect(province);
                } else {
                    // Names are joined with no separator, e.g. province "P" and city "C" give
                    // "PC".
                    onAddressSelectListener.onAddressSelect(province + city);
                }
            }
        });

        // getWindow() can be null, so layout and gravity are set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.onAddressSelectListener = listener;
    }

    public interface OnAddressSelectListener {
        void onAddressSelect(String address);
    }
}
