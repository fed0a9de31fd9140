package com.pelmevex.app204634.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AlbumLayout extends ViewGroup {

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
