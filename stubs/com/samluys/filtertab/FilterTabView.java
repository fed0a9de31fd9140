// Stand-in for samluys' com.samluys.filtertab.FilterTabView (JitPack-only, not served here): a row
// of filter tabs, each showing its title in the main colour. The library's choice popups are left
// out, so no pick reaches the listener.
package com.samluys.filtertab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.List;

public class FilterTabView extends LinearLayout {
    private final List<String> mTitles = new ArrayList<>();
    private int mColorMain = Color.BLACK;
    private OnSelectResultListener mOnSelectResultListener;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addFilterItem(String tabName, List filterData, int popupType, int position) {
        TextView tab = new TextView(getContext());
        tab.setText(tabName);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(mColorMain);
        int index = Math.min(position, getChildCount());
        addView(tab, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTitles.add(index, tabName);
    }

    public void removeViews() {
        removeAllViews();
        mTitles.clear();
    }

    public void resetView() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(mTitles.get(i));
        }
    }

    public void setColorMain(int colorMain) {
        mColorMain = colorMain;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(colorMain);
        }
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        mOnSelectResultListener = onSelectResultListener;
    }
}
