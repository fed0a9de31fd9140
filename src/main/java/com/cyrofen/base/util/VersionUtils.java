/*
 * Reads the inner_version string resource on every call; the value comes from the app's resources,
 * not from the package info.
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.ResourceUtils;
import com.pelmevex.app204634.R;

/**
 * 类名称: VersionUtils
 * 功能备注:内部版本号
 */
public class VersionUtils {

    private VersionUtils() {
    }

    public static String getInnerVersion() {
        return ResourceUtils.getString(R.string.inner_version);
    }
}
