/*
 * Shows a paged, pull-to-refresh list of users who like the current user. init sets up the
 * RecyclerView and listeners and sends the first request. requestLikeList fetches list type 0 page
 * by page and appends the rows to likeList, the list the adapter was given. Further pages are
 * requested from three places: the scroll listener when scrolling stops on the last row,
 * WeakFragmentHandler when it receives message 1103, and the retry click on the failed view.
 * requesting is set for the length of each request and is checked by the scroll and handler paths.
 * page and reloading hold the paging state between calls.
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
import com.pelmevex.app204634.activity.My.adapter.MyLikeStrangerAdapter;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.my.MyLikeEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.LikeRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LikeMeFragment extends BaseLazyFragment {

    /**
     * Filled in by the view binding; init and setupListeners dereference it, so binding must come
     * before init.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MyLikeStrangerAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean canLoadMore = true;
    /**
     * Assigned only in init and then changed in place, each time followed by notifyDataSetChanged,
     * so the adapter always holds this same list.
     */
    public List<MyLikeEntity.MyLikeData> likeList;
    /**
     * Passed to the adapter in init so the adapter can post messages back here.
     */
    public WeakFragmentHandler handler = new WeakFragmentHandler(this);
    /**
     * Next page to fetch, starting at 1; it advances only after a page with data and goes back to
     * 1 on pull-to-refresh.
     */
    public int page = 1;
    /**
     * Marks a pull-to-refresh whose old rows should be dropped only when the new first page
     * arrives with data, so the current rows stay visible until then.
     */
    public boolean reloading = false;
    /**
     * Created on the first request and reused after that.
     */
    public LikeRequest<MyLikeEntity> likeHelper;
    /**
     * True from the start of a request until its onAfter callback; the scroll listener and the
     * handler check it before requesting.
     */
    private boolean requesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_me;
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void init() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        likeList = new ArrayList<>();
        adapter = new MyLikeStrangerAdapter(context, likeList, handler);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Listeners are attached before the first request, so a swipe or scroll during that
        // request is already handled.
        setupListeners();
        requestLikeList();
        if (loadingView != null) {
            // The loading view is shown after the request has started; a successful reply
            // dismisses it if it is still showing.
            loadingView.showLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter drops the RecyclerView's reference to it when the fragment is
        // destroyed.
        recyclerView.setAdapter(null);
    }


    public class WeakFragmentHandler extends Handler {
        public WeakReference<LikeMeFragment> fragmentRef;

        public WeakFragmentHandler(LikeMeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef == null) {
                return;
            }
            // the adapter asks for the next page
            if (msg.what == 1103 && !requesting) {
                requestLikeList();
            }
        }
    }

    /**
     * Sends one asynchronous request for the current page and updates the list, the footer and the
     * loading view from its callback. It does not check requesting itself; the scroll and handler
     * callers do that first.
     */
    public final void requestLikeList() {
        if (likeHelper == null) {
            likeHelper = new LikeRequest<>();
        }
        requesting = true;
        // list type 0: users who like me
        likeHelper.getLikeList(0, page, new ResultCallback<MyLikeEntity>() {
            @Override
            public void onSuccess(MyLikeEntity entity) {
                super.onSuccess(entity);
                // A ret of 0 is the success path and 1 the failure path; any other value leaves
                // the list and the loading view unchanged.
                switch (entity.getRet()) {
                    case 0:
                        if (loadingView != null) {
                            if (loadingView.isShown()) {
                                loadingView.dismissLoadingView();
                            }
                        }
                        // An empty or missing page marks the end of the list: page does not
                        // advance, and a pending reloading flag stays set with the old rows kept.
                        if (entity.getData() == null || entity.getData().size() <= 0) {
                            // footer: no more data
                            adapter.setLoadState(1105);
                            if (adapter.getItemCount() == 1) {
                                // only the empty-data item is left
                                if (adapter.getItemViewType(0) == 1203) {
                                    loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context), "空空如也～", false);
                                }
                            }
                        } else {
                            // Example: after pages 1 to 3, page is 4. A swipe sets page to 1 and
                            // sets reloading, and a 15-row reply then clears the old rows, adds 15
                            // and leaves page at 2.
                            if (reloading) {
                                likeList.clear();
                                reloading = false;
                            }
                            likeList.addAll(entity.getData());
                            adapter.notifyDataSetChanged();
                            // Incremented only after the rows are added, so the next request asks
                            // for the following page.
                            page++;
                            // footer: page loaded
                            adapter.setLoadState(1104);
                        }
                        break;
                    case 1:
                        if (loadingView != null) {
                            loadingView.showFailed(false, entity.getRet());
                            // A retry calls requestLikeList with page unchanged, so the same page
                            // is requested again.
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestLikeList();
                                }
                            });
                        } else {
                            // footer: load failed
                            adapter.setLoadState(1106);
                        }
                        break;
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                if (loadingView != null) {
                    loadingView.showFailed(false, ret);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestLikeList();
                        }
                    });
                } else {
                    // footer: load failed
                    adapter.setLoadState(1106);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The scroll and handler triggers remain blocked until this callback runs.
                requesting = false;
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        // Stops the spinner that a pull-to-refresh swipe started.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });
    }

    /**
     * Hooks up pull-to-refresh and end-of-list loading; both call requestLikeList and differ only
     * in how they prepare page and reloading.
     */
    public final void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloading = true;
                // Reset before requesting so the reply is treated as a new first page.
                page = 1;
                requestLikeList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event and read once scrolling settles.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 12 adapter items, if scrolling stops with position 11 as the last
                // one visible, 11 + 1 equals 12 and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && canLoadMore && !requesting) {
                    // footer: loading more
                    adapter.setLoadState(1103);
                    requestLikeList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
