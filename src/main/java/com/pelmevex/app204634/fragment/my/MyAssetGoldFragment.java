/*
 * Shows a paged asset-balance list with pull-to-refresh and load-more on scroll. loadData requests
 * the page held in page, and its callback fills or extends MyAssetBalanceAdapter, sets the
 * adapter's footer state and advances page. The refresh listener resets page to 1, and the scroll
 * listener asks for the next page once the last row is visible. loadingPage is shared between
 * loadData and its callback so that a second call for a page already in flight is dropped. The
 * adapter also gets the FragmentHandler, whose message 1103 calls loadData.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app204634.fragment.adapter.MyAssetBalanceAdapter;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.lang.ref.WeakReference;

public class MyAssetGoldFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swiperefreshlayout;
    public LinearLayoutManager layoutManager;
    public MyAssetBalanceAdapter adapter;
    /**
     * Passed to the adapter in init, so the adapter can post messages that reach
     * FragmentHandler.handleMessage.
     */
    public FragmentHandler handler = new FragmentHandler(this);
    /**
     * Next page to request, starting at 1. It goes up by one after each success that returns rows
     * and is reset to 1 by pull-to-refresh.
     */
    public int page = 1;
    /**
     * The scroll listener starts a load-more only while this is true.
     */
    public boolean hasMore = true;
    public DataLoader<MyAssetBalanceEntity> loader;
    /**
     * Page of the request now in flight, or 0 when none is pending.
     */
    private int loadingPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }

    @Override
    public void init() {
        recyclerView = getViewRoot().findViewById(R.id.recyclerView);
        swiperefreshlayout = getViewRoot().findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        layoutManager = new LinearLayoutManager(mContext);
        adapter = new MyAssetBalanceAdapter(mContext, handler);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The first page is requested before the loading view is shown and before the refresh and
        // scroll listeners are attached.
        loadData();

        if(mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initListeners();
    }

    /**
     * Repeat calls are dropped while the same page is pending. With page 2 in flight, a second
     * call for page 2 returns at once. A refresh sets page to 1, which differs from loadingPage 2,
     * so it goes through and sets loadingPage to 1.
     */
    public final void loadData() {
        if(loader == null) loader = new DataLoader<>();
        final int requestedPage = page;
        if (loadingPage == requestedPage) return;
        loadingPage = requestedPage;
        loader.requestAssetList(page, 1, new ResultCallback<MyAssetBalanceEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the marker only if no newer request has replaced it. In the example
                // above, page 2's onAfter sees loadingPage 1 and leaves it alone.
                if (loadingPage == requestedPage) loadingPage = 0;
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing())
                    swiperefreshlayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(MyAssetBalanceEntity entity) {
                super.onSuccess(entity);
                // A non-zero ret counts as a failure. It shows the failed view with a retry that
                // calls loadData again, or sets footer 1106 when there is no loading view.
                if (entity.getRet() != 0) {
                    if(mLoadingView != null) {
                        mLoadingView.showFailed(false, entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                }else {
                    if(mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (entity.getData()!= null && entity.getData().size() > 0) {
                        // Page 1 replaces the list, so a refresh discards the old rows. Later
                        // pages are appended.
                        if (page == 1)
                            adapter.setItems(entity.getData());
                        else
                            adapter.addData(entity.getData());

                        adapter.setFooterState(1104);

                        // page advances only when rows came back, so an empty reply keeps
                        // requesting the same page.
                        page++;
                    } else {
                        adapter.setFooterState(1105);
                        // Shows the empty view with the text "no records yet" only when the
                        // adapter holds a single item whose view type is 1203.
                        if (mLoadingView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                            mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext),"还没有任何记录哦～",false);
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                // Network errors follow the same path as a non-zero ret, passing the HTTP status
                // code instead.
                if(mLoadingView != null) {
                    mLoadingView.showFailed(false, statusCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }
        });
    }

    public final void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loading so that handleResult replaces the list instead of appending
                // to it.
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the final row visible. For example, with 21
                // items and lastVisiblePosition 20, 20 + 1 == 21, so footer 1103 is set and the
                // next page is loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && hasMore) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible row on every scroll step, so the idle check uses the
                // final position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Holds the fragment only weakly. Each message whose what is 1103 starts loadData.
     */
    public class FragmentHandler extends Handler {

        public WeakReference<MyAssetGoldFragment> fragmentRef;

        public FragmentHandler(MyAssetGoldFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (fragmentRef != null && msg.what == 1103) {
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment's own handler field; the adapter still holds the instance it was
        // given in init.
        handler = null;
    }
}
