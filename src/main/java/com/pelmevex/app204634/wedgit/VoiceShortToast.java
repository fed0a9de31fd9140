/*
 * Builds a centred toast whose whole view is the fixed voice-short layout. makeText creates a
 * plain Toast, sets that view through inflateView, and then sets gravity and duration.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.R;

public class VoiceShortToast extends Toast {

    public VoiceShortToast(Context context) {
        super(context);
    }

    /**
     * The message argument is not written into the inflated view.
     */
    public static void inflateView(Toast toast,Context context,CharSequence message) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_voice_short, null, false);
        toast.setView(view);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = new Toast(context);
        VoiceShortToast.inflateView(result,context,text);
        result.setGravity(Gravity.CENTER,0,0);
        result.setDuration(duration);
        return result;

    }
}
