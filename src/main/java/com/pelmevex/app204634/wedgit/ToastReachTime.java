/*
 * Builds toasts that show a given text in the toast_reach_time layout, at vertical centre shifted
 * 25dp down; makeText inflates the view through initView and returns a plain Toast.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

public class ToastReachTime extends Toast {

    public ToastReachTime(Context context) {
        super(context);
    }


    public static Toast makeText(Context context, CharSequence text,
                                 int duration) {
        Toast result = new Toast(context);
        initView(result, context, text);
        // The 25dp offset is converted to pixels with the top activity from ApplicationUtils as
        // context, not the context passed in.
        result.setGravity(Gravity.CENTER_VERTICAL, 0, DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 25));
        result.setDuration(duration);
        return result;
    }

    private static void initView(Toast toast, Context context, CharSequence text) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_reach_time, null, false);
        TextView tvOpenTime = (TextView) v.findViewById(R.id.tv_open_time);
        tvOpenTime.setText(text);
        toast.setView(v);
    }
}
