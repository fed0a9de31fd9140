/*
 * The Builder sets each field directly on a new GuideView, and show() attaches it full-size to the
 * target's window decor. On each layout pass the hint view is placed against the target's
 * rectangle, and on each draw the whole view is dimmed and a hole is cleared over the target. Both
 * steps get that rectangle from targetRect, which turns screen positions into this view's
 * coordinates. show() and hide() pair up through the added flag. The once-only record is written
 * at show time to SharedPreferences, keyed by the target's id.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * First-use guide: dims the whole window except a hole (circle, ellipse or rectangle) around a target
 * view and places a custom hint view next to it on the chosen side. Tapping anywhere calls the
 * {@link OnClickCallback} (which usually calls {@link #hide()}). With {@code showOnce()} the guide
 * remembers it has been shown (per target view id) and does not show again.
 */
public class GuideView extends RelativeLayout {

    public enum Direction {LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM}

    public enum MyShape {CIRCULAR, ELLIPSE, RECTANGULAR}

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * SharedPreferences file that holds one boolean per target id.
     */
    private static final String PREFS = "guide_view";

    private View targetView;
    private View customGuideView;
    private boolean showOnce;
    private MyShape shape = MyShape.CIRCULAR;
    private Direction direction = Direction.BOTTOM;
    /**
     * Pixel shift added to the hint view after it has been placed by direction.
     */
    private int offsetX, offsetY;
    /**
     * Hole radius in px for CIRCULAR; 0 or less derives the radius from the target's size.
     */
    private int radius;
    /**
     * ARGB dim colour, filled over the whole view before the hole is cleared.
     */
    private int bgColor = 0xcc000000;
    private OnClickCallback onClickCallback;
    /**
     * True while show() has the view attached; it stops show from adding twice and stops hide when
     * nothing is shown.
     */
    private boolean added;
    /**
     * Buffers reused by getLocationOnScreen on every layout and draw.
     */
    private final int[] targetLocation = new int[2];
    private final int[] selfLocation = new int[2];
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // A software layer draws this view into its own bitmap, so the CLEAR paint erases only
        // this view's dim pixels and leaves the hole transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With no callback, a tap hides the guide; with one, the callback has to hide it itself.
        setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            } else {
                hide();
            }
        });
    }

    /**
     * Targets with the same id share one record, and views without an id all share the key for
     * View.NO_ID.
     */
    private String prefKey() {
        return "shown_" + (targetView == null ? 0 : targetView.getId());
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns false whenever showOnce was not set, even if a record exists from an earlier guide.
     */
    public boolean hasShown() {
        return showOnce && prefs().getBoolean(prefKey(), false);
    }

    /**
     * Attached as the decor's last child, so it draws over the whole window. The record is written
     * when the guide is shown, not when it is closed, so a guide left by leaving the screen still
     * counts as shown.
     */
    public void show() {
        // A target has to be set through the Builder, or show does nothing.
        if (targetView == null || added || hasShown()) {
            return;
        }
        ViewGroup decor = findDecor();
        if (decor == null) {
            return;
        }
        // The hint view is added only when it has no parent, so a view that already sits in
        // another parent is not shown here.
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        added = true;
        if (showOnce) {
            prefs().edit().putBoolean(prefKey(), true).apply();
        }
    }

    public void hide() {
        if (!added) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // hide also removes the hint view, so the next show adds it again.
        removeAllViews();
        added = false;
    }

    /**
     * Prefers the activity's decor view; otherwise it uses the target's root view, or null when
     * that root is not a ViewGroup.
     */
    private ViewGroup findDecor() {
        Context ctx = targetView.getContext();
        if (ctx instanceof Activity) {
            return (ViewGroup) ((Activity) ctx).getWindow().getDecorView();
        }
        View root = targetView.getRootView();
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    /**
     * The target's bounds in this view's coordinates, as the difference of the two screen
     * positions: a target at (100, 400) on screen with this view at (0, 24) gives a top-left of
     * (100, 376).
     */
    private RectF targetRect() {
        targetView.getLocationOnScreen(targetLocation);
        getLocationOnScreen(selfLocation);
        float l = targetLocation[0] - selfLocation[0];
        float t = targetLocation[1] - selfLocation[1];
        return new RectF(l, t, l + targetView.getWidth(), t + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super first lays out the hint view by RelativeLayout rules, and the layout call at the
        // end then moves it.
        super.onLayout(changed, l, t, r, b);
        if (customGuideView == null || targetView == null) {
            return;
        }
        RectF rect = targetRect();
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        float x, y;
        // Each direction puts the hint view just outside one edge of the target, lined up with the
        // target's left or top edge. For LEFT, x = left - w makes the hint's right edge touch the
        // target's left edge.
        switch (direction) {
            case LEFT:
                x = rect.left - w; y = rect.top; break;
            case TOP:
                x = rect.left; y = rect.top - h; break;
            case RIGHT:
                x = rect.right; y = rect.top; break;
            case LEFT_TOP:
                x = rect.left - w; y = rect.top - h; break;
            case LEFT_BOTTOM:
                x = rect.left - w; y = rect.bottom; break;
            case RIGHT_TOP:
                x = rect.right; y = rect.top - h; break;
            case RIGHT_BOTTOM:
                x = rect.right; y = rect.bottom; break;
            case BOTTOM:
            default:
                x = rect.left; y = rect.bottom; break;
        }
        // The offsets are added after placement and the result is truncated to int.
        int left = (int) (x + offsetX);
        int top = (int) (y + offsetY);
        customGuideView.layout(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dim fill covers everything and the hole is cleared after it; children, including the
        // hint view, are drawn after onDraw, so they stay visible.
        canvas.drawColor(bgColor);
        if (targetView == null) {
            return;
        }
        RectF rect = targetRect();
        switch (shape) {
            case ELLIPSE:
                canvas.drawOval(rect, holePaint);
                break;
            case RECTANGULAR:
                canvas.drawRect(rect, holePaint);
                break;
            case CIRCULAR:
            default:
                // By default the radius is half the larger side: a 120×80 target gets r = 60
                // around its centre.
                float r = radius > 0 ? radius : Math.max(rect.width(), rect.height()) / 2f;
                canvas.drawCircle(rect.centerX(), rect.centerY(), r, holePaint);
                break;
        }
    }

    /**
     * Each builder wraps a single GuideView and build returns that same instance, so setters
     * called after build still change it.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder showOnce() {
            guideView.showOnce = true;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setDirection(Direction direction) {
            // Delegates to setDirction, which makes the assignment.
            return setDirction(direction);
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        /**
         * Returns the guide without showing it; show() has to be called afterwards.
         */
        public GuideView build() {
            return guideView;
        }
    }
}
