/*
 * Shows a one-time hint about share red packets on the top activity, only while payment is
 * switched on in the app settings.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import app.setting.AppSettings;
import app.dialog.ThreeItemDialog;

public class ShareRedPacketHint {
    /**
     * 分享红包提示，只显示一次
     */
    public static void showShareRedPacketHint() {
        // Both the stored flag and openPay must allow it, and once the flag is set the hint never
        // returns.
        if (!SpUtils.getInstance().getBoolean("share_red_packet_hint", false) && AppSettings.getInstance().getOpenPay() == 1) {
            final Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null) {
                final ThreeItemDialog dialog = new ThreeItemDialog(topActivity);
                dialog.showTitleAndItems("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
                dialog.getItemOneView().getPaint().setFakeBoldText(true);
                dialog.setItemOneListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first item opens an explanation page under the app's configured host
                        // string, then closes the dialog.
                        PageNavigator.openUrl(topActivity,ResourceUtils.getString(R.string.host)+ "html/package_explain.php",null);
                        dialog.dismiss();
                    }
                });
                dialog.setItemTwoListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The flag is written only after a dialog was built, so when no activity is on top
                // the hint can still appear on a later call.
                SpUtils.getInstance().putBoolean("share_red_packet_hint",true);
            }
        }
    }
}
