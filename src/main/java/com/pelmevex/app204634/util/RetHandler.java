/*
 * Maps server return codes to session actions. dealWithRet is the single entry point and,
 * depending on the code, clears stored user data and opens the login screen, shows a bind-phone
 * prompt over the top activity, or runs loginOut. loginOut first logs out of the chat (IM) layer
 * and only then, in its callback, wipes local user data, base settings and the cached forum list
 * and posts a LoginOutEvent on the app bus. Codes not listed fall through with no action.
 */
package com.pelmevex.app204634.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

public class RetHandler {

    private static AlertDialog bindPhoneDialog;

    public static void dealWithRet(int ret) {
        LogUtils.e("dealwith_ret", "收到dealwith_ret==》" + ret);
        // Only 2005, 2006, 2007 and 401 trigger any work. 2005 clears user data directly without
        // waiting for an IM logout, while 2007 and 401 go through loginOut.
        switch (ret) {
            case 2005:  //登录状态失效 请重新登录
                // The isLogin guard skips deletion when no user is stored, but the login screen is
                // opened either way.
                if (UserDataUtils.getInstance().isLogin()) {
                    UserDataUtils.getInstance().deleterUserData();
                }
                IntentUtils.go2Login();
                break;
            case 2006:  //未绑定手机号，提示绑定
                createBindPhoneDialog();
                break;
            case 2007:  // 用户已在其他设备登录,请重新登录
                loginOut(false);
                break;
            default:
                // 401 is the only default-branch code handled, and unlike 2007 it also opens the
                // login screen after cleanup.
                if (ret == 401) {
                    loginOut(true);
                }
                break;
        }
    }

    private static void createBindPhoneDialog() {

        try {
            // Uses whatever activity is currently on top; if there is none, no dialog appears and
            // the code is dropped. Any exception while building the dialog is caught and printed.
            Context context = ApplicationUtils.getTopActivity();
            if (context != null) {
                CustomTitleDialog dialog = new CustomTitleDialog(context);
                // Touching outside cannot dismiss the dialog, so the user must pick one of the two
                // buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.showInfo(context.getString(R.string.bind_phone_num),
                        context.getString(R.string.bing_phone_msg),
                        context.getString(R.string.go_bing_phone_msg),
                        context.getString(R.string.no_bind));
                dialog.show();
                // Listeners are attached after show(), on the button views that CustomTitleDialog
                // exposes.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ForgetPassWordUtils.jumpBindPhoneActivity(context);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Declining posts "auth_close" on the bus so that subscribers can react to
                        // the refused binding.
                        MyApplication.getBus().post("auth_close");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loginOut(boolean isNeedLogin) {

        // Local cleanup runs in onSuccess; if the IM logout fails, onError runs the same cleanup
        // so the session is still cleared.
        ChatUtils.logout(true, new ChatUtils.ImLogoutListener() {
            @Override
            public void onSuccess() {
                try {
                    // Cleanup runs only when the user table has rows, so a repeated logout posts
                    // no second LoginOutEvent. The login redirect below does not depend on this
                    // check.
                    if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
                        UserDataUtils.getInstance().deleterUserData();
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        //清除论坛
                        MyApplication.getParentForumsList().clear();
                        //发布退出登录的通知
                        MyApplication.getBus().post(new LoginOutEvent());
                    }
                    if (isNeedLogin) {
                        IntentUtils.go2Login();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                onSuccess();
            }
        });
    }
}
