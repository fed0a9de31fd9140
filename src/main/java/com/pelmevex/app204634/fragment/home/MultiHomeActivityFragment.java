/*
 * Paged list of activity modules with pull to refresh and load more. loadData requests the page
 * held in page, which starts from the page argument, and advances it only after a successful
 * answer. A page 1 answer clears the list first, and shows the empty view when it has neither head
 * nor feed modules. Scrolling to the last item or tapping the 1106 footer requests the next page.
 * A failure shows a full-page error on page 1, or that footer on later pages. loading blocks the
 * scroll trigger while a request runs, and onAfter clears it along with the refresh spinner.
 */
package com.pelmevex.app204634.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.apiservice.HomeService;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 活动栏目：分页加载活动模块
 */
public class MultiHomeActivityFragment extends BaseColumnFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * page is the next page to request. It grows by one after each success that adds data, and
     * returns to 1 on refresh or on a retry from the failure view.
     */
    public int page = 1;
    /**
     * Only the scroll trigger checks loading, while refresh and retries call loadData directly.
     */
    public boolean loading = false;

    /**
     * init reads page from these arguments and falls back to 1 when the key is absent.
     */
    public static MultiHomeActivityFragment newInstance(int tabId, int channelId, boolean isInChannel, String selectName, int page, String cursor, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putString("select_name", selectName);
        args.putInt("page", page);
        args.putString("cursor", cursor);
        args.putSerializable("channel_auth", channelAuth);
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_homeactivity;
    }

    @Override
    protected void init() {
        // The base column setup runs before this class reads its own arguments and views.
        super.init();
        if (getArguments() != null) {
            // A page argument above 1 makes the first answer skip the clearing and the empty check
            // that only page 1 gets.
            page = getArguments().getInt("page", 1);
        }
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
                // A refresh starts over from page 1, so its answer clears the old modules.
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for when the footer comes into view and more pages exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.canLoadMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Example: with 30 items, the last visible position must be 29, since 29 + 1
                    // == 30. The footer then switches to 1103 and the next page is requested.
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                if (state == 1106) {
                    // page is unchanged after a failure, so this tap repeats the page that failed.
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The failure view only appears for page 1, so resetting page here repeats that
                // first request.
                page = 1;
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    public final void loadData() {
        // loading is set before enqueue so that a scroll settling mid-request does not start a
        // second one.
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getHomeActivitys(page).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = response.getData();
                if (page == 1) {
                    adapter.cleanDataWithNotify();
                    // The answer counts as empty when data is null or both head and feed are null
                    // or empty. The return skips setFootState and page++, so page stays 1.
                    if (data == null || ((data.getHead() == null || data.getHead().isEmpty()) && (data.getFeed() == null || data.getFeed().isEmpty()))) {
                        mLoadingView.showEmpty();
                        return;
                    }
                }
                if (data != null) {
                    adapter.addData(data);
                    // The whole list is redrawn after the new modules are added.
                    adapter.notifyDataSetChanged();
                }
                // The footer is set from the answer, and then page moves on, so a later load asks
                // for the following page.
                adapter.setFootState(response);
                page++;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                // A server error code is handled like a network failure: a full-page error on page
                // 1, otherwise the 1106 footer with page unchanged.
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
                // The spinner is stopped here whatever the outcome, and not just after a success.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public int getContentHeight() {
        // The result is 0 until init has found the list.
        return recyclerView == null ? 0 : recyclerView.getMeasuredHeight();
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public void initSkin(Module module) {
    }

    @Override
    public void scrollToTop() {
        // Before init the list is null and this does nothing. fastScrollToTop below jumps instead
        // of animating.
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

    @Override
    public View getScrollableView() {
        // This returns null before init has run.
        return recyclerView;
    }
}
