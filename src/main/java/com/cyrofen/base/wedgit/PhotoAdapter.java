package com.cyrofen.base.wedgit;

import android.app.Activity;
import android.content.Context;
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

import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择页（PhotoActivity）的图片网格：第一格可为拍照，图片可勾选（选中的是 "file://" 路径），
 * 视频点击交给页面预览。消息：1567 拍照，5678 选中数变化（arg1），888 预览视频（obj 为视频）
 */
public class PhotoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<FileEntity> mFileEntitys;
    private List<String> mSelectedImages;
    private List<FileEntity> mPhotoList;
    private Handler handler;
    private String mDirPath;
    private boolean isShowTakePhoto;
    private int maxNum;
    private int itemWidth;

    public PhotoAdapter(Context context, List<FileEntity> files, String dirPath, List<String> selectedImages,
                        Handler handler, Activity activity, int maxNum, String fromForum, boolean isShowTakePhoto) {
        this.mContext = context;
        this.mFileEntitys = files;
        this.mDirPath = dirPath;
        // A null list becomes an empty one, so the size and contains checks in getView never hit
        // null. A non-null list is kept by reference, so the caller sees the same selection.
        this.mSelectedImages = selectedImages == null ? new ArrayList<String>() : selectedImages;
        this.handler = handler;
        this.maxNum = maxNum;
        this.isShowTakePhoto = isShowTakePhoto;
        mInflater = LayoutInflater.from(context);
        // Each cell's side is a quarter of the screen width minus one pixel; for example, 1080 px
        // gives 269 px.
        itemWidth = mContext.getResources().getDisplayMetrics().widthPixels / 4 - 1;
    }

    /**
     * 所有图片
     */
    public void setPhotoList(List<FileEntity> photoList) {
        mPhotoList = photoList;
    }

    public List<String> getSelectedImages() {
        return mSelectedImages;
    }

    public void setSelectedImages(List<String> selectedImages) {
        if (selectedImages != null) {
            // A non-null list replaces the current one by reference, while null clears the
            // existing list in place, so anyone holding that list sees it emptied.
            mSelectedImages = selectedImages;
        } else {
            mSelectedImages.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 页面销毁后不再向它的 handler 发消息
     */
    public void release() {
        handler = null;
    }

    @Override
    public int getCount() {
        if (isShowTakePhoto) {
            // One extra slot is counted for the camera cell at position 0.
            return mFileEntitys.size() + 1;
        }
        return mFileEntitys.size();
    }

    @Override
    public Object getItem(int position) {
        return mFileEntitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_photo_activity, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.mSelect = (ImageButton) convertView.findViewById(R.id.id_item_select);
            viewHolder.item_take_photo_image = (ImageView) convertView.findViewById(R.id.item_take_photo_image);
            viewHolder.imvVideoMark = (ImageView) convertView.findViewById(R.id.imv_video_mark);
            viewHolder.tvVideoDuration = (TextView) convertView.findViewById(R.id.tv_video_duration);
            // Layout params are set only when a cell is first inflated; recycled cells keep the
            // same square size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets the visibility of all five child views, because cells are recycled
        // between camera, video and image positions. Leaving one out would show parts left over
        // from another item.
        if (isShowTakePhoto && position == 0) {// 拍照
            viewHolder.mSelect.setVisibility(View.GONE);
            viewHolder.item_image.setVisibility(View.GONE);
            viewHolder.item_take_photo_image.setVisibility(View.VISIBLE);
            viewHolder.imvVideoMark.setVisibility(View.GONE);
            viewHolder.tvVideoDuration.setVisibility(View.GONE);
            viewHolder.item_take_photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that FastClickUtils flags as a fast double click are dropped.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    sendMessage(1567, 0, null);
                }
            });
            return convertView;
        }
        // Example: with the camera cell shown, position 3 maps to file index 2.
        final FileEntity fileEntity = mFileEntitys.get(isShowTakePhoto ? position - 1 : position);
        viewHolder.item_take_photo_image.setVisibility(View.GONE);
        viewHolder.item_image.setVisibility(View.VISIBLE);
        // The path is turned into a file URI for the image loader; for images, the same string is
        // the selection key used below.
        QfImage.loadImage(viewHolder.item_image, "file://" + getFullPath(fileEntity),
                ImageOptions.Companion.placeholder(R.mipmap.pictures_no).errorImage(R.mipmap.pictures_no).build());
        if (fileEntity.getType() == 2) {// 视频
            viewHolder.mSelect.setVisibility(View.GONE);
            viewHolder.imvVideoMark.setVisibility(View.VISIBLE);
            viewHolder.tvVideoDuration.setVisibility(View.VISIBLE);
            // The duration is formatted as mm:ss through DateUtils.
            viewHolder.tvVideoDuration.setText(DateUtils.timestampToStringFormat(fileEntity.getDuration(), "mm:ss"));
            // Clears any selection tint left over from a recycled image cell.
            viewHolder.item_image.setColorFilter(null);
            viewHolder.item_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 图片和视频不能同时选择
                    if (mSelectedImages.size() > 0) {
                        Toast.makeText(mContext, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                    } else {
                        sendMessage(888, 0, fileEntity);
                    }
                }
            });
            // Video cells have no select button, and the selection logic below never applies to
            // them.
            return convertView;
        }
        viewHolder.mSelect.setVisibility(View.VISIBLE);
        viewHolder.imvVideoMark.setVisibility(View.GONE);
        viewHolder.tvVideoDuration.setVisibility(View.GONE);
        final String selectPath = "file://" + getFullPath(fileEntity);
        // The selected state is redrawn on every bind because a recycled cell may carry another
        // item's tint.
        showSelected(viewHolder, mSelectedImages.contains(selectPath));
        View.OnClickListener selectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles selection. An already selected path is removed, and a new one is
                // added only while fewer than maxNum are selected. For example, with maxNum 9, the
                // tenth tap shows the limit toast and sends no message.
                if (mSelectedImages.contains(selectPath)) {
                    mSelectedImages.remove(selectPath);
                    showSelected(viewHolder, false);
                } else if (mSelectedImages.size() >= maxNum) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.add_image_tips, maxNum + ""), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mSelectedImages.add(selectPath);
                    showSelected(viewHolder, true);
                }
                // Reached after an add or a remove and passes the new count; the limit case has
                // already returned.
                sendMessage(5678, mSelectedImages.size(), null);
            }
        };
        viewHolder.mSelect.setOnClickListener(selectListener);
        // The same listener is set on both views, so a tap on the thumbnail or on the check button
        // toggles selection.
        viewHolder.item_image.setOnClickListener(selectListener);
        return convertView;
    }

    /**
     * "所有图片"/"所有视频"里是完整路径，其它目录里只有文件名
     */
    private String getFullPath(FileEntity fileEntity) {
        // Only the exact directory key "allimgs" holds full paths. Any other value is treated as a
        // folder and joined with the file name; for example, DCIM and a.jpg give DCIM/a.jpg.
        if ("allimgs".equals(mDirPath)) {
            return fileEntity.getPath();
        }
        return mDirPath + File.separator + fileEntity.getPath();
    }

    private void showSelected(ViewHolder viewHolder, boolean selected) {
        if (selected) {
            viewHolder.item_image.setColorFilter(Color.parseColor("#77000000"));
            viewHolder.mSelect.setImageResource(R.mipmap.pictures_selected);
        } else {
            viewHolder.item_image.setColorFilter(null);
            viewHolder.mSelect.setImageResource(R.mipmap.picture_unselected);
        }
    }

    private void sendMessage(int what, int arg1, Object obj) {
        // After release the handler is null, so late taps do nothing instead of messaging a page
        // that is gone.
        if (handler == null) {
            return;
        }
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Caches the cell's child views in its tag, so recycled cells skip findViewById.
     */
    private class ViewHolder {
        ImageView item_image;
        ImageView item_take_photo_image;
        ImageButton mSelect;
        ImageView imvVideoMark;
        TextView tvVideoDuration;
    }
}
