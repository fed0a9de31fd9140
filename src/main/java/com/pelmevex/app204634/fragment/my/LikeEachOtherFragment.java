/*
 * Shows a paged, pull-to-refresh list of mutual likes. init wires up the RecyclerView and
 * listeners and sends the first request. requestLikeList then fetches list type 2 one page at a
 * time and appends the rows to likeList, the list the adapter was given. Further pages are
 * requested from three places: the scroll listener when scrolling stops on the last row,
 * WeakFragmentHandler when it receives message 1103, and the retry click on the failed view. The
 * requesting flag is set before each request and cleared in onAfter, and the scroll and handler
 * paths check it so they do not start a second request. page and reloading carry the paging state
 * from one call to the next.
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

public class LikeEachOtherFragment extends BaseLazyFragment {

    /**
     * Filled in by the view binding; init and setupListeners dereference it, so binding must
     * happen before init runs.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MyLikeStrangerAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean canLoadMore = true;
    /**
     * Assigned only in init and then changed in place, each time followed by notifyDataSetChanged,
     * so the adapter keeps working on the same list object.
     */
    public List<MyLikeEntity.MyLikeData> likeList;
    /**
     * Handed to the adapter in init so the adapter can post messages back to this fragment.
     */
    public WeakFragmentHandler handler = new WeakFragmentHandler(this);
    /**
     * Next page to fetch, starting at 1; it advances only after a page that has data and goes back
     * to 1 on pull-to-refresh.
     */
    public int page = 1;
    /**
     * Set by pull-to-refresh so the old rows are cleared only once the new first page arrives with
     * data; until then the current rows stay on screen.
     */
    public boolean reloading = false;
    /**
     * Created on the first request and reused for later ones.
     */
    public LikeRequest<MyLikeEntity> likeHelper;
    /**
     * True from the start of a request until its onAfter callback; the scroll listener and the
     * handler check it before requesting.
     */
    private boolean requesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_each_other;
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
            // The loading view is shown after the request has started; the success path dismisses
            // it if it is still showing.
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
        public WeakReference<LikeEachOtherFragment> fragmentRef;

        public WeakFragmentHandler(LikeEachOtherFragment fragment) {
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
     * Starts one asynchronous request for the current page and updates the list, the footer and
     * the loading view from its callback. It does not check requesting itself; the scroll and
     * handler callers do that before calling it.
     */
    public final void requestLikeList() {
        if (likeHelper == null) {
            likeHelper = new LikeRequest<>();
        }

        requesting = true;
        // list type 2: users who like each other
        likeHelper.getLikeList(2, page, new ResultCallback<MyLikeEntity>() {
            @Override
            public void onSuccess(MyLikeEntity entity) {
                super.onSuccess(entity);
                // A ret of 0 is handled as success and 1 as failure; any other value leaves the
                // list and the loading view unchanged.
                switch (entity.getRet()) {
                    case 0:
                        if (loadingView != null) {
                            if (loadingView.isShown()) {
                                loadingView.dismissLoadingView();
                            }
                        }
                        // An empty or missing page marks the end of the list: page is not
                        // advanced, and a pending reloading flag stays set with the old rows
                        // untouched.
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
                            // Example: after pages 1 and 2, page is 3. A swipe sets page to 1 and
                            // sets reloading, and a 10-row reply then clears the old rows, adds 10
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
                // The scroll and handler triggers stay blocked until this callback runs.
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
     * in how they set page and reloading beforehand.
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
            // Updated on every scroll event and read when scrolling settles.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 adapter items, if scrolling stops with position 19 as the last
                // one visible, 19 + 1 equals 20 and the next page is requested.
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
