package com.cyrofen.base.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.retrofit.StringCallback;
import com.pelmevex.app204634.util.UpdateFileUtil;

import java.io.File;

import app.download.DownloadListener;
import app.download.DownloadManager;

/**
 * Downloads a file into a folder under the last segment of its address (the fileType's suffix when
 * the address has none: 1 image, 2 apk) and reports the saved path.
 */
public class DownloadUtil {

    /**
     * Clearing the app cache drops the downloaded update packages.
     */
    public static void clearCache(Context context) {
        UpdateFileUtil.INSTANCE.deleteDownloadedFiles();
    }

    public static void downloadFile(final Context context, final boolean toastOnFail, final String url, int fileType,
                                    String dir, final StringCallback<String> callback) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        if (!name.contains(".")) {
            name = name + (fileType == 2 ? ".apk" : ".jpg");
        }
        final String path = dir + (dir.endsWith(File.separator) ? "" : File.separator) + name;
        DownloadManager.INSTANCE.download(url, path, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String savedPath) {
                callback.onSuc(savedPath);
            }

            @Override
            public void onFailure(String reason) {
                if (toastOnFail) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
                callback.onFail(null, new Exception(reason), -1);
            }
        });
    }
}
