// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (JitPack-only, not served here):
// keeps the initial density and the screen and design sizes (design_width_in_dp and
// design_height_in_dp from the manifest's meta-data, 360 x 640 when absent), and adapts each
// activity as it is created and started: CancelAdapt keeps the system density, CustomAdapt uses its
// own size, every other activity the design size.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application mApplication;
    /**
     * In this stub these values are used when the manifest lacks the key, whereas
     * AndroidAutoSize's init throws an exception asking for design_width_in_dp and
     * design_height_in_dp.
     */
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    private int mInitScreenWidthDp;
    private int mInitScreenHeightDp;
    private boolean isBaseOnWidth = true;
    private boolean isUseDeviceSize = true;
    private boolean isExcludeFontScale;
    private onAdaptListener mOnAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Application application) {
        mApplication = application;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Configuration configuration = Resources.getSystem().getConfiguration();
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                if (metaData.containsKey("design_width_in_dp")) {
                    mDesignWidthInDp = (int) metaData.get("design_width_in_dp");
                }
                if (metaData.containsKey("design_height_in_dp")) {
                    mDesignHeightInDp = (int) metaData.get("design_height_in_dp");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Point size = new Point();
        ((WindowManager) application.getSystemService(Application.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;
        int statusBarId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = statusBarId > 0 ? Resources.getSystem().getDimensionPixelSize(statusBarId) : 0;
        mInitDensity = displayMetrics.density;
        mInitDensityDpi = displayMetrics.densityDpi;
        mInitScaledDensity = displayMetrics.scaledDensity;
        mInitScreenWidthDp = configuration.screenWidthDp;
        mInitScreenHeightDp = configuration.screenHeightDp;
        // This stub registers only activity callbacks; AndroidAutoSize also registers component
        // callbacks that refresh the initial scaled density and the screen size on a configuration
        // change.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                applyAdapt(activity, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                applyAdapt(activity, activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void applyAdapt(Object target, Activity activity) {
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptBefore(target, activity);
        }
        if (target instanceof CancelAdapt) {
            AutoSize.cancelAdapt(activity);
        } else if (target instanceof CustomAdapt) {
            AutoSize.autoConvertDensityOfCustomAdapt(activity, (CustomAdapt) target);
        } else {
            AutoSize.autoConvertDensityOfGlobal(activity);
        }
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptAfter(target, activity);
        }
    }

    boolean isInitialized() {
        return mInitDensity != -1;
    }

    Application getApplication() {
        return mApplication;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }

    AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        isUseDeviceSize = useDeviceSize;
        return this;
    }

    boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    int getScreenWidth() {
        return mScreenWidth;
    }

    int getScreenHeight() {
        return isUseDeviceSize ? mScreenHeight : mScreenHeight - mStatusBarHeight;
    }

    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    int getInitScreenWidthDp() {
        return mInitScreenWidthDp;
    }

    int getInitScreenHeightDp() {
        return mInitScreenHeightDp;
    }
}
