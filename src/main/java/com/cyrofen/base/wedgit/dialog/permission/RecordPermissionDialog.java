/*
 * A permission dialog with a fixed microphone title; the caller supplies only the explanation
 * text.
 */
package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;

public class RecordPermissionDialog extends PermissionDialog {

    public RecordPermissionDialog(Context context, String description) {
        super(context, "麦克风权限使用说明", description);
    }
}
