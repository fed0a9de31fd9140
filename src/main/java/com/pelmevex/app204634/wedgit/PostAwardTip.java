/*
 * Builds a vertical LinearLayout: a padded rounded label, then a small triangle view directly
 * below it, centred by the horizontal gravity. The label and the triangle share one fill colour,
 * so they read as a single speech-bubble shape.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small bubble above the share button announcing a reward ("分享领红包"): a rounded label with a
 * downward arrow centred under it.
 */
public class PostAwardTip extends LinearLayout {

    private static final int BUBBLE_COLOR = Color.parseColor("#FF5A5F");

    private final TextView textView;

    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAwardTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Sizes are in dp, converted to px and truncated by dp(): 8 dp padding on the sides, 4 dp
        // on top and bottom, and a 12 dp corner radius.
        int h = dp(8), v = dp(4);
        textView.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BUBBLE_COLOR);
        bg.setCornerRadius(dp(12));
        textView.setBackground(bg);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The arrow is a fixed 10 dp by 5 dp box. Its triangle fills the box, so these numbers set
        // the arrow's width and depth.
        addView(new Arrow(context), new LayoutParams(dp(10), dp(5)));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public TextView getTextView() {
        return textView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Draws a downward triangle: the top two corners, then the bottom centre. The path is rebuilt
     * on every draw, so it follows the view's current size.
     */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context) {
            super(context);
            paint.setColor(BUBBLE_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() / 2f, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
