package com.pelmevex.app204634.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MainTabBarRightView extends LinearLayout {

    public MainTabBarRightView(Context context) {
        this(context, null);
    }

    public MainTabBarRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBarRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
