/*
 * EditCollectView reads getCheckColor on every change of the checked button and passes the result
 * to IMGView as the pen colour.
 */
package com.pelmevex.app204634.activity.photo.editpic.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The pen colours of the picture editor: one radio button per colour, its colour being the
 * button's tint; the checked one is the pen colour (white when none is checked).
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the tint's default colour, so colours the tint gives only for particular states are
     * ignored. If nothing is checked, the lookup finds no RadioButton and the instanceof test
     * fails. In that case, or when the button has no tint, the method falls through to white.
     */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked instanceof RadioButton) {
            ColorStateList tint = ((RadioButton) checked).getButtonTintList();
            if (tint != null) {
                return tint.getDefaultColor();
            }
        }
        return Color.WHITE;
    }
}
