/*
 * Binds a list of image attachments to cells inflated from a layout chosen by the caller, and
 * implements the touch-helper callback so cells can be dragged into a new order or swiped away.
 * Each cell loads its image at 340x230, shows a GIF badge for GIF URLs, and shows a delete button
 * while showDelete is set. A long press asks touchListener to start a drag, and a tap opens
 * PhotoSeeAndSaveActivity with every item converted to AttachesEntity. Moves and deletions change
 * items in place and call moveListener or deleteListener, so those listeners must be set before
 * the user drags or deletes.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.helper.MyItemTouchCallback;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanyAlbumAdapter extends RecyclerView.Adapter<CompanyAlbumAdapter.MyViewHolder> implements MyItemTouchCallback.ItemActionListener {

    /**
     * Owned by the adapter: setItems copies into it, and getItems hands out this live list, so a
     * caller's edits change what the adapter shows.
     */
    public List<CommonAttachEntity> items;
    public Context context;
    public int itemLayoutId;
    public OnStartDragListener touchListener;
    public OnMoveListener moveListener;
    public OnDeleteListener deleteListener;
    /**
     * Changed through setShowDelete, which rebinds every cell so the delete buttons appear or hide
     * together.
     */
    public boolean showDelete;

    public CompanyAlbumAdapter(Context context, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.items = new ArrayList<>();
    }


    @Override
    public CompanyAlbumAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        CompanyAlbumAdapter.MyViewHolder holder = new CompanyAlbumAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CompanyAlbumAdapter.MyViewHolder holder, final int position) {
        final CommonAttachEntity data = items.get(position);
        QfImage.loadImage(holder.photoView, data.getUrl(), new ImageOptions.Builder().override(340, 230).build());

        if (!StringUtils.isEmpty(data.getUrl()) && GifUtils.isGif(data.getUrl())) {
            holder.gifIcon.setVisibility(View.VISIBLE);
        } else {
            holder.gifIcon.setVisibility(View.GONE);
        }

        if (showDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed after the drag has been asked
                // for.
                touchListener.onStartDrag(holder);
                return false;
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time; the range-change calls after a move
                // or removal rebind the affected cells so this stays in step with items.
                removeItem(position);
                deleteListener.onDelete();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                ArrayList<AttachesEntity> photos = new ArrayList<>();
                for (int i = 0; i < getItems().size(); i++) {
                    CommonAttachEntity albumsBean = getItems().get(i);
                    AttachesEntity photoBean = new AttachesEntity();
                    photoBean.setUrl(albumsBean.getUrl());
                    // When a photo has no origin URL, the viewer's large image falls back to the
                    // thumbnail URL.
                    if (StringUtils.isEmpty(albumsBean.getOrigin_url())){
                        photoBean.setBig_url(albumsBean.getUrl());
                    }else {
                        photoBean.setBig_url(albumsBean.getOrigin_url());
                    }
                    photoBean.setWidth(albumsBean.getWidth());
                    photoBean.setHeight(albumsBean.getHeight());
                    photos.add(photoBean);
                }
                intent.putExtra("photo_list", photos);
                // The tapped position can index the list just built, because photos holds every
                // item in the same order.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMoved(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        //“ADD”占位项不参与交换
        if ("ADD".equals(items.get(fromPosition).getUrl()) || "ADD".equals(items.get(toPosition).getUrl())) {
            return;
        }

        // Adjacent swaps shift the items between the two ends by one place; for example, moving 1
        // to 4 swaps (1,2), (2,3) and (3,4), so the old item 1 lands at 4 and items 2 to 4 each
        // move up one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Rebinds every cell between the two ends so their click and delete handlers capture their new positions.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1);

        // Called once for each accepted move step, never for a move that touches the "ADD" cell.
        moveListener.onItemMoved();
    }

    @Override
    public void onSwiped(int position) {
        // A swipe removes the item but, unlike the delete button, does not call deleteListener.
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinds the cells from the removed index onward so their captured positions move down;
        // for example, removing index 2 of 6 leaves 5 items and rebinds from index 2.
        notifyItemRangeChanged(position, items.size());
    }

    /**
     * Used by the delete button, which then calls deleteListener.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    /**
     * Replaces the whole contents and redraws all cells; the caller's list is copied, not kept.
     */
    public void setItems(List<CommonAttachEntity> albumList) {
        items.clear();
        items.addAll(albumList);
        notifyDataSetChanged();
    }

    public List<CommonAttachEntity> getItems() {
        return items;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public void setTouchListener(OnStartDragListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photoView;
        public ImageView deleteButton;
        public ImageView gifIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            photoView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_photo);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            gifIcon = (ImageView) itemView.findViewById(R.id.iv_gif);
        }
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    public interface OnMoveListener {
        void onItemMoved();
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
