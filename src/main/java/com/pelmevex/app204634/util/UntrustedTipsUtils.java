/*
 * Shows the text in a plain dialog whose single button only closes it.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * The tip an H5 page shows when its content is not trusted (JS showUnTrust).
 */
public class UntrustedTipsUtils {

    public static void show(Activity activity, String text) {
        // Does nothing when there is no activity, the activity is finishing or the text is empty,
        // so a late call does not show on a closing screen.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(text)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .show();
    }
}
