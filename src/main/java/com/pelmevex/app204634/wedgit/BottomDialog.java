/*
 * A bottom-anchored dialog with up to two option rows and a cancel row. The constructor inflates
 * the layout, wires cancel to dismiss and sizes the window to full screen width at the bottom with
 * a dimmed background. Callers set texts and click listeners. show() then hides any option whose
 * text is empty along with its divider, so setText must be called before show for the rows to
 * appear.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

public class BottomDialog extends Dialog {

    private Context mContext;
    private TextView tv_first, tv_second, tv_cancel;
    private View divier_1, divier_2;

    public BottomDialog(Context context) {
        // Uses the quick_option_dialog style by default.
        this(context, R.style.quick_option_dialog);
    }

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        // findView must run before init and before any setter, because it sets the content view
        // and looks up the fields they use.
        findView();
        init();
    }

    private void findView() {
        setContentView(R.layout.bottom_dialog);
        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        divier_1 = findViewById(R.id.divier_1);
        divier_2 = findViewById(R.id.divider_2);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void init() {
        // Width is the device screen width and height wraps the content, so the dialog spans the
        // bottom edge.
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * An empty string here makes show() hide that row and its divider.
     */
    public void setText(String first, String second) {
        tv_first.setText(first);
        tv_second.setText(second);
    }

    /**
     * The listeners do not dismiss the dialog; a listener that should close it must call dismiss
     * itself.
     */
    public void setListener(View.OnClickListener firstListener, View.OnClickListener secondListener) {
        tv_first.setOnClickListener(firstListener);
        tv_second.setOnClickListener(secondListener);
    }

    @Override
    public void show() {
        // Visibility is recomputed on every show, so changing texts between shows restores or
        // hides rows accordingly.
        if (StringUtils.isEmpty(tv_first.getText().toString())) {
            tv_first.setVisibility(View.GONE);
            divier_1.setVisibility(View.GONE);
        } else {
            tv_first.setVisibility(View.VISIBLE);
            divier_1.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(tv_second.getText().toString())) {
            tv_second.setVisibility(View.GONE);
            divier_2.setVisibility(View.GONE);
        } else {
            tv_second.setVisibility(View.VISIBLE);
            divier_2.setVisibility(View.VISIBLE);
        }
        // The base show runs only after row visibility is settled, so the dialog never appears
        // with stale rows.
        super.show();
    }
}
