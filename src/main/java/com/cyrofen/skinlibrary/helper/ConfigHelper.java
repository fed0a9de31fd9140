/*
 * Answers skin questions for the UI with one static call each. Colours and pictures are looked up
 * by resource name through ResourcesHelper, which tries the skin APK first and the app second.
 * Names, the theme picture name and the login status-bar choice come from the Config held by
 * ConfigProvider. Each config path checks the optional sections for null and returns a neutral
 * value (null, false or an empty string) when one is missing; only the sections are checked, so
 * callers rely on getConfig returning a Config.
 */
package com.cyrofen.skinlibrary.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Config;
import com.cyrofen.skinlibrary.bean.config.Copywriting;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

/**
 * Shortcuts to the skin's values: the main colour and the skinnable pictures come from the skin
 * resources (the skin APK's resource of the same name wins over the app's), the names and login
 * options from the skin configuration.
 */
public class ConfigHelper {

    private static final String COLOR_MAIN = "qf_skin_color_main";
    private static final String LOGIN_BG = "qf_skin_login_bg";
    private static final String LOGIN_BG_PNG = "qf_skin_login_bg_png";
    private static final String EMPTY_IMAGE = "icon_empty";
    private static final String GO_LOGIN_IMAGE = "image_no_login";
    /**
     * Returned by getColorMainInt when neither the skin nor the app has a colour named
     * qf_skin_color_main.
     */
    private static final int DEFAULT_COLOR_MAIN = Color.parseColor("#0072FF");

    public static int getColorMainInt(Context context) {
        return ResourcesHelper.getColorByResEntry(context, COLOR_MAIN, DEFAULT_COLOR_MAIN);
    }

    public static String getColorMain(Context context) {
        // Drops the alpha byte and prints six hex digits: the default 0xFF0072FF masks to 0x0072FF
        // and becomes "#0072FF", and a translucent 0x800072FF gives the same string.
        return String.format("#%06X", 0xFFFFFF & getColorMainInt(context));
    }

    public static Drawable getEmptyDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, EMPTY_IMAGE);
    }

    public static Drawable getGoLoginDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, GO_LOGIN_IMAGE);
    }

    public static Drawable getThemeBg(Context context) {
        Config config = ConfigProvider.getInstance(context).getConfig();
        if (config.getBase_setting() == null) {
            return null;
        }
        // The configured theme_bg is used as a mipmap entry name, so an empty or unknown name
        // yields null.
        return ResourcesHelper.getMipmapDrawableByEntryName(context, config.getBase_setting().getTheme_bg());
    }

    public static String getPaiName(Context context) {
        Copywriting copywriting = getCopywriting(context);
        // An empty string comes back only when the copywriting block is missing; a present block
        // with no pai_name returns null, and the same holds for the two methods below.
        return copywriting == null ? "" : copywriting.getPai_name();
    }

    public static String getTopicName(Context context) {
        Copywriting copywriting = getCopywriting(context);
        return copywriting == null ? "" : copywriting.getTopic_name();
    }

    public static String getAnonymous(Context context) {
        Copywriting copywriting = getCopywriting(context);
        return copywriting == null ? "" : copywriting.getAnonymous();
    }

    public static boolean isLoginStatusWhite(Context context) {
        Config config = ConfigProvider.getInstance(context).getConfig();
        if (config.getBase_setting() == null) {
            return false;
        }
        Login login = config.getBase_setting().getLogin();
        return login != null && "white".equals(login.getStatusbar_icon_color());
    }

    /**
     * The app's resource id of the login background; isMipmap picks the mipmap or the drawable
     * folder.
     */
    public static int getLoginBgId(Context context, boolean isMipmap) {
        // Looked up only in the app's own resources, never in the skin APK; 0 means the app has no
        // such resource in that folder.
        return context.getResources().getIdentifier(LOGIN_BG, isMipmap ? "mipmap" : "drawable", context.getPackageName());
    }

    public static int getLoginBgId_PNG(Context context, Resources resources) {
        // Searches the passed Resources but under the app's package name; 0 means not found.
        return resources.getIdentifier(LOGIN_BG_PNG, "mipmap", context.getPackageName());
    }

    private static Copywriting getCopywriting(Context context) {
        Config config = ConfigProvider.getInstance(context).getConfig();
        return config.getOther_setting() == null ? null : config.getOther_setting().getCopywriting();
    }
}
