/*
 * Sets the drawable a CircleIndicator uses for its unselected background, looked up through
 * ResourcesHelper by entry and type name, under the attribute name "ci_drawable_unselected". Any
 * view that is not a CircleIndicator is ignored.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorUnSelectedDrawableProcessor extends BaseAttributeProcessor {

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof CircleIndicator) {
            CircleIndicator indicator = (CircleIndicator)view;
            // When the lookup returns null nothing is changed, so the previous unselected drawable
            // stays in place.
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, resEntryName, resTypeName);
            if(drawable != null)
            {
                indicator.setIndicatorUnselectedBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "ci_drawable_unselected";
    }
}
