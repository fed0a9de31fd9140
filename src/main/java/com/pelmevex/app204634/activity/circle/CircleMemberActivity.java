/*
 * Lists the members of one branch activity as a paged info-flow feed. The activity id comes from
 * the extra set by naveToActivity, and loadData fetches the current page from
 * TribeService.userList and adds it to the InfoFlowDelegateAdapter. The first load,
 * pull-to-refresh and the retry button reset page to 1, while scrolling to the last item requests
 * the next page. The loading flag is set when a request starts and cleared in onAfter.
 */
package com.pelmevex.app204634.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.apiservice.TribeService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 支部活动的参与成员
 */
public class CircleMemberActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * 0 when the extra is missing; it is sent to the server as a string.
     */
    public int activityId;
    /**
     * Next page to request. Page 1 means the list is replaced on success, and each success
     * advances it by one.
     */
    public int page = 1;
    /**
     * True while a request is in flight; only the scroll listener checks it, so a refresh can
     * still start while a page load runs.
     */
    public boolean loading = false;

    public static void naveToActivity(Context context, int activityId) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("activity_id", activityId);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homeactivity);
        setSlideBack();
        activityId = getIntent().getIntExtra("activity_id", 0);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(this, adapter.getAdapters()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the success handler clears the old rows before
                // adding new ones.
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last item visible, no
                // request running and the adapter reporting more data. With 20 items, for example,
                // the last visible position must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.canLoadMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // The footer is switched to state 1103 before the request is sent.
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed first load starts over at page 1 behind the loading view.
                page = 1;
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    public final void loadData() {
        // Set before enqueueing so scroll events arriving during the request start no second one.
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).userList(String.valueOf(activityId), page).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                // Old rows are cleared only once the page 1 response has arrived, so a failed
                // refresh keeps the current list.
                if (page == 1) {
                    adapter.cleanDataWithNotify();
                }
                // With null data nothing is added, but the footer still follows the response and
                // page still advances.
                if (response.getData() != null) {
                    adapter.addData(response.getData());
                    adapter.notifyDataSetChanged();
                }
                adapter.setFootState(response);
                page++;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                // A failure on page 1 shows the full failed view with the server's ret code. On
                // later pages only the footer changes to 1106, and page is not advanced, so the
                // next scroll asks for the same page again.
                if (page == 1) {
                    mLoadingView.showFailed(false, ret);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                if (page == 1) {
                    // Same split as onOtherRet, but the failed view gets the HTTP code.
                    mLoadingView.showFailed(false, httpCode);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Clears the in-flight flag and stops the refresh spinner; until this runs, the
                // scroll listener starts no further request.
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
