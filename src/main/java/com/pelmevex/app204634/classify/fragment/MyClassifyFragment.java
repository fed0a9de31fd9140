/*
 * Shows one tab of the user's own classified posts as a paged list, and lets the user refresh,
 * mark sold, take down or delete single posts. init builds a VirtualLayoutManager with a
 * ClassifyHomeAdapter and connects pull-to-refresh, the adapter's load-more callback and an
 * idle-scroll check to loadFeed. The shared cursor and page fields carry paging state from one
 * loadFeed call to the next, and loadingMore keeps the scroll check from starting a second fetch
 * while one is in flight. Actions arrive as ClassifyActionEvent and PayResultEvent objects on the
 * application bus, which is registered in init and unregistered in onDestroy. Each action asks for
 * confirmation in a dialog, runs a ClassifyRequest call, and then either reloads from the top or
 * patches the adapter in place.
 */
package com.pelmevex.app204634.classify.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.classify.adapter.ClassifyHomeAdapter;
import com.pelmevex.app204634.classify.adapter.HomeOneImageAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyCountExt;
import com.pelmevex.app204634.classify.entity.MyClassifyResultEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.LoadingView;

import okhttp3.Request;
import com.pelmevex.app204634.api.ClassifyRequest;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.TipDialog;
import com.pelmevex.app204634.event.classify.ClassifyActionEvent;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.my.PayResultEvent;

import java.util.Collections;

/**
 * The first load runs in onFirstUserVisible, not in init; init only builds the views and
 * listeners.
 */
