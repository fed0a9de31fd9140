/*
 * Opens a URL through an ACTION_VIEW intent from any context.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 类名称: CommonIntentUtils
 * 功能备注:常用系统跳转
 */
public class CommonIntentUtils {

    private CommonIntentUtils() {
    }

    /**
     * 用系统浏览器打开
     */
    public static void externalWebView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Outside an activity, the intent needs its own task before it can start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
