/*
 * Shows a vertically paged feed of short videos, one item per page, and plays only the page the
 * pager reports as current. init reads the launch arguments, builds the pager and adapter, seeds
 * the adapter with the first item, and then pages in more items through loadVideoFeed; the preload
 * listener reads that method's cursor and hasMore flags. Page callbacks from the layout manager
 * drive playback, watch-time reporting and red packet binding, while bus events and the share
 * dialog patch the current item in place. In upload mode the fragment binds to the upload service,
 * shows progress in a top bar, and starts loading the feed only once the published item comes
 * back.
 */
package com.pelmevex.app204634.fragment.pai;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import app.setting.AppSettings;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.UploadVideoActivity;
import com.pelmevex.app204634.activity.video.VideoRecommendActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiGiftEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRecommendVideoEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiRewardEntity;
import com.pelmevex.app204634.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiDetailVideoAdapter;
import com.pelmevex.app204634.service.UpLoadService;
import com.pelmevex.app204634.wedgit.DragOutLayout;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app204634.wedgit.VideoDetailPileLayout;
import com.pelmevex.app204634.wedgit.VideoLikeHintView;
import com.pelmevex.app204634.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import com.pelmevex.app204634.wedgit.pailistvideo.PaiListVideoView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import okhttp3.Request;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.EventDispatcher;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.gift.GiftSuccessEvent;
import com.pelmevex.app204634.event.pai.DeleteReplyEvent;
import com.pelmevex.app204634.event.pai.RewardSuccessEvent;
import com.pelmevex.app204634.event.pai.SendShareRedPacketEvent;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.api.DataLoader;
import com.miterix.utilslibrary.ClickUtil;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.base.util.EventTracker;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.listener.OnViewPagerListener;
import app.dialog.ShareHelper;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.WindowUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import com.hulab.debugkit.DebugFunction;

/**
 * Serves as the pager listener, the click handler for back and share, and the upload listener, so
 * all three sources work on the same shared fields below.
 */
public class PaiDetailVideoFragment extends BaseFragment implements OnViewPagerListener, View.OnClickListener, UpLoadService.UploadListener {

    public RecyclerView recyclerView;
    public ViewPagerLayoutManager layoutManager;
    public PaiDetailVideoAdapter adapter;
    /**
     * Server paging cursor. applyInitData sets it from the initial data, each successful feed
     * response replaces it, and the next request sends it back.
     */
    public int cursor;
    public PageSelectListener pageListener;
    /**
     * Set only by the share dialog's delete path. The next onPageSelected uses it to drop the page
     * after the newly selected one, then clears it.
     */
    public boolean autoScroll = false;
    public ModuleDataEntity.DataEntity initData;
    /**
     * Starts true so the first preload can fire. It is cleared when a response has no items, when
     * the server switches to recommendations, or on any request error, which stops further
     * preloads.
     */
    public boolean hasMore = true;
    /**
     * Becomes true once a type 3 response fills recommendList. From then on, reaching the last
     * page opens the recommendation screen instead of showing the end-of-feed toast.
     */
    public boolean hasMoreRecommend = false;
    /**
     * True between the request's onBefore and onAfter, so the preload listener never starts a
     * second request while one is in flight.
     */
    public boolean loadingMore = false;

    public PaiDetailVideoFragment() {
        new Handler();
    }

    @Override
    public void init() {
        // All values come from the bundle that newInstance builds with the same keys. Without
        // arguments, every field keeps its default and no drag-out target is set.
        if (getArguments() != null) {
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            scenario = getArguments().getString("SCENARIO");
            replyId = getArguments().getInt("REPLY_ID");
            fromRecommend = getArguments().getBoolean("FROM_RECOMMEND");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            serviceIntent = (Intent) getArguments().getParcelable("SERVICE_INTENT");
            int targetX = getArguments().getInt("target_x");
            int targetY = getArguments().getInt("target_y");
            int targetWidth = getArguments().getInt("target_width");
            int targetHeight = getArguments().getInt("target_height");
            // A width of 0, the default when the key is absent, means there is no target
            // rectangle, so the drag-out animation is left unconfigured.
            if (targetWidth > 0) {
                initDragOutLayout(targetX, targetY, targetWidth, targetHeight);
            }
        }
        // Balanced by the unregister in onDestroy; the onEvent methods below receive events only
        // while registered.
        MyApplication.getBus().register(this);
        // Upload mode starts the service with the passed intent, then showUploadBar binds to it so
        // progress callbacks arrive here.
        if (showUpload) {
            if (getActivity() != null) {
                getActivity().startService(serviceIntent);
            }
            showUploadBar();
        }
        // initRecyclerView creates the adapter, so it has to run before applyInitData puts the
        // first item into it.
        initRecyclerView();
        applyInitData(initData);
        // In upload mode the feed is loaded only after publishing succeeds, in onDataReturn. When
        // the screen is opened from the recommendation screen, no feed request is made.
        if (!showUpload && !fromRecommend) {
            loadVideoFeed();
        }

        addLikeHintDebugFunction();
    }

