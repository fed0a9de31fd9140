/*
 * Backs a vertically paged RecyclerView of post detail pages, where each entity gets one full item
 * built from a single layout and held in a VideoViewHolder. onBindViewHolder passes every entity
 * through a fixed series of bind helpers that wire tap and double-tap handling, the comment, like,
 * share and red packet controls, the author, location and topic rows, and the gift or reward entry
 * points. A like runs as an optimistic round trip: toggleLike plays an animation, flips the local
 * count and icon when it ends, and then calls sendLike, which restores the earlier values if the
 * server rejects the request. The adapter also holds state that every item shares: the live item
 * list, one lazily built reply sheet, a reply position that is used once, a handler that runs the
 * red packet hint timers, and login-needed flags that the host reads and later clears through
 * resetLoginState.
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
import android.os.Handler;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.RankListActivity;
import com.pelmevex.app204634.activity.GiftListActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app204634.activity.Pai.RewardActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.entity.pai.LikeResultEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRedPackageEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRewardEntity;
import com.pelmevex.app204634.entity.reward.RewardDataEntity;
import com.pelmevex.app204634.wedgit.PaiNewReplyView;
import com.pelmevex.app204634.wedgit.PaiReplyListView.PaiReplyListView;
import com.pelmevex.app204634.wedgit.ScrollableTextView;
import com.pelmevex.app204634.wedgit.VideoDetailPileLayout;
import com.pelmevex.app204634.wedgit.VideoLikeView;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app204634.wedgit.pailistvideo.PaiListVideoView;
import com.miterix.utilslibrary.video.VideoUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.api.FollowLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.EventDispatcher;
import com.pelmevex.app204634.util.JumpUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.image.TintUtil;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.util.MatcherStringUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Every page uses one view type. The host supplies the data through setItem or addItems and
 * supplies the share action through setShareClickListener.
 */
