/*
 * Replaces the background drawable of a CircleIndicator with one found through ResourcesHelper by
 * the given entry and type names, and reports "ci_drawable" as its attribute name. Views of any
 * other class are left untouched.
 */
package com.pelmevex.app204634.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorDrawableProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName) {
        if(view instanceof CircleIndicator) {
            CircleIndicator indicator = (CircleIndicator)view;
            // A null lookup result skips the update, so the indicator keeps whatever background
            // drawable it already had.
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, resEntryName, resTypeName);
            if(drawable != null)
            {
                indicator.setIndicatorBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "ci_drawable";
    }
}
