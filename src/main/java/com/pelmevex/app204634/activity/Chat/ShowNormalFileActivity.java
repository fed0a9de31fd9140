/*
 * Downloads a chat message's file attachment and then opens it. init reads the
 * EMNormalFileMessageBody passed under msgbody and asks the Hyphenate chat manager to download its
 * remote URL to its local path. A share-secret entry goes into the header map when the body has a
 * secret. Each callback posts its UI work through runOnUiThread. Progress updates the bar, success
 * opens the local file and closes the screen, and an error deletes any partial file, shows a toast
 * with the message and closes.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in init through the generated binding class.
     */
    @BindView(R.id.ll_showfile)
    View ll_showfile;
    /**
     * The download destination; the error path deletes it so a partial file is not left behind.
     */
    private File file;
    private ProgressBar progressBar;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_file);
        setSlideBack();
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        Intent intent = getIntent();
        // The caller must supply this extra; without it messageBody is null and the next line
        // throws.
        EMNormalFileMessageBody messageBody = intent.getParcelableExtra("msgbody");
        file = new File(messageBody.getLocalUrl());
        Map<String, String> maps = new HashMap<String, String>();
        // The secret is added only when non-empty, so the map can be empty and is then passed as
        // is.
        if (!TextUtils.isEmpty(messageBody.getSecret())) {
            maps.put("share-secret", messageBody.getSecret());
        }
        EMClient.getInstance().chatManager().downloadFile(messageBody.getRemoteUrl(), messageBody.getLocalUrl(), maps, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.openFile(file, ShowNormalFileActivity.this);
                        // The screen closes right after the file is handed to the viewer.
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onError(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only an existing regular file is deleted; a missing path or a directory
                        // is left alone.
                        if (file != null && file.exists() && file.isFile()) {
                            file.delete();
                        }

                        // The callback's message is appended straight after the localized failure
                        // text.
                        String st4 = getResources().getString(R.string.Failed_to_download_file);
                        Toast.makeText(ShowNormalFileActivity.this, st4 + message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {

    }
}
