/*
 * Pushes a skin color into a FilterTabView through setColorMain, answering to the attribute name
 * "color_main". The color is read from resTypeName as a string rather than fetched as a resource.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.samluys.filtertab.FilterTabView;
import com.miterix.utilslibrary.StringUtils;

public class FilterTabViewProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof FilterTabView) {
            FilterTabView topIndicator = (FilterTabView)view;
            // Nothing happens for an empty string; Color.parseColor also accepts "#AARRGGBB", so
            // "#80FF0000" yields a half-transparent red.
            if(!StringUtils.isEmpty(resTypeName))
            {
                topIndicator.setColorMain(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_main";
    }
}
