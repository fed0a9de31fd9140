// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served here): a dialog showing the caller's
// custom layout without the wheels; submit() hands back the date the builder was set to.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Dialog dialog;
    private final View contentView;
    private final Calendar date;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, Calendar date, OnTimeSelectListener listener) {
        this.dialog = new Dialog(context);
        this.contentView = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, null) : new View(context);
        this.date = date != null ? date : Calendar.getInstance();
        this.listener = listener;
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
        dialog.setContentView(contentView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void submit() {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), contentView);
        }
    }
}
