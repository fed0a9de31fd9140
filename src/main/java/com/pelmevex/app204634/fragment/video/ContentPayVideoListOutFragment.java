/*
 * Builds a vlayout list whose delegate adapter renders module data, then fills it through getData.
 * An empty cursors string means a first page. Each successful response stores the server's next
 * cursor. Pull-to-refresh clears the cursor. Coming to rest on the last item requests the next
 * page, guarded by the loading flag that onAfter resets. The footer codes set here are 1103 before
 * a page request, 1104 after a page with feed items, 1105 after an empty or missing page, and 1106
 * after a failed later page.
 */
package com.pelmevex.app204634.fragment.video;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.VideoApi;
import retrofit2.Call;

/**
 * 付费视频列表（video/list 的模块数据，下拉刷新，按 cursors 翻页）；付费视频列表页和首页"视频"页签共用
 */
public class ContentPayVideoListOutFragment extends BaseHomeFragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * The server's paging cursor. An empty string marks the next request as a first page.
     */
    public String cursors = "";
    /**
     * Set at the start of every request and cleared in onAfter, so the scroll listener cannot
     * start a second page request while one is running.
     */
    public boolean loading = false;

    public static ContentPayVideoListOutFragment newInstance() {
        return new ContentPayVideoListOutFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_pay_video_list;
    }

    @Override
    public void init() {
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the refresh a first-page request, so its result
                // replaces the list.
                cursors = "";
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Triggers only after scrolling stops on the last item. For example, with 20 items
                // the last visible position must be 19, since 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()
                        && adapter.canLoadMore() && !loading) {
                    adapter.setFooterState(1103);
                    getData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        cursors = "";
        getData();
    }

    public void getData() {
        loading = true;
        // Captured before the request because onSuc overwrites cursors. It decides between setData
        // and addData.
        final boolean firstPage = "".equals(cursors);
        RetrofitUtils.getInstance().create(VideoApi.class).getVideoList("", cursors).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                // Dismissed on every success, whether first page or not.
                loadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = response.getData();
                // A response without data ends paging. The cursor stays as it was.
                if (data == null) {
                    adapter.setFooterState(1105);
                    return;
                }
                if (firstPage) {
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                // A page with no feed items sets 1105. The cursor below is still stored.
                adapter.setFooterState(data.getFeed() != null && data.getFeed().size() > 0 ? 1104 : 1105);
                // If the server returns an empty cursor, the next request counts as a first page
                // and replaces the list.
                cursors = data.getCursors();
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                showFailed(httpCode);
            }

            @Override
            public void onAfter() {
                // Clears the guard so paging can run again, and stops the pull-to-refresh spinner
                // if it was showing.
                loading = false;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void showFailed(int code) {
        // A non-empty cursor means a later page failed. Only the footer offers a retry and the
        // list is kept. A failed first page or refresh shows the full-screen error instead.
        if (!"".equals(cursors)) {
            adapter.setFooterState(1106);
            return;
        }
        loadingView.showFailed(code);
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry repeats the request with the cursor unchanged, so it fetches the same
                // page.
                loadingView.showLoading(false);
                getData();
            }
        });
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public void initSkin(Module module) {
    }

    @Override
    public void scrollToTop() {
        // The null check covers calls made before init has created the list. This call animates,
        // while fastScrollToTop jumps at once.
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
