/*
 * A permission dialog with a fixed camera title; the caller supplies only the explanation text.
 */
package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;

public class CameraPermissionDialog extends PermissionDialog {

    public CameraPermissionDialog(Context context, String description) {
        super(context, "相机权限使用说明", description);
    }
}
