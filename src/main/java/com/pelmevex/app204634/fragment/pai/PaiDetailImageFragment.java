/*
 * Shows one image post in detail. It loads the post and its replies into a list driven by
 * VirtualLayoutManager, keeps a bottom bar of like, comment and share buttons with count badges in
 * step with that data, and handles following the author, liking, replying, sharing and red-packet
 * display. Content comes either from INIT_DATA passed through newInstance or from loadDetail, and
 * both paths run much the same steps: replace the adapter content, call initDetail to take
 * detailEntity from the first feed item, then redraw the footer, red packet, like and comment
 * views and call scrollToReply. detailEntity, redPacket, postId, replyId, page and cursor are
 * fields shared by network callbacks, click handlers and bus events. init builds the adapter and
 * registers on the bus, and onDestroy undoes that.
 */
package com.pelmevex.app204634.fragment.pai;

import com.pelmevex.app204634.util.Utils;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.Pai.adapter.PaiNewDetailAdapter;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.PostAwardTip;
import com.pelmevex.app204634.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app204634.wedgit.postview.NewSharePosterView;
import com.pelmevex.app204634.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.pelmevex.app204634.event.pai.PaiDeleteReplyEvent;
import com.pelmevex.app204634.event.pai.RedPacketReceiveEvent;
import com.pelmevex.app204634.event.pai.ReplyInfoEvent;
import com.pelmevex.app204634.event.pai.RewardSuccessEvent;
import com.pelmevex.app204634.event.webview.QfH5_RefreshPaiPostActivityEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.packet.PackageConfigEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRedPackageEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.event.EventDispatcher;
import com.pelmevex.app204634.util.PermissionUtil;
import com.cyrofen.base.util.StatusBarUtil;
import com.cyrofen.base.util.ThemeUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.base.util.ViewRecycleUtil;
import com.cyrofen.base.util.ActionReporter;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.PaiShareHelper;
import com.pelmevex.app204634.wedgit.PaiNewReplyView;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;
import app.dialog.ShareHelper;

import com.cyrofen.base.util.ScreenshotHelper;

import java.util.List;

import tracking.TrackerRegistry;

import app.api.PacketApi;
import app.api.SideApi;
import app.api.UserApi;

import com.pelmevex.app204634.event.PaiLikeEvent;
import app.holder.RedPacketTargetHolder;

import app.setting.AppSettings;
import com.cyrofen.skinlibrary.ConfigProvider;

import com.cyrofen.base.router.RouterHelper;

import com.cyrofen.base.wedgit.listener.DataCallback;

import retrofit2.Call;

import com.pelmevex.app204634.event.UploadFailedEvent;
import com.pelmevex.app204634.event.UploadFinishedEvent;
import com.pelmevex.app204634.event.upload.PaiDetailResponseEvent;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

public class PaiDetailImageFragment extends BaseFragment {

