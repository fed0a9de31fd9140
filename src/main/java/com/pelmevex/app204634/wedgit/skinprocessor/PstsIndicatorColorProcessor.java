/*
 * Recolors the indicator of a PagerSlidingTabStrip using the color string in resTypeName, under
 * the attribute name "pstsIndicatorColor". The instanceof check means other views handed to this
 * processor are ignored.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class PstsIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip topIndicator = (PagerSlidingTabStrip)view;
            // Empty input keeps the current indicator color; any other value must be a form
            // Color.parseColor accepts, such as "#RRGGBB" or a name like "red", or it throws.
            if(!StringUtils.isEmpty(resTypeName))
            {
                topIndicator.setIndicatorColor(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "pstsIndicatorColor";
    }
}
