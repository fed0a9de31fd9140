/*
 * Shows the forum post's chosen photos as a grid, where the path string "add" marks the tile that
 * opens the photo picker. Each photo tile previews on tap, and removes itself with an explosion
 * animation on long press or on a tap of its delete badge. Removal is delayed so the animation can
 * play, and it then drops the same index from imagePaths, attaches and the application's selected
 * image list. The public fields have no constructor here, so callers must assign all of them
 * before the RecyclerView binds rows.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app204634.activity.photo.PhotoActivity;
import com.pelmevex.app204634.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.util.ConfigUtils;

import java.util.List;

public class ForumPublishPhotoAdapter extends RecyclerView.Adapter {
    public List<String> imagePaths;
    public List<AttachesEntity> attaches;

    public Context context;
    public Activity activity;
    public ExplosionField explosionField;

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
        // The count includes the "add" entry, so a list holding one photo plus the sentinel has
        // two rows.
        return imagePaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Holders are recycled, so visibility is reset on every bind.
        itemViewHolder.image.setVisibility(View.VISIBLE);
        if (imagePaths.get(position).equals("add")) {
            // The add tile is loaded at 100x100 and has no delete badge.
            ImageLoader.loadResize(itemViewHolder.image, UriUtil.LOCAL_RESOURCE_SCHEME + "://" + context.getPackageName() + "/2131558705", 100, 100);
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    // SHOW_VIDEO is true only when video upload is enabled for the FORUM camera
                    // mode.
                    if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                        intent.putExtra("SHOW_VIDEO", true);
                    } else {
                        intent.putExtra("SHOW_VIDEO", false);
                    }
                    activity.startActivityForResult(intent, 520);
                }
            });
            // Clears a long-press listener left from a photo this holder may have shown before, so
            // a long press on the add tile does not delete anything.
            itemViewHolder.image.setOnLongClickListener(null);
            itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            LogUtils.debug("jdoe", "position:" + position + "add");
        } else {
            itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            ImageLoader.loadResize(itemViewHolder.image, UriUtil.LOCAL_FILE_SCHEME + "://" + imagePaths.get(position), 200, 200);
            itemViewHolder.image.setOnClickListener(new ForumPublishPhotoClickListener(position));
            itemViewHolder.image.setOnLongClickListener(new ForumPublishPhotoLongClickListener(position));
            LogUtils.debug("jdoe", "position:" + position + imagePaths.get(position));
        }
        // Set on every row, but the badge is GONE on the add tile, so only photo rows can trigger
        // it.
        itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.info("deleteClick", "position: " + position);
                // The path is captured now and looked up again after the delay, so the removal
                // follows the photo even if indexes shift before it runs.
                final String path = imagePaths.get(position);
                v.setVisibility(View.INVISIBLE);
                explosionField.explode(itemViewHolder.image);
                // The Handler posts to the current (UI) thread, and the 490 ms wait lets the
                // explosion run before notifyDataSetChanged rebinds this row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removePhoto(path);
                    }
                }, 490);
            }
        });


    }

    private void removePhoto(String path) {
        // Removes by the current index of the path from three lists, which only works while
        // imagePaths, attaches and the global selection stay aligned index for index.
        int index = imagePaths.indexOf(path);
        // A path already removed by an earlier scheduled removal gives -1, and nothing is touched.
        // indexOf finds the first match, so a duplicated path removes its first copy.
        if (index < 0) {
            return;
        }
        imagePaths.remove(index);
        attaches.remove(index);   //删除对应位置
        // Runs before the notify so the redrawn grid still has an add tile. For example,
        // ["a.jpg","add"] becomes ["add"] and nothing is appended, while ["a.jpg"] becomes [] and
        // then ["add"].
        ensureAddButton();
        notifyDataSetChanged();

        MyApplication.getmSeletedImg().remove(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, null);
        return new ItemViewHolder(view);
    }

    /**
     * 长按删除图片的动画
     */
    public class ForumPublishPhotoLongClickListener implements View.OnLongClickListener {
        /**
         * Captured at bind time. Every removal calls notifyDataSetChanged, which rebinds the rows
         * and gives the listeners fresh positions.
         */
        public int position;

        public ForumPublishPhotoLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(final View view) {
            // Waits 1000 ms after the explosion before removing. Like the delete badge path,
            // this calls ensureAddButton.
            final String path = imagePaths.get(position);
            // Explodes the long-pressed image view itself.
            explosionField.explode(view);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removePhoto(path);
                }
            }, 1000);
            // Returning true consumes the long press so no plain click follows it.
            return true;
        }
    }

    public class ForumPublishPhotoClickListener implements View.OnClickListener {
        public int position;

        public ForumPublishPhotoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Uses request code 520, the same code as the add tile, so results from the preview
            // and from the picker come back under one code.
            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            intent.putExtra("position", position);
            activity.startActivityForResult(intent, 520);
        }
    }

    /**
     * 判断底部是否有+键
     */
    public void ensureAddButton() {
        // Scans the whole list and appends one "add" at the end only if none exists. An existing
        // sentinel stays where it is.
        boolean finded = false;
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).equals("add")) {
                finded = true;
            }
        }
        if (!finded) {
            imagePaths.add("add");
        }
    }

}
