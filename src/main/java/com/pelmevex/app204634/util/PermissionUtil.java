/*
 * Runtime-permission helpers for activities and fragments, covering location, camera, microphone
 * and storage. Most check methods first test a permission with ContextCompat.checkSelfPermission
 * and return true at once when it is held. When the system reports that a rationale should be
 * shown, they open a one-button CustomOneButtonDialog. Otherwise they go through askPermission,
 * which builds a two-button Custom2btnDialog via permissionIntrDialog and requests only on
 * confirm. A false result means a request may still be pending, and the answer arrives in the
 * caller's onRequestPermissionsResult under the request codes declared here.
 * checkGpsPermissionWithCallBack instead requests through XXPermissions and reports to a listener.
 */
package com.pelmevex.app204634.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.BaiduEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.dialog.CustomOneButtonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

public class PermissionUtil {
    /**
     * Request codes passed along with each system permission request so the caller's result
     * callback can tell which prompt came back. The location checks use 124 unless a code is
     * supplied, camera uses 125 and microphone uses 126.
     */
    public final static int REQUEST_CODE_ASK_PERMISSIONS = 123;
    public final static int REQUEST_CODE_ASK_PERMISSIONS_GPS = 124;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 125;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_VOICE = 126;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE_STATE = 127;

    /**
     * 存储权限
     */
    public static final String[] sdPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Outcome listener for checkGpsPermissionWithCallBack. hasPermission is called synchronously
     * when access is already held; otherwise one of the two methods is called only after the
     * explainer dialog is confirmed and the XXPermissions request finishes.
     */
    public interface GpsPerssionCallBackListener {
        void hasPermission();

        void noPermission();
    }

