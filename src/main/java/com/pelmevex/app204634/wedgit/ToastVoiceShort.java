/*
 * Builds a toast from the fixed toast_voice_short layout, centred on screen; initView only
 * inflates the layout and attaches it to the toast.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.R;

/**
 * des:语音录制时间过短
 */

public class ToastVoiceShort extends Toast {

    public ToastVoiceShort(Context context) {
        super(context);
    }
    public static Toast makeText(Context context, CharSequence text,
                                 int duration) {
        Toast result = new Toast(context);
        initView(result, context, text);
        // Gravity.CENTER centres the toast both horizontally and vertically, with no offset.
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);
        return result;
    }

    private static void initView(Toast toast, Context context, CharSequence text) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_voice_short, null, false);
        toast.setView(v);
    }
}
