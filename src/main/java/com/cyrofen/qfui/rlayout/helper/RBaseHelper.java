/*
 * Builds a view's background from styled attributes or setter calls. The constructor and setters
 * store colours, border and four corner radii, and applyBackground turns all of them into a
 * GradientDrawable, wrapped in a StateListDrawable when a pressed colour is set. Setters return
 * the helper for chaining, and each one rebuilds the whole background. Subclasses clip with the
 * same radii through mCornerRadii and getRadii.
 */
package com.cyrofen.qfui.rlayout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app204634.R;

/**
 * Background of the R-views: a rounded rectangle filled with the normal (and pressed) colour and
 * stroked with the border. The background is built only when one of these is set, so a view
 * without them keeps the background its layout gives it.
 */
public class RBaseHelper<T extends View> {

    protected final T mView;
    /**
     * Corner radii in pixels, in the order top-left, top-right, bottom-right, bottom-left; all
     * zero when no attributes were given.
     */
    protected final float[] mCornerRadii = new float[4];
    private int mBackgroundColorNormal;
    private int mBackgroundColorPressed;
    private int mBorderWidthNormal;
    private int mBorderColorNormal;
    /**
     * Set when a colour attribute is present or a colour setter ran; a border width alone does not
     * set it. setCornerRadii rebuilds the background only when it is set.
     */
    private boolean mHasShape;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        mView = view;
        // Without attributes every value stays zero, and no background is applied until a colour
        // setter is called.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        float radius = a.getDimension(R.styleable.RBaseView_corner_radius, 0);
        // Each corner falls back to corner_radius, so corner_radius 8dp with only
        // corner_radius_top_left 0 gives a square top-left corner and three rounded ones.
        mCornerRadii[0] = a.getDimension(R.styleable.RBaseView_corner_radius_top_left, radius);
        mCornerRadii[1] = a.getDimension(R.styleable.RBaseView_corner_radius_top_right, radius);
        mCornerRadii[2] = a.getDimension(R.styleable.RBaseView_corner_radius_bottom_right, radius);
        mCornerRadii[3] = a.getDimension(R.styleable.RBaseView_corner_radius_bottom_left, radius);
        mBackgroundColorNormal = a.getColor(R.styleable.RBaseView_background_normal, Color.TRANSPARENT);
        mBackgroundColorPressed = a.getColor(R.styleable.RBaseView_background_pressed, Color.TRANSPARENT);
        mBorderWidthNormal = a.getDimensionPixelSize(R.styleable.RBaseView_border_width_normal, 0);
        mBorderColorNormal = a.getColor(R.styleable.RBaseView_border_color_normal, Color.TRANSPARENT);
        mHasShape = a.hasValue(R.styleable.RBaseView_background_normal) || a.hasValue(R.styleable.RBaseView_border_color_normal)
                || a.hasValue(R.styleable.RBaseView_background_pressed);
        a.recycle();
        if (mHasShape) {
            applyBackground();
        }
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        mBackgroundColorNormal = color;
        mHasShape = true;
        applyBackground();
        return this;
    }

    public RBaseHelper setBorderColorNormal(int color) {
        mBorderColorNormal = color;
        // A border colour with no width would draw nothing, so one pixel per dp is assumed:
        // density 2.75 rounds to 3 px, and density 0.75 is raised to 1 px.
        if (mBorderWidthNormal == 0) {
            mBorderWidthNormal = Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
        }
        mHasShape = true;
        applyBackground();
        return this;
    }

    public RBaseHelper setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mCornerRadii[0] = topLeft;
        mCornerRadii[1] = topRight;
        mCornerRadii[2] = bottomRight;
        mCornerRadii[3] = bottomLeft;
        if (mHasShape) {
            applyBackground();
        }
        // Invalidates even without a shape, so subclasses that clip to the radii redraw with the
        // new corners.
        mView.invalidate();
        return this;
    }

    protected float[] getRadii() {
        // Expands the four radii to the eight x/y values that GradientDrawable and Path expect,
        // making each corner circular; a new array is returned on every call.
        return new float[]{mCornerRadii[0], mCornerRadii[0], mCornerRadii[1], mCornerRadii[1],
                mCornerRadii[2], mCornerRadii[2], mCornerRadii[3], mCornerRadii[3]};
    }

    private GradientDrawable createShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(getRadii());
        drawable.setColor(color);
        if (mBorderWidthNormal > 0) {
            drawable.setStroke(mBorderWidthNormal, mBorderColorNormal);
        }
        return drawable;
    }

    private void applyBackground() {
        Drawable normal = createShape(mBackgroundColorNormal);
        // A transparent pressed colour means no pressed state, so only the plain shape is used.
        if (mBackgroundColorPressed != Color.TRANSPARENT) {
            StateListDrawable states = new StateListDrawable();
            // The pressed entry goes first because StateListDrawable picks the first matching
            // entry, and the empty state set matches every state.
            states.addState(new int[]{android.R.attr.state_pressed}, createShape(mBackgroundColorPressed));
            states.addState(new int[]{}, normal);
            mView.setBackground(states);
        } else {
            mView.setBackground(normal);
        }
    }
}
