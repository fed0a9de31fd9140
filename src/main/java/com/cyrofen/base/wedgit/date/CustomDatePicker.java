/*
 * Five NumberPicker wheels edit one Calendar, mSelected, which is kept between mStart and mEnd.
 * initPicker parses the bounds and starts the selection at the end bound. Every wheel change then
 * runs readWheels, refreshWheels and notifySelected in that order, so the calendar is rebuilt from
 * the wheels and clamped, and the wheel ranges are recomputed before a listener sees the text.
 * Only one of the two listeners is set at a time, so each change yields one string.
 */
package com.cyrofen.base.wedgit.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * An inline date (and optionally time) picker: wheels for year, month, day (hour and minute when
 * the time is shown), kept within the range given to initPicker. Every change is reported as
 * "yyyy-MM-dd HH:mm" to a time listener or "yyyy-MM-dd" to a date listener.
 */
public class CustomDatePicker extends LinearLayout {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    /**
     * These hold the construction time until setRange parses the bounds into them.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private OnTimeSelectedListener mTimeListener;
    private OnDateSelectedListener mDateListener;

    public CustomDatePicker(Context context) {
        this(context, null);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added as year, month, day, hour, minute, each taking an equal share of the
     * width.
     */
    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYear = addWheel(context);
        mMonth = addWheel(context);
        mDay = addWheel(context);
        mHour = addWheel(context);
        mMinute = addWheel(context);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps each wheel's inner text field from taking focus, so values change by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The order matters: the selection must be rebuilt and clamped before the wheel
                // ranges are recomputed from it, and both must finish before the listener reads
                // it.
                readWheels();
                refreshWheels();
                notifySelected();
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * canScroll enables or disables the layout and every wheel. Hidden hour and minute wheels are
     * still read by readWheels, so their values stay in mSelected.
     */
    public void initPicker(OnTimeSelectedListener listener, String startTime, String endTime, boolean showTime, boolean canScroll) {
        mTimeListener = listener;
        mDateListener = null;
        setRange(startTime, endTime);
        mHour.setVisibility(showTime ? VISIBLE : GONE);
        mMinute.setVisibility(showTime ? VISIBLE : GONE);
        setEnabled(canScroll);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(canScroll);
        }
    }

    /**
     * The date-only variant clears the time listener. The hidden hour and minute still enter
     * mSelected; only the output format drops them.
     */
    public void initPicker(OnDateSelectedListener listener, String startTime, String endTime) {
        mDateListener = listener;
        mTimeListener = null;
        setRange(startTime, endTime);
        mHour.setVisibility(GONE);
        mMinute.setVisibility(GONE);
    }

    private void setRange(String startTime, String endTime) {
        parseInto(mStart, startTime);
        parseInto(mEnd, endTime);
        // The selection always starts at the end bound, whatever it was before.
        mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        refreshWheels();
    }

    public void setIsLoop(boolean isLoop) {
        for (int i = 0; i < getChildCount(); i++) {
            ((NumberPicker) getChildAt(i)).setWrapSelectorWheel(isLoop);
        }
    }

    public void setCurrentTime(String time) {
        setSelectedTime(time);
    }

    public void setSelectedTime(String time) {
        // Null or unparseable text leaves the selection as it was and refreshes nothing.
        if (parseInto(mSelected, time)) {
            clamp();
            refreshWheels();
        }
    }

    private static boolean parseInto(Calendar calendar, String time) {
        if (time == null) {
            return false;
        }
        // Text longer than the ten characters of yyyy-MM-dd is parsed with the time pattern; text
        // of that length or shorter uses the date pattern.
        String format = time.length() > DATE_FORMAT.length() ? TIME_FORMAT : DATE_FORMAT;
        try {
            calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(time));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private void readWheels() {
        // The day is read first, and the day-of-month is set to 1 before year and month change, so
        // a month switch cannot roll over into the next month. The day is then capped at the new
        // month's length: 31 becomes 30 in a 30-day month.
        int day = mDay.getValue();
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(Calendar.YEAR, mYear.getValue());
        mSelected.set(Calendar.MONTH, mMonth.getValue() - 1);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mSelected.set(Calendar.HOUR_OF_DAY, mHour.getValue());
        mSelected.set(Calendar.MINUTE, mMinute.getValue());
        clamp();
    }

    /**
     * Pulls an out-of-range selection to the nearer crossed bound; a value inside the range is
     * left as is.
     */
    private void clamp() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /**
     * A wheel's range narrows only while every larger unit equals a bound. For example, the day
     * wheel starts at the start day only in the start year and month; otherwise the full 1–12,
     * 1–month length, 0–23 and 0–59 ranges apply.
     */
    private void refreshWheels() {
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        boolean startYear = year == mStart.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        boolean startMonth = startYear && month == mStart.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH) + 1;
        boolean startDay = startMonth && day == mStart.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && mSelected.get(Calendar.HOUR_OF_DAY) == mStart.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && mSelected.get(Calendar.HOUR_OF_DAY) == mEnd.get(Calendar.HOUR_OF_DAY);
        setWheel(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        // Example: with start month 3 and end month 10 in different years, the month wheel runs
        // 3..12 in the start year, 1..10 in the end year, and 1..12 in between.
        setWheel(mMonth, startYear ? mStart.get(Calendar.MONTH) + 1 : 1, endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month);
        setWheel(mDay, startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setWheel(mHour, startDay ? mStart.get(Calendar.HOUR_OF_DAY) : 0, endDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23,
                mSelected.get(Calendar.HOUR_OF_DAY));
        setWheel(mMinute, startHour ? mStart.get(Calendar.MINUTE) : 0, endHour ? mEnd.get(Calendar.MINUTE) : 59,
                mSelected.get(Calendar.MINUTE));
    }

    /**
     * Min is dropped to 0 before max is set and raised afterwards, so min never exceeds max at any
     * step, whichever way the range moves. The value is then clamped into the new range.
     */
    private static void setWheel(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(min, max));
        picker.setMinValue(min);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * Called only from a wheel change, so initPicker and setSelectedTime never notify.
     */
    private void notifySelected() {
        if (mTimeListener != null) {
            mTimeListener.onTimeSelected(new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(mSelected.getTime()));
        }
        if (mDateListener != null) {
            mDateListener.onDateSelected(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(mSelected.getTime()));
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String time);
    }
}
