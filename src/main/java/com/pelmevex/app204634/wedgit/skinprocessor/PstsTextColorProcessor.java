/*
 * Sets the tab text color of a PagerSlidingTabStrip from the color string in resTypeName, for the
 * attribute name "pstsTextColor". It follows the same steps as the indicator-color processor but
 * calls setTextColor.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class PstsTextColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip topIndicator = (PagerSlidingTabStrip)view;
            // An empty value is ignored; "#FFFFFF", for example, parses to 0xFFFFFFFF and is
            // applied as a single color.
            if(!StringUtils.isEmpty(resTypeName))
            {
                topIndicator.setTextColor(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "pstsTextColor";
    }
}
