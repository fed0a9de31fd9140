/*
 * Shows a row of photos, each loaded by QfImage from its entity's URL, and reports the tapped
 * position to the listener given to setOnItemClickListener. The list passed to the constructor is
 * kept as the same reference, so the item count follows that list. A tap made before any listener
 * is set does nothing.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * 资料页横向的交友照片条，点击时把位置交给监听者（查看大图）
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<PhotoInfoEntity> photos;
    private OnItemClickListener onItemClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        QfImage.INSTANCE.loadImage(holder.ivPhoto, photos.get(position).getUrl());
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once from iv_horizontal_photo when the holder is created, so binding does no
         * view lookup.
         */
        ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_horizontal_photo);
        }
    }
}