    /**
     * Unlike the other location checks, this asks for both fine and coarse location and reports
     * through the listener instead of a return value, so the caller needs no
     * onRequestPermissionsResult handling.
     */
    public static void checkGpsPermissionWithCallBack(final Activity mContext, final GpsPerssionCallBackListener callBackListener) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // XXPermissions.isGranted is true only when every permission in the array is held, so
        // coarse-only access still goes down the dialog path.
        if (XXPermissions.isGranted(mContext, permissions)) {
            callBackListener.hasPermission();
        } else {
            // The explainer is shown on every call while access is missing, whether or not the
            // user has denied before; there is no rationale check in this variant.
            CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("位置共享、附近的人、搜索等需要位置信息")
                    .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customOneButtonDialog.dismiss();
                    XXPermissions.with(mContext)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // allGranted is false when only part of the array was granted,
                                    // for example coarse but not fine location, and that partial
                                    // grant is reported as noPermission.
                                    if (allGranted) {
                                        callBackListener.hasPermission();
                                    } else {
                                        callBackListener.noPermission();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // Reached on any denial, including a permanent one
                                    // (doNotAskAgain true); the listener gets no hint to send the
                                    // user to settings.
                                    callBackListener.noPermission();
                                }
                            });

                }
            });
            // Non-cancelable, so the dialog can only be left through its button, which always
            // starts the request; the listener is therefore not left hanging by a back press.
            customOneButtonDialog.setCancelable(false);
            customOneButtonDialog.show();
        }
    }


    /**
     * Only ACCESS_FINE_LOCATION is tested and requested, and results come back under 124. On a
     * first request, or after a permanent denial, shouldShowRequestPermissionRationale is false,
     * so the two-button intro dialog is used. After a plain earlier denial, the one-button
     * explainer leads straight to the system prompt.
     */
    public static boolean checkGpsPermission(final Activity mContext) {
        LogUtils.e("checkPermission", "checkGpsPermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            // True only after the user has denied once without choosing not to be asked again;
            // that is the case where the one-button explainer is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("位置共享、附近的人、搜索等需要位置信息")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_ASK_PERMISSIONS_GPS);
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(mContext,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSIONS_GPS,
                        "申请定位权限，用于展示天气信息和发布时显示当前位置");
            }
            LogUtils.e("checkPermission", "没有获取到checkGpsPermissionGPS权限");
            // The return reports the state at call time only; the request started above completes
            // later, so callers must not treat false as a final denial.
            return false;
        } else {
            LogUtils.e("checkPermission", "获取到了checkGpsPermissionGPS权限");
            return true;
        }
    }

    /**
     * Same flow as the one-argument version, but the caller chooses the request code. This lets
     * one screen tell several location prompts apart in onRequestPermissionsResult.
     */
    public static boolean checkGpsPermission(final Activity mContext, final int requestCode) {
        LogUtils.e("checkPermission", "checkGpsPermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("位置共享、附近的人、搜索等需要位置信息")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                requestCode);
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(mContext,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        requestCode,
                        "申请定位权限，用于展示天气信息和发布时显示当前位置");
            }
            LogUtils.e("checkPermission", "没有获取到checkGpsPermissionGPS权限");
            return false;
        } else {
            LogUtils.e("checkPermission", "获取到了checkGpsPermissionGPS权限");
            return true;
        }
    }

    /**
     * Wraps a system request in the permission intro dialog, using ract as its message. A plain
     * Activity that is not an AppCompatActivity is passed as a null lifecycle owner, so the dialog
     * is then not registered with any lifecycle. Cancel does nothing: no request is made and the
     * caller receives no result callback at all.
     */
    public static void askPermission(final Activity context, final String[] permissions, final int requestCode, final String ract) {
        permissionIntrDialog(context instanceof AppCompatActivity ? (AppCompatActivity) context : null, new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions(context,
                        permissions,
                        requestCode);
            }

            @Override
            public void onCancel() {

            }
        }, ract);
    }

    /**
     * Fragment version of the location check. mContext supplies the permission check and dialog
     * styling, while the rationale query and request go through the fragment, so the result is
     * delivered to the fragment's onRequestPermissionsResult with code 124.
     */
    public static boolean checkGpsPermissionFragment(final Context mContext, final Fragment fragment) {
        LogUtils.e("checkPermission", "checkGpsPermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            if (fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("位置共享、附近的人、搜索等需要位置信息")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_ASK_PERMISSIONS_GPS);
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(fragment,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSIONS_GPS, "申请定位权限，用于展示天气信息和发布时显示当前位置");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Home-screen location check. When the stored flag "loactionResult" is true, the method
     * returns true even though the permission may still be missing, so true here does not
     * guarantee access. While the flag is false and permission is denied, the request flow below
     * runs.
     */
    public static boolean checkHomeGpsPermissionFragment(final Context mContext, final Fragment fragment) {
        LogUtils.e("checkPermission", "checkGpsPermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED && !SpUtils.getInstance().getBoolean("loactionResult", false)) {
            // In the rationale case the explainer is shown at most once per installation;
            // afterwards this branch shows nothing and the method just returns false.
            if (fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 首页的解释弹窗只弹一次
                if (SpUtils.getInstance().getBoolean("shouldRequestHomeGpsPermission", true)) {
                    CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("位置共享、附近的人、搜索等需要位置信息")
                            .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneButtonDialog.dismiss();
                            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_CODE_ASK_PERMISSIONS_GPS);
                        }
                    });
                    customOneButtonDialog.setCancelable(false);
                    customOneButtonDialog.show();
                    // The flag is cleared as soon as the dialog is shown, not when its button is
                    // pressed. Because the dialog is non-cancelable, the button press still
                    // follows.
                    SpUtils.getInstance().putBoolean("shouldRequestHomeGpsPermission", false);
                }
            } else {
                askPermission(fragment,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSIONS_GPS, "申请定位权限，用于展示天气信息和发布时显示当前位置");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fragment counterpart of askPermission. The fragment itself is the lifecycle owner the dialog
     * observes, and confirming calls fragment.requestPermissions so the result reaches that
     * fragment.
     */
    public static void askPermission(final Fragment fragment, final String[] permissions, final int requestCode, final String ract) {
        permissionIntrDialog(fragment, new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                fragment.requestPermissions(permissions,
                        requestCode);
            }

            @Override
            public void onCancel() {

            }
        }, ract);
    }

    /**
     * In the rationale branch the one-button explainer does not request directly: its button opens
     * askPermission, so the user sees a second, two-button dialog before the system prompt. The
     * message is prefixed with whatever ConfigHelper.getPaiName returns for this context.
     */
    public static boolean checkCameraPermissionFragment(final Context mContext, final Fragment fragment) {
        LogUtils.e("checkPermission", "checkCameraPermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            if (fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent(ConfigHelper.getPaiName(mContext) + "拍照、发布、聊天视频等需要相机权限")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        askPermission(fragment,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_CODE_ASK_PERMISSIONS_CAMERA,
                                "申请相机权限，用于拍摄照片、视频和扫描二维码");
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(fragment,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSIONS_CAMERA,
                        "申请相机权限，用于拍摄照片、视频和扫描二维码");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Activity camera check: after a prior denial the explainer's button requests CAMERA directly
     * with code 125. The first-time or permanent-denial case uses the two-button intro dialog
     * instead.
     */
    public static boolean checkCameraPermission(final Activity mContext) {
        LogUtils.e("checkPermission", "checkCameraPermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.CAMERA)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent(ConfigHelper.getPaiName(mContext) + "拍照、发布、聊天视频等需要相机权限")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_CODE_ASK_PERMISSIONS_CAMERA);
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(mContext,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSIONS_CAMERA,
                        "申请相机权限，用于拍摄照片、视频和扫描二维码");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Microphone check for activities, following the same two-branch pattern with RECORD_AUDIO and
     * code 126.
     */
    public static boolean checkVoicePermission(final Activity mContext) {
        LogUtils.e("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.RECORD_AUDIO)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("聊天视频通话、语音通话等需要麦克风权限")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.RECORD_AUDIO},
                                REQUEST_CODE_ASK_PERMISSIONS_VOICE);
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(mContext,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_CODE_ASK_PERMISSIONS_VOICE,
                        "申请录音权限，用于帮助您完成音视频信息的发布");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fragment microphone check. The request is made on the fragment, so code 126 is delivered to
     * the fragment's result callback rather than the host activity's.
     */
    public static boolean checkVoicePermissionFragment(final Context mContext, final Fragment fragment) {
        LogUtils.e("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED) {
            if (fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.RECORD_AUDIO)) {
                CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(mContext).setTitle("权限申请").setContent("聊天视频通话、语音通话等需要麦克风权限")
                        .setContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonStr("确定").setButtonColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneButtonDialog.dismiss();
                        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                                REQUEST_CODE_ASK_PERMISSIONS_VOICE);
                    }
                });
                customOneButtonDialog.setCancelable(false);
                customOneButtonDialog.show();
            } else {
                askPermission(fragment,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_CODE_ASK_PERMISSIONS_VOICE,
                        "申请录音权限，用于帮助您完成音视频信息的发布");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * -1 is PackageManager.PERMISSION_DENIED. The result is true only when both read and write
     * storage are granted; losing either one yields false.
     */
    public static boolean hasReadWritePermission(Context context) {
        return !(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == -1 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == -1);
    }

    /**
     * Only fine location counts here, so a coarse-only grant is reported as no location
     * permission.
     */
    public static boolean hasLocationPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == -1) {
            LogUtils.d("没有定位权限");
            return false;
        } else {
            LogUtils.d("有定位权限");
            return true;
        }
    }

    /**
     * 没有权限的时候提示
     *
     * @param type 1 : 存储 ， 2 : 电话
     **/
    public static void showAlwaysDenyDialog(final Context mContext, final int type) {
        // Any type other than 1 or 2 leaves the title empty, and then both buttons only dismiss
        // the dialog without opening settings or showing a toast.
        String title = "";
        if (type == 1) {
            title = mContext.getString(R.string.permission_storage);
        } else if (type == 2) {
            title = "拨打号码需要电话权限";
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage(title)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (type == 1) {
                            // Opens this app's permission settings through XXPermissions for the
                            // storage group; the caller is not notified when the user returns.
                            XXPermissions.startPermissionActivity(mContext, Permission.Group.STORAGE);
                        } else if (type == 2) {
                            XXPermissions.startPermissionActivity(mContext, Permission.CALL_PHONE);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (type == 1) {
                            // Cancelling does not retry; the toast is the only feedback that the
                            // storage operation did not go through.
                            Toast.makeText(mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                        } else if (type == 2) {
                            Toast.makeText(mContext, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create();

        dialog.show();
    }


    /**
     * Builds, but does not show, a two-button dialog on the current top activity. The caller must
     * call show. OK opens the general system settings screen, not this app's detail page, and the
     * top activity is looked up again at click time to launch it.
     */
    public static Custom2btnDialog getDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(ApplicationUtils.getTopActivity(), R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                ApplicationUtils.getTopActivity().startActivity(intent);
            }
        });
        return dialog;
    }
    /*获得权限前提示加权限理由*/

    public static Custom2btnDialog permissionIntrDialog(LifecycleOwner owner,Custom2btnDialog.OperationLisenter lisenter,String... contents) {
        // The message is used only when exactly one string is passed. With no strings, or two or
        // more, the fixed fallback text is shown; askPermission always passes one reason, so its
        // text appears.
        String content = contents != null && contents.length == 1 ? contents[0] : "需权限请求才能进行下一步";
        // The dialog is attached to the current top activity, not to the owner, so a fragment
        // owner only affects lifecycle observation, not which window hosts the dialog.
        Custom2btnDialog dialog = new Custom2btnDialog(ApplicationUtils.getTopActivity(), R.style.DialogTheme);
        if (owner != null) {
            // Registering the dialog as a lifecycle observer lets it receive the owner's lifecycle
            // events. A null owner, such as a non-AppCompat activity, skips this.
            owner.getLifecycle().addObserver(dialog);
        }
        dialog.setOpereationListener(lisenter);
        // Shown immediately with confirm and cancel labels; the returned instance is for callers
        // that need a handle, for example to dismiss it early.
        dialog.showInfo(content, "确认", "取消");

        return dialog;
    }

    /*
     * 判断是否永久拒绝权限（勾选了"禁止后不再询问"）
     */
    public static boolean isPermissionPermanentDenied(Activity activity, @NonNull String permission) {


        // Before Android 6.0 permissions are granted at install time, so nothing can be
        // permanently denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // 检查这个权限是不是特殊权限
        if (isSpecialPermission(permission)) {
            // These permissions are granted through dedicated settings screens rather than the
            // runtime prompt, so the rationale-based test below cannot apply and they are never
            // reported as permanently denied.
            return false;
        }
        // 安卓 10 以下：后台定位、媒体位置视为未拒绝，运动识别按身体传感器权限判断
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission) || Manifest.permission.ACCESS_MEDIA_LOCATION.equals(permission)) {
                return false;
            }
            if (Manifest.permission.ACTIVITY_RECOGNITION.equals(permission)) {
                // ACTIVITY_RECOGNITION is judged by the BODY_SENSORS grant state combined with the
                // rationale flag. For example, BODY_SENSORS denied and rationale false gives true.
                return ActivityCompat.checkSelfPermission(activity, Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // ACCEPT_HANDOVER is only a runtime permission from Android 9, so on older versions it is
        // never reported as permanently denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Manifest.permission.ACCEPT_HANDOVER.equals(permission)) {
            return false;
        }
        // 安卓 8.0 以下：接听电话视为永久拒绝，读取手机号码按读取电话状态权限判断
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (Manifest.permission.ANSWER_PHONE_CALLS.equals(permission)) {
                return true;
            }
            if (Manifest.permission.READ_PHONE_NUMBERS.equals(permission)) {
                // Below Android 8.0, READ_PHONE_NUMBERS is judged by whether READ_PHONE_STATE is
                // denied and whether no rationale is due.
                return ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }

        // General rule: denied and no rationale due means permanently denied. For example, denied
        // once gives rationale true and a result of false, while "don't ask again" gives rationale
        // false and a result of true. A permission that has never been requested also has
        // rationale false, so it reads as permanently denied too; call this after a request has
        // been made.
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }


    /**
     * 检查是否为特殊权限
     */
    static boolean isSpecialPermission(String permission) {
        // Exactly five permissions are treated as special. The notification entry is matched by
        // its literal string rather than a Manifest constant.
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission) || Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) || "android.permission.NOTIFICATION_SERVICE".equals(permission) || Manifest.permission.WRITE_SETTINGS.equals(permission);
    }

    /**
     * Listener shape for a location result delivered as a BaiduEntity, with noPermission as the
     * alternative when location access is missing.
     */
    public interface BaiDuLbsCallBackListener {
        void getData(BaiduEntity result);
        void noPermission();
    }
}