    /**
     * Adds a debug menu entry that sets the like-hint preference back to true. The hint animation
     * then shows again the next time a video starts rendering and plays past six seconds.
     */
    public final void addLikeHintDebugFunction() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addDebugFunction(new DebugFunction("显示引导动画") {
                @Override
                public String call() throws Exception {
                    SpUtils.getInstance().putBoolean("show_video_like_hint", true);
                    return null;
                }
            });
        }
    }

    /**
     * Requests the next page of the feed around the first initial item. The result type decides
     * whether items are appended, recommendations are collected, or nothing is added.
     */
    public void loadVideoFeed() {
        if (dataLoader == null) {
            dataLoader = new DataLoader<>();
        }
        // The id stays 0 when there is no initial item or its data can't be parsed into a
        // PaiNewDetailEntity.
        int id = 0;
        if (initData != null && initData.getFeed() != null && initData.getFeed().size() > 0) {
            PaiNewDetailEntity paiNewDetailEntity = parseJson(((ModuleItemEntity) initData.getFeed().get(0)).getData(), PaiNewDetailEntity.class);
            if (paiNewDetailEntity != null) {
                id = paiNewDetailEntity.getId();
            }
        }
        dataLoader.requestVideoDetail(id, replyId, cursor, 1, scenario, new ResultCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity moduleDataEntity) {
                super.onSuccess(moduleDataEntity);
                // Only a ret of 0 is applied; any other value leaves the cursor, items and flags
                // as they were.
                if (moduleDataEntity.getRet() == 0) {
                    cursor = moduleDataEntity.getData().getCursor();
                    int type = moduleDataEntity.getData().getExt().getType();
                    // Type 2 appends to the pager, type 3 stores recommendations for later, and
                    // type 1 changes nothing beyond the cursor already taken.
                    switch (type) {
                        case 1:
                            break;
                        case 2:
                            List<ModuleItemEntity> feed = moduleDataEntity.getData().getFeed();
                            List<PaiNewDetailEntity> list = new ArrayList<>();
                            // Entries whose data isn't a JSONObject parse to null and are still
                            // added to the list.
                            for (ModuleItemEntity moduleItemEntity : feed) {
                                PaiNewDetailEntity paiNewDetailEntity = parseJson(moduleItemEntity.getData(), PaiNewDetailEntity.class);
                                list.add(paiNewDetailEntity);
                            }
                            adapter.addItems(list);
                            // An empty page ends the feed. A page with items turns preloading back
                            // on, even if hasMore had been set false earlier.
                            if (feed.size() == 0) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            break;
                        case 3:
                            List<ModuleItemEntity> recommmendFeed = moduleDataEntity.getData().getFeed();
                            // recommendList is not cleared here, so it grows across responses and
                            // repeated type 3 responses append to it.
                            if (recommendList == null) {
                                recommendList = new ArrayList<>();
                            }
                            for (ModuleItemEntity moduleItemEntity : recommmendFeed) {
                                PaiNewDetailEntity paiNewDetailEntity = parseJson(moduleItemEntity.getData(), PaiNewDetailEntity.class);
                                recommendList.add(paiNewDetailEntity);
                            }
                            // Switching to recommendations ends normal paging: hasMore false stops
                            // preloads, and the last-page scroll handler opens the recommendation
                            // screen.
                            hasMoreRecommend = true;
                            hasMore = false;
                            break;
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                loadingMore = true;
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingMore = false;
            }

            @Override
            public void onError(Request request, Exception e, int requestType) {
                super.onError(request, e, requestType);
                // After an error the preload listener requests no more pages, because hasMoreData
                // now returns false.
                hasMore = false;
            }
        });
    }

    /**
     * Wires the back and share buttons and a vertical pager that reports page selection and
     * release back to this fragment. It also sets up the adapter and two scroll listeners, one for
     * preloading and one for end-of-feed handling.
     */
    public final void initRecyclerView() {
        flBack.setOnClickListener(this);
        flShare.setOnClickListener(this);
        layoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PaiDetailVideoAdapter(context, recyclerView, getActivity(), getFragmentManager());
        adapter.setShareClickListener(this);
        // replyId is handed to the adapter as the reply position for the item; the same value
        // later makes onInitComplete click the like layout.
        adapter.setReplyPosition(replyId);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing a drag on the top of the first item stops the list from scrolling on
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                            if (layoutManager.getCurrentPosition() == 0) {
                                if (recyclerView.getChildAt(0).getY() == 0 && recyclerView.canScrollVertically(1)) {
                                    recyclerView.stopScroll();
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so normal dragging and
                // flinging still happen.
                return false;
            }
        });
        // The preload listener asks loadVideoFeed for more once the user is within the given
        // offset of the end, but only while no request is running and hasMore is true.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                loadVideoFeed();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                String msg = newState + "";
                // Only an idle pager resting on the last adapter position triggers the end-of-feed
                // handling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.getCurrentPosition() + 1 == adapter.getItemCount()) {
                        if (hasMoreRecommend) {
                            // Each recommendation is reduced to its id and the URL of its first
                            // attachment; items without attachments get no image URL.
                            ArrayList<PaiRecommendVideoEntity> list = new ArrayList<>();
                            for (PaiNewDetailEntity entity : recommendList) {
                                PaiRecommendVideoEntity videoEntity = new PaiRecommendVideoEntity();
                                videoEntity.setId(entity.getId());
                                if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                                    videoEntity.setImgUrl(((CommonAttachEntity) entity.getAttaches().get(0)).getUrl());
                                }
                                list.add(videoEntity);
                            }
                            // Guards against launching the recommendation screen twice when idle
                            // states arrive in quick succession.
                            if (ClickUtil.isFastClick()) return;
                            Intent intent = new Intent(context, VideoRecommendActivity.class);
                            intent.putExtra("recommendList", list);
                            startActivity(intent);
                            if (getActivity() != null) {
                                getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
                            }
                        } else {
                            // In upload mode the feed may still be empty while the publish result
                            // is pending, so the end-of-feed toast is suppressed.
                            if (!hasMore && !showUpload) {
                                Toast.makeText(context, "没有更多内容啦!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                String msg = "dx==>" + dx + " dy==>" + dy;
            }
        });

    }

    /**
     * Performs a click on the current page's like layout, running its click listener as if the
     * user had tapped it. Nothing happens if the holder isn't laid out yet.
     */
    public final void triggerLikeClick() {
        int currentPosition = layoutManager.getCurrentPosition();
        if (currentPosition >= 0) {
            PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
            if (vh != null) {
                vh.likeLayout.callOnClick();
            }
        }
    }

    /**
     * Called by the pager once a page settles. On the delete path, deleting the item at 3 scrolls
     * to 2 with autoScroll set, so onPageSelected(2) removes position 3, which holds the deleted
     * item.
     */
    @Override
    public void onPageSelected(int position, boolean isUpdate) {
        refreshItem(position);
        if (autoScroll) {
            adapter.removeItem(position + 1);
        }
        autoScroll = false;
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        // startTime marks when watching this page began; reportContentDetail subtracts it when the
        // page is released.
        startTime = System.currentTimeMillis();
    }

    /**
     * Handles position 0 the same way onPageSelected handles other pages, once the pager has
     * finished its first layout.
     */
    @Override
    public void onInitComplete() {
        refreshItem(0);
        if (pageListener != null) {
            pageListener.onPageSelected(0);
        }
        // A positive replyId also clicks the like layout of the first page.
        if (replyId > 0) {
            triggerLikeClick();
        }
        startTime = System.currentTimeMillis();
    }

    public void setPageListener(PageSelectListener listener) {
        this.pageListener = listener;
    }

    /**
     * Binds the red packet of the item at position, then tries to play it. The holder is null if
     * the page isn't laid out, and in that case playVideoWithNetworkCheck does nothing.
     */
    public final void refreshItem(int position) {
        PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        PaiNewDetailEntity item = adapter.getItem(position);
        adapter.bindRedPacket(vh, item.getRedpackage());
        playVideoWithNetworkCheck(position, vh);
    }

    /**
     * Skips pages with no holder, no video view, or a video already playing. On mobile data
     * without prior consent, the play icon stays visible and playback waits for the dialog;
     * otherwise the video is prepared at once.
     */
    public final void playVideoWithNetworkCheck(final int position, final PaiDetailVideoAdapter.VideoViewHolder vh) {
        if (vh != null && vh.videoView != null && !vh.videoView.isPlaying()) {
            if (MyApplication.isMobileNetwork() && !MyApplication.getPlayVideoAnyway()) {
                vh.playIcon.setVisibility(View.VISIBLE);
                // The dialog is built lazily and reused. Its confirm listener is set again on each
                // call, so a confirm prepares the page that asked last.
                if (mobileDataDialog == null) {
                    mobileDataDialog = new Custom2btnDialog(context);
                    mobileDataDialog.setContent("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");
                    mobileDataDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyApplication.setPlayVideoAnyway(false);
                            mobileDataDialog.dismiss();
                        }
                    });
                } else {
                    // setContent shows the dialog on the first call. A later call shows it again
                    // only if not already visible.
                    if (!mobileDataDialog.isShowing()) {
                        mobileDataDialog.show();
                    }
                }
                mobileDataDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The consent is stored through MyApplication, so later pages skip the
                        // dialog while it stays set.
                        MyApplication.setPlayVideoAnyway(true);
                        prepareVideo(vh, position);
                        mobileDataDialog.dismiss();
                    }
                });
            } else {
                prepareVideo(vh, position);
            }
        }
    }


    /**
     * Created on first use by loadVideoFeed and reused for every later page request.
     */
    public DataLoader<ModuleDataEntity> dataLoader;

    /**
     * Called for the page leaving the screen. playVideoAt releases its player and restores the
     * cover, then the view is reported with its watch time.
     */
    @Override
    public void onPageRelease(boolean isReverseScroll, int position) {
        playVideoAt(position);
        reportContentDetail(position);
    }

    public ProgressBar progressBar;
    /**
     * Recommendations collected from type 3 responses, handed to the recommendation screen when
     * the user reaches the last page.
     */
    public List<PaiNewDetailEntity> recommendList;

    /**
     * Called by the upload service with the published item, possibly off the main thread, so all
     * view work is posted to the UI thread.
     */
    @Override
    public void onDataReturn(final ModuleDataEntity.DataEntity dataEntity) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(100);
                    hideTopBar();
                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                    // The published item replaces the initial data, so loadVideoFeed uses its id,
                    // its cursor and the publish scenario to fetch what follows it.
                    initData = dataEntity;
                    applyInitData(dataEntity);
                    scenario = "video-publish";
                    loadVideoFeed();
                }
            });
        }
    }

    /**
     * Packs every launch parameter under the keys that init reads back; changing a key here needs
     * the same change in init.
     */
    public static PaiDetailVideoFragment newInstance(ModuleDataEntity.DataEntity moduleDataEntity, String scenario, int replyId,
                                                     boolean fromRecommend, boolean showUpload, Intent serviceIntent,
                                                     int targetX, int targetY, int targetWidth, int targetHeight) {
        PaiDetailVideoFragment paiDetailVideoFragment = new PaiDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", moduleDataEntity);
        bundle.putString("SCENARIO", scenario);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putBoolean("FROM_RECOMMEND", fromRecommend);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putParcelable("SERVICE_INTENT", serviceIntent);
        bundle.putInt("target_x", targetX);
        bundle.putInt("target_y", targetY);
        bundle.putInt("target_width", targetWidth);
        bundle.putInt("target_height", targetHeight);
        paiDetailVideoFragment.setArguments(bundle);
        return paiDetailVideoFragment;
    }

    /**
     * Tears down in reverse of init. It leaves the event bus and unbinds the upload service only
     * in upload mode, because only that mode binds it. It also detaches this fragment as upload
     * listener and releases the current page's player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (getActivity() != null && showUpload) {
            getActivity().unbindService(uploadConnection);
            if (uploadBinder != null) {
                uploadBinder.getService().setUploadListener(null);
            }
        }

        if (layoutManager != null) {
            int activeItemPosition = layoutManager.getCurrentPosition();
            if (activeItemPosition >= 0) {
                if (recyclerView != null) {
                    PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(activeItemPosition);
                    if (vh != null) {
                        vh.videoView.release();
                    }
                }
            }
        }
    }

    /**
     * Pauses only the current page and stops the like-hint timer; other pages were already
     * released when they left the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        int activeItemPosition = layoutManager.getCurrentPosition();
        if (activeItemPosition >= 0) {
            pauseVideoAt(activeItemPosition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_video;
    }

    public final void pauseVideoAt(int position) {
        PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (vh != null) {
            vh.videoView.pause();
        }
        cancelTimer();
    }

    public final void cancelTimer() {
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer.purge();
        }
    }

    public final void playVideoAt(int position) {
        PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (vh != null && vh.videoView != null) {
            vh.videoView.release();
            vh.coverImage.setVisibility(View.VISIBLE);
            if (vh.likeHintStub != null) {
                vh.likeHintStub.setVisibility(View.GONE);
            }
        }
        cancelTimer();
    }

    /**
     * Resumes the current page's player, hides its play icon and resets the adapter's login state,
     * then adjusts the window through WindowUtils.
     */
    @Override
    public void onResume() {
        super.onResume();
        int activeItemPosition = layoutManager.getCurrentPosition();
        if (activeItemPosition >= 0) {
            PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(activeItemPosition);
            if (vh != null) {
                vh.videoView.resume();
                vh.playIcon.setVisibility(View.GONE);
            }
            adapter.resetLoginState();
        }
        WindowUtils.adjustWindow(getActivity());
    }

    /**
     * The list item's ll_share and the top bar's fl_share both open the same share dialog for the
     * current page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.ll_share:
            case R.id.fl_share:
                share();
                break;
        }
    }

    /**
     * Built once and reused across pages; shareDialogIsAuthor records whether the delete entry was
     * shown when the dialog was built.
     */
    public ShareHelper shareDialog;
    private boolean shareDialogIsAuthor;

    /**
     * Shares the current page's item. Any exception, for example from an item without attachments
     * or share data, is caught and printed, and no dialog is shown.
     */
    public final void share() {
        try {
            int activeItemPosition = layoutManager.getCurrentPosition();
            final PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(activeItemPosition);
            PaiDetailVideoAdapter.VideoViewHolder vh = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(activeItemPosition);
            String shareBthContent = paiNewDetailEntity.getId() + "";
            // With an empty share title, the title is built from the author's username and the
            // configured pai name; otherwise the server's title is used as is.
            final String contentTitle = TextUtils.isEmpty(paiNewDetailEntity.getShare().getTitle()) ? "来自" + paiNewDetailEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(context) : paiNewDetailEntity.getShare().getTitle();
            // Prefers the text shown in the holder, falling back to the item's raw content when
            // the holder isn't laid out.
            final String contentDes = vh != null && vh.contentText != null ? vh.contentText.getText().toString() : paiNewDetailEntity.getContent();
            String sharePageUrl = paiNewDetailEntity.getShare().getUrl();
            String shareImageUrl = paiNewDetailEntity.getShare().getImage();
            String shareVideoUrl = ((CommonAttachEntity) paiNewDetailEntity.getAttaches().get(0)).getDown_url();
            // The add-red-packet entry is offered only to the logged-in author. It also requires
            // the share red packet switch to equal 1 and the item to have no red packet or one
            // with status 0.
            boolean isShowSetUpFav = false;
            if (UserDataUtils.getInstance().isLogin()) {
                if (paiNewDetailEntity.getAuthor().getUid() == UserDataUtils.getInstance().getUid()) {
                    if (ConfigProvider.getInstance().getShareRedPacketSwitch() == 1) {
                        if (paiNewDetailEntity.getRedpackage() == null || paiNewDetailEntity.getRedpackage().getStatus() == 0) {
                            isShowSetUpFav = true;
                        }
                    }
                }
            }
            // Any red packet with a non-zero status marks the share as carrying an open red
            // packet.
            boolean isShowOpenRedPacket = false;
            if (paiNewDetailEntity.getRedpackage() != null) {
                if (paiNewDetailEntity.getRedpackage().getStatus() != 0) {
                    isShowOpenRedPacket = true;
                }
            }
            // The dialog is rebuilt when the delete visibility differs from the item it was built
            // for. Otherwise later shares only update the red packet entries.
            boolean isAuthor = UserDataUtils.getInstance().isLogin() && paiNewDetailEntity.getAuthor().getUid() == UserDataUtils.getInstance().getUid();
            if (shareDialog == null || shareDialogIsAuthor != isAuthor) {
                ShareHelper.Builder builder = new ShareHelper.Builder(context, 1);
                builder.setShowCollect(true);
                builder.setShowReport(true);
                builder.setShowManage(AppSettings.getInstance().getIsAdmin() == 1);
                builder.setShowDelete(isAuthor);
                builder.setShowAddRedPacket(isShowSetUpFav);
                builder.setHasRedPacket(isShowOpenRedPacket);
                builder.setShowSaveVideo(true);
                shareDialog = builder.build();
                shareDialogIsAuthor = isAuthor;
            } else {
                shareDialog.updateRedPacketState(isShowSetUpFav, isShowOpenRedPacket);
            }
            // Both the id and the status stay 0 when the item has no red packet.
            int shareRedId = 0;
            if (paiNewDetailEntity.getRedpackage() != null) {
                shareRedId = paiNewDetailEntity.getRedpackage().getId();
            }
            int shareRedStatus = 0;
            if (paiNewDetailEntity.getRedpackage() != null) {
                shareRedStatus = paiNewDetailEntity.getRedpackage().getStatus();
            }


            ShareEntity shareEntity = new ShareEntity(shareBthContent, contentTitle, sharePageUrl, contentDes, shareImageUrl,
                    1, shareRedId, shareRedStatus, 1, paiNewDetailEntity.getShare().getDirect());
            shareEntity.setWxParams(paiNewDetailEntity.getShare().getWxMiniProgram());
            final LocalShareEntity localShareEntity = new LocalShareEntity(shareBthContent, sharePageUrl, 1, shareRedId,
                    shareRedStatus, paiNewDetailEntity.getIs_collected(), null);
            localShareEntity.setReportUid(paiNewDetailEntity.getAuthor().getUid());
            localShareEntity.setReportType(1);
            localShareEntity.setReportBelongId(paiNewDetailEntity.getId());
            localShareEntity.setVideoUrl(shareVideoUrl);
            localShareEntity.setPid(shareRedId);
            shareDialog.share(shareEntity, localShareEntity, null);
            // The listener is replaced on each share, so its callbacks act on the item captured
            // here, the one shared last.
            shareDialog.setShareListener(new ShareListener() {
                @Override
                public void onCollect(int isCollected) {
                    super.onCollect(isCollected);
                    paiNewDetailEntity.setIs_collected(isCollected);
                }

                @Override
                public void onDelete() {
                    super.onDelete();
                    EventDispatcher.dispatchPaiDeleteEvent(paiNewDetailEntity.getId());
                    // Deleting the only item, or the item on the first page, closes the screen,
                    // since there is no earlier page to scroll back to.
                    if (adapter.getItemList().size() == 1 || layoutManager.getCurrentPosition() == 0) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        // Otherwise the pager scrolls back one page, and autoScroll tells
                        // onPageSelected to remove the page after it, which holds the deleted
                        // item.
                        int itemPosition = adapter.indexOfId(paiNewDetailEntity.getId());
                        if (itemPosition >= 1) {
                            recyclerView.smoothScrollToPosition(itemPosition - 1);
                            autoScroll = true;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long startTime;

    /**
     * Builds a content detail event for the item at position and sends it through EventTracker.
     * Topics are joined as "#name# ", so topics A and B give "#A# #B# ". The watch length is the
     * milliseconds since startTime was last set.
     */
    public final void reportContentDetail(int position) {
        final PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(position);
        // A null item reports nothing.
        if (paiNewDetailEntity == null) {
            return;
        }
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        UserDataUtils accountManager = UserDataUtils.getInstance();
        umengContentDetailEntity.setUM_Key_Content_id(String.valueOf(paiNewDetailEntity.getId()));
        if (accountManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(accountManager.getUid());
            umengContentDetailEntity.setUM_Key_User_Level(accountManager.getUserLevel());
        }
        umengContentDetailEntity.setUM_Key_Content_Type("小视频");
        StringBuilder stringBuilder = new StringBuilder();
        if (paiNewDetailEntity.getTopics() != null) {
            for (TopicEntity.DataEntity topic : paiNewDetailEntity.getTopics()) {
                stringBuilder.append("#");
                stringBuilder.append(topic.getName());
                stringBuilder.append("# ");
            }
        }
        umengContentDetailEntity.setUM_Key_Content_talk(stringBuilder.toString());
        umengContentDetailEntity.setUM_Key_Content_details(paiNewDetailEntity.getContent());
        umengContentDetailEntity.setUM_Key_Content_picnum(paiNewDetailEntity.getAttaches().size());
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        EventTracker.trackContentDetail(context, umengContentDetailEntity);
    }

    /**
     * 准备视频
     */
    public final void prepareVideo(final PaiDetailVideoAdapter.VideoViewHolder vh, final int position) {
        // While the scroll hint preference is still true and the screen is not in upload mode, the
        // scroll hint stub is inflated instead and playback isn't started here;
        // HintInflateListener receives the holder and position.
        if (SpUtils.getInstance().getBoolean("show_video_scroll_hint", true) && !showUpload) {
            vh.scrollHintStub.setOnInflateListener(new HintInflateListener(this, vh, position));
            vh.scrollHintStub.setVisibility(View.VISIBLE);
        } else {
            // Plays the adapter's origin URL for this position in a loop and hides the play icon
            // right after starting.
            vh.videoView.setVideoPath(adapter.getOriginUrl(position));
            vh.videoView.setOnInfoListener(new PaiListVideoView.OnInfoListener() {
                @Override
                public void onInfo(IMediaPlayer mp, int what, int extra) {
                    // Info code 3 hides the cover image. If the like hint hasn't been shown yet
                    // and the screen is not in upload mode, it also starts the timer that waits
                    // for six seconds of playback.
                    if (what == 3) {
                        vh.coverImage.setVisibility(View.INVISIBLE);
                        if (SpUtils.getInstance().getBoolean("show_video_like_hint", true)
                                && !showUpload) {
                            startHintTimer(vh);
                        }
                    }
                }
            });
            vh.videoView.setLooping(true);
            vh.videoView.start();
            vh.playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the upload service so onServiceConnected can register this fragment as listener. It
     * then shows the top bar and slides the content down by the bar's height over 400 ms.
     */
    public final void showUploadBar() {
        if (getActivity() != null) {
            Intent nsIntent = new Intent(getActivity(), UpLoadService.class);
            getActivity().bindService(nsIntent, uploadConnection, Context.BIND_AUTO_CREATE);
        }
        llTop.setVisibility(View.VISIBLE);
        // Posted so the bar has been measured first; before layout getHeight returns 0 and the
        // content wouldn't move.
        llTop.post(new Runnable() {
            @Override
            public void run() {
                flContent.animate().translationY(llTop.getHeight()).setDuration(400).start();
            }
        });
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UploadVideoActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Reverses showUploadBar's slide and hides the bar while keeping its space.
     */
    public final void hideTopBar() {
        flContent.animate().translationY(0).setDuration(400).start();
        llTop.setVisibility(View.INVISIBLE);
    }

    /**
     * Set when the upload service connects; onDestroy uses it to remove this fragment as the
     * service's listener.
     */
    public UpLoadService.UploadBinder uploadBinder;
    public boolean showUpload = false;
    /**
     * Red packet order for the current item. It is stored from SendShareRedPacketEvent and applied
     * by PayResultEvent once payment for the same order id is reported.
     */
    public SendShareRedPacketEntity.DataEntity redPacketOrder;

    /**
     * On connect, registers this fragment for upload callbacks; disconnection leaves the binder
     * and listener as they were.
     */
    public ServiceConnection uploadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            uploadBinder = (UpLoadService.UploadBinder) iBinder;
            LogUtils.log("设置uploadlistener");
            uploadBinder.getService().setUploadListener(PaiDetailVideoFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Upload progress fills the bar up to 90. Once compression has moved the bar above 0, progress
     * maps onto 50 to 90, so 0.5 gives 70; otherwise it maps onto 0 to 90, so 0.5 gives 45. Values
     * above 1.0 pin the bar at 90, and only a successful publish sets 100.
     */
    @Override
    public void onVideoUploadProgress(long videoId, final double progress) {
        LogUtils.log("yccconVideoUploadProgress");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getProgress() > 0) {
                        progressBar.setProgress(progress <= 1.0 ? (int) (50 + progress * 40) : 90);
                    } else {
                        progressBar.setProgress(progress <= 1.0 ? (int) (progress * 90) : 90);
                    }

                }
            });
        }
    }

    /**
     * Marks the publish as failed in the adapter, then shows the failure toast and hides the top
     * bar on the UI thread.
     */
    @Override
    public void onPublishFailure() {
        LogUtils.log("yccconPublishFailure");
        adapter.setPublishFailed();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "发布失败", Toast.LENGTH_SHORT).show();
                    hideTopBar();
                }
            });
        }
    }

    @Override
    public void onPublishSuccess(final Pai_PublishSuccessEntity.DataEntity dataEntity) {
        LogUtils.log("yccconPublishSuccess");
    }

    @Override
    public void onVideoCompressStart(long videoId) {

    }

    /**
     * Compression fills the first half of the bar: progress 0.4 gives 20, and anything above 1.0
     * gives 50.
     */
    @Override
    public void onVideoCompressProgress(long videoId, double progress) {
        progressBar.setProgress(progress <= 1.0 ? (int) (50 * progress) : 50);
    }

    @Override
    public void onVideoCompressFinish(long videoId) {

    }

    @Override
    public void onVideoUploadStart(long videoId, double progress) {
        LogUtils.log("yccconVideoUploadStart");
    }

    @Override
    public void onVideoUploadFinish(long videoId) {
        LogUtils.log("yccconVideoUploadFinish");
    }

    /**
     * Set from the arguments; when true, init skips the feed request.
     */
    public boolean fromRecommend;

    //跳转动画
    public DragOutLayout dragOutLayout;
    public FrameLayout flBack;
    public FrameLayout flContent;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public Intent serviceIntent;
    /**
     * Polls playback for the like hint. startHintTimer replaces it, and cancelTimer stops it when
     * pages pause or are released, or when the hint is shown.
     */
    public Timer hintTimer;

    /**
     * Reply id passed in at launch. It is sent with every feed request, handed to the adapter,
     * and, when positive, triggers the like click on the first page.
     */
    public int replyId;

    /**
     * Gives the drag-out layout the on-screen rectangle to shrink towards; when a drag reaches it,
     * the activity finishes with no transition animation.
     */
    public final void initDragOutLayout(int targetX, int targetY, int targetWidth, int targetHeight) {
        dragOutLayout.setTargetX(targetX);
        dragOutLayout.setTargetY(targetY);
        dragOutLayout.setTargetWidth(targetWidth);
        dragOutLayout.setTargetHeight(targetHeight);
        dragOutLayout.initTarget();
        dragOutLayout.setOnArriveTargetListener(new DragOutLayout.OnArriveTargetListener() {
            @Override
            public void onArriveTarget() {
                if (getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onReset() {
            }
        });
    }

    /**
     * Puts only the first entry of the data into the adapter and takes the data's cursor; null or
     * empty data changes neither. An entry that fails to parse leaves the adapter as is but still
     * sets the cursor.
     */
    public final void applyInitData(ModuleDataEntity.DataEntity dataEntity) {
        if (dataEntity != null && dataEntity.getFeed() != null && dataEntity.getFeed().size() > 0) {
            PaiNewDetailEntity paiNewDetailEntity = parseJson(((ModuleItemEntity) dataEntity.getFeed().get(0)).getData(), PaiNewDetailEntity.class);
            if (paiNewDetailEntity != null) {
                adapter.setItem(paiNewDetailEntity);
            }
            cursor = dataEntity.getCursor();
        }
    }

    /**
     * Lets the host learn which page is current; it is called from onPageSelected and, for the
     * first page, from onInitComplete.
     */
    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    /**
     * Any earlier timer is stopped before a new one is made, so only one poll runs at a time. The
     * task runs at once and then every 100 ms on the timer's own thread.
     */
    public final void startHintTimer(final PaiDetailVideoAdapter.VideoViewHolder vh) {
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer.purge();
        }
        hintTimer = new Timer();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                // Acts once playback passes 6000 ms and the hint is still due. The preference is
                // cleared first so the hint shows only once; then the stub is inflated and its
                // animation starts after layout.
                if (vh.videoView.getMediaPlayer() != null && vh.videoView.getMediaPlayer().getCurrentPosition() > 6000) {
                    if (SpUtils.getInstance().getBoolean("show_video_like_hint", true)
                            && !showUpload) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SpUtils.getInstance().putBoolean("show_video_like_hint", false);
                                    vh.likeHintStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                                        @Override
                                        public void onInflate(ViewStub stub, View inflated) {
                                            final VideoLikeHintView likeHintView = (VideoLikeHintView) inflated.findViewById(R.id.videoLikeHintView);
                                            likeHintView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    likeHintView.startAnim();
                                                }
                                            });
                                        }
                                    });
                                    vh.likeHintStub.setVisibility(View.VISIBLE);
                                }
                            });
                            // Stops polling right after posting the UI work, so later ticks don't
                            // post the hint again.
                            cancelTimer();
                        }
                    }
                }
            }
        };
        hintTimer.schedule(timerTask, 0, 100);
    }

    /**
     * Created on the first mobile-network play attempt and reused afterwards; see
     * playVideoWithNetworkCheck.
     */
    public Custom2btnDialog mobileDataDialog;

    /**
     * Sent with each feed request; set from the arguments and switched to "video-publish" after a
     * publish.
     */
    public String scenario;

    /**
     * After a gift, adds the current user to the front of the current item's gift users unless
     * already listed, bumps the gift count and redraws the pile. The reply count rises by one in
     * both cases. A count of 4 without the user becomes 5, with the user's avatar leading the
     * pile.
     */
    public void onEvent(GiftSuccessEvent a) {
        if (UserDataUtils.getInstance().isLogin()) {
            int position = layoutManager.getCurrentPosition();
            PaiDetailVideoAdapter.VideoViewHolder holder = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(position);
            boolean isFavorite = false;
            if (paiNewDetailEntity.getGift_data() != null) {
                for (CommonUserEntity commonUserEntity : paiNewDetailEntity.getGift_data().getUsers()) {
                    if (commonUserEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                        isFavorite = true;
                        break;
                    }
                }
            } else {
                // With no gift data yet, an empty user list is created so the user can be added to
                // it.
                paiNewDetailEntity.setGift_data(new PaiGiftEntity());
                paiNewDetailEntity.getGift_data().setUsers(new ArrayList<CommonUserEntity>());
            }
            if (!isFavorite) {
                CommonUserEntity commonUserEntity = new CommonUserEntity();
                commonUserEntity.setUid(UserDataUtils.getInstance().getUid());
                commonUserEntity.setAvatar(UserDataUtils.getInstance().getFaceurl());
                paiNewDetailEntity.getGift_data().getUsers().add(0, commonUserEntity);
                int giftNum = paiNewDetailEntity.getGift_data().getGift_num() + 1;
                paiNewDetailEntity.getGift_data().setGift_num(giftNum);
                holder.pileLayout.setPileData(VideoDetailPileLayout.TYPE.GIFT, paiNewDetailEntity.getGift_data().getUsers(), giftNum);
            }
            int replyNum = paiNewDetailEntity.getReply_num() + 1;
            paiNewDetailEntity.setReply_num(replyNum);
            holder.setReplyCount(replyNum + "");
        }
    }

    /**
     * Same steps as the gift event, applied to the reward data and reward count.
     */
    public void onEvent(RewardSuccessEvent a) {
        if (UserDataUtils.getInstance().isLogin()) {
            int position = layoutManager.getCurrentPosition();
            PaiDetailVideoAdapter.VideoViewHolder holder = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(position);
            boolean isFavorite = false;
            if (paiNewDetailEntity.getReward_data() != null) {
                for (CommonUserEntity commonUserEntity : paiNewDetailEntity.getReward_data().getUsers()) {
                    if (commonUserEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                        isFavorite = true;
                        break;
                    }
                }
            } else {
                paiNewDetailEntity.setReward_data(new PaiRewardEntity());
                paiNewDetailEntity.getReward_data().setUsers(new ArrayList<CommonUserEntity>());
            }
            if (!isFavorite) {
                CommonUserEntity commonUserEntity = new CommonUserEntity();
                commonUserEntity.setUid(UserDataUtils.getInstance().getUid());
                commonUserEntity.setAvatar(UserDataUtils.getInstance().getFaceurl());
                paiNewDetailEntity.getReward_data().getUsers().add(0, commonUserEntity);
                int rewardNum = paiNewDetailEntity.getReward_data().getReward_num() + 1;
                paiNewDetailEntity.getReward_data().setReward_num(rewardNum);
                holder.pileLayout.setPileData(VideoDetailPileLayout.TYPE.REWARD, paiNewDetailEntity.getReward_data().getUsers(), rewardNum);
            }
            int replyNum = paiNewDetailEntity.getReply_num() + 1;
            paiNewDetailEntity.setReply_num(replyNum);
            holder.setReplyCount(replyNum + "");
        }
    }

    /**
     * Keeps the order only if the event is for the item on the current page.
     */
    public void onEvent(SendShareRedPacketEvent a) {
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(position);
            if (a.getPaiId() == paiNewDetailEntity.getId()) {
                redPacketOrder = a.getData();
            }
        }
    }

    /**
     * Applies the stored order's package only when payment reports status 9000 for the same order
     * id. If the current holder isn't laid out, neither the item nor the view is updated.
     */
    public void onEvent(PayResultEvent a) {
        if (redPacketOrder != null && a.getResultStatus() == 9000 && redPacketOrder.getOrder_id() == a.getOrderId()) {
            int position = layoutManager.getCurrentPosition();
            PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(position);
            PaiDetailVideoAdapter.VideoViewHolder videoViewHolder = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (videoViewHolder != null) {
                paiNewDetailEntity.setRedpackage(redPacketOrder.getPkg());
                adapter.bindRedPacket(videoViewHolder, redPacketOrder.getPkg());
            }
        }
    }

    /**
     * Lowers the current item's reply count by one, but not below zero: 0 becomes -1 and is stored
     * as 0.
     */
    public void onEvent(DeleteReplyEvent a) {
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(position);
            if (paiNewDetailEntity != null) {
                int replyNum = paiNewDetailEntity.getReply_num() - 1;
                paiNewDetailEntity.setReply_num(replyNum < 0 ? 0 : replyNum);
                PaiDetailVideoAdapter.VideoViewHolder holder = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    holder.setReplyCount(paiNewDetailEntity.getReply_num() + "");
                }
            }
        }
    }

    /**
     * After login, completes a like and then a follow that the adapter had held back for login,
     * each on the current page.
     */
    public void onEvent(LoginEvent a) {
        if (adapter != null && adapter.isNeedLoginLike()) {
            int position = layoutManager.getCurrentPosition();
            if (position >= 0) {
                PaiDetailVideoAdapter.VideoViewHolder holder = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                adapter.toggleLike(adapter.getItem(position), holder, false);
            }
        }
        if (adapter != null && adapter.isNeedLoginFollow()) {
            int position = layoutManager.getCurrentPosition();
            if (position >= 0) {
                PaiDetailVideoAdapter.VideoViewHolder holder = (PaiDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                adapter.followAuthor(adapter.getItem(position), holder);
            }
        }
    }

    /**
     * Reserializes a fastjson JSONObject and parses it into clazz. Input that isn't a JSONObject
     * gives null through the ClassCastException, but other parse errors are not caught. The
     * result's type is unchecked and taken from the caller's assignment.
     */
    public <T> T parseJson(Object jsonObject, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) jsonObject).toJSONString(), clazz);
        } catch (ClassCastException ex) {
            return null;
        }
    }
}
