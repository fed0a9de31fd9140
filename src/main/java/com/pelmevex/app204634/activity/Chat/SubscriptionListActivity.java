/*
 * Shows a paged list of groups fetched through DataLoader.getGroupList and feeds each page into
 * SubscriptionListAdapter. Three fields drive it: page picks the page to request, hasMore records
 * whether the last page had items, and canRequest is cleared while a request is in flight.
 * Pull-to-refresh resets page to 1, and scrolling down to the end advances it. A footer click
 * reaches the handler as message 1103 and repeats the request for the current page. Page 1
 * replaces the list, and later pages are appended.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.SubscriptionListAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.wedgit.LoadingView;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

public class SubscriptionListActivity extends BaseActivity {

    public static final String TAG = "GroupsActivity";
    private Toolbar toolBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SubscriptionListAdapter adapter;
    private LinearLayoutManager layoutManager;

    private boolean canRequest = true;// 是否可以请求服务器
    private boolean hasMore = false;// 是否还有更多
    /**
     * Starts at 1, is reset to 1 by a refresh and is increased only by the scroll listener, so a
     * retry resends the same page.
     */
    private int page = 1;
    private DataLoader<MyGroupEntity> dataLoader;

    /**
     * The adapter gets this handler so footer clicks come back here. Every message first stops the
     * refresh spinner, and only 1103 starts a new request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {

                // 底部“加载更多”点击后重新请求
                case 1103:
                    getData();
                    break;
            }
        };
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Views must exist before setupViews wires the adapter and listeners, and the first request
     * goes out only after the loading view is showing.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subscription_list);
        setSlidrCanBack();
        MyApplication.getBus().register(this);
        initViews();
        setupViews();
        if(loadingView != null){
            loadingView.showLoading();
        }
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private void initViews() {
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unused")
	private void setupViews() {
        initToolbar(toolBar, "服务号列表");
        adapter = new SubscriptionListAdapter(this, handler);
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // 设置下拉刷新
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh does not check canRequest. It always restarts from page 1, so
                // onSuccess replaces the adapter's list rather than appending to it.
                canRequest = false;
                page = 1;
                getData();
            }
        });

        // 设置查看更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // A positive value means the last scroll moved down, so reaching the end by scrolling
            // up loads nothing.
            private int lastDy = 0;// 记录上次滑动的距离
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes only when scrolling has stopped with the final adapter position visible;
                // with 20 positions, the last visible index must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Requiring canRequest keeps repeated idle events during a pending request
                    // from raising page twice and skipping a page.
                    if (canRequest && hasMore && lastDy > 0) {
                        canRequest = false;
                        // 设置正在加载
                        adapter.setFooterState(1103);
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    public void getData () {
        if (dataLoader == null) {
            dataLoader = new DataLoader<>();
        }
        // onBefore clears canRequest and onAfter sets it back. This is the only place it returns
        // to true after its initial value.
        dataLoader.getGroupList(page, new ResultCallback<MyGroupEntity>() {
            @Override
            public void onSuccess (MyGroupEntity myGroupEntity) {
                super.onSuccess(myGroupEntity);
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A non-zero ret counts as a failure and is passed to the failed view, the same
                // way an HTTP code is in onError.
                if (myGroupEntity.getRet() == 0){
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                    }
                    // An empty first page shows the empty-state message. Empty later pages are
                    // still appended.
                    if (page == 1){
                        if (myGroupEntity.getData().getList() != null && myGroupEntity.getData().getList().size() > 0){
                            adapter.setGroups(myGroupEntity.getData().getList());
                        }else {
                            if (loadingView != null) {
                                loadingView.showEmpty("你尚未加入任何群聊\n可以自己创建群聊\n或者去聊天室列表找点感兴趣的");
                            }
                        }
                    }else {
                        adapter.addGroups(myGroupEntity.getData().getList());
                    }
                    // hasMore depends only on whether this page had items, so the end is found one
                    // request late. If page 3 returns nothing, the footer state becomes 1105,
                    // hasMore turns false and further scrolling sends no request.
                    if (myGroupEntity.getData() != null && myGroupEntity.getData().getList() != null
                            && myGroupEntity.getData().getList().size() > 0) {
                        adapter.setFooterState(1104);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }

                }else {
                    // With a loading view, the whole screen shows the failure and its click
                    // retries the same page. Without one, only the footer changes, to state 1106.
                    if (loadingView != null) {
                        loadingView.showFailed(myGroupEntity.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }


                }

            }

            @Override
            public void onError (Request request, Exception e, int responseCode) {
                super.onError(request, e, responseCode);
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(responseCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onBefore (Request request) {
                super.onBefore(request);
                canRequest = false;
            }

            @Override
            public void onAfter () {
                super.onAfter();
                canRequest = true;
            }
        });
    }


}
