/*
 * Shows a dialog pinned to the bottom of the screen with up to two option rows and a cancel row.
 * The constructor inflates the layout, finds the views and sizes the window. Callers then set the
 * texts and listeners and call show. Just before the dialog appears, show hides each option row,
 * and its divider, when that row's text is empty.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

public class BottomOptionDialog extends Dialog {
    public Context context;
    public TextView firstText;
    public TextView secondText;
    public TextView cancelText;
    public View firstDivider;
    public View secondDivider;

    public BottomOptionDialog(Context context) {
        // Uses the quick_option_dialog style for callers that give no theme.
        this(context, R.style.quick_option_dialog);
    }

    public final void initViews() {
        setContentView(R.layout.bottom_dialog);
        firstText = findViewById(R.id.tv_first);
        secondText = findViewById(R.id.tv_second);
        cancelText = findViewById(R.id.tv_cancel);
        firstDivider = findViewById(R.id.divier_1);
        secondDivider = findViewById(R.id.divider_2);
        // The cancel row is wired here, so callers only supply listeners for the two option rows.
        // Tapping cancel dismisses without notifying anyone.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public final void initWindow() {
        // Makes the window the full screen width, lets its height wrap the content, and pins it to
        // the bottom edge. The screen behind it is dimmed.
        getWindow().setLayout(DensityUtil.getScreenWidth(this.getContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public BottomOptionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Both steps run after super has built the dialog and its window. initViews runs before
        // initWindow.
        initViews();
        initWindow();
    }

    /**
     * The listeners are not wrapped, so a tap on an option row does not dismiss the dialog unless
     * the listener calls dismiss itself.
     */
    public void setButtonListeners(View.OnClickListener firstClickListener, View.OnClickListener secondClickListener) {
        firstText.setOnClickListener(firstClickListener);
        secondText.setOnClickListener(secondClickListener);
    }

    /**
     * A row given empty text, as StringUtils.isEmpty judges it, will be hidden when show is next
     * called.
     */
    public void setTexts(String unlock, String buy) {
        firstText.setText(unlock);
        secondText.setText(buy);
    }

    @Override
    public void show() {
        // Visibility is worked out again on every show, so a reused dialog with changed texts
        // shows the right rows. For example, texts ("A", "") show only the first row and its
        // divider.
        if (StringUtils.isEmpty(firstText.getText().toString())) {
            firstText.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
        } else {
            firstText.setVisibility(View.VISIBLE);
            firstDivider.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(secondText.getText().toString())) {
            secondText.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
        } else {
            secondText.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.VISIBLE);
        }
        super.show();

    }
}
