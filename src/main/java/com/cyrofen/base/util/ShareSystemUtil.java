/*
 * Builds a plain-text send intent and opens the system chooser; it does nothing when the context
 * or the entity is null.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app204634.entity.webview.ShareEntity;

/**
 * Shares a page through the system chooser: its title and link as plain text.
 */
public class ShareSystemUtil {

    public static void share(Context context, ShareEntity shareEntity) {
        if (context == null || shareEntity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "" + shareEntity.getTitle());
        // Example: title News and link x give the text News x, and the subject gets the title
        // alone.
        intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + shareEntity.getLink());
        // No new-task flag is set, so the context should be an Activity.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
