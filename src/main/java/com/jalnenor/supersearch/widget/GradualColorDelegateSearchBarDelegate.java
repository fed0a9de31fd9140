/*
 * Adds nothing to GradualColor and only passes its constructor arguments through; the two-argument
 * form is the one a layout inflater calls with the view's XML attributes.
 */
package com.jalnenor.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app204634.wedgit.GradualColor;

/**
 * The shaded background behind the search bar of the search page.
 */
public class GradualColorDelegateSearchBarDelegate extends GradualColor {

    public GradualColorDelegateSearchBarDelegate(Context context) {
        super(context);
    }

    public GradualColorDelegateSearchBarDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
