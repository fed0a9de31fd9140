/*
 * Shows a paged list of 24-hour active entries with pull-to-refresh and load-more. init creates
 * the DataLoader, registers on the application bus, builds the views and listeners, and requests
 * the first page. While firstLoad is true, results and errors go to the full-screen loading view;
 * after that, they change the adapter footer. canLoadMore is false from onBefore until onAfter,
 * which keeps the scroll listener from starting a second request. ActiveEvent posts update one
 * user's status in the adapter, and onDestroy removes pending messages, clears references and
 * unregisters from the bus.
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
import com.pelmevex.app204634.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app204634.fragment.pai.adapter.Pai24hActiveAdapter;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.ActiveEvent;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

public class Pai24hActiveFragment extends BaseLazyFragment{

    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;

    public Pai24hActiveAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Passed to requestActiveList as the list type for every request.
     */
    public int type = 1;

    /**
     * True until the first successful reply. It routes loading state and errors to mLoadingView
     * rather than to the footer.
     */
    public boolean firstLoad = true;
    public int page = 1;  //页 从1开始
    /**
     * Set false in onBefore and true in onAfter, so only one scroll-triggered load runs at a time.
     */
    public boolean canLoadMore = true;

    /**
     * Given to the adapter in initViews. A message whose what is 1204 reloads the current page and
     * sets footer state 5.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1204) {
                loadData();
                adapter.setFooterState(5);
            }
        }
    };
    public DataLoader<Pai24hActiveEntity> loader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void init() {
        loader = new DataLoader<>();
        // Registration must be matched by the unregister in onDestroy.
        MyApplication.getBus().register(this);
        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending 1204 messages are removed before the handler is nulled, so none runs loadData
        // afterwards.
        handler.removeMessages(1204);
        handler = null;
        loader = null;
        adapter = null;
        layoutManager = null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ActiveEvent event) {
        LogUtils.log("onEventMainThread","24 active: "+event.isSuccess());
        if(event.isSuccess()){
            adapter.updateStatus(event.getUid(),event.getStatus());
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    public final void loadData() {

        loader.requestActiveList(page, type, new ResultCallback<Pai24hActiveEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

                // Closes the scroll gate for the duration of this request.
                canLoadMore = false;

                if (firstLoad)
                    mLoadingView.showLoading(false);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Exceptions here are printed and swallowed, so onAfter itself never throws.
                try {
                    canLoadMore = true;
                    if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Pai24hActiveEntity entity) {
                super.onSuccess(entity);
                handleResult(entity);
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                try {
                    // Before any success, a failure shows the full-screen failed view with a
                    // retry. Later failures set footer state 8.
                    if (firstLoad) {
                        mLoadingView.showFailedView(statusCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    public final void handleResult(Pai24hActiveEntity result){
        // The adapter may already be nulled by onDestroy when a late response arrives.
        if (adapter == null) {
            return;
        }
        // A non-zero ret takes the same failure path as onError.
        if (result.getRet() != 0) {
            if (firstLoad) {
                mLoadingView.showFailedView(result.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } else {
                adapter.setFooterState(8);
            }

        } else {
            if (firstLoad) {
                mLoadingView.dismissLoadingView();
                firstLoad = false;
            }

            // An empty page sets footer 7 but still increments page, so the next load asks for the
            // following page.
            if (result.getData().size() == 0) {  /** 没有数据 */
                adapter.setFooterState(7);
                page++;
            } else {
                // On page 1 the list is cleared first, so a refresh replaces the old rows. Either
                // way page then advances, for example from 1 to 2.
                if (page == 1) {
                    adapter.clearItems();
                    adapter.appendItems(result.getData());
                    page++;
                } else {
                    adapter.appendItems(result.getData());
                    page++;
                }
                adapter.setFooterState(6);
            }
        }
    }


    public final void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Footer 5 is set and page is reset to 1 before reloading, so handleResult clears
                // the list.
                adapter.setFooterState(5);
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Uses the last fully visible row, so the bottom row must be wholly on screen. For
                // example, with 10 items it must be index 9.
                int lastVisibleItem = layoutManager
                        .findLastCompletelyVisibleItemPosition();
                // 判断滑到底部
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE)
                            && canLoadMore) {
                        adapter.setFooterState(5);
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * Relies on swiperefreshlayout and recyclerView already being assigned, as
     * Pai24hActiveFragment_ViewBinding does. It ends by attaching the listeners.
     */
    public final void initViews() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager  = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the handler so it can post 1204 to request a reload.
        adapter = new Pai24hActiveAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        initListeners();
    }
}
