/*
 * Shows one entry's attachments as center-cropped thumbnails and opens a photo viewer on tap. Each
 * bind loads the URL through QfImage and shows a GIF overlay icon for GIF URLs. It also sets a
 * click listener that converts the whole attachment list into AttachesEntity items and starts
 * PhotoSeeAndSaveActivity with the tapped index.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class RenZhengImageAdapter extends RecyclerView.Adapter<RenZhengImageAdapter.MyViewHolder> {
    private Context mContext;
    private List<CommonAttachEntity> mListBean;

    /**
     * A null list is swapped for an empty one, so getItemCount returns 0 and the grid stays empty.
     */
    public RenZhengImageAdapter(Context mContext, List<CommonAttachEntity> mListBean) {
        this.mContext = mContext;
        this.mListBean = mListBean;
        if (this.mListBean == null) {
            this.mListBean = new ArrayList<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_image_detail, parent, false);
        MyViewHolder MyViewHolder = new MyViewHolder(mItemView);
        return MyViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CommonAttachEntity renzhengAttachEntity = mListBean.get(position);
        // While the image loads, or if loading fails, the view shows the flat color resource
        // instead of a picture.
        QfImage.INSTANCE.loadImage(holder.sdv_image, renzhengAttachEntity.getUrl(),
                ImageOptions.Companion.option()
                        .centerCrop()
                        .placeholder(R.color.color_f2f2f2)
                        .errorImage(R.color.color_f2f2f2)
                        .build());
        // The GIF marker needs a non-empty URL that PLUrlFormat reports as a GIF. Otherwise it is
        // set to GONE, so a recycled view does not keep a marker from an earlier item.
        if (!StringUtils.isEmpty(renzhengAttachEntity.getUrl()) && PLUrlFormat.isGifUrl(renzhengAttachEntity.getUrl())) {
            holder.iv_gif.setVisibility(View.VISIBLE);
        } else {
            holder.iv_gif.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                // Every attachment is converted, not only the tapped one, and the "position" extra
                // tells the viewer which index was tapped.
                List<AttachesEntity> photoList = new ArrayList<>();
                for (int i = 0; i < mListBean.size(); i++) {
                    CommonAttachEntity commentAttachEntity = mListBean.get(i);
                    AttachesEntity attachesEntity = new AttachesEntity();
                    attachesEntity.setUrl(commentAttachEntity.getUrl());
                    // big_url prefers origin_url and falls back to url when origin_url is empty.
                    // For example, an attachment with only a url gets that same address in both
                    // fields.
                    if (StringUtils.isEmpty(commentAttachEntity.getOrigin_url())) {
                        attachesEntity.setBig_url(commentAttachEntity.getUrl());
                    } else {
                        attachesEntity.setBig_url(commentAttachEntity.getOrigin_url());
                    }
                    attachesEntity.setWidth(commentAttachEntity.getWidth());
                    attachesEntity.setHeight(commentAttachEntity.getHeight());
                    photoList.add(attachesEntity);
                }
                // The extras use the keys "photo_list" and "position", which the viewer activity
                // must read under the same names.
                intent.putExtra("photo_list", (Serializable) photoList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv_image;
        ImageView iv_gif;

        public MyViewHolder(View itemView) {
            super(itemView);
            sdv_image = (ImageView) itemView.findViewById(R.id.sdv_image);
            iv_gif = (ImageView) itemView.findViewById(R.id.iv_gif);
        }
    }
}
