/*
 * Bottom, screen-wide date and time picker. showDateTime builds the initial text in yyyy-MM-dd
 * HH:mm form, sets up the picker with it and opens the dialog. The picker's listener then keeps
 * selectedTime current. getSelectedTime turns that text into Unix seconds as a string, and the
 * caller wires cancel and confirm through the getters.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.wedgit.date.CustomDatePicker;
import com.miterix.utilslibrary.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Bottom picker for a date and a time of day. The caller wires the two buttons; getSelectedTime
 * gives the picked moment in seconds.
 */
public class DateTimePickerDialog extends Dialog {

    public CustomDatePicker datePicker;
    public TextView cancelView, confirmView;
    public String selectedTime;

    public DateTimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_year_month);
        datePicker = findViewById(R.id.dateview);
        cancelView = findViewById(R.id.tv_cancle_dialog);
        confirmView = findViewById(R.id.tv_sure_dialog);

        // Outside taps do not close it; only back or the caller's buttons do.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        dialogWindow.setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    /**
     * month is 1-based, as the picker shows it.
     */
    public void showDateTime(int year, int month, int day, int hour, int minute) {
        // Zero-padded to the picker's text form; for example, month 3 and minute 7 become 03 and
        // 07.
        selectedTime = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
        datePicker.initPicker(new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                selectedTime = time;
            }
        }, "2000-01-01 00:00", "2100-12-31 23:59", true, true);
        // The wheels stop at their ends instead of wrapping around.
        datePicker.setIsLoop(false);
        datePicker.setSelectedTime(selectedTime);
        show();
    }

    public String getSelectedTime() {
        try {
            // Call after showDateTime has set selectedTime. The text is parsed in the device's
            // default time zone and the milliseconds are truncated to seconds; text that does not
            // fit the pattern yields an empty string.
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(selectedTime).getTime();
            return String.valueOf(millis / 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