public class MyClassifyFragment extends BaseLazyFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Tab index read from the "position" argument, 0 when the argument is absent. It selects the
     * feed in requestFeed and filters incoming ClassifyActionEvents, and the PayResultEvent
     * handler checks it for tabs 2 and 3.
     */
    public int position;
    public ClassifyHomeAdapter adapter;
    public VirtualLayoutManager layoutManager;

    /**
     * Each request object is created on first use and then reused: feedRequest loads the list,
     * resultRequest serves delete, mark-sold and take-down, and moveRequest serves refresh.
     */
    public ClassifyRequest<ModuleDataEntity> feedRequest;
    public ClassifyRequest<MyClassifyResultEntity> resultRequest;
    public ClassifyRequest<MyClassifyResultEntity> moveRequest;
    /**
     * Paging token copied from the last successful response. When it is 0, the next loadFeed
     * clears the adapter before adding data instead of appending.
     */
    public int cursor;
    /**
     * Set by the scroll listener before a load-more fetch and cleared in onAfter, so another idle
     * scroll does not start a second fetch until the current one finishes.
     */
    public boolean loadingMore = false;
    /**
     * 1 for a first or reset load and 2 once the scroll listener asks for more; the class counts
     * are posted to the bus only when page is 1.
     */
    public int page = 1;

    /**
     * Dialogs are created on first use and reused across events. Their button listeners are
     * reassigned on every show, so the confirm button always acts on the latest event's id and
     * position.
     */
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public TipDialog tipDialog;

    /**
     * The Bundle should carry the int "position" that init reads as the tab index.
     */
    public static MyClassifyFragment newInstance(Bundle bundle) {
        MyClassifyFragment myFragment = new MyClassifyFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_classify;
    }

    @Override
    public void onFirstUserVisible() {
        if (loadingView != null) {
            // Resets cursor and page below so the first fetch fills an empty list from the top.
            loadingView.showLoading(false);
        }
        cursor = 0;
        page = 1;
        loadFeed();
    }

    @Override
    public void init() {
        // Registration here is paired with the unregister call in onDestroy; the onEvent handlers
        // depend on it.
        MyApplication.getBus().register(this);
        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
        }
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        layoutManager = new VirtualLayoutManager(context);
        // Detached child views go back to the recycled view pool, which is also handed to the
        // adapter below.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassifyHomeAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, position);
        recyclerView.setAdapter(adapter);
        // The divider is built from the adapter's list of sub-adapters, so it follows whatever
        // modules the feed has added.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        // itemPosition is ignored; loadFeed continues from whatever cursor and page are current.
        adapter.setOnLoadMoreListener(new BaseQfDelegateAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int itemPosition) {
                loadFeed();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both values makes the response replace the list, and page 1 lets the
                // class counts be posted again.
                page = 1;
                cursor = 0;
                loadFeed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped, the last visible item is the adapter's
                // last item, the adapter says more exists, and no load-more is running. For
                // example, with 21 items and the last visible at index 20, 20 + 1 == 21 triggers a
                // fetch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount() && adapter.canLoadMore() &&
                        !loadingMore) {
                    loadingMore = true;
                    // Every page after the first is requested as page 2; the cursor carries the
                    // actual continuation point.
                    page = 2;
                    // footer state: loading
                    adapter.setFooterState(1103);
                    loadFeed();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Fetches one page for this tab. The cursor and page fields decide what is fetched: cursor 0
     * starts from the top, and any other cursor continues from the last response. Every reset path
     * (onFirstUserVisible, pull-to-refresh, delete, take-down, event 4, payment result) sets both cursor
     * and page back before calling this.
     */
    public void loadFeed() {
        if (feedRequest == null) {
            feedRequest = new ClassifyRequest<>();
        }
        feedRequest.requestFeed(position, cursor, page, new ResultCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(final ModuleDataEntity classifyTabEntity) {
                super.onSuccess(classifyTabEntity);
                // 停掉刷新小圈
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A ret of 0 is success; any other ret value is shown as a failure code in the
                // else branch.
                if (classifyTabEntity.getRet() == 0) {
                    loadingView.dismissLoadingView();
                    // footer state: more than one page may follow, or all loaded
                    if (classifyTabEntity.getData() != null && classifyTabEntity.getData().getFeed() != null && classifyTabEntity.getData().getFeed().size() > 5) {
                        // A page of 6 or more feed items leaves the footer in state 1104; 5 or
                        // fewer, or no feed list at all, gives 1105.
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1105);
                    }
                    // A cursor of 0 marks a first or reset load, so the old rows are cleared
                    // before the new data is added.
                    if (cursor == 0) {
                        adapter.cleanData();
                        if (classifyTabEntity.getData() == null || classifyTabEntity.getData().getFeed() == null || classifyTabEntity.getData().getFeed().size() == 0) {
                            //加载空数据视图
                            if (loadingView != null) {
                                loadingView.showEmpty();
                                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This retry resets only the cursor; page keeps its
                                        // current value.
                                        cursor = 0;
                                        loadingView.showLoadingView();
                                        loadFeed();
                                    }
                                });
                            }
                        }
                    }
                    if (classifyTabEntity.getData() != null){
                        // Appended after any clear above, and the cursor advances from the
                        // response so the next loadFeed continues from here.
                        adapter.addData(classifyTabEntity.getData());
                        cursor = classifyTabEntity.getData().getCursor();
                        // Class counts are posted only for the first page, so load-more pages do
                        // not overwrite them.
                        if (classifyTabEntity.getData().getExt() != null && page == 1) {
                            ClassifyCountExt classifyCountExt = classifyTabEntity.getData().getExt().getClassifyCount();
                            if (classifyCountExt != null) {
                                MyApplication.getBus().post(classifyCountExt);
                            }
                        }
                    }
                } else {
                    // The retry handler repeats the request with cursor and page unchanged.
                    if (loadingView != null) {
                        loadingView.showFailed(classifyTabEntity.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadFeed();
                            }
                        });
                    }

                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                // A transport failure shows the status code. Retry shows the loading view again
                // and repeats the same cursor and page.
                loadingView.showFailed(statusCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(true);
                        loadFeed();
                    }
                });
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh spinner again and clears loadingMore, so the idle-scroll check
                // can start the next page.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loadingMore = false;
            }
        });
    }

    /**
     * Ignores null events and events for other tabs. Types 1, 2, 3 and 5 ask for confirmation
     * first; type 4 reloads immediately.
     */
    public void onEvent(ClassifyActionEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTabPosition() != position) {
            return;
        }
        switch (event.getType()) {
            case 1://刷新
                // The same confirm dialog is used for deletion in case 5.
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(context);
                }
                confirmDialog.showInfo("确定要使用1次刷新？", "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // showDialog is false, so a successful refresh moves the item to the top
                        // instead of updating it in place.
                        refreshItem(event.getId(), event.getItemPosition(), false);
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case 2://成交
                if (tipDialog == null) {
                    tipDialog = new TipDialog(context);
                }
                tipDialog.showConfirm("确定此信息已成交？", "成交后，内容状态将被更新，其他用户仍然可见", "确定", "取消");
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Runs only after the user confirms; a successful result patches the row
                        // in place without a reload.
                        markSoldItem(event.getId(), event.getItemPosition());
                    }
                });
                tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 3://下架
                if (tipDialog == null) {
                    tipDialog = new TipDialog(context);
                }
                tipDialog.showConfirm("确定要下架信息？", "一旦下架，该内容将不再显示在此分类下，所有用户均不可见且不允许再次上架", "确定", "取消");
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // A successful take-down reloads the whole list from the top.
                        takeDownItem(event.getId(), event.getItemPosition());
                    }
                });
                tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 4://刷新成功
                // Resets paging and reloads at once, then shows the tip while the request runs.
                cursor = 0;
                page = 1;
                loadFeed();
                if (tipDialog == null) {
                    tipDialog = new TipDialog(context);
                }
                tipDialog.showTip("刷新成功", "内容已移至“显示中”", "知道了");
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            // Delete confirmation; a successful delete reloads the list from the top.
            case 5:
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(context);
                }
                confirmDialog.showInfo("确定要删除此内容？", "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        deleteItem(event.getId(), event.getItemPosition());
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    public void onEvent(PayResultEvent event) {
        // Tab 2 reloads from the top for any payment event, including a null one. Tab 3 handles
        // only events tagged "MyClassifyFragment3" with code 9000.
        if (position == 2) {
            page = 1;
            cursor = 0;
            loadFeed();
        }
        if (position == 3 && event != null && event.getTag().equals("MyClassifyFragment3") && event.getCode() == 9000) {
            String result = event.getValue();
            try {
                // The event value is parsed as the item id. A non-numeric value is caught below,
                // and then nothing is updated and no tip is shown.
                int id = Integer.parseInt(result);
                adapter.updateItem(id);
                if (tipDialog == null) {
                    tipDialog = new TipDialog(context);
                }
                String tip = "内容已移至“显示中”";
                // Type 1 and any type other than 2 show the same text; only type 2 gets a
                // different one.
                if (event.getType() == 1) {
                    tip = "内容已移至“显示中”";
                } else if (event.getType() == 2) {
                    tip = "内容已移至“审核中”";
                }
                tipDialog.showTip("支付成功", tip, "知道了");
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the bus that init registered, so no events reach this fragment after it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Shows a progress dialog while the delete runs. On ret 0 it resets paging and reloads from
     * the top; a non-zero ret or a request error only closes the progress dialog.
     */
    public final void deleteItem(final int id, final int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // Shared with markSoldItem and takeDownItem, so one request object serves all three
        // actions.
        if (resultRequest == null) {
            resultRequest = new ClassifyRequest<>();
        }
        resultRequest.delete(id, new ResultCallback<MyClassifyResultEntity>() {
            @Override
            public void onSuccess(MyClassifyResultEntity result) {
                super.onSuccess(result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.getRet() == 0) {
                    page = 1;
                    cursor = 0;
                    loadFeed();
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Marks one post as sold and updates only that row.
     */
    public final void markSoldItem(final int id, final int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        if (resultRequest == null) {
            resultRequest = new ClassifyRequest<>();
        }
        resultRequest.markSold(id, new ResultCallback<MyClassifyResultEntity>() {
            @Override
            public void onSuccess(final MyClassifyResultEntity result) {
                super.onSuccess(result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.getRet() == 0) {
                    // Only a done flag of 1 changes the row: markDone receives the list position
                    // and the new log entry, and the list is not reloaded.
                    if (result.getData() != null && result.getData().getDone() == 1) {
                        adapter.markDone(position, result.getData().getAddLog());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Behaves like deleteItem but calls takeDown; on ret 0 the list is reloaded from the top.
     */
    public final void takeDownItem(final int id, final int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        if (resultRequest == null) {
            resultRequest = new ClassifyRequest<>();
        }
        resultRequest.takeDown(id, new ResultCallback<MyClassifyResultEntity>() {
            @Override
            public void onSuccess(MyClassifyResultEntity result) {
                super.onSuccess(result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.getRet() == 0) {
                    page = 1;
                    cursor = 0;
                    loadFeed();
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses a separate request object from the other actions. showDialog chooses between updating
     * the item in place with a tip and moving it to the top of the list.
     */
    public final void refreshItem(final int id, final int position, final boolean showDialog) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        if (moveRequest == null) {
            moveRequest = new ClassifyRequest<>();
        }
        moveRequest.refresh(id, new ResultCallback<MyClassifyResultEntity>() {
            @Override
            public void onSuccess(final MyClassifyResultEntity result) {
                super.onSuccess(result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result.getRet() == 0) {
                    // When true, the row is updated where it is and a tip is shown. When false,
                    // the sub-adapter is moved to index 0 and given the newest log entry.
                    if (showDialog) {
                        adapter.updateItem(position);
                        if (tipDialog == null) {
                            tipDialog = new TipDialog(context);
                        }
                        tipDialog.showTip("刷新成功", "内容已移至“显示中”", "知道了");
                        tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                    } else {
                        // The position must be a valid index into the sub-adapter list, and so must
                        // position + 1 when the item is moved. Otherwise nothing is moved and the
                        // refresh log is not updated.
                        if (position < 0 || position >= adapter.getAdapters().size()
                                || (position > 0 && position + 1 >= adapter.getAdapters().size())) {
                            // With 5 sub-adapters, position 3 passes because 4 < 5, while position
                            // 4 returns here and leaves the list unchanged.
                            return;
                        }

                        // Position 0 needs no move; only the log below is applied to index 0.
                        if (position <= 0) {
                            //无需操作
                        } else {
                            // Walks down from position + 1 swapping neighbours. For position 2,
                            // the swaps (3,2), (2,1) and (1,0) bring the sub-adapter at index 3 to
                            // index 0 and shift indexes 0 to 2 down by one.
                            for (int i = position + 1; i > 0; i--) {
                                Collections.swap(adapter.getAdapters(), i, i - 1);
                            }
                            // Rebuilds the delegate adapter from the reordered list before the
                            // change notifications below.
                            adapter.refreshAdapters(adapter.getAdapters());
                            adapter.refreshAdapters(adapter.getAdapters());
                            // Reports the move from position + 1 to 0 and then the changed range,
                            // so the rows are rebound with their new order.
                            adapter.notifyItemMoved(position + 1, 0);
                            adapter.notifyItemChanged(0);
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount() - 1);
                            // Scrolls to the top so the moved item is in view.
                            recyclerView.scrollToPosition(0);
                            // Each HomeOneImageAdapter keeps its own index, which goes stale after
                            // the reorder, so every one gets its new index here.
                            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                                DelegateAdapter.Adapter p = adapter.getAdapters().get(i);
                                if (p instanceof HomeOneImageAdapter) {
                                    ((HomeOneImageAdapter) p).setPosition2(i);
                                }
                            }
                        }

                        // Index 0 now holds the moved item, or the untouched top item when
                        // position was 0.
                        adapter.setNewestLog(0, result.getData().getAddLog());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
