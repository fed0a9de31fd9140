/*
 * Click handler for the camera explanation dialog, created for an UploadController whose sceneName
 * and cancelListener it reads. A click closes the dialog and requests only the camera through
 * XXPermissions. On a grant it either hands off to the controller's microphone dialog or launches
 * the camera screen with the controller's scene. A denial calls the controller's cancel listener
 * when one is set.
 */
package app.photo.select;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.router.RouterHelper;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miterix.base.R;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.List;

/**
 * "Allow" of the camera permission explanation: asks for the camera (and the microphone when
 * recording video); with the camera granted the shooting screen opens, a video still missing the
 * microphone gets the record explanation first.
 */
class CameraPermissionClickListener implements View.OnClickListener {
    final UploadController controller;
    final CameraPermissionDialog dialog;
    final Activity activity;
    final boolean videoMode;

    CameraPermissionClickListener(UploadController controller, CameraPermissionDialog dialog, Activity activity, boolean videoMode) {
        this.controller = controller;
        this.dialog = dialog;
        this.activity = activity;
        this.videoMode = videoMode;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the request in every case, so the explanation is gone before the system
        // prompt or the next screen appears.
        dialog.dismiss();
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Photo mode opens the camera with the camera permission alone, and video with the
                // microphone already granted skips the second dialog.
                if (videoMode && !XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
                    controller.showRecordPermissionDialog(activity);
                    return;
                }
                // Finishes any camera screen already open, so that the new one is the only
                // instance.
                ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
                Intent intent = new Intent(activity, RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
                // The scene travels under the key "scene", the same extra that
                // RecordPermissionClickListener sends.
                intent.putExtra("scene", controller.sceneName);
                activity.startActivity(intent);
                // Slides the camera screen in from the bottom while the current screen leaves with
                // an empty animation.
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Both a one-off and a permanent refusal end the flow here; nothing happens when
                // no cancel listener is set.
                if (controller.cancelListener != null) {
                    controller.cancelListener.cancel();
                }
            }
        });
    }
}
