/*
 * A progress dialog that can't be closed by a touch outside it, whose saveImage copies a local
 * file into the shared image collection through the content resolver. It shows itself first and
 * dismisses after either the success toast or the failure toast. The copy runs on the calling
 * thread inside that one call.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows "saving" while a picture file is copied into the phone's gallery.
 */
public class ProgressLoader extends ProgressDialog {

    public ProgressLoader(Context context) {
        super(context);
        setMessage("保存中...");
        setCanceledOnTouchOutside(false);
    }

    /**
     * The copy gets a new name from the current time; url only tells the picture apart in logs.
     */
    public void saveImage(File file, String url) {
        show();
        ContentResolver resolver = getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Try-with-resources closes both streams before the success toast, so the toast only
            // appears once every byte has been written and flushed by close.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                // Copies in 8 KB chunks until read returns -1; write uses only the count read, so
                // a 3-byte file writes exactly 3 bytes in one pass.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            Toast.makeText(getContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
        // Reached after either toast, so the dialog closes on both paths.
        dismiss();
    }
}
