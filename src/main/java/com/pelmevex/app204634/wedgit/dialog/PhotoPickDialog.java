/*
 * Shows a full-width bottom sheet for choosing a photo source, with a take-picture row, a gallery
 * entry and a cancel entry. Callers get the take-picture and gallery views through the getters and
 * attach actions to them; cancel dismisses on its own. showWithFirstHint chooses which of three
 * text views are visible and then shows the dialog. It relies on initViews, run in the
 * constructor, having bound those views.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

/**
 * 拍照弹窗
 */
public class PhotoPickDialog extends Dialog {

    public final LinearLayout contentView;
    public LinearLayout takePictureBtn;
    public TextView openGalleryBtn;
    public TextView cancelBtn;
    public TextView tvFirst, tvFirstHint, tvFirstPhoto;
    public final Context context;

    public PhotoPickDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_add_photo, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    public View getOpenGalleryBtn() {
        return openGalleryBtn;
    }

    public View getTakePictureBtn() {
        return takePictureBtn;
    }

    public TextView getCancelBtn() {
        return cancelBtn;
    }

    public final void initViews() {
        // These three are looked up through Dialog.findViewById, which searches the window content
        // set in the constructor; the rest are looked up on contentView. Both searches reach the
        // same inflated tree.
        tvFirst = findViewById(R.id.tv_first);
        tvFirstHint = findViewById(R.id.tv_first_hint);
        tvFirstPhoto = findViewById(R.id.tv_first_photo);
        takePictureBtn = (LinearLayout) contentView.findViewById(R.id.btn_take_picture);
        openGalleryBtn = (TextView) contentView.findViewById(R.id.btn_open_photo_gallery);
        cancelBtn = (TextView) contentView.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replacing the field does not move the dismiss listener attached in initViews, which stays on
     * the view that was inflated.
     */
    public void setCancelBtn(TextView cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    /**
     * Every visibility is set on each call, so a dialog reused for both cases keeps nothing
     * visible from the previous call.
     */
    public void showWithFirstHint(boolean isMine) {
        if (isMine) {
            tvFirst.setVisibility(View.VISIBLE);
            tvFirstHint.setVisibility(View.VISIBLE);
            tvFirstPhoto.setVisibility(View.GONE);
        } else {
            tvFirstPhoto.setVisibility(View.VISIBLE);
            tvFirst.setVisibility(View.GONE);
            tvFirstHint.setVisibility(View.GONE);
        }
        super.show();
    }
}
