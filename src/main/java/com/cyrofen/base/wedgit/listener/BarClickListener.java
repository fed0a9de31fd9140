/*
 * Adds nothing to AvatarClickListener beyond taking the id as a string, so the same empty and "0"
 * rules apply.
 */
package com.cyrofen.base.wedgit.listener;

import android.content.Context;

/** Tap on a "today's hot" user card: opens that user's home page (id as a string). */
public class BarClickListener extends AvatarClickListener {
    public BarClickListener(Context context, String id) {
        super(context, id);
    }
}
