/*
 * Draws hourly weather as a temperature line chart in a fixed-height strip whose width grows by
 * 56dp per hour. setData copies the list and asks for a new measure and a redraw, and onMeasure
 * sets the width from the hour count. onDraw scales each temperature between the list's minimum
 * and maximum. For each column it then draws the line segment, the point, the temperature, the
 * icon and the time.
 */
package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.entity.weather.WeatherHourEntity;
import com.pelmevex.app204634.wedgit.WeatherView.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 24小时天气：每小时一列，自上而下为温度、温度折线上的点、天气图标和时间；
 * 宽度随小时数增加，放在横向滚动的容器里。
 */
public class Weather24HourView extends View {

    /**
     * The view's own copy of the caller's list; setData replaces its contents.
     */
    private final List<WeatherHourEntity> hours = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemWidth;
    private final int viewHeight;
    private final int iconSize;

    public Weather24HourView(Context context) {
        this(context, null);
    }

    public Weather24HourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Weather24HourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemWidth = WeatherUtils.dp2px(context, 56);
        viewHeight = WeatherUtils.dp2px(context, 160);
        iconSize = WeatherUtils.dp2px(context, 24);
        linePaint.setColor(Color.parseColor("#FFB74D"));
        linePaint.setStrokeWidth(WeatherUtils.dp2px(context, 2));
        pointPaint.setColor(Color.parseColor("#FF9800"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(WeatherUtils.sp2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<WeatherHourEntity> list) {
        hours.clear();
        if (list != null) {
            hours.addAll(list);
        }
        // The width depends on the number of hours, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. For example, 24 hours at 56dp ask for 1344dp of width,
        // and the height is always 160dp, whatever the parent offers.
        setMeasuredDimension(Math.max(hours.size() * itemWidth, getSuggestedMinimumWidth()), viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hours.isEmpty()) {
            return;
        }
        // The extreme temperatures of the whole list set the vertical scale.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (WeatherHourEntity hour : hours) {
            max = Math.max(max, hour.getTemperature_int());
            min = Math.min(min, hour.getTemperature_int());
        }
        float textHeight = textPaint.getTextSize();
        // The line takes the band between the temperature texts and the icons; equal temperatures
        // sit in its middle.
        float lineTop = textHeight * 2;
        // Leaves room below the line for a gap of one text height, the icon, and the time row.
        float lineBottom = viewHeight - iconSize - textHeight * 3;
        float previousX = 0;
        float previousY = 0;
        for (int i = 0; i < hours.size(); i++) {
            WeatherHourEntity hour = hours.get(i);
            // Centre of column i: with 56dp columns, hour 0 is at 28dp and hour 1 at 84dp.
            float x = itemWidth * i + itemWidth / 2f;
            float y = max == min ? (lineTop + lineBottom) / 2
                    : lineBottom - (hour.getTemperature_int() - min) * (lineBottom - lineTop) / (max - min);
            // Each segment joins the previous point to this one, so the first hour gets only a
            // point.
            if (i > 0) {
                canvas.drawLine(previousX, previousY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, WeatherUtils.dp2px(getContext(), 3), pointPaint);
            // The baseline is half a text height above the point, so the label sits over it; at
            // lineTop that leaves 1.5 text heights of room.
            canvas.drawText(hour.getTemperature_int() + "°", x, y - textHeight / 2, textPaint);
            int iconRes = WeatherUtils.getWeatherIcon(hour.getWeather_code());
            if (iconRes != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
                if (icon != null) {
                    // The icon starts one text height below the line band and ends two text
                    // heights above the bottom, which leaves the last band for the time.
                    int iconTop = (int) (lineBottom + textHeight);
                    icon.setBounds((int) x - iconSize / 2, iconTop, (int) x + iconSize / 2, iconTop + iconSize);
                    icon.draw(canvas);
                }
            }
            // The baseline is half a text height above the bottom edge; a missing time draws as
            // empty text.
            canvas.drawText(hour.getTime() == null ? "" : hour.getTime(), x, viewHeight - textHeight / 2, textPaint);
            previousX = x;
            previousY = y;
        }
    }
}
