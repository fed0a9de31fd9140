/*
 * Shows a bottom-anchored dialog with two publish choices and a cancel row. It is built the same
 * way as BottomOptionDialog: inflate and find views, make it full width at the bottom with a
 * dimmed background, and make cancel dismiss. The first choice is a LinearLayout holding a title
 * label, a hint label and a photo label. showPublishOptions decides which of these labels are
 * visible, then shows the dialog.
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

public class BottomPublishDialog extends Dialog {
    public Context context;
    public TextView firstText;
    public TextView firstHintText;
    public TextView firstPhotoText;
    public LinearLayout firstLayout;
    public TextView secondText;
    public TextView cancelText;
    public View firstDivider;
    public View secondDivider;


    public BottomPublishDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public final void initViews() {
        setContentView(R.layout.bottom_publish_dialog);
        firstText = findViewById(R.id.tv_first);
        firstLayout = findViewById(R.id.ll_first);
        firstHintText = findViewById(R.id.tv_first_hint);
        firstPhotoText = findViewById(R.id.tv_first_photo);
        secondText = findViewById(R.id.tv_second);
        cancelText = findViewById(R.id.tv_cancel);
        firstDivider = findViewById(R.id.divier_1);
        secondDivider = findViewById(R.id.divider_2);
        // Cancel only dismisses. The two choices get their behaviour from setButtonListeners.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public final void initWindow() {
        // Full screen width, height wraps content, placed at the bottom, with the background
        // dimmed.
        getWindow().setLayout(DensityUtil.getScreenWidth(this.getContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public BottomPublishDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
        initWindow();
    }


    public void setButtonListeners(View.OnClickListener firstClickListener, View.OnClickListener secondClickListener) {
        // The first listener goes on the whole first-row layout rather than a label, so a tap
        // anywhere in that row, on any visible label, triggers it.
        firstLayout.setOnClickListener(firstClickListener);
        secondText.setOnClickListener(secondClickListener);
    }

    /**
     * When true, the title and hint labels are visible and the photo label is gone. When false,
     * only the photo label is visible. The second row and the dividers are left as they are.
     */
    public void showPublishOptions(boolean isDongTai) {
        if (isDongTai) {
            firstText.setVisibility(View.VISIBLE);
            firstHintText.setVisibility(View.VISIBLE);
            firstPhotoText.setVisibility(View.GONE);
        } else {
            firstPhotoText.setVisibility(View.VISIBLE);
            firstText.setVisibility(View.GONE);
            firstHintText.setVisibility(View.GONE);
        }
        // Calls super.show directly, since this class does not override show.
        super.show();
    }
}
