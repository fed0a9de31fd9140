/*
 * Bottom-anchored year-month picker. initViews sets up the window and the cancel and confirm
 * actions. showPicker configures the picker, records the initial selection and shows the dialog,
 * and the picker's callback keeps selectedDate current. On confirm the selection is turned into
 * the last day of its month and handed to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrofen.base.wedgit.date.CustomDatePicker;
import com.miterix.base.R;
import com.miterix.utilslibrary.DensityUtil;
import com.pelmevex.app204634.util.DateUtil;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;
import java.util.Locale;

public class YearMonthDialog extends Dialog {

    public CustomDatePicker datePicker;
    public TextView cancelText,confirmText;
    public String selectedDate;
    public DateSelectListener listener;
    /**
     * Seconds since the epoch. showPicker multiplies it by 1000 before formatting, and a value of
     * 0 or less means the picker starts at the current time.
     */
    public long timestamp = 0;
    public boolean canScroll = false;

    public YearMonthDialog(Context context){
        this(context, R.style.DialogTheme);
        initViews();
    }

    public YearMonthDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_year_month);
        datePicker = findViewById(R.id.dateview);
        cancelText = findViewById(R.id.tv_cancle_dialog);
        confirmText = findViewById(R.id.tv_sure_dialog);

        // Not cancelled by outside touches. The window spans the screen width at content height
        // and animates in from the bottom.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        dialogWindow.setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm only dismisses.
                if (listener != null){
                    // selectedDate holds the initial selection until the picker reports a change.
                    String[] split = selectedDate.split("-");
                    // The first two dash-separated parts must parse as integers. For example, year
                    // Y with month 4 gives 30 days and becomes "Y-4-30", with the month not
                    // zero-padded. Below API 26 the string is passed on as the picker or
                    // showPicker left it, so its format differs by platform version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int year = Integer.parseInt(split[0]);
                        int month = Integer.parseInt(split[1]);
                        YearMonth yearMonth = YearMonth.of(year, month);
                        int lDay = yearMonth.lengthOfMonth();
                        selectedDate = year+"-"+month+"-"+lDay;
                    }
                    listener.onDateSelected(selectedDate);
                }
                dismiss();

            }
        });
    }

    /**
     * Must be used instead of show, because it prepares the picker. The selectable range runs from
     * a fixed start to the current minute. The initial selection is either the formatted
     * timestamp, which has only a date, or the current time, which also has hours and minutes.
     * Both forms begin with year and month, which the confirm handler relies on.
     */
    public void showPicker(long timestamp,boolean canScroll, DateSelectListener listener){
        this.timestamp = timestamp;
        this.canScroll = canScroll;
        this.listener = listener;

        String now = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        datePicker.initPicker(new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                selectedDate = time;
            }
        }, "2000-01-01 00:00", now, false,canScroll);
        datePicker.setIsLoop(false);
        datePicker.setCurrentTime(now);
        if (this.timestamp > 0) {
            selectedDate = DateUtil.formatTime(this.timestamp * 1000L, "yyyy-MM-dd");
            datePicker.setSelectedTime(selectedDate);
        } else {
            datePicker.setSelectedTime(now);
            selectedDate = now;
        }
        super.show();
    }


    public interface DateSelectListener{
        void onDateSelected(String value);
    }

}
