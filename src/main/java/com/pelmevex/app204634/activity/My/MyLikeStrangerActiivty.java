/*
 * Shows a paged, pull-to-refresh list of likes for the user whose uid arrives in the launching
 * intent. init wires the views, adapter and listeners, then sends the first request. A swipe
 * resets page to 1 and sets refreshing, and an idle scroll that reaches the last adapter position
 * fetches the next page. getData tags each call with a sequence number, so only the newest reply
 * updates loading, the list, the page counter and the adapter's load state. The adapter can also
 * ask for a reload by sending message 1103 to the shared handler.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.MyLikeStrangerAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.my.MyLikeEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.EntityRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyLikeStrangerActiivty extends BaseActivity {

    /**
     * Created on the first getData call and reused for every later page, refresh and retry.
     */
    public EntityRequest<MyLikeEntity> request;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MyLikeStrangerAdapter adapter;
    public LinearLayoutManager layoutManager;

    public List<MyLikeEntity.MyLikeData> dataList;
    /**
     * Given to the adapter, which can post message 1103 to make the activity fetch the current
     * page again.
     */
    public StrangerHandler handler = new StrangerHandler(this);

    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh, and rises only after a
     * reply that holds data.
     */
    public int page = 1;
    public boolean hasMore = true;
    /**
     * Set by the swipe listener and read by the next successful reply that holds data, which
     * empties dataList before appending and then clears the flag.
     */
    public boolean refreshing = false;
    /**
     * True from each getData call until the newest call's onAfter runs; while it is set, scrolling
     * to the end starts no new load.
     */
    public boolean loading = false;
    /**
     * Raised on every getData call; callbacks compare it with their captured copy and ignore
     * replies from calls that were overtaken.
     */
    private int loadSeq = 0;

    public int uid = 0;

    public LinearLayout finishView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like_stranger);

        refreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout));
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        finishView = findViewById(R.id.rl_finish);

        if (getIntent() != null) {
            uid = getIntent().getIntExtra("uid", 0);
        }

        // With no uid extra, the value stays 0, so the user gets a short toast and the screen is
        // closed.
        if (uid == 0) {
            Toast.makeText(mContext, "uid不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The adapter gets this same list object, so the clear and addAll calls in getData
        // followed by notifyDataSetChanged change what is shown.
        dataList = new ArrayList();

        adapter = new MyLikeStrangerAdapter(this, dataList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        initListener();
        getData();

        // The full-screen loading view covers the list until a reply with ret 0 dismisses it or a
        // failure replaces it with the failed state.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 初始化监听事件
     */
    public final void initListener() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                // Old rows stay visible until the refresh reply brings data; only then is dataList
                // cleared.
                page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Stored on every scroll event because onScrollStateChanged has no position of its own
            // to test.
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only once scrolling has stopped with the adapter's final position visible,
                // more pages allowed and no request running; the footer is first switched to load
                // state 1103.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                        && hasMore && !loading) {
                    adapter.setLoadState(1103);
                    getData();
                }
            }
        });

        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class StrangerHandler extends Handler {
        public WeakReference<MyLikeStrangerActiivty> activityRef;

        public StrangerHandler(MyLikeStrangerActiivty activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null) {
                switch (msg.what) {
                    // Refetches whatever page is current, so a retry after a failed next-page load
                    // asks for the same page again.
                    case 1103:
                        getData();
                        break;
                }
            }
        }
    }

    public final void getData() {
        if (request == null) {
            request = new EntityRequest<>();
        }
        // The request reuses the current page and uid. Only the latest call's reply is used, so
        // a scroll and a swipe together cannot append the same page twice.
        final int seq = ++loadSeq;
        loading = true;
        request.getMyLikeList(uid, page, new ResultCallback<MyLikeEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // An overtaken call returns here, so it cannot clear loading or stop the spinner
                // while the newer request is still running.
                if (seq != loadSeq) {
                    return;
                }
                loading = false;

                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                if (seq != loadSeq) {
                    return;
                }
                // Failures go to the full-screen view with the HTTP status and a tap-to-retry
                // listener; without that view, the adapter footer gets state 1106.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(statusCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    adapter.setLoadState(1106);
                }
            }

            @Override
            public void onSuccess(MyLikeEntity entity) {
                super.onSuccess(entity);
                if (seq != loadSeq) {
                    return;
                }
                // A non-zero ret is treated like a network failure, and the ret value is shown as
                // the failure code.
                if (entity.getRet() != 0) {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setLoadState(1106);
                    }
                } else {
                    //隐藏loading
                    if (mLoadingView != null && mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        // A refresh clears old rows only when new rows arrived, so an empty
                        // refresh reply leaves the earlier list in place.
                        if (refreshing) {
                            dataList.clear();
                            refreshing = false;
                        }
                        dataList.addAll(entity.getData());
                        adapter.notifyDataSetChanged();
                        // Advanced only here, so an empty or failed reply leaves page unchanged
                        // and the next load asks for the same page.
                        page++;
                        adapter.setLoadState(1104);
                    } else {
                        // An empty page sets footer state 1105; the empty-state picture appears
                        // only when the adapter holds a single item whose view type is 1203.
                        adapter.setLoadState(1105);
                        if (mLoadingView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                            mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext),
                                    "成为第一次喜欢TA的人吧～", true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter on destroy drops the RecyclerView's hold on the adapter and its
        // views.
        recyclerView.setAdapter(null);
    }
}
