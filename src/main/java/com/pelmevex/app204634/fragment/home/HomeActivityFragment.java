/*
 * Shows a pull-to-refresh list of activities that loads in numbered pages. init builds the list,
 * refresh listener, scroll listener and adapter, then requests page 1. Each later page is
 * requested only when scrolling stops on the last item and isLastPage is false. The loadPage
 * callback clears the list for page 1 and appends items for any page. It then sets the footer
 * state and ends paging once a page holds fewer than 10 items. The adapter gets a Handler so a
 * message with what == 1 can reload the current page.
 */
package com.pelmevex.app204634.fragment.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.home.HomeActivitysEntity;
import com.pelmevex.app204634.fragment.adapter.HomeActivityAdapter;

import okhttp3.Request;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.api.DataLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：活动
 */
public class HomeActivityFragment extends BaseFragment {

    /**
     * Set from the layout by HomeActivityFragment_ViewBinding; both must be bound before initViews
     * runs.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swiperefreshlayout;

    public HomeActivityAdapter adapter; // 适配器
    /**
     * One-based page counter: reset to 1 on refresh, pre-incremented by the scroll listener, and
     * read by retries and the handler.
     */
    public int page = 1; // 页数
    /**
     * Given to the adapter at construction; after that the fragment changes the list only through
     * adapter methods.
     */
    public List<HomeActivitysEntity.DataEntity> items = new ArrayList<>(); // 信息集合
    public DataLoader<HomeActivitysEntity> loader; // 数据加载器
    /**
     * Starts true so no scroll load can fire before the first response, and is set true again
     * before each next-page request; only a successful page of 10 or more items sets it back to
     * false.
     */
    public boolean isLastPage = true;// 是否到底部
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeactivity;
    }

    /**
     * initViews must run first, because it creates loader and adapter, which loadPage and its
     * callbacks dereference.
     */
    @Override
    public void init() {
        initViews(); //初始化UI
        loadPage(page);  //加载数据
    }

    public final void initViews() {
        loader = new DataLoader<>(); // 数据加载器

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //刷新数据
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess clear the old items, so a refresh replaces
                // the list instead of appending to it.
                page = 1;
                loadPage(page);
            }
        });

        recyclerView.setHasFixedSize(true);
        //设置垂直布局
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(layoutManager); //设置布局管理器
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //添加默认的动画效果
        recyclerView.setNestedScrollingEnabled(false);

        //设置滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当前RecyclerView显示出来的最后一个的item的position
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Fires only when scrolling has stopped and the last item is visible: with 11
                // items in the adapter and last visible position 10, 10 + 1 == 11 triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    if (!isLastPage) {
                        // Set before the request so repeated idle events at the bottom cannot
                        // start a second load while this one is running.
                        isLastPage = true;
                        // Pre-increment advances the field first, so after page 1 the request is
                        // for page 2.
                        loadPage(++page);
                        LogUtils.log("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Passing handler lets the adapter trigger a reload through handleMessage.
        adapter = new HomeActivityAdapter(getActivity(), items,handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     *
     * @param page 页数
     */
    public final void loadPage(final int page) {
        // The captured parameter page decides the page-1 clearing and empty view, while the retry
        // listeners below reload using the field page.
        loader.loadActivities(page, new ResultCallback<HomeActivitysEntity>() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(HomeActivitysEntity response) {
                super.onSuccess(response);
                try {
                    loadingView.dismissLoadingView();
                    // Only ret == 0 takes the data path; any other value goes to the failure
                    // footer and, on page 1, the failed view.
                    if (response.getRet() == 0) {
                        final int size = response.getData().size();
                        // On page 1 the old items are dropped first, and an empty result shows the
                        // empty view.
                        if (page == 1) {
                            adapter.clearItems();
                            if (size == 0) {
                                loadingView.showEmpty(R.mipmap.icon_empty, "这两天没有活动安排哦，敬请期待~");
                            }
                        }

                        // Inserting at the current item count appends the new page after what is
                        // already shown.
                        adapter.insertItems(response.getData(), adapter.getItemCount());
                        updateFooter(response.getData().size());
                        // A page with fewer than 10 items is taken as the last: 7 items sets
                        // isLastPage true, while 10 items leaves paging open.
                        if (size < 10) {
                            isLastPage = true;
                        } else {
                            isLastPage = false;
                        }
                    } else {
                        // Footer state 3 marks a failed load; only a failed first page replaces
                        // the whole screen with the retry view.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(response.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPage(HomeActivityFragment.this.page);
                                }
                            });
                        }
                    }
                    // The spinner is turned off after both the success and the non-zero ret
                    // branches.
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request httpRequest, Exception e, int errorInt) {
                adapter.setFooterState(3);
                if (page == 1) {
                    loadingView.showFailed(errorInt);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(HomeActivityFragment.this.page);
                        }
                    });
                }
            }

        });
    }

    /**
     * Maps a page size to a footer state: 12 gives state 1, 0 to 9 gives state 2, and a negative
     * count leaves the footer unchanged.
     */
    public final void updateFooter(int number) {
        try {
            if (number >= 10) {
                adapter.setFooterState(1);
            } else if (number >= 0 && number < 10) {
                adapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the current field page when a message with what == 1 arrives; other messages are
     * ignored.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                loadPage(page);
            }
        }
    };
}
