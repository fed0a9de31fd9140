/*
 * Shows a paged, pull-to-refresh list of topic rank entries. init builds the list once and then
 * requests the first page. Later loads come from three triggers: a swipe refresh, which resets to
 * page 1; a scroll that comes to rest on the last item; and message 1 posted to the handler that
 * the adapter is given. Every response lands in loadData's callback. That callback clears the
 * adapter on page 1, appends the rows, sets the footer state, and opens or closes further scroll
 * loading through noMore.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.pai.PaiTopicRankEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiTopicRankAdapter;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.LogUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class PaiTopicRankFragment extends BaseFragment {
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;

    public String keyword;
    /**
     * Passed to the adapter when it is built in setupList; the callback changes rows through the
     * adapter's clear and appendData.
     */
    public List<PaiTopicRankEntity.DataEntity> dataList = new ArrayList<>();

    public LinearLayoutManager layoutManager;
    public PaiTopicRankAdapter adapter;
    public DataLoader<PaiTopicRankEntity> dataLoader;

    /**
     * One-based page number; a refresh sets it back to 1 and nextPage moves it forward by one.
     */
    public int page = 1;
    /**
     * Gate for scroll loading. It starts true, so no scroll load fires before the first response.
     * It is set true again just before a scroll load, so repeated idle events at the bottom
     * request only once. It goes false only after a successful response with at least one row.
     */
    public boolean noMore = true;              //滑动后加载更多数据的标识

    /**
     * Message what 1 reloads the current page without changing it; other what values are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData(getPage());
            }
        }
    };

    @Override
    public void init() {
        // setupList must run first, because loadData uses dataLoader and getAdapter, and both are
        // created there.
        setupList();
        loadData(this.page);
    }

    /**
     * 初始化列表
     */
    public final void setupList() {
        dataLoader = new DataLoader<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 sends the response down the page-1 path, which clears the old
                // rows before the fresh ones are appended.
                setPage(1);
                loadData(getPage());
            }
        });
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             // Updated on every scroll so the idle check below can
                                             // compare it with the item count.
                                             public int lastVisiblePosition;
                                             @Override
                                             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                 // True only when the last adapter item is visible,
                                                 // e.g. position 19 with 20 items.
                                                 if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                                         lastVisiblePosition + 1 == getAdapter().getItemCount()) {
                                                     if (!noMore) {
                                                         // Closing the gate before the request keeps further
                                                         // idle events from starting a second load of the
                                                         // same page.
                                                         noMore = true;
                                                         // The returned old value is ignored; the page is
                                                         // read back with getPage after the step, so page 1
                                                         // becomes a request for page 2.
                                                         nextPage();
                                                         loadData(getPage());
                                                         LogUtils.log("onScrollStateChanged==》", "到底啦");
                                                     }
                                                 }
                                                 super.onScrollStateChanged(recyclerView, newState);
                                             }
                                             @Override
                                             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                 lastVisiblePosition = getLayoutManager().findLastVisibleItemPosition();
                                                 super.onScrolled(recyclerView, dx, dy);
                                             }
                                         }
        );
        adapter = new PaiTopicRankAdapter(getActivity(), dataList, keyword, handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     * @param page
     */
    public final void loadData(final int page) {
        // The request is built from the field page, while the page parameter only decides the
        // page-1 handling below; every caller passes the field's current value, so both are equal.
        dataLoader.loadTopicRank(this.page, new ResultCallback<PaiTopicRankEntity>() {
            @Override
            public void onSuccess(PaiTopicRankEntity entity) {
                super.onSuccess(entity);
                try {
                    // Dismissed for every successful response before ret is checked, including a
                    // non-zero one.
                    loadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        int listSize = entity.getData().size();
                        if (page == 1) {                          //第一页需要清空数据
                            getAdapter().clear();
                            // An empty first page shows the empty view over the cleared list.
                            if (listSize == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        // Any row at all reopens scroll loading, whatever the count.
                        if (listSize > 0) {
                            noMore = false;
                            getAdapter().setFooterState(1);
                        } else {                                  //全部加载
                            noMore = true;
                            getAdapter().setFooterState(2);
                        }
                        getAdapter().appendData(entity.getData(), getAdapter().getItemCount());
                        // A short page also gets footer state 2, but noMore stays false. With 3
                        // rows, noMore is false and the footer ends at 2, so scrolling to the end
                        // can still request the next page.
                        if(listSize < 5){
                            getAdapter().setFooterState(2);
                        }
                    } else {
                        // A non-zero ret sets footer 3. Only page 1 also swaps in the failure
                        // view, whose tap retries the current page.
                        getAdapter().setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(getPage());
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as one from a null data
                    // list, is printed and otherwise dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh spinner once the request has finished.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // Errors on later pages leave the footer as it was; only a failed first page shows
                // the failure view.
                if (page == 1) {
                    loadingView.showFailed(errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 错误的时候重新加载
                            loadData(getPage());
                        }
                    });
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Post-increment returns the page before the step, e.g. 2 when page goes from 2 to 3.
     */
    public int nextPage() {
        return page++;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public PaiTopicRankAdapter getAdapter() {
        return adapter;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_topicrank;
    }
}
