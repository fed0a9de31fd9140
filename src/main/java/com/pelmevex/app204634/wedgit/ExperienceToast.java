/*
 * Builds a vertically centred toast whose view is inflated from the experience-up layout, with the
 * given message shown in its number text view. The static numberView field keeps the text view
 * from the most recent call, so each call replaces the one before.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;

public class ExperienceToast extends Toast {
    public static TextView numberView;

    public ExperienceToast(Context context) {
        super(context);
    }

    public static void fillExperienceView(Toast toast,Context context,CharSequence message) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_experience_up, null, false);
        numberView = (TextView) view.findViewById(R.id.num_add_experience);
        numberView.setText(message);
        toast.setView(view);
    }
    /**
     * Builds a plain Toast instead of an ExperienceToast and fills it through fillExperienceView
     * before setting gravity and duration.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = new Toast(context);
        ExperienceToast.fillExperienceView(result,context,text);
        result.setGravity(Gravity.CENTER_VERTICAL,0,0);
        result.setDuration(duration);
        return result;

    }
}
