/*
 * Applies a skin color to the selected-tab text of a CommonTabLayout under the attribute name
 * "tl_textSelectColor", ignoring other view types. The color comes from the resTypeName string
 * itself, not from a resource lookup.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app204634.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class CommonTabIndicatorColor extends BaseAttributeProcessor {

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof CommonTabLayout) {
            CommonTabLayout topIndicator = (CommonTabLayout)view;
            // An empty resTypeName leaves the color unchanged; otherwise Color.parseColor reads
            // it, so "#FF5722" works while an unparseable string throws IllegalArgumentException.
            if(!StringUtils.isEmpty(resTypeName))
            {
                topIndicator.setTextSelectColor(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_textSelectColor";
    }
}
