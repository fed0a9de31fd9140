/*
 * Builds its panel in the constructor and adds itself over the whole content area of the given
 * activity. Each call to addFunction adds one more text button to a column in the bottom-end
 * corner. Clicking a button calls its function and shows the result in a short toast. Whether the
 * panel should be opened at all is answered by shouldOpenDebug.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.wedgit.DebugSwitch;
import com.hulab.debugkit.DebugFunction;

/**
 * In debug mode, a small panel over the activity with one button per debug function the page
 * adds; a button runs its function and shows what it returns.
 */
public class DebugView extends FrameLayout {

    private final LinearLayout mFunctions;

    public DebugView(Activity activity) {
        super(activity);
        mFunctions = new LinearLayout(activity);
        mFunctions.setOrientation(LinearLayout.VERTICAL);
        // A half-transparent dark background, so the white button texts can be read over the page.
        mFunctions.setBackgroundColor(Color.parseColor("#99000000"));
        addView(mFunctions, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // If the activity has no content view, the panel is built but never attached and so never
        // appears.
        if (content != null) {
            content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static boolean shouldOpenDebug() {
        // Delegates the decision to DebugSwitch.isDebugMode.
        return DebugSwitch.isDebugMode();
    }

    public DebugView getDebugTool() {
        return this;
    }

    /**
     * Nothing checks for duplicates: adding the same function twice gives two buttons, and buttons
     * appear in the order they were added.
     */
    public void addFunction(final DebugFunction function) {
        TextView button = new TextView(getContext());
        button.setTextColor(Color.WHITE);
        // The padding is in raw pixels, not dp.
        button.setPadding(20, 10, 20, 10);
        button.setText(function.getName());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // String.valueOf turns a null result into the text "null" instead of failing.
                    Toast.makeText(getContext(), String.valueOf(function.call()), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // A failing function shows its exception message, or "null" if it has none,
                    // instead of crashing the page.
                    Toast.makeText(getContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mFunctions.addView(button);
    }
}
