package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
