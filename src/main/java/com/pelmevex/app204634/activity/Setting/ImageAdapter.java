/*
 * Binds each image URL to a row that loads the image and opens a full-screen preview when tapped.
 * It keeps the activity so ImageClickListener can read its imageUrls, and exposes the adapter's
 * context for starting the preview.
 */
package com.pelmevex.app204634.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import com.quadalio.qfimage.QfImage;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {
    /**
     * Package-visible so ImageClickListener can reach activity.imageUrls.
     */
    final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    // 供 ImageClickListener 获取上下文
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, final String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        QfImage.INSTANCE.loadImage(imageView, item);
        // A new listener is made on every bind, carrying that row's URL.
        imageView.setOnClickListener(new ImageClickListener(this,item));
    }
}
