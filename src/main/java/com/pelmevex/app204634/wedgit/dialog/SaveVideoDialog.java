/*
 * Offers a bottom sheet with save and cancel actions for a video file. setVideoPath stores the
 * path and wires both buttons, so the buttons have no handlers until it is called. Save passes the
 * path to VideoUtils.saveLocalPathToAlbum. On success or failure, a toast is shown, the progress
 * dialog is dismissed and this dialog closes.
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

import androidx.annotation.NonNull;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;

/**
 * 长按弹出的保存视频dialog
 */
public class SaveVideoDialog extends Dialog {
    /**
     * Created in the constructor with a saving message, and both save callbacks dismiss it.
     */
    public ProgressDialog progressDialog;
    public Context context;
    public String videoPath;
    public TextView saveButton;
    public TextView cancelButton;

    public SaveVideoDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public SaveVideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        progressDialog = ProgressDialogFactory.create(context);
        progressDialog.setMessage("保存中...");
        setContentView(R.layout.long_click_dialog);
        saveButton = findViewById(R.id.tv_save);
        cancelButton = findViewById(R.id.tv_cancel);
        // Touches outside and back presses both close it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        saveButton.setText("保存视频");
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * The context argument goes to VideoUtils, while the toasts use the field context. Both
     * callbacks end the same way: toast, close the progress dialog, close this dialog. The success
     * toast uses the long duration.
     */
    public final void saveToGallery(final Context context, File outputFile) {
        VideoUtils.saveLocalPathToAlbum(context, outputFile.getPath(), new VideoUtils.SaveVideoListener() {
            @Override
            public void onFail() {
                Toast.makeText(SaveVideoDialog.this.context, "保存失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dismiss();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(SaveVideoDialog.this.context, "保存成功", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                dismiss();
            }
        });
    }

    /**
     * Each call rewires both buttons, and the save click reads videoPath at click time, so the
     * latest path is used.
     */
    public void setVideoPath(String path) {
        this.videoPath = path;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToGallery(context, new File(videoPath));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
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
}
