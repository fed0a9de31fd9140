/*
 * Shows the signed-in user's friend feed in one RecyclerView, switching between two adapters: a
 * feed adapter when the first request returns posts, or a recommend-to-follow adapter when the
 * user follows no one. refreshDynamics is the entry point. It runs on first visibility, on login
 * and logout events, on retry taps and on an idle scroll at the top, and it resets the lastId
 * cursor and page counter before choosing an adapter from the response. Feed paging goes through
 * onLoadMoreRequested and loadDynamicPage using lastId. Recommendation paging goes through
 * loadCareList using page, driven by LoadMoreScrollListener or handler message 1204. Event-bus
 * registration happens in onFirstUserVisible and is undone in onDestroy.
 */
package com.pelmevex.app204634.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendDynamicEntity;
import com.pelmevex.app204634.entity.pai.PaiTotalActiveEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiFriendDynamicAdapter;
import com.pelmevex.app204634.fragment.pai.adapter.PaiFriendRecommendForCareAdapter;
import com.pelmevex.app204634.fragment.pai.adapter.PaiLastedDynamicAdapter;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcImageview;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.NetworkEvent;
import com.pelmevex.app204634.event.DynamicEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.cyrofen.base.entity.PaiDynamicItem;
import com.pelmevex.app204634.api.DataLoader;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RequestLoadMoreListener so the feed adapter can call onLoadMoreRequested; the
 * fragment registers itself on latestAdapter after every successful feed refresh.
 */
