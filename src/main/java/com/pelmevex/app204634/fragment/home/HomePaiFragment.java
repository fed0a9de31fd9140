/*
 * Shows a tab's topic feed as a two-column staggered grid, loading it page by page from the
 * tab-data endpoint and caching the first page under a per-tab key. init binds the views and
 * listeners, resets the paging state and starts the first request. Pull-to-refresh, login events,
 * matching tag events and the scroll-to-top helpers each call resetLoadState before loadData.
 * loadData sends the current page and server cursor: a successful page 1 replaces the adapter
 * data, and later pages append to it. If page 1 fails, the cached data is shown when it has feed
 * items; otherwise a retry view appears. isLoading and hasMore are reported to the scroll
 * preloader that requests further pages.
 */
package com.pelmevex.app204634.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.util.DataCache;

import app.api.HomeApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.event.TagEvent;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HomePaiFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ColumnTopicAdapter adapter;
    /**
     * Set true when a request starts and cleared in onAfter. The preloader reads it through
     * isLoading(), so a second page is not requested while one is in flight.
     */
    public boolean isLoading = false;
    /**
     * One-based page number sent with each request. It is incremented only after a ret 0 response
     * that reaches the end of onSuc, so a failed page is requested again with the same number.
     */
    public int page = 1;
    public DataCache dataCache;
    public String cacheKey = null;
    public StaggeredGridLayoutManager layoutManager;
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Server cursor sent with each request. resetLoadState sets it back to "0", and each ret 0
     * response replaces it.
     */
    public String cursor = "0";
    public boolean hasMore = true;
    /**
     * A message whose what is 1 starts another load; any other message is ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData();
            }
        }
    };

    /**
     * Stores the tab, channel, in-channel flag and channel auth in the arguments bundle.
     * putSerializable requires ChannelAuthEntity to be Serializable.
     */
    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity mChannelAuth) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("tab_id", tabId);
        mBundle.putInt("channel_id", channelId);
        mBundle.putBoolean("is_in_channel", isInChannel);
        mBundle.putSerializable("channel_auth", mChannelAuth);
        HomePaiFragment mfragment = new HomePaiFragment();
        mfragment.setArguments(mBundle);
        return mfragment;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String mColumnName = "";

    public String getColumnName() {
        return mColumnName;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 before initView has bound the layout, so callers get a value even before the
        // view exists.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void cleanCache() {
        // dataCache is only assigned in initView, so a call made before then does nothing.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    @Override
    public void initSkin(Module moduleEntity) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pai;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void init() {
        // The loading view stays up until a response dismisses it or replaces it with an empty or
        // failure view.
        mLoadingView.showLoading(false);
        // The check keeps a repeated init from registering the same subscriber twice.
        // onDestroyView unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        initListener();
        // Puts page and cursor back at 1 and "0" so the first request starts the feed from the
        // beginning.
        resetLoadState();
        loadData();
    }

    @Override
    public void fastScrollToTop() {
        try {
            scrollToTop();
            // Runs only when no refresh is showing, so repeated taps do not queue several delayed
            // reloads. The 500 ms delay lets the jump to the top happen before the data is reset
            // and reloaded.
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetLoadState();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // The array has two slots because the layout manager has two spans; each slot gets
                // the first visible position in one span. Only span 0 is checked below.
                int[] last = new int[2];
                last = layoutManager.findFirstVisibleItemPositions(last);
                if (last[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetLoadState();
                            loadData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only while the list cannot scroll
                // further up. At position 0 the swipe refreshes; anywhere else it scrolls the
                // list.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!HomePaiFragment.this.recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The executor reports isLoading and hasMore to the preloader and gives it an offset of 4.
        // When it asks for more data, the footer is set to state 1103 and the next page is
        // requested with the current page and cursor.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public void getMoreData() {
                adapter.setFooterState(1103);
                loadData();
            }
        }));
    }

    public final void initView() {
        swipeRefreshLayout = getViewRoot().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = getViewRoot().findViewById(R.id.recyclerview_topic);
        adapter = new ColumnTopicAdapter(mContext);
        adapter.setStaggered(true);
        // Two spans in orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Inside a channel, pull-to-refresh starts disabled whenever ChannelFragment reports this
        // fragment as its child.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChildOfChannel(this));
        }
        dataCache = DataCache.getInstance(mContext);
        // Tab ids differ between instances, so each tab caches its first page under its own key,
        // for example "pai_cache_key5" for tab 5.
        this.cacheKey = "pai_cache_key" + tabId;
        // Posting defers the spinner until the layout is attached. Calling setRefreshing before
        // the first layout may not show it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void loadData() {
        isLoading = true;
        // Read again on every request, so a changed preference applies to the next page. It is an
        // empty string when unset.
        String selectName = SpUtils.getInstance().getString("select_name", "");
        // The Call is kept in a field so resetLoadState can cancel it when a refresh starts.
        call = RetrofitUtils.getInstance().create(HomeApi.class).getTabData(tabId, channelId, page, cursor, selectName, ValueUtils.INSTANCE.getExtraParam());
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                try {
                    mLoadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Only ret 0 changes paging state. Other ret values are handled by onOtherRet.
                    if (response.getRet() == 0) {
                        // The cursor is stored before the empty check, so even a last, empty page
                        // records the server's cursor.
                        cursor = response.getData().getCursors();
                        // Module data in the response keeps hasMore true with footer 1104. Without
                        // it, hasMore becomes false with footer 1105, and the preloader is told
                        // there is nothing left.
                        if (response.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }

                        // Only page 1 applies the column extras and replaces the adapter contents.
                        if (page == 1) {
                            ColumnExtHelper.applyExt(HomePaiFragment.this, response.getData());
                            // An empty first page returns before page++, so page stays 1. Inside a
                            // channel child, the loading view is just dismissed instead of showing
                            // the empty view.
                            if (!response.getData().hasModuleData()) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isChildOfChannel(HomePaiFragment.this)) {
                                        mLoadingView.showEmpty(false);
                                    } else {
                                        mLoadingView.dismissLoadingView();
                                    }
                                } else {
                                    mLoadingView.showEmpty(false);
                                }
                                return;
                            }
                            if (response.getData() == null) {
                                mLoadingView.showEmpty(false);
                            } else if (response.getData() != null && response.getData().getHead().size() == 0 && response.getData().getFeed().size() == 0) {
                                mLoadingView.showEmpty(false);
                            } else {
                                dataCache.put(cacheKey, response.getData());
                                adapter.setData(response.getData());
                            }
                        } else {
                            // Pages after the first are appended to what the adapter already
                            // holds.
                            adapter.addData(response.getData());
                        }
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // handleFailure decides between cached data, a retry view or a footer reset,
                    // based on the current page.
                    handleFailure(code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // ret 1211 shows the pai_topic_error text in the empty view. Any other
                    // non-zero ret goes to handleFailure, with the entity's ret as the code.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        handleFailure(entity.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clearing isLoading lets the preloader ask for the next page. dataHasLoad is
                    // an inherited flag set once any response has been handled.
                    isLoading = false;
                    dataHasLoad = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On page 1, a cached entity with at least one feed item is shown in place of an error; for
     * example, a cache holding 10 feed items fills the list. With no cache or an empty feed, the
     * failure view appears, and tapping it shows the loading view and requests page 1 again. Later
     * pages only set the footer back to 1104, the same state a successful page with data sets.
     */
    public final void handleFailure(int code) {
        if (page == 1) {
            Object dataEntity = dataCache.get(cacheKey);
            ModuleDataEntity.DataEntity entity = (ModuleDataEntity.DataEntity) dataEntity;
            if (entity != null && entity.getFeed().size() > 0) {
                mLoadingView.dismissLoadingView();
                adapter.setData(entity);
            } else {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        loadData();
                    }
                });
            }
        } else {
            adapter.setFooterState(1104);
        }
    }

    /**
     * hasMore is not changed here; the next successful response sets it again. Cancelling drops a
     * request still in flight, so its late result cannot mix into the new first page.
     */
    public final void resetLoadState() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    public final void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginEvent event) {
        // Shows the spinner first because onRefresh does not set it itself.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset comes first, so the load below starts at page 1 with cursor "0" while the list
        // jumps to the top.
        resetLoadState();
        scrollToTop();
        loadData();
    }

    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            // Passes the id and the new like state to the adapter, which updates the matching item
            // in place.
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    public void onEvent(TagEvent event) {
        if (isInChannel) {
            // Only a fragment inside a channel with known auth reacts, and only when the event tag
            // equals the channel's tag.
            if (channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
                onRefresh();
            }
        }
    }

    /**
     * Gives every item 4 dp side margins and 7 dp below. Items at adapter positions 1 and 2 also
     * get 7 dp above. Position 0 gets no side margins, so it keeps only the 7 dp bottom gap.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        SpacingItemDecoration() {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Returns RecyclerView.NO_POSITION for a view being removed, which matches none of the
            // special cases, so such a view gets the default margins.
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == 1 || childAdapterPosition == 2) {
                outRect.top = DensityUtil.dp2px(mContext, 7);
            }
            outRect.left = DensityUtil.dp2px(mContext, 4);
            outRect.right = DensityUtil.dp2px(mContext, 4);
            outRect.bottom = DensityUtil.dp2px(mContext, 7);
            if (childAdapterPosition == 0) {
                //第一项不留左右间距
                outRect.left = DensityUtil.dp2px(mContext, 0);
                outRect.right = DensityUtil.dp2px(mContext, 0);
            }
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public String getShareUrl() {
        // Returns the inherited shareUrl field unchanged.
        return shareUrl;
    }
}
