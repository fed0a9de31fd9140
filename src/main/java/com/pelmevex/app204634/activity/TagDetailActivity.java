/*
 * Shows a paged feed of module data for the tag whose id and type arrive as intent extras, loaded
 * through Retrofit into a TagDetailAdapter on a VirtualLayoutManager. init binds the views, builds
 * the list and starts the first load. Pull-to-refresh resets page to 1, and the scroll loader's
 * getMoreData advances page before loading. getData captures the page at call time, so its
 * callbacks can tell a first page from a later one. On a first page the data is replaced and
 * full-screen empty or failed views are used; on a later page it is appended and only the footer
 * state changes.
 */
package com.pelmevex.app204634.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.TagDetailAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;

import app.api.HomeApi;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {
    @BindView(R.id.back_tag_detail)
    ImageView backIv;
    @BindView(R.id.title_tag_detail)
    TextView titleTv;
    @BindView(R.id.share_tag_detail)
    ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public String tagId;
    public TagDetailAdapter adapter;
    public String type;
    /**
     * Set true only in getMoreData and cleared in onAfter; the scroll loader reads it through
     * isLoading.
     */
    public boolean loading = false;
    /**
     * Tracks whether the last successful response had module data, and is reported to the scroll
     * loader through hasMoreData.
     */
    public boolean hasMore = true;
    /**
     * Page 1 marks a first load; refresh resets it and getMoreData increments it.
     */
    public int page = 1;
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // getStringExtra returns null for a missing extra, so tagId and type can reach the request
        // as null.
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        // The adapter shares the list's recycled view pool and layout manager, and ModuleDivider
        // is built from its sub-adapter list, so the adapter must exist before the decoration.
        adapter = new TagDetailAdapter(this,  rv.getRecycledViewPool(),layoutManager);
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mLoadingView.showLoading(true);
        getData();
        // Retries with whatever page is current, showing the full-screen loading view again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before getData makes onSuc clear the old items instead of
                // appending.
                page = 1;
                getData();
            }
        });
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // page is incremented before the request and is not rolled back on failure.
                loading = true;
                adapter.setFooterState(1103);
                page++;
                getData();
            }


        }));

        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {

            @Override
            public void onFooterClick(int footerType) {
                // For 1106, the footer state set after a failed later page, this re-requests that
                // same page. For example, page 2 fails, the footer becomes 1106, and a click
                // requests page 2 again.
                if (footerType == 1106) {
                    getData();
                }
            }


        });
    }
    public final void getData() {
        // Copied so the callbacks use the page this request asked for, even if a refresh resets
        // page while it is in flight.
        final int requestPage = page;
        RetrofitUtils.getInstance().create(HomeApi.class).getRecommendFeeds(tagId, requestPage, type).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Whether the response has module data sets both hasMore and the footer state.
                if(data.getData().hasModuleData()){
                    adapter.setFooterState(1104);
                    hasMore=true;
                }else{
                    hasMore=false;
                    adapter.setFooterState(1105);
                }
                // A first page clears old items first; an empty first page shows the empty view,
                // but addData still runs.
                if(requestPage==1){
                    if(!data.getData().hasModuleData()){
                        mLoadingView.showEmpty(true);
                    }
                    adapter.cleanDataWithNotify();
                }
                adapter.addData(data.getData());
                // The title changes only for a non-empty tag name, so a response without one keeps
                // the previous title.
                if(! TextUtils.isEmpty(data.getData().getExt().getTag_name())){
                    titleTv.setText(""+data.getData().getExt().getTag_name());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int type) {
                // Server-side non-success and network failure are handled alike: full-screen
                // failure on the first page, the retryable 1106 footer otherwise.
                if (requestPage == 1) {
                    mLoadingView.showFailed(true, type);
                } else {
                    adapter.setFooterState(1106);
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> apiCall, Throwable ex, int state) {
                if (requestPage == 1) {
                    mLoadingView.showFailed(true, state);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so the refresh spinner stops and loading is cleared
                // even on failure.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loading = false;
            }
        });
    }
}
