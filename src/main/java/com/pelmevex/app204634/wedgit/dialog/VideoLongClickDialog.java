/*
 * Shows a bottom-anchored, screen-wide dialog that offers to save a video file to the album, or to
 * cancel. The buttons do nothing until setVideoPath is called, because that is where their click
 * listeners are attached. Saving passes the file's path to VideoUtils.saveLocalPathToAlbum. Both
 * the success and the failure callback show a toast, then dismiss the progress dialog and this
 * dialog.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;

/**
 * 视频长按保存
 */
public class VideoLongClickDialog extends Dialog {
    private Context mContext;
    private TextView tvSave, tvCancel;
    private ProgressDialog progressDialog;

    public VideoLongClickDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public VideoLongClickDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // One progress dialog is made per instance with a fixed message and reused by the save
        // callbacks.
        progressDialog = BaseProgressDialogFactory.getProgressDialog(context);
        progressDialog.setMessage("保存中...");
        setContentView(R.layout.long_click_dialog);
        tvSave = findViewById(R.id.tv_save);
        tvCancel = findViewById(R.id.tv_cancel);
        // Unlike the payment dialog, this one closes on an outside tap or the back key.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tvSave.setText("保存视频");
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private String mVideoPath;

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
        // Each call replaces both listeners, so the path given by the latest call is the one that
        // gets saved.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mVideoPath is read when the button is clicked, not when the listener is set; a
                // null path makes new File throw NullPointerException.
                saveVideo(mContext, new File(mVideoPath));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }

    private void saveVideo(Context context, File file) {
        VideoUtils.saveLocalPathToAlbum(context, file.getPath(), new VideoUtils.SaveVideoListener() {
            @Override
            public void onSuccess() {
                // Success shows a long toast and failure a short one; both paths close the
                // progress dialog and this dialog.
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                dismiss();
            }

            @Override
            public void onFail() {
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dismiss();
            }
        });
    }
}
