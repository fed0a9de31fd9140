// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder (not served here): keeps the date, the range
// and the custom layout; the wheel styling options are accepted and have no effect.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private int layoutRes;
    private CustomListener customListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setLineSpacing(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        return this;
    }

    /**
     * Ignored; in the library the six flags pick which of the year, month, day, hour, minute and
     * second wheels are shown.
     */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    /**
     * Ignored; the library makes the wheels wrap around when this is true.
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerView build() {
        Calendar picked = date;
        if (picked != null && startDate != null && picked.before(startDate)) {
            picked = startDate;
        }
        if (picked != null && endDate != null && picked.after(endDate)) {
            picked = endDate;
        }
        return new TimePickerView(context, layoutRes, customListener, picked, listener);
    }
}
