/*
 * Second step for video after the camera grant. It dismisses the microphone explanation, requests
 * RECORD_AUDIO, and opens the camera screen on either outcome. openCamera repeats the launch steps
 * of CameraPermissionClickListener, including the "scene" extra and the transition, so a change to
 * one launch should be mirrored in the other.
 */
package app.photo.select;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.router.RouterHelper;
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miterix.base.R;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.List;

/**
 * "Allow" of the microphone explanation: asks for the microphone, then opens the shooting screen
 * whatever the answer (without it videos record no sound).
 */
class RecordPermissionClickListener implements View.OnClickListener {
    final UploadController controller;
    final RecordPermissionDialog dialog;
    final Activity activity;

    RecordPermissionClickListener(UploadController controller, RecordPermissionDialog dialog, Activity activity) {
        this.controller = controller;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Unlike the camera step, a refusal here never calls the controller's cancel
                // listener; the camera opens either way.
                openCamera();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                openCamera();
            }
        });
    }

    private void openCamera() {
        // Finishes any open camera screen first, so that only one instance is on the stack.
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
        Intent intent = new Intent(activity, RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
        intent.putExtra("scene", controller.sceneName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
    }
}
