/*
 * Static facade where several names lead to the same method. dp2px, dpToPx and dipToPx are
 * identical, and every open, route, jump and openItem overload ends in one of two open methods.
 * The string form goes to Utils.jumpIntent. The typed form prefers a direct link and otherwise
 * checks login itself before calling Utils.toTypeIntent. Login gating reads UserDataUtils state
 * and opens the login screen as a side effect.
 */
package com.cyrofen.base.router;

import android.content.Context;
import android.text.TextUtils;

import com.cyrofen.base.util.DeviceInfo;
import com.cyrofen.base.util.StatusBarUtil;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.Utils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.file.FileUtils;

/**
 * Helpers for click throttling, sizes, resources, login checks and
 * opening a target. Each member hands on to the app's own helper.
 */
public class ActivityRouter {

    /**
     * Returns ClickUtil's answer unchanged; the timing window is kept there.
     */
    public static boolean isFastClick() {
        return ClickUtil.isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastDoubleClick();
    }

    public static int dp2px(Context context, float dpValue) {
        return DeviceUtils.dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return DeviceUtils.dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return DeviceUtils.dp2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        return DeviceUtils.sp2px(context, spValue);
    }

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DeviceUtils.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    public static boolean getBoolean(int resId) {
        return ResourceUtils.getBoolean(resId);
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    /**
     * Returns FileUtils.createSDCardDir's answer for dirPath.
     */
    public static boolean processDirectory(String dirPath) {
        return FileUtils.createSDCardDir(dirPath);
    }

    /**
     * Logged in: true. Otherwise the login screen opens and the answer is false.
     */
    public static boolean checkLogin(Context context) {
        if (UserDataUtils.getInstance().isLogin()) {
            return true;
        }
        JumpUtils.startLoginActivity(context, null);
        return false;
    }

    /**
     * Login first, then the bind-phone gate of the given type.
     */
    public static boolean checkLogin(Context context, int bindType) {
        // && short-circuits: when the user is not logged in, the bind check never runs and the
        // result is false, so only the login screen opens.
        return checkLogin(context) && Utils.checkBind(context, bindType);
    }

    /**
     * The bind-phone gate only.
     */
    public static boolean check(Context context, int bindType) {
        return Utils.checkBind(context, bindType);
    }

    /**
     * Opens a direct link (the app scheme or a web address).
     */
    public static boolean open(Context context, String direct, boolean needLogin) {
        // True only when Utils.jumpIntent returns 0; any other code gives false.
        return Utils.jumpIntent(context, direct, needLogin) == 0;
    }

    /**
     * openDirect, openLink, route and jump below all behave exactly like this open.
     */
    public static boolean openDirect(Context context, String direct, boolean needLogin) {
        return open(context, direct, needLogin);
    }

    public static boolean openLink(Context context, String direct, boolean needLogin) {
        return open(context, direct, needLogin);
    }

    public static boolean route(Context context, String direct, boolean needLogin) {
        return open(context, direct, needLogin);
    }

    public static boolean jump(Context context, String direct, boolean needLogin) {
        return open(context, direct, needLogin);
    }

    public static boolean route(Context context, String direct, int needLogin) {
        // Only 1 means login is needed; 0, 2 or -1 all open without it.
        return open(context, direct, needLogin == 1);
    }

    /**
     * Opens a typed target (ads, entrances, info-flow items): its direct link when it has one,
     * else by type, id, name and url as Utils.toTypeIntent does.
     */
    public static boolean open(Context context, int type, Object id, String name, String url, int needLogin, int isSkip, String directUrl) {
        // A non-empty direct link wins over type and id. For example, any directUrl with type 3
        // goes through the string open, and type, id, name and url are ignored; null and an empty
        // string both fall through.
        if (!TextUtils.isEmpty(directUrl)) {
            return open(context, directUrl, needLogin == 1);
        }
        // Login is checked only when needLogin is 1, and a failed check has already opened the
        // login screen.
        if (needLogin == 1 && !checkLogin(context)) {
            return false;
        }
        // String.valueOf turns id into text, for example Integer 12 into "12" and null into
        // "null". Nothing is checked after the call, so this path always reports true.
        Utils.toTypeIntent(context, type, String.valueOf(id), name, url, 0, "");
        return true;
    }

    public static boolean jump(Context context, int type, Object id, String name, String url, int needLogin, int isSkip, String directUrl) {
        return open(context, type, id, name, url, needLogin, isSkip, directUrl);
    }

    /**
     * Info-flow and special-topic items pass their list position where others pass need-login.
     */
    public static boolean route(Context context, int type, Object id, String name, String url, int position, int isSkip, String directUrl) {
        // needLogin is fixed at 0, so neither the direct link nor the typed path asks for login.
        return open(context, type, id, name, url, 0, isSkip, directUrl);
    }

    public static boolean jumpTo(Context context, int type, Object id, String name, String url, int position, int isSkip, String directUrl) {
        return open(context, type, id, name, url, 0, isSkip, directUrl);
    }

    public static boolean openItem(Context context, int type, Object id, String name, String url, int position, int isSkip, String directUrl) {
        return open(context, type, id, name, url, 0, isSkip, directUrl);
    }

    public static boolean openActivity(Context context, int type, Object id, String name, String url, int position, int isSkip, String directUrl) {
        return open(context, type, id, name, url, 0, isSkip, directUrl);
    }

    /**
     * Shorter form with no position; login is not requested here either.
     */
    public static boolean route(Context context, int type, Object id, String name, String url, int isSkip, String directUrl) {
        return open(context, type, id, name, url, 0, isSkip, directUrl);
    }

    public static boolean openActivity(Context context, int type, Object id, String name, String url, int isSkip, String directUrl) {
        return open(context, type, id, name, url, 0, isSkip, directUrl);
    }

    /**
     * No direct link is passed, so this always takes the typed path with needLogin as given.
     */
    public static boolean openBelong(Context context, int type, Object id, String name, String url, int needLogin) {
        return open(context, type, id, name, url, needLogin, 0, "");
    }
}
