/*
 * Builds a non-cancelable LoadingDialog from a view's context. At most one is shown at a time,
 * through the static current field shared by all instances.
 */
package com.cyrofen.base.util;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.LoadingDialog;

/**
 * A loading spinner over a page, made from one of its views. A duration of -2 keeps it until
 * hide(); a positive one (ms) closes it by itself.
 */
public class LoadingHelper {
    private static LoadingDialog current;
    private final View view;
    private String text;
    private int duration;

    private LoadingHelper(View view) {
        this.view = view;
    }

    public static LoadingHelper make(View view) {
        return new LoadingHelper(view);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        // Closing the previous dialog first keeps current the only one on screen. Any duration of
        // 0 or less, including the default 0, keeps the dialog until hide().
        hide();
        current = new LoadingDialog(view.getContext());
        current.init();
        if (text != null) {
            current.setMessage(text);
        }
        current.setCancelable(false);
        current.show();
        if (duration > 0) {
            final LoadingDialog shown = current;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timer closes only the dialog it was started for; if show() ran again
                    // meanwhile, the newer dialog stays.
                    if (current == shown) {
                        hide();
                    }
                }
            }, duration);
        }
    }

    public static void hide() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            current = null;
        }
    }
}
