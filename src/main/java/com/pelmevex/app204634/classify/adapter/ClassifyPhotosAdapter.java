/*
 * Keeps the publish form's photo list in a RecyclerView, where the caller's list is used directly
 * as the backing store. A delete changes that list and then appends an add cell if one is missing.
 * A drag goes through onItemMoved, which the touch-callback helper calls. Binding decides whether
 * a row is a photo or the add cell, and only photos get long press, which hands the holder to
 * OnDragStartListener to start the drag. Taps on any cell, the add cell included, are passed to
 * OnItemClickListener by adapter position, and OnImagesChangedListener fires after each delete.
 */
package com.pelmevex.app204634.classify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.helper.MyItemTouchCallback;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.quadalio.qfimage.QfImage;

import java.util.Collections;
import java.util.List;

/**
 * Photo grid of a classify publish form, four square cells a row. A photo whose url is "add" is the
 * add cell: it is never dragged or deleted. Long press starts a drag, the corner button deletes.
 */
public class ClassifyPhotosAdapter extends RecyclerView.Adapter<ClassifyPhotosAdapter.PhotoViewHolder> implements MyItemTouchCallback.ItemActionListener {

    private final int layoutId;
    private final int cellSize;
    /**
     * Caller-owned list that is changed in place by delete and by drag, so the caller sees every
     * change without a copy. The add cell is expected to be its last entry.
     */
    private final List<ClassifyPhotoEntity> photos;
    private OnDragStartListener onDragStartListener;
    private OnItemClickListener onItemClickListener;
    private OnImagesChangedListener onImagesChangedListener;

    public ClassifyPhotosAdapter(int layoutId, int width, List<ClassifyPhotoEntity> photos) {
        this.layoutId = layoutId;
        // Integer division drops the remainder, so a width of 1080 gives 270 and a width of 1081
        // also gives 270.
        this.cellSize = width / 4;
        this.photos = photos;
    }

    public void setOnDragStartListener(OnDragStartListener onDragStartListener) {
        this.onDragStartListener = onDragStartListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnImagesChangedListener(OnImagesChangedListener onImagesChangedListener) {
        this.onImagesChangedListener = onImagesChangedListener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Only the height is forced here, so the layout's own width settings decide the width.
        view.getLayoutParams().height = cellSize;
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, int position) {
        ClassifyPhotoEntity photo = photos.get(position);
        if (isAddCell(photo)) {
            holder.photoView.setImageResource(R.mipmap.icon_company_add_image);
            holder.deleteButton.setVisibility(View.GONE);
            // Holders are recycled, so a holder that last showed a photo would keep that photo's
            // long-press drag unless it is cleared here.
            holder.itemView.setOnLongClickListener(null);
        } else {
            QfImage.INSTANCE.loadImage(holder.photoView, photo.getUrl());
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onDragStartListener != null) {
                        onDragStartListener.onDragStart(holder);
                    }
                    return true;
                }
            });
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns NO_POSITION (-1) while the holder is being removed or before layout
                // catches up. That guard stops a double tap from removing a wrong index.
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                photos.remove(pos);
                // 删除后补回添加格
                if (photos.isEmpty() || !isAddCell(photos.get(photos.size() - 1))) {
                    ClassifyPhotoEntity add = new ClassifyPhotoEntity();
                    add.setUrl("add");
                    photos.add(add);
                }
                // A full refresh rebinds every cell after the shift, so each click listener reads
                // fresh positions.
                notifyDataSetChanged();
                if (onImagesChangedListener != null) {
                    onImagesChangedListener.onImagesChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onItemMoved(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        // Refuses any move that starts or lands on the add cell, so the add cell always stays at
        // the end and never becomes draggable.
        if (fromPosition < 0 || toPosition < 0 || isAddCell(photos.get(fromPosition)) || isAddCell(photos.get(toPosition))) {
            return;
        }
        // Repeated neighbour swaps carry the item to its target and shift the items between by
        // one. For example, moving 0 to 2 in [a,b,c,add] gives [b,a,c,add] and then [b,c,a,add].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(photos, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(photos, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {

    }

    private boolean isAddCell(ClassifyPhotoEntity photo) {
        // Compares on the literal, so a photo with a null url counts as a photo and not as the add
        // cell.
        return "add".equals(photo.getUrl());
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView deleteButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.sdv_photo);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnDragStartListener {
        /**
         * Receives the long-pressed holder so that the listener can begin a drag on it.
         */
        void onDragStart(RecyclerView.ViewHolder viewHolder);
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position at tap time, and this may be the add cell's position.
         */
        void onItemClick(int pos);
    }

    public interface OnImagesChangedListener {
        /**
         * Called after a delete only, not after a drag reorder.
         */
        void onImagesChanged();
    }
}
