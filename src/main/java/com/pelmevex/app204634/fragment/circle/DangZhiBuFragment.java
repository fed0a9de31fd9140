/*
 * Loads the current user's branch page in two steps. loadTribeStatus asks TribeService for the
 * user's tribe id, then loadData fetches pages of modules for that id into an
 * InfoFlowDelegateAdapter laid out by a VirtualLayoutManager. page and cursor are the paging state
 * shared by pull-to-refresh, the end-of-list scroll check and the footer retry; page 1 replaces
 * the list and later pages append to it. loading stops the scroll listener from starting a second
 * request while one is running, and the full-screen loading view is used only for first-page
 * results and failures.
 */
package com.pelmevex.app204634.fragment.circle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.apiservice.TribeService;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.MyTribeStatusEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 党支部：当前用户所在支部的首页（支部信息、文章和活动模块）
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Stays 0 until a status response carries data, and keeps its last value when a later response
     * has none.
     */
    public int tribeId;
    public int page = 1;
    /**
     * Taken from each page's response and sent with the next request; it is reset to "0" together
     * with page.
     */
    public String cursor = "0";
    /**
     * Set when loadData sends its request and cleared in onAfter, after either success or failure.
     */
    public boolean loading = false;

    public static DangZhiBuFragment newInstance(boolean fromMainActivity) {
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_homeactivity;
    }

    @Override
    protected void init() {
        recyclerView = viewRoot.findViewById(R.id.recyclerView);
        swipeRefreshLayout = viewRoot.findViewById(R.id.swiperefreshlayout);
        layoutManager = new VirtualLayoutManager(mContext);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                cursor = "0";
                // A refresh starts again from the status call, so a changed branch is picked up
                // before the first page reloads.
                loadTribeStatus();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last row visible; for
                // example, with 20 rows the last visible index must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.canLoadMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // Only the failure state 1106, which loadData sets when a later page fails,
                // retries that page; taps in other states do nothing.
                if (state == 1106) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadTribeStatus();
            }
        });
        mLoadingView.showLoading(false);
        loadTribeStatus();
    }

    /**
     * 先取当前用户所在的支部，再加载支部的内容
     */
    public final void loadTribeStatus() {
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).getMyTribeStatus().enqueue(new QfCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> response) {
                if (response.getData() != null) {
                    tribeId = response.getData().tribe_id;
                }
                page = 1;
                cursor = "0";
                // page and cursor are reset here as well, so the first load and the failed-view
                // retry also start from page 1.
                loadData();
            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> response, int ret) {
                mLoadingView.showFailed(false, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MyTribeStatusEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(false, httpCode);
            }

            @Override
            public void onAfter() {
                // Stops the refresh spinner when the status call ends, even though loadData may
                // still be running.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void loadData() {
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class).index(tribeId, "", String.valueOf(page), cursor).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = response.getData();
                // The list is cleared only once the first page arrives, so the old rows stay
                // visible during a refresh.
                if (page == 1) {
                    adapter.cleanDataWithNotify();
                    if (data == null || !data.hasModuleData()) {
                        // An empty first page returns before setFootState and page++, so page
                        // stays 1.
                        mLoadingView.showEmpty();
                        return;
                    }
                }
                if (data != null) {
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                    if (data.getCursors() != null) {
                        // A null cursor keeps the previous one for the next request.
                        cursor = data.getCursors();
                    }
                }
                adapter.setFootState(response);
                // page advances only on success, so after a failure the retry asks for the same
                // page with the same cursor.
                page++;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                // A first-page failure replaces the screen with the failed view, whose click runs
                // loadTribeStatus. A later-page failure keeps the list and puts 1106 in the
                // footer.
                if (page == 1) {
                    mLoadingView.showFailed(false, ret);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                if (page == 1) {
                    mLoadingView.showFailed(false, httpCode);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public void initSkin(Module module) {
    }

    @Override
    public void scrollToTop() {
        // recyclerView is null until init runs, so the call is ignored on a page that was never
        // built.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
