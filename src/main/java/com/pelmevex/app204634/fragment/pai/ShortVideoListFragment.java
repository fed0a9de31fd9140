/*
 * Shows a two-column staggered grid of short videos for the recommend or the follow list, filled
 * page by page. Nothing is built in init: the adapter, listeners and first load are set up in
 * onFirstUserVisible, and refresh does nothing before that. loadData numbers each request so that
 * only the latest one's callbacks touch the list, page, footer or loading flag.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.fragment.adapter.ShortVideoListAdapter;
import com.pelmevex.app204634.util.StaticUtil;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 短视频列表（推荐 / 关注）：两列瀑布流，下拉刷新，滑到底加载下一页
 */
public class ShortVideoListFragment extends BaseLazyFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public ShortVideoListAdapter adapter;
    public StaticUtil.ShortVideoListFragment.LIST_TYPE listType;
    public String tabParam;
    public int page = 1;
    public boolean isLoading = false;
    /**
     * Raised by every loadData; callbacks that carry an older number return without doing
     * anything.
     */
    private int loadSeq = 0;

    public static ShortVideoListFragment newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE type, String tabParam) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putString("tab_param", tabParam);
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void onFirstUserVisible() {
        listType = (StaticUtil.ShortVideoListFragment.LIST_TYPE) getArguments().getSerializable("type");
        tabParam = getArguments().getString("tab_param");
        adapter = new ShortVideoListAdapter(mContext);
        // The footer's retry moves the footer to 1103 and asks for the same page again, since page
        // only moves on success.
        adapter.setFooterListener(new ShortVideoListAdapter.OnFooterRetryListener() {
            @Override
            public void onRetry() {
                adapter.setFooterState(1103);
                loadData();
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads when the user scrolls down into the bottom edge, no request is running and
                // the footer is 1104, which is only set after a non-empty page; after 1105 or 1106
                // scrolling loads nothing.
                if (dy > 0 && !view.canScrollVertically(1) && !isLoading && adapter.getFooterState() == 1104) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    /**
     * 回到第一页重新加载；列表还没建起来时（未曾可见）不做事
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        page = 1;
        loadData();
    }

    public final void loadData() {
        isLoading = true;
        // Capturing seq and requestPage lets a later request replace this one: if refresh runs
        // while page 3 loads, page 3's callbacks see a newer loadSeq and leave the list alone.
        final int seq = ++loadSeq;
        final int requestPage = page;
        // RECOMMEND is sent as 1; any other list type, null included, as 2.
        int type = listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND ? 1 : 2;
        RetrofitUtils.getInstance().create(SideApi.class).getShortVideoList(type, tabParam, requestPage).enqueue(new QfCallback<BaseEntity<List<ShortVideoEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<ShortVideoEntity>> data) {
                if (seq != loadSeq) {
                    return;
                }
                mLoadingView.dismissLoadingView();
                // A null data list counts as empty, which ends paging with footer 1105.
                List<ShortVideoEntity> videos = data.getData() == null ? new ArrayList<ShortVideoEntity>() : data.getData();
                if (requestPage == 1) {
                    if (videos.isEmpty()) {
                        mLoadingView.showEmpty(false);
                    }
                    adapter.setData(videos);
                } else {
                    adapter.addData(videos);
                }
                adapter.setFooterState(videos.isEmpty() ? 1105 : 1104);
                // Set from requestPage rather than incremented, so page always follows the request
                // that succeeded.
                page = requestPage + 1;
            }

            @Override
            public void onFail(Call<BaseEntity<List<ShortVideoEntity>>> call, Throwable t, int code) {
                if (seq != loadSeq) {
                    return;
                }
                showFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<List<ShortVideoEntity>> data, int code) {
                if (seq != loadSeq) {
                    return;
                }
                showFailed(code);
            }

            @Override
            public void onAfter() {
                // A stale request leaves isLoading to the newer one, whose onAfter clears it.
                if (seq != loadSeq) {
                    return;
                }
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void showFailed(int code) {
        // A first-page failure with at most one adapter item takes over the screen; otherwise the
        // items stay and the footer gets 1106 with its retry. page is still the failed request's
        // page here, because it only advances on success.
        if (page == 1 && adapter.getItemCount() <= 1) {
            mLoadingView.showFailed(false, code);
        } else {
            adapter.setFooterState(1106);
        }
    }
}
