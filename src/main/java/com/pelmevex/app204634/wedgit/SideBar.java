/*
 * Draws 27 index labels, A to Z and then #, centred in equal horizontal bands that divide the
 * view's full height.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter index down the side of a contact list, A to Z and #.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A text size of 11 sp, converted with the scaled density so it follows the user's font
        // size setting.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height. For example, 540 px divided by 27 gives
        // bands of 20 px.
        float step = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The label is centred horizontally. Vertically it sits at the band's middle (20i +
            // 10) plus a third of the text size, which moves the baseline down so the glyphs look
            // centred.
            canvas.drawText(LETTERS[i], getWidth() / 2f, step * i + step / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }
}
