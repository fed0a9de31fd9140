/*
 * Shows a grid of chosen image paths with one extra slot after them. While there are at most 8
 * paths, that slot is an add tile that opens the photo picker. From 9 paths on, only the first 9
 * photos are shown and the remaining rows are hidden. A tap on a photo previews it, and a long
 * press or a tap on its badge removes it from imagePaths and from the application's selected image
 * list. replaceImages and clear refill or empty the list and redraw everything.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.PhotoActivity;
import com.pelmevex.app204634.activity.photo.SeeSelectedPhotoActivity;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PostAlbumAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the grid first shows only the add tile.
     */
    public List<String> imagePaths = new ArrayList<>();

    public Context context;
    public Activity activity;


    /**
     * The same activity serves as the inflation context and as the launcher for the picker and
     * preview results.
     */
    public PostAlbumAdapter(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    /**
     * Removes by index from the local list, but by value (the path string) from the application's
     * selected list. A position outside the list makes get throw IndexOutOfBoundsException.
     */
    public final void removeImage(int position) {
        String url = imagePaths.get(position);
        imagePaths.remove(position);
        notifyDataSetChanged();

        MyApplication.getmSeletedImg().remove(url);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        public SimpleDraweeView image;
        @BindView(R.id.icon_pic_del)
        public SimpleDraweeView icon_pic_del;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {

        // The extra row is the add slot, which is shown or hidden in onBindViewHolder.
        return imagePaths.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A count of at most 9 means at most 8 paths, so the last row is the add tile. For
        // example, 9 paths give a count of 10, which goes to the else branch.
        if (getItemCount() <= 9) {
            itemViewHolder.image.setVisibility(View.VISIBLE);
            if (position + 1 == getItemCount()) {
                // The add tile has no badge, so the badge listener left from a recycled photo row
                // cannot be tapped.
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);

                ImageLoader.loadResize(itemViewHolder.image, UriUtil.LOCAL_RESOURCE_SCHEME + "://" + context.getPackageName() + "/2131558705", 150, 150);
                itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picker under request code 520.
                        activity.startActivityForResult(new Intent(context, PhotoActivity.class), 520);
                    }
                });
                itemViewHolder.image.setOnLongClickListener(null);
                LogUtils.debug("jdoe", "position:" + position + "add");
            } else {
                ImageLoader.loadResize(itemViewHolder.image, UriUtil.LOCAL_FILE_SCHEME + "://" + imagePaths.get(position), 200, 200);
                itemViewHolder.image.setOnClickListener(new PostAlbumClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new PostAlbumLongClickListener(position));
                LogUtils.debug("jdoe", "position:" + position + imagePaths.get(position));


                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position from bind time. Removal calls notifyDataSetChanged, so
                        // the rows are rebound with fresh positions before any next tap.
                        deleteImage(PostAlbumAdapter.this, position);
                    }
                });
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            }
        } else {
            // With 12 paths the count is 13: positions 0 to 8 show photos, and positions 9 to 12
            // are GONE.
            if (position < 9) {
                itemViewHolder.image.setVisibility(View.VISIBLE);
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
                ImageLoader.loadResize(itemViewHolder.image, UriUtil.LOCAL_FILE_SCHEME + "://" + imagePaths.get(position), 200, 200);
                itemViewHolder.image.setOnClickListener(new PostAlbumClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new PostAlbumLongClickListener(position));

                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteImage(PostAlbumAdapter.this, position);
                    }
                });


            } else {
                itemViewHolder.image.setVisibility(View.GONE);
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, null);
        return new ItemViewHolder(view);
    }

    public class PostAlbumClickListener implements View.OnClickListener {
        public int position;

        public PostAlbumClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Request code 720 keeps preview results apart from the picker's 520.
            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            intent.putExtra("position", position);
            activity.startActivityForResult(intent, 720);
        }
    }

    /**
     * 长按删除图片
     */
    public class PostAlbumLongClickListener implements View.OnLongClickListener {
        /**
         * This is the bind-time position that is handed to deleteImage.
         */
        public int position;

        public PostAlbumLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            deleteImage(PostAlbumAdapter.this, position);
            // Returning true consumes the event so the click listener does not also fire.
            return true;
        }
    }

    /**
     * 删除图片的方法
     */
    public static void deleteImage(PostAlbumAdapter mAdapter, int position) {
        // A static path to removeImage on the given adapter.
        mAdapter.removeImage(position);
    }


    /**
     * Empties the same list object and refills it from photos, then redraws every row. A null
     * photos list makes addAll throw.
     */
    public void replaceImages(List<String> photos) {
        imagePaths.clear();
        imagePaths.addAll(0, photos);
        notifyDataSetChanged();
    }

    /**
     * Leaves only the add tile, since the count drops to 1.
     */
    public void clear() {
        imagePaths.clear();
        notifyDataSetChanged();
    }
}
