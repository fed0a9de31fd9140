/*
 * Toast with the toast_fail layout: init inflates the view onto the given toast and keeps its
 * TextView, and setText writes into that view.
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
 * des:失败的toast
 */

public class ToastFail extends Toast {

    /**
     * Static and set only in init, so setText needs init to have run first and writes to the view
     * from the latest init on any instance.
     */
    private static TextView tv_numAddExperience;

    public ToastFail(Context context) {
        super(context);


    }

    public void init(Toast toast, Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_fail, null, false);
        tv_numAddExperience = (TextView) v.findViewById(R.id.num_add_experience);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

    }

    @Override
    public void setText(CharSequence text) {
        tv_numAddExperience.setText(text);

    }

}
