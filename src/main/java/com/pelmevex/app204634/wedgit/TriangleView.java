/*
 * Fills a right triangle whose corners are the top-left, bottom-left and bottom-right of its
 * measured box, in color_ff5c36 or in a colour from setColor. onMeasure stores the chosen size in
 * width and height, and onDraw uses them for the path.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app204634.R;

public class TriangleView extends View {

    private Paint paint;
    /**
     * Both start at 1 and serve as the fallback size in measureLength, so an unconstrained first
     * pass measures 1x1.
     */
    private int width = 1, height = 1;

    public TriangleView(Context context) {
        super(context);
        initView();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_ff5c36));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureLength(widthMeasureSpec, width);
        height = measureLength(heightMeasureSpec, height);
        setMeasuredDimension(width, height);
    }

    /**
     * UNSPECIFIED keeps the previous size, AT_MOST caps it at the spec size and EXACTLY uses the
     * spec size. For example, AT_MOST 200 with a previous size of 1 gives 1, so a wrap_content
     * triangle keeps its last size.
     */
    private int measureLength(int measureSpec, int defaultVal) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int value = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                value = defaultVal;
                break;
            case MeasureSpec.AT_MOST:
                value = Math.min(MeasureSpec.getSize(measureSpec), defaultVal);
                break;
            case MeasureSpec.EXACTLY:
                value = MeasureSpec.getSize(measureSpec);
                break;
            default:
                break;
        }
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
