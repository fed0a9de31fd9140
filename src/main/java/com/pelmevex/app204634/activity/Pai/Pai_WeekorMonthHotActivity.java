/*
 * Shows a two-column staggered grid of hot posts, either weekly or monthly depending on the "type"
 * extra, loaded page by page through DataLoader. init reads the type, builds the views and
 * adapter, then requests page 1. A swipe refresh resets page to 1, and scrolling to rest on the
 * last item requests page + 1. The loading flag and page field are shared by the scroll listener,
 * the retry handler and the response callback. The callback fills the adapter, sets its footer
 * state and clears loading. The activity is registered on the application bus from init to
 * onDestroy so like-state events can update the grid.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.adapter.Pai_WeekorMonthHotAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.pai.Pai_WeekorMonthHotEntity;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.event.PaiLikeStateEvent;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class Pai_WeekorMonthHotActivity extends BaseActivity {
    /**
     * Message code handled in handler. The adapter gets the handler in initView.
     */
    public final static int TRYAGAIN = 1;
    public final static String TYPE = "type";
    public Toolbar toolbar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public RelativeLayout rl_finish;
    public TextView tv_name;
    public RelativeLayout rl_pai;
    /**
     * One-based page number. The scroll listener increments it, the refresh listener resets it,
     * and retries reload whatever value it currently holds.
     */
    public int page = 1;
    /**
     * Value 1 selects the weekly title. Any other value selects the monthly title. Both are passed
     * unchanged to loadWeekOrMonthHot.
     */
    public int hotType;
    /**
     * Starts true so that a scroll to the end before the first response cannot request page 2.
     * onAfter sets it to false.
     */
    public boolean loading = true;
    public StaggeredGridLayoutManager layoutManager;
    public Pai_WeekorMonthHotAdapter adapter;
    public List<Pai_WeekorMonthHotEntity.DataEntity> dataList = new ArrayList<>();
    public DataLoader<Pai_WeekorMonthHotEntity> dataLoader;
    // Reloads the current page when the adapter sends TRYAGAIN
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == TRYAGAIN) {
                requestHotList(page, hotType);
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_weekhot);
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlidrCanBack();
        try {
            // If the intent has no extras, getExtras returns null and the NullPointerException is
            // caught, so the type falls back to 1 either way.
            hotType = getIntent().getExtras().getInt(TYPE, 1);
        } catch (Exception e) {
            hotType = 1;
        }
        initView();
        initListener();
        mLoadingView.showLoading(false);
        // Must follow initView, because requestHotList needs dataLoader and its callbacks need
        // adapter.
        requestHotList(page, hotType);
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.publishPai(Pai_WeekorMonthHotActivity.this);
            }
        });

        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the short-click publish path does not
                // also run. Logged-in users get the publish screen in text mode with the photo
                // picker turned off. Others are sent to login.
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtils.log("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                return true;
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
        // Unregisters from the bus registered in init, so events stop reaching this finished
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Receives like changes for a post and passes them to the adapter, which updates the item with
     * that id.
     */
    public void onEventMainThread(PaiLikeStateEvent event) {
        int paiId = event.getPaiId();
        int likeState = event.getLikeState();
        adapter.setLikeState(paiId, likeState);
    }

    public final void initView() {

        if (hotType == 1) {
            tv_name.setText("本周热门");
        } else {
            tv_name.setText("本月热门");
        }

        toolbar.setContentInsetsAbsolute(0, 0);
        dataLoader = new DataLoader<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onSuccess clears the adapter before adding the fresh
                // results.
                page = 1;
                requestHotList(page, hotType);
            }
        });

        // Two vertical spans, which is why findLastVisibleItemPositions returns one entry per span
        // and both entries are read below.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Loads the next page once the list comes to rest on its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written by onScrolled and read when scrolling stops, because onScrollStateChanged
            // carries no position.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Triggers when the furthest visible position is the adapter's last one. For
                // example, with getItemCount 20 and last visible 19, 19 + 1 == 20 loads the next
                // page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Footer state 3 is set on every failure path. While it holds, scrolling does
                    // not load, and the next try comes through the TRYAGAIN handler instead.
                    if (!loading && adapter.footerState != 3) {
                        loading = true;
                        // Incremented before the request. If that request fails, page keeps the
                        // new value, so a TRYAGAIN retry asks for the same failed page again.
                        page++;
                        requestHotList(page, hotType);
                        LogUtils.log("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                lastVisiblePosition = Math.max(lastPositions[0], lastPositions[1]);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter = new Pai_WeekorMonthHotAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page parameter shadows the field. Inside the callbacks, page is the page this request
     * asked for, and Pai_WeekorMonthHotActivity.this.page is the field as it is when the callback
     * runs.
     */
    public final void requestHotList(final int page, final int type) {
        dataLoader.loadWeekOrMonthHot(page, type, new ResultCallback<Pai_WeekorMonthHotEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Clearing the flag here, after success or error, lets the next scroll to the
                    // end trigger another load, unless the footer shows the retry state.
                    loading = false;
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // A failure on the first page replaces the whole screen with the failure view,
                // whose click retries. A failure on a later page only switches the footer to state
                // 3, keeping the items already shown.
                if (page == 1) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoadingView();
                            requestHotList(Pai_WeekorMonthHotActivity.this.page, type);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onSuccess(Pai_WeekorMonthHotEntity data) {
                super.onSuccess(data);
                try {
                    // Dismissed on every response, whether ret reports success or not.
                    mLoadingView.dismissLoadingView();
                    if (data.getRet() == 0) {
                        int datasize = data.getData().size();
                        if (page == 1) {
                            // Drops the old items so that a refresh replaces the list instead of
                            // appending to it.
                            adapter.clear();
                            if (datasize == 0) {
                                mLoadingView.showEmpty();
                            }
                        }
                        // Appends at the end of the current items, using the item count as the
                        // insert position.
                        adapter.addData(data.getData(), adapter.getItemCount());
                        // Footer choice by result size: 3 items gives state 2, while 10 items or 0
                        // items give state 1.
                        if (datasize > 0 && datasize <= 5) {
                            adapter.setFooterState(2);
                        } else {
                            adapter.setFooterState(1);
                        }
                    } else {
                        // A nonzero ret is handled like a network error. The footer goes to state
                        // 3, and if the field still points at page 1 the failure view shows ret as
                        // its code.
                        adapter.setFooterState(3);
                        if (Pai_WeekorMonthHotActivity.this.page == 1) {
                            mLoadingView.showFailed(data.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoadingView();
                                    requestHotList(Pai_WeekorMonthHotActivity.this.page, type);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
