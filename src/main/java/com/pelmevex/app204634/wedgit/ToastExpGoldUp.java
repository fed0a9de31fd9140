/*
 * Builds toasts that show a given text in the toast_experience_up layout, centred vertically;
 * makeText inflates the view through initView and returns a plain Toast carrying it.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;

/**
 * des:经验金币提示的界面
 */

public class ToastExpGoldUp extends Toast {
    /**
     * Static, so it holds the TextView of the most recently built toast and is overwritten by
     * every makeText call.
     */
    private static TextView tv_numAddExperience;

    public ToastExpGoldUp(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, CharSequence text,
                                 int duration) {
        Toast result = new Toast(context);
        initView(result, context, text);
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(duration);
        return result;
    }

    private static void initView(Toast toast, Context context, CharSequence text) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_experience_up, null, false);
        tv_numAddExperience = (TextView) v.findViewById(R.id.num_add_experience);
        tv_numAddExperience.setText(text);
        toast.setView(v);
    }
}
