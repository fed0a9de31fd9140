/*
 * Passes a click to onNoDoubleClick only when more than 1000 ms have passed since the last
 * accepted click; ignored clicks do not reset the timer, and each listener instance keeps its own
 * time.
 */
package com.pelmevex.app204634.wedgit.listener;

import android.view.View;

/**
 * A click listener that lets one click through and ignores further clicks within the next
 * second, so a quick double tap opens a page or sends a request once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
