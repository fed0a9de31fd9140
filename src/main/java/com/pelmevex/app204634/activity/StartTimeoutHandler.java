/*
 * Handler built on StartActivity.WeakActivityHandler. After the base dispatch, a message with what
 * == 1 cancels and clears StartActivity's adCountDown, then calls jumpToMainTab.
 */
package com.pelmevex.app204634.activity;

import android.app.Activity;
import android.os.Message;

public class StartTimeoutHandler extends StartActivity.WeakActivityHandler {
    public final StartActivity startActivity;

    public StartTimeoutHandler(StartActivity startActivity, Activity activity) {
        // The base is an inner class of StartActivity, so the qualified super call supplies its
        // enclosing instance.
        startActivity.super(activity);
        this.startActivity = startActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (msg.what == 1) {
            // stop the running countdown before leaving the start screen
            if (startActivity.adCountDown != null) {
                startActivity.adCountDown.cancel();
                startActivity.adCountDown = null;
            }
            startActivity.jumpToMainTab();
        }
    }
}
