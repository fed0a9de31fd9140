/*
 * Shows square attachment tiles in a RecyclerView, backed by a CommonAttachEntity list that the
 * adapter changes in place. Each attachment gets an image tile, and while there are fewer than
 * selectMax attachments one extra add tile follows them. Tapping the add tile opens a picker whose
 * results become new entries. Tapping an image opens a preview screen whose callback replaces the
 * list and the item's attach_type. Drag moves and swipes reported through ChooseImageTouchCallback
 * reorder or remove entries in the same list, and every path ends with a notify call so the rows
 * stay in step with the list.
 */
package com.pelmevex.app204634.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app204634.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app204634.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app204634.wedgit.ScreenUtils;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {
    // 拍照按钮的viewType
    public static final int TYPE_CAMERA = 1;
    // 图片的viewType
    public static final int TYPE_PICTURE = 2;
    private List<CommonAttachEntity> list;
    private Context context;
    /**
     * Upper bound on attachments; once the list reaches it, getItemCount drops the add tile.
     */
    private int selectMax = 9;//图片最大9张
    private LayoutInflater mInflater;
    private List<FileEntity> selectFiles = new ArrayList<>();// 图片选择结果
    private ForumItemEntity forumItemEntity;
    /**
     * Side length in px of each square tile: (screen width - 72dp) / 4. For example, a screen 1080
     * px wide at density 3 gives (1080 - 216) / 4 = 216 px.
     */
    private int imageHeight;

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        imageHeight = (ScreenUtils.getInstance(context).getScreenWidth() - DensityUtil.dp2px(context, 72.0F)) / 4;
        mInflater = LayoutInflater.from(context);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With 3 attachments this returns 4, and the last row is the add tile; with 9 it returns 9
        // and no add tile is shown.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the row right after the last attachment, so position == size picks it;
        // when the list is full that position is never requested.
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onFinishDrag(int fromPosition, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder viewHolder) {
        // Moves the dragged entry one slot at a time so the others keep their order. Moving 0 to 2
        // swaps (0,1) and then (1,2), so the entries that were at 1 and 2 end up at 0 and 1.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Only the single move is announced, which matches the one shift just made in the list.
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onStartDrag(int fromPosition, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onSwiped(int position) {
        // A full refresh is needed since the add tile may reappear after the removal.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The caller's list becomes the backing list, and later picker results, moves and removals are
     * written into it.
     */
    public void updateData(List<CommonAttachEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both tiles are sized on every bind because holders are reused between the add tile and
        // the image rows.
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        imageLayoutParams.width = imageLayoutParams.height = imageHeight;
        RelativeLayout.LayoutParams add_imageLayoutParams = (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        add_imageLayoutParams.width = add_imageLayoutParams.height = imageHeight;
        holder.add_image.setLayoutParams(add_imageLayoutParams);
        holder.itemImage.setLayoutParams(imageLayoutParams);
        // Both view types use one layout, so each branch must set the visibility of add_image and
        // itemImage itself.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            QfImage.INSTANCE.displayResource(holder.add_image, R.mipmap.add_beauty_pic);
            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // 进入相册选择
                    UploadController.createDefault().setPosition(Position.FORUM).setMaxCount(9 - list.size()).startPicker(new FileSelectCallback() {
                        @Override
                        public void onResult(List<FileEntity> fileEntities) {
                            for (FileEntity localMedia : fileEntities) {
                                CommonAttachEntity postItemAttachmentsItem = new CommonAttachEntity();
                                // Type 2 entries get a query suffix appended to their display url,
                                // while origin_url keeps the bare key; other types use the same
                                // url for both.
                                if (localMedia.getType() == 2) {
                                    postItemAttachmentsItem.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + localMedia.getUrlKey() + "?vframe/png/offset/0");
                                    postItemAttachmentsItem.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + localMedia.getUrlKey());
                                } else {
                                    postItemAttachmentsItem.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + localMedia.getUrlKey());
                                    postItemAttachmentsItem.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + localMedia.getUrlKey());
                                }
                                postItemAttachmentsItem.setWidth(localMedia.getWidth());
                                postItemAttachmentsItem.setHeight(localMedia.getHeight());
                                postItemAttachmentsItem.setType(localMedia.getType());
                                list.add(postItemAttachmentsItem);
                            }
                            // A full refresh is used because several entries can be appended at
                            // once, and the add tile may disappear when the list fills.
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        } else {
            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            String realUrl = list.get(position).getUrl();
            LogUtils.debug("当前url为" + realUrl);
            QfImage.INSTANCE.displayUrl(holder.itemImage, realUrl,
                    ImageOptions.Companion
                            .placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3)
                            .crop()
                            .build());
            // The overlay icon is set in both cases because a recycled holder may still show it
            // from an earlier type 2 row.
            if (list.get(position).getType() == 2) {
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);
            }
            // The position is read when the click happens rather than captured at bind time, since
            // drags and removals can shift this row after binding.
            holder.itemImage.setOnClickListener(view -> ImagePreviewAndPingTuActivity.navToActivity(context, list, holder.getAdapterPosition(), forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                @Override
                public void getData(List<CommonAttachEntity> dataBeans, String pingTuType) {
                    // The list is refilled in place rather than reassigned, so any holder of this
                    // same list instance sees the result.
                    list.clear();
                    list.addAll(dataBeans);
                    forumItemEntity.attach_type = pingTuType;
                    notifyDataSetChanged();
                }
            }));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout, and onBindViewHolder decides which of its
        // views are shown.
        View view = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;//占位的进度条


        public ViewHolder(View view) {
            super(view);
            // Binding through the generated ViewBinding class fills the four annotated fields from
            // this item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
