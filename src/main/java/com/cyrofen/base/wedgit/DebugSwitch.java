/*
 * Looks up a string resource named debug in the app's package at runtime and treats only the exact
 * text true as debug mode. If there is no app or no such resource, the result is false.
 */
package com.cyrofen.base.wedgit;

import android.app.Application;

import com.miterix.utilslibrary.ApplicationUtils;

/**
 * Whether the app runs in debug mode: its "debug" string setting reads "true".
 */
public class DebugSwitch {

    public static boolean isDebugMode() {
        Application app = ApplicationUtils.getApp();
        if (app == null) {
            return false;
        }
        int id = app.getResources().getIdentifier("debug", "string", app.getPackageName());
        return id != 0 && "true".equals(app.getString(id));
    }
}
