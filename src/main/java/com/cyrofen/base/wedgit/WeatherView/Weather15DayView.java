/*
 * Rebuilds a vertical list of day rows from the given entities each time setData is called. Each
 * row is a horizontal layout holding a day-and-date text, a fixed-size icon, a weather text and a
 * temperature text. newText makes all three texts with the same colour and size.
 */
package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.entity.weather.Weather15DayEntity;
import com.pelmevex.app204634.wedgit.WeatherView.WeatherUtils;

import java.util.List;

/**
 * 多日天气：每天一行，依次为星期和日期、天气图标、天气状况、温度范围。
 */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> list) {
        // Old rows are removed first so repeated calls replace the list. A null list leaves the
        // view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        Context context = getContext();
        int rowHeight = WeatherUtils.dp2px(context, 48);
        int padding = WeatherUtils.dp2px(context, 15);
        int iconSize = WeatherUtils.dp2px(context, 24);
        for (Weather15DayEntity.DataEntity day : list) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);

            // A missing week or date prints as empty, so a row with neither shows a single space.
            TextView tvDay = newText(context, (day.getWeek() == null ? "" : day.getWeek()) + " "
                    + (day.getDate() == null ? "" : day.getDate()), Gravity.START | Gravity.CENTER_VERTICAL);
            // The three text columns all have zero width and weight 2. They therefore split the
            // width left after the 24dp icon and the padding equally, and the columns line up
            // across rows.
            row.addView(tvDay, new LayoutParams(0, rowHeight, 2));

            ImageView ivIcon = new ImageView(context);
            int iconRes = WeatherUtils.getWeatherIcon(day.getWeather_code());
            // An unknown code gives 0. The empty ImageView still takes its 24dp slot, so the
            // columns stay aligned.
            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes);
            }
            row.addView(ivIcon, new LayoutParams(iconSize, iconSize));

            TextView tvWeather = newText(context, day.getWeather(), Gravity.CENTER);
            row.addView(tvWeather, new LayoutParams(0, rowHeight, 2));

            TextView tvTemperature = newText(context, day.getTemperature(), Gravity.END | Gravity.CENTER_VERTICAL);
            row.addView(tvTemperature, new LayoutParams(0, rowHeight, 2));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    private TextView newText(Context context, String text, int gravity) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        // With no unit given, the size is in sp.
        textView.setTextSize(14);
        textView.setGravity(gravity);
        textView.setText(text == null ? "" : text);
        return textView;
    }
}
