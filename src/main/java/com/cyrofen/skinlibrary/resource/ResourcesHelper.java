/*
 * Keeps one process-wide skin state in three static fields: the skin Resources, the skin APK's
 * package name and whether a load has been tried. The first lookup triggers loadResource through
 * isSkinLoaded. Every lookup then asks the skin table for the same entry name and type before
 * falling back to the app's resources or a default. Calling loadResource again rebuilds the state
 * and then reloads ConfigProvider.
 */
package com.cyrofen.skinlibrary.resource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cyrofen.skinlibrary.ConfigProvider;

import java.lang.reflect.Method;

/**
 * Resources of the current skin. A downloaded skin APK, when present, is opened as a second
 * resource table; a name it holds wins over the app's own resource of the same name and type.
 * Without a skin APK (or when it cannot be opened) the app's own resources are used.
 */
public class ResourcesHelper {

    private static Resources skinResources;
    private static String skinPackageName;
    private static boolean loaded;

    public static synchronized void loadResource(Context context) {
        // Set before the work so that a nested isSkinLoaded call on this thread during loading
        // sees true and does not start a second load; a failed load is also never retried
        // automatically.
        loaded = true;
        // Cleared first so that a reload with no APK, or with one that fails to open, drops the
        // previous skin instead of keeping it.
        skinResources = null;
        skinPackageName = null;
        if (SkinApkManager.isApkExist(context)) {
            String apkPath = SkinApkManager.getApkPath(context);
            try {
                PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
                // A fresh AssetManager is given the APK path through addAssetPath, found by
                // reflection. Any failure, including a missing method or a null PackageInfo at the
                // packageName read, lands in the catch and leaves the app's resources in use.
                AssetManager assetManager = AssetManager.class.newInstance();
                Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
                addAssetPath.invoke(assetManager, apkPath);
                Resources appResources = context.getResources();
                // Built with the app's display metrics and configuration so that density and
                // locale qualifiers pick the same variants the app would.
                skinResources = new Resources(assetManager, appResources.getDisplayMetrics(), appResources.getConfiguration());
                skinPackageName = info.packageName;
            } catch (Throwable e) {
                skinResources = null;
                skinPackageName = null;
            }
        }
        ConfigProvider.getInstance(context).reload();
    }

    public static boolean isSkinLoaded(Context context) {
        if (!loaded) {
            loadResource(context);
        }
        return skinResources != null;
    }

    private static int getSkinIdentifier(Context context, String entryName, String typeName) {
        if (!isSkinLoaded(context) || TextUtils.isEmpty(entryName) || TextUtils.isEmpty(typeName)) {
            return 0;
        }
        // The skin's own package name is required here, because the app's name would find nothing
        // in the skin table; 0 means not found.
        return skinResources.getIdentifier(entryName, typeName, skinPackageName);
    }

    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        Resources resources = context.getResources();
        try {
            // Translates the app id into its entry and type names, such as mipmap and icon_empty,
            // and looks the same pair up in the skin. Any failure is printed and the app's own
            // drawable is returned instead.
            int skinId = getSkinIdentifier(context, resources.getResourceEntryName(resId), resources.getResourceTypeName(resId));
            if (skinId != 0) {
                return skinResources.getDrawable(skinId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawableByResEntry(Context context, String resEntryName, String resTypeName) {
        if (TextUtils.isEmpty(resEntryName) || TextUtils.isEmpty(resTypeName)) {
            return null;
        }
        // Returns null for empty names, when neither table has the entry, or when a lookup throws.
        try {
            int skinId = getSkinIdentifier(context, resEntryName, resTypeName);
            if (skinId != 0) {
                return skinResources.getDrawable(skinId, null);
            }
            int appId = context.getResources().getIdentifier(resEntryName, resTypeName, context.getPackageName());
            if (appId != 0) {
                return ContextCompat.getDrawable(context, appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Drawable getMipmapDrawableByEntryName(Context context, String resEntryName) {
        return getDrawableByResEntry(context, resEntryName, "mipmap");
    }

    public static int getColorByResEntry(Context context, String resEntryName, int defaultColor) {
        try {
            // Skin first, then app, then defaultColor: for example, qf_skin_color_main absent from
            // both returns the passed default, 0xFF0072FF when called from ConfigHelper.
            int skinId = getSkinIdentifier(context, resEntryName, "color");
            if (skinId != 0) {
                return skinResources.getColor(skinId, null);
            }
            int appId = context.getResources().getIdentifier(resEntryName, "color", context.getPackageName());
            if (appId != 0) {
                return ContextCompat.getColor(context, appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColor;
    }
}
