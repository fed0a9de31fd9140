/*
 * Shows short videos in a RecyclerView as one card per entity, followed by a single footer row
 * whose look depends on a numeric state. Cards are filled in onBindViewHolder, and each like area
 * gets a LikeClickListener. That listener, LikeAnimationListener and requestLike together change
 * the entity ahead of the server, send the request, and undo the change when it fails. Footer
 * changes go through setFooterState, which redraws only the footer by way of a payload. Positions
 * come from the videos list alone, and each structural change made here is followed by a matching
 * notify call.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import tracking.TrackerRegistry;

import com.pelmevex.app204634.base.retrofit.QfCallback;

/**
 * 短视频 列表适配器
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * View types: the footer is always the last position, and every position before it is a video
     * card.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    public Context context;
    public LayoutInflater inflater;
    public List<ShortVideoEntity> videos;
    /**
     * Footer state read by both bind paths. 1103 shows the progress bar, 1104 the load-more text,
     * 1105 the no-more text and 1106 the retry text. 1107, the start value, hides all four, and
     * any other value leaves the views as they were.
     */
    public int footerState = 1107;
    /**
     * Called when the retry text is tapped; while it is null, taps do nothing.
     */
    public OnFooterRetryListener footerListener;
    /**
     * While false, the duration is hidden on every card whatever the data holds.
     */
    public boolean showVideoTime = false;

    public ShortVideoListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        videos = new ArrayList<>();
    }

    /**
     * Static accessors used by the like listeners, which are separate classes.
     */
    public static Context getContext(ShortVideoListAdapter adapter) {
        return adapter.context;
    }

    public static void requestLikeFor(ShortVideoListAdapter adapter, ShortVideoEntity entity, RelativeLayout rlLike, TextView tvLikeNum, String likeNum, int position) {
        adapter.requestLike(entity, rlLike, tvLikeNum, likeNum, position);
    }

    /**
     * New items go in before the footer. For example, with 3 videos the footer sits at 3; adding 2
     * fills positions 3 and 4 and moves the footer to 5.
     */
    public void addData(List<ShortVideoEntity> videoList) {
        int lastSize = videos.size();
        videos.addAll(videoList);
        this.notifyItemRangeInserted(lastSize, videoList.size());
    }

    /**
     * Removes only the first video with this id; an unknown id changes nothing.
     */
    public void deletePai(int id) {
        int index = indexOfVideo(id);
        if (index >= 0) {
            videos.remove(index);
            this.notifyItemRemoved(index);
        }
    }

    /**
     * The payload sends the row to the payload bind path, which redraws only the footer views
     * instead of rebinding the whole row.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        this.notifyItemChanged(getItemCount() - 1, VIEW_TYPE_FOOTER);
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows a footer at position 0.
        return videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_VIDEO;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_VIDEO) {
            return new BaseView(inflater.inflate(R.layout.layout_short_video, parent, false));
        } else {
            return new BaseView(inflater.inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_VIDEO) {
            // Here the position is always below videos.size(), because the last position is the
            // footer.
            ShortVideoEntity entity = videos.get(position);

            RImageView imvCover = (RImageView) holder.getView(R.id.riv_cover);
            ImageView imvAvatar = (ImageView) holder.getView(R.id.iv_avatar);
            TextView tvUsername = (TextView) holder.getView(R.id.tv_username);
            TextView tvLikeNum = (TextView) holder.getView(R.id.tv_like_num);
            ImageView imvLike = (ImageView) holder.getView(R.id.imv_like);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            RoundedImageView imvBottom = (RoundedImageView) holder.getView(R.id.imv_bottom_bg);
            TextView tvAd = (TextView) holder.getView(R.id.tv_ad);
            ImageView imvFriend = (ImageView) holder.getView(R.id.imv_friend);
            RelativeLayout rlLike = (RelativeLayout) holder.getView(R.id.rl_like);
            LinearLayout llUser = (LinearLayout) holder.getView(R.id.ll_user);
            TextView tvVideoTime = (TextView) holder.getView(R.id.tv_video_time);

            // A tap on the card opens the entity's link, and a fast repeat tap is ignored.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {return;}
             JumpUtils.routeUrlWithLogin(context,entity.getDirect(),false);
                }
            });
            // Corner radius is 4dp. Without text, the cover rounds all four corners and the bottom
            // background its two lower ones. With text, the cover rounds only its top corners and
            // the bottom background none.
            int radius = DensityUtil.dip2px(context,4);
            if (StringUtils.isEmpty(entity.getContent())) {
                tvContent.setVisibility(View.GONE);
                imvCover.getHelper().setRadius(radius);
                imvBottom.setCornerRadius(0, 0,radius,radius);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(NumberUtils.parseContent(context, tvContent, entity.getContent(), entity.getContent(), false, null, 0, 0, false));
                imvCover.getHelper().setCorners(radius,radius,0,0);
                imvBottom.setCornerRadius(0);
            }

            // Only the first attachment sets the cover's height and image.
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                CommonAttachEntity attach = entity.getAttaches().get(0);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imvCover.getLayoutParams();
                layoutParams.height = calcCoverHeight(attach.getWidth(), attach.getHeight());
                imvCover.setLayoutParams(layoutParams);
                QfImage.INSTANCE.display(imvCover, attach.getUrl() + "", ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().config());
            }

            if (entity.getShow_ad() == 1) {
                tvAd.setVisibility(View.VISIBLE);
            } else {
                tvAd.setVisibility(View.GONE);
            }

            CommonUserEntity user = entity.getAuthor();
            // With an empty avatar the loader is not called, and the image view is left untouched.
            if (!StringUtils.isEmpty(user.getAvatar())) {
                AvatarLoader.INSTANCE.load(imvAvatar, user.getAvatar());
            }

            tvUsername.setText(user.getUsername());

            // The badge shows only when is_join_meet is 1.
            if(entity.getAuthor().getTags().getIs_join_meet()==1){
                imvFriend.setVisibility(View.VISIBLE);
            }else {
                imvFriend.setVisibility(View.GONE);
            }

            tvLikeNum.setText(entity.getLike_num() + "");
            llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   JumpUtils.routeUrlWithLogin(context,entity.getAuthor().getDirect(),false);

                }
            });

            // A liked card gets the same icon tinted with the skin's main color, the same drawable
            // LikeAnimationListener sets after a like.
            if (entity.getIs_liked() == 1) {
                imvLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(context)));
            } else {
                imvLike.setImageResource(R.mipmap.icon_short_video_list_like);
            }

            // The duration is hidden for ads, for empty values, and whenever showVideoTime is off.
            if (StringUtils.isEmpty(entity.getVideo_time()) || entity.getShow_ad()==1 || !showVideoTime) {
                tvVideoTime.setVisibility(View.GONE);
            } else {
                tvVideoTime.setVisibility(View.VISIBLE);
                tvVideoTime.setText(entity.getVideo_time() + "");
            }

            // A new listener is made on each bind, so it holds this row's entity, its views and
            // its current position.
            rlLike.setOnClickListener(new LikeClickListener( this, rlLike, entity, imvLike, tvLikeNum, position));

        } else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            TextView tvFooterNoMore = (TextView) holder.getView(R.id.tv_footer_nomore);
            TextView tvFooterAgain = (TextView) holder.getView(R.id.tv_footer_again);
            ProgressBar proFooter = (ProgressBar) holder.getView(R.id.pro_footer);
            LinearLayout llFooter = (LinearLayout) holder.getView(R.id.ll_footer);
            TextView tvLoadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);
            switch (footerState) {
                case 1103:
                    proFooter.setVisibility(View.VISIBLE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvLoadmore.setVisibility(View.GONE);
                    break;
                case 1104:
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvLoadmore.setVisibility(View.VISIBLE);
                    break;
                case 1105:
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.VISIBLE);
                    tvLoadmore.setVisibility(View.GONE);
                    break;
                case 1106:
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.VISIBLE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvLoadmore.setVisibility(View.GONE);
                    break;
                case 1107:
                    proFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvLoadmore.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The retry tap is forwarded to footerListener; only state 1106 makes this text
            // visible.
            tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onRetry();
                    }
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, as happens after notifyItemChanged(index) in
        // updateLikeState.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read. A VIEW_TYPE_FOOTER payload redraws the footer by the
            // same rules as the full bind, and any other integer leaves the row as it is. A
            // non-integer payload fails the cast.
            if ((int) payloads.get(0) == VIEW_TYPE_FOOTER) {

                TextView tvFooterNoMore = (TextView) holder.getView(R.id.tv_footer_nomore);
                TextView tvFooterAgain = (TextView) holder.getView(R.id.tv_footer_again);
                ProgressBar proFooter = (ProgressBar) holder.getView(R.id.pro_footer);
                LinearLayout llFooter = (LinearLayout) holder.getView(R.id.ll_footer);
                TextView tvLoadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);
                switch (footerState) {
                    case 1103:
                        proFooter.setVisibility(View.VISIBLE);
                        tvFooterAgain.setVisibility(View.GONE);
                        tvFooterNoMore.setVisibility(View.GONE);
                        tvLoadmore.setVisibility(View.GONE);
                        break;
                    case 1104:
                        proFooter.setVisibility(View.GONE);
                        tvFooterAgain.setVisibility(View.GONE);
                        tvFooterNoMore.setVisibility(View.GONE);
                        tvLoadmore.setVisibility(View.VISIBLE);
                        break;
                    case 1105:
                        proFooter.setVisibility(View.GONE);
                        tvFooterAgain.setVisibility(View.GONE);
                        tvFooterNoMore.setVisibility(View.VISIBLE);
                        tvLoadmore.setVisibility(View.GONE);
                        break;
                    case 1106:
                        proFooter.setVisibility(View.GONE);
                        tvFooterAgain.setVisibility(View.VISIBLE);
                        tvFooterNoMore.setVisibility(View.GONE);
                        tvLoadmore.setVisibility(View.GONE);
                        break;
                    case 1107:
                        proFooter.setVisibility(View.GONE);
                        tvFooterAgain.setVisibility(View.GONE);
                        tvFooterNoMore.setVisibility(View.GONE);
                        tvLoadmore.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerListener != null) {
                            footerListener.onRetry();
                        }
                    }
                });

            }
        }


    }

    /**
     * Replaces all videos and redraws every row, the footer included.
     */
    public void setData(List<ShortVideoEntity> data) {
        videos.clear();
        videos.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * In a staggered grid the footer spans every column instead of taking one cell.
     */
    public void setFullSpanIfFooter(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    /**
     * Guards the cast in setFullSpanIfFooter, so rows under other layout managers skip the span
     * step.
     */
    public final boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        return layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
    }


    public interface OnFooterRetryListener {

        void onRetry();
    }

    /**
     * 设置脚部失败时 的 重新拉取监听
     */
    public void setFooterListener(OnFooterRetryListener footerListener) {
        this.footerListener = footerListener;
    }

    public List<ShortVideoEntity> getVideos() {
        return videos;
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);
        if (isStaggeredItem(holder)) {
            // The layout position decides whether this row is the footer.
            setFullSpanIfFooter(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 计算封面高度
     */
    public final int calcCoverHeight(int width, int height) {
        // Two columns share the screen width minus 35dp, and the height follows the image's aspect
        // ratio but never drops below 0.7 of the column width. For a 1080px screen, taking 35dp as
        // 105px, the column is 487.5px and the floor 341.25. A 1000x500 image gives 243.75, so the
        // floor wins and the result is 341; a 500x1000 image gives 975.
        float coverWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 35)) / 2f;
        float maxHeight = 0.7f * coverWidth;
        // This is float division: a width of 0 makes the ratio infinite, which casts to
        // Integer.MAX_VALUE, or NaN when the height is also 0, which casts to 0.
        float preHeight = coverWidth * ((float) height / width);
        return (int) (preHeight < maxHeight ? maxHeight : preHeight);
    }

    /**
     * Linear scan by id that returns the first match, or -1 when there is none.
     */
    public final int indexOfVideo(int id) {
        for (int i = 0; i < videos.size(); i++) {
            if (id == videos.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets the liked flag and moves the count by one, never below 0, so an unlike at 0 stays at 0.
     * It then rebinds the row so the icon and count follow; the failure path uses it to undo a
     * toggle.
     */
    public void updateLikeState(int id, boolean like) {
        int index = indexOfVideo(id);
        if (index >= 0) {
            int likeNum = videos.get(index).getLike_num();
            if (like) {
                videos.get(index).setIs_liked(1);
                likeNum += 1;
            } else {
                videos.get(index).setIs_liked(0);
                likeNum -= 1;
            }
            likeNum = likeNum >= 0 ? likeNum : 0;
            videos.get(index).setLike_num(likeNum);
            notifyItemChanged(index);
        }
    }

    /**
     * Disables the like area until onAfter. LikeAnimationListener has already flipped the entity's
     * flag, so every callback here reads the new state.
     */
    public final void requestLike(ShortVideoEntity entity, RelativeLayout rlLike, TextView tvLikeNum, String likeNum, int position) {
        rlLike.setEnabled(false);
        SideApi sideApi = RetrofitUtils.getInstance().create(SideApi.class);
        Call<BaseEntity<Void>> apiCall = sideApi.likeSide(entity.getId() + "", 0, 2);
        apiCall.enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // The tracked action is 1 when the flag reads 0 and 2 otherwise; since the flag
                // was flipped before the request, 1 follows an unlike and 2 a like.
                if (entity.getIs_liked() == 0) {
                    TrackerRegistry.getTracker().trackLike(UserDataUtils.getInstance().getUid()+"",entity.getId()+"",entity.getContent(), 1, "6");
                } else {
                    TrackerRegistry.getTracker().trackLike(UserDataUtils.getInstance().getUid()+"",entity.getId()+"",entity.getContent(), 2, "6");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int code) {
                // Undoes the optimistic like or unlike, count and icon included.
                updateLikeState(entity.getId(), entity.getIs_liked() == 0);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // Puts back the count text captured before the change, so a card moved from 5 to 6
                // shows "5" again. It then flips back the flag of the video at the bound position.
                tvLikeNum.setText(likeNum);
                if (videos.get(position).getIs_liked() == 1) {
                    videos.get(position).setIs_liked(0);
                } else {
                    videos.get(position).setIs_liked(1);
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome and restores both the enabled state turned off here and
                // the clickable state LikeClickListener turned off.
                rlLike.setEnabled(true);
                rlLike.setClickable(true);
            }
        });
    }

    /**
     * Takes effect on each card's next bind.
     */
    public void setShowVideoTime(boolean showVideoTime) {
        this.showVideoTime = showVideoTime;
    }
}
