/*
 * Starts CameraActivity for a result with a camera use mode. Also opens the system chooser to
 * share a title and link as plain text.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app204634.activity.publish.camera.CameraActivity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;

/**
 * Opens the camera screen for a result, and shares a link through the system share sheet.
 */
public class CameraLauncher {

    public static void startCamera(Activity activity, CameraConfig.CAMERA_USE_MODE mode, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // This is put after the extras, so a from_type key inside extras is overwritten by mode.
        intent.putExtra("from_type", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void shareBySystem(Context context, ShareEntity entity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        // The body joins the title and the link with one space; the title also serves as the
        // subject and the chooser heading.
        intent.putExtra(Intent.EXTRA_TEXT, entity.getTitle() + " " + entity.getLink());
        Intent chooser = Intent.createChooser(intent, entity.getTitle());
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
