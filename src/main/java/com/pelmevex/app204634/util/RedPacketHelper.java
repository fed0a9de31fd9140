/*
 * Shows a one-time hint dialog about share red packets on the top activity. It appears only when
 * the stored share_red_packet_hint flag is unset and the base setting open_pay equals 1. The flag
 * is set as soon as the dialog is shown, so later calls return at once.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.dialog.CustomItemTitleDialog;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class RedPacketHelper {



    public static void showShareRedPacketDialog() {
        if (!SpUtils.getInstance().getBoolean("share_red_packet_hint",false)) {

            if (BaseSettingUtils.getInstance().getOpen_pay() == 1) {
                final Activity activity= ApplicationUtils.getTopActivity();
                // With no top activity the flag stays unset, so a later call can still show the
                // hint.
                if(activity!=null){
                    final CustomItemTitleDialog customItemTitleDialog=new CustomItemTitleDialog(activity);
                    customItemTitleDialog.show("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情","我知道了");
                    // Only the first item is drawn bold.
                    customItemTitleDialog.getItemOne().getPaint().setFakeBoldText(true);
                    customItemTitleDialog.setItemOneClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first item opens the explanation page, built from the configured
                            // host plus html/package_explain.php, in the web view and closes the
                            // dialog; the second item only closes it.
                            IntentUtils.goToWebViewActivity(activity,ResourceUtils.getStringFromConfig(R.string.host)+"html/package_explain.php",null);
                            customItemTitleDialog.dismiss();
                        }
                    });
                    customItemTitleDialog.setItemTwoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customItemTitleDialog.dismiss();
                        }
                    });
                    // The flag is stored once the dialog is set up, whether or not the user ever
                    // taps an item.
                    SpUtils.getInstance().putBoolean("share_red_packet_hint",true);
                }
            }
        }
    }

}
