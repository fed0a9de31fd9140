/*
 * Builds a rounded background from one colour whose shade depends on the button's state, and
 * applies it. The constructor uses the skin's main colour, and setBgColor can replace it at any
 * time.
 */
package com.cyrofen.base.wedgit.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * A button filled with one colour (the skin's main colour unless set) whose shade follows its
 * state: darker while pressed, faded while disabled.
 */
public class VariableStateButton extends AppCompatButton {

    private final float mCornerRadius;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 4dp corner radius in pixels, reused for every background that setBgColor builds.
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setTextColor(Color.WHITE);
        setAllCaps(false);
        setBgColor(ConfigHelper.getColorMainInt(context));
    }

    public void setBgColor(int color) {
        StateListDrawable states = new StateListDrawable();
        // A state list uses the first entry that matches, so the disabled state comes first,
        // pressed second, and the empty set last as the fallback. The disabled shade replaces the
        // colour's own alpha with 128.
        states.addState(new int[]{-android.R.attr.state_enabled}, createShape(Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))));
        states.addState(new int[]{android.R.attr.state_pressed}, createShape(darken(color)));
        states.addState(new int[]{}, createShape(color));
        setBackground(states);
    }

    private GradientDrawable createShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mCornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    private static int darken(int color) {
        // Each colour channel is scaled to 85% and alpha is kept, so red 200 becomes 170.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.85f), (int) (Color.green(color) * 0.85f), (int) (Color.blue(color) * 0.85f));
    }
}
