/*
 * Runtime permission prompts that explain a permission in a custom dialog before asking the system
 * for it. The camera and record checks return true at once when the permission is already granted;
 * otherwise they show the dialog and return false, so callers must act again after the user
 * answers. The location check reports its outcome through PermissionCallback instead. Camera
 * requests go through ActivityCompat with REQUEST_CAMERA, so their results arrive in the
 * activity's onRequestPermissionsResult, while location and record use XXPermissions callbacks.
 * Both showPermissionDialog and createSettingsDialog build Custom2btnDialog instances on the
 * current top activity.
 */
package com.pelmevex.app204634.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.pelmevex.app204634.R;
import com.cyrofen.base.util.AppCommonUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.LocationPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionUtils {
    /**
     * Request codes passed to ActivityCompat.requestPermissions; they must stay distinct so
     * onRequestPermissionsResult can tell the requests apart.
     */
    public static final int REQUEST_CAMERA = 123;
    public static final int REQUEST_LOCATION = 124;
    public static final int REQUEST_RECORD = 125;
    public static final int REQUEST_SETTINGS = 126;
    public static final int REQUEST_STORAGE = 127;
    /**
     * Storage permission names as raw strings, for callers passing them to
     * requestPermissionsWithDialog.
     */
    public static final String[] PERMISSIONS_STORAGE = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * 显示弹窗引导用户去获权
     */
    public static void requestPermissionsWithDialog(final Activity activity, final String[] permissions, final int requestCode, String text){
        // Only an AppCompatActivity is used as the LifecycleOwner; for any other activity null is
        // passed and the dialog is not tied to a lifecycle.
        AppCompatActivity appCompatActivity =null;
        if (activity instanceof AppCompatActivity){
            appCompatActivity=(AppCompatActivity)activity;
        }
        showPermissionDialog(appCompatActivity, new Custom2btnDialog.OnBtnClickListener() {  // 显示权限需求描述弹窗
            @Override
            public void onConfirm() {
                // The result is delivered to the activity's onRequestPermissionsResult under
                // requestCode; choosing cancel does nothing.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }

            @Override
            public void onCancel() {
            }
        }, text);
    }

    public static boolean checkCameraPermission(final Activity activity, String text) {
        LogUtils.e("checkPermission", "checkCameraPermission");
        // Only an explicit DENIED result leads to the explanation dialog.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {  // 需要进行6.0动态查权获权流程

            final CameraPermissionDialog dialog = new CameraPermissionDialog(activity, text);
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The request uses REQUEST_CAMERA, so the answer arrives in the activity's
                    // onRequestPermissionsResult, not in this method.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the calling activity, so this check suits screens that
                    // cannot work without the camera.
                    activity.finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
            return false;
        }

        return true;
    }

    public static void checkLocationPermission(final Activity activity, String text, final PermissionCallback callback) {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both fine and coarse location must already be granted to skip the dialog; in that case
        // the callback fires synchronously before the method returns.
        if (XXPermissions.isGranted(activity, locationPermissions)) {
            callback.hasPermission();
            return;
        }

        final LocationPermissionDialog dialog = new LocationPermissionDialog(activity, text);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                XXPermissions.with(activity).permission(locationPermissions).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean deniedForever) {
                        callback.noPermission();;
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        // A partial grant, for example coarse location without fine, counts as no
                        // permission.
                        if (isAllGranted) {
                            callback.hasPermission();
                        } else {
                            callback.noPermission();
                        }
                    }
                });
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the explanation reports noPermission without asking the system.
                dialog.cancel();
                callback.noPermission();
            }
        });
        dialog.show();
    }

    public static boolean checkRecordPermission(final Activity activity, String descriptionText) {
        LogUtils.e("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED) {  // 需要进行6.0动态查权获权流程

            final RecordPermissionDialog dialog = new RecordPermissionDialog(activity, descriptionText);
            // The dialog cannot be cancelled, so the user has to choose one of the two buttons.
            dialog.setCancelable(false);
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean deniedForever) {
                            // A permanent denial sends the user to the permission settings,
                            // because the system will no longer show its own prompt; a one-time
                            // denial does nothing.
                            if (deniedForever) {
                                AppCommonUtils.openPermissionSettings(activity, 3);
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAllGranted) {
                        }
                    });
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return false;
        }

        return true;
    }

    /**
     * Outcome callback for checkLocationPermission; one of the two methods fires for each answered
     * prompt.
     */
    public interface PermissionCallback {
        void hasPermission();
        void noPermission();
    }

    public static Custom2btnDialog createSettingsDialog() {
        // The dialog is built on the current top activity, so this must be called while an
        // activity is in the foreground; the caller sets the text and shows it.
        final Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtils.getTopActivity(), R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the general system settings screen, not the app's own permission page.
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                ActivityUtils.getTopActivity().startActivity(settingsIntent);
            }
        });
        return dialog;
    }



    /**
     * 显示需要权限弹窗
     */
    public static Custom2btnDialog showPermissionDialog(LifecycleOwner lifecycleOwner , Custom2btnDialog.OnBtnClickListener listener, String... strings) {
        String tip;
        // Exactly one string becomes the message; no strings or several strings fall back to the
        // default prompt.
        if (strings != null && strings.length == 1) {
            tip = strings[0];
        }else {
            tip = "需权限请求才能进行下一步";
        }
        Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtils.getTopActivity(), R.style.DialogTheme);
        if (lifecycleOwner != null){
            // Adding the dialog as an observer lets it follow the owner's lifecycle events.
            lifecycleOwner.getLifecycle().addObserver(dialog);
        }
        dialog.setOnBtnClickListener(listener);
        dialog.showInfo(tip, "确认", "取消");
        return dialog;
    }
}
