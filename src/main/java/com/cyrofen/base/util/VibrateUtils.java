/*
 * Vibrates once for the given milliseconds and skips devices without a vibrator; the platform
 * requires the VIBRATE permission for this.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * A short vibration, e.g. when a long press picks up a photo to drag.
 */
public class VibrateUtils {

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
