/*
 * Last step of an account switch, called with the result of the settings reload. On success it
 * marks the adapter as logged out, moves the checkmark to the tapped row and refreshes the list.
 * On failure or any exception it asks the user to restart the app, and the spinner is dismissed on
 * every path.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import android.widget.Toast;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

public class AccountSwitchResultCallback implements BaseSettingObserver {

    public final AccountSwitchCallback switchCallback;

    public AccountSwitchResultCallback(AccountSwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        try {
            if (success) {
                //切换成功
                switchCallback.clickListener.adapter.loggedOut = true;
                Toast.makeText(switchCallback.clickListener.adapter.context, "已切换", Toast.LENGTH_SHORT).show();
                // The tapped row's adapter position becomes the selection, so the checkmark moves
                // there on the refresh below.
                switchCallback.clickListener.adapter.selectedPosition = switchCallback.clickListener.position;
                switchCallback.clickListener.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(switchCallback.clickListener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
            }
            switchCallback.clickListener.adapter.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(switchCallback.clickListener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
            switchCallback.clickListener.adapter.progressDialog.dismiss();
        }
    }
}
