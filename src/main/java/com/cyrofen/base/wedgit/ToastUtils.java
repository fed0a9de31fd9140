/*
 * Wraps Toast.makeText so it is always given the application context rather than the caller's own
 * context.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts made with the application context, so a toast outlives the page that asked for it.
 */
public class ToastUtils {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
