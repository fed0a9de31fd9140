/*
 * Feeds the company header's horizontal album, one CommonAttachEntity per cell. Each cell loads
 * the attachment's url into a drawee view at a fixed 300 by 400 size. A GIF badge is shown over
 * the cell only when the url is present and recognised as a GIF.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.GifUtils;

import java.util.List;

/**
 * Desction:头部相册
 */
public class HeaderAlbumAdapter extends BaseQuickAdapter<CommonAttachEntity> {

    public HeaderAlbumAdapter(int layoutResId, List<CommonAttachEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonAttachEntity item) {
        //相册
        SimpleDraweeView sdv_photo = (SimpleDraweeView) helper.getView(R.id.sdv_photo);
        ImageView iv_gif = (ImageView) helper.getView(R.id.iv_gif);
        // Loads the thumbnail at 300 by 400 whatever the attachment's own width and height are.
        ImageLoader.loadResize(sdv_photo, item.getUrl(), 300,400);
        // An empty url is checked first, so GifUtils is never asked about it and the badge stays
        // hidden.
        if (StringUtils.isEmpty(item.getUrl()) || !GifUtils.isGif(item.getUrl())) {
            iv_gif.setVisibility(View.GONE);
        } else {
            iv_gif.setVisibility(View.VISIBLE);
        }
    }
}
