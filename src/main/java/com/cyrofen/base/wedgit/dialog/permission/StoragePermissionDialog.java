/*
 * A permission dialog with a fixed storage title; the caller supplies only the explanation text.
 */
package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;

public class StoragePermissionDialog extends PermissionDialog {

    public StoragePermissionDialog(Context context, String description) {
        super(context, "存储权限使用说明", description);
    }
}
