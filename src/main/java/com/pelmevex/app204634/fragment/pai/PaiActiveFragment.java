/*
 * Lazily loads a paged list of hot users for one tab from SideApi.getHotUserList into a
 * pull-to-refresh list. All setup waits until the fragment is first visible: bus registration,
 * list and adapter wiring, reading tab_id and the first load. The page number lives in the
 * QfPullRefreshRecycleView. Refresh, load more and scrollToTopAndRefresh therefore all go through
 * loadData and differ only in how that page was set.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app204634.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app204634.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import app.holder.PagingStateHolder;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {

    public int tabId = 0;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    public PaiActiveDeletgateAdapter delegateAdapter;
    public Pai24hActiveAdapter adapter;

    /**
     * tab_id travels in the arguments and is read back on first visibility.
     */
    public static PaiActiveFragment newInstance(int tabId) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        PaiActiveFragment fragment = new PaiActiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstUserVisible() {
        MyApplication.getBus().register(this);
        initRecycler();
        // Must be read before loadData, which sends tabId with the request.
        tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        loadData();

    }

    @Override
    public void init() {

    }

    public final void loadData() {
        // The page comes from the list view, so callers reset or advance it there before calling.
        RetrofitUtils.getInstance().create(SideApi.class).getHotUserList(recyclerView.getmPage(), tabId).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                recyclerView.showData(data);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                recyclerView.showFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                mLoadingView.dismissLoadingView();
                recyclerView.showFailed(code);
            }

            @Override
            public void onAfter() {
                // Runs after every outcome and ends the refresh or load-more state.
                recyclerView.finishRefresh();
            }
        });
    }

    public final void initRecycler() {

        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration stops the change animation on updated rows.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(),
                recyclerView.getmLayoutManager());
        recyclerView.setDelegateAdapter(delegateAdapter);
        // Both refresh and load more call loadData; the flag is not read.
        recyclerView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int flag) {
                loadData();
            }
        });

        // The list view receives the fragment's loading view.
        recyclerView.setLoadingView(mLoadingView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Far down the list, it first jumps to position 20 so that the smooth scroll covers at
            // most 20 rows; from position 150 it jumps to 20 and then animates to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // The reload runs one second later: the footer state is set to 1103, the page is
            // reset, and then loadData runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    delegateAdapter.setFooterState(1103);
                    recyclerView.resetPage();
                    loadData();
                }
            }, 1000);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(PagingStateHolder holder) {
        LogUtils.e("onEventMainThread", "24 active: " + holder.isVisible());
        // Only visible paging states are passed on, as length first and then start offset.
        if (holder.isVisible()) {
            adapter.updateRange(holder.getLength(), holder.getStartOffset());
        }
    }
}
