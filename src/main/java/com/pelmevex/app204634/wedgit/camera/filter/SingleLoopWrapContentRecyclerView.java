package com.pelmevex.app204634.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    public SingleLoopWrapContentRecyclerView(Context context) {
        this(context, null);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
