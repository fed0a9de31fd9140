/*
 * Shows the logged-in user's browsing history as a module-based list and lets the user delete
 * single entries or clear all of it. init sends the user to login if nobody is logged in.
 * Otherwise it registers on the application bus, finds the views, calls setupViews to build the
 * VirtualLayoutManager, ClassifyHomeAdapter and listeners, then calls getData for the first page.
 * getData pages by the page field; pull-to-refresh resets it to 0, while scrolling to the end, the
 * footer click and the failed view reuse its current value. Deletions go through requestHistory,
 * started either by a ClassifyItemEvent from the bus or by the clear-all dialog, and on success
 * remove one adapter module or clear them all.
 */
package com.pelmevex.app204634.classify.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.classify.adapter.ClassifyHomeAdapter;
import com.pelmevex.app204634.classify.entity.MyClassifyResultEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import com.pelmevex.app204634.api.ClassifyRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.classify.ClassifyItemEvent;
import com.pelmevex.app204634.wedgit.dialog.CustomDialog;
import okhttp3.Request;
import com.miterix.dbhelper.utils.UserDataUtils;

public class ClassifyHistoryActivity extends BaseActivity {
    /**
     * Cursor sent to getHistory: 0 means the first page, which clears the adapter and decides
     * whether the delete icon shows. Each successful response with data overwrites it with that
     * data's cursor.
     */
    public int page;
    public ClassifyRequest<ModuleDataEntity> feedLoader;
    public ProgressDialog progressDialog;
    /**
     * Set when a scroll-triggered load starts and cleared in onAfter, so only one load-more
     * request is in flight.
     */
    public boolean loadingMore = false;
    /**
     * Built on the first delete-icon click and reused afterwards; its button listeners dismiss it
     * through this field.
     */
    public CustomDialog clearDialog;

    public ClassifyHomeAdapter classifyAdapter;

