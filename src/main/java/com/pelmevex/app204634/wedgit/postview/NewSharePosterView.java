/*
 * Draws a share poster entirely in code: a 720 px wide white bitmap with wrapped text and, when
 * the share link can be turned into one, a centred QR code below the text. setData must run before
 * show, because show reads the stored detail, share entity and hide flag. The bitmap is saved as a
 * JPEG in the cache directory, and the crop-share dialog opens only when saving returns a path.
 */
package com.pelmevex.app204634.wedgit.postview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.cyrofen.base.util.BitmapSaver;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.QrCodeUtil;
import com.pelmevex.app204634.wedgit.cropscreenshare.CropScreenShareDialog;

import java.io.File;

/**
 * 动态分享海报：作者、内容（后台设置隐藏时不画）、分享链接的二维码，画成图片后交给截图分享弹窗
 */
public class NewSharePosterView {

    private static final int WIDTH = 720;
    private static final int PADDING = 48;
    private static final int QR_SIZE = 240;

    private PaiNewDetailEntity data;
    private ShareEntity shareEntity;
    private boolean hideContent;

    public void setData(PaiNewDetailEntity data, ShareEntity shareEntity, boolean hideContent) {
        this.data = data;
        this.shareEntity = shareEntity;
        this.hideContent = hideContent;
    }

    public void show(BaseActivity activity) {
        // Without a share entity there is no title, fallback text or link, so nothing is drawn.
        if (activity == null || shareEntity == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (data != null && data.getAuthor() != null && !TextUtils.isEmpty(data.getAuthor().getUsername())) {
            // When present, the username followed by a blank line heads the text.
            text.append(data.getAuthor().getUsername()).append("\n\n");
        }
        if (!hideContent) {
            // Content comes from the detail when it is non-empty and otherwise from the share
            // entity; in the hidden case only the share title is used.
            text.append(data != null && !TextUtils.isEmpty(data.getContent()) ? data.getContent() : shareEntity.getContent());
        } else {
            text.append(shareEntity.getTitle());
        }
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32);
        // Text wraps to 720 - 2*48 = 624 px with 1.2 line spacing, and the resulting height
        // decides the bitmap height.
        StaticLayout layout = new StaticLayout(text.toString(), textPaint, WIDTH - PADDING * 2, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        Bitmap qr = null;
        if (!TextUtils.isEmpty(shareEntity.getLink())) {
            try {
                // A QR failure is only logged: qr stays null and the poster is built without the
                // code.
                qr = QrCodeUtil.INSTANCE.createQrBitmap(shareEntity.getLink(), QR_SIZE, QR_SIZE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Top pad, text, pad, then the QR plus a bottom pad only when it exists. For example, 400
        // px of text with a QR gives 48+400+48+240+48 = 784 px; without it the height is 496 px.
        int height = PADDING + layout.getHeight() + PADDING + (qr != null ? QR_SIZE + PADDING : 0);
        Bitmap poster = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
        canvas.restore();
        if (qr != null) {
            // x = (720-240)/2 = 240 centres the code, and y = 2*48 + text height places it one pad
            // below the text.
            canvas.drawBitmap(qr, (WIDTH - QR_SIZE) / 2f, PADDING * 2 + layout.getHeight(), null);
            // The QR bitmap can be recycled because its pixels are already drawn into the poster.
            qr.recycle();
        }
        // The timestamp in the name gives each poster its own cache file.
        File file = new File(activity.getCacheDir(), "share_poster_" + System.currentTimeMillis() + ".jpg");
        String path = BitmapSaver.saveBitmap(poster, file, 90, true);
        if (!TextUtils.isEmpty(path)) {
            new CropScreenShareDialog().showDialog(activity, path, shareEntity);
        }
    }
}
