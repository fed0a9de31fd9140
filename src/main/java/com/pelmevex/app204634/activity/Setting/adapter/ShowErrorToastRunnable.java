/*
 * Runnable that AccountSwitchCallback.onFailure posts to show the login error as a short toast,
 * using the adapter's context reached through the callback's click listener.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import android.widget.Toast;

public class ShowErrorToastRunnable implements Runnable {

    public final AccountSwitchCallback switchCallback;
    public final String msg;

    public ShowErrorToastRunnable(AccountSwitchCallback switchCallback, String msg) {
        this.switchCallback = switchCallback;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(switchCallback.clickListener.adapter.context, msg, Toast.LENGTH_SHORT).show();
    }
}
