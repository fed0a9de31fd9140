/*
 * Drives a photo grid over a list it shares with its owner and removes entries from that list
 * directly. An entry whose url equals the ADD marker shows the add-image tile, with no delete or
 * video icon. Every other entry shows its local file if it has one, or else its remote url, and
 * gets a delete button. getPhotos gives the owner a separate copy without the ADD entry.
 */
package com.pelmevex.app204634.activity.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.OptionEvent;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating photo strip of the profile editor: square tiles (a quarter of the given width), the
 * "ADD" tile first. Deleting a photo removes it and posts OptionEvent type 11 (server id as text,
 * local file as path), which the editor turns into the deleted ids.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder> {

    private static final String CONST_ADD = "ADD";
    private final int layoutId;
    private final int itemSize;
    /**
     * Held by reference, not copied, so a removal here also changes the owner's list.
     */
    private final List<PhotoInfoEntity> photos;

    public PhotosAdapter(int layoutId, int width, List<PhotoInfoEntity> photos, Handler handler) {
        this.layoutId = layoutId;
        // Integer division: a width of 1080 gives 270-pixel tiles, and any remainder under 4 is
        // dropped.
        this.itemSize = width / 4;
        this.photos = photos;
    }

    /**
     * The photos without the "ADD" tile.
     */
    public List<PhotoInfoEntity> getPhotos() {
        // A new list on each call, so changes to it do not affect the grid.
        List<PhotoInfoEntity> result = new ArrayList<>();
        for (PhotoInfoEntity photo : photos) {
            if (!CONST_ADD.equals(photo.getUrl())) {
                result.add(photo);
            }
        }
        return result;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Overrides the size from the layout file, so every tile is square whatever the layout
        // declares.
        params.width = itemSize;
        params.height = itemSize;
        view.setLayoutParams(params);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        if (CONST_ADD.equals(photo.getUrl())) {
            QfImage.INSTANCE.loadImage(holder.ivPhoto, R.mipmap.icon_company_add_image);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
            return;
        }
        // A local path, when set, wins over the remote url.
        String url = StringUtils.isEmpty(photo.getLoaclUrl()) ? photo.getUrl() : photo.getLoaclUrl();
        if (!StringUtils.isEmpty(url) && url.startsWith("/")) {
            url = "file://" + url;
        }
        QfImage.INSTANCE.loadImage(holder.ivPhoto, url);
        // A tile counts as a video when it has a video url or its local file ends in .mp4.
        boolean isVideo = !StringUtils.isEmpty(photo.getVideo_url())
                || (!StringUtils.isEmpty(photo.getLoaclUrl()) && photo.getLoaclUrl().endsWith(".mp4"));
        holder.ivVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind, because earlier
                // removals shift later tiles. A detached holder gives -1, and that or any
                // out-of-range index is ignored.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= photos.size()) {
                    return;
                }
                PhotoInfoEntity removed = photos.remove(index);
                notifyItemRemoved(index);
                OptionEvent event = new OptionEvent();
                event.setType(11);
                // Concatenating with an empty string turns the id into text whatever its type.
                event.setContent("" + removed.getId());
                event.setUrl(removed.getLoaclUrl());
                MyApplication.getBus().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivVideo;
        ImageView ivDelete;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivVideo = itemView.findViewById(R.id.iv_video);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
