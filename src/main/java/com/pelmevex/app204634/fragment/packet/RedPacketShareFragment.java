/*
 * Shows a paged list of red packet records from PacketApi.getPackageRecord for the current type
 * and page, with pull-to-refresh and load-on-scroll. fetchData is the one request path: refresh,
 * login events, retry clicks, scrolling and handler messages set page (and sometimes type) and
 * then call it. Its callbacks clear the spinner and loading view, replace or append adapter data,
 * and set hasMore from the page size. requestDone and hasMore are shared between those callbacks
 * and the scroll listener, and together they decide when the next page may load.
 */
package com.pelmevex.app204634.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.RedPacketShareAdapter;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.entity.packet.RedPacketShareEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.PacketApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {
    /**
     * Page number sent with the request; 1 means the result replaces the adapter data, and
     * anything higher appends to it.
     */
    public int page = 1;// 当前页
    /**
     * Set by each successful response; the scroll listener loads another page only while it is
     * true.
     */
    public boolean hasMore = false;
    /**
     * False from the start of fetchData until onAfter runs, so scrolling cannot start a second
     * page load while one is in flight.
     */
    public boolean requestDone;
    public RedPacketShareAdapter adapter;
    /**
     * Record type sent to the API; handler message 1 flips it between 1 and 2.
     */
    public int type = 1;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public final void fetchData() {
        requestDone = false;
        RetrofitUtils.getInstance().create(PacketApi.class).getPackageRecord(type, page).enqueue(new QfCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // The first page replaces the adapter contents and also passes the type; later
                // pages only append their list.
                if (page == 1) {
                    adapter.setData(type, data.getData());
                } else {
                    adapter.addData(data.getData().getList());
                }

                // More than five items means another page may exist: 6 items give footer 1104 and
                // hasMore true, while 5 or fewer, or a missing list, give 1105 and stop scroll
                // loading.
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    // Retrying reuses the current page and type, so a failed page 3 is requested
                    // again as page 3.
                    mLoadingView.setOnFailedClickListener(v -> fetchData());
                } else {
                    // Without a loading view, the failure shows only in the list footer.
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // Here the response's own ret value, not the code argument, is what the
                    // loading view shows.
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(v -> fetchData());
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Runs after both success and failure, which lets the scroll listener load again.
                requestDone = true;
            }

        });
    }

    public final void initAdapter() {
        // The adapter receives this fragment's handler.
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    public final void refreshData() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        fetchData();
    }

    public final void initListeners() {
        // 刷新监听
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts at page 1 without checking requestDone.
            page = 1;
            fetchData();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            public int lastDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible: with 21
                // items, a last visible position of 20 matches.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    if (requestDone && hasMore && lastDy > 0) { //条件：不是加载中，还有数据，而且是向下滑 再加载
                        adapter.setFooterState(1103);
                        // The page is advanced before the request, so the callbacks see a page
                        // above 1 and append.
                        page++;
                        fetchData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so that the idle check knows where the list stopped and
                // whether the last movement was downward (dy > 0).
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment; message 1103
     * requests the current page again without changing it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 切换类型并从第一页重新加载
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    // The page is reset so that the new type's data replaces the old list instead
                    // of being appended.
                    page = 1;
                    fetchData();
                    break;
                case 1103:
                    fetchData();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // The adapter and layout manager must exist before the listeners, because the listeners
        // use both.
        initAdapter();
        initListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Paired with the unregister call in onDestroy.
        MyApplication.getBus().register(this);
        fetchData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 订阅登录事件
     */
    public void onEvent(LoginEvent event) {
        // A login reloads from page 1 and keeps the current type.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        fetchData();
    }

}
