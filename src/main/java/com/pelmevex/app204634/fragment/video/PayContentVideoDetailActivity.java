/*
 * Shows the detail screen for one paid video and the comments under it. getData asks
 * VideoApi.getVideoView for the id and a cursor. On page 1 the first head module is bound as the
 * player, title, counts and praise state, and the rest of the head, the hot replies and the
 * comment feed go into the delegate adapter with title rows. Later pages append only feed items.
 * page, cursors, loading and hasMore are shared by the request callbacks, the scroll loader and
 * the footer clicks. The screen also opens reply dialogs, sends a delayed heartbeat request when
 * the user is logged in, and hands the video info to a static callback on back.
 */
package com.pelmevex.app204634.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app204634.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app204634.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.pelmevex.app204634.event.pai.ReplyInfoEvent;
import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app204634.wedgit.video.VideoCommentView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import app.dialog.ShareHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.api.VideoApi;

import com.miterix.retrofitutils.RetrofitUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;

/**
 * 付费内容视频详情页
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter adapter;
    public WebViewPlayView webPlayView;
    /**
     * Set true when a request starts and cleared in its onAfter; the scroll loader reads it so a
     * second page request is not started while one is in flight.
     */
    public boolean loading = false;
    /**
     * Becomes false when a response brings an empty feed, which stops the scroll loader from
     * asking for more.
     */
    public boolean hasMore = true;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public ContentPayVideoPlayView playVideoView;
    public LinearLayout commentEntry;
    public LinearLayout praiseEntry;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public TextView commentCountView;
    public TextView bottomCommentCountView;
    public TextView praiseCountView;
    public RLinearLayout bottomCommentLayout;
    public RelativeLayout shareLayout;
    /**
     * Server-issued paging cursor sent with every getVideoView call. It starts at "0", is replaced
     * after each successful response, and is reset to "0" when the footer triggers a full reload.
     */
    public String cursors = "0";
    public ContentPayVideoInfo videoInfo;
    public Drawable praiseDrawable;
    /**
     * Playback position passed in by the launcher (0 when absent), copied into the video info
     * before the player is bound.
     */
    public long currentProgress;
    /**
     * Only when this is true does onBackPressed deliver videoInfo to the static callBack.
     */
    public boolean needCallBack = false;
    public ForumPlateShareEntity shareEntity;
    public ShareHelper shareDialog;
    /**
     * 延迟15秒执行的请求任务
     */
    public Runnable heartbeatTask;
    public RImageView avatarView;
    public RelativeLayout commentIconLayout;
    /**
     * Starts at 1, and page 1 selects the full-layout branch in onSuc and the full-screen failure
     * view in bindRetryClick. It is incremented after each response that carries feed items, so
     * after the first non-empty feed it is 2.
     */
    public int page = 1;
    public String videoId;
    public VideoCommentView commentDialog;
    /**
     * Static, so it outlives the activity instance. A later naveToActivity call with a callback
     * replaces it, and onBackPressed sets it back to null after using it.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;


    /**
     * The static wrappers below only read or write this instance's fields or forward to its
     * instance methods; the anonymous callbacks and listeners call them with the outer activity.
     */
    public static boolean isHasMore(PayContentVideoDetailActivity activity) {
        return activity.hasMore;
    }

    public static boolean isLoading(PayContentVideoDetailActivity activity) {
        return activity.loading;
    }

    public static int getPage(PayContentVideoDetailActivity activity) {
        return activity.page;
    }

    public static void setHasMore(PayContentVideoDetailActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static void setLoading(PayContentVideoDetailActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setPage(PayContentVideoDetailActivity activity, int page) {
        activity.page = page;
    }

    public static void requestData(PayContentVideoDetailActivity activity) {
        activity.getData();
    }

    public static void bindVideoEntity(PayContentVideoDetailActivity activity, InfoFlowVideoEntity baseEntity) {
        activity.bindVideoInfo(baseEntity);
    }

    public static void praiseVideo(PayContentVideoDetailActivity activity, ContentPayVideoInfo videoInfo) {
        activity.sendPraise(videoInfo);
    }

    public static void handleLoadFailure(PayContentVideoDetailActivity activity, int code) {
        activity.bindRetryClick(code);
    }

    public static void updateReplyCount(PayContentVideoDetailActivity activity, String replyNum) {
        activity.setReplyCount(replyNum);
    }

    public static void refreshPraise(PayContentVideoDetailActivity activity, ContentPayVideoInfo videoInfo) {
        activity.updatePraiseView(videoInfo);
    }

    public static LoadingView getLoadingView(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * This and the other three getLoadingView variants all return the same mLoadingView from the
     * base class.
     */
    public static LoadingView getLoadingViewForData(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForRetry(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForFooter(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Launch without progress or callback: currentProgress then defaults to 0 and needCallBack to
     * false in init.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }


    /**
     * The callback is stored in the static field before the activity starts, because an Intent
     * extra cannot carry it.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack1) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack1;
        context.startActivity(intent);
    }


    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle save) {
        setContentView(R.layout.activity_video_view);
        // The guard avoids registering the same instance on the bus twice; registration is what
        // routes ReplyInfoEvent to onEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // videoId is later parsed with Integer.valueOf in several places, so it must be a decimal
        // integer string. A missing extra leaves it null, and those parses then throw.
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = (TextView) findViewById(R.id.tv_title);
        viewCountView = (TextView) findViewById(R.id.tv_view_count);
        descriptionView = (TextView) findViewById(R.id.tv_jianjian_title);
        commentCountView = (TextView) findViewById(R.id.tv_comment_number);
        praiseCountView = (TextView) findViewById(R.id.tv_praise_number);
        playVideoView = (ContentPayVideoPlayView) findViewById(R.id.play_video);
        webPlayView = (WebViewPlayView) findViewById(R.id.web_play_view);
        commentEntry = (LinearLayout) findViewById(R.id.ll_comment);
        praiseEntry = (LinearLayout) findViewById(R.id.ll_praise);
        bottomPraiseLayout = (RelativeLayout) findViewById(R.id.rl_bottom_praise);
        praiseIcon = (ImageView) findViewById(R.id.iv_praise);
        bottomPraiseIcon = (ImageView) findViewById(R.id.iv_bottom_praise);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        this.bottomCommentLayout = findViewById(R.id.rl_comment);
        this.commentIconLayout = findViewById(R.id.rl_comment_icon);
        this.bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);
        this.shareLayout = findViewById(R.id.rl_share);
        this.avatarView = (RImageView) findViewById(R.id.iv_avatar);
        // The current user's avatar is loaded as a 200x200 circle, with the default avatar shown
        // both while loading and on error.
        QfImage.INSTANCE.loadImage(avatarView, UserDataUtils.getInstance().getFaceurl(), ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).resize(200, 200).circleCrop(true).build());
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(this);
        this.recyclerView.setLayoutManager(mLayoutManager);
        // Setting the change duration to 0 makes rows that are changed through notify calls, such
        // as a comment whose reply count rises, redraw in place instead of cross-fading.
        if (this.recyclerView.getItemAnimator() != null) {
            this.recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's recycled pool and the virtual layout manager, and
        // it receives the numeric video id.
        this.adapter = new PayContentVideoDetailAdapter(this, this.recyclerView.getRecycledViewPool(), mLayoutManager, Integer.valueOf(videoId));
        this.recyclerView.setAdapter(adapter);
        this.adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {

            @Override
            public void onFooterClick(int state) {
                // 1106 repeats the request with the current page and cursor. 1109 starts over:
                // page 1, cursor "0", the adapter cleared and the full-screen loading shown. 1108,
                // which onSuc sets when page 1 has no feed, opens the top-level reply composer.
                if (state == 1106) {
                    requestData(PayContentVideoDetailActivity.this);
                } else if (state == 1109) {
                    setPage(PayContentVideoDetailActivity.this, 1);
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    requestData(PayContentVideoDetailActivity.this);
                    getLoadingView(PayContentVideoDetailActivity.this).showLoadingView();
                } else if (state == 1108) {
                    showBottomReplyView();
                }
            }
        });
        // Preload is switched off with an offset of 0. The loader checks isLoading and hasMoreData
        // before it calls getMoreData.
        this.recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return PayContentVideoDetailActivity.isLoading(PayContentVideoDetailActivity.this);
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }

            @Override
            public boolean hasMoreData() {
                return PayContentVideoDetailActivity.isHasMore(PayContentVideoDetailActivity.this);
            }

            @Override
            public void getMoreData() {
                // The footer is set to 1103 before the next page is requested. A failure then
                // turns it to 1106 in bindRetryClick.
                adapter.setFooterState(1103);
                requestData(PayContentVideoDetailActivity.this);
            }
        }));
        bottomCommentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        // The comment icon only scrolls the list to the comment section; the bottom bar beside it
        // opens the composer.
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });
        // The full-screen loading view stays until the first response dismisses it or shows a
        // failure.
        mLoadingView.showLoading(true);
        getData();
        // The heartbeat timer starts together with the first load and does not wait for the data.
        startHeartbeat();
    }


    /**
     * Requests one page keyed by videoId and the current cursor. Where the results land depends on
     * page: onSuc builds or appends, and onFail and onOtherRet both go to bindRetryClick with the
     * code.
     */
    public final void getData() {
        loading = true;
        RetrofitUtils.getInstance().create(VideoApi.class).getVideoView(videoId, cursors).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                setLoading(PayContentVideoDetailActivity.this, false);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                handleLoadFailure(PayContentVideoDetailActivity.this, code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                handleLoadFailure(PayContentVideoDetailActivity.this, code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                getLoadingViewForData(PayContentVideoDetailActivity.this).dismissLoadingView();
                // page 1 means the screen is empty or was reset by footer state 1109, so the whole
                // layout is built from head, ext and feed.
                if (getPage(PayContentVideoDetailActivity.this) == 1) {
                    List<ModuleItemEntity> items = entity.getData().getHead();
                    if (items.size() > 0) {
                        // The first head module carries the video itself. It is converted through
                        // JSON into InfoFlowVideoEntity and then removed, so it is not also
                        // rendered as a list row.
                        InfoFlowVideoEntity videoEntity = getInfoFlowEntity(items.get(0).getData(), InfoFlowVideoEntity.class);
                        bindVideoEntity(PayContentVideoDetailActivity.this, videoEntity);
                        items.remove(0);
                    }
                    adapter.addData(items);
                    // ext may be absent, in which case there is no hot-reply section. When hot
                    // replies exist, a title row of type 999999 is inserted at index 0, so two hot
                    // replies become three adapter items.
                    List<ModuleItemEntity> hotReply = entity.getData().getExt() != null ? entity.getData().getExt().getHot_reply() : null;
                    if (hotReply != null && hotReply.size() > 0) {
                        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                        moduleItemEntity.setLine(0);
                        moduleItemEntity.setType(999999);
                        InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                        titleModelEntity.title = "热门评论";
                        moduleItemEntity.setData(titleModelEntity);
                        hotReply.add(0, moduleItemEntity);
                        adapter.addData(hotReply);
                    }
                    // A non-empty first feed gets its own title row, moves page from 1 to 2 and
                    // sets the footer to 1104. An empty feed sets footer 1108 and hasMore false,
                    // so scrolling stops loading and a footer tap opens the composer instead.
                    List<ModuleItemEntity> contentItemList = entity.getData().getFeed();
                    if (contentItemList != null && contentItemList.size() > 0) {
                        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                        moduleItemEntity.setLine(0);
                        moduleItemEntity.setType(999999);
                        InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                        titleModelEntity.title = "全部评论";
                        moduleItemEntity.setData(titleModelEntity);
                        contentItemList.add(0, moduleItemEntity);
                        adapter.addData(contentItemList);
                        setPage(PayContentVideoDetailActivity.this, getPage(PayContentVideoDetailActivity.this) + 1);
                        setHasMore(PayContentVideoDetailActivity.this, true);
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1108);
                        setHasMore(PayContentVideoDetailActivity.this, false);
                    }
                    // The three share entry points, the native player, the web player and the
                    // bottom bar, are wired only when the response carries share data. All three
                    // open the same showShareDialog, which reads shareEntity.
                    if (entity.getData().getExt() != null) {
                        shareEntity = entity.getData().getExt().getShare();
                        if (shareEntity != null) {
                            playVideoView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object data) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object data) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }
                } else {
                    // Later pages append feed items only. A non-empty feed increments page, while
                    // an empty one sets footer 1105 and hasMore false, which ends paging.
                    List<ModuleItemEntity> tempList = entity.getData().getFeed();
                    if (tempList.size() > 0) {
                        adapter.addData(tempList);
                        setHasMore(PayContentVideoDetailActivity.this, true);
                        setPage(PayContentVideoDetailActivity.this, getPage(PayContentVideoDetailActivity.this) + 1);
                    } else {
                        setHasMore(PayContentVideoDetailActivity.this, false);
                        adapter.setFooterState(1105);
                    }
                }
                // The cursor from this response is stored after both branches, so the next getData
                // continues from it.
                cursors = entity.getData().getCursors();
            }
        });
    }

    /**
     * Only the first item of the video entity is used, and it is cast to ContentPayVideoInfo.
     * Nothing is bound when the entity has no items, which also leaves videoInfo null.
     */
    public final void bindVideoInfo(InfoFlowVideoEntity videoEntity) {
        if (videoEntity.getItems().size() > 0) {
            videoInfo = (ContentPayVideoInfo) videoEntity.getItems().get(0);
            // The launch progress is copied into the info object before it reaches the native
            // player.
            this.videoInfo.setCurrentProgress(currentProgress);
            // An empty url selects the native player, bound with the info and the id. A non-empty
            // url shows the web player loading that url. Only one of the two is made visible.
            if (StringUtils.isEmpty(this.videoInfo.getUrl())) {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.bindData(this.videoInfo, videoId);
            } else {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(this.videoInfo.getUrl());
            }
            titleView.setText(videoInfo.getTitle());
            // A view count of "0" is replaced by a fixed label; any other value is shown as sent.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText(videoInfo.getView_num() + "");
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());
            setReplyCount(videoInfo.getReply_num());
            updatePraiseView(videoInfo);
            // The comment and praise listeners are attached only here, so these entries do nothing
            // until the video has loaded.
            commentEntry.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseEntry.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(PayContentVideoDetailActivity.this, videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(PayContentVideoDetailActivity.this, videoInfo);
                }
            });
        }
    }

    /**
     * Sends pingVideo with 0 and the numeric id. Failure callbacks are empty, so a failed praise
     * changes nothing on screen.
     */
    public final void sendPraise(ContentPayVideoInfo videoInfo) {
        RetrofitUtils.getInstance().create(VideoApi.class).pingVideo(0, Integer.valueOf(videoId)).enqueue(new QfCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> entity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> result) {
                // On success the shared videoInfo is marked liked and takes the server's like
                // count, then both praise views are refreshed. No branch here sets it back to
                // unliked.
                videoInfo.setIs_like(true);
                videoInfo.setLike_num(result.getData().getLike_num());
                refreshPraise(PayContentVideoDetailActivity.this, videoInfo);
            }
        });
    }

    /**
     * The failure code is shown on page 1 through the full-screen failure view, whose tap reloads
     * the page; on later pages the footer changes to 1106 (tap to retry) instead.
     */
    public final void bindRetryClick(final int state) {
        try {
            if (getPage(PayContentVideoDetailActivity.this) == 1) {
                getLoadingViewForRetry(PayContentVideoDetailActivity.this).showFailed(state);
                // The failed-view listener is set again on each page-1 failure. Its tap shows
                // loading and repeats the request with the same page and cursor.
                mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        getLoadingView(PayContentVideoDetailActivity.this).showLoadingView();
                        requestData(PayContentVideoDetailActivity.this);
                    }
                });
            } else {
                adapter.setFooterState(1106);
                getLoadingViewForFooter(PayContentVideoDetailActivity.this).dismissLoadingView();
            }
        } catch (Exception e) {
            // Any exception while showing the failure state is printed and swallowed, so the
            // failure path never throws out of the callback.
            e.printStackTrace();
        }

    }

    /**
     * A count of "0" shows a fixed label on the top counter and leaves the bottom counter blank.
     * Any other value, such as "12", appears unchanged on both.
     */
    public final void setReplyCount(String replyNum) {
        if (!replyNum.equals("0")) {
            commentCountView.setText(replyNum + "");
            bottomCommentCountView.setText(replyNum + "");
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    public final void updatePraiseView(ContentPayVideoInfo videoInfo) {
        if (videoInfo.getIs_like()) {
            // The selected icon is tinted with the theme's main color once and cached in
            // praiseDrawable. The same drawable is then reused for both praise icons on later
            // refreshes.
            if (praiseDrawable == null) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected);
                praiseDrawable = DrawableTintUtil.tint(drawable, ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            // The unliked state restores the plain icon on both views and a fixed dark gray text
            // color.
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }
        // A like count of "0" shows a fixed label instead of the number.
        if (!videoInfo.getLike_num().equals("0")) {
            praiseCountView.setText(videoInfo.getLike_num() + "");
        } else {
            praiseCountView.setText("点赞");
        }
    }

    /**
     * Runs only for logged-in users. It posts a single addVideoExp request 15 seconds after init
     * on the main-thread poster and ignores every result; nothing here reposts it.
     */
    public final void startHeartbeat() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                RetrofitUtils.getInstance().create(VideoApi.class).addVideoExp(Integer.valueOf(videoId)).enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> result) {

                    }
                });
            }
        };
        MainThreadPoster.getInstance().postDelayed(heartbeatTask, 15 * 1000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending task keeps the delayed request from running after the screen is
        // gone when it is closed within the 15 seconds.
        MainThreadPoster.getInstance().removeCallbacks(heartbeatTask);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the native player is visible and not in portrait, back forces the top activity to
        // portrait and leaves fullscreen instead of closing the screen.
        if (playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isPortrait()) {
            ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playVideoView.exitFullScreen();
        } else {
            super.onBackPressed();
            // The callback gets the current videoInfo, with any praise changes, only if the
            // launcher asked for it. If the video never bound, it receives null. Clearing the
            // field prevents a second delivery.
            if (callBack != null && needCallBack) {
                callBack.getData(videoInfo);
                callBack = null;
            }
        }
    }


    /**
     * Reply requests from comment rows arrive on the bus. Only events whose side id equals this
     * video's numeric id and whose type is "comment" open the composer; all others are ignored.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == Integer.valueOf(videoId).intValue() && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    /**
     * A top-level reply uses reply id 0 and a fixed name label. Users who are not logged in are
     * sent to login instead.
     */
    public void showBottomReplyView() {
        if (UserDataUtils.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            PageNavigator.startLoginActivity(mContext);
        }
    }

    public void showReplyView(final int sideId, final int replyId, final String username) {
        // When FaceAuthLimitUtil reports a limit for 1, no dialog is shown.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        // A new dialog is created on each call and replaces the previous reference.
        commentDialog = new VideoCommentView();
        commentDialog.showReplyView(getSupportFragmentManager(), sideId, replyId, username, 1, "", false, 0);
        commentDialog.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity param) {
                // A reply to an existing comment updates every VideoCommentAdapter whose bound
                // entity has that id. Its reply_num string is parsed and increased, so "4" becomes
                // "5".
                if (replyId > 0) {
                    List<VideoCommentAdapter> adapters = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter commentAdapter : adapters) {
                        PaiReplyEntity commentEntity = commentAdapter.getBindData();
                        if (commentEntity.getId() == replyId) {
                            List<PaiReplyEntity> data = commentEntity.getItems();
                            commentEntity.setReply_num(Integer.valueOf(commentEntity.getReply_num()) + 1 + "");
                            // The new reply is appended to the inline preview only while it holds
                            // fewer than 3 items. When it has attachments, the image marker is
                            // added to its content unless already present, so it is never doubled.
                            if (data.size() < 3) {
                                PaiReplyEntity dataTemp = param.getReply().getData();
                                if (dataTemp.getAttaches() != null && dataTemp.getAttaches().size() > 0) {
                                    if (!dataTemp.getContent().contains("[图片]")) {
                                        dataTemp.setContent(dataTemp.getContent() + "[图片]");
                                    }
                                }
                                data.add(dataTemp);
                            }
                            // The adapter is notified even when the preview was full, so the
                            // higher reply count still shows.
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply is added through the delegate adapter. Footer 1108 becomes
                    // 1105, since the list now holds at least one comment.
                    adapter.addReply(param.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // Both comment counters are set from the total count returned with the reply, not
                // computed locally.
                updateReplyCount(PayContentVideoDetailActivity.this, param.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Converts a module's untyped data by serializing the fastjson JSONObject and parsing it into
     * clazz. If the object is not a JSONObject, the ClassCastException is caught and null is
     * returned. The result is cast to T unchecked.
     */
    public static <T> T getInfoFlowEntity(Object object, Class clazz) {
        try {
            com.alibaba.fastjson.JSONObject jsonObject = (JSONObject) object;
            return (T) JSON.parseObject(jsonObject.toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * The share dialog is built once and reused. A fresh ShareEntity is made on each call from the
     * latest shareEntity, which is set whenever this can be reached, because the listeners that
     * call it are attached only after shareEntity is non-null.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareHelper.Builder(mContext, 8).build();
        }
        ShareEntity shareItemEntity = new ShareEntity("" + videoId, shareEntity.getTitle(), shareEntity.getUrl(),
                shareEntity.getDesc(), shareEntity.getImage(), 8, 0, 0,
                1, shareEntity.getDirect());
        // The local share entity carries only the share url, with null for its second value.
        LocalShareEntity shareLocalEntity = new LocalShareEntity(shareEntity.getUrl(), null);
        shareDialog.share(shareItemEntity, shareLocalEntity, null);
    }
}
