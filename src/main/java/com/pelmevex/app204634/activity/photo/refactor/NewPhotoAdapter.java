/*
 * Binds a grid of media files, optionally led by a camera cell that shifts every file index by
 * one. Image cells toggle membership in a shared selection list capped at maxNum, and report the
 * new count to the handler; tapping an image thumbnail opens a preview activity for result. Video
 * cells either drop an already selected video or pass the tapped video and its index to the
 * handler, refusing when the PictureSelector singleton already holds selected files. When the
 * folder path is "allimgs", setAllImage must run before any image tap, because the preview index
 * is looked up in that list. closeCache releases the disk cache opened in the constructor.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewPhotoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Files of the current folder; with the camera cell shown, file i is drawn at grid position i
     * + 1.
     */
    private List<FileEntity> mFileEntitys;
    /**
     * Held by reference, so click handlers add and remove entries in the caller's own list.
     */
    private List<FileEntity> mSelectEntitys;// 选中的文件
    /**
     * 全部图片文件
     */
    private List<FileEntity> mImgFileEntitys;
    private Activity activity;
    /**
     * Receives every event this adapter raises: 1567 from the camera cell, 5678 with the new
     * selection count in arg1, and 888 with a tapped video.
     */
    private Handler handler;
    /**
     * When true, position 0 is the camera cell and the count grows by one.
     */
    private boolean isShowTakePhoto = true;
    /**
     * Compared with "allimgs" to choose how the preview start index is computed.
     */
    private String mDitPath;// 当前文件夹的路径
    /**
     * Side of each square cell: a quarter of the screen width minus one pixel, e.g. 1080 / 4 - 1 =
     * 269 px.
     */
    private int itemWidth;
    /**
     * Upper bound on the selection; once reached, further adds only show a toast.
     */
    private int maxNum;

    private Executor executor;
    private DiskLruCache mVideoCoverCache;

    /**
     * The files and selection lists are stored as given, not copied, so later changes by either
     * side are seen by the other.
     */
    public NewPhotoAdapter(Context context, List<FileEntity> files,
                           String ditPath, List<FileEntity> mSelectPath, Handler handler, Activity activity, int maxNum, boolean isShowTakePhoto) {
        this.mContext = context;
        this.activity = activity;
        this.handler = handler;
        this.mDitPath = ditPath;
        this.mFileEntitys = files;
        this.maxNum = maxNum;
        this.isShowTakePhoto = isShowTakePhoto;
        mSelectEntitys = mSelectPath;
        initVideoCoverCache();
        // A single worker thread, so any tasks given to it run one at a time in submission order.
        executor = Executors.newFixedThreadPool(1);
        mInflater = LayoutInflater.from(context);
        // Integer division happens before the subtraction, so widths not divisible by four round
        // down first.
        itemWidth = mContext.getResources().getDisplayMetrics().widthPixels
                / 4 - 1;
        MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_COVER_CACHE_FOLDER);
    }

    /**
     * Opens a DiskLruCache in the cover folder keyed to the app version code, with one value per
     * entry and a 10 MiB size limit. If opening throws, the field stays null.
     */
    private void initVideoCoverCache() {
        File cacheDir = new File(AppConfig.VIDEO_COVER_CACHE_FOLDER);
        FileUtils.createSDCardDir(AppConfig.VIDEO_COVER_CACHE_FOLDER);
        try {
            mVideoCoverCache = DiskLruCache.open(cacheDir, AppUtils.getVersionCode(mContext), 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One extra slot for the camera cell, e.g. 10 files give 11 cells.
     */
    @Override
    public int getCount() {
        if (isShowTakePhoto) {
            return mFileEntitys.size() + 1;
        }
        return mFileEntitys.size();
    }

    /**
     * Indexes the file list directly, without the camera-cell offset that getView applies.
     */
    @Override
    public Object getItem(int position) {
        return mFileEntitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled cells keep their ViewHolder in the view tag. Each of the camera, image and video
     * branches sets the visibility of all five views, because a reused cell may last have shown a
     * different kind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_photo_activity,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_image = (ImageView) convertView
                    .findViewById(R.id.item_image);
            viewHolder.mSelect = (ImageButton) convertView
                    .findViewById(R.id.id_item_select);
            viewHolder.item_take_photo_image = (ImageView) convertView
                    .findViewById(R.id.item_take_photo_image);
            viewHolder.imvVideoMark = (ImageView) convertView
                    .findViewById(R.id.imv_video_mark);
            viewHolder.tvVideoDuration = (TextView) convertView
                    .findViewById(R.id.tv_video_duration);
            // Forces a square cell of itemWidth on each side, whatever the layout XML says.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    itemWidth, itemWidth));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Camera cell: only the camera image is shown, and its click is forwarded rather than
        // handled here.
        if (isShowTakePhoto && position == 0) {// 拍照
            try {
                viewHolder.mSelect.setVisibility(View.GONE);
                viewHolder.item_image.setVisibility(View.GONE);
                viewHolder.item_take_photo_image.setVisibility(View.VISIBLE);
                viewHolder.imvVideoMark.setVisibility(View.GONE);
                viewHolder.tvVideoDuration.setVisibility(View.GONE);
                viewHolder.item_take_photo_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops rapid repeat taps so only one message is sent.
                        if (FastClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        handler.sendEmptyMessage(1567);// 发消息
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                final FileEntity fileEntity;
                // Undo the camera-cell shift, e.g. position 3 shows file index 2.
                if (isShowTakePhoto) {
                    fileEntity = mFileEntitys.get(position - 1);
                } else {
                    fileEntity = mFileEntitys.get(position);
                }
                if (fileEntity.getType() == 0) {// 图片文件
                    viewHolder.item_take_photo_image.setVisibility(View.GONE);
                    viewHolder.item_image.setVisibility(View.VISIBLE);
                    viewHolder.mSelect.setVisibility(View.VISIBLE);
                    viewHolder.imvVideoMark.setVisibility(View.GONE);
                    viewHolder.tvVideoDuration.setVisibility(View.GONE);
                    // Reset to the unselected look first; the check further down restores the
                    // selected state for files already in the list.
                    viewHolder.mSelect.setImageResource(R.mipmap.picture_unselected);
                    viewHolder.item_image.setColorFilter(null);
                    final String path = fileEntity.getPath();
                    LogUtils.d("file path======>" + path);
                    QfImage.INSTANCE.loadImage(viewHolder.item_image, fileEntity.getPath(),
                            ImageOptions.Companion.placeholder(R.mipmap.pictures_no)
                                    .errorImage(R.mipmap.pictures_no)
                                    .build());

                    // Final copy so the listener can change this cell's views after the click.
                    final ViewHolder holder = viewHolder;

                    viewHolder.mSelect
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Selection size before this click; adding is refused when it
                                    // has already reached maxNum.
                                    int start = mSelectEntitys.size();
                                    // Membership uses List.contains, so matching follows
                                    // FileEntity's equals.
                                    if (mSelectEntitys.contains(fileEntity)) {
                                        mSelectEntitys.remove(fileEntity);
                                        holder.item_image.setColorFilter(null);
                                        holder.mSelect
                                                .setImageResource(R.mipmap.picture_unselected);
                                        // Tells the handler the new selection size after removal.
                                        Message message = new Message();
                                        message.what = 5678;
                                        message.arg1 = mSelectEntitys.size();
                                        handler.sendMessage(message);
                                    } else {
                                        // E.g. maxNum 9 with 9 already selected: the toast shows
                                        // and nothing is added.
                                        if (start >= maxNum) {
                                            Toast.makeText(
                                                    mContext,
                                                    mContext.getResources()
                                                            .getString(
                                                                    R.string.add_image_tips,
                                                                    maxNum + ""),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Warns only when original-size selection is on and
                                            // the file exceeds the configured limit in megabytes
                                            // converted to bytes, e.g. 5 gives 5242880. The toast
                                            // is only a warning; the file is still added below.
                                            if (fileEntity.getType() == 0
                                                    && !PictureSelector.getInstance().isNotSelectOriginalPic
                                                    && fileEntity.getSize() > (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024)) {
                                                Toast.makeText(mContext, "原图过大", Toast.LENGTH_SHORT).show();
                                            }
                                            // Adds the file, dims the thumbnail and swaps the
                                            // icon, then reports the new count with message 5678.
                                            mSelectEntitys.add(fileEntity);
                                            holder.item_image
                                                    .setColorFilter(Color
                                                            .parseColor("#77000000"));
                                            holder.mSelect
                                                    .setImageResource(R.mipmap.pictures_selected);
                                            Message message = new Message();
                                            message.what = 5678;
                                            message.arg1 = mSelectEntitys.size();
                                            handler.sendMessage(message);
                                        }
                                    }
                                }
                            });
                    // Restores the dimmed, selected look for files already in the selection when a
                    // cell is rebound.
                    if (mSelectEntitys.contains(fileEntity)) {// 如果点击过该图片，则加遮罩效果
                        LogUtils.e("filePath", "存在==》" + path);
                        viewHolder.item_image.setColorFilter(Color.parseColor("#77000000"));
                        viewHolder.mSelect
                                .setImageResource(R.mipmap.pictures_selected);

                    } else {
                        viewHolder.item_image.setColorFilter(null);
                        viewHolder.mSelect
                                .setImageResource(R.mipmap.picture_unselected);
                    }
                    /**
                     * 点击图片，跳转预览界面
                     */
                    viewHolder.item_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Preview launch: picks the start index, passes maxNum and the
                            // image-only folder list, and expects a result with request code 888.
                            Intent intent = new Intent(mContext, NewFilePhotoSeeSelectedActivity.class);
                            // For the all-images folder the index comes from the list given to
                            // setAllImage; indexOf yields -1 if the file is not in it.
                            if (mDitPath.equals("allimgs")) {
                                int seeFileIndex = mImgFileEntitys.indexOf(fileEntity);// 选择文件的下标
                                intent.putExtra("position", seeFileIndex);
                                LogUtils.d("click file path====>" + fileEntity.getPath());
                            } else {
                                // In other folders the start index is the grid position less the
                                // camera-cell shift.
                                if (isShowTakePhoto) {
                                    intent.putExtra("position", position - 1);
                                } else {
                                    intent.putExtra("position", position);
                                }
                            }
                            intent.putExtra("max_size", maxNum);
                            // The folder list, filtered to images, is placed on the singleton
                            // before the activity starts, so the preview can read it from there.
                            PictureSelector.getInstance().folderFiles = getImagePath(mFileEntitys);
                            activity.startActivityForResult(intent, 888);
                        }
                    });
                } else if (fileEntity.getType() == 2) {// 视频文件
                    // Video cell: no select button; the video mark and duration label are shown
                    // instead.
                    viewHolder.item_take_photo_image.setVisibility(View.GONE);
                    viewHolder.item_image.setVisibility(View.VISIBLE);
                    viewHolder.mSelect.setVisibility(View.GONE);
                    viewHolder.imvVideoMark.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoDuration.setVisibility(View.VISIBLE);
                    viewHolder.item_image.setColorFilter(null);
                    LogUtils.d("duration====>" + fileEntity.getDuration() + "format duration====>"
                            + DateUtils.timestampToStringFormat(fileEntity.getDuration(), "mm:ss"));
                    // Duration is formatted with the "mm:ss" pattern, i.e. minutes and seconds
                    // only.
                    viewHolder.tvVideoDuration.setText(DateUtils.timestampToStringFormat(fileEntity.getDuration(), "mm:ss"));
                    // 获取视频封面缩略图
                    QfImage.INSTANCE.loadImage(viewHolder.item_image, fileEntity.getPath(),
                            ImageOptions.Companion.placeholder(R.mipmap.pictures_no)
                                    .errorImage(R.mipmap.pictures_no)
                                    .build());

                    final ViewHolder holder = viewHolder;
                    // A tap on a selected video removes it and reports the count; otherwise the
                    // video is passed to the handler, which decides whether to select it, since
                    // this listener does not add it.
                    viewHolder.item_image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mSelectEntitys.contains(fileEntity)) {
                                mSelectEntitys.remove(fileEntity);
                                holder.item_image.setColorFilter(null);
                                Message message = new Message();
                                message.what = 5678;
                                message.arg1 = mSelectEntitys.size();
                                handler.sendMessage(message);
                            } else {
                                // The check reads the singleton's selectFiles, not this adapter's
                                // list, so any file already selected there blocks the video.
                                if (PictureSelector.getInstance().selectFiles.size() > 0) {
                                    Toast.makeText(mContext, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                                } else {
                                    Message message = new Message();
                                    message.what = 888;
                                    // arg1 carries the file index with the camera-cell shift
                                    // removed; obj carries the file itself.
                                    if (isShowTakePhoto) {
                                        message.arg1 = position - 1;
                                    } else {
                                        message.arg1 = position;
                                    }
                                    message.obj = fileEntity;
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return convertView;
    }

    /**
     * Builds a new list of the type 0 (image) entries in their original order; the input list is
     * left as is, and empty input gives an empty list.
     */
    private List<FileEntity> getImagePath(List<FileEntity> selectImgs) {
        List<FileEntity> afterSelectImgPath = new ArrayList<>();
        for (FileEntity fileEntity : selectImgs) {
            if (fileEntity.getType() == 0) {
                afterSelectImgPath.add(fileEntity);
            }
        }
        return afterSelectImgPath;
    }

    /**
     * Caches the five child views of one cell so recycled cells skip findViewById.
     */
    private class ViewHolder {
        ImageView item_image;//展示缩略图View
        ImageView item_take_photo_image;//拍照占位View
        ImageButton mSelect;// 是否选中
        ImageView imvVideoMark;// 是视频的标识
        TextView tvVideoDuration;// 时长
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FileEntity> getmSelectPath() {
        return mSelectEntitys;
    }

    /**
     * A non-null argument replaces the list reference; null empties the current list in place,
     * which also empties the list the caller passed in. Either way the grid is redrawn.
     */
    public void setmSelectPath(List<FileEntity> mSelectPath) {
        if (mSelectPath != null) {
            mSelectEntitys = mSelectPath;
        } else {
            mSelectEntitys.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置手机系统下全部的文件
     *
     * @param allImage
     */
    public void setAllImage(List<FileEntity> allImage) {
        mImgFileEntitys = allImage;
    }

    /**
     * Does nothing when the cache failed to open; a close error is printed, not thrown.
     */
    public void closeCache() {
        if (null != mVideoCoverCache) {
            try {
                mVideoCoverCache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
