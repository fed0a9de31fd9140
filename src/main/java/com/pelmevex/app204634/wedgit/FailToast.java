/*
 * Sets the fail layout as the view of a given toast and later writes the message into its text
 * view. numberView is static and stays null until fillExperienceView has run, so setText must come
 * after it.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;

public class FailToast extends Toast {
    public static TextView numberView;
    public FailToast(Context context) {
        super(context);
    }

    public void fillExperienceView(Toast toast,Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_fail, null, false);
        numberView = (TextView) view.findViewById(R.id.num_add_experience);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
    }

    @Override
    public void setText(CharSequence message) {
        // Writes to the shared static view from the last fillExperienceView call, not to this
        // toast's own view.
        numberView.setText(message);
    }

}
