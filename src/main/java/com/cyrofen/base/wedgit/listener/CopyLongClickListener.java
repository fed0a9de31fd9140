/*
 * Copies the text given at construction, not the view's current text, when the view is
 * long-pressed.
 */
package com.cyrofen.base.wedgit.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Long press on a text: copies it to the clipboard and says so. */
public class CopyLongClickListener implements View.OnLongClickListener {

    private final Context context;
    private final String text;

    public CopyLongClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            // With no clipboard service the press is not consumed, so the view can still handle it
            // another way.
            return false;
        }
        // A null text is copied as an empty string; the clip label is fixed.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
