/*
 * Renders one module row for a paid-video block in the virtual-layout feed, choosing between two
 * layouts from the entity's items-per-row value. With 2 per row it fills a nested two-column grid
 * through PayVideoListAdapter. Otherwise MainViewHolder shows the first video inline with a
 * playable view, counts for views, likes and comments, and a bottom bar that opens the detail
 * page. The detail page can hand back a playback position, which is stored on the item before
 * inline playback resumes. The holder also offers visibility and playback controls to callers.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app204634.wedgit.ShadowHelper;
import com.pelmevex.app204634.wedgit.playvideo.ListItemVideoPlayView;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

public class InfoFlowPayVideoAdapter extends QfModuleAdapter<InfoFlowVideoEntity, InfoFlowPayVideoAdapter.MainViewHolder> {

    public Context context;
    public InfoFlowVideoEntity videoEntity;
    /**
     * The most recently created holder; with a single row per module this is normally the one on
     * screen.
     */
    public MainViewHolder mainViewHolder;

    public InfoFlowPayVideoAdapter(Context context, InfoFlowVideoEntity entity) {
        this.context = context;
        videoEntity = entity;
    }

    /**
     * Static accessor that PayVideoListAdapter uses to read the item list when it sets grid
     * margins.
     */
    public static InfoFlowVideoEntity getVideoEntity(InfoFlowPayVideoAdapter adapter) {
        return adapter.videoEntity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull InfoFlowPayVideoAdapter.MainViewHolder holder, int position, int type) {
        // Any value other than 2 falls through to the single-video layout.
        if (videoEntity.getItem_per_row() == 2) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.oneLineLayout.setVisibility(View.GONE);
            // A new grid layout manager and child adapter are created on every bind, so the grid
            // reflects the entity's current item list.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            PayVideoListAdapter payVideoListAdapter = new PayVideoListAdapter(this, R.layout.infoflow_video_list_item_small, videoEntity.getItems());
            holder.recyclerView.setAdapter(payVideoListAdapter);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.oneLineLayout.setVisibility(View.VISIBLE);
            LogUtils.d("外部onQfBindViewHolder执行" + videoEntity.getTitle());

            // The single layout needs at least one item, since an empty list throws here. The
            // first item must also be a ContentPayVideoInfo.
            holder.bindData((ContentPayVideoInfo) getBindData().getItems().get(0), videoEntity);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for the module's only row.
        return 128;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_video_list_new, parent, false);
        mainViewHolder = new MainViewHolder(convertView);
        return mainViewHolder;
    }


    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull InfoFlowPayVideoAdapter.MainViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.d("onViewAttachedToWindow111111111111111holder.getAdapterPosition()" + holder.getAdapterPosition());

    }

    /**
     * Holds both layouts for the row: onQfBindViewHolder shows one and hides the other, and
     * bindData fills only the single-video part.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public ContentPayVideoInfo videoInfo;
        public InfoFlowVideoEntity entity;

        public ListItemVideoPlayView playView;
        public RelativeLayout oneLineLayout;
        public LinearLayout bottomLayout;

        public TextView tagText;
        public ImageView praiseIcon;
        public TextView lookNumberText;
        public TextView titleText;
        public TextView praiseNumberText;
        public TextView commentNumberText;

        public MainViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerView);
            playView = view.findViewById(R.id.item_play_view);
            oneLineLayout = view.findViewById(R.id.onelie);
            bottomLayout = view.findViewById(R.id.ll_bottom);
            tagText = view.findViewById(R.id.tv_tag);
            praiseIcon = view.findViewById(R.id.praise_icon);
            lookNumberText = view.findViewById(R.id.tv_look_number);
            titleText = view.findViewById(R.id.tv_title);
            praiseNumberText = view.findViewById(R.id.tv_praise_number);
            commentNumberText = view.findViewById(R.id.tv_comment_number);
        }

        public void bindData(ContentPayVideoInfo info, InfoFlowVideoEntity entity) {
            this.videoInfo = info;
            this.entity = entity;
            LogUtils.d("内部convert 执行" + info.getTitle());

            // The top activity serves as the context for the drawable, the ConfigHelper color and
            // the dp conversions below.
            Activity activity = ActivityUtils.getTopActivity();
            if (info.getTag_type() == 1) {
                tagText.setVisibility(View.VISIBLE);

            } else {
                tagText.setVisibility(View.GONE);
            }
            // The play view receives both the video and the module entity it belongs to.
            playView.setData(info, entity);

            // Counts arrive as strings compared with "0" by equals, so they must be non-null. A
            // count of "12" shows as "12次", while zero shows the play label instead.
            if (!info.getView_num().equals("0")) {
                lookNumberText.setText(info.getView_num() + "次");
            } else {
                lookNumberText.setText("播放");
            }
            titleText.setText("" + info.getTitle());

            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a playable url, the detail page opens with the current progress. Its
                    // callback copies the returned progress back into info and restarts inline
                    // playback. Without a url, only the id is passed.
                    if (!StringUtils.isEmpty(info.getAttach().getPlay_url())) {
                        PayContentVideoDetailActivity.naveToActivity(ActivityUtils.getTopActivity(), "" + info.getId(), info.getCurrentProgress(), true, new DataCallback<ContentPayVideoInfo>() {
                            @Override
                            public void getData(ContentPayVideoInfo result) {
                                info.setCurrentProgress(result.getCurrentProgress());
                                resumePlay();
                            }
                        });
                    } else {
                        PayContentVideoDetailActivity.naveToActivity(ActivityUtils.getTopActivity(), "" + info.getId());
                    }


                }
            });
            // A liked video shows the selected praise icon tinted with the main color from
            // ConfigHelper, and its count text uses the same color; otherwise the plain icon and
            // dark gray text are used.
            if (info.getIs_like()) {
                praiseIcon.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(activity, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(activity)));
                praiseNumberText.setTextColor(ConfigHelper.getColorMainInt(activity));
            } else {
                praiseIcon.setImageResource(R.mipmap.praise_icon);
                praiseNumberText.setTextColor(Color.parseColor("#222222"));
            }

            //回复数0 就显示 “评论”
            if (!info.getReply_num().equals("0")) {
                // Like the view count, a zero reply or like count is replaced by a word label.
                commentNumberText.setText("" + info.getReply_num());
            } else {
                commentNumberText.setText("评论");
            }
            //喜欢数0显示 “点赞”
            if (!info.getLike_num().equals("0")) {
                praiseNumberText.setText("" + info.getLike_num());
            } else {
                praiseNumberText.setText("点赞");
            }
            // The bottom bar gets a white fill and a translucent black shadow, with sizes
            // converted from dp for the screen density.
            ShadowHelper.setShadow(bottomLayout, Color.parseColor("#ffffff"),
                    DensityUtil.dp2px(activity, 0), Color.parseColor("#29000000"),
                    DensityUtil.dp2px(activity, 4), 0, DensityUtil.dp2px(activity, 1.5f));
        }

        public boolean isMostlyVisible() {
            // height is how far the item's top has scrolled above the parent, and it is negative
            // when the item starts lower down.
            int height = -itemView.getTop();
            LogUtils.d("当前控件具体顶部高度" + height);
            int itemHeight = DensityUtil.dp2px(context, 200);
            LogUtils.d("当前控件的高度 需要减掉间距高度" + itemHeight);
            // True while no more than two thirds of a 200 dp reference height has scrolled off. At
            // 3x density the limit is 600 * 2 / 3 = 400 px, so top = -300 gives true and top =
            // -450 gives false. An item whose top is at or below the parent's top always counts as
            // visible.
            return height <= itemHeight * 2 / 3;
        }

        public void resumePlay() {
            playView.resumePlay();
        }

        public void pausePlay() {
            playView.pausePlay();
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the single row out as an ordinary vertical list entry.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowVideoEntity getBindData() {
        // Returns the entity given to the constructor; onQfBindViewHolder reads its items through
        // this method.
        return videoEntity;
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull InfoFlowPayVideoAdapter.MainViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtils.d("onViewDetachedFromWindow111111111111111holder.getAdapterPosition()" + holder.getAdapterPosition());

    }


    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtils.d("onViewRecycled111111111111111holder.getAdapterPosition()" + holder.getAdapterPosition());
    }
}
