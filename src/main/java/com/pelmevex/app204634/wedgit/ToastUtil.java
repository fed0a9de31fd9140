/*
 * Holds one lazily created instance that shows a short custom-layout toast centred on the screen,
 * and can cancel the toast it showed last.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;

public class ToastUtil {
    /**
     * Created the first time getInstance is called, and then reused.
     */
    public static ToastUtil instance;

    public Toast toast;

    public ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null)
            instance = new ToastUtil();
        return instance;
    }

    public void showToast(Context context, String message) {
        View toastAnimRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView tvMessage = toastAnimRoot.findViewById(R.id.mytoastTv);
        tvMessage.setText(message);
        // Every call builds a new Toast on the application context and overwrites the field.
        // cancelToast can therefore only cancel the most recent toast.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastAnimRoot);
        toast.show();
    }

    public void cancelToast() {
        // Does nothing if showToast has never been called.
        if (toast != null) {
            toast.cancel();
        }
    }
}