public class PaiFriendDynamicFragment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 好友动态为空且没有关注时，推荐关注的adapter
     */
    public PaiFriendRecommendForCareAdapter careAdapter;

    /**
     * 关注的动态的adapter
     */
    public PaiLastedDynamicAdapter latestAdapter;

    /**
     * Created lazily by refreshDynamics and loadDynamicPage. loadCareList uses it without a null
     * check, which works because loadCareList is only reached through listeners and adapters set
     * up after a refresh.
     */
    public DataLoader<PaiFriendDynamicEntity> friendDynamicRequest;
    public DataLoader<PaiTotalActiveEntity> totalActiveRequest;

    /**
     * Paging cursor for the feed. It is 0 for the first page and then the id of the last loaded
     * post, which is passed as the second argument of the next load.
     */
    public int lastId = 0;
    public RecyclerView mRecyclerView;
    /**
     * 是否还有更多数据
     */
    public boolean hasMore = true;
    /**
     * Next recommendation page to request. refreshDynamics resets it to 1 and loads page 1, then
     * bumps it to 2 if the recommend branch is taken; each non-empty loadCareList result bumps it
     * again.
     */
    public int page = 1;

    public LinearLayoutManager layoutManager;

    /**
     * Only an idle scroll with the first item visible and this flag set triggers refreshDynamics;
     * every idle scroll state clears it.
     */
    public boolean pendingRefresh = false;
    public boolean isCareLoaded;

    /**
     * Passed to the recommend adapter's constructor; message 1204 loads the current page of
     * recommendations and puts that adapter's footer into the loading state.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1204: // 加载更多推荐关注
                    loadCareList(page);
                    careAdapter.setFooterState(5); // 加载中
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_dynamic;
    }

    @Override
    public void init() {

    }

    @Override
    public void onFirstUserVisible() {
        // Registration happens on first visibility rather than in onCreate, so bus events posted
        // before the fragment is first shown are not delivered here.
        MyApplication.getBus().register(this);
        // Logged out: shows the go-login empty view, and tapping it opens LoginActivity instead of
        // loading anything.
        if (UserDataUtils.getInstance().isLogin()) {
            refreshDynamics();

        } else {

            mLoadingView.showInitialEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Appends one page of follow recommendations to careAdapter. It calls load with the given page
     * and a cursor of 0, and reads only getList_care from the response.
     */
    public final void loadCareList(int careListPage) {
        friendDynamicRequest.load(careListPage, 0, new ResultCallback<PaiFriendDynamicEntity>() {
            @Override
            public void onSuccess(PaiFriendDynamicEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    // A non-empty page advances page so the next scroll asks for the following
                    // one; an empty page switches the footer to the no-more state and leaves page
                    // unchanged.
                    if (entity.getData().getList_care().size() > 0) {
                        careAdapter.addItems(entity.getData().getList_care());
                        page++;
                    } else {
                        careAdapter.setFooterState(7); // 没有更多
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }
        });
    }

    /**
     * Same login check as onFirstUserVisible, but uses showEmpty rather than showInitialEmpty
     * because the view may already be showing content.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (UserDataUtils.getInstance().isLogin()) {
            refreshDynamics();
        } else {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * On logout, both adapters are emptied before the go-login view is shown, so no previous
     * user's items remain in the list.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        if (UserDataUtils.getInstance().isLogin()) {
            refreshDynamics();
        } else {
            // Either adapter may still be null if the corresponding refresh branch never ran.
            if (careAdapter != null) {
                careAdapter.clear();
            }
            if (latestAdapter != null) {
                latestAdapter.setNewData(new ArrayList<PaiDynamicItem>());
            }
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    public void onEvent(NetworkEvent networkEvent) {
        throw null;
    }

    /**
     * Forwards the changed post to the feed adapter; latestAdapter exists only after a refresh has
     * returned at least one post.
     */
    public void onEvent(DynamicEvent dynamicEvent) {
        latestAdapter.updateDynamic(dynamicEvent.getData());
    }

    /**
     * Reloads the first feed page and decides which adapter the list shows. With posts it shows
     * the feed adapter. With no posts it shows an empty view if the user follows someone, or the
     * recommend list otherwise. Failures and non-zero ret codes show a retry view that calls this
     * method again.
     */
    public final void refreshDynamics() {

        // The list switches between two adapters with different item views, so cached view holders
        // are dropped before the next adapter is attached.
        mRecyclerView.getRecycledViewPool().clear();

        if (friendDynamicRequest == null) {
            friendDynamicRequest = new DataLoader<>();
        }
        // Stores false under the wifi_video preference on every refresh.
        SpUtils.getInstance().putBoolean("wifi_video", false);
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Resets both cursors before the request so that later load-more calls start from the
        // beginning.
        lastId = 0;
        page = 1;
        friendDynamicRequest.load(1, 0, new ResultCallback<PaiFriendDynamicEntity>() {
            @Override
            public void onSuccess(PaiFriendDynamicEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    mLoadingView.dismissLoadingView();
                    // The have_follows flag tells apart "follows people who posted nothing" (value
                    // 1) from "follows nobody", and only the second case gets recommendations.
                    if (entity.getData().getList().size() <= 0) {
                        if (entity.getData().getHave_follows() == 1) { // 有关注的好友
                            // 但是没有动态
                            mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), "你的好友未发布任何动态", false);
                        } else { // 一个好友都没有关注的 推荐关注
                            isCareLoaded = false;
                            // The first time, this creates the adapter and its own
                            // LinearLayoutManager. Later refreshes clear and reattach the existing
                            // adapter, reusing the layoutManager that the scroll listener reads.
                            if (careAdapter == null) {
                                careAdapter = new PaiFriendRecommendForCareAdapter(mContext, handler);
                                mRecyclerView.setAdapter(careAdapter);
                                layoutManager = new LinearLayoutManager(getContext());
                                mRecyclerView.setLayoutManager(layoutManager);
                            } else {
                                careAdapter.clear();
                                mRecyclerView.setAdapter(careAdapter);
                            }
                            careAdapter.addItems(entity.getData().getList_care());

                            // Page 1 was just consumed here, so the next recommendation request
                            // asks for page 2.
                            page++;
                            if (totalActiveRequest == null) {
                                totalActiveRequest = new DataLoader<>();
                            }
                            // Drops any ImageScrollListener from a previous feed state so that
                            // only the recommend paging listener reacts to scrolls.
                            mRecyclerView.clearOnScrollListeners();
                            mRecyclerView.addOnScrollListener(new LoadMoreScrollListener());
                        }
                    } else {
                        // Posts exist, so the feed adapter is shown; list holds one item for each
                        // post in the response.
                        List<PaiDynamicItem> list = buildItems(entity);
                        if (latestAdapter == null) {
                            latestAdapter = new PaiLastedDynamicAdapter(list, getFragmentManager());
                            layoutManager = new LinearLayoutManager(getContext());
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(latestAdapter);
                            mRecyclerView.clearOnScrollListeners();
                            mRecyclerView.addOnScrollListener(new ImageScrollListener());

                            // Only view types 0 and 1 (post and video items, as produced by
                            // buildItems) respond to taps; other positions are ignored.
                            latestAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // 普通或视频条目
                                    if (latestAdapter.getItemViewType(position) == 0 || latestAdapter.getItemViewType(position) == 1) {
                                        // Ad posts (is_ad 1) are routed by their to_type, to_id
                                        // and to_url and recorded with EventTracker under "5_2".
                                        // Other posts open PaiDetailActivity with the post id as a
                                        // string extra.
                                        InfoFlowPaiEntity infoFlowPaiEntity = ((PaiDynamicItem) latestAdapter.getData().get(position)).getData();
                                        if (infoFlowPaiEntity.getIs_ad() == 1) {
                                            ActivityRouter.route(mContext, infoFlowPaiEntity.getTo_type(), infoFlowPaiEntity.getTo_id() + "", "", infoFlowPaiEntity.getTo_url(), 0, "");
                                            EventTracker.trackClick(mContext, 0, "5_2", String.valueOf(infoFlowPaiEntity.getId()));
                                            EventTracker.trackEvent(infoFlowPaiEntity.getId(), "5_2", "");
                                        } else {
                                            Intent intent = new Intent(mContext, PaiDetailActivity.class);
                                            intent.putExtra("id", infoFlowPaiEntity.getId() + "");
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            });

                        } else {
                            if (!(mRecyclerView.getAdapter() instanceof PaiFriendDynamicAdapter)) {
                                mRecyclerView.setAdapter(latestAdapter);
                            }
                            latestAdapter.setNewData(list);
                        }
                        // Re-enables load-more after every refresh, since a previous load-more may
                        // have disabled it when it reached the end.
                        latestAdapter.openLoadMore(list.size(), true);
                        latestAdapter.setOnLoadMoreListener(PaiFriendDynamicFragment.this);
                        // list is non-empty here because the response list had items and
                        // buildItems maps each one, so the last index is valid.
                        if (list.get(list.size() - 1).getData() != null) {
                            lastId = list.get(list.size() - 1).getData().getId();
                        }
                    }

                } else {
                    // A response with a non-zero ret is treated like a network error: it shows the
                    // failed view with that code and retries the refresh on tap.
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            refreshDynamics();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorType) {
                // Transport failures show the failed view with the error type; a tap shows loading
                // and runs the whole refresh again.
                mLoadingView.showFailed(false, errorType);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        refreshDynamics();
                    }
                });
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Continues the feed from the last post seen, for example asking for posts after id 5123
        // if that was the last loaded post.
        loadDynamicPage(lastId);
    }


    /**
     * The parameter shadows the field, which is why the success callback writes the new cursor
     * through PaiFriendDynamicFragment.this.lastId.
     */
    public final void loadDynamicPage(int lastId) {
        if (friendDynamicRequest == null) {
            friendDynamicRequest = new DataLoader<>();
        }
        friendDynamicRequest.load(1, lastId, new ResultCallback<PaiFriendDynamicEntity>() {
            @Override
            public void onSuccess(PaiFriendDynamicEntity entity) {
                super.onSuccess(entity);
                // A null or empty list ends paging: load-more is disabled, an empty append closes
                // the pending load, and the not_loading layout is added as a footer.
                if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                    List<PaiDynamicItem> list = buildItems(entity);
                    latestAdapter.appendData(list, true);
                    if (list.get(list.size() - 1).getData() != null) {
                        // Moves the cursor to the last post of this page so the next request
                        // continues after it.
                        PaiFriendDynamicFragment.this.lastId = list.get(list.size() - 1).getData().getId();
                    }
                } else {
                    latestAdapter.setLoadMoreEnabled(false);
                    latestAdapter.appendData(new ArrayList<PaiDynamicItem>(), false);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    latestAdapter.addFooterView(view);

                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorType) {
                if (careAdapter != null) {
                    careAdapter.setFooterState(8); // 加载失败
                }
            }
        });

    }

    /**
     * 获取对应的list
     */
    public final List<PaiDynamicItem> buildItems(PaiFriendDynamicEntity entity) {
        // Builds a new list with one PaiDynamicItem per post in the same order. A null or empty
        // response list yields an empty list rather than null.
        List<PaiDynamicItem> paiDynamicItems = new ArrayList<>(); // 数据来源

        if (entity.getData().getList() != null && !entity.getData().getList().isEmpty()) {
            for (InfoFlowPaiEntity infoFlowPaiEntity : entity.getData().getList()) {
                PaiDynamicItem item = new PaiDynamicItem();
                // Type 1 (video) requires a video object with a non-empty url; any other post
                // becomes type 0, including one whose video url is empty.
                if (infoFlowPaiEntity.getVideo() != null && (infoFlowPaiEntity.getVideo() == null || !StringUtils.isEmpty(infoFlowPaiEntity.getVideo().getUrl()))) {
                    item.setItemType(1);
                } else {
                    item.setItemType(0);
                }
                item.setData(infoFlowPaiEntity);
                paiDynamicItems.add(item);
            }
        }
        return paiDynamicItems;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onFirstUserVisible.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 关注的list滑动监听，用于加载更多推荐的数据
     */
    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The bottom is reached when the last visible position is the last index; for example,
            // with 20 items that means position 19. The loading footer counts as an item if the
            // adapter includes it in getItemCount.
            if (layoutManager.findLastVisibleItemPosition() + 1 == careAdapter.getItemCount()) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动到底部且可以加载更多时
                    if (hasMore) {
                        // The footer switches to loading before the request starts, and
                        // loadCareList switches it to no-more on an empty page.
                        careAdapter.setFooterState(5); // 加载中
                        loadCareList(page);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    public class ImageScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Image loading for grid and video cover views happens only once scrolling stops. Each
            // view is rebound from the post entity or URL string stored in its tag.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                for (YcNineGridView items : latestAdapter.getImageLayouts()) {
                    InfoFlowPaiEntity items1 = (InfoFlowPaiEntity) items.getTag();
                    items.setData(items1.getId(), items1.getAttaches(), new YcImageview.YcFeedImageOnClickListener(items1));
                }
                for (SimpleDraweeView items : latestAdapter.getVideoViews()) {
                    displayImage(getContext(), items, (String) items.getTag());
                }
            }

            //到顶了，刷新
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() == 0 && pendingRefresh) {
                // refreshDynamics resets lastId and page, so the feed restarts from its first
                // page.
                refreshDynamics();
            }
            // Cleared on every idle state, so a stale flag cannot trigger a refresh on a later
            // scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingRefresh = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    public final void displayImage(Context context, SimpleDraweeView simpleDraweeView, String url) {
        // display un cropped image
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(toImageUri(url + "", context));
        // Decodes at most about 200 by 200 pixels, which keeps the video thumbnails small in
        // memory.
        imageRequestBuilder.setResizeOptions(new ResizeOptions(200, 200));
        ImageRequest request = imageRequestBuilder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Passing the view's current controller lets Fresco reuse it instead of building a new one
        // for every rebind.
        controllerBuilder.setOldController(simpleDraweeView.getController());
        controllerBuilder.setImageRequest(request);
        simpleDraweeView.setController(controllerBuilder.build());
    }

    public final Uri toImageUri(String imageUrl, Context context) {
        if (imageUrl.contains("file://")) {
            imageUrl = imageUrl.replace("file://", "");
        }

        // Local storage paths are rebuilt as a file URI from the package name and
        // QfImage.formatLocalPath. Other strings are parsed as given, except that GIFs get
        // "/format/jpg" appended.
        if (imageUrl.startsWith("/storage/")) {
            return Uri.parse("file://" + context.getPackageName() + "/" + QfImage.formatLocalPath(imageUrl));
        } else if (GifUtils.isGif(imageUrl)) {
            return Uri.parse(imageUrl + "/format/jpg");
        } else {
            return Uri.parse(imageUrl + "");
        }
    }

}
