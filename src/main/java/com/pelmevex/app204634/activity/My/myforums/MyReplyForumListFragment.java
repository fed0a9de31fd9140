/*
 * Shows the signed-in user's forum posts as a paged information-flow list, with pull-to-refresh
 * and automatic loading of the next page when scrolling reaches the end. init wires the swipe
 * layout, the VirtualLayoutManager, the InfoFlowDelegateAdapter and the loading view's retry
 * handlers, then makes the first request. loadData asks UserApi.getMyArts for the current page
 * and, in its callback, either replaces or appends adapter data. The mutable page and loading
 * fields are shared by the refresh listener, the scroll listener and the callbacks: page decides
 * whether results replace or extend the list, and loading stops overlapping load-more requests.
 */
package com.pelmevex.app204634.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * The layout must contain a SwipeRefreshLayout and a RecyclerView with the ids bound below.
 */
public class MyReplyForumListFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public boolean loading = false; // 请求中
    /**
     * firstPage is a static constant, so it already holds 1 when this instance initializer runs;
     * page returns to it on refresh and grows by one for each load-more.
     */
    public int page =  firstPage;
    public static final int firstPage = 1;

    public static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());

        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to the first page makes onSuc clear the adapter before adding the
                // fresh result instead of appending to the old list.
                page = firstPage;
                loadData();
            }
        });

        // 设置布局管理器
        layoutManager = new VirtualLayoutManager(context);
        // Detached children go back to the RecyclerView's view pool, which is also handed to the
        // adapter below.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // 设置适配器
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);

        // 设置分割线
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);

        // 设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not pass its scroll deltas on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // 加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging is checked only when scrolling settles; for example, with 10 items and
                // last visible position 9, 9 + 1 == 10 triggers the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    if ((lastPosition + 1 == adapter.getItemCount())) {
                        if (adapter.canLoadMore() && !loading) {
                            // loading is set before the request so that another idle event
                            // arriving before the response cannot start a second request for the
                            // same page.
                            loading = true;
                            page++;
                            adapter.setFooterState(1103); // 加载中
                            loadData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the failed or empty state reloads whatever page is current, not
                // necessarily the first one.
                MyReplyForumListFragment.this.loadingView.showLoading(false);
                loadData();
            }
        });

        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyReplyForumListFragment.this.loadingView.showLoading(false);
                loadData();
            }
        });
        // The full-screen loading view covers the list until the first successful response
        // dismisses it.
        loadingView.showLoading(false);
        loadData();
    }

    public void loadData(){
        // loading is cleared only in onAfter below, which also stops the pull-to-refresh spinner.
        loading = true;
        RetrofitUtils.getInstance().create(UserApi.class)
                .getMyArts(1,page,0L)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        try {
                            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            loading = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> apiCall, Throwable throwable, int errorCode) {
                        try {
                            adapter.setFooterState(1106); // 加载失败
                            // Only a failed first page replaces the screen with the error view; a
                            // failed later page shows just the failed footer, so the rows already
                            // loaded stay visible.
                            if (page == firstPage) {
                                // 第一页请求加载框
                                loadingView.showFailed(errorCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> returnBean, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> returnBean) {
                        try {
                            // A ret of 0 is the success path; any other value is handled in the
                            // else branch.
                            if (returnBean.getRet() == 0) {
                                if(loadingView.isShowing()){
                                    loadingView.dismissLoadingView();
                                }
                                // The page counts as having content if any one of top, head or
                                // feed is non-empty; for example, empty top and head with 3 feed
                                // items still sets the finished footer.
                                if ((returnBean.getData().getTop() != null && returnBean.getData().getTop().size() > 0)
                                        || (returnBean.getData().getHead() != null && returnBean.getData().getHead().size() > 0)
                                        ||(returnBean.getData().getFeed() != null && returnBean.getData().getFeed().size() > 0)) {
                                    adapter.setFooterState(1104); // 加载完成
                                } else {
                                    adapter.setFooterState(1105); // 没有更多
                                }

                                // The first page replaces the whole list, and later pages are
                                // appended after the existing rows.
                                if (page == firstPage){
                                    adapter.cleanDataWithNotify();
                                    adapter.addData(returnBean.getData());
                                }else {
                                    adapter.addData(returnBean.getData());
                                }
                            } else {
                                adapter.setFooterState(3);
                                // A non-zero ret on the first page shows the full-screen failure
                                // with that ret code; on later pages only the footer changes.
                                if (page == firstPage) {
                                    loadingView.showFailed(false, returnBean.getRet());
                                } else {
                                    adapter.setFooterState(1106);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
