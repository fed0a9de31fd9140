/*
 * A permission dialog with a fixed location title; the caller supplies only the explanation text.
 */
package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;

public class LocationPermissionDialog extends PermissionDialog {

    public LocationPermissionDialog(Context context, String description) {
        super(context, "位置权限使用说明", description);
    }
}
