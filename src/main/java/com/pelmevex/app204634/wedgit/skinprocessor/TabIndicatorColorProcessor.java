/*
 * Changes the selected-tab indicator color of a Material TabLayout to the color string given in
 * resTypeName, under the attribute name "tabIndicatorColor". Only TabLayout instances are touched.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class TabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if (view instanceof TabLayout) {
            TabLayout topIndicator = (TabLayout) view;
            // The empty check guards Color.parseColor, which throws IllegalArgumentException on a
            // string it cannot parse, an empty one included.
            if (!StringUtils.isEmpty(resTypeName)) {
                topIndicator.setSelectedTabIndicatorColor(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabIndicatorColor";
    }
}
