/*
 * Shows a paged feed of module data for one tab in a RecyclerView, fetched with
 * HomeApi.getTabData, and keeps the first page in DataCache under a per-tab key. init registers
 * with the app bus, builds the views, reads any cached page into entity and calls loadData.
 * loadData enqueues a request built from page and cursors; on success the first page replaces the
 * adapter contents and is cached, later pages are appended, and the returned cursor and page++ set
 * up the next call. Pull-to-refresh, tab reselection, fast scroll and a matching TagEvent call
 * resetPaging before loadData, while the scroll loader requests further pages only while
 * loadingMore is false and hasMore is true. When the first page fails, the cached entity is shown
 * through refreshAdapter if one exists.
 */
package com.pelmevex.app204634.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity.DataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.util.DataCache;

import app.api.HomeApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.pelmevex.app204634.event.TagEvent;

public class HomeForumHotFragment extends BaseColumnFragment {
    /**
     * Cursor returned by the last successful response, sent with the next request; resetPaging
     * puts it back to "0".
     */
    public String cursors = "0";

    /**
     * Threshold used by updateFooterState: a cached feed of at least this many items gets footer
     * state 1104, a shorter one gets 1105.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Holds the last enqueued call so resetPaging can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * First page read from the cache, in init and again on first-page failures; refreshAdapter
     * displays it.
     */
    public DataEntity entity;
    public DataCache cache;
    public boolean searchBarShown = true;
    /**
     * Replaced in init with a tabId suffix, so each tab reads and writes its own cache entry.
     */
    public String cacheKey = "forum_hot_cache_key";
    /**
     * Set by the scroll loader before a next-page load and cleared in onAfter; while true the
     * loader's isLoading reports a load in progress.
     */
    public boolean loadingMore;
    public boolean hasMore = true;
    /**
     * One-based page number, incremented only after a response with ret 0 and non-null data, so a
     * failed page is requested again with the same cursor.
     */
    public int page = 1;
    /**
     * The callback consumes nothing. The handler is only used to post the delayed mLoadingView.hide
     * after a successful load.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Stores the arguments under tab_id, channel_id, is_in_channel and channel_auth; channelAuth
     * goes in through putSerializable.
     */
    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);

        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // The isRegistered check keeps a repeated init from registering the fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // cacheKey must be set before the cache read below and before any callback caches a page.
        cacheKey = "forum_hot_cache_key" + tabId;
        mLoadingView.showLoading(false);
        this.cache = DataCache.get(context);
        // initView must run before loadData, because every response callback uses adapter.
        initView();
        // An entry under this key that is not a DataEntity leaves entity null, and loading goes
        // on.
        try {
            entity = (DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            entity = null;
            e.printStackTrace();
        }
        loadData();
    }

    @Override
    public void cleanCache() {
        // cache is assigned only in init, so a call before init does nothing.
        if (this.cache != null) this.cache.remove(cacheKey);
    }

    @Override
    public void initSkin(Module module) {

    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the views are not bound.
        if (swipeRefreshLayout == null) {
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String pageTitle = "";

    public String getPageTitle() {
        return pageTitle;
    }

    public View getNestedView() {
        return null;
    }

    @Override
    public void fastScrollToTop() {
        try {
            if (recyclerView == null) {
                return;
            }
            // From far down the list, for example first visible position 50, it jumps to 20 and
            // then to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
            // Only when no refresh is already running, so repeated taps do not queue extra
            // reloads; the reload runs 1000 ms after the spinner appears.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    public final void loadData() {
        String selectName = SpUtils.getInstance().getString("select_name", "");
        // The call is kept in request before enqueueing so resetPaging can cancel it; select_name
        // defaults to "" when unset.
        request = RetrofitUtils.getInstance().create(HomeApi.class).getTabData(tabId, channelId, page, cursors,
                selectName, ValueUtils.Companion.getExtraParam());

        request.enqueue(new QfCallback<BaseEntity<DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    dataHasLoad = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<DataEntity> t, int ret) {
                try {
                    // Ret 1211 shows the pai_topic_error message; any other ret sets footer state
                    // 1106 and, on the first page only, shows the cached page or a failed view.
                    if (ret == 1211) {
                        mLoadingView.showFailedWithMessage(false, getString(R.string.pai_topic_error));
                    } else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            entity = (DataEntity) cache.getAsObject(cacheKey);
                            if (entity == null) {
                                mLoadingView.showFailed(false, t.getRet());
                                // Tapping the failed view shows the loading state and retries the
                                // same page and cursor.
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        loadData();
                                    }
                                });

                            } else {
                                refreshAdapter();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<DataEntity>> call, Throwable t, int errorCode) {
                // Error code 1002 returns at once, changing neither the footer nor the loading
                // view.
                if (errorCode == 1002) {
                    return;
                }
                try {
                    if (page == 1) {
                        // fall back to the cached data on the first page
                        entity = (DataEntity) cache.getAsObject(cacheKey);
                        if (entity == null) {
                            mLoadingView.showFailed(false, errorCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(false);
                                    loadData();
                                }
                            });

                        } else {
                            refreshAdapter();
                        }
                    } else {
                        // On later pages only the footer changes; page and cursors stay put, so
                        // the next scroll-triggered load asks for the same page again.
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuc(BaseEntity<DataEntity> t) {
                try {
                    // Success needs ret 0 and non-null data; hasModuleData decides the footer
                    // state and hasMore.
                    if (t.getRet() == 0 && t.getData() != null) {
                        if (t.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        if (page == 1) {
                            ColumnExtHelper.applyExt(HomeForumHotFragment.this, t.getData());
                            // An empty first page returns before caching and before page++, so
                            // page stays 1 and the adapter keeps whatever it showed before.
                            if (!t.getData().hasModuleData()) {
                                // Inside a ChannelFragment the loading view is only dismissed;
                                // elsewhere the empty view is shown.
                                if (isInChannel) {
                                    if (!ChannelFragment.isChildOfChannel(HomeForumHotFragment
                                            .this)) {
                                        mLoadingView.showEmpty(false);
                                    } else {
                                        mLoadingView.dismissLoadingView();
                                    }
                                } else {
                                    mLoadingView.showEmpty(false);
                                }
                                return;
                            }
                            // The first page replaces the adapter contents and overwrites the
                            // cache entry.
                            adapter.cleanDataWithNotify();
                            cache.put(cacheKey, t.getData());
                            adapter.setData(t.getData());
                        } else {
                            adapter.addData(t.getData());
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingView.dismissLoadingView();
                            }
                        }, 200);
                        // For example, after page 1 returns cursor c1, the next loadData sends
                        // page 2 with c1.
                        cursors = t.getData().getCursors();
                        page++;
                    } else {
                        // Same first-page fallback as in onOtherRet.
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            entity = (DataEntity) cache.getAsObject(cacheKey);
                            if (entity == null) {
                                mLoadingView.showFailed(false, t.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        loadData();
                                    }
                                });

                            } else {
                                refreshAdapter();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration done in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(TagEvent event) {
        // Only a fragment inside a channel, with channelAuth set, reacts, and only to the tag of
        // its own channelAuth; it then reloads from the first page.
        if (isInChannel && channelAuth != null
                && event.getTag().equals(channelAuth.getTag())) {
            resetPaging();
            scrollToTop();
            loadData();
        }

    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    /**
     * Callers call this only when entity is non-null; it replaces the adapter contents with the
     * cached page.
     */
    public final void refreshAdapter() {
        mLoadingView.dismissLoadingView();
        adapter.cleanDataWithNotify();
        adapter.addData(entity);
        // For example, a feed of 12 items gets footer state 1104 and a feed of 7 gets 1105.
        updateFooterState(entity.getFeed().size());
    }

    public final void initView() {
        layoutManager = new VirtualLayoutManager(context);
        // The adapter is built on this layout manager and the RecyclerView's own RecycledViewPool.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        // A zero change duration removes the animation when an item is updated in place.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        resetPaging();
                        loadData();
                    }
                });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition =layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible, so the gesture works only at the top of the list.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager
                            .findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs once: the first time scrolling stops, it dismisses the loading view and
                // clears searchBarShown.
                if (searchBarShown) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mLoadingView.dismissLoadingView();
                        searchBarShown = false;
                        LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                    }
                }
            }
        });
        // Inside a ChannelFragment pull-to-refresh is turned off; the onScrolled toggle above
        // never touches it in that case.
        if (isInChannel) {
            swipeRefreshLayout
                    .setEnabled(!ChannelFragment.isChildOfChannel(this));
        }
        // The loader asks for more data only through these hooks: it uses loadingMore as the busy
        // flag, hasMore as the end flag and 4 as the preload offset.
        RecyclerViewMoreLoader recyclerViewMoreLoader = new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // loadingMore is set before the request, so further scroll events do not start a
                // second load; the footer shows state 1103 meanwhile.
                loadingMore = true;
                adapter.setFooterState(1103);
                loadData();
            }
        });
        recyclerView.addOnScrollListener(recyclerViewMoreLoader);
    }

    public void onTabReselected() {
        try {
            // scrollToTop jumps near the top, and the second smooth scroll finishes at position 0;
            // the refresh then follows the same 1000 ms pattern as fastScrollToTop.
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts paging back to the first request, so the next successful loadData replaces the adapter
     * contents instead of appending, and cancels the last enqueued call.
     */
    public final void resetPaging() {
        page = 1;
        cursors = "0";
        if (request != null) {
            request.cancel();
        }
    }

    public final void scrollToTop() {
        // Returns while the views are not bound.
        if (recyclerView == null) {
            return;
        }
        // Same jump-then-smooth-scroll approach as fastScrollToTop, with a shorter threshold of 5.
        if (layoutManager.findFirstVisibleItemPosition() > 5) {
            recyclerView.scrollToPosition(5);
        }
        recyclerView.smoothScrollToPosition(0);
    }

    public final void updateFooterState(int size) {
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1104);
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(1105);
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public View getScrollableView() {
        // Null while the views are not bound.
        return recyclerView;
    }
}
