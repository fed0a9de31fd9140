/*
 * Copies a share entity's link to the clipboard under the label "link" and confirms with a short
 * toast.
 */
package com.cyrofen.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app204634.entity.webview.ShareEntity;

/**
 * "Copy link" of the share panel: the shared page's link goes to the clipboard.
 */
public class CopyLinkUtil {

    public static void copy(Context context, ShareEntity shareEntity) {
        // A null context or entity returns before any clipboard work, so no toast appears.
        if (context == null || shareEntity == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("link", "" + shareEntity.getLink()));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
