/*
 * Adds no behavior to FlowTagLayout. The two constructors let it be created in code or inflated
 * from a layout with its attributes.
 */
package com.jalnenor.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app204634.wedgit.FlowTagLayout;

/**
 * The search history labels of the search page.
 */
public class FlowTagLayoutDelegate extends FlowTagLayout {

    public FlowTagLayoutDelegate(Context context) {
        super(context);
    }

    public FlowTagLayoutDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
