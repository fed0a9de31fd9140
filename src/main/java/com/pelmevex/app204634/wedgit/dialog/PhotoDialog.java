/*
 * Carries a web page's file request through permission checks to the in-app picker and back.
 * setFileCallback or setX5FileCallback stores the callback for the system or X5 web view and
 * records whether several files may be chosen. A camera or album tap sets picking, dismisses the
 * sheet and runs checkThenPick, which asks for permission before pick opens PictureSelector. Every
 * outcome ends in sendResult, which answers and clears whichever callbacks are held. The picking
 * flag stops onStop from answering null while a pick is still under way.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.databinding.DialogPhotoBinding;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.PermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.io.File;
import java.util.List;

/**
 * Bottom sheet a web page's file input opens: camera, album or cancel. The picked files go back
 * to the page's file callback; closing without a pick hands it null, so the page can ask again.
 * With an OnPhotoSelectListener set, the three rows only report to it.
 */
public class PhotoDialog extends Dialog {

    public Context context;
    public DialogPhotoBinding binding;
    /**
     * Held until sendResult answers it, and null after that.
     */
    public ValueCallback<Uri[]> fileCallback;
    public com.tencent.smtt.sdk.ValueCallback<Uri[]> x5FileCallback;
    /**
     * True only when the page asked for several files. pick then allows up to 9 files, and
     * otherwise 1.
     */
    public boolean multiple;
    /**
     * Set before dismiss on the camera and album rows, so onStop leaves the callback open for the
     * picker. show resets it.
     */
    public boolean picking;
    /**
     * Passed to the permission explanation dialogs. setPermissionScene turns null into an empty
     * string.
     */
    public String permissionScene = "";
    public OnPhotoSelectListener onPhotoSelectListener;

    public PhotoDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        binding = DialogPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(DeviceUtils.screenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.relativeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoSelectListener != null) {
                    onPhotoSelectListener.onCamera(v);
                    return;
                }
                picking = true;
                dismiss();
                checkThenPick(true);
            }
        });
        binding.relativeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoSelectListener != null) {
                    onPhotoSelectListener.onAlbum(v);
                    return;
                }
                picking = true;
                dismiss();
                checkThenPick(false);
            }
        });
        binding.linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoSelectListener != null) {
                    onPhotoSelectListener.onCancel(v);
                    return;
                }
                dismiss();
            }
        });
    }

    public void setPermissionScene(String scene) {
        permissionScene = scene == null ? "" : scene;
    }

    public void setFileCallback(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Answers any earlier callback with null first, so a new request never leaves the previous
        // one waiting.
        sendResult(null);
        fileCallback = callback;
        // Null params count as a single-file request.
        multiple = params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
    }

    public void setX5FileCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        // Same as setFileCallback: any earlier request is answered with null before the new X5
        // callback is stored.
        sendResult(null);
        x5FileCallback = callback;
        multiple = params != null && params.getMode() == com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        onPhotoSelectListener = listener;
    }

    @Override
    public void show() {
        picking = false;
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any closing other than a camera or album pick, such as cancel, back or an outside touch,
        // answers the page with null.
        if (!picking) {
            sendResult(null);
        }
    }

    /**
     * Explains the permission with the page's scene first; the picker opens only once it is
     * granted.
     */
    public final void checkThenPick(final boolean camera) {
        final String[] permissions = camera
                ? new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        // When every needed permission is already granted, no explanation dialog is shown.
        if (XXPermissions.isGranted(context, permissions)) {
            pick(camera);
            return;
        }
        final PermissionDialog dialog = camera
                ? new CameraPermissionDialog(context, permissionScene)
                : new StoragePermissionDialog(context, permissionScene);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Turning down the explanation still answers the page, with null, so its file
                // input is not left waiting.
                sendResult(null);
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                XXPermissions.with(ApplicationUtils.getTopActivity()).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // A partial grant is treated as a refusal.
                        if (all) {
                            pick(camera);
                        } else {
                            sendResult(null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        sendResult(null);
                    }
                });
            }
        });
        dialog.show();
    }

    public final void pick(boolean camera) {
        PictureSelector selector = PictureSelector.create()
                .setChoosePicModel(0)
                .setPhotoNum(multiple ? 9 : 1);
        if (camera) {
            // Camera mode goes straight to capture with the album and record entries hidden. Album
            // mode hides the take-photo entry.
            selector.setGotoRecordPage(true).setShowRecord(false).setShowAlbum(false);
        } else {
            selector.setShowTakePhoto(false);
        }
        selector.forResult(new OnResultCallbackListener() {
            @Override
            public void onResult(List<FileEntity> files) {
                if (files == null || files.isEmpty()) {
                    sendResult(null);
                    return;
                }
                Uri[] uris = new Uri[files.size()];
                for (int i = 0; i < files.size(); i++) {
                    // Each picked path becomes a file Uri, in the order the picker returned them.
                    uris[i] = Uri.fromFile(new File(files.get(i).getPath()));
                }
                sendResult(uris);
            }
        });
    }

    public final void sendResult(Uri[] uris) {
        // Answers both callbacks when both are set. Each one is cleared after use, so a later call
        // with no callback does nothing.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uris);
            fileCallback = null;
        }
        if (x5FileCallback != null) {
            x5FileCallback.onReceiveValue(uris);
            x5FileCallback = null;
        }
    }

    public interface OnPhotoSelectListener {
        void onCancel(View v);

        void onAlbum(View v);

        void onCamera(View v);
    }
}
