/*
 * Lists the user's red packets in a pull-to-refresh list loaded one page at a time. init registers
 * the fragment on the application bus, shows the loading view, builds the adapter with a Handler
 * it can use to ask for a reload, wires listeners and loads page 1. loadRedPackets shares page and
 * loadingMore with the scroll listener. The adapter's footer state both records the outcome of
 * each request and decides whether scrolling may ask for the next page. Bus events for login and
 * red packet state changes reload the list or patch single rows.
 */
package com.pelmevex.app204634.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.RedPacketListAdapter;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.RedPacketStateEvent;
import com.pelmevex.app204634.entity.my.RedPacketListEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class RedPacketActivitiesFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public RedPacketListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Reset to 1 by refresh and login; only the scroll listener increments it, and the handler
     * reload and the failed-view click reuse the current value.
     */
    public int page = 1;//页数
    /**
     * True from the start of each request until onAfter, which keeps the scroll listener from
     * overlapping requests.
     */
    public boolean loadingMore = false;
    /**
     * Handler on the thread that creates the fragment; the adapter receives it in initAdapter, and
     * a message with what 1103 reloads the current page.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /*
            重新加载
             */
            if (msg.what == 1103) {
                loadRedPackets();
            }
        }
    };

    /**
     * 调用方法返回响应的fragment实例
     */
    public static RedPacketActivitiesFragment newInstance() {
        // The arguments bundle is empty and nothing in this class reads it.
        Bundle args = new Bundle();

        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 加载红包
     */
    public final void loadRedPackets() {
        loadingMore = true;
        RetrofitUtils.getInstance().create(UserApi.class).getUserEnvelopes(page).enqueue(new QfCallback<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>(){

            @Override
            public void onAfter() {
                loadingMore = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onOtherRet(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> entity, int code) {
                // A non-zero ret fails the whole screen on page 1 but only sets footer state 1103
                // on later pages, keeping the loaded rows.
                if (page == 1) {
                    loadingView.showFailed(false, code);
                } else {
                    adapter.setFooterState(1103);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> entity) {
                if (entity != null && entity.getData() != null) {
                    if (entity.getData().size() > 0) {
                        // Any non-empty page sets footer state 1104, the only state in which the
                        // scroll listener asks for more.
                        adapter.setFooterState(1104);
                        loadingView.dismissLoadingView();

                        if (page == 1) {
                            adapter.setData(entity.getData());
                            // A first page under 5 rows switches the footer to 1105 at once, e.g.
                            // 3 packets means no scroll request for page 2.
                            if (entity.getData().size() < 5) {
                                adapter.setFooterState(1105);
                            }
                        } else {
                            adapter.addData(entity.getData());
                        }

                    } else {
                        // An empty page shows the empty view on page 1 or sets footer 1105 later,
                        // ending scroll paging.
                        if (page == 1) {
                            loadingView.showEmpty(false);
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }
                } else {
                    // A missing body or data list is handled like a failed request, with code 0
                    // for the full-screen case.
                    if (page == 1) {
                        loadingView.showFailed(false,0);
                    } else {
                        adapter.setFooterState(1103);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> call, Throwable t, int code) {
                // A network failure shows the full-screen failed view whatever page was being
                // loaded.
                loadingView.showFailed(false,code);
            }
        });
    }

    /**
     * 初始化Adapter
     */
    public final void initAdapter() {
        // The adapter gets the fragment's handler so it can post the reload message.
        adapter = new RedPacketListAdapter(context, handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //添加颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

    }

    /**
     * 初始化监听
     */
    public final void initListeners() {
        // Retry from the failed view reloads the current page number.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRedPackets();
            }
        });
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRedPackets();

            }
        });
        //上拉加载
        recyclerView.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the RecyclerView's own handling.
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requires scrolling to have stopped on the last adapter position, no request in
                // flight and footer 1104, so a short, empty or failed page blocks further paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !loadingMore && adapter.getFooterState() == 1104) {
                    //正在加载更多
                    adapter.setFooterState(1103);
                    page++;
                    loadRedPackets();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 返回xml的布局id
     *
     * @return xml的布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * 数据初始化
     */
    @Override
    public void init() {
        // Registered with no isRegistered check; onDestroy unregisters.
        MyApplication.getBus().register(this);
        // loadingView is checked for null before use here and in the login handler.
        if(loadingView!=null) {
            loadingView.showLoading(false);
        }
        // The adapter must exist before initListeners reads its footer state and before responses
        // fill it.
        initAdapter();
        initListeners();
        loadRedPackets();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginEvent login) {
        if(loadingView!=null) {
            loadingView.showLoading(false);
        }
        // Login reloads from page 1 with the loading view shown.
        page = 1;
        loadRedPackets();
    }

    public void onEvent(RedPacketStateEvent event) {
        // Without a full entity only the status of the row with the given id changes; otherwise
        // the whole row is replaced from the event's entity.
        if (event.getRedPacketEntity() == null) {
            adapter.updateStatus(event.getId(), event.getState());
        } else {
            RedPacketListEntity.RedPacketEntity entity = event.getRedPacketEntity();
            adapter.updateItem(entity);
        }
    }
}
