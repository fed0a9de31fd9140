/*
 * A static facade over ApplicationUtils: most methods forward to it under several names. The rest
 * read its tracked activity list to find, compare, start or finish activities. Before the context
 * getters are used, init must have run or ApplicationUtils must be able to find the Application
 * itself, since every getter ends in ApplicationUtils.getApp.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * 类名称: ActivityUtils
 * 功能备注:Activity栈的查询和关闭
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    public static void init(Application application) {
        ApplicationUtils.init(application);
    }

    public static Application getApp() {
        return ApplicationUtils.getApp();
    }

    public static Application getApplication() {
        return ApplicationUtils.getApp();
    }

    public static Context getContext() {
        return ApplicationUtils.getApp();
    }

    public static Context getAppContext() {
        return ApplicationUtils.getApp();
    }

    public static Context getApplicationContext() {
        return ApplicationUtils.getApp();
    }

    public static Activity getTopActivity() {
        return ApplicationUtils.getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return ApplicationUtils.getTopActivity();
    }

    /**
     * 栈顶Activity，没有时为Application
     */
    public static Context getTopContext() {
        Activity activity = ApplicationUtils.getTopActivity();
        return activity != null ? activity : ApplicationUtils.getApp();
    }

    public static Context getCurrentContext() {
        return getTopContext();
    }

    public static int getActivityCount() {
        return ApplicationUtils.getActivitySize();
    }

    public static boolean isAppForeground() {
        return ApplicationUtils.isAppForeground();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T findActivity(Class<T> clz) {
        for (Activity activity : ApplicationUtils.getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return (T) activity;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> clz) {
        return ApplicationUtils.isActivityExist(clz);
    }

    public static boolean isActivityExists(Class<?> clz) {
        return ApplicationUtils.isActivityExist(clz);
    }

    public static boolean isActivityTop(Class<?> clz) {
        Activity top = ApplicationUtils.getTopActivity();
        // Compares with the top non-finishing activity that ApplicationUtils reports; when no
        // activity is tracked, the top is null and the result is false.
        return top != null && top.getClass().equals(clz);
    }

    public static boolean isActivityOnTop(Class<?> clz) {
        return isActivityTop(clz);
    }

    public static boolean isTopActivity(Class<?> clz) {
        return isActivityTop(clz);
    }

    /**
     * 栈里只剩当前一个Activity，关闭后需要先打开主页
     */
    public static boolean isLastActivity() {
        // The size counts finishing activities too, and the result is also true when no activity
        // is tracked at all (size 0).
        return ApplicationUtils.getActivitySize() <= 1;
    }

    public static boolean needOpenMainTab() {
        return isLastActivity();
    }

    public static boolean needStartMainActivity() {
        return isLastActivity();
    }

    public static boolean shouldOpenMainPage() {
        return isLastActivity();
    }

    public static void finishActivity(Class<?> clz) {
        // Finishes every tracked instance of the exact class; each leaves the list only when it is
        // destroyed.
        ApplicationUtils.killActivity(clz);
    }

    public static void start(Class<? extends Activity> clz) {
        // From the Application context an activity can only start in a new task, hence the flag.
        // When started from an activity, the new screen joins that activity's task.
        Context context = getTopContext();
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // When the package is not installed or has no launchable activity, the method returns
        // without doing anything.
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void exitApp() {
        // Finishes each tracked activity. The list is a copy, so removals made in destroy
        // callbacks don't disturb the loop.
        for (Activity activity : ApplicationUtils.getActivityList()) {
            activity.finish();
        }
    }
}
