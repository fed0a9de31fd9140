/*
 * Shows the posts in one favorites folder, page by page, using a cursor from the server.
 * favoriteId and the title come from intent extras. loadData asks for the page at the current
 * cursor and stores the returned cursor for the next call. Pull-to-refresh empties the cursor to
 * start over, and the scroll listener loads the next page when scrolling stops on the last item.
 * Whether the cursor is empty decides if a result or error belongs to the first page (full-screen
 * loading view) or a later one (footer state). loadingMore stops page loads from overlapping and
 * is cleared in onAfter together with the refresh spinner.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import network.api.CollectionService;
import retrofit2.Call;

/**
 * 收藏夹里的内容：按 favorite_id 分页读取，cursor 为空表示第一页
 */
public class CollectFolderItemsActivity extends BaseActivity {
    public int favoriteId;
    public String cursor = "";
    public boolean loadingMore = false;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_folder_items);
        setSlideBack();
        // Falls back to 0 when the extra is missing.
        favoriteId = getIntent().getIntExtra("favorite_id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("favorite_name"));
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout = findViewById(R.id.coll_swiperefreshlayout);
        recyclerView = findViewById(R.id.listView);
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        adapter.setSupportFooter(true);
        adapter.setIsCollect(1);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An empty cursor makes loadData treat the reply as the first page and wipe the
                // current items.
                cursor = "";
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All four conditions must hold: scrolling has stopped, no page load is running,
                // the adapter allows more, and the last visible item is the final one. With 20
                // items, a last visible index of 19 gives 19 + 1 == 20 and starts a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && adapter.canLoadMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Set before the request so a second idle event can't start another one while
                    // this is in flight.
                    loadingMore = true;
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        mLoadingView.showLoading();
        loadData();
    }

    public final void loadData() {
        RetrofitUtils.getInstance().create(CollectionService.class).getFavoritePostList(favoriteId, cursor).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = entity.getData();
                if (data == null) {
                    return;
                }
                // cursor still holds the value the request was made with, because it is only
                // overwritten at the end of this method. An empty value therefore means this reply
                // is the first page.
                boolean firstPage = TextUtils.isEmpty(cursor);
                if (firstPage) {
                    adapter.cleanDataWithNotify();
                }
                adapter.addData(data);
                // A page with feed items leaves more to load. An empty or null feed sets the end
                // footer, and on the first page it also shows the empty view.
                if (data.getFeed() != null && data.getFeed().size() > 0) {
                    adapter.setFooterState(1104);
                } else {
                    adapter.setFooterState(1105);
                    if (firstPage) {
                        mLoadingView.showEmpty(false);
                    }
                }
                // Stored last so the first-page check above uses the request's cursor. The next
                // loadData continues from here.
                cursor = data.getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // A first-page failure replaces the screen with a failure view whose retry shows
                // loading and reloads. A failure on a later page only changes the footer and keeps
                // the items already shown.
                if (TextUtils.isEmpty(cursor)) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // Same first-page versus later-page split as onFail, keyed on the empty cursor.
                if (TextUtils.isEmpty(cursor)) {
                    mLoadingView.showFailed(ret);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so the next scroll can trigger a load and the
                // pull-to-refresh spinner always stops.
                loadingMore = false;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {
    }
}