    /**
     * Post being shown, set by initDetail from the first feed item converted to
     * PaiNewDetailEntity. It stays null until a detail with at least one feed item arrives, and
     * the like, comment, share and red-packet code reads it directly.
     */
    public PaiNewDetailEntity detailEntity;

    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.rl_pai_detail_like)
    RelativeLayout rlPaiDetailLike;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_share_old)
    RelativeLayout rlShareOld;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_old)
    Toolbar toolbar_old;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.pai_zan_num)
    TextView paiZanNum;
    @BindView(R.id.pai_comment_num)
    TextView paiCommentNum;
    @BindView(R.id.ll_write_comment)
    LinearLayout ll_write_comment;
    @BindView(R.id.pai_comment)
    RelativeLayout paiComment;
    @BindView(R.id.pai_share)
    RelativeLayout relativeShare;
    @BindView(R.id.pai_share_num)
    TextView pai_share_num;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.tv_publish_status)
    TextView tv_publish_status;
    /**
     * Stub for the overlay that takes touches while an upload is in progress. showPublishStatus
     * inflates it, and a ViewStub can be inflated only once.
     */
    @BindView(R.id.vb_transparent)
    ViewStub vb_transparent;
    /**
     * Suffixes cycled after publishingText by publishAnimator. The animator's integer value
     * indexes this array modulo its length.
     */
    public String[] loadingDots = new String[]{".", "..", "..."};
    public String publishingText = "发布中";
    public FrameLayout transparentLayout;
    /**
     * Copied from SHOW_UPLOAD in init. When true, the publishing label, its animation and the
     * touch overlay stay up until an upload event arrives.
     */
    public boolean showUpload;

    /**
     * Packs every launch option into the argument Bundle under fixed keys that init reads back, so
     * the keys must match on both sides. A replyId of 0 means no reply is targeted. toComment
     * enables the jump to replies only when it equals "1". A non-null initData lets init fill the
     * list without a network request.
     */
    public static PaiDetailImageFragment newInstance(ModuleDataEntity.DataEntity initData, String id, int replyId, int position,
                                            boolean isFromHotFragment, boolean showUpload, String pageTitle, String toComment) {
        PaiDetailImageFragment paiDetailImageFragment = new PaiDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", initData);
        bundle.putString("ID", id);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putInt("position", position);
        bundle.putBoolean("source_from_hot_fragment", isFromHotFragment);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putString("pagettitle", pageTitle);
        bundle.putString("toComment", toComment);
        paiDetailImageFragment.setArguments(bundle);
        return paiDetailImageFragment;
    }

    /**
     * Reply the page was opened on. When non-zero, init sets needScrollToEnd, and the value is
     * sent with loadDetail. Handler message 17, refreshData and PaiDetailResponseEvent reset it to
     * 0, so the next load fetches the plain detail.
     */
    public int replyId = 0;
    /**
     * Parsed from the ID argument, then overwritten by initDetail with the loaded entity's id. It
     * filters bus events and is sent with every detail and reply request.
     */
    public int postId;
    /**
     * Reply page number for loadMoreReplies. The scroll listener adds one before each request, and
     * the refresh paths set it back to 1.
     */
    public int page = 1;
    /**
     * Paging cursor from the server. Each detail load resets it, and every non-empty
     * loadMoreReplies result advances it.
     */
    public String cursor = "0";
    public boolean fromHotFragment = false;
    /**
     * Index of this post in the list that opened it, sent back unchanged in PaiLikeEvent. It is -1
     * when not given.
     */
    public int position = -1;
    public String pageTitle = "详情";
    /**
     * Built lazily by showPublishStatus and cancelled by the upload events and by onDestroy.
     */
    public ValueAnimator publishAnimator;

    public PaiNewDetailAdapter adapter;
    public ModuleDataEntity.DataEntity initData;
    public VirtualLayoutManager layoutManager;
    public PaiNewReplyView replyView;
    public ProgressDialog progressDialog;
    public Activity activity;
    /**
     * Starts as an empty entity rather than null. It is replaced only when a loaded detail carries
     * a red packet, so a detail without one keeps the previous value.
     */
    public PaiRedPackageEntity redPacket = new PaiRedPackageEntity();
    /**
     * Set only by updateFooterState. It is true when the last list held 10 or more items, which
     * lets the scroll listener ask for another page.
     */
    public boolean hasMore;
    /**
     * When true, scrollToReply scrolls to the last item. It starts as replyId != 0 and is cleared
     * after one scroll only when replyId is 0.
     */
    public boolean needScrollToEnd = false;
    public ScreenshotHelper screenshotHelper;
    /**
     * Makes the share tip appear at most once per fragment instance, however often updateRedPacket
     * runs.
     */
    public boolean shareTipShown = false;
    /**
     * Last share payload built by showShareDialog or directShare. showPoster and the screenshot
     * callback read it, and it stays null until one of those two has run.
     */
    public ShareEntity shareEntity;
    /**
     * Built once, after the package-config request in share(). Later share taps reuse it with the
     * menu flags from that first build.
     */
    public ShareHelper shareDialog;
    /**
     * Created on the first directShare call, with the source chosen at that time, and reused
     * afterwards.
     */
    public PaiShareHelper shareHelper;
    /**
     * Keeps page requests from overlapping. It is set before loadMoreReplies and cleared in that
     * request's onAfter, which runs on success and on failure.
     */
    public boolean loadingMore = false;
    public boolean toComment;   // 是否需要直接跳到评论区域

    /**
     * Set by UploadFailedEvent and cleared by UploadFinishedEvent. It decides what a tap on the
     * transparent overlay does.
     */
    public boolean publishFailed;

    /**
     * Runs on the main looper so footer clicks can start work by message code. Code 17 clears
     * replyId and reloads the whole detail, 1 reloads keeping replyId, and 2052 opens the reply
     * view. Other codes are ignored. It also carries the delayed hide of the share tip.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    replyId = 0;
                    loadDetail();
                    break;
                case 1:
                    loadDetail();
                    break;
                case 2052:
                    showReplyView();
                    break;
            }
        }
    };
    /**
     * Filled from the package-config response in share() before the share helper is built. It
     * stays false if that request fails or returns no data.
     */
    public boolean shareStatusOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_image;
    }


    @Override
    public void init() {
        // Start of the visit. onDestroy and reportUmeng measure time on the page from here.
        startTime = System.currentTimeMillis();
        activity = (Activity) mContext;
        // The check keeps this instance from being registered on the bus a second time. onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity));
        v_status_bar.setLayoutParams(params);
        // Title taps scroll to the top only through scrollToTop's double-tap check.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        if (ThemeUtil.isDark()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        if (getArguments() != null) {
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            String id = getArguments().getString("ID");
            replyId = getArguments().getInt("REPLY_ID");
            position = getArguments().getInt("position");
            fromHotFragment = getArguments().getBoolean("source_from_hot_fragment");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            pageTitle = getArguments().getString("pagettitle");
            // Any value other than "1" leaves toComment false, including a missing key, which
            // defaults to "0".
            toComment = "1".equals(getArguments().getString("toComment", "0"));
            // An empty or null id gives 0. Any other value is parsed as a decimal int, so text
            // that is not a number throws NumberFormatException here.
            postId = StringUtils.isEmpty(id) ? 0 : Integer.valueOf(id);
            if (replyId != 0) {
                needScrollToEnd = true;
            } else {
                needScrollToEnd = false;
            }
            // This is the only call that inflates vb_transparent. Because a ViewStub inflates only
            // once, it must stay a single call.
            showPublishStatus(showUpload);
            // Without INIT_DATA the content comes from the network. loadDetail only enqueues the
            // request, and the adapter its callback fills is created further down in this method.
            if (initData == null) {
                loadDetail();
            }
        } else {
            loadDetail();
        }
        this.toolbar.setContentInsetsAbsolute(0, 0);
        this.toolbar_old.setContentInsetsAbsolute(0, 0);
        // The share entry stays hidden until a loaded detail with status 1 makes it visible.
        rlShare.setVisibility(View.INVISIBLE);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        // A zero change duration stops changed items, such as the like row redrawn by refreshLike,
        // from cross-fading on every update.
        if(rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        // The recycled view pool and the layout manager are handed to the delegate adapter. The
        // divider is built from the same list of sub-adapters.
        adapter = new PaiNewDetailAdapter(mContext, getChildFragmentManager(), rv_content.getRecycledViewPool(), layoutManager);
        rv_content.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv_content.setAdapter(adapter);
        adapter.setFootEmptyText("没有更多回复");
        // With INIT_DATA the screen is drawn at once from it. detailEntity is read below without a
        // null check, so this path needs initData to hold a feed item that initDetail can convert.
        if (initData != null) {
            cursor = initData.getCursors();
            adapter.cleanData();
            adapter.addData(initData);

            initDetail(initData);
            // A missing getExt() counts as zero replies. With fewer than 10 footer items, for
            // example 3, that makes updateFooterState choose state 1108.
            int replyNum = 0;
            if (initData.getExt() != null) {
                replyNum = initData.getExt().getReply_num();
            }
            updateFooterState(initData.getFoot(), replyNum);
            updateRedPacket(redPacket);
            updateLikeNum(detailEntity.getLike_num());
            updateLikeView();
            scrollToReply();
            updateCommentNum(detailEntity.getReply_num());
        }
        initTitle(tvTitle, pageTitle);
        initListener();
        // detailEntity is only set when initData held a feed item; when it is still null the
        // content is sent empty.
        TrackerRegistry.getTracker().trackAction(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(postId), detailEntity != null ? detailEntity.getContent() : "", "", "0", JumpUtils.getEntryType() + "", 0, "6", "", "", "");

        adjustBottomWidth();
    }

    /**
     * Gives the like, comment and share buttons the same width: the screen width divided by 7.22,
     * truncated to int. A screen width of 1080 gives 149.58, so each button becomes 149 wide.
     */
    public final void adjustBottomWidth() {
        // 获取屏幕宽度
        float currentWidth = DensityUtil.getScreenWidth(getActivity()) / 7.22f;
        ViewGroup.LayoutParams paramLike = rlPaiDetailLike.getLayoutParams();
        paramLike.width = (int) currentWidth;
        rlPaiDetailLike.setLayoutParams(paramLike);
        ViewGroup.LayoutParams paramCom = paiComment.getLayoutParams();
        paramCom.width = (int) currentWidth;
        paiComment.setLayoutParams(paramCom);
        ViewGroup.LayoutParams paramShare = relativeShare.getLayoutParams();
        paramShare.width = (int) currentWidth;
        relativeShare.setLayoutParams(paramShare);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires pull-to-refresh, paging on scroll and footer clicks. It uses adapter, so init calls it
     * only after the adapter exists.
     */
    public final void initListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ad views held by info-flow adapters are released before the list is rebuilt, and
                // paging restarts at page 1.
                clearAdCache(adapter);
                page = 1;
                loadDetail();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event so the idle check below knows where the list stopped.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging starts only when scrolling stops with the last adapter item visible.
                // Example: with 25 items and last visible position 24, 24 + 1 == 25, so a page is
                // requested if hasMore is true, no request is in flight and the footer is not in
                // state 1110.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore && !loadingMore) {
                        if (adapter.getFooterState() != 1110) {
                            loadingMore = true;
                            // The page number is raised before the request so loadMoreReplies
                            // sends the next page.
                            page += 1;
                            loadMoreReplies();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Footer taps go through the handler. State 1108 opens the reply view, and 1109 clears
        // replyId and reloads the full detail.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int status) {
                switch (status) {
                    case 1108:
                        handler.sendEmptyMessage(2052);
                        break;
                    case 1109:
                        handler.sendEmptyMessage(17);
                        break;
                }
            }
        });

    }


    /**
     * 点击评论按钮
     */
    public final void showReplyView() {
        // Ignores a tap that follows too closely on the previous one. A logged-in user must then
        // pass the bind check and the face-auth limit before the reply sheet opens, and a
        // logged-out user is sent to LoginActivity.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (UserDataUtils.getInstance().isLogin()) {
            if (!Utils.checkBind(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            // One PaiNewReplyView is kept and reused. The listener is set again on each show,
            // replacing the earlier one.
            if (replyView == null) {
                replyView = new PaiNewReplyView();
            }
            replyView.showReplyView(getChildFragmentManager(), postId);
            replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                    // A new reply is appended locally instead of reloading. The footer moves to
                    // state 1105, the post's reply count grows by one, and the badge is redrawn
                    // from that count.
                    adapter.setFooterState(1105);
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    PaiReplyEntity paiReplyEntity=paiReplyCallBackEntity.getReply().getData();
                    EventDispatcher.dispatchReplyEvent(postId,paiReplyEntity);
                    detailEntity.setReply_num(detailEntity.getReply_num() + 1);
                    updateCommentNum(detailEntity.getReply_num());
                    ActionReporter.INSTANCE.report(mContext, 1);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        // Clearing replyId makes the request load the plain detail. The loading view covers the
        // page until loadDetail's onAfter dismisses it.
        replyId = 0;
        mLoadingView.showLoading();
        loadDetail();
    }

    /**
     * 关注用户
     *
     * @param uid
     */
    public final void followUser(final String uid, final TextView followView, final CommonUserEntity user) {
        // The follow view is disabled for the length of the request and enabled again in onAfter,
        // so taps made meanwhile send nothing. Creating and showing the dialog is wrapped in try,
        // so a failure there does not stop the request.
        try {
            if (followView != null) {
                followView.setEnabled(false);
            }
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(mContext.getString(R.string.pai_user_following));
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On ret 0 the user entity is marked followed and initUserInfo redraws the header, which
        // turns the button into the chat button. onAfter enables the view again and dismisses the
        // dialog whatever the outcome.
        RetrofitUtils.getInstance().create(UserApi.class)
                .followUser(uid, 1)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        try {
                            if (data.getRet() == 0) {
                                user.setIs_followed(1);
                                initUserInfo(user);
                                ActionReporter.INSTANCE.report(mContext, 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> apiCall, Throwable e, int code) {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int code) {
                    }

                    @Override
                    public void onAfter() {
                        try {
                            if (followView != null) {
                                followView.setEnabled(true);
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点赞请求
     *
     * @param isLiked 点赞前的状态 1:取消赞,0:赞
     */
    public final void requestLike(final int isLiked) {
        // isLiked is the state from before the tap, as onLikeClick worked it out. The icon and
        // badge were already flipped there, so this method only confirms or reverses that change.
        // The button stays disabled until onAfter.
        rlPaiDetailLike.setEnabled(false);
        adapter.refreshLike(detailEntity);
        RetrofitUtils.getInstance().create(SideApi.class)
                .likeSide("" + detailEntity.getId(), 0, 1)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // On success the entity is updated from its own like_num, not from the
                        // badge. With isLiked 1 the count drops by one and the first liked_users
                        // entry with the current uid is removed. With isLiked 0 the count rises by
                        // one and a minimal user entry is placed at the head of liked_users.
                        int likeNum = detailEntity.getLike_num();
                        if (isLiked == 1) {
                            detailEntity.setIs_liked(0);
                            detailEntity.setLike_num(likeNum - 1);
                            for (int i = 0; i < detailEntity.getLiked_users().size(); i++) {
                                if (detailEntity.getLiked_users().get(i).getUid() == UserDataUtils.getInstance().getUid()) {
                                    detailEntity.getLiked_users().remove(i);
                                    break;
                                }
                            }
                            TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(detailEntity.getId()), detailEntity.getContent(), 2, "6");
                        } else if (isLiked == 0) {
                            detailEntity.setLike_num(likeNum + 1);
                            detailEntity.setIs_liked(1);
                            CommonUserEntity commonUserEntity = new CommonUserEntity();
                            commonUserEntity.setUid(UserDataUtils.getInstance().getUid());
                            commonUserEntity.setUsername(UserDataUtils.getInstance().getUserName() + "");
                            detailEntity.getLiked_users().add(0, commonUserEntity);
                            TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(detailEntity.getId()), detailEntity.getContent(), 1, "6");
                        }
                        // Other screens learn the new state through the bus event, which carries
                        // the list position, and through EventDispatcher keyed by postId.
                        PaiLikeEvent paiLikeEvent = new PaiLikeEvent(position, detailEntity.getIs_liked());
                        paiLikeEvent.setFromHotFragment(fromHotFragment);
                        MyApplication.getBus().post(paiLikeEvent);
                        detailEntity.setIs_liked(detailEntity.getIs_liked());
                        updateLikeView();
                        EventDispatcher.dispatchLikeEvent(postId,detailEntity.getIs_liked() == 1 ? true : false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> apiCall, Throwable e, int code) {
                        // On failure the state goes back to isLiked, and the badge number moves
                        // one step in the opposite direction. Example: a like took the badge from
                        // 4 to 5 (isLiked 0), so this branch reads 5 and shows 4. A result of 0 or
                        // less hides the badge but still writes the number, so later parsing of
                        // the text keeps working.
                        detailEntity.setIs_liked(isLiked);
                        int currentNum = Integer.parseInt(paiZanNum.getText().toString());
                        if (isLiked == 1) {
                            currentNum++;
                        } else {
                            currentNum--;
                        }
                        if (currentNum <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(currentNum));
                        } else {
                            paiZanNum.setText(String.valueOf(currentNum));
                            paiZanNum.setVisibility(View.VISIBLE);
                            adjustNumPosition();
                        }
                        updateLikeView();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                        // Same reversal as onFail, for responses the callback treats as a
                        // non-success ret.
                        detailEntity.setIs_liked(isLiked);
                        int currentNum = Integer.parseInt(paiZanNum.getText().toString());
                        if (isLiked == 1) {
                            currentNum++;
                        } else {
                            currentNum--;
                        }
                        if (currentNum <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(currentNum));
                        } else {
                            paiZanNum.setText(String.valueOf(currentNum));
                            paiZanNum.setVisibility(View.VISIBLE);
                            adjustNumPosition();
                        }
                        updateLikeView();
                    }

                    @Override
                    public void onAfter() {
                        rlPaiDetailLike.setEnabled(true);
                        adapter.refreshLike(detailEntity);
                    }
                });
    }

    /**
     * is_liked 0 shows the plain icon, and 1 shows the selected icon tinted with the app's main
     * colour. Any other value leaves the icon unchanged.
     */
    public final void updateLikeIcon() {
        try {
            if (detailEntity.getIs_liked() == 0) {
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
            } else if (detailEntity.getIs_liked() == 1) {
                imvLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Redraws the icon and badge from detailEntity. A like count of 0 hides the badge without
     * changing its text.
     */
    public final void updateLikeView() {
        updateLikeIcon();
        if (detailEntity.getLike_num() == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustNumPosition();
        }
    }

    /**
     * A count above zero shows the badge and repositions it. Zero or a negative count hides it but
     * still writes the number, which the badge text keeps for the next update.
     */
    public final void updateCommentNum(int count) {
        if (count > 0) {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(count));
            adjustNumPosition();
        } else {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(count));
        }

    }


    /**
     * Chooses the footer state and hasMore from the size of the returned list. 10 or more items
     * means another page may exist (state 1104). Fewer than 10 ends paging, with state 1108 when
     * replyNum is 0 and 1105 otherwise. A null or empty list also ends paging, with 1108. Example:
     * 7 items and replyNum 12 give hasMore false and state 1105.
     */
    public final void updateFooterState(List<ModuleItemEntity> foot, int replyNum) {
        if (foot != null && foot.size() > 0) {
            if (foot.size() < 10) {
                if (replyNum == 0) {
                    hasMore = false;
                    adapter.setFooterState(1108);
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }

            } else {
                hasMore = true;
                adapter.setFooterState(1104);
            }
        } else {
            hasMore = false;
            adapter.setFooterState(1108);
        }
    }

    /**
     * Fills the author header from views looked up in the base view, so it needs the layout that
     * holds ca_avatar, tv_name, user_level and tv_follow_user. It runs again after a successful
     * follow to redraw the button.
     */
    public final void initUserInfo(final CommonUserEntity user) {
        LayerIconsAvatar caAvatar = (LayerIconsAvatar) getBaseView().findViewById(R.id.ca_avatar);
        caAvatar.loadSelf(user.getAvatar(), user.getBadges());


        caAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RouterHelper.getActivityClass(QfRouterClass.PersonHomeActivity));
                intent.putExtra("uid", user.getUid() + "");
                mContext.startActivity(intent);
            }
        });
        TextView tv_name = getBaseView().findViewById(R.id.tv_name);
        UserLevelLayout userLevelLayout = getBaseView().findViewById(R.id.user_level);
        tv_name.setText(user.getUsername() + "");
        // The level row shows only for gender 0, 1 or 2 with non-null tags. In every other case it
        // is hidden.
        if (user.getGender() == 0 || user.getGender() == 1 || user.getGender() == 2) {
            userLevelLayout.setVisibility(View.VISIBLE);
            if (user.getTags() != null) {
                userLevelLayout.addUserGroup(user.getTags());
            } else {
                userLevelLayout.setVisibility(View.GONE);
            }
        } else {
            userLevelLayout.setVisibility(View.GONE);
        }


        final RTextView tvFollowUser = getBaseView().findViewById(R.id.tv_follow_user);
        // is_followed 0 draws a follow button, 1 draws a chat button, and any other value hides
        // the button. The click handler below branches on the same values, read again at tap time.
        if (user.getIs_followed() == 0) {
            tvFollowUser.setText("关注");
            tvFollowUser.getHelper().setBorderColorNormal(Color.parseColor("#4B8DFF"));
            tvFollowUser.setTextColor(Color.parseColor("#4B8DFF"));
            tvFollowUser.setVisibility(View.VISIBLE);
        } else if (user.getIs_followed() == 1) {
            tvFollowUser.setText("聊天");
            tvFollowUser.getHelper().setBorderColorNormal(Color.parseColor("#FF7154"));
            tvFollowUser.setTextColor(Color.parseColor("#FF7154"));
            tvFollowUser.setVisibility(View.VISIBLE);
        } else {
            tvFollowUser.setVisibility(View.GONE);
        }


        tvFollowUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen and no follow or chat
                // happens.
                if (!UserDataUtils.getInstance().isLogin()) {
                    JumpUtils.startLoginActivity(mContext, null);
                    return;
                }
                int isFollow = user.getIs_followed();
                if (isFollow == 1) {
                    Intent intent = new Intent(mContext, RouterHelper.getActivityClass(QfRouterClass.ChatActivity));
                    intent.putExtra("uid", user.getUid() + "");
                    intent.putExtra("nickname", user.getUsername() + "");
                    intent.putExtra("headimagename", user.getAvatar() + "");
                    mContext.startActivity(intent);
                } else if (isFollow == 0) {
                    followUser(user.getUid() + "", tvFollowUser, user);
                }
            }
        });
    }

    /**
     * Places the three count badges after the next layout pass, when their widths are known. Each
     * listener removes itself first, so it runs once per call, and each call adds new ones. A
     * badge's left edge sits 1/2.5 of its width left of its icon's right edge: with an icon right
     * of 60 and a badge width of 20, x = 60 − 8 = 52.
     */
    public final void adjustNumPosition() {
        paiCommentNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                paiCommentNum.setX(imvComment.getRight() - paiCommentNum.getWidth() / 2.5f);
                // getHeight() / 4 is integer division done before the sign change, so a height of
                // 30 gives a translation of −7.
                paiCommentNum.setTranslationY(-paiCommentNum.getHeight() / 4);
            }
        });
        paiZanNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                paiZanNum.setX(imvLike.getRight() - paiZanNum.getWidth() / 2.5f);
                LogUtils.i("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>" + paiZanNum.getTranslationX() + "width===>" +
                        "" + paiZanNum.getWidth());
                // The like badge takes the comment badge's Y instead of its own offset, so the two
                // badges line up.
                paiZanNum.setY(paiCommentNum.getY());
            }
        });
        pai_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pai_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                pai_share_num.setX(pai_image_share.getRight() - pai_share_num.getWidth() / 2.5f);
                pai_share_num.setTranslationY(-pai_share_num.getHeight() / 4);
            }
        });
    }

    /**
     * The address row is hidden when the entity has no address. Tapping it opens the map search
     * with the post's latitude and longitude passed as strings.
     */
    public final void initAddress(final PaiNewDetailEntity entity) {
        TextView tvSignature = (TextView) getBaseView().findViewById(R.id.tv_signature);
        if (!StringUtils.isEmpty(entity.getAddress())) {
            tvSignature.setVisibility(View.VISIBLE);
            tvSignature.setText(entity.getAddress() + "");
        } else {
            tvSignature.setVisibility(View.GONE);
        }
        tvSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LbsMapRouter.searchAddress(mContext, entity.getLatitude() + "", entity.getLongitude() + "",
                        entity.getAddress(), true, "", new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {

                            }
                        });
            }
        });
    }


    /**
     * Counts a reply reported through the bus for this post only, and ignores other posts. The
     * face-auth limit check returns before counting, as it does in showReplyView.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == postId) {
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            detailEntity.setReply_num(detailEntity.getReply_num() + 1);
            updateCommentNum(detailEntity.getReply_num());
            ActionReporter.INSTANCE.report(mContext, 1);
        }
    }

    /**
     * The argument only decides whether the badge is hidden. The text always comes from
     * detailEntity's like_num, and 0 is written even when the badge is hidden.
     */
    public final void updateLikeNum(int like_num) {
        if (like_num == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
        } else {
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustNumPosition();
        }
    }

    /**
     * With showUpload true it shows the animated publishing label and inflates a transparent
     * overlay. With false it only hides the label.
     */
    public final void showPublishStatus(boolean showUpload) {
        if (showUpload) {
            tv_publish_status.setVisibility(View.VISIBLE);
            if (publishAnimator == null) {
                // ofInt(0, 3) over 1000 ms, repeated forever, so the dots cycle about once a
                // second. The end value equals the array length, and the modulo below maps it to
                // index 0: a value of 3 gives loadingDots[0].
                publishAnimator = ValueAnimator.ofInt(0, loadingDots.length).setDuration(1000);
                publishAnimator.setRepeatCount(ValueAnimator.INFINITE);
                publishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int index = (int) animation.getAnimatedValue();
                        tv_publish_status.setText(publishingText + loadingDots[index % loadingDots.length]);
                    }
                });
            }
            publishAnimator.start();
            // ViewStub.inflate throws if it is called a second time, so this branch may run at
            // most once per view. init calls it once.
            vb_transparent.inflate();
            // The overlay is looked up by its id in viewRoot after inflation. If it is not found,
            // no click handling is set.
            transparentLayout = (FrameLayout) viewRoot.findViewById(R.id.ll_transparent);
            if (transparentLayout != null) {
                transparentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a failed upload, a tap offers the drafts screen on tab index 2.
                        // While the upload is still running, a tap only shows a toast.
                        if (publishFailed) {
                            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("内容发送失败，您可前往草稿箱查看", "去草稿箱", "取消");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, MyDraftActivity.class);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } else {
            tv_publish_status.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after each detail load and once from init. With a target reply, the footer goes to
     * state 1109 and, while needScrollToEnd holds, the list jumps to its last item every time.
     * Without one, the jump happens once and needScrollToEnd is cleared. toComment is not reset
     * here, so every call with it set also jumps to the first reply-adapter position, which
     * replaces the earlier scroll.
     */
    public final void scrollToReply() {
        if (replyId != 0) {
            adapter.setFooterState(1109);
            if (needScrollToEnd) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            if (needScrollToEnd) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
                needScrollToEnd = false;
            }
        }
        if (toComment) {
            int index = adapter.findAdapterPositionByType(PaiReplyAdapter.class);
            rv_content.scrollToPosition(index);
        }
    }

    /**
     * Called from share(), which first checks that share is non-null and builds shareDialog. An
     * empty share title falls back to text made from the author's username and the configured post
     * name. The result is stored in shareEntity for the poster and screenshot paths.
     */
    public final void showShareDialog() {
        String id = "" + detailEntity.getId();
        String title = !TextUtils.isEmpty(detailEntity.getShare().getTitle()) ? detailEntity.getShare().getTitle() : ("来自" + detailEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext));
        String content = detailEntity.getShare().getContent();
        String url = detailEntity.getShare().getUrl();
        String image = detailEntity.getShare().getImage();
        ShareEntity shareInfo = new ShareEntity(id, title, url, content, image, 1, redPacket.getId(), redPacket.getStatus(), 1, detailEntity.getShare().getDirect());
        shareInfo.setWxParams(detailEntity.getShare().getWxMiniProgram());
        shareEntity = shareInfo;
        // The local entity carries what the menu's own actions need: the collect state, plus the
        // author uid, type 1 and the post id for reporting.
        LocalShareEntity info = new LocalShareEntity(id, url, 1, redPacket.getId(), redPacket.getStatus(), detailEntity.getIs_collected(), null);
        info.setReportUid(detailEntity.getAuthor().getUid());
        info.setReportType(1);
        info.setReportBelongId(detailEntity.getId());
        info.settTitle(detailEntity.getShare().getTitle());
        shareDialog.share(shareInfo, info, null);
    }

    /**
     * Builds the poster from the adapter's poster data and the last shareEntity. The hide-content
     * setting decides whether the post text appears on it.
     */
    public final void showPoster() {
        NewSharePosterView helper = new NewSharePosterView();
        helper.setData(adapter.getPosterData(), shareEntity, AppSettings.getInstance().isHidePosterContent());
        helper.show((BaseActivity) getActivity());
    }

    /**
     * Reloads from page 1 after releasing ad views, but only for a logged-in user.
     */
    public void onEvent(RewardSuccessEvent event) {
        if (UserDataUtils.getInstance().isLogin() && event != null) {
            clearAdCache(adapter);
            page = 1;
            loadDetail();
        }
    }

    /**
     * Same reload as for RewardSuccessEvent, triggered by the web refresh event.
     */
    public void onEvent(QfH5_RefreshPaiPostActivityEvent event) {
        if (UserDataUtils.getInstance().isLogin() && event != null) {
            clearAdCache(adapter);
            page = 1;
            loadDetail();
        }
    }

    /*
    刷新详情页需要清除Infoflow相关Adapter的缓存
    */
    public void clearAdCache(PaiNewDetailAdapter adapter) {
        // Walks the sub-adapters. For each InfoFlowGdtAdapter whose bound ViewGroup has children,
        // it clears those children and drops the reference, so a rebuilt list does not keep the
        // old ad view. It does nothing when the adapter or its adapter list is null.
        if (adapter != null && adapter.getAdapters() != null) {
            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                    if (infoFlowGdtAdapter != null && infoFlowGdtAdapter.getBindData() != null && infoFlowGdtAdapter.getBindData().getViewGroup() != null) {
                        /*
                        * 这里是为了清除viewGroup里面广告view的引用，所以viewGroup为空不需要回收
                        * */
                        ViewGroup viewGroup = infoFlowGdtAdapter.getBindData().getViewGroup();
                        if (viewGroup != null && ViewRecycleUtil.hasChild(viewGroup)) {
                            ViewRecycleUtil.clear(viewGroup);
                            infoFlowGdtAdapter.getBindData().setViewGroup(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Bound to the listed ids. Back buttons close the keyboard and go back, share taps are
     * throttled with isFastClick, and pai_share uses directShare only when the direct-share
     * setting is 1.
     */
    @OnClick({R.id.btn_finish, R.id.btn_finish_old, R.id.rl_share, R.id.rl_pai_detail_like, R.id.rl_share_old, R.id.ll_write_comment, R.id.pai_comment, R.id.pai_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
            case R.id.btn_finish_old:
                hideSoftInput();
                activity.onBackPressed();
                break;
            case R.id.rl_pai_detail_like:
                onLikeClick();
                break;
            case R.id.rl_share:
            case R.id.rl_share_old:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideSoftInput();
                share();
                break;
            case R.id.ll_write_comment:
                showReplyView();
                break;
            case R.id.pai_comment:
                onCommentClick();
                break;
            case R.id.pai_share:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideSoftInput();
                if (AppSettings.getInstance().getDirectShare() == 1) {
                    directShare();
                } else {
                    share();
                }
                break;
        }
    }

    /*
     * 直接跳转图文分享弹窗
     * */
    public final void directShare() {
        // source is 1 only when the post is a retweet with post_type 2, otherwise 2. It is fixed
        // when the helper is first created and never recomputed.
        if (shareHelper == null) {
            int source = 2;
            if (detailEntity.getRetweet() != null) {
                if (detailEntity.getRetweet().getPost_type() == 2) {
                    source = 1;
                }
            }
            shareHelper = new PaiShareHelper(mContext, source);
        }
        // Nothing happens when the post has no share data.
        if (detailEntity.getShare() != null) {
            String id = "" + detailEntity.getId();
            String title = !TextUtils.isEmpty(detailEntity.getShare().getTitle()) ? detailEntity.getShare().getTitle() : ("来自" + detailEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext));
            // When the adapter's share content is empty the post's own content is used; when it is
            // not empty that share content is passed.
            String content = StringUtils.isEmpty(adapter.getShareContent()) ? detailEntity.getContent() : adapter.getShareContent();
            String url = detailEntity.getShare().getUrl();
            String image = detailEntity.getShare().getImage();
            ShareEntity shareData = new ShareEntity(id, title, url, content, image, 1, redPacket.getId(), redPacket.getStatus(), 1, detailEntity.getShare().getDirect());
            shareData.setWxParams(detailEntity.getShare().getWxMiniProgram());
            shareEntity = shareData;
            shareHelper.share(shareData, null, detailEntity, detailEntity.getRetweet());
        }
    }

    /*
     * 点击赞按钮
     * */
    public final void onLikeClick() {
        // Login is checked before the fast-click guard, so a logged-out tap always opens
        // LoginActivity.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The button stays disabled for the whole animation and request. requestLike's onAfter
        // enables it again.
        rlPaiDetailLike.setEnabled(false);
        adapter.refreshLike(detailEntity);
        AnimatorSet like = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
        like.setTarget(imvLike);
        like.start();
        like.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The state flips when the animation ends, before the request is sent, and
                    // isLike keeps the state from before the flip. Liked (1) becomes unliked and
                    // sends 1. Unliked (0) becomes liked and sends 0. Any other value sends 0
                    // without changing the count. Example: liked with badge "12" shows 11 and
                    // calls requestLike(1).
                    int isLike = 1;
                    // An empty badge text counts as 0 likes.
                    int zanNum = StringUtils.isEmpty(paiZanNum.getText().toString()) ? 0 : Integer.parseInt(paiZanNum.getText().toString());
                    if (detailEntity.getIs_liked() == 1) {
                        detailEntity.setIs_liked(0);
                        zanNum--;
                    } else {
                        if (detailEntity.getIs_liked() == 0) {
                            detailEntity.setIs_liked(1);
                            zanNum++;
                        }
                        isLike = 0;
                    }
                    if (zanNum <= 0) {
                        paiZanNum.setVisibility(View.INVISIBLE);
                        paiZanNum.setText(String.valueOf(zanNum));
                    } else {
                        paiZanNum.setText(String.valueOf(zanNum));
                        paiZanNum.setVisibility(View.VISIBLE);
                        adjustNumPosition();
                    }
                    updateLikeView();
                    adapter.refreshLike(detailEntity);
                    LogUtils.e("onAnimationEnd", "isLike: " + isLike + ",zan_num:" + zanNum);
                    requestLike(isLike);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlPaiDetailLike.setEnabled(false);
                adapter.refreshLike(detailEntity);
            }
        });
    }

    /*
     * 点击评论
     * */
    public final void onCommentClick() {
        // Without a target reply, the list scrolls to the reply section with a 50 dp offset. If
        // needScrollToEnd is still set, the detail is reloaded instead, and scrollToReply then
        // jumps to the end. With a target reply, message 17 drops it and reloads the full detail
        // so all replies are shown.
        if (replyId <= 0) {
            if (needScrollToEnd) {
                loadDetail();
            } else {
                int position = adapter.getReplyPosition();
                layoutManager.scrollToPositionWithOffset(position, DensityUtil.dp2px(mContext, 50));
            }
        } else {
            handler.sendEmptyMessage(17);
        }
    }

    /*
     * 点击分享
     * */
    public final void share() {
        // Nothing happens if the post has no share data. The first tap fetches the package config
        // and builds shareDialog in onAfter, so the menu opens whether that request succeeds or
        // not. shareStatusOpen reflects only a successful response. Later taps go straight to
        // showShareDialog.
        if (detailEntity.getShare() != null) {
            if (shareDialog != null) {
                showShareDialog();
            } else {
                RetrofitUtils.getInstance()
                        .create(PacketApi.class)
                        .getPackageConfig(0)
                        .enqueue(new QfCallback<BaseEntity<PackageConfigEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<PackageConfigEntity> data) {
                                PackageConfigEntity packageConfigEntity = data.getData();
                                if (packageConfigEntity != null) {
                                    if (packageConfigEntity.share_status == 1) {
                                        shareStatusOpen = true;
                                    } else {
                                        shareStatusOpen = false;
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<PackageConfigEntity>> apiCall, Throwable e, int code) {
                            }

                            @Override
                            public void onOtherRet(BaseEntity<PackageConfigEntity> data, int ret) {
                            }

                            @Override
                            public void onAfter() {
                                // Delete is offered to a logged-in author when side deletion is
                                // allowed, or to any logged-in user when thread deletion is
                                // allowed. Adding a red packet needs the author, the switch at 1,
                                // no active packet and an open share status. All these flags are
                                // computed once, here.
                                shareDialog = new ShareHelper.Builder(mContext, 1)
                                        .setShowCollect(true)
                                        .setShowReport(true)
                                        .setShowPoster(AppSettings.getInstance().isSharePosterOpen())
                                        .setShowScreenshot(AppSettings.getInstance().getScreenshotShare() != 0)
                                        .setShowDelete(UserDataUtils.getInstance().isLogin() && ((detailEntity.getAuthor().getUid() == UserDataUtils.getInstance().getUid() &&
                                                AppSettings.getInstance().getAllowSideDelete() == 1) || AppSettings.getInstance().getAllowSideThreadDelete() == 1))
                                        .setShowAddRedPacket(UserDataUtils.getInstance().isLogin() && detailEntity.getAuthor().getUid() == UserDataUtils.getInstance().getUid() &&
                                                ConfigProvider.getInstance().getShareRedPacketSwitch() == 1 && (redPacket == null || redPacket.getStatus() == 0) && shareStatusOpen)
                                        .setHasRedPacket((redPacket != null && redPacket.getStatus() != 0))
                                        .build();
                                // Menu results feed back into the page: collecting updates the
                                // entity, deleting announces the deletion and leaves the page, and
                                // the poster option opens showPoster.
                                shareDialog.setShareListener(new ShareListener() {
                                    @Override
                                    public void onCollect(int is_collected) {
                                        super.onCollect(is_collected);
                                        detailEntity.setIs_collected(is_collected);
                                    }

                                    @Override
                                    public void onDelete() {
                                        super.onDelete();
                                        EventDispatcher.dispatchPaiDeleteEvent(detailEntity.getId());
                                        ((Activity) mContext).onBackPressed();
                                    }

                                    @Override
                                    public void onPoster() {
                                        super.onPoster();
                                        showPoster();
                                    }
                                });
                                showShareDialog();
                            }
                        });
            }
        }
    }

    /**
     * Only a double tap within 1000 ms scrolls back to the top.
     */
    public final void scrollToTop() {
        if (ClickUtil.isDoubleClick(1000L)) {
            rv_content.smoothScrollToPosition(0);
        }
    }

    /**
     * Fetches the post for the current postId and replyId. On success it rebuilds the whole
     * screen: footer state, adapter content, detailEntity through initDetail, then the red packet,
     * like and comment views and the share buttons. Share entries, including the old toolbar's,
     * show only for status 1. The cursor is reset from the response, so paging starts over.
     */
    public final void loadDetail() {
            RetrofitUtils.getInstance().create(SideApi.class)
                    .getSideViewById(postId, replyId)
                    .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                            if (data.getData() != null) {
                                initData = data.getData();
                                if (initData != null) {
                                    cursor = initData.getCursors();
                                    // A missing getExt() counts as no replies, as in init.
                                    updateFooterState(initData.getFoot(), initData.getExt() != null ? initData.getExt().getReply_num() : 0);
                                    adapter.cleanData();
                                    adapter.addData(initData);
                                    initDetail(initData);
                                    updateRedPacket(redPacket);
                                    updateLikeNum(detailEntity.getLike_num());
                                    updateLikeView();
                                    updateCommentNum(detailEntity.getReply_num());
                                    if (detailEntity.getStatus() == 1) {
                                        rlShare.setVisibility(View.VISIBLE);
                                        rlShareOld.setVisibility(View.VISIBLE);
                                        relativeShare.setVisibility(View.VISIBLE);
                                    } else {
                                        rlShare.setVisibility(View.GONE);
                                        rlShareOld.setVisibility(View.GONE);
                                        relativeShare.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> apiCall, Throwable e, int code) {
                            // When the request fails, the loading view shows the error code, and
                            // tapping it calls this method again.
                            try {
                                rlShare.setVisibility(View.INVISIBLE);
                                swiperefreshlayout.setRefreshing(false);
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadDetail();
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                            // These four ret codes show the empty view with the server's text.
                            // Other non-success codes only remove the loading view. Both cases
                            // hide the share entry.
                            if (data.getRet() == 1202 ||
                                    data.getRet() == 1203 ||
                                    data.getRet() == 1204 ||
                                    data.getRet() == 1205) {
                                if (mLoadingView.isShowing()) {
                                    mLoadingView.dismissLoadingView();
                                }
                                rlShare.setVisibility(View.INVISIBLE);
                                mLoadingView.showEmpty(true, data.getText());
                            } else {
                                if (mLoadingView.isShowing()) {
                                    mLoadingView.dismissLoadingView();
                                }
                                rlShare.setVisibility(View.INVISIBLE);
                            }
                        }

                        // Runs after every outcome, so the refresh spinner stops and scrollToReply
                        // runs even when the load failed.
                        @Override
                        public void onAfter() {
                            swiperefreshlayout.setRefreshing(false);
                            mLoadingView.dismissLoadingView();
                            scrollToReply();
                        }
                    });

    }

    /**
     * Reads only the first feed item. A detail with an empty feed leaves detailEntity and the
     * screen as they were. Any exception is caught and printed, so the steps after the failing one
     * are skipped silently.
     */
    public final void initDetail(ModuleDataEntity.DataEntity initData) {
        try {
            if (initData.getFeed().size() > 0 && initData.getFeed().get(0).getData() != null) {
                detailEntity = BaseQfDelegateAdapter.getInfoFlowEntity(initData.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                // view_style 1 uses the new toolbar with the author header. Any other value uses
                // the old toolbar and sets no author header. In both cases the share entries
                // follow status 1.
                if (detailEntity.getView_style() == 1) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar_old.setVisibility(View.GONE);
                    initUserInfo(detailEntity.getAuthor());
                    if (detailEntity.getStatus() == 1) {
                        rlShare.setVisibility(View.VISIBLE);
                        relativeShare.setVisibility(View.VISIBLE);
                    } else {
                        rlShare.setVisibility(View.GONE);
                        relativeShare.setVisibility(View.GONE);
                    }
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbar_old.setVisibility(View.VISIBLE);
                    if (detailEntity.getStatus() == 1) {
                        rlShareOld.setVisibility(View.VISIBLE);
                        relativeShare.setVisibility(View.VISIBLE);
                    } else {
                        rlShareOld.setVisibility(View.GONE);
                        relativeShare.setVisibility(View.GONE);
                    }
                }

                initAddress(detailEntity);
                // redPacket keeps its earlier value when the entity carries none.
                if (detailEntity.getRedpackage() != null) {
                    redPacket = detailEntity.getRedpackage();
                }
                // postId now follows the loaded entity, so later requests and event filters use
                // the server's id.
                postId = detailEntity.getId();

                updateRedPacket(redPacket);

                // reply_ban 1 hides the comment button, disables the write box and shows the
                // configured ban tip. Otherwise the hint comes from settings, or from the string
                // resource when that setting is empty.
                if (detailEntity.getReply_ban() == 1) {
                    paiComment.setVisibility(View.GONE);
                    ll_write_comment.setEnabled(false);
                    tv_tips.setText(AppSettings.getInstance().getReplyBanTip());
                } else {
                    paiComment.setVisibility(View.VISIBLE);
                    ll_write_comment.setEnabled(true);
                    if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                        tv_tips.setText(mContext.getResources().getString(R.string.video_comment_hint));
                    } else {
                        tv_tips.setText(AppSettings.getInstance().getCommentHint());
                    }
                }

                if (!detailEntity.likeEnable()) {
                    rlPaiDetailLike.setVisibility(View.GONE);
                } else {
                    rlPaiDetailLike.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set at the start of init. onDestroy and reportUmeng subtract it from the current time.
     */
    public long startTime;

    /**
     * Requests the reply page given by page and cursor. A non-empty page is appended and advances
     * the cursor. Fewer than 10 items end paging, because updateFooterState with replyNum -1 also
     * picks state 1105: 4 items give 1105 and hasMore false, while 10 give 1104 and true. An empty
     * page or a non-success ret sets 1105 without touching hasMore.
     */
    public final void loadMoreReplies() {
        RetrofitUtils.getInstance().create(SideApi.class)
                .getReplyList("" + postId, page, cursor, 0)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        if (data.getData() != null) {
                            List<ModuleItemEntity> feeds = data.getData().getFeed();
                            if (feeds != null && feeds.size() > 0) {
                                if (feeds.size() < 10) {
                                    adapter.setFooterState(1105);
                                }
                                updateFooterState(feeds, -1);
                                cursor = data.getData().getCursors();
                                ModuleDataEntity.DataEntity result = data.getData();
                                adapter.addData(result);
                            } else {
                                adapter.setFooterState(1105);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> apiCall, Throwable e, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        adapter.setFooterState(1105);
                    }

                    @Override
                    public void onAfter() {
                        // Cleared on every outcome so the scroll listener can request the next
                        // page.
                        loadingMore = false;
                    }
                });
    }

    /**
     * Closes the keyboard using the toolbar's window token. It needs activity, which init sets.
     */
    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Visit length in whole seconds, so 95,400 ms gives 95. It is reported with action "1",
        // alongside the "0" that init sent when the page opened.
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        TrackerRegistry.getTracker().trackAction(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(postId), pageTitle, "", "1", JumpUtils.getEntryType() + "", duration, "6", System.currentTimeMillis() / 1000 + "", "", "");
        // Recycles the first child of the first child of the item at position 0, but only when
        // each level is a ViewGroup with children.
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(0);
            if (view != null && view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                if (vg.getChildCount() > 0) {
                    view = vg.getChildAt(0);
                    if (view != null && view instanceof ViewGroup) {
                        vg = (ViewGroup) view;
                        if (vg.getChildCount() > 0) {
                            ViewRecycleUtil.recycle(vg.getChildAt(0));
                        }
                    }
                }
            }
        }
        // Releases ad views, drops the bus registration made in init and stops the publishing
        // animation before the analytics report.
        clearAdCache(adapter);
        MyApplication.getBus().unregister(this);
        if (publishAnimator != null) {
            publishAnimator.cancel();
        }
        reportUmeng();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the page leaves the foreground.
        hideSoftInput();
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        // The deleted reply and its own replies come off the total. With 20 replies and a deleted
        // reply that had 3, the count becomes 20 − 3 − 1 = 16. The nested count is a string parsed
        // with Integer.valueOf. When no reply data remains, the footer goes back to state 1108.
        detailEntity.setReply_num(detailEntity.getReply_num() - Integer.valueOf(event.getpaiReplyEntity().getReply_num()) - 1);
        updateCommentNum(detailEntity.getReply_num());
        adapter.deleteReply(event.getDeleteAdapter(), event.getReplyId());
        if (adapter.getReplyData().size() == 0) {
            adapter.setFooterState(1108);
        }
    }

    /**
     * Only a gift result with IsSuccess 1 reloads the page.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            refreshData();
        }
    }

    public void onEvent(RedPacketTargetHolder holder) {
        // Reloads only for pai-type targets whose id equals postId. Packets for other posts are
        // ignored.
        if (holder.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI) {
            if (postId == holder.getId()) {
                refreshData();
            }
        }
    }

    /**
     * Same filter as above, applied when a red packet is received.
     */
    public void onEvent(RedPacketReceiveEvent receiveEvent) {
        if (receiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI) {
            if (postId == receiveEvent.getId()) {
                refreshData();
            }
        }
    }

    /**
     * Null or status 0 hides the packet entry and the tip. Status 2 shows the entry with the
     * empty-packet icon and no tip. Any other status shows the normal icon, and shows the tip for
     * 5000 ms once per fragment when the hide-tip setting is 0; a delayed runnable on handler
     * removes it.
     */
    public final void updateRedPacket(PaiRedPackageEntity redPacket) {
        if (redPacket == null || redPacket.getStatus() == 0) {
            rlRedPacket.setVisibility(View.GONE);
            share_tip.setVisibility(View.GONE);
        } else {
            if (redPacket.getStatus() == 2) {
                share_tip.setVisibility(View.GONE);
                rlRedPacket.setVisibility(View.VISIBLE);
                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
            } else {
                if (!shareTipShown && AppSettings.getInstance().getHideShareTip() == 0) {
                    shareTipShown = true;
                    share_tip.setText("分享领红包");
                    share_tip.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            share_tip.setVisibility(View.GONE);
                        }
                    }, 5000);
                } else {
                    share_tip.setVisibility(View.GONE);
                }

                rlRedPacket.setVisibility(View.VISIBLE);
                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
            }
        }
        // A positive share help count then overrides the steps above: the packet entry is hidden
        // and the count appears on the share button. Example: status 1 with share_help_num 4 ends
        // with the entry hidden and "4" shown.
        if (detailEntity != null) {
            if (detailEntity.getShare() != null) {
                if (detailEntity.getShare().getShare_help_num() > 0) {
                    rlRedPacket.setVisibility(View.GONE);
                    pai_share_num.setText(detailEntity.getShare().getShare_help_num() + "");
                    pai_share_num.setVisibility(View.VISIBLE);

                } else {
                    pai_share_num.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Clears the failure flag, then stops the animation and hides the label through runOnUiThread,
     * so the view work runs on the main thread whichever thread posts the event. The overlay is
     * then hidden so the page can be touched again.
     */
    public void onEvent(UploadFinishedEvent e) {
        publishFailed = false;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
        LogUtils.d("发布成功");
        if (transparentLayout != null) {
            transparentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Marks the upload as failed and stops the label but keeps the overlay. A tap on the overlay
     * now offers the drafts screen.
     */
    public void onEvent(UploadFailedEvent e) {
        LogUtils.d("发布失败");
        publishFailed = true;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Replaces the list and detail with the data in the event and clears replyId. Counts, footer
     * and red packet are not redrawn here.
     */
    public void onEvent(final PaiDetailResponseEvent e) {
        adapter.cleanData();
        adapter.addData(e.getData());
        initDetail(e.getData());
        replyId = 0;
    }

    /**
     * screenshotting keeps the helper from being started twice. Each detected screenshot opens the
     * crop-and-share dialog on the top activity with the file path and the current shareEntity.
     */
    public final void registerScreenshot() {
        screenshotHelper = ScreenshotHelper.getInstance(mContext);
        if (!screenshotting) {
            if (screenshotHelper != null) {
                screenshotHelper.setCallback(new ScreenshotHelper.ScreenshotCallback() {
                    @Override
                    public void onScreenshot(String path) {
                        new CropScreenShareDialog().showDialog((BaseActivity) ActivityUtils.getTopActivity(), path, shareEntity);
                    }
                });
                screenshotHelper.start();
                screenshotting = true;
            }
        }
    }

    /**
     * Stops the helper and clears the flag, so registerScreenshot can start it again.
     */
    public void unregisterScreenshot() {
        if (screenshotting) {
            if (screenshotHelper != null) {
                screenshotHelper.stop();
                screenshotting = false;
            }
        }
    }

    /**
     * True between a successful registerScreenshot and the next unregisterScreenshot.
     */
    public boolean screenshotting = false;


    /**
     * Builds the content-detail analytics event. The user id and a level of "0" are set only for a
     * logged-in user. Topics become a string of "#name# " entries, so topics A and B give "#A# #B#
     * ". The watch length is sent in milliseconds and the hold duration in seconds, both measured
     * from startTime.
     */
    public final void reportUmeng() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        UserDataUtils userManager = UserDataUtils.getInstance();
        umengContentDetailEntity.setUM_Key_Content_id(String.valueOf(postId));
        if (userManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(userManager.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("圈子");
        StringBuilder topicBuilder = new StringBuilder();
        if (detailEntity != null && detailEntity.getTopics() != null) {
            for (TopicEntity.DataEntity topic : detailEntity.getTopics()) {
                topicBuilder.append("#");
                topicBuilder.append(topic.getName());
                topicBuilder.append("# ");
            }
        }
        umengContentDetailEntity.setUM_Key_Content_talk(topicBuilder.toString());
        umengContentDetailEntity.setUM_Key_Content_details(detailEntity.getContent());
        umengContentDetailEntity.setUM_Key_Content_picnum(detailEntity.getAttaches().size());
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        UmengAnalyticsUtils.uploadViewContentDetailEvent(mContext, umengContentDetailEntity);
    }

}
