/*
 * Changes only the selected text color of a Material TabLayout, keeping its normal text color, for
 * the attribute name "tabSelectedTextColor". The new color is parsed from resTypeName.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class TabSelectedTextColorProcessor extends BaseAttributeProcessor {

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if (view instanceof TabLayout) {
            TabLayout topIndicator = (TabLayout) view;
            if (!StringUtils.isEmpty(resTypeName)) {
                // setTabTextColors replaces both colors at once, so the current ColorStateList
                // supplies the normal one; if the layout has no text colors, nothing is applied.
                ColorStateList tabTextColors = topIndicator.getTabTextColors();
                if (tabTextColors != null) {
                    // With a grey default and "#E91E63", unselected tabs stay grey and the
                    // selected one turns pink.
                    topIndicator.setTabTextColors(tabTextColors.getDefaultColor(), Color.parseColor(resTypeName));
                }
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabSelectedTextColor";
    }
}
