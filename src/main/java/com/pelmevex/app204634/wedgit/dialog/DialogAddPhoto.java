/*
 * Bottom sheet for adding a picture, spanning the screen width and sliding in with the AnimBottom
 * style. The constructor inflates the layout and binds the views. Only cancel gets a listener, so
 * callers attach the take-picture and gallery actions through the getters. show(boolean) picks
 * which header texts are visible before showing.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * 底部弹出的添加图片选择框
 */
public class DialogAddPhoto extends Dialog {
    private final LinearLayout mContentView;
    private final Context mContext;
    private LinearLayout btn_take_picture;
    private TextView btn_open_photo_gallery;
    private TextView mCancel;
    private TextView tv_first;
    private TextView tv_first_hint;
    private TextView tv_first_photo;

    public DialogAddPhoto(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        mContentView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_add_photo, null);
        setContentView(mContentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // Width equals the full screen width from DeviceUtils; height wraps the content.
        window.setLayout(DeviceUtils.screenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();

    }

    private void initView() {
        // These three are looked up through the dialog rather than mContentView; both ways work
        // because setContentView has already run.
        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_first_hint = (TextView) findViewById(R.id.tv_first_hint);
        tv_first_photo = (TextView) findViewById(R.id.tv_first_photo);
        btn_take_picture = (LinearLayout) mContentView.findViewById(R.id.btn_take_picture);
        btn_open_photo_gallery = (TextView) mContentView.findViewById(R.id.btn_open_photo_gallery);
        mCancel = (TextView) mContentView.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the gallery TextView typed as View, so a click listener can be attached.
     */
    public View getBtnOpenPhoneGallery() {
        return btn_open_photo_gallery;
    }

    public View getBtnTakePicture() {
        return btn_take_picture;
    }

    public TextView getmCancel() {
        return mCancel;
    }

    public void setmCancel(TextView mCancel) {
        this.mCancel = mCancel;
    }

    /**
     * true shows tv_first and tv_first_hint and hides tv_first_photo; false does the reverse. A
     * plain show() skips this and keeps whatever visibility the last call or the layout left.
     */
    public void show(boolean delete) {
        if (delete) {
            tv_first.setVisibility(View.VISIBLE);
            tv_first_hint.setVisibility(View.VISIBLE);
            tv_first_photo.setVisibility(View.GONE);
        } else {
            tv_first_photo.setVisibility(View.VISIBLE);
            tv_first.setVisibility(View.GONE);
            tv_first_hint.setVisibility(View.GONE);
        }
        super.show();
    }
}
