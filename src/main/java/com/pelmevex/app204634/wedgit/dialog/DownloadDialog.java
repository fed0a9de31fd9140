/*
 * Presents an update prompt whose single action button either starts an update or installs a
 * downloaded package, depending on which label showUpdate or showInstall last wrote onto it.
 * showUpdate stores a URL and showInstall stores a file path, and onClick reads the button text
 * back to choose the branch. A URL that UpdateFileUtil treats as an APK goes to the listener's
 * onFileReady, while any other URL is opened in an external viewing activity. After the action
 * button is handled, the listener's onActionFinished runs whichever branch was taken.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.UpdateFileUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ApkInstaller;
import com.miterix.utilslibrary.DensityUtil;

import java.io.File;

public class DownloadDialog extends Dialog implements View.OnClickListener {

    /**
     * The label also acts as a state flag: onClick compares the button text against this and
     * INSTALL_LABEL, so changing either string changes which text triggers which branch.
     */
    public static final String UPDATE_LABEL = "下载更新";
    public static final String INSTALL_LABEL = "去安装";
    public Context context;
    public Button actionButton;
    public ImageView closeButton;
    public TextView contentView;
    public ImageView topImage;
    /**
     * Starts empty, so the update branch does nothing until showUpdate supplies a URL.
     */
    public String downloadUrl = "";
    public String apkPath;

    public DownloadDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is fixed at 310 dp converted to pixels, and height follows the content.
        window.setLayout(DensityUtil.dip2px(this.context, 310f), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(view);
    }

    /**
     * Hides the close icon and sets the hint, falling back to R.string.low_version_hint when the
     * hint is null or empty; it does not call show, so the caller must.
     */
    public void showLowVersionHint(String hint) {
        closeButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(hint)) {
            contentView.setText(hint);
        } else {
            contentView.setText(context.getString(R.string.low_version_hint));
        }
        setCanceledOnTouchOutside(false);
    }

    public final void initViews(View view) {
        actionButton = view.findViewById(R.id.btn_open);
        closeButton = view.findViewById(R.id.iv_close);
        contentView = view.findViewById(R.id.tv_content);
        topImage = view.findViewById(R.id.iv_top);
        // Tints the top image with the main colour from ConfigHelper.
        topImage.setColorFilter(ConfigHelper.getColorMainInt(context));
        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A null or empty text leaves the current label; a text matching neither constant makes the
     * action button skip both branches in onClick and only call onActionFinished.
     */
    public void setActionText(String text) {
        if (!TextUtils.isEmpty(text)) {
            actionButton.setText(text);
        }
    }

    public DownloadListener2 listener;

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * An empty hint keeps whatever text the content view already shows.
     */
    public void showUpdate(String hint, String downloadUrl) {
        this.downloadUrl = downloadUrl;
        if (!TextUtils.isEmpty(hint)) {
            contentView.setText(hint);
        }
        actionButton.setText(UPDATE_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }


    public void showInstall(String hint, String apkPath) {
        this.apkPath = apkPath;
        if (!TextUtils.isEmpty(hint)) {
            contentView.setText(hint);
        }
        actionButton.setText(INSTALL_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // The branch is chosen by the visible label, not by which show method ran last.
                if (actionButton.getText().toString().equals(INSTALL_LABEL)) {
                    //安装apk
                    try {
                        // apkPath must already have been set by showInstall; any exception from
                        // the install is only printed.
                        ApkInstaller.installApk(context, new File(apkPath));
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                } else if (actionButton.getText().toString().equals(UPDATE_LABEL)) {
                    //下载apk
                    try {
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            // Only an APK link goes to onFileReady for in-app handling; other
                            // links go to an external activity.
                            if (UpdateFileUtil.INSTANCE.isApkUrl(downloadUrl)) {
                                if (listener != null) listener.onFileReady();
                            } else {
                                Uri uri = Uri.parse("" + downloadUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // The activity starts only when some app resolves ACTION_VIEW for
                                // the URI, so a link with no handler is ignored instead of
                                // throwing.
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after either branch, including when the URL was empty or an exception was
                // caught.
                if (listener != null) {
                    listener.onActionFinished();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * onFileReady fires for an APK URL, and onActionFinished fires after every click on the action
     * button.
     */
    public interface DownloadListener2 {
        void onActionFinished();

        void onFileReady();
    }
}
