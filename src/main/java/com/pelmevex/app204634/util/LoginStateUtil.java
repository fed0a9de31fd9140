/*
 * Reacts to server return codes that affect the signed-in account, either by asking the user to
 * bind a phone number or by signing them out. handleErrorCode is the entry point and picks between
 * showBindPhoneDialog, logoutUser and a direct reset to the login page. The dialog is built on
 * whatever activity is currently on top. Logout clears local user data, settings, cookies and the
 * cached parent forums list, then broadcasts a LoginOutEvent on the application bus.
 */
package com.pelmevex.app204634.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import app.setting.AppSettings;
import app.dialog.TwoButtonDialog;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;

public class LoginStateUtil {
    public static AlertDialog bindPhoneDialog;

    /**
     * 显示绑定手机号提示的Dialog
     */
    public static void showBindPhoneDialog() {
        try {
            // With no activity on top nothing is shown; any exception while building the dialog is
            // only printed.
            final Context context = ActivityUtils.getTopActivity();
            if (context != null) {
                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showTitleAndTwoButtons(context.getString(R.string.bind_phone_num),
                        context.getString(R.string.bing_phone_msg),
                        context.getString(R.string.go_bing_phone_msg),
                        context.getString(R.string.no_bind));
                dialog.show();
                // The OK button opens the phone-binding screen with the same context, then closes
                // the dialog.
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
                        // Declining posts the plain string "auth_close" on the bus, so subscribers
                        // of that string can react.
                        MyApplication.getBus().post("auth_close");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理dealwith_ret返回码
     *
     * @param ret 返回码
     */
    public static void handleErrorCode(int ret) {
        LogUtils.e("dealwith_ret", "收到dealwith_ret==》" + ret);
        // 2006 asks for phone binding, 2007 signs out and stays put, and 401 signs out and opens
        // the login page. 2005 clears local data without a server logout and opens login. Any
        // other code is only logged.
        switch (ret) {
            case 2006: //绑定手机号
                showBindPhoneDialog();
                break;
            case 2007:
                logoutUser(false);
                break;
            case 401:
                logoutUser(true);
                break;
            case 2005:
                if (UserDataUtils.getInstance().isLogin()) {
                    UserDataUtils.getInstance().clearUserData();// 清空用户信息
                }
                PageNavigator.launchLoginFromAppContext();
                break;
        }


    }

    /**
     * The flag only decides whether the login page opens after a successful logout;
     * AccountUtils.logout always receives true. onStart and onFailure do nothing, so a failed
     * logout leaves local state untouched.
     */
    public static void logoutUser(boolean ture) {
        AccountUtils.logout(true, new AccountUtils.LogoutStateListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                try {
                    // Local cleanup runs only while the database still holds at least one user
                    // row, so a repeated logout skips it and posts no second LoginOutEvent.
                    if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
                        UserDataUtils.getInstance().clearUserData();// 清空用户信息
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        MyApplication.getBus().post(new LoginOutEvent());
                    }
                    if (ture) {
                        PageNavigator.launchLoginFromAppContext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
