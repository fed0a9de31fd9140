/*
 * Builds its children in code: a drawn back chevron at the start, a right ImageView at the end,
 * and a centre container between them that holds the title TextView or a replacement view. Every
 * touch passes through a GestureDetector before the children see it, and only the double tap is
 * acted on.
 */
package com.qfui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;

/**
 * A plain title bar: a back arrow that closes the activity, a centred title (or a view put in its
 * place), and a right icon hidden until shown; a double tap on the bar is reported.
 */
public class TitleBar extends RelativeLayout {

    private final RelativeLayout mCenterContainer;
    private final TextView mTitle;
    private final ImageView mIvRightImage;
    private final GestureDetector mDetector;
    private OnDoubleClickListener mOnDoubleClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44dp sets the size of the back and right square slots and the height of the centre
        // strip.
        int size = dp(44);
        BackView back = new BackView(context);
        back.setId(View.generateViewId());
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context is itself an Activity; a context that merely
                // wraps one leads to no action.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(back, backParams);

        mIvRightImage = new ImageView(context);
        mIvRightImage.setId(View.generateViewId());
        mIvRightImage.setScaleType(ImageView.ScaleType.CENTER);
        // INVISIBLE rather than GONE. Callers fetch it through getIvRightImage to set an image and
        // show it.
        mIvRightImage.setVisibility(INVISIBLE);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mIvRightImage, rightParams);

        mCenterContainer = new RelativeLayout(context);
        mCenterContainer.setId(R.id.rl_center_container);
        mCenterContainer.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        centerParams.addRule(CENTER_VERTICAL);
        // Equal 44dp margins on both sides keep the title centred on the whole bar, whether or not
        // the right icon is visible.
        centerParams.leftMargin = size;
        centerParams.rightMargin = size;
        addView(mCenterContainer, centerParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(Color.parseColor("#222222"));
        mTitle.setSingleLine();
        mCenterContainer.addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    private int dp(float value) {
        // Converts dp to pixels and drops the fraction: 44dp at density 2.625 is 115.5, which
        // becomes 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCenterTitle(String title) {
        mTitle.setText(title);
    }

    public void setCenterView(View view) {
        // Clears the container, title included, so later setCenterTitle calls change a view that
        // is no longer on screen.
        mCenterContainer.removeAllViews();
        mCenterContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getIvRightImage() {
        return mIvRightImage;
    }

    public void setOnRightImageClickListener(OnClickListener listener) {
        mIvRightImage.setOnClickListener(listener);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        mOnDoubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, even events that a child such as the back view
        // consumes.
        mDetector.onTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        // Claiming the gesture whenever a listener is set keeps the following move, up and
        // second-tap events coming here, and double-tap detection needs them.
        return handled || mOnDoubleClickListener != null;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    private static class BackView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#222222"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The chevron is a quarter of the height tall and half that wide. At 88 px high, half
            // is 11, giving the points (cx+5.5, cy−11), (cx−5.5, cy) and (cx+5.5, cy+11).
            float half = getHeight() / 8f;
            path.reset();
            path.moveTo(cx + half / 2f, cy - half);
            path.lineTo(cx - half / 2f, cy);
            path.lineTo(cx + half / 2f, cy + half);
            canvas.drawPath(path, paint);
        }
    }
}
