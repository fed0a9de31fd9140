/*
 * Builds an explicit intent by class name with the uid as a string extra and starts it from the
 * stored context; the int constructor converts to the same string form.
 */
package com.cyrofen.base.wedgit.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Tap on a user's avatar (or name): opens that user's home page. */
public class AvatarClickListener implements View.OnClickListener {

    /**
     * Named as a string, not a class reference, so renaming that activity is not caught at compile
     * time.
     */
    public static final String PERSON_HOME = "com.pelmevex.app204634.activity.My.PersonHomeActivity";

    private final Context context;
    private final String uid;

    public AvatarClickListener(Context context, int uid) {
        this(context, String.valueOf(uid));
    }

    public AvatarClickListener(Context context, String uid) {
        this.context = context;
        this.uid = uid;
    }

    public static Intent personHomeIntent(Context context, String uid) {
        Intent intent = new Intent();
        intent.setClassName(context, PERSON_HOME);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Null, empty or "0" ids are ignored; an int uid of 0 reaches here as "0".
        if (uid == null || uid.isEmpty() || "0".equals(uid)) {
            return;
        }
        Intent intent = personHomeIntent(context, uid);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // the system throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
