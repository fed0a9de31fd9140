/*
 * Shows a full-screen dialog that downloads the video at a given URL, shows a percentage in a
 * TextView, then saves the downloaded file to the device album and closes. show stores the URL and
 * adds the fragment. initData passes that URL to VideoDownloader, so the URL has to be set before
 * the base class runs initData. The download callbacks update the view and show toasts by posting
 * runnables to the top activity's UI thread. A download failure or save failure shows a "save
 * failed" toast and dismisses the dialog.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseDialogFragment;
import com.pelmevex.app204634.base.VideoDownload.DownloadCallback;
import com.pelmevex.app204634.base.VideoDownload.VideoDownloader;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import okhttp3.Call;

public class DownVideoDialog extends BaseDialogFragment {
    /**
     * Set only by show and read by initData and the start log; stays null if the dialog is shown
     * another way.
     */
    private String videoUrl;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_download_video;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Initial text shown before any download callback has reported progress.
        tv_progress.setText("保存中…");
        // Every callback that touches views posts its work through the top activity's
        // runOnUiThread. When no activity is on top, that view update or toast is skipped.
        VideoDownloader.getInstance().loadVideo(videoUrl, new DownloadCallback() {
            @Override
            protected void onStartDownload(Call call) {
                LogUtils.i("onDownloadProgress", "videoUrl=" + videoUrl);
                if (ApplicationUtils.getTopActivity() != null) {
                    ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the bound field has not been set yet, the view is looked up again
                            // in viewRoot, which comes from the base class.
                            if (tv_progress == null) {
                                tv_progress=viewRoot.findViewById(R.id.tv_progress);
                            }
                            if (tv_progress!=null){
                                tv_progress.setText("保存中…" + "\n" + 0 + "%");
                            }
                        }
                    });
                }
            }

            // A finished download does not close the dialog by itself. The 100% text and dismiss
            // come only from the save listener once VideoUtils has written the file into the
            // album.
            @Override
            protected void onDownloadSuccess(String path) {
                VideoUtils.saveLocalPathToAlbum(ApplicationUtils.getTopActivity(), path, new VideoUtils.SaveVideoListener() {
                    @Override
                    public void onSuccess() {
                        if (ApplicationUtils.getTopActivity() != null) {
                            ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv_progress!=null){
                                        tv_progress.setText("保存中…" + "\n" + 100 + "%");
                                    }
                                    Toast.makeText(ApplicationUtils.getApp(),"保存成功",Toast.LENGTH_SHORT).show();
                                    // Dismiss is inside the posted runnable, so after a successful
                                    // save the dialog closes only when a top activity exists.
                                    dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        if (ApplicationUtils.getTopActivity() != null) {
                            ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ApplicationUtils.getApp(),"保存失败",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Unlike the success path, dismiss is called outside the runnable, so the
                        // dialog closes even when there is no top activity.
                        dismiss();
                    }
                });

            }

            @Override
            protected void onDownloadFailure(String message) {
                if (ApplicationUtils.getTopActivity() != null) {
                    ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ApplicationUtils.getApp(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Closes the dialog whether or not the failure toast could be posted.
                dismiss();
            }

            @Override
            protected void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                // Float division keeps the fraction: 512 of 2048 bytes logs 25.0. A zero
                // contentLength gives NaN or Infinity instead of throwing.
                Log.i("onDownloadProgress", "bytesRead=" + bytesRead + ",contentLength=" + contentLength + ",progress=" + bytesRead * 100.0f / contentLength);
                if (ApplicationUtils.getTopActivity() != null) {
                    ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_progress!=null){
                                // The int cast truncates, so 1023 of 2048 bytes (49.95) shows 49%.
                                tv_progress.setText("保存中…" + "\n" + (int)(bytesRead * 100.0f / contentLength) + "%");

                            }
                        }
                    });
                }
            }

            // Cancelling leaves the dialog open with its current text.
            @Override
            protected void onCancel() {

            }
        });
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        try {
            // The window can be missing before the dialog is attached, so setup is skipped rather
            // than dereferencing null.
            if (dialog != null && dialog.getWindow() != null) {
                // MATCH_PARENT for both width and height, centred.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                // Clearing both flags stops the activity behind the dialog from being dimmed or
                // blurred.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
                // Outside touches cannot close the dialog, so it stays up until a callback
                // dismisses it.
                dialog.setCanceledOnTouchOutside(false);
            }

        } catch (Exception e) {
            // Any exception from window setup is printed and swallowed, and the dialog still shows
            // with default attributes.
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String videoUrl) {
        // The URL is stored before the transaction so it is already set once the fragment's views
        // are created.
        this.videoUrl = videoUrl;
        FragmentTransaction ft = manager.beginTransaction();
        // The isAdded guard keeps a second show call from adding the same fragment twice. The tag
        // is the simple class name.
        if (!isAdded()) {
            ft.add(this, this.getClass().getSimpleName());
        }
        // Commits even after the host has saved its state, at the cost of the transaction being
        // lost if that state is restored.
        ft.commitAllowingStateLoss();
    }
}
