/*
 * Drives a vertically paged list of short-video posts, where each row is either a video page or an
 * ad page, chosen by the view type each entity reports. onBindViewHolder fans out to a series of
 * bind helpers that set texts, visibility and click handlers on the row, while
 * onViewAttachedToWindow re-syncs the follow button, schedules the video sizing pass once the list
 * is measured, and starts ad loading. Likes update the row as soon as the button animation ends,
 * then go to the server, and are rolled back when the server returns a non-zero result. The shared
 * items list, the rewardAdapter field and the login-prompt flags that the host reads through
 * getters hold state across rows. Playback is driven through the AliyunPlayerManager singleton,
 * using the play state kept in NewDetailVideoFragment.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.RankListActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.GiftListActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.Pai.RewardActivity;
import com.pelmevex.app204634.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app204634.entity.live.userBean;
import com.pelmevex.app204634.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.webviewlibrary.WebViewHelper;
import com.pelmevex.app204634.wedgit.SimpleGestureListener;
import com.pelmevex.app204634.wedgit.VideoLikeView;
import com.pelmevex.app204634.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app204634.wedgit.video.ExpandTextView;
import com.pelmevex.app204634.wedgit.video.JsCommentListView;
import com.pelmevex.app204634.wedgit.video.VideoCommentListView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.reward.RewardDataEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.event.EventDispatcher;
import com.pelmevex.app204634.wedgit.custom.JsReplyView;
import com.pelmevex.app204634.wedgit.video.VideoCommentView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.custom.ReplyConfig;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.ForumApi;
import app.api.SideApi;
import app.api.UserApi;
import com.pelmevex.app204634.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import app.dialog.ProgressDialogFactory;
import app.setting.AppSettings;
import tracking.TrackerRegistry;
import ads.callback.AdLoadCallback;
import ads.callback.AdManager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.quadalio.qfimage.QfImage;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.wedgit.listener.DataCallback;
import retrofit2.Call;
import com.pelmevex.app204634.util.live.LivePlayerUtil;
import com.cyrofen.base.util.AliyunPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Works with two view types: 127 for video rows (also the fallback when an entity is null) and 501
 * for ad rows. All row state comes from the PaiNewDetailEntity at that position, and several
 * handlers write back into that entity, so a rebind shows what the user last did.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public RecyclerView recyclerView;
    public CircleTaskProgress taskProgress;
    /**
     * Backing list for every position-based call. setData, addData, replaceData, deletePai and
     * removeItem are the only methods here that change its size, and each sends its own notify
     * call.
     */
    public List<PaiNewDetailEntity> items = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Created once in the constructor and handed to the spacer view of every row, so all rows
     * share this one LayoutParams object. Its height is twice the screen height, e.g. 4000 px on a
     * 2000 px tall screen.
     */
    public LinearLayout.LayoutParams topLayoutParams;
    public FragmentManager fragmentManager;
    public VideoCommentView commentView;
    public JsReplyView replyView;
    /**
     * Tinted "liked" icon, built on first use by bindLikeButton and reused by later binds. The
     * toggleLike and rollback paths tint a new drawable each time instead of reading this cache.
     */
    public Drawable likedDrawable;
    public Activity activity;
    public ReplyConfig replyConfig;
    /**
     * Created by the first showLoadingDialog call and reused afterwards, so the follow and
     * unfollow requests share a single spinner.
     */
    public ProgressDialog progressDialog;
    /**
     * Read at bind time by bindShareButton, so it has to be set before rows are bound. Rows bound
     * while it is null get no share click handler until they are bound again.
     */
    public View.OnClickListener shareClickListener;
    public String fromPage;
    public int forumId;
    /**
     * Read only when the publishing overlay is tapped, to choose which toast to show.
     * markPublishFailed sets it and nothing in this class clears it, so the flag applies to every
     * unpublished row.
     */
    public boolean publishFailed = false;
    /**
     * Set when a logged-out user taps Follow and is sent to login. The host reads it through
     * isFollowLoginPrompted and clears it, together with likeLoginPrompted, through
     * resetLoginPrompts.
     */
    public boolean followLoginPrompted = false;
    /**
     * Replaced on every bindRewardList call, so it always points to the adapter of the row bound
     * most recently. setRewardUsers writes into whatever adapter this field holds at that moment.
     */
    public LeaderboardAdapter rewardAdapter;
    public GestureDetector gestureDetector;
    /**
     * Receives the adapter position of an ad row whose load failed. That position is the one
     * recorded at bind time.
     */
    public OnAdFailListener listener;
    /**
     * Set when a logged-out user taps the like icon. As with followLoginPrompted, the host reads
     * it through its getter.
     */
    public boolean likeLoginPrompted = false;

    /**
     * taskProgress is not used for drawing here. Each VideoViewHolder reads its visibility once,
     * at creation, to choose a left margin. The activity supplies screen sizes and launches the
     * gift list for a result.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, OnAdFailListener listener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        topLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixes the shared spacer height at twice the screen height before any holder is created,
        // because the holder constructors apply topLayoutParams.
        topLayoutParams.height = (DensityUtil.getScreenHeight(activity)) * 2;
    }

    /**
     * Lets the host react when an ad row fails to load, for example by removing that position
     * through removeItem.
     */
    public interface OnAdFailListener {
        void onAdFail(int position);
    }

    public List<PaiNewDetailEntity> getData() {
        return items;
    }

    /**
     * Creates the spinner dialog only once. Later calls just change its message and show it again.
     */
    public final void showLoadingDialog(String title) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(title);
        progressDialog.show();
    }
    /**
     * Does nothing if no dialog has been created yet, so it can be called from onAfter even when
     * no dialog was ever shown.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    /**
     * Switches the publishing overlay's toast to the failure text for every unpublished row,
     * including rows already on screen, since the flag is read on each tap.
     */
    public void markPublishFailed() {
        publishFailed = true;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entity at a valid position falls back to 127, so it gets the video layout. The
        // position must still be within items.
        if (items != null && items.get(position) != null) {
            return items.get(position).getType();
        } else {
            return 127;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 127 inflates the video page and only type 501 inflates the ad page. The holder
        // class then decides which bind and attach path runs.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 127:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            case 501:
                viewHolder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The entity is stored on the holder so the attach and detach callbacks, which receive
            // only the holder, can reach it later.
            PaiNewDetailEntity paiNewDetailEntity = items.get(position);
            videoViewHolder.setEntity(paiNewDetailEntity);
            // A reused row may come with the cover its last video hid on its first frame.
            videoViewHolder.getCoverImageView().setVisibility(View.VISIBLE);

            // 检查发布状态
            if (paiNewDetailEntity.getTarget_id() <= 0) {
                // Rows with a non-positive target id are treated as still being published: the
                // tap-blocking overlay is shown and the decor layer is hidden. toggleLike also
                // returns early for these ids.
                bindPublishingHint(videoViewHolder); // 绑定发布中视图
                videoViewHolder.getDecorLayout().setVisibility(View.GONE);
            } else {
                // A recycled holder may have shown the publishing overlay for an earlier row, so
                // it is hidden explicitly before the decor layer is shown again.
                hideInterceptorView(videoViewHolder); // 隐藏拦截视图
                videoViewHolder.getDecorLayout().setVisibility(View.VISIBLE); // 显示正常图层
            }

            // Runs before the other binds. It resets the speed label and installs a new touch
            // handler for rows that have attachments.
            bindGestureDetector(videoViewHolder,paiNewDetailEntity);
            // 绑定所有操作逻辑（点赞/评论等）
            bindActions(videoViewHolder, paiNewDetailEntity);
            // Binds location, content, avatar, name, IP text, follow button and topic, in that
            // order. The follow button is bound again on attach.
            bindVideoItem(videoViewHolder, paiNewDetailEntity);
            // The gift or reward icon depends only on reward_mode: 1 opens the reward page, 2
            // opens the gift dialog, and any other value hides the icon.
            bindRewardButton(videoViewHolder, paiNewDetailEntity);
            // Builds a new reward adapter and stores it in the rewardAdapter field, so
            // setRewardUsers only affects this row while no other row has been bound since.
            bindRewardList(videoViewHolder, paiNewDetailEntity);
            bindLink(videoViewHolder, paiNewDetailEntity);
            //分享按钮（可见状态绑定对应逻辑）
            if (paiNewDetailEntity.getStatus() == 1) {
                // Status 1 shows the share entry. Any other status uses INVISIBLE rather than
                // GONE, so the right-hand column keeps its spacing.
                videoViewHolder.getShareLayout().setVisibility(View.VISIBLE);
                videoViewHolder.getShareText().setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.getShareLayout().setVisibility(View.INVISIBLE);
                videoViewHolder.getShareText().setVisibility(View.INVISIBLE);
            }
            // Only the first attachment is checked. A landscape clip such as 1920x1080 gets the
            // full-view toggle, while 720x1280, a square clip or a post without attachments hides
            // it.
            if (paiNewDetailEntity.getAttaches() != null && paiNewDetailEntity.getAttaches().size() > 0) {
                if (paiNewDetailEntity.getAttaches().get(0).getWidth() > paiNewDetailEntity.getAttaches().get(0).getHeight()) {
                    videoViewHolder.getFullLookIcon().setVisibility(View.VISIBLE);
                    videoViewHolder.getFullLookIcon().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is stored on the entity rather than on the holder, so the
                            // chosen mode survives recycling and is read again by
                            // adjustVideoLayout and isFullVideo2.
                            if (paiNewDetailEntity.isFullVideo()) {
                                paiNewDetailEntity.setFullVideo(false);
                            } else {
                                paiNewDetailEntity.setFullVideo(true);
                            }
                            // Posted to the row's queue so the layout pass runs after the click
                            // has been handled and reads up-to-date view sizes.
                            holder.itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adjustVideoLayout(videoViewHolder, paiNewDetailEntity);
                                }
                            });
                        }
                    });
                } else {
                    // A portrait or square first attachment hides the toggle, so a recycled holder
                    // does not keep a landscape row's button.
                    videoViewHolder.getFullLookIcon().setVisibility(View.GONE); // 隐藏全屏按钮
                }
            } else {
                videoViewHolder.getFullLookIcon().setVisibility(View.GONE); // 隐藏全屏按钮
            }
        } else if (holder instanceof GdtViewHolder) {
            // Binding only records the ad entity and position. The ad itself is loaded in
            // onViewAttachedToWindow, each time the row comes onto the screen.
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            gdtViewHolder.setAdEntity(items.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // 显示视图时同步关注按钮状态
            bindFollowButton(videoViewHolder, videoViewHolder.getEntity());
            // 调整视频布局
            if (videoViewHolder.getEntity().getAttaches() == null || videoViewHolder.getEntity().getAttaches().size() == 0) {
                // Without attachments there is no first attachment for adjustVideoLayout to size a
                // cover from, so layout is skipped.
                return;
            }
            // Deferred through recyclerView.post, because adjustVideoLayout reads the list's width
            // and height and the bottom bar's height, which may not be measured yet at attach
            // time.
            scheduleVideoLayout(videoViewHolder,videoViewHolder.getEntity());
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Loads the ad again every time the row is attached. loadAd clears the container
            // first, so repeated attaches do not stack ad views.
            loadAd(gdtViewHolder,
                    gdtViewHolder.getAdEntity().getAndroid_ad_id(),
                    gdtViewHolder.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            // 释放评论列表引用
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Drops the holder's reference to the native comment list that was opened from the
            // reply icon. The dialog itself is left as it is.
            videoViewHolder.setCommentList(null);
        } else if (holder instanceof GdtViewHolder) {
            // Releases through the shared AdManager singleton whenever any ad row leaves the
            // window. The call is not tied to a particular ad.
            AdManager.getInstance().release();
        }
    }

    /**
     * Posts onto the list's queue so the sizing pass runs after the list has been measured. The
     * entity is passed explicitly rather than read from the holder.
     */
    public final void scheduleVideoLayout(VideoViewHolder videoViewHolder,PaiNewDetailEntity paiNewDetailEntity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adjustVideoLayout(videoViewHolder,paiNewDetailEntity);
            }
        });
    }

    /**
     * Copies the caller's entries into the existing list instead of keeping the caller's list,
     * then redraws everything.
     */
    public void setData(List<PaiNewDetailEntity> paiNewDetailEntities) {
        items.clear();
        items.addAll(paiNewDetailEntities);
        notifyDataSetChanged();
    }

    public void setFromPage(String _fromPage) {
        this.fromPage = _fromPage;
    }
    /**
     * Shows at most three rewarding users followed by one blank entry. For example, 5 users become
     * 3 avatars plus the blank entry, with count passed through unchanged. A null or empty list
     * returns early and leaves the adapter as bindRewardList created it.
     */
    public void setRewardUsers(List<CommonUserEntity> users, int count) {
        if (users == null || users.size() <= 0) {
            return;
        }
        int totalNum = users.size();
        if (users.size() > 3) {
            totalNum = 3;
        }
        List<userBean> items = new ArrayList<>();
        for (int i = 0; i < totalNum; i++) {
            CommonUserEntity commonUserEntity = users.get(i);
            userBean userBean = new userBean();
            userBean.setUid(commonUserEntity.getUser_id());
            userBean.setAvatar(commonUserEntity.getAvatar());
            items.add(userBean);
        }
        // A blank userBean is always appended after the avatars, so a non-empty list handed to the
        // adapter has between two and four entries.
        userBean end = new userBean();
        items.add(end);
        // Writes into the rewardAdapter field, so the caller must make sure the field already
        // holds the intended row's adapter, as bindRewardList does just before calling this.
        rewardAdapter.setUsersWithCount(items, count);
    }

    /**
     * Appends to the end and notifies only the new range. For example, with 10 items and 5 new
     * ones, positions 10 to 14 are reported as inserted.
     */
    public void addData(List<PaiNewDetailEntity> paiNewDetailEntities) {
        int startPos = items.size();
        items.addAll(paiNewDetailEntities);
        notifyItemRangeInserted(startPos, paiNewDetailEntities.size());
    }


    //对每个控件进行初始化
    public final void bindActions(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Comment, like, share and red-packet handlers are rebound on every bind, replacing the
        // listeners a recycled holder kept from its previous row.
        bindCommentButton(videoViewHolder, paiNewDetailEntity);
        bindLikeButton(videoViewHolder, paiNewDetailEntity);
        bindShareButton(videoViewHolder);
        // Any non-zero has_package value shows the red-packet icon. Zero hides it.
        bindRedPacket(videoViewHolder, paiNewDetailEntity.getHas_package()); // 红包绑定
    }

    public void bindRedPacket(VideoViewHolder videoViewHolder, int hasPackage) {
        if (hasPackage != 0) {
            videoViewHolder.getRedPacketIcon().setVisibility(View.VISIBLE);
            videoViewHolder.getRedPacketIcon().setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            videoViewHolder.getRedPacketIcon().setVisibility(View.GONE);
        }
    }

    //头像
    public final void bindAvatar(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Assumes the entity has a non-null author. The avatar and the user name both route to the
        // author's direct link, with the login flag false.
        AvatarLoader.instance.load(videoViewHolder.getAvatar(), paiNewDetailEntity.getAuthor().getAvatar());
        videoViewHolder.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(context, paiNewDetailEntity.getAuthor().getDirect(), false);
            }
        });

    }

    //点赞按钮
    public final void bindLikeButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // An is_liked value of 1 uses the tinted icon cached in likedDrawable. Every other value
        // shows the white outline icon.
        if (paiNewDetailEntity.getIs_liked() == 1) {
            if (likedDrawable == null) {
                Drawable imageDrawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                likedDrawable = DrawableTintUtil.tint(imageDrawable, ConfigHelper.getColorMainInt(context));
            }
            videoViewHolder.getLikeIcon().setImageDrawable(likedDrawable);
        } else {
            videoViewHolder.getLikeIcon().setImageResource(R.mipmap.video_zan_white);
        }

        // setLikeCount shows the label "点赞" instead of a 0 count.
        videoViewHolder.setLikeCount("" + paiNewDetailEntity.getLike_num());

        videoViewHolder.getLikeIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon stops taking clicks right away. It becomes clickable again on the login
                // branch below or in the request's onAfter.
                videoViewHolder.getLikeIcon().setClickable(false);
                if (UserDataUtils.getInstance().isLogin()) {
                    // 防抖检查通过时才触发点赞
                    if (!ClickUtil.isFastClick()) {
                        // Single taps go through the same toggle as double taps. ClickUtil's
                        // fast-click check drops taps that come too close together.
                        toggleLike(paiNewDetailEntity, videoViewHolder, false);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    videoViewHolder.getLikeIcon().setClickable(true);
                    // 只记录状态，不显示提示
                    likeLoginPrompted = true;
                }
            }
        });
        // When likes are disabled, the icon and count are made INVISIBLE so the column keeps its
        // layout.
        if (!paiNewDetailEntity.likeEnable()) {
            videoViewHolder.getLikeIcon().setVisibility(View.INVISIBLE);
            videoViewHolder.getLikeNum().setVisibility(View.INVISIBLE);
        } else {
            videoViewHolder.getLikeNum().setVisibility(View.VISIBLE);
            videoViewHolder.getLikeIcon().setVisibility(View.VISIBLE);
        }
        // The reply icon and count are controlled by the same likeEnable flag as the like
        // controls, so both pairs are shown or hidden together.
        if (!paiNewDetailEntity.likeEnable()) {
            videoViewHolder.getReplyIcon().setVisibility(View.INVISIBLE);
            videoViewHolder.getReplyNum().setVisibility(View.INVISIBLE);
        } else {
            videoViewHolder.getReplyIcon().setVisibility(View.VISIBLE);
            videoViewHolder.getReplyNum().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the like state in the UI only after the press animation ends, and then sends the
     * request. tempVal keeps the count as it was before the flip, so the request callbacks can
     * restore it.
     */
    public void toggleLike(PaiNewDetailEntity paiNewDetailEntity, VideoViewHolder videoViewHolder, boolean isDouble) {
        // Posts that are still publishing have no target id yet, so the method returns before the
        // icon is disabled or the animation starts.
        if (paiNewDetailEntity.getTarget_id() <= 0) {
            return;
        }
        final String tempVal = "" + paiNewDetailEntity.getLike_num();
        // The disabled state is what onDoubleTap checks, so further double taps cannot fire a
        // second toggle while this one is in flight. The request's onAfter enables the icon again.
        videoViewHolder.getLikeIcon().setEnabled(false);
        // Captured before the animation so the end handler works from the state at the time of the
        // tap, even if the entity changes meanwhile.
        final int isLiked = paiNewDetailEntity.getIs_liked();
        // The animator set is loaded from resources and aimed at the like icon. The rest of the
        // flow runs in its end listener.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animatorSet.setTarget(videoViewHolder.getLikeIcon());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The count moves opposite to the earlier state and never goes below zero. For
                // example, liked with 5 becomes 4, unliked with 0 becomes 1, and liked with 0
                // would become -1 but is held at 0.
                boolean isW = false;
                try {
                    String paiNewDetailEntityLikeNum = "" + paiNewDetailEntity.getLike_num();
                    isW = paiNewDetailEntityLikeNum.contains("w");
                    if (!isW) {
                        int likeCount = paiNewDetailEntity.getLike_num();
                        if (isLiked == 1) {
                            likeCount = likeCount - 1;
                        } else if (isLiked == 0) {
                            likeCount = likeCount + 1;
                        }
                        if (likeCount < 0) {
                            likeCount = 0;
                        }
                        // The entity and the label are updated together, so a later rebind shows
                        // the same count the user just saw.
                        paiNewDetailEntity.setLike_num(likeCount);
                        videoViewHolder.setLikeCount(likeCount + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon and is_liked are flipped after the count, so the request sent next
                // reads the new state from the entity.
                if (isLiked == 1) {
                    videoViewHolder.getLikeIcon().setImageResource(R.mipmap.video_zan_white);
                    paiNewDetailEntity.setIs_liked(0);
                } else if (isLiked == 0) {
                    videoViewHolder.getLikeIcon().setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    paiNewDetailEntity.setIs_liked(1);
                }
                // Sent only after the local flip. sendLikeRequest reads is_liked again, so it
                // receives the new state, plus the count from before the flip for rollback.
                sendLikeRequest(paiNewDetailEntity, videoViewHolder, tempVal, isDouble);
            }
        });
    }

    /**
     * Here isLiked is the state after the toggle, with 1 meaning the post is now liked. Posts with
     * target_type 1 go through ForumApi.pingThread and all other types through SideApi.likeSide.
     */
    public final void sendLikeRequest(PaiNewDetailEntity paiNewDetailEntity, VideoViewHolder videoViewHolder, String tempVal, boolean isDouble) {
        final int isLiked = paiNewDetailEntity.getIs_liked();
        // Kept disabled for the whole request. onAfter enables the icon and makes it clickable
        // again, whatever the outcome.
        videoViewHolder.getLikeIcon().setEnabled(false);
        if (paiNewDetailEntity.getTarget_type() == 1) {
            //帖子点赞
            RetrofitUtils.getInstance().create(ForumApi.class).pingThread(isLiked, "" + paiNewDetailEntity.getAuthor().getUser_id(), "" + paiNewDetailEntity.getTarget_id(), "" + paiNewDetailEntity.getContent(), 3).enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                // On success, the like event is broadcast with the target id and whether it is now
                // liked, so other screens showing the same post can update.
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLiked == 1);
                    } else {
                        if (isDouble) {
                            if (data.getData() != null) {
                                videoViewHolder.setLikeCount(tempVal);
                                int likeNum2 = Integer.parseInt(tempVal);
                                if (likeNum2 < 0) {
                                    likeNum2 = 0;
                                }
                                paiNewDetailEntity.setLike_num(likeNum2);
                            }
                        } else {
                            EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLiked == 1);
                        }
                    }
                    // Reports the like to the tracker with the user id, target id and content.
                    // isLiked 0 sends action argument 1 and otherwise 2, with "6" as the last
                    // argument.
                    if (isLiked == 0) {
                        TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(paiNewDetailEntity.getTarget_id()), paiNewDetailEntity.getContent(), 1, "6");
                    } else {
                        TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(paiNewDetailEntity.getTarget_id()), paiNewDetailEntity.getContent(), 2, "6");
                    }
                    // The red-packet dialog is shown with the response data only when the post has
                    // just become liked.
                    if (isLiked == 1) {
                        NewOpenRedPacketDialog.showDialogWithThumbUp(data.getData());
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {

                }

                // A non-zero server result undoes the optimistic flip. For example, a post tapped
                // at 5 and shown as 6 and liked goes back to 5 and unliked.
                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    videoViewHolder.setLikeCount(tempVal);
                    // tempVal was built from an int, so this parse gets a plain number. A negative
                    // count would be held at 0.
                    int likeNum2 = Integer.parseInt(tempVal);
                    if (likeNum2 < 0) {
                        likeNum2 = 0;
                    }
                    paiNewDetailEntity.setLike_num(likeNum2);
                    // The state is flipped back from what the entity holds now, which is the value
                    // toggleLike set, and the icon follows it.
                    if (paiNewDetailEntity.getIs_liked() == 1) {
                        paiNewDetailEntity.setIs_liked(0);
                        videoViewHolder.getLikeIcon().setImageResource(R.mipmap.video_zan_white);

                    } else {
                        paiNewDetailEntity.setIs_liked(1);
                        videoViewHolder.getLikeIcon().setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }
                }

                // Runs after every outcome. This is the only place a logged-in tap makes the icon
                // clickable again after it was turned off in the click handler.
                @Override
                public void onAfter() {
                    videoViewHolder.getLikeIcon().setEnabled(true);
                    videoViewHolder.getLikeIcon().setClickable(true);
                }
            });
        } else {
            //其他类型点赞
            RetrofitUtils.getInstance().create(SideApi.class).likeSide("" + paiNewDetailEntity.getTarget_id(), isDouble ? 1 : 0, 1).enqueue(new QfCallback<BaseEntity<Void>>() {
                // Same flow as the thread branch for non-thread posts: broadcast the like event,
                // then report to the tracker.
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLiked == 1);
                    } else {
                        if (isDouble) {
                            if (data.getData() != null) {
                                videoViewHolder.setLikeCount(tempVal);
                                int likeNum2 = Integer.parseInt(tempVal);
                                if (likeNum2 < 0) {
                                    likeNum2 = 0;
                                }
                                paiNewDetailEntity.setLike_num(likeNum2);
                            }
                        } else {
                            EventDispatcher.dispatchLikeEvent(paiNewDetailEntity.getTarget_id(), isLiked == 1);
                        }
                    }
                    // This branch sends action argument 2 when isLiked is 0 and 1 otherwise, with
                    // "6" as the last argument.
                    if (isLiked == 0) {
                        TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(paiNewDetailEntity.getTarget_id()), paiNewDetailEntity.getContent(), 2, "6");
                    } else {
                        TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(paiNewDetailEntity.getTarget_id()), paiNewDetailEntity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

                }

                // Same rollback as the thread branch: the count goes back to tempVal and is_liked
                // and the icon are flipped back.
                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    videoViewHolder.setLikeCount(tempVal);
                    int likeNum2 = Integer.parseInt(tempVal);
                    if (likeNum2 < 0) {
                        likeNum2 = 0;
                    }
                    paiNewDetailEntity.setLike_num(likeNum2);
                    if (paiNewDetailEntity.getIs_liked() == 1) {
                        paiNewDetailEntity.setIs_liked(0);
                        videoViewHolder.getLikeIcon().setImageResource(R.mipmap.video_zan_white);
                    } else {
                        paiNewDetailEntity.setIs_liked(1);
                        videoViewHolder.getLikeIcon().setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }
                }

                // Enables the icon and makes it clickable again once the side request ends.
                @Override
                public void onAfter() {
                    videoViewHolder.getLikeIcon().setEnabled(true);
                    videoViewHolder.getLikeIcon().setClickable(true);
                }
            });
        }
    }

    //评论按钮
    public final void bindCommentButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {

        // The "say something" hint opens a reply composer at once, with no check for likeEnable.
        videoViewHolder.getCommentHint().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToPost(videoViewHolder, paiNewDetailEntity, false);
            }
        });

        // With no reply_url, the reply icon opens the native comment list. With a reply_url, it
        // opens the web comment list instead.
        videoViewHolder.getReplyIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(paiNewDetailEntity.getReply_url())) {
                    // A new list is made on each tap and kept on the holder.
                    // onViewDetachedFromWindow later clears that reference.
                    VideoCommentListView commentView = new VideoCommentListView();
                    videoViewHolder.setCommentList(commentView);
                    commentView.setReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity _paiReplyCallBackEntity) {
                            // Each reply posted from the list raises the count by one in both the
                            // entity and the label, so a rebind keeps the new count.
                            int c = paiNewDetailEntity.getReply_num() + 1;
                            videoViewHolder.setReplyCount("" + c);
                            paiNewDetailEntity.setReply_num(c);
                        }
                    });
                    // Uses the adapter-wide forumId set through setForumId, together with the
                    // entity's target id, reply count, content, anonymity type and author. The
                    // author name is passed with the "(楼主)" suffix.
                    videoViewHolder.getCommentList().setup(context, fragmentManager, paiNewDetailEntity.getTarget_id(),
                            paiNewDetailEntity.getReply_num(),
                            forumId,
                            paiNewDetailEntity.getContent(),
                            paiNewDetailEntity.getReply_anonymous_type(),
                            paiNewDetailEntity.getAuthor().getUsername() + "(楼主)",
                            paiNewDetailEntity.getAuthor()
                    );

                } else {
                    // Only the web path is guarded against fast repeat taps, so it cannot open two
                    // comment sheets.
                    if (!ClickUtil.isFastClick()) {
                        JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, paiNewDetailEntity.getReply_num(), paiNewDetailEntity.getTarget_id(),
                                fromPage, paiNewDetailEntity.getReply_url());
                        // The web list takes the forum id from the entity rather than the
                        // adapter's forumId field.
                        jsCommentListView.setForumId(paiNewDetailEntity.getForum_id());
                        LogUtils.d("小视频帖子实体"+JSON.toJSONString(paiNewDetailEntity));
                        jsCommentListView.setJsReplyListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The web callback returns null because it is a Kotlin Function0
                                // returning Unit. It only raises the reply count by one.
                                int c = paiNewDetailEntity.getReply_num() + 1;
                                videoViewHolder.setReplyCount("" + c);
                                paiNewDetailEntity.setReply_num(c);
                                return null;
                            }
                        });
                        jsCommentListView.showFragmentOnce();
                    }
                }
            }
        });

        // Sets the initial count. setReplyCount shows "评论" for 0 or for text that does not parse.
        videoViewHolder.setReplyCount("" + paiNewDetailEntity.getReply_num());
    }

    /**
     * Logged-out users are sent to login. Logged-in users blocked by the face-auth check with
     * argument 1 get no composer. Otherwise the native or the web composer opens, depending on
     * whether reply_url is empty.
     */
    public final void replyToPost(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity, boolean isDouble) {
        if (UserDataUtils.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.instance.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(paiNewDetailEntity.getReply_url())) {
                // The commentView field is replaced on each call, so it always refers to the most
                // recently opened native composer.
                commentView = new VideoCommentView();
                // The reply target is the post itself, with 0 as the reply id, titled with the
                // author name plus "(楼主)". The anonymity type comes from the entity.
                commentView.showReplyView(fragmentManager,
                        paiNewDetailEntity.getTarget_id(),
                        0, paiNewDetailEntity.getAuthor().getUsername() + "(楼主)",
                        paiNewDetailEntity.getContent(),
                        isDouble,
                        paiNewDetailEntity.getReply_anonymous_type()
                );
                commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity _paiReplyCallBackEntity) {
                        int c = paiNewDetailEntity.getReply_num() + 1;
                        videoViewHolder.setReplyCount("" + c);
                        paiNewDetailEntity.setReply_num(c);
                        // Only the native composer dispatches the new reply event. The web
                        // path below just raises the count.
                        EventDispatcher.dispatchReplyEvent(paiNewDetailEntity.getTarget_id(), _paiReplyCallBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                // The web composer is configured field by field in a new ReplyConfig. The title
                // reads "回复 " followed by the author name and "(楼主)".
                replyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = paiNewDetailEntity.getAuthor().getUsername() + "(楼主)";
                // An empty guide tip from AppSettings falls back to the video_comment_hint string,
                // the same rule the holder uses for its hint text.
                if(TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip()))
                {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                }else {
                    replyConfig.contentPlaceholder = AppSettings.getInstance().getGuideReplyTip();
                }
                replyConfig.hideUser = paiNewDetailEntity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;

                replyConfig.callBackName = "";
                // The attachment options go to the web composer as a raw JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                // Passes the entity's forum id, target id and the author's uid as a string, with
                // "0" for the two other id arguments.
                replyView.showReplyView(fragmentManager, replyConfig, null, true, 0,
                        paiNewDetailEntity.getForum_id(),
                        paiNewDetailEntity.getTarget_id(),
                        "0",
                        "" + paiNewDetailEntity.getAuthor().getUid(),
                        "0", paiNewDetailEntity.getContent(), null);
                // The web path only raises the count. It does not dispatch a reply event.
                replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity _paiReplyCallBackEntity) {
                        int c = paiNewDetailEntity.getReply_num() + 1;
                        videoViewHolder.setReplyCount("" + c);
                        paiNewDetailEntity.setReply_num(c);
                    }
                });
            }
        } else {
            PageNavigator.startLoginActivity(context);
        }
    }

    //关注
    public final void bindFollowButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Only the follow button and the bg button are hidden here. In the other branch the
        // button is reset to the unfollowed look.
        if (paiNewDetailEntity.getAuthor().getIs_followed() == -1 || paiNewDetailEntity.getAuthor().getIs_followed() == 1 || paiNewDetailEntity.getAuthor().getUser_id() == UserDataUtils.getInstance().getUid()) {
            // The button is hidden when is_followed is -1 or 1, or when the author is the
            // logged-in user.
            videoViewHolder.getFollowButton().setVisibility(View.GONE);
            videoViewHolder.getFollowBgButton().setVisibility(View.GONE);
        } else {
            videoViewHolder.getFollowButton().setVisibility(View.VISIBLE);
            // With isBind false, updateFollowState only draws the unfollowed look, so the click
            // handler is attached just below.
            videoViewHolder.updateFollowState(0, false, null, null);

            videoViewHolder.getFollowButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        followAuthor(paiNewDetailEntity, videoViewHolder);
                    } else {
                        PageNavigator.startLoginActivity(context);
                        followLoginPrompted = true; // 标记已提示
                    }
                }
            });
        }
    }

    /**
     * Chooses the request from the current flag: is_followed 0 sends status 1 (follow) with
     * "关注中...", and any other value sends 0 (unfollow) with "取关中...".
     */
    public void followAuthor(PaiNewDetailEntity paiNewDetailEntity, VideoViewHolder videoViewHolder) {
        // The button stays disabled until onAfter, so repeated taps cannot send overlapping
        // requests.
        videoViewHolder.getFollowButton().setEnabled(false);
        int status = 0;
        if (paiNewDetailEntity.getAuthor().getIs_followed() == 0) {
            status = 1;
            showLoadingDialog("关注中...");
        } else {
            showLoadingDialog("取关中...");
        }
        // The author's user id is sent as a string along with the chosen status. Only onSuc with
        // ret 0 changes any state.
        RetrofitUtils.getInstance().create(UserApi.class).followUser("" + paiNewDetailEntity.getAuthor().getUser_id(), status).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    // Checks the flag as it was before the request to decide which toast and look
                    // to apply, then stores the new flag on this entity.
                    if (paiNewDetailEntity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        videoViewHolder.updateFollowState(1, false, null, null);
                        paiNewDetailEntity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        videoViewHolder.updateFollowState(0, false, null, null);
                        paiNewDetailEntity.getAuthor().setIs_followed(0);
                    }
                    // Copies the new flag to every row by the same author. Those rows repaint the
                    // next time onViewAttachedToWindow calls bindFollowButton.
                    int affectUserId = paiNewDetailEntity.getAuthor().getUser_id();
                    for (int i = 0; i < items.size(); i++) {
                        PaiNewDetailEntity tempPaiDetail = items.get(i);
                        // Rows without an author are skipped, so the loop does not dereference a
                        // null author.
                        if (tempPaiDetail.getAuthor() != null && tempPaiDetail.getAuthor().getUser_id() == affectUserId) {
                            if (paiNewDetailEntity.getAuthor().getIs_followed() == 1) {
                                tempPaiDetail.getAuthor().setIs_followed(1);
                            } else {
                                tempPaiDetail.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            // Runs after every outcome: enables the button again and dismisses the shared spinner.
            @Override
            public void onAfter() {
                if (videoViewHolder.getFollowButton() != null) {
                    videoViewHolder.getFollowButton().setEnabled(true);
                }
                dismissProgressDialog();
            }
        });
    }

    //分享
    public final void bindShareButton(VideoViewHolder videoViewHolder) {
        // Assigns whatever shareClickListener holds at bind time. A null value removes any
        // listener left over from the previous row.
        videoViewHolder.getShareLayout().setOnClickListener(shareClickListener);
    }

    //打赏/送礼按钮
    public final void bindRewardButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Mode 1 opens RewardActivity with a RewardDataEntity. Mode 2 opens a GiftDialog. Any
        // other mode hides the icon.
        if (paiNewDetailEntity.getReward_mode() == 1) {
            videoViewHolder.getGiftIcon().setVisibility(View.VISIBLE);
            videoViewHolder.getGiftIcon().setImageResource(R.mipmap.video_send_reward);
            videoViewHolder.getGiftIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        CommonUserEntity author = paiNewDetailEntity.getAuthor();
                        // Users cannot reward themselves. The check compares the author's id with
                        // the logged-in uid.
                        if (author.getUser_id() == UserDataUtils.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(author.getUser_id());
                            // Thread posts (target_type 1) are sent as type 1. All other target
                            // types are sent as type 2.
                            if (paiNewDetailEntity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(paiNewDetailEntity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (paiNewDetailEntity.getReward_mode() == 2) {
            videoViewHolder.getGiftIcon().setVisibility(View.VISIBLE);
            videoViewHolder.getGiftIcon().setImageResource(R.mipmap.video_send_gift);
            videoViewHolder.getGiftIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        // The gift path makes the same self-check, and sends the target id, the
                        // author as recipient, and type 1 or 2 the same way as the reward path.
                        if (UserDataUtils.getInstance().getUid() == paiNewDetailEntity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(paiNewDetailEntity.getTarget_id());
                            giftSourceEntity.setToUid(paiNewDetailEntity.getAuthor().getUser_id());
                            if (paiNewDetailEntity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        // Logged-out users tapping the gift icon go to login through
                        // PageNavigator. The reward branch starts LoginActivity directly instead.
                        PageNavigator.startLoginActivity(context);
                    }
                }
            });
        } else {
            videoViewHolder.getGiftIcon().setVisibility(View.GONE);
        }
    }

    //打赏列表
    public final void bindRewardList(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // A horizontal layout manager with reverseLayout set to true.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        manager.setStackFromEnd(false);
        videoViewHolder.getRewardList().setLayoutManager(manager);
        // The new adapter must be stored in the field before setRewardUsers runs below, because
        // that method writes into the field rather than into this holder's list.
        rewardAdapter = new LeaderboardAdapter(context, new HashMap(), true);
        videoViewHolder.getRewardList().setAdapter(rewardAdapter);

        // The count shown comes from parsing reward_str, and an empty string leaves it at 0. If
        // parsing throws, the reward list size is used. For example, "12" gives 12, while text
        // that does not parse with 4 users in the list gives 4.
        int sendNum = 0;
        try {
            if (!TextUtils.isEmpty(paiNewDetailEntity.getReward_str())) {
                sendNum = Integer.parseInt(paiNewDetailEntity.getReward_str());
            }
        } catch (Exception e) {
            if (paiNewDetailEntity.getReward_list() != null) {
                sendNum = paiNewDetailEntity.getReward_list().size();
            }
        }

        setRewardUsers(paiNewDetailEntity.getReward_list(), sendNum);

        // A tap on the list opens the full ranking: mode 1 goes to RankListActivity with tid, type
        // and reward data, and mode 2 goes to GiftListActivity.
        rewardAdapter.setClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (paiNewDetailEntity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", paiNewDetailEntity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(paiNewDetailEntity.getAuthor().getUser_id());
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(paiNewDetailEntity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (paiNewDetailEntity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", paiNewDetailEntity.getTarget_id());
                    intent.putExtra("author_id", paiNewDetailEntity.getAuthor().getUser_id());
                    if (paiNewDetailEntity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // Started for a result through the activity with request code 564, so the host
                    // activity receives the result.
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    //话题
    public final void bindTopic(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Only the first tag is shown and linked. A null or empty tag list hides the topic layout.
        if (paiNewDetailEntity.getTags() != null && paiNewDetailEntity.getTags().size() > 0) {
            final TopicEntity.DataEntity topic = paiNewDetailEntity.getTags().get(0);
            videoViewHolder.getTopicLayout().setVisibility(View.VISIBLE);
            videoViewHolder.getTagTitle().setText("" + topic.getName());
            videoViewHolder.getTopicLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(context, topic.getDirect(), false);
                }
            });
        } else {
            videoViewHolder.getTopicLayout().setVisibility(View.GONE);
        }
    }

    //ip属地
    public final void bindIpLocation(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // An empty or null IP location hides the label, so a recycled holder does not show the
        // previous row's text.
        String ipLoc = paiNewDetailEntity.getIp_location();
        if (TextUtils.isEmpty(ipLoc)) {
            videoViewHolder.getIpText().setVisibility(View.GONE);
        } else {
            videoViewHolder.getIpText().setVisibility(View.VISIBLE);
            videoViewHolder.getIpText().setText(ipLoc);
        }
    }

    //坐标
    public final void bindLocation(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // A null location hides the chip. Otherwise it shows the location text, and a tap opens
        // the address search.
        if (paiNewDetailEntity.getLocation() == null) {
            videoViewHolder.getRtvLocation().setVisibility(View.GONE);
        } else {
            videoViewHolder.getRtvLocation().setVisibility(View.VISIBLE);
            videoViewHolder.getRtvLocation().setText(paiNewDetailEntity.getLocation().getString() + "");
            videoViewHolder.getRtvLocation().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Latitude and longitude are passed as strings, and the result callback
                    // ignores the returned data.
                    LbsMapRouter.searchAddress(context,
                            paiNewDetailEntity.getLocation().getLat() + "",
                            paiNewDetailEntity.getLocation().getLng() + "",
                            paiNewDetailEntity.getLocation().getString(), true, "", new DataCallback<MapAddressResultData>() {

                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                }
            });
        }
    }

    //用户名
    public final void bindAuthorName(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // The user name is shown with a "@" prefix, and a tap routes to the author's direct link
        // like the avatar does.
        videoViewHolder.getUserName().setText("@" + paiNewDetailEntity.getAuthor().getUsername());
        videoViewHolder.getUserName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(context, paiNewDetailEntity.getAuthor().getDirect(), false);
            }
        });
    }

    //点击 双击 和长按
    public final void bindGestureDetector(VideoViewHolder videoViewHolder,PaiNewDetailEntity paiNewDetailEntity) {
        // The speed label is hidden on every bind, so a recycled row never opens with the 2.0X
        // label still showing.
        videoViewHolder.getSpeedLayout().setVisibility(View.GONE);
        if (paiNewDetailEntity.getAttaches() != null && paiNewDetailEntity.getAttaches().size() > 0) {

            // A new detector is made for each bind and captures this row's entity and holder, so
            // gestures always act on the row shown.
            final GestureDetector detector = new GestureDetector(context, new SimpleGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {

                    // Returning true for down makes the detector, and so the touch listener, claim
                    // the gesture. That is what lets the press, tap and double-tap callbacks
                    // receive the rest of the events.
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                    super.onShowPress(e);
                    // Holding a finger on the video switches the shared player to double speed and
                    // shows "2.0X". The touch listener below returns to normal speed on ACTION_UP.
                    AliyunPlayerManager.instance.setSpeed(2.0F);
                    videoViewHolder.getSpeedLayout().setVisibility(View.VISIBLE);
                    videoViewHolder.getSpeedText().setText("2.0X");
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Reads the play state from the fragment's static field. State 3 pauses and
                    // shows the play icon, state 4 resumes and hides it, and any other state
                    // ignores the tap.
                    int state = NewDetailVideoFragment.playState;
                    switch (state) {
                        case 3:
                            AliyunPlayerManager.instance.pause();
                            videoViewHolder.getPlayIcon().setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            AliyunPlayerManager.instance.play();
                            videoViewHolder.getPlayIcon().setVisibility(View.GONE);
                            break;
                        default:
                            //其他播放器状态什么都不做
                            break;
                    }
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Double tap works only when likes are enabled. It also hides the like hint
                    // stub, whether or not the stub was ever inflated.
                    if (paiNewDetailEntity.likeEnable()) {
                        if (videoViewHolder.getLikeHintStub() != null) {
                            videoViewHolder.getLikeHintStub().setVisibility(View.GONE);
                        }
                        if (UserDataUtils.getInstance().isLogin()) {
                            // Centers the heart animation on the touch point. For example, a touch
                            // at (500, 800) with a 200x200 view places it at (400, 700).
                            videoViewHolder.getVideoLike().setX(e.getX() - videoViewHolder.getVideoLike().getWidth() / 2);
                            videoViewHolder.getVideoLike().setY(e.getY() - videoViewHolder.getVideoLike().getHeight() / 2);
                            videoViewHolder.getVideoLike().playAnimation();
                            // A double tap only ever likes, never unlikes, and is ignored while
                            // the icon is disabled by a request in flight.
                            if (paiNewDetailEntity.getIs_liked() == 0 && videoViewHolder.getLikeIcon().isEnabled()) {
                                toggleLike(paiNewDetailEntity, videoViewHolder, false);
                            }
                        } else {
                            PageNavigator.startLoginActivity(context);
                        }
                    }
                    return super.onDoubleTap(e);
                }
            });
            videoViewHolder.getVideoView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The speed reset only runs while the speed label is showing and the finger
                    // lifts, so ordinary taps do not touch the playback speed.
                    if (videoViewHolder.getSpeedLayout().getVisibility() == View.VISIBLE) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            AliyunPlayerManager.instance.setSpeed(1.0F);
                            videoViewHolder.getSpeedLayout().setVisibility(View.GONE);
                        }
                    }
                    // The detector's result becomes the touch listener's return value, so touches
                    // consumed here do not reach the video view's own handling.
                    return detector.onTouchEvent(event);
                }
            });
        }
    }


    //视频跳转链接的点击
    public final void bindLink(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // A row without link_url hides the whole link block. Otherwise the block opens the URL as
        // a web page, and the icon is shown only when link_icon is set.
        String linkUrl = paiNewDetailEntity.getLink_url();
        String linkIcon = paiNewDetailEntity.getLink_icon();
        String linkTitle = paiNewDetailEntity.getLink_text();
        if (TextUtils.isEmpty(linkUrl)) {
            videoViewHolder.getLinkLayout().setVisibility(View.GONE);
        } else {
            videoViewHolder.getLinkLayout().setVisibility(View.VISIBLE);
            videoViewHolder.getLinkLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.openWebPage(context, linkUrl);
                }
            });
            if (TextUtils.isEmpty(linkIcon)) {
                videoViewHolder.getLinkIcon().setVisibility(View.GONE);
            } else {
                videoViewHolder.getLinkIcon().setVisibility(View.VISIBLE);
                QfImage.instance.load(videoViewHolder.getLinkIcon(), linkIcon);
            }
            // The link text is set as given, so a null link_text leaves the label empty.
            videoViewHolder.getLinkText().setText(linkTitle);
        }
    }

    //作者与正文信息
    public final void bindVideoItem(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Called on every bind. bindFollowButton inside it runs again on attach to pick up follow
        // changes made on other rows.
        bindLocation(videoViewHolder, paiNewDetailEntity);
        bindContent(videoViewHolder, paiNewDetailEntity);
        bindAvatar(videoViewHolder, paiNewDetailEntity);
        bindAuthorName(videoViewHolder, paiNewDetailEntity);
        bindIpLocation(videoViewHolder, paiNewDetailEntity);
        bindFollowButton(videoViewHolder, paiNewDetailEntity);
        bindTopic(videoViewHolder, paiNewDetailEntity);
    }

    //emoji表情和文字链
    public final void bindContent(VideoViewHolder videoViewHolder, PaiNewDetailEntity paiNewDetailEntity) {
        // Empty content hides the text view, and the span, expand and click setup below is
        // skipped.
        if (StringUtils.isEmpty(paiNewDetailEntity.getContent())) {
            videoViewHolder.getContentText().setVisibility(View.GONE);
        } else {
            videoViewHolder.getContentText().setVisibility(View.VISIBLE);
            // Builds the styled text, with emoji, topic tags and text links, in white, then fits
            // it to a maximum width of 290 dp.
            SpannableStringBuilder span = NumberUtils.buildContentSpan(context, videoViewHolder.getContentText(), "" + paiNewDetailEntity.getContent(), true, paiNewDetailEntity.getTags(), paiNewDetailEntity.getFrom(), 1, paiNewDetailEntity.getAuthor().getUser_id(), true, R.color.white_ffffff, false);
            // The expand state is kept on the entity. Only target_type 2 can expand in place.
            videoViewHolder.getContentText().setContent(span, DensityUtil.dpToPx(context, 290), paiNewDetailEntity.isExpand(), paiNewDetailEntity.getTarget_type() == 2);
            videoViewHolder.getContentText().setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    // Type 2 records the expanded state so it survives rebinding. Other types open
                    // the full thread page instead.
                    if (paiNewDetailEntity.getTarget_type() == 2) {
                        paiNewDetailEntity.setExpand(true);
                    } else {
                        ActivityUtils.start(SystemPostActivity.class);
                        // The thread link uses the app's app_name_pinyin string as the scheme,
                        // e.g. "<scheme>://thread/?tid=123&replyid=0", and SystemPostActivity is
                        // started just before it.
                        JumpUtils.routeUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + paiNewDetailEntity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (paiNewDetailEntity.getTarget_type() == 2) {
                        paiNewDetailEntity.setExpand(false);
                    }
                }
            });
            // Only thread posts (target_type 1) make the text clickable to open the thread.
            if (paiNewDetailEntity.getTarget_type() == 1) {
                videoViewHolder.getContentText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.start(SystemPostActivity.class);
                        JumpUtils.routeUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + paiNewDetailEntity.getTarget_id() + "&replyid=0", false);
                    }
                });
            } else {
                // Clears any click handler the recycled holder kept from an earlier thread row.
                videoViewHolder.getContentText().setOnClickListener(null);
            }
        }
    }

    /**
     * 按 target_id 查找位置
     */
    public int findPositionByTargetId(int targetId) {
        // Linear scan that returns the first position with a matching target id, or -1 when none
        // matches.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1; // 未找到
    }

    public PaiNewDetailEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * Any failure, such as a bad position or a null author, is logged and returns an empty string
     * instead of throwing.
     */
    public String getAuthorDirect(int position) {
        try {
            return items.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the first attachment only, and returns 0 when there is none. getPlayUrl and
     * getVideoWidth follow the same rule, with "" and 0.
     */
    public int getVideoHeight(int position) {
        List<CommonAttachEntity> attaches = items.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getHeight();
        }
        return 0;
    }

    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = items.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getPlay_url();
        }
        return "";
    }

    public int getVideoWidth(int position) {
        List<CommonAttachEntity> attaches = items.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getWidth();
        }
        return 0;
    }

    public void resetLoginPrompts() {
        followLoginPrompted = false;
        likeLoginPrompted = false;
    }

    /**
     * Replaces the whole list with the single entity and redraws everything.
     */
    public void replaceData(PaiNewDetailEntity entity) {
        // 清空后只保留这一条
        items.clear();
        items.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Full-view mode removes the bottom margin. Otherwise the margin matches the bottom bar's
     * measured height on tall screens or tablets, and is 0 elsewhere, and the cover is bound for
     * the remaining area.
     */
    public final void adjustVideoLayout(VideoViewHolder videoViewHolder,PaiNewDetailEntity paiNewDetailEntity) {
        // 全屏视频不留底部空间；长屏或平板上为底栏留出高度
        if (paiNewDetailEntity.isFullVideo()) {
            DensityUtil.getScreenWidth(activity);
            DensityUtil.getScreenHeight(activity);
            // Assumes the video container sits in a ConstraintLayout, since its layout params are
            // cast to that type.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoViewHolder.getVideoContainer().getLayoutParams();
            params.bottomMargin = 0;
            videoViewHolder.getVideoContainer().setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoViewHolder.getVideoContainer().getLayoutParams();
            int bottomHeight = 0;
            // Bottom space is reserved only when isTallVideo reports a height to width ratio of at
            // least 2, or on a tablet.
            if (isTallVideo() || DensityUtil.isTablet(context)) {
                bottomHeight = videoViewHolder.getLlBottom().getHeight();
            }
            // The params are reassigned only when the margin actually changes, to avoid a new
            // layout request on every attach.
            if (params.bottomMargin != bottomHeight) {
                params.bottomMargin = bottomHeight;
                videoViewHolder.getVideoContainer().setLayoutParams(params);
            }
            // The area passed on is the list size minus the reserved bar. For example, a 1080x2400
            // list with a 150 px bar gives 1080x2250.
            int height = recyclerView.getHeight() - bottomHeight;
            int width = recyclerView.getWidth();
            // Reads attachment 0 without a check. The callers make sure attachments exist:
            // onViewAttachedToWindow returns early without them, and the full-view toggle is only
            // wired when they exist.
            bindCover(videoViewHolder, paiNewDetailEntity.getAttaches().get(0), width, height);
        }
    }

    /**
     * Tablets and landscape or square clips use FIT_CENTER. For a portrait clip, the video height
     * is scaled by the quotient LivePlayerUtil.divide returns for screen width over video width.
     * If that height plus 32 dp fits under the screen height minus 85 dp, FIT_CENTER is used,
     * otherwise CENTER_CROP.
     */
    public final void bindCover(VideoViewHolder videoViewHolder, CommonAttachEntity videoData, int containerWidth, int containerHeight) {
        double coverHeight;
        if (DensityUtil.isTablet(context)) {
            videoViewHolder.getCoverImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (videoData.getWidth() >= videoData.getHeight()) {
                videoViewHolder.getCoverImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                //竖向的
                int bottomPlaceHeight = DensityUtil.getScreenWidth(activity);
                int maxWHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dpToPx(context, 85);
                coverHeight = videoData.getHeight() * LivePlayerUtil.INSTANCE.divide(bottomPlaceHeight, videoData.getWidth(), 1);
                // For example, on a 2400 px tall screen at 3x density the limit is 2400 - 255 =
                // 2145. A scaled height of 1920 gives 1920 + 96 = 2016 and keeps FIT_CENTER, while
                // 2340 gives 2436 and switches to CENTER_CROP.
                if (coverHeight + DensityUtil.dpToPx(context, 32) < maxWHeight) {
                    videoViewHolder.getCoverImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    videoViewHolder.getCoverImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }

        try {
            // The cover is not loaded after the activity is destroyed, and any loading exception
            // is logged rather than thrown.
            if (!activity.isDestroyed()) {
                QfImage.instance.load(videoViewHolder.getCoverImageView(), videoData.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the list's height to its width. For example, 1080x2400 gives about 2.22 (tall) and
     * 1080x1920 gives about 1.78 (not tall). In float math a zero width with a positive height
     * gives Infinity, which counts as tall.
     */
    public final boolean isTallVideo() {
        int contentWidth = recyclerView.getWidth();
        int contentHeight = recyclerView.getHeight();
        return ((float) contentHeight / (float) contentWidth) >= 2f;
    }

    /**
     * Holds the ad container views, plus the ad entity and position recorded at bind time for
     * onViewAttachedToWindow to read.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public FrameLayout adRoot;
        public GdtAdEntity adEntity;
        /**
         * Position recorded at bind time. It is handed to the fail listener even if the list has
         * changed since.
         */
        public int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Looks up every view of the video page once. The constructor also applies the shared spacer
     * params, the comment hint text, and a left margin that depends on the task progress
     * visibility.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        // 成员变量
        public ConstraintLayout decorLayout;
        public ViewStub interceptorStub;
        public TextView shareText;
        public RelativeLayout shareLayout;
        public RelativeLayout bottomParentLayout;
        public ConstraintLayout rightLayout;
        public ConstraintLayout anchorView;
        public LinearLayout speedLayout;
        public TextView speedText;
        public ImageView coverImageView;
        public FrameLayout videoContainer;
        public ProgressBar playLoading;
        public AliyunRenderView mVideoView;
        public ImageView likeIcon;
        public TextView likeNum;
        public ImageView replyIcon;
        public TextView replyNum;
        public LinearLayout pileLayout;

        public ExpandTextView contentText;
        public RTextView rtvLocation;
        public TextView ipText;
        public ImageView avatar;
        public TextView userName;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView tagTitle;
        public ImageView giftIcon;


        public RecyclerView rewardList;
        public ImageView playIcon;
        public VideoLikeView videoLikeView;
        public ImageView redPacketIcon;
        public ImageView fullLookIcon;
        public ImageView exitTinyScreen;

        public ViewStub scrollHintStub;
        public ViewStub likeHintStub;
        public LinearLayout infoLayout;

        public LinearLayout optionList;
        public AppCompatSeekBar seek;
        public RelativeLayout llBottom;
        public TextView timeText;
        public TextView commentHint;
        public View spaceView;
        public LinearLayout linkLayout;
        public ImageView linkIcon;
        public TextView linkText;
        public VideoCommentListView commentList;
        /**
         * Set at bind time so the attach callback can reach this row's entity without a position
         * lookup.
         */
        public PaiNewDetailEntity entity;

        // 成员方法
        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            // bottomParentLayout and llBottom are both found by R.id.ll_bottom, so they refer to
            // the same view.
            bottomParentLayout = itemView.findViewById(R.id.ll_bottom);
            rightLayout = itemView.findViewById(R.id.out_parent);
            anchorView = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImageView = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            playLoading = itemView.findViewById(R.id.progressBar_loading);
            mVideoView = itemView.findViewById(R.id.videoView);
            // The screen stays on while this video view is attached.
            mVideoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeNum = itemView.findViewById(R.id.tv_like_num);
            replyIcon = itemView.findViewById(R.id.imv_reply);
            replyNum = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);
            rtvLocation = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatar = itemView.findViewById(R.id.ca_avatar);
            userName = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            tagTitle = itemView.findViewById(R.id.tv_topic);
            giftIcon = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playIcon = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            fullLookIcon = itemView.findViewById(R.id.iv_full_look);
            exitTinyScreen = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionList = itemView.findViewById(R.id.layout_option_list_player);
            seek = itemView.findViewById(R.id.seek_list_player);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            timeText = itemView.findViewById(R.id.duration_list_player);
            commentHint = itemView.findViewById(R.id.ll_say_something);
            // The hint text is read from AppSettings once, when the holder is created, so a holder
            // made earlier keeps the tip it started with.
            if(TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip()))
            {
                commentHint.setText(R.string.video_comment_hint);
            }else {
                commentHint.setText(AppSettings.getInstance().getGuideReplyTip());
            }

            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every row's spacer shares the adapter's single LayoutParams object, which is twice
            // the screen height.
            spaceView.setLayoutParams(topLayoutParams);

            // Chosen once per holder: 44 dp when taskProgress is GONE, 105 dp otherwise, so a
            // later change in visibility only affects holders created after it.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dpToPx(context, 44);
            } else {
                layoutParams.leftMargin = DensityUtil.dpToPx(context, 105);
            }
            pileLayout.setLayoutParams(layoutParams);

            linkLayout = itemView.findViewById(R.id.ll_video_link);
            linkIcon = itemView.findViewById(R.id.imv_video_link);
            linkText = itemView.findViewById(R.id.tv_video_link);

        }
        public ConstraintLayout getDecorLayout() {
            return decorLayout;
        }

        public ViewStub getInterceptorStub() {
            return interceptorStub;
        }

        public TextView getShareText() {
            return shareText;
        }

        public RelativeLayout getShareLayout() {
            return shareLayout;
        }

        public LinearLayout getSpeedLayout() {
            return speedLayout;
        }

        public TextView getSpeedText() {
            return speedText;
        }

        public ImageView getCoverImageView() {
            return coverImageView;
        }

        public FrameLayout getVideoContainer() {
            return videoContainer;
        }

        public AliyunRenderView getVideoView() {
            return mVideoView;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public TextView getLikeNum() {
            return likeNum;
        }

        public ImageView getReplyIcon() {
            return replyIcon;
        }

        public TextView getReplyNum() {
            return replyNum;
        }

        public ExpandTextView getContentText() {
            return contentText;
        }

        public RTextView getRtvLocation() {
            return rtvLocation;
        }

        public TextView getIpText() {
            return ipText;
        }

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getUserName() {
            return userName;
        }

        public VariableStateButton getFollowButton() {
            return followButton;
        }

        public VariableStateButton getFollowBgButton() {
            return followBgButton;
        }

        public LinearLayout getTopicLayout() {
            return topicLayout;
        }

        public TextView getTagTitle() {
            return tagTitle;
        }

        public ImageView getGiftIcon() {
            return giftIcon;
        }

        public RecyclerView getRewardList() {
            return rewardList;
        }

        public ImageView getPlayIcon() {
            return playIcon;
        }

        public VideoLikeView getVideoLike() {
            return videoLikeView;
        }

        public ImageView getRedPacketIcon() {
            return redPacketIcon;
        }

        public ImageView getFullLookIcon() {
            return fullLookIcon;
        }

        public ViewStub getLikeHintStub() {
            return likeHintStub;
        }

        public RelativeLayout getLlBottom() {
            return llBottom;
        }

        public TextView getCommentHint() {
            return commentHint;
        }

        public LinearLayout getLinkLayout() {
            return linkLayout;
        }

        public ImageView getLinkIcon() {
            return linkIcon;
        }

        public TextView getLinkText() {
            return linkText;
        }

        public VideoCommentListView getCommentList() {
            return commentList;
        }

        public void setCommentList(VideoCommentListView commentList) {
            this.commentList = commentList;
        }

        public void setEntity(PaiNewDetailEntity _paiNewDetailEntity) {
            this.entity = _paiNewDetailEntity;
        }

        public PaiNewDetailEntity getEntity() {
            return entity;
        }

        /**
         * Status 1 shows "已关注" on the main color at 0.6 alpha and shows the background button. Any
         * other status shows "关注" on the full main color and hides it. A click handler is attached
         * only when isBind is true, using the entity and holder passed in.
         */
        public void updateFollowState(int status, boolean isBind, final PaiNewDetailEntity paiNewDetailEntity, final VideoViewHolder videoViewHolder) {
            // The button is always made visible here, so this call must not be used for rows where
            // bindFollowButton hides it.
            followButton.setVisibility(View.VISIBLE);
            if (status == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.INSTANCE.getAlphaColor(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isBind) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            followAuthor(paiNewDetailEntity, videoViewHolder);
                        } else {
                            PageNavigator.startLoginActivity(context);
                            followLoginPrompted = true; // 标记已提示
                        }
                    }
                });
            }
        }

        /**
         * "0" and text that does not parse both show "点赞". Any other number is shown as given,
         * e.g. "12".
         */
        public void setLikeCount(String value) {
            try {
                if (Integer.parseInt(value) == 0) {
                    likeNum.setText("点赞");
                } else {
                    likeNum.setText("" + value);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNum.setText("点赞");
            }
        }

        /**
         * Same rule for replies: "0" or text that does not parse shows "评论", and any other number
         * is shown as given.
         */
        public void setReplyCount(String value) {
            try {
                if (Integer.parseInt(value) == 0) {
                    replyNum.setText("评论");
                } else {
                    replyNum.setText(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNum.setText("评论");
            }
        }
    }

    /**
     * Removes only the first row with this target id and gives a precise removal notice. An
     * unknown id changes nothing.
     */
    public void deletePai(int aid) {
        int position = findPositionByTargetId(aid);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position); // 精确通知删除操作
        }
    }

    /**
     * Reads the full-view flag that the toggle button stores on the entity at this position.
     */
    public boolean isFullVideo2(int position) {
        boolean isFullVideo = items.get(position).isFullVideo();
        return isFullVideo;
    }

    /**
     * Only negative positions are filtered out. The caller must pass a position inside the list.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the container first so a reattached row shows only one ad. Failure reports the bound
     * position to the listener, and a successful load makes the ad root visible.
     */
    public final void loadAd(GdtViewHolder gdtViewHolder, String adId, int position) {
        gdtViewHolder.adContainer.removeAllViews();
        AdManager.getInstance().loadAd(context, adId, gdtViewHolder.adContainer, new AdLoadCallback() {
            @Override
            public void loadFail() {
                listener.onAdFail(position);
            }

            @Override
            public void onLoaded() {
                gdtViewHolder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * 隐藏拦截视图
     */
    public final void hideInterceptorView(VideoViewHolder holder) {
        // Hiding the stub before it is inflated leaves it un-inflated. After inflation, ViewStub
        // passes the visibility change on to the inflated overlay.
        if (holder.getInterceptorStub() != null) {
            holder.getInterceptorStub().setVisibility(View.GONE);
        }
    }

    /**
     * 绑定发布中视图
     */
    public final void bindPublishingHint(VideoViewHolder videoViewHolder) {
        // The inflate listener must be set before setVisibility(VISIBLE), because the first
        // VISIBLE call inflates the stub and triggers it. Later binds only toggle visibility, so
        // the click handler is added once per holder.
        videoViewHolder.getInterceptorStub().setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // 添加点击事件监听
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read when the overlay is tapped, so calling
                        // markPublishFailed changes the toast on overlays that are already
                        // showing.
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        //显示拦截层
        videoViewHolder.getInterceptorStub().setVisibility(View.VISIBLE);
    }

    /**
     * Lets the host decide, after returning from login, whether the follow prompt was shown. Both
     * flags are cleared together by resetLoginPrompts.
     */
    public boolean isFollowLoginPrompted() {
        return followLoginPrompted;
    }
    public boolean isLikeLoginPrompted() {
        return likeLoginPrompted;
    }
}
