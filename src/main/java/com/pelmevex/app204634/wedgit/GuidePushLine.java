/*
 * Draws a one-dp white dashed line down the middle of the view, from top to bottom.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed vertical guide line.
 */
public class GuidePushLine extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuidePushLine(Context context) {
        this(context, null);
    }

    public GuidePushLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePushLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(density);
        // The dash and gap scale with density at 4 dp on and 3 dp off; at density 3 that is a 12
        // px dash and a 9 px gap.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn at the centre x, so the view's height sets the length of the line.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), mPaint);
    }
}
