/*
 * Sets the indicator color of a CommonTabLayout from a color string carried in resTypeName, for
 * the attribute name "tl_indicator_color". Views of other types pass through unchanged.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app204634.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class CommonTextSelectColor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof CommonTabLayout) {
            CommonTabLayout topIndicator = (CommonTabLayout)view;
            // Skipped when resTypeName is empty; a value like "#00BCD4" becomes the int
            // 0xFF00BCD4, with full alpha added by Color.parseColor.
            if(!StringUtils.isEmpty(resTypeName))
            {
                topIndicator.setIndicatorColor(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_indicator_color";
    }
}
