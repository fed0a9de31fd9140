/*
 * Keeps one shared Toast: each show cancels the previous toast, then makes a new short one centred
 * on the screen.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time, in the middle of the screen: a new message replaces the one showing.
 */
public class TipToast {

    private static final TipToast INSTANCE = new TipToast();

    private Toast mToast;

    public static TipToast getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context is used so that the toast kept in mToast does not hold on to an
        // activity.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
