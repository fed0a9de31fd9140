/*
 * Turns a save result into one listener call: a non-empty path goes to onSuccess, and a null or
 * empty path goes to onError with the text save failed.
 */
package com.cyrofen.base.util;

import android.text.TextUtils;

/**
 * Reports the outcome of saving a picture: the saved file's path, or an error when nothing was
 * written.
 */
public class SaveTaskUtil {

    public interface OnSaveListener {
        void onError(String message);

        void onSuccess(String filePath);
    }

    public static void execute(String savedPath, OnSaveListener listener) {
        // Without a listener nothing happens, not even for a failed save.
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(savedPath)) {
            listener.onError("save failed");
        } else {
            listener.onSuccess(savedPath);
        }
    }
}
