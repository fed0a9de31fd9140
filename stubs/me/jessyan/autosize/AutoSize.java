// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (JitPack-only, not served here): the
// density maths done for real. The target density is the screen size in pixels over the design
// size in dp; it is written into the activity's and the application's DisplayMetrics.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    /**
     * The library gets here by querying its own init ContentProvider in the other process; this
     * stub runs the same init directly.
     */
    public static void initCompatMultiProcess(Context context) {
        if (!AutoSizeConfig.getInstance().isInitialized()) {
            AutoSizeConfig.getInstance().init((Application) context.getApplicationContext()).setUseDeviceSize(false);
        }
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(activity, config.getDesignHeightInDp(), false);
        }
    }

    static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt customAdapt) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float sizeInDp = customAdapt.getSizeInDp();
        if (sizeInDp <= 0) {
            sizeInDp = customAdapt.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        autoConvertDensity(activity, sizeInDp, customAdapt.isBaseOnWidth());
    }

    static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize * 1.0f / sizeInDp;
        float scale = config.isExcludeFontScale() ? 1 : config.getInitScaledDensity() * 1.0f / config.getInitDensity();
        float targetScaledDensity = targetDensity * scale;
        int targetDensityDpi = (int) (targetDensity * 160);
        int targetScreenWidthDp = (int) (config.getScreenWidth() / targetDensity);
        int targetScreenHeightDp = (int) (config.getScreenHeight() / targetDensity);
        setDensity(activity, targetDensity, targetDensityDpi, targetScaledDensity);
        setScreenSizeDp(activity, targetScreenWidthDp, targetScreenHeightDp);
    }

    static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float initScaledDensity = config.getInitScaledDensity();
        if (config.isExcludeFontScale()) {
            initScaledDensity = config.getInitDensity();
        }
        setDensity(activity, config.getInitDensity(), config.getInitDensityDpi(), initScaledDensity);
        setScreenSizeDp(activity, config.getInitScreenWidthDp(), config.getInitScreenHeightDp());
    }

    private static void setDensity(Activity activity, float density, int densityDpi, float scaledDensity) {
        setDensity(activity.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        setDensity(AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
    }

    /**
     * This stub writes only density, densityDpi and scaledDensity; AndroidAutoSize also sets xdpi
     * for its pt, in and mm subunits.
     */
    private static void setDensity(DisplayMetrics displayMetrics, float density, int densityDpi, float scaledDensity) {
        displayMetrics.density = density;
        displayMetrics.densityDpi = densityDpi;
        displayMetrics.scaledDensity = scaledDensity;
    }

    private static void setScreenSizeDp(Activity activity, int screenWidthDp, int screenHeightDp) {
        setScreenSizeDp(activity.getResources().getConfiguration(), screenWidthDp, screenHeightDp);
        setScreenSizeDp(AutoSizeConfig.getInstance().getApplication().getResources().getConfiguration(), screenWidthDp, screenHeightDp);
    }

    private static void setScreenSizeDp(Configuration configuration, int screenWidthDp, int screenHeightDp) {
        configuration.screenWidthDp = screenWidthDp;
        configuration.screenHeightDp = screenHeightDp;
    }
}
