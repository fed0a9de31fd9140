/*
 * Holds the process Application and a lifecycle callback object that records live activities and
 * counts started ones to tell foreground from background. init registers that callback, and getApp
 * also finds the Application by reflection and registers again if it has changed. The other static
 * methods read the callback's list, whose last element is the activity most recently created,
 * started or resumed.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 类名称: ApplicationUtils
 * 功能备注:全局Application和Activity栈
 */
public class ApplicationUtils {

    private static Application sApplication;

    private static Method sCurrentApplication;

    private static final ActivityLifecycleImpl ACTIVITY_LIFECYCLE = new ActivityLifecycleImpl();

    private ApplicationUtils() {
    }

    public static void init(Application app) {
        // The same Application is skipped so its callbacks are never registered twice.
        if (app == null || sApplication == app) {
            return;
        }
        if (sApplication != null) {
            // Switching to another Application drops the old registration and the activities
            // tracked under it.
            sApplication.unregisterActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
            ACTIVITY_LIFECYCLE.mActivityList.clear();
        }
        sApplication = app;
        sApplication.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
    }

    public static Application getApp() {
        // Prefers the Application found by reflection, so getApp works even before init is called.
        // It throws only when that lookup fails and init never ran.
        Application current = currentApplication();
        if (current != null) {
            init(current);
        }
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }

    private static Application currentApplication() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Application) sCurrentApplication.invoke(null);
        } catch (Exception e) {
            // Any reflection failure counts as not found, leaving getApp to use the stored
            // Application.
            return null;
        }
    }

    public static ActivityLifecycleImpl getActivityLifecycle() {
        return ACTIVITY_LIFECYCLE;
    }

    public static List<Activity> getActivityList() {
        // Returns a copy, so callers can iterate while activities are added or removed.
        return new ArrayList<>(ACTIVITY_LIFECYCLE.mActivityList);
    }

    public static int getActivitySize() {
        return ACTIVITY_LIFECYCLE.mActivityList.size();
    }

    public static Activity getTopActivity() {
        LinkedList<Activity> list = ACTIVITY_LIFECYCLE.mActivityList;
        // Walks from the newest entry down and returns the first one that isn't finishing. If all
        // are finishing, the newest is returned anyway; null comes back only for an empty list.
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return list.isEmpty() ? null : list.getLast();
    }

    public static boolean isActivityExist(Class<?> clz) {
        for (Activity activity : ACTIVITY_LIFECYCLE.mActivityList) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppForeground() {
        return ACTIVITY_LIFECYCLE.mForegroundCount > 0;
    }

    /**
     * 移出栈并关闭
     */
    public static void killActivity(Activity activity) {
        // Removed at once rather than in onActivityDestroyed, so list queries stop seeing it
        // immediately.
        ACTIVITY_LIFECYCLE.mActivityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void killActivity(Class<?> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    public static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

        final LinkedList<Activity> mActivityList = new LinkedList<>();
        final Map<Object, OnAppStatusChangedListener> mStatusListenerMap = new HashMap<>();
        private int mForegroundCount = 0;
        private int mConfigCount = 0;

        public void addListener(Object object, OnAppStatusChangedListener listener) {
            mStatusListenerMap.put(object, listener);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivity(activity);
            // Status is posted before counting, while the count is still 0, so listeners hear
            // onForeground once per return from the background.
            if (mForegroundCount <= 0) {
                postStatus(true);
            }
            // Rotation example: the old instance stops with a configuration change, which moves
            // mConfigCount to -1 and leaves mForegroundCount at 1. The new instance's start raises
            // mConfigCount back to 0 without counting, so no background or foreground event fires.
            if (mConfigCount < 0) {
                ++mConfigCount;
            } else {
                ++mForegroundCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                --mConfigCount;
            } else {
                --mForegroundCount;
                if (mForegroundCount <= 0) {
                    postStatus(false);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivityList.remove(activity);
            // A listener registered with this activity as its key is dropped along with it;
            // listeners under other keys stay in the map.
            mStatusListenerMap.remove(activity);
        }

        private void postStatus(boolean isForeground) {
            // Iterates over a copy so a listener may add listeners during the callback; null
            // values are skipped.
            for (OnAppStatusChangedListener listener : new ArrayList<>(mStatusListenerMap.values())) {
                if (listener == null) {
                    continue;
                }
                if (isForeground) {
                    listener.onForeground();
                } else {
                    listener.onBackground();
                }
            }
        }

        private void setTopActivity(Activity activity) {
            // Moves an existing entry to the end instead of adding it again, so each activity
            // appears once in the list.
            if (mActivityList.contains(activity)) {
                if (!mActivityList.getLast().equals(activity)) {
                    mActivityList.remove(activity);
                    mActivityList.addLast(activity);
                }
            } else {
                mActivityList.addLast(activity);
            }
        }
    }
}
