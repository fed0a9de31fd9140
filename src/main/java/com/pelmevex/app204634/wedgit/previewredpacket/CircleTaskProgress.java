/*
 * Draws a browsing-task ring: a translucent grey full oval with a theme-coloured arc on top that
 * starts at 12 o'clock and sweeps clockwise by the stored degree. changeView clamps the degree to
 * 0–360 and asks for a redraw. showLottie and hideLottie change only the view's scale through its
 * property animator, so they work independently of the drawing.
 */
package com.pelmevex.app204634.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app204634.entity.forum.PreviewSetting;
import com.pelmevex.app204634.entity.forum.TaskReplyInfo;

/**
 * 浏览任务的圆形进度：灰色底环上按已走过的度数画主题色圆弧，一圈任务完成时放大闪动一次
 */
public class CircleTaskProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private float degree;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints use the same 3dp stroke, so the arc exactly covers the ring beneath it.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.parseColor("#33000000"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The theme colour is read once here, not on every draw.
        arcPaint.setColor(ConfigHelper.getColorMainInt(context));
    }

    /**
     * 刷新任务信息和当前圈已走过的度数（0～360）
     */
    public void changeView(TaskReplyInfo taskInfo, PreviewSetting previewSetting, float degree) {
        // Clamped so that out-of-range input draws an empty or full ring: -10 becomes 0 and 400
        // becomes 360.
        this.degree = Math.max(0F, Math.min(360F, degree));
        invalidate();
    }

    /**
     * 当圈任务完成的动画
     */
    public void showLottie(TaskReplyInfo taskInfo) {
        // Cancelling first stops a pulse that is still running, so a new one starts from the
        // current scale instead of overlapping it.
        animate().cancel();
        animate().scaleX(1.2F).scaleY(1.2F).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Second half of the pulse: 300 ms growing to 1.2x, then 300 ms back to 1x, 600 ms
                // in all.
                animate().scaleX(1F).scaleY(1F).setDuration(300).start();
            }
        }).start();
    }

    public void hideLottie() {
        animate().cancel();
        // cancel() leaves the scale wherever the animation stopped, so it is reset to 1
        // explicitly.
        setScaleX(1F);
        setScaleY(1F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke, because a stroke is centred on the oval's edge; this keeps it
        // inside the padded bounds instead of clipped.
        float half = ringPaint.getStrokeWidth() / 2;
        ringRect.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(ringRect, ringPaint);
        // -90 degrees is 12 o'clock and a positive sweep runs clockwise, so a sweep of 90 ends at
        // 3 o'clock.
        canvas.drawArc(ringRect, -90F, degree, false, arcPaint);
    }
}
