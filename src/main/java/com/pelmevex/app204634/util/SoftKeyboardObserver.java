/*
 * Infers whether the soft keyboard is showing from how much of the window is hidden. On every
 * global layout pass it compares the visible display frame with the root view height and tells a
 * listener whenever the visible height changes.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘高度监听
 */
public class SoftKeyboardObserver {
    public View contentView;
    public int previousVisibleHeight;
    public KeyboardListener keyboardListener;
    /**
     * The activity's content view must already be set, because its first child is taken here and
     * used for all measurements.
     */
    public SoftKeyboardObserver(Activity activity) {
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        contentView = frameLayout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        });
    }

    public static SoftKeyboardObserver attach(Activity activity) {
        return new SoftKeyboardObserver(activity);
    }

    public final int getVisibleHeight() {
        Rect bounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(bounds);
        return bounds.bottom - bounds.top;
    }

    public final void checkKeyboardState() {
        int visibleHeight = getVisibleHeight();
        // Nothing is reported until the visible height changes. It starts at 0, so the first
        // measured height always triggers a callback if a listener is set.
        if (visibleHeight != previousVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int keypadHeight = screenHeight - visibleHeight;
            // More than a quarter hidden counts as shown: a root of 2000 with 1200 visible gives
            // 800, which is above 500, so onKeyboardShown fires.
            if (keypadHeight > screenHeight / 4) {
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardShown();
                }
            } else {
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardHidden();
                }
            }
            previousVisibleHeight = visibleHeight;
        }
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
