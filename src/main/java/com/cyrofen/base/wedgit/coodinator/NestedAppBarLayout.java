package com.cyrofen.base.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.appbar.AppBarLayout;

public class NestedAppBarLayout extends AppBarLayout {

    public NestedAppBarLayout(Context context) {
        this(context, null);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
