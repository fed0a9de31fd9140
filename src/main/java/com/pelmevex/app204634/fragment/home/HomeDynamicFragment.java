/*
 * Shows a pull-to-refresh feed that pages with a counter plus cursor strings sent with every
 * request. The cursors are the sort values of the first and last usable entries and two ids from
 * the response. init builds the views, shows the loading view and requests the first page. Refresh
 * clears the counter and every cursor before reloading. Each successful response appends its
 * entries and replaces the cursors, which the next request then sends. Paging continues as long as
 * a response returns at least one entry.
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
import com.pelmevex.app204634.entity.home.HomeDynamicEntity;
import com.pelmevex.app204634.fragment.adapter.HomeDynamicAdapter;

import okhttp3.Request;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.api.DataLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

/**
 * 描述：动态
 */
public class HomeDynamicFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swiperefreshlayout;

    public DataLoader<HomeDynamicEntity> loader; // 数据加载器
    public HomeDynamicAdapter adapter; // 适配器
    public LinearLayoutManager layoutManager;
    /**
     * The four cursor strings start empty, are emptied again on refresh, and are overwritten after
     * each successful response that has data.
     */
    public String lastSort = ""; // 最后一条数据sort值
    public String lastSideId = ""; // 最后一条数据 侧边动态id
    public String lastPostId = ""; //最后一条数据 帖子动态id
    public String firstSort = ""; // 第一条数据的sort值
    /**
     * Starts true so no scroll load can fire before the first response arrives; it is also set
     * true before each next-page request to block duplicates.
     */
    public boolean isLastPage = true;
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homedynamic;
    }

    @Override
    public void init() {
        initViews(); //初始化UI
        // The loading view covers the screen until the first onSuccess dismisses it.
        loadingView.showLoading(false);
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
                swiperefreshlayout.setRefreshing(true);
                page = 1;
                // All cursors must be reset together with page, or the refresh would continue from
                // the old position instead of the top of the feed.
                firstSort = "";
                lastSort = "";
                lastPostId = "";
                lastSideId = "";
                loadPage(page);
            }
        });

        recyclerView.setHasFixedSize(true);
        //设置垂直布局
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当前RecyclerView显示出来的最后一个的item的position
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    if (!isLastPage) {
                        isLastPage = true;
                        // Pre-increment updates the field before loadPage reads it, so the request
                        // carries the new page number.
                        loadPage(++page);
                        LogUtils.log("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        adapter = new HomeDynamicAdapter(getActivity(), handler);
        recyclerView.setAdapter(adapter);
    }

    public final void loadPage(final int page) {
        // The request sends the field this.page, while the parameter only decides page-1 handling;
        // every caller here passes the current field value, so the two match.
        loader.loadDynamics(this.page, lastSort, lastSideId, lastPostId, firstSort, new ResultCallback<HomeDynamicEntity>() {
            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // The spinner is also stopped here, with any exception printed instead of
                    // thrown.
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(HomeDynamicEntity response) {
                super.onSuccess(response);
                try {
                    loadingView.dismissLoadingView();
                    if (response.getRet() == 0) {
                        final int size = response.getData().getList().size();
                        if (page == 1) {
                            // On page 1 the old entries are cleared first, and an empty first page
                            // shows the empty view.
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        adapter.appendItems(response.getData().getList(), adapter.getItemCount());
                        // Any non-empty page keeps paging open with footer state 1; only an empty
                        // page ends it, for example 3 entries allows another load while 0 sets
                        // footer state 2.
                        if (size > 0) {
                            isLastPage =false;
                            adapter.setFooterState(1);
                        } else {
                            isLastPage =true;
                            adapter.setFooterState(2);
                        }
                        if (response.getData() != null) {
                            // String concatenation turns the id values from the response into the
                            // text form that the next request sends.
                            lastSideId = "" + response.getData().getLast_side_id();
                            lastPostId = "" + response.getData().getLast_post_id();
                            // Both sort cursors skip entries whose type is "401", so those entries
                            // never become a paging cursor.
                            lastSort = findLastSort(response.getData().getList());
                            firstSort = findFirstSort(response.getData().getList());
                        }
                    } else {
                        // A non-zero ret shows the failed view on any page, and its retry reloads
                        // the current field page.
                        adapter.setFooterState(3);
                        loadingView.showFailed(response.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPage(HomeDynamicFragment.this.page);
                            }
                        });
                    }

                    swiperefreshlayout.setRefreshing(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request httpRequest, Exception e, int errorInt) {
                // Network errors on later pages set the failure footer; only page 1 shows the
                // failed view.
                if (page == 1) {
                    loadingView.showFailed(false, errorInt);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading view is shown again before the retry request goes out.
                            loadingView.showLoading();
                            loadPage(HomeDynamicFragment.this.page);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }
        });
    }

    /**
     * A message with what == 1 from the adapter reloads the current page using the stored cursors.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadPage(page);
            }
        }
    };

    //查找列表中第一个类型不是401的sort值
    public final String findFirstSort(List<HomeDynamicEntity.DataEntity.ListEntity> lists) {
        // Scans from the front and returns the sort of the first entry whose type is not "401";
        // for types 401, 101, 102 it returns the sort of index 1, and an empty list or one with
        // only 401 entries gives "".
        for (int i = 0; i < lists.size(); i++) {
            if (!lists.get(i).getType().equals("401")) {
                return lists.get(i).getSort();
            }
        }
        return "";

    }

    //查找列表中最后一个类型不是401的sort值
    public final String findLastSort(List<HomeDynamicEntity.DataEntity.ListEntity> list) {
        // Scans from the end, so for types 101, 102, 401 it returns the sort of index 1; if no
        // entry qualifies it returns "".
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).getType().equals("401")) {
                return list.get(i).getSort();
            }
        }
        return "";
    }
}
