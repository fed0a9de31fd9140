/*
 * Shows a paged, pull-to-refresh list of active entries, loaded one page per request from page 1
 * upward. setupViews builds the adapter and listeners. Every trigger then calls loadData: the
 * first load, a refresh, a scroll resting on the last item, and message 1204 posted to the
 * adapter's handler. loadData's callback passes successes to handleEntity. canLoadMore is cleared
 * before each request and restored after it, so only one scroll load runs at a time. firstLoad
 * decides whether failures get the full-screen failure view or only a footer state.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.pai.PaiTotalActiveEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiTotalActiveAdapter;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.TotalActiveEvent;
import com.miterix.utilslibrary.LogUtils;
import okhttp3.Request;

public class PaiTotalActiveFragment extends BaseLazyFragment {

    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public PaiTotalActiveAdapter adapter;
    public DataLoader<PaiTotalActiveEntity> dataLoader;

    /**
     * Stays true until the first response with ret 0; until then the loading and failure views are
     * used instead of footer states.
     */
    public boolean firstLoad = true;
    /**
     * Next page to request. handleEntity advances it after every ret-0 response, empty or not, and
     * a refresh resets it to 1.
     */
    public int page = 1;
    /**
     * Set false in onBefore and true in onAfter, so scroll loads are ignored while a request is in
     * flight.
     */
    public boolean canLoadMore = true;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Loads the next page and shows footer state 5, the same state that scroll and refresh
            // set when they start a load.
            if (msg.what == 1204) {
                loadData();
                getAdapter().setFooterState(5);
            }
        }
    };

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, bracketing the time that TotalActiveEvent
        // reaches onEventMainThread.
        MyApplication.getBus().register(this);
        dataLoader = new DataLoader<>();
        // setupViews must come before loadData because the callback and handleEntity use the
        // adapter it creates.
        setupViews();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paitotalhactive;
    }

    /**
     * Left empty; loading starts in init instead.
     */
    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending 1204 messages are removed before handler and adapter are nulled. A response that
        // arrives later finds a null adapter in handleEntity and returns.
        handler.removeMessages(1204);
        handler = null;
        dataLoader = null;
        adapter = null;
        layoutManager = null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }

    public final void loadData() {
        dataLoader.requestActiveList(page, 0, new ResultCallback<PaiTotalActiveEntity>() {
            @Override
            public void onSuccess(PaiTotalActiveEntity entity) {
                super.onSuccess(entity);
                handleEntity(entity);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                canLoadMore = true;
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Closing the gate before the request blocks any further scroll load until
                // onAfter.
                canLoadMore = false;
                if (firstLoad) {
                    loadingView.showLoading(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                try {
                    // Before any successful load, the whole screen shows the failure view with
                    // tap-to-retry; after one, only the footer switches to state 8.
                    if (firstLoad) {
                        loadingView.showFailed(errorCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        if (getAdapter() != null) {
                            getAdapter().setFooterState(8);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public final void setupListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh shows footer 5 and restarts at page 1, so handleEntity clears the old
                // items before appending.
                getAdapter().setFooterState(5);
                setPage(1);
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when the last item is visible, scrolling has stopped and no request
                // is running.
                if (getLayoutManager().findLastVisibleItemPosition() + 1 == getAdapter().getItemCount() &&
                        newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                    getAdapter().setFooterState(5);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public final void setupViews() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PaiTotalActiveAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        setupListeners();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public PaiTotalActiveAdapter getAdapter() {
        return adapter;
    }

    public void onEventMainThread(TotalActiveEvent event) {
        LogUtils.log("onEventMainThread", "total active: " + event.isRefresh());
        if (event.isRefresh()) {
            // Only refresh events change anything: the follow state at the event's position is
            // updated in place.
            adapter.setFollowState(event.getPosition(), event.getFollowState());
        }
    }

    public final void handleEntity(PaiTotalActiveEntity entity) {
        // The adapter may already be nulled by onDestroy when a late response arrives.
        if (getAdapter() == null) {
            return;
        }
        if (entity.getRet() == 0) {
            if (firstLoad) {
                loadingView.dismissLoadingView();
                firstLoad = false;
            }
            // An empty page shows footer 7 and still advances page, so the next scroll asks for
            // the page after it.
            if (entity.getData().size() == 0) {
                getAdapter().setFooterState(7);
                page++;
                return;
            }
            // Page 1 replaces the list and later pages append. E.g. a refresh returning 10 items
            // clears the list, appends 10 and moves page to 2.
            if (page == 1) {
                adapter.clearItems();
                adapter.appendItems(entity.getData());
                page++;
            } else {
                adapter.appendItems(entity.getData());
                page++;
            }
            getAdapter().setFooterState(6);

        } else {
            // A non-zero ret splits the same way as onError: the full failure view before the
            // first success, footer 8 after it.
            if (firstLoad) {
                loadingView.showFailed(entity.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } else {
                getAdapter().setFooterState(8);
            }
        }
    }
}
