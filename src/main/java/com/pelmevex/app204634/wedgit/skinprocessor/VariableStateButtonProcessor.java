/*
 * Sets the background color of a VariableStateButton through setBgColor, using the color string in
 * resTypeName, under the attribute name "color_background". Views of other classes are skipped.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class VariableStateButtonProcessor extends BaseAttributeProcessor {

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof VariableStateButton) {
            VariableStateButton topIndicator = (VariableStateButton)view;
            // An empty value leaves the background as it was; "#4CAF50" becomes the opaque int
            // 0xFF4CAF50.
            if(!StringUtils.isEmpty(resTypeName))
            {
                topIndicator.setBgColor(Color.parseColor(resTypeName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_background";
    }
}
