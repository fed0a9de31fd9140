/*
 * Keeps one dim, clickable View that can be faded in over the layout's children. The mask is added
 * as a full-size child after inflation, or again in showMask if it has no parent. showMask raises
 * it to the front and fades it in over 200 ms; hideMask fades it out and sets it to GONE only once
 * the fade has finished.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that can lay a half-transparent dark mask over its content (under a drop-down, for
 * example); the mask fades in and out and swallows touches while shown.
 */
public class AlphaMaskLayout extends FrameLayout {

    private static final long DURATION = 200;

    private final View mMask;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMask = new View(context);
        mMask.setBackgroundColor(Color.parseColor("#80000000"));
        // Being clickable makes the mask consume touches on the dimmed area, so they never reach
        // the content underneath.
        mMask.setClickable(true);
        mMask.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The mask is added after the inflated children, so it starts out drawn above them.
        addView(mMask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showMask() {
        if (mMask.getParent() == null) {
            addView(mMask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mMask.bringToFront();
        mMask.setVisibility(VISIBLE);
        // Alpha is reset to zero so every show fades in from fully clear.
        mMask.setAlpha(0f);
        mMask.animate().alpha(1f).setDuration(DURATION).start();
    }

    public void hideMask() {
        // When the mask is already hidden there is nothing to fade, so no animation is started.
        if (mMask.getVisibility() != VISIBLE) {
            return;
        }
        mMask.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                mMask.setVisibility(GONE);
            }
        }).start();
    }

    public void toggleMask() {
        if (mMask.getVisibility() == VISIBLE) {
            hideMask();
        } else {
            showMask();
        }
    }
}