    public ImageView iv_delete;
    public RecyclerView recyclerView;
    public VirtualLayoutManager lm;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ClassifyRequest<MyClassifyResultEntity> historyLoader;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_history);
        if (!UserDataUtils.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            finish();
            return;
        }

        setSlidrCanBack();
        // Registration lets onEvent receive ClassifyItemEvent posts; onDestroy unregisters.
        MyApplication.getBus().register(this);
        if (loadingView != null)
            loadingView.showLoadingView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initToolbar(toolbar, "我的足迹");

        // setupViews must follow the findViewById calls above, since it configures
        // swipeRefreshLayout, recyclerView and iv_delete. It must also precede getData, whose
        // callback uses classifyAdapter.
        setupViews();

        getData();
    }

    public void getData() {
        // The loader is created on the first call and reused for every later page request.
        if (feedLoader == null) {
            feedLoader = new ClassifyRequest<>();
        }

        feedLoader.getHistory(page, new ResultCallback<ModuleDataEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(true);
                        getData();
                    }
                });
            }

            @Override
            public void onSuccess(ModuleDataEntity result) {
                super.onSuccess(result);
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (result.getRet() == 0) {
                    loadingView.dismissLoadingView();
                    // The footer state depends on page size. More than 5 feed entries, e.g. 6,
                    // sets 1104; 5 or fewer, or no data at all, sets 1105.
                    if (result.getData() != null && result.getData().getFeed() != null && result.getData().getFeed().size() > 5) {
                        classifyAdapter.setFooterState(1104);
                    } else {
                        classifyAdapter.setFooterState(1105);
                    }
                    // On the first page, old modules are cleared before the new data is added. The
                    // delete icon is hidden when the feed is null or empty and shown otherwise.
                    if (page == 0) {
                        classifyAdapter.cleanData();
                        if (result.getData() == null || result.getData().getFeed() == null || result.getData().getFeed().size() == 0) {
                            if (loadingView != null) {

                                loadingView.showEmptyView();
                                // Clicking the empty view resets page to 0 and reloads from the
                                // start.
                                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 0;
                                        loadingView.showLoadingView();
                                        getData();
                                    }
                                });
                            }
                            iv_delete.setVisibility(View.GONE);
                        } else {
                            iv_delete.setVisibility(View.VISIBLE);
                        }
                    }
                    // Data is added to the adapter even when its feed is empty, and page then
                    // takes the response cursor for the next request.
                    if (result.getData() != null) {
                        classifyAdapter.addData(result.getData());
                        page = result.getData().getCursor();
                    }
                } else {

                    // A nonzero ret is passed to the failed view as its error code. The retry
                    // calls getData with page unchanged and without first showing the loading
                    // view.
                    if (loadingView != null) {
                        loadingView.showFailed(result.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after either outcome, stopping the refresh indicator and clearing
                // loadingMore so a later scroll can request the next page.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loadingMore = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only type 101 events with a non-negative position are handled. They delete the entry by its
     * info id with flag 0, so success removes the adapter module at that position.
     */
    public void onEvent(ClassifyItemEvent checkedStatusEvent) {
        if (checkedStatusEvent != null) {
            int type = checkedStatusEvent.getType();
            if (type == 101) {
                if (checkedStatusEvent.getPosition() >= 0) {
                    requestHistory(checkedStatusEvent.getInfoId(), 0, checkedStatusEvent.getPosition());
                }

            }
        }
    }


    public final void setupViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Recycling children on detach lets their views return to the RecyclerView's pool, which
        // the adapter below also receives.
        lm = new VirtualLayoutManager(this);
        lm.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(lm);
        classifyAdapter = new ClassifyHomeAdapter(
                context,
                recyclerView.getRecycledViewPool(),
                lm, 101);
        recyclerView.setAdapter(classifyAdapter);
        // The divider is built from the adapter's sub-adapter list, so it can only be added after
        // the adapter exists.
        recyclerView.addItemDecoration(new ModuleDivider(
                context,
                classifyAdapter.getAdapters()));
        // A footer click retries getData with the current page, whatever error code is passed in.
        classifyAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int errorCode) {
                getData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;// 下拉刷新时 page 设为0，加载第一页数据
                getData();
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滑动且已到列表底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = lm.findLastVisibleItemPosition();
                    // Load-more starts only when scrolling stops with the final item visible, the
                    // adapter reports canLoadMore, and no load is pending. The footer is set to
                    // 1103 before the request.
                    if (lastPosition + 1 == classifyAdapter.getItemCount()) {
                        if (classifyAdapter.canLoadMore() && !loadingMore) {
                            loadingMore = true;
                            classifyAdapter.setFooterState(1103);
                            getData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearDialog == null) {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setContentView2(R.layout.dialog_custom);
                    builder.setThemeResId(R.style.DialogTheme);
                    builder.setText4(R.id.content, "清空所有内容");
                    builder.setCancelable(true);
                    builder.setButton(R.id.cancel, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearDialog.dismiss();
                        }
                    });
                    builder.setButton(R.id.ok, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clear-all sends type 0 with flag 1, so on success requestHistory
                            // calls cleanDataWithNotify instead of removing a single module.
                            requestHistory(0, 1, 0);
                            clearDialog.dismiss();
                        }
                    });
                    clearDialog = builder.create();
                }
                clearDialog.show();
            }
        });
    }



    /**
     * Sends a deleteHistory request with type and flag, keeping a shared progress dialog up until
     * the response or error arrives. position is used only when flag is 0, to remove that module
     * from the adapter. A nonzero ret leaves the list unchanged, and an error only dismisses the
     * dialog.
     */
    public final void requestHistory(int type, final int flag, final int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        // The dialog is created once but its message is set and shown on every call, so repeated
        // deletions reuse one dialog.
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        if (historyLoader == null) {
            historyLoader = new ClassifyRequest<>();
        }
        historyLoader.deleteHistory(type, flag, new ResultCallback<MyClassifyResultEntity>() {
            @Override
            public void onSuccess(MyClassifyResultEntity result) {
                super.onSuccess(result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.getRet() == 0) {
                    if (flag == 0) {
                        classifyAdapter.removeQfAdapter(position);
                    } else {
                        classifyAdapter.cleanDataWithNotify();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
