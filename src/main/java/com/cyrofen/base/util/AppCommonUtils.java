/*
 * Checks the storage permission, shows the dialogs that send the user to settings, and also serves
 * as a bus event object. The static methods share nothing with the instance fields.
 * settingsMessage supplies the default dialog text for both dialog paths, keyed by kind.
 */
package com.cyrofen.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.miterix.utilslibrary.ActivityUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Permission checks and the "go to settings" prompts for permissions the user has refused for
 * good (kind 1: storage, 3: microphone); also the bus event carrying a list item's like state.
 */
public class AppCommonUtils {
    /**
     * Event payload: the item's type, its data, its adapter position and its new like state. All
     * four are set only through the four-argument constructor.
     */
    private int type;
    private Object data;
    private int position;
    private int likeStatus;

    public AppCommonUtils() {
    }

    public AppCommonUtils(int type, Object data, int position, int likeStatus) {
        this.type = type;
        this.data = data;
        this.position = position;
        this.likeStatus = likeStatus;
    }

    public static boolean hasStoragePermission(Context context) {
        // From Android 13 (TIRAMISU) the check uses READ_MEDIA_IMAGES; below that it uses
        // WRITE_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openPermissionSettings(Context context, int kind) {
        // A context that is not an Activity, such as the application, falls back to the current
        // foreground activity so the dialog has a window.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getCurrentActivity();
        PageNavigator.showGoToSettingsDialog(activity, settingsMessage(kind));
    }

    public static void checkPermissionOrShowDialog(Context context, int kind, String message, final Function0<Unit> onConfirm, final Function0<Unit> onCancel) {
        final Custom2btnDialog dialog = new Custom2btnDialog(context);
        // The dialog is not cancelable, so back or an outside tap cannot close it; one of the two
        // callbacks runs when a button is pressed.
        dialog.setCancelable(false);
        // A null or empty message falls back to the text for kind, e.g. kind 3 gets the recording
        // prompt.
        dialog.showInfo(TextUtils.isEmpty(message) ? settingsMessage(kind) : message, "确定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another screen or dialog does not leave this one on top.
                dialog.dismiss();
                onConfirm.invoke();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCancel.invoke();
            }
        });
    }

    private static String settingsMessage(int kind) {
        switch (kind) {
            case 1:
                return "请在设置中开启存储权限";
            case 3:
                return "请在设置中开启录音权限";
            default:
                return "请在设置中开启相关权限";
        }
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int getLikeStatus() {
        return likeStatus;
    }
}