public class PaiDetailVideoAdapter
        extends RecyclerView.Adapter {


    private Context context;
    /**
     * Cache for the tinted "liked" icon. It is created the first time bindLike meets a liked
     * entity and then reused by every holder; the like request paths build their own tinted copies
     * instead.
     */
    private Drawable likeDrawable;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private Activity activity;
    /**
     * getItemList returns this same list, so callers that change it must also notify the adapter
     * themselves.
     */
    private List<PaiNewDetailEntity> items = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Read when the tap happens inside the interceptor's click handler, so any item whose
     * interceptor is already showing switches to the failure toast once setPublishFailed has been
     * called.
     */
    private boolean publishFailed = false;
    /**
     * Set when a signed-out user taps follow and is sent to login. The host reads it through
     * isNeedLoginFollow and clears it with resetLoginState.
     */
    private boolean needLoginFollow = false;
    /**
     * Same pattern as needLoginFollow, but set by the like button's signed-out branch.
     */
    private boolean needLoginLike = false;
    /**
     * Both loaders are created on first use and then reused for every later like or follow request
     * from any item.
     */
    private DataLoader<LikeResultEntity> likeRequest;
    private FollowLoader<SimpleReplyEntity> followRequest;
    /**
     * Bound to the thread that constructs the adapter. bindRedPacket clears every pending message
     * on it, so it must not be used to schedule anything else.
     */
    private Handler handler = new Handler();

    private FragmentManager fragmentManager;
    /**
     * One reply sheet is shared by all items. bindComment replaces its reply listener on each tap,
     * so a reply updates the item that opened the sheet.
     */
    private PaiNewReplyView replyView;
    /**
     * Starts at 0 and keeps whatever value setReplyPosition last stored until the load-all
     * callback resets it.
     */
    private int replyPosition;
    // 动态详情分享
    private View.OnClickListener shareClickListener;

    /**
     * The context inflates views, shows toasts and starts most activities. The RecyclerView
     * supplies the page size and finds visible holders. The activity is used only for the gift
     * list result. The fragment manager hosts the reply and gift dialogs.
     */
    public PaiDetailVideoAdapter(Context context, RecyclerView recyclerView, Activity activity, FragmentManager fragmentManager) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Posted to the RecyclerView so that it runs after layout, when the bottom bar and the list
     * have real sizes. On a tall screen the video container's bottom margin becomes the bar's top
     * margin plus its bottom margin plus its height, for example 8 + 8 + 120 = 136 px, which keeps
     * the video above the bar. Otherwise the margin is 0. New layout params are set only when the
     * value changes, which avoids an extra layout pass.
     */
    private void adjustBottomMargin(VideoViewHolder holder) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();

                ConstraintLayout.LayoutParams bottomLayoutParams = (ConstraintLayout.LayoutParams) holder.getBottomLayout().getLayoutParams();
                int margin = 0;
                if (isTallVideo()) {
                    margin = bottomLayoutParams.topMargin + bottomLayoutParams.bottomMargin + holder.getBottomLayout().getHeight();
                }
                if (videoLayoutParams.bottomMargin != margin) {
                    videoLayoutParams.bottomMargin = margin;
                    holder.videoContainer.setLayoutParams(videoLayoutParams);
                }
            }
        });
    }

    /**
     * Compares the list's height-to-width ratio with 2. For example, 2340 / 1080 ≈ 2.17 is tall
     * and 1920 / 1080 ≈ 1.78 is not. Before layout the width is 0, so the float division gives
     * Infinity (true) for a positive height and NaN (false) when both are 0.
     */
    private boolean isTallVideo() {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        return (float) height / width >= 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item RecyclerView layout params
        // without adding it to the parent, which RecyclerView does itself.
        View view = inflater.inflate(R.layout.item_pai_detail_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            final PaiNewDetailEntity entity = items.get(position);
            final VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.setEntity(entity);

            // An id of 0 or less marks a post that has not been published yet. The interceptor
            // then covers the page and the decor layer is hidden, so none of the action buttons
            // are reachable.
            if (entity.getId() <= 0) {

                showInterceptor(viewHolder);
                viewHolder.getDecorLayout().setVisibility(View.GONE);
            } else {
                hideInterceptor(viewHolder);
                viewHolder.getDecorLayout().setVisibility(View.VISIBLE);
            }

            // Media comes first so that the cover and the touch handling are set before the
            // buttons and info rows are bound.
            bindMedia(viewHolder, entity);
            bindButtons(viewHolder, entity);
            bindInfo(viewHolder, entity);
            //礼物
            bindGift(viewHolder, entity);
            bindReward(viewHolder, entity);
        }

    }

    private void hideInterceptor(VideoViewHolder holder) {
        // After its first inflation the stub still forwards setVisibility to the view it inflated,
        // so this call also hides an interceptor that was inflated earlier.
        if (holder.getInterceptorStub() != null) {
            holder.getInterceptorStub().setVisibility(View.GONE);
        }
    }

    public PaiNewDetailEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * The inflate listener has to be registered before the visibility change, because setting the
     * stub VISIBLE is what inflates it and fires the listener. On later calls the stub is already
     * inflated, so the listener does not fire again and the existing view, with its click handler,
     * is simply shown.
     */
    private void showInterceptor(@NonNull VideoViewHolder holder) {
        holder.getInterceptorStub().setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.getInterceptorStub().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the first attachment's origin URL, or an empty string when the entity has no
     * attachments. A position outside the list throws from List.get.
     */
    public String getOriginUrl(int position) {
        List<CommonAttachEntity> attaches = items.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getOrigin_url();
    }

    /**
     * Dropping the cached reply list means the next tap on the reply button builds a fresh one
     * from the entity's current reply count.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).setReplyListView(null);
        }
    }

    /**
     * Follow state is bound again on attach because followAuthor can mark an off-screen item's
     * author as followed. That holder could not be found while it was detached, so it picks up the
     * change here.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        bindFollow(videoViewHolder, videoViewHolder.getEntity());
        adjustBottomMargin(videoViewHolder);
    }

    /**
     * Uses only the first attachment. When the entity has no attachments, no new cover or touch
     * listener is set on this holder.
     */
    private void bindMedia(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            CommonAttachEntity attach = entity.getAttaches().get(0);
            applyScaleType(holder, attach);
            holder.coverImage.setImageURI(attach.getUrl());

            final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Once the user double-taps, the like hint stub is hidden.
                    if (holder.likeHintStub != null) {
                        holder.likeHintStub.setVisibility(View.GONE);
                    }
                    // Centres the heart animation on the touch point. For example, a tap at x =
                    // 500 with a 200 px wide view places the view at x = 400.
                    holder.likeAnimView.setX(e.getX() - holder.likeAnimView.getWidth() / 2);
                    holder.likeAnimView.setY(e.getY() - holder.likeAnimView.getHeight() / 2);
                    holder.likeAnimView.playLikeAnimation();
                    // A double tap can only add a like, never remove one. The heart animation
                    // plays even for a signed-out user. The like is sent only when the user is
                    // signed in, the post is not yet liked, and likeLayout is enabled, meaning no
                    // like request is in flight.
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (entity.getIs_liked() == 0 && holder.likeLayout.isEnabled()) {
                            toggleLike(entity, holder, false);
                        }
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (holder.videoView.isPlayingVideo()) {
                        holder.videoView.pauseVideo();
                        // The play icon is shown while paused and hidden while playing, matching
                        // the state the tap just set.
                        holder.playIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.videoView.resumeVideo();
                        holder.playIcon.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });

            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return detector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * VideoUtils chooses the crop mode by comparing the list's size with the attachment's stored
     * width and height. A scale type other than CENTER_CROP or FIT_CENTER leaves the cover's
     * current setting unchanged.
     */
    private void applyScaleType(VideoViewHolder holder, CommonAttachEntity attach) {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        VideoUtils.ScaleType scaleType = VideoUtils.getScaleType(new Pair<>(width, height), new Pair<>(attach.getWidth(), attach.getHeight()));
        if (scaleType == VideoUtils.ScaleType.CENTER_CROP) {
            holder.coverImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        } else if (scaleType == VideoUtils.ScaleType.FIT_CENTER) {
            holder.coverImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }

    /**
     * The red packet is bound from the entity's own red package data, which may be null.
     */
    private void bindButtons(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        bindComment(holder, entity);
        bindLike(holder, entity);
        bindShare(holder, entity);
        bindRedPacket(holder, entity.getRedpackage());
    }

    private void bindComment(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        holder.sayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to login and no reply sheet opens.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (replyView == null) {
                        replyView = new PaiNewReplyView();
                    }
                    // The last two empty strings are passed as is. The listener is attached after
                    // showing, which works because replies only arrive later, from user input.
                    replyView.showReplyView(fragmentManager, entity.getId(), 0, "", "");
                    replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity replyItem) {
                            // Adds one to the stored count, updates the visible label and
                            // broadcasts the new reply. For example, 4 replies become 5 and the
                            // label shows "5".
                            int num = entity.getReply_num() + 1;
                            holder.setReplyCount("" + num);
                            entity.setReply_num(num);
                            EventDispatcher.dispatchReplyEvent(entity.getId(), replyItem.getReply().getData());
                        }
                    });
                } else {
                    JumpUtils.startLoginActivity(context, null);
                }
            }
        });
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built once per attachment of the holder and reused on later taps.
                // onViewDetachedFromWindow clears it.
                if (holder.getReplyListView() == null) {
                    // replyPosition is passed in only when the list is first built; the load-all
                    // listener sets it back to 0 so it is used once.
                    PaiReplyListView paiReplyListView = new PaiReplyListView(context, fragmentManager, entity.getId(), entity.getReply_num(), replyPosition, "");
                    holder.setReplyListView(paiReplyListView);
                    holder.getReplyListView().setOnReplyListener(new PaiReplyListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity replyItem) {
                            // This path updates the entity before the label, but the outcome is
                            // the same as in the comment sheet's listener.
                            int num = entity.getReply_num() + 1;
                            entity.setReply_num(num);
                            holder.setReplyCount("" + num);
                            EventDispatcher.dispatchReplyEvent(entity.getId(), replyItem.getReply().getData());
                        }
                    });
                    holder.getReplyListView().setOnLoadAllReplyListener(new PaiReplyListView.OnLoadAllReplyListener() {
                        @Override
                        public void onLoadAllReply() {
                            replyPosition = 0;
                        }
                    });
                }
                // The current reply count is passed on every show, so the list reflects replies
                // added since it was first built.
                holder.getReplyListView().show(entity.getReply_num());
            }
        });
        // A count of 0 or less makes setReplyCount show its placeholder label instead of a number.
        holder.setReplyCount("" + entity.getReply_num());
    }

    private void bindLike(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Liked state is 1 for liked. Any other value shows the unliked icon.
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_video_detail_like);
                likeDrawable = TintUtil.getTintDrawable(drawable, ConfigHelper.getColorMainInt(context));
            }
            holder.likeIcon.setImageDrawable(likeDrawable);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.icon_video_detail_un_like);
        }
        holder.setLikeCount("" + entity.getLike_num());
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are blocked until the request finishes, because sendLike's onAfter
                // restores clickability. The signed-out branch restores it at once.
                holder.likeLayout.setClickable(false);
                if (UserDataUtils.getInstance().isLogin()) {
                    // Taps that ClickUtil reports as too fast are dropped before any like is sent.
                    if (!ClickUtil.isFastClick()) {
                        toggleLike(entity, holder, false);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    holder.likeLayout.setClickable(true);
                    needLoginLike = true;
                }
            }
        });
    }

    private void bindShare(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // 动态详情页分享
        holder.shareLayout.setOnClickListener(shareClickListener);
    }

    /**
     * bindFollow also runs on every attach, so follow visibility is refreshed even when no rebind
     * happens.
     */
    private void bindInfo(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindFollow(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * Only the first topic is shown, and tapping it routes to that topic's direct link.
     */
    private void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTopics() != null && entity.getTopics().size() > 0) {
            final TopicEntity.DataEntity topic = entity.getTopics().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText(topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Status 0 or a null entity hides both views. Status 2 shows the empty-packet icon with no
     * hint. Status 1 shows the full icon and a hint that hides itself after 10 seconds. Any other
     * status leaves both views as they were.
     */
    public void bindRedPacket(final VideoViewHolder holder, PaiRedPackageEntity entity) {
        if (entity == null || entity.getStatus() == 0) {
            holder.redPacketIcon.setVisibility(View.GONE);
            holder.redPacketHint.setVisibility(View.GONE);
            return;
        }
        if (entity.getStatus() == 2) {
            holder.redPacketHint.setVisibility(View.GONE);
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet_empty);
        } else if (entity.getStatus() == 1) {
            // Records on the entity that the hint has been shown.
            entity.setShowHint(true);
            holder.redPacketHint.setVisibility(View.VISIBLE);
            // Removes every pending callback on the shared handler, including a hide timer that
            // was posted for another holder, so only the latest hint's timer survives.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.redPacketHint.setVisibility(View.GONE);
                }
            }, 10000L);
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }

    private void bindFollow(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Authors who are already followed get no button. Otherwise the button's listener either
        // follows at once or sends the user to login.
        if (entity.getAuthor().getIs_followed() == 1) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        followAuthor(entity, holder);
                    } else {
                        JumpUtils.startLoginActivity(context, null);
                        // The flag lets the host resume the follow after login, and it stays set
                        // until resetLoginState.
                        needLoginFollow = true;
                    }
                }
            });
        }
    }

    private void bindAuthor(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        holder.usernameText.setText(entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    private void bindAvatar(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Both the avatar and the username route to the author's direct link, with false passed as
        // the login flag.
        QfImage.loadAvatar(context, holder.avatarImage, entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    private void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Empty content hides the text view. Otherwise the content goes through MatcherStringUtils
        // for @-mention formatting with white text, and the final argument pair asks for the
        // featured marker to be shown.
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            boolean showJingxuan = true;
            // Prefixing "" gives a String argument, and content that reaches this point is never
            // empty.
            CharSequence content = MatcherStringUtils.getWeiboContentAT(context, holder.contentText, "" + entity.getContent(), "" + entity.getContent(), true, null, entity.getFrom(), 1, entity.getAuthor().getUid(), showJingxuan, R.color.white_ffffff);
            holder.contentText.setText(content);
        }
    }

    private void bindLocation(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getAddress())) {
            holder.locationLayout.setVisibility(View.GONE);
        } else {
            holder.locationLayout.setVisibility(View.VISIBLE);
            holder.locationText.setText(entity.getAddress());
            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nearby activity receives the post id under "side_id" and the address
                    // text.
                    Intent intent = new Intent(context, Pai_NearDynamicActivity.class);
                    intent.putExtra("side_id", entity.getId());
                    intent.putExtra("address", "" + entity.getAddress());
                    context.startActivity(intent);
                }
            });
        }
    }

    private void bindGift(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Gift data wins over reward data. Only when there is no gift data does the icon switch to
        // reward, and with neither the icon is hidden.
        if (entity.getGift_data() != null) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.icon_pai_detail_video_gift);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        //不能自己给自己送礼物
                        if (UserDataUtils.getInstance().getUid() == entity.getAuthor().getUid()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSource = new GiftSourceEntity();
                            giftSource.setTargetId(entity.getId());
                            giftSource.setToUid(entity.getAuthor().getUid());
                            // Type 2 is the target type this adapter uses for posts in both gift
                            // and reward requests.
                            giftSource.setType(2);
                            giftDialog.show(fragmentManager, giftSource);
                        }
                    } else {
                        JumpUtils.startLoginActivity(context, null);
                    }
                }
            });
        } else if (entity.getReward_data() != null) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.iocn_pai_detail_video_reward);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        CommonUserEntity user = entity.getAuthor();
                        PaiRewardEntity rewardEntity = entity.getReward_data();
                        if (user.getUid() == UserDataUtils.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            // Builds the reward screen's input from the author and the entity's
                            // reward settings. The target link stays empty and the target source
                            // is 0.
                            RewardDataEntity rewardData = new RewardDataEntity();
                            rewardData.setFaceUrl(user.getAvatar());
                            rewardData.setDesc(rewardEntity.getReward_beg_txt());
                            rewardData.setToUid(user.getUid());
                            rewardData.setTargetLink("");
                            rewardData.setUserName(user.getUsername());
                            rewardData.setTargetType(2);
                            rewardData.setTargetTid(entity.getId());
                            // A config entry that Float.parseFloat cannot read throws
                            // NumberFormatException out of this click handler.
                            float[] gold_step = parseFloats(rewardEntity.getGold_cfg());
                            rewardData.setGoldStep(gold_step);
                            float[] cash_step = parseFloats(rewardEntity.getCash_cfg());
                            rewardData.setCashStep(cash_step);
                            rewardData.setDefaultReply(rewardEntity.getReward_default_txt());
                            rewardData.setTargetSource(0);
                            // A currency is offered only when its config list exists and has at
                            // least one step.
                            if (rewardEntity.getGold_cfg() != null && rewardEntity.getGold_cfg().size() > 0) {
                                rewardData.setOpenGold(true);
                            } else {
                                rewardData.setOpenGold(false);
                            }
                            if (rewardEntity.getCash_cfg() != null && rewardEntity.getCash_cfg().size() > 0) {
                                rewardData.setOpenCash(true);
                            } else {
                                rewardData.setOpenCash(false);
                            }
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardData);
                            context.startActivity(intent);
                        }

                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }

                }
            });
        } else {
            holder.giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * When both reward and gift data exist, the gift block runs second and replaces the pile's
     * data and click listener. For example, a post with 3 rewarders and 5 gift senders shows the
     * gift pile and opens the gift list.
     */
    private void bindReward(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getReward_data() == null && entity.getGift_data() == null) {
            holder.pileLayout.setVisibility(View.GONE);
            holder.pileLayout.setOnClickListener(null);
            return;
        }
        holder.pileLayout.setVisibility(View.VISIBLE);
        if (entity.getReward_data() != null) {
            // The pile receives the reward users and the reward count.
            holder.pileLayout.setPileData(VideoDetailPileLayout.TYPE.REWARD, entity.getReward_data().getUsers(), entity.getReward_data().getReward_num());
            holder.pileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaiRewardEntity rewardEntity = entity.getReward_data();
                    CommonUserEntity user = entity.getAuthor();
                    RewardDataEntity rewardData = new RewardDataEntity();
                    rewardData.setFaceUrl(user.getAvatar());
                    rewardData.setDesc(rewardEntity.getReward_beg_txt());
                    rewardData.setToUid(user.getUid());
                    rewardData.setTargetLink("");
                    rewardData.setUserName(user.getUsername());
                    rewardData.setTargetType(2);
                    rewardData.setTargetTid(entity.getId());
                    float[] gold_step = parseFloats(rewardEntity.getGold_cfg());
                    rewardData.setGoldStep(gold_step);
                    float[] cash_step = parseFloats(rewardEntity.getCash_cfg());
                    rewardData.setCashStep(cash_step);
                    rewardData.setDefaultReply(rewardEntity.getReward_default_txt());
                    rewardData.setTargetSource(0);
                    // Here only null is checked, so an empty config list still counts as open.
                    if (rewardEntity.getGold_cfg() != null) {
                        rewardData.setOpenGold(true);
                    } else {
                        rewardData.setOpenGold(false);
                    }
                    if (rewardEntity.getCash_cfg() != null) {
                        rewardData.setOpenCash(true);
                    } else {
                        rewardData.setOpenCash(false);
                    }
                    // The rank list is opened with the post id, type 2 and the reward data so that
                    // it can start a reward from there.
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getId());
                    intent.putExtra("type", 2);
                    intent.putExtra("data", rewardData);
                    context.startActivity(intent);
                }
            });
        }
        if (entity.getGift_data() != null) {
            holder.pileLayout.setPileData(VideoDetailPileLayout.TYPE.GIFT, entity.getGift_data().getUsers(), entity.getGift_data().getGift_num());
            holder.pileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getId());
                    intent.putExtra("author_id", entity.getAuthor().getUid());
                    intent.putExtra("from_type", 2);
                    // Started through the activity with request code 564, so the host's
                    // onActivityResult gets the result.
                    activity.startActivityForResult(intent, 564);
                }
            });
        }

    }

    /**
     * Returns null for a null list. Otherwise each string is converted in order, for example ["1",
     * "5.5"] becomes [1.0f, 5.5f], and a malformed entry throws NumberFormatException.
     */
    private float[] parseFloats(List<String> cfg_list) {
        if (cfg_list == null) {
            return null;
        }
        float[] floatArray = new float[cfg_list.size()];
        for (int i = 0; i < cfg_list.size(); i++) {
            floatArray[i] = Float.parseFloat(cfg_list.get(i));
        }
        return floatArray;
    }

    /**
     * One spinner dialog is created lazily and reused. Each call only changes its message and
     * shows it again.
     */
    private void showProgress(String hint) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(hint);
        progressDialog.show();
    }

    /**
     * Safe to call before any progress has been shown, because nothing happens while the dialog is
     * still null.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setPublishFailed() {
        publishFailed = true;
    }

    public List<PaiNewDetailEntity> getItemList() {
        return items;
    }

    public boolean isNeedLoginFollow() {
        return needLoginFollow;
    }

    public boolean isNeedLoginLike() {
        return needLoginLike;
    }

    /**
     * Negative positions such as the -1 from indexOfId are ignored. A position at or beyond the
     * list size throws from List.remove.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Linear scan that returns the first item with a matching id, or -1.
     */
    public int indexOfId(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public void setReplyPosition(int position) {
        this.replyPosition = position;
    }

    /**
     * Looks up every child view once, in the constructor. The bound entity is kept so that
     * attach-time rebinding can reach it.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private PaiNewDetailEntity entity;
        public SimpleDraweeView coverImage;
        FrameLayout videoContainer;
        ProgressBar progressBar;
        public PaiListVideoView videoView;
        public ImageView playIcon;
        ConstraintLayout decorLayout;
        LinearLayout bottomLayout;
        SimpleDraweeView avatarImage;
        TextView usernameText;
        public ScrollableTextView contentText;
        LinearLayout locationLayout;
        TextView locationText;
        TextView likeCountText;
        LinearLayout sayLayout;
        ImageView sayIcon;
        TextView sayText;
        public LinearLayout likeLayout;
        ImageView likeIcon;
        LinearLayout replyLayout;
        ImageView replyImage;
        TextView replyCountText;
        LinearLayout shareLayout;
        ImageView shareImage;
        Button followButton;
        ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public ViewStub likeHintStub;
        PaiReplyListView replyListView;
        LinearLayout topicLayout;
        TextView topicText;
        ImageView giftIcon;
        public VideoDetailPileLayout pileLayout;
        VideoLikeView likeAnimView;
        ImageView redPacketIcon;
        RelativeLayout redPacketHint;

        public ConstraintLayout getDecorLayout() {
            return decorLayout;
        }

        public PaiNewDetailEntity getEntity() {
            return entity;
        }

        public PaiReplyListView getReplyListView() {
            return replyListView;
        }

        public void setReplyListView(PaiReplyListView replyListView) {
            this.replyListView = replyListView;
        }

        /**
         * Parses the text so that 0 or less shows the placeholder label. For example, "0" shows
         * the label and "12" shows "12". Text that is not numeric is logged and the label is left
         * unchanged.
         */
        public void setReplyCount(String count) {
            try {
                int replyNumber = Integer.parseInt(count);

                if (replyNumber <= 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText(count);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        /**
         * Same rule as setReplyCount, applied to the like count label.
         */
        public void setLikeCount(String count) {
            try {
                int likeCount = Integer.parseInt(count);
                if (likeCount <= 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText("" + count);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        LinearLayout getBottomLayout() {
            return bottomLayout;
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        public ViewStub getInterceptorStub() {
            return interceptorStub;
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            progressBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen on while the video view is part of the visible window.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            sayLayout = itemView.findViewById(R.id.ll_say_something);
            sayIcon = itemView.findViewById(R.id.imv_say_something);
            sayText = itemView.findViewById(R.id.tv_say_something);
            likeLayout = itemView.findViewById(R.id.ll_like);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            replyLayout = itemView.findViewById(R.id.ll_reply);
            replyImage = itemView.findViewById(R.id.imv_reply);
            replyCountText = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.ll_share);
            shareImage = itemView.findViewById(R.id.imv_share);
            locationLayout = itemView.findViewById(R.id.ll_location);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.sdv_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftIcon = itemView.findViewById(R.id.imv_gift);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            playIcon = itemView.findViewById(R.id.imv_play);
            likeAnimView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            redPacketHint = itemView.findViewById(R.id.rl_red_packet_hint);

            // The stubs are kept unresolved and inflate only when first made visible.
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
        }
    }

    /**
     * Called after toggleLike has already changed the local state. text holds the count from
     * before the change, and temp holds the new liked state. The like layout is disabled from
     * request start to finish, and onAfter re-enables it and makes it clickable again.
     */
    private void sendLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String text, final boolean silent) {
        final int temp = entity.getIs_liked();
        if (likeRequest == null) {
            likeRequest = new DataLoader<>();
        }
        likeRequest.requestLike("" + entity.getId(), silent, 1, new ResultCallback<LikeResultEntity>() {

            @Override
            public void onBefore(Request httpRequest) {
                super.onBefore(httpRequest);
                holder.likeLayout.setEnabled(false);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                holder.likeLayout.setEnabled(true);
                holder.likeLayout.setClickable(true);
            }

            @Override
            public void onSuccess(LikeResultEntity response) {
                super.onSuccess(response);
                // A ret of 0 means the server accepted the request.
                if (response.getRet() == 0) {
                    //如果为静默请求
                    if (silent) {
                        if (response.getData() != null) {
                            if (response.getData().getOld_state() == 1) {
                                holder.setLikeCount(text);
                                // text came from an int, so it parses, and a negative value is
                                // stored as 0.
                                int like_num = Integer.parseInt(text);
                                entity.setLike_num(like_num < 0 ? 0 : like_num);
                            }
                        }
                    } else {
                        // temp is read after the optimistic flip, so true is dispatched when the
                        // post is now liked.
                        EventDispatcher.dispatchLikeEvent(entity.getId(), temp == 1 ? true : false);
                    }
                } else {
                    // On rejection both the count and the liked state are restored. For example, a
                    // post at 10 likes that was optimistically raised to 11 returns to 10 and to
                    // the unliked icon.
                    holder.setLikeCount(text);
                    int like_num = Integer.parseInt(text);
                    entity.setLike_num(like_num < 0 ? 0 : like_num);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeIcon.setImageResource(R.mipmap.icon_video_detail_un_like);
                    } else {
                        entity.setIs_liked(1);
                        Drawable emptyDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_video_detail_like);
                        holder.likeIcon.setImageDrawable(TintUtil.getTintDrawable(emptyDrawable, ConfigHelper.getColorMainInt(context)));
                    }
                }
            }
        });

    }

    /**
     * Returns at once for unpublished posts with an id of 0 or less. The count text and the liked
     * state are captured before the animation, and the listener is added after start, which still
     * works because it only acts on the animation's end.
     */
    public void toggleLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean silent) {
        if (entity.getId() <= 0) {
            return;
        }
        final String text = "" + entity.getLike_num();
        holder.likeLayout.setEnabled(false);
        final int temp = entity.getIs_liked();

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        set.setTarget(holder.likeIcon);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    String text = "" + entity.getLike_num();
                    // A count built from an int has no "w" suffix, so the adjustment below runs
                    // for such counts.
                    if (!text.contains("w")) {
                        int count = entity.getLike_num();
                        // Was liked means minus one, was not liked means plus one, and the result
                        // never drops below 0. For example, a liked post showing 0 stays at 0.
                        if (temp == 1) {
                            count--;
                        } else if (temp == 0) {
                            count++;
                        }
                        if (count < 0) {
                            count = 0;
                        }
                        entity.setLike_num(count);
                        holder.setLikeCount("" + count);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (temp == 1) {
                    holder.likeIcon.setImageResource(R.mipmap.icon_video_detail_un_like);
                    entity.setIs_liked(0);
                } else if (temp == 0) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_video_detail_like);
                    holder.likeIcon.setImageDrawable(TintUtil.getTintDrawable(drawable, ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }

                // Sends the count captured at entry, not the adjusted one, so sendLike can restore
                // it on failure.
                sendLike(entity, holder, text, silent);

            }
        });
    }

    /**
     * While the request runs, a progress dialog shows and the button is disabled. On success the
     * change is applied to every item by the same author, not only the one tapped.
     */
    public void followAuthor(final PaiNewDetailEntity entity, final VideoViewHolder holder) {
        if (followRequest == null) {
            followRequest = new FollowLoader<>();
        }
        followRequest.requestFollow("" + entity.getAuthor().getUid(), 1, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onBefore(Request httpRequest) {
                super.onBefore(httpRequest);
                holder.followButton.setEnabled(false);
                showProgress("关注中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgress();
            }

            @Override
            public void onSuccess(SimpleReplyEntity response) {
                super.onSuccess(response);
                if (response.getRet() == 0) {
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    holder.followButton.setVisibility(View.GONE);
                    int user_id = entity.getAuthor().getUid();
                    for (int i = 0; i < items.size(); i++) {
                        PaiNewDetailEntity paiNewDetailEntity = items.get(i);
                        if (paiNewDetailEntity.getAuthor().getUid() == user_id) {
                            paiNewDetailEntity.getAuthor().setIs_followed(1);
                            // Only holders at a laid-out position are found. Items off screen are
                            // refreshed when they attach.
                            VideoViewHolder viewHolder = (VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
                            if (viewHolder != null) {
                                bindFollow(viewHolder, paiNewDetailEntity);
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Replaces the whole list with this one entity and redraws every item.
     */
    public void setItem(PaiNewDetailEntity items) {
        this.items.clear();
        this.items.add(items);
        notifyDataSetChanged();
    }

    /**
     * The notified range starts at the old size. For example, adding 3 items to 2 notifies
     * positions 2 to 4.
     */
    public void addItems(List<PaiNewDetailEntity> items) {
        int position = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    public void setShareClickListener(View.OnClickListener listener) {
        shareClickListener = listener;
    }

    /**
     * Called by the host after it has handled a pending login-gated follow or like.
     */
    public void resetLoginState() {
        this.needLoginFollow = false;
        this.needLoginLike = false;
    }

}
