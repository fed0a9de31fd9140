/*
 * Shows a paged feed in a RecyclerView driven by a VirtualLayoutManager and ClassifyHomeAdapter.
 * init reads the type argument, builds the list, wires pull-to-refresh and scroll-to-end loading,
 * and starts the first load. loadFeed sends type, cursor and page through one reused
 * ClassifyRequest and keeps the cursor from each successful response for the next call. cursor,
 * page and loadingMore are shared by the listeners and callbacks, so each trigger sets them before
 * calling loadFeed.
 */
package com.pelmevex.app204634.classify.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.classify.adapter.ClassifyHomeAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.bean.config.Module;

import okhttp3.Request;
import com.pelmevex.app204634.api.ClassifyRequest;
import com.pelmevex.app204634.entity.ResultCallback;

/**
 * 分类信息首页：底部 tab（category_message_native）或 ClassifyHomeActivity 中的分类信息模块列表
 */
public class ClassifyHomeFragment extends BaseHomeFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Read from the arguments key "type" in init; stays 0 when there are no arguments or the key
     * is missing.
     */
    public int type;
    public ClassifyHomeAdapter adapter;
    public VirtualLayoutManager layoutManager;

    /**
     * Created lazily on the first loadFeed and reused for every later request.
     */
    public ClassifyRequest<ModuleDataEntity> feedRequest;
    /**
     * 0 marks a first-page load whose result replaces the list; after each successful response it
     * holds the cursor returned in the data.
     */
    public int cursor;
    /**
     * Set before a load-more request and cleared in onAfter, so another scroll to the end cannot
     * start a second load-more while one is pending.
     */
    public boolean loadingMore = false;
    /**
     * Only ever 1 (init and refresh) or 2 (any load-more) in this class.
     */
    public int page = 1;

    public static ClassifyHomeFragment newInstance(Bundle bundle) {
        ClassifyHomeFragment fragment = new ClassifyHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_classify;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassifyHomeAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider takes the adapter's sub-adapters, so it must be added after the adapter is
        // built.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                cursor = 0;
                loadFeed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last item visible, the adapter allows
                // more and no load-more is pending: with 20 items and last visible position 19, 19
                // + 1 equals 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount() && adapter.canLoadMore() &&
                        !loadingMore) {
                    loadingMore = true;
                    page = 2;
                    adapter.setFooterState(1103);
                    loadFeed();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        cursor = 0;
        page = 1;
        loadFeed();
    }

    public void loadFeed() {
        if (feedRequest == null) {
            feedRequest = new ClassifyRequest<>();
        }
        feedRequest.requestFeed(type, cursor, page, new ResultCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    loadingView.dismissLoadingView();
                    // More than five feed items sets footer 1104; exactly five, fewer, or a null
                    // data or feed sets 1105.
                    if (entity.getData() != null && entity.getData().getFeed() != null && entity.getData().getFeed().size() > 5) {
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1105);
                    }
                    if (entity.getData() != null) {
                        // 第一页整页替换，之后的页追加
                        if (cursor == 0) {
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        // Read after the cursor == 0 check; storing it first would turn a first
                        // page into an append. A returned cursor of 0 would make the next
                        // load-more replace the list.
                        cursor = entity.getData().getCursor();
                    }
                } else {
                    // A non-zero ret shows the failure view; its retry reruns loadFeed with the
                    // current cursor and page.
                    loadingView.showFailed(entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadFeed();
                        }
                    });
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                loadingView.showFailed(statusCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the ret-failure retry, this one shows the loading view again
                        // before reloading.
                        loadingView.showLoading(true);
                        loadFeed();
                    }
                });
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Cleared here rather than in onSuccess or onError, so both paths reach it once
                // onAfter runs.
                loadingMore = false;
            }
        });
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void initSkin(Module module) {

    }

    @Override
    public void scrollToTop() {
        // recyclerView is assigned only in init, so a call before init does nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
