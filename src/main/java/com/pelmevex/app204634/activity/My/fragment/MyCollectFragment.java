/*
 * Shows a paged list of collected items from CollectionService.getMyCollections in a
 * SwipeRecyclerView driven by an InfoFlowDelegateAdapter. The fields sideFavId and postFavId are
 * the paging cursors: when both are zero the next response replaces the list, otherwise it is
 * appended. Setup runs init, then initRefresh, then initRecyclerView, and then the first loadData.
 * Pull-to-refresh and a MoveCollectFolderEvent zero the cursors before reloading. The loadingView
 * retry and empty clicks reload with the cursors as they stand, and reaching the list end pages on
 * with the saved cursors.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.app.ProgressDialog;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.wedgit.follow.CollectMenuClickListener;
import com.pelmevex.app204634.wedgit.follow.CollectSwipeMenuCreator;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.my.MoveCollectFolderEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.cyrofen.base.util.EventBusHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import network.api.CollectionService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class MyCollectFragment extends BaseFragment {

    @BindView(R.id.listView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.coll_swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static final String TAG = "MyCollectionActivity";
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Set when a scroll-end load starts and cleared in onAfter, so repeated idle states at the
     * list end start at most one load at a time.
     */
    public boolean loadingMore = false;
    /**
     * Paging cursors sent with each request and replaced from the response's ext.last_id by
     * saveLastIds; both being zero marks the first page.
     */
    public int sideFavId = 0;
    public int postFavId = 0;
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus drops this fragment once it is
        // destroyed.
        EventBusHelper.unregister(this);
    }

    /**
     * Folder moves change the collection, so both cursors are zeroed; isFirstPage then holds and
     * the response clears the adapter before refilling it.
     */
    public void onEvent(MoveCollectFolderEvent event) {
        this.sideFavId = 0;
        this.postFavId = 0;
        loadData();
    }

    @Override
    public void init() {
        EventBusHelper.register(this);
        initRefresh();
        // Retry and empty clicks reuse the current cursors, so after a failed first load they
        // request the first page again.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.showLoading(false);
        // Zeroing the cursors before the first load makes the response clear and fill the adapter
        // rather than append.
        this.sideFavId = 0;
        this.postFavId = 0;
        loadData();
    }

    public final void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sideFavId = 0;
                postFavId = 0;
                loadData();
            }
        });
        initRecyclerView();
    }

    public final void initRecyclerView() {
        // The layout manager is kept in a field because the scroll listener below reads the last
        // visible position from it.
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's view pool and layout manager; the divider, swipe
        // menu creator and menu click listener all receive this same adapter, so they must be
        // built after it.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        adapter.setSupportFooter(true);
        adapter.setIsCollect(1);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeMenuCreator(new CollectSwipeMenuCreator(adapter));// 设置menu创建器。
        recyclerView.setOnItemMenuClickListener(new CollectMenuClickListener(context,adapter)); // 设置menu Item点击监听。
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pages only once scrolling has stopped, so a fling past the end triggers one
                // check rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // The end is reached when the last visible index plus one equals the item
                    // count; for example, 20 items with index 19 visible gives 19 + 1 == 20.
                    if (lastVisibleItemPosition + 1 == adapter.getItemCount() && adapter.canLoadMore()) {
                        // True when the last child of the swipe layout has its top at or above 0;
                        // only then, and with no load in flight, is footer state 1103 set and the
                        // next page requested.
                        boolean isRefreshing = swipeRefreshLayout.getChildAt(swipeRefreshLayout.getChildCount() - 1).getTop() <= 0;
                        if (isRefreshing) {
                            if (!loadingMore) {
                                loadingMore = true;
                                adapter.setFooterState(1103);
                                loadData();
                            }
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public final void loadData() {
        // The current cursors go out as (sideFavId, postFavId); the callback below reads them
        // again through isFirstPage, so they must not be changed until the response arrives.
        RetrofitUtils.getInstance().create(CollectionService.class).getMyCollections(sideFavId, postFavId).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    loadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // Footer state 1104 is set when any of top, head or feed has items, and
                        // 1105 when all three are null or empty.
                        if ((entity.getData().getTop() != null && entity.getData().getTop().size() > 0) ||
                                (entity.getData().getHead() != null && entity.getData().getHead().size() > 0) || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)) {
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                        }
                        // Checked before saveLastIds so that it reflects the cursors this request
                        // used; a first page clears the adapter, and a later page is appended.
                        if (isFirstPage()) {
                            adapter.cleanDataWithNotify();
                            adapter.addData(entity.getData());
                            //重新加载情况,lastId也要从头开始
                        } else {
                            adapter.addData(entity.getData());
                        }
                        // Stores the cursors for the next page. If the server returns both as 0,
                        // the next load counts as a first page again and replaces the list.
                        saveLastIds(entity.getData());
                    } else {
                        // For a non-zero ret, a first page shows the failed view, while a later
                        // page keeps its items and sets footer state 1106.
                        adapter.setFooterState(3);
                        if (isFirstPage()) {
                            loadingView.showFailed(false, entity.getRet());
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int exceptionCode) {
                try {
                    // A network failure on a later page only changes the footer; a first page also
                    // shows the network error view.
                    adapter.setFooterState(1106);
                    if (isFirstPage()) {
                        loadingView.showNetworkError(exceptionCode);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                // Same handling as a non-zero ret inside onSuc.
                adapter.setFooterState(3);
                if (isFirstPage()) {
                    loadingView.showFailed(false, entity.getRet());
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner and clears loadingMore so that a later scroll
                // to the end can page again.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Example: cursors (0, 0) give true, while (12, 0) or (0, 57) give false.
     */
    public final boolean isFirstPage() {
        if (this.postFavId == 0 && this.sideFavId == 0) return true;
        return false;
    }

    /**
     * Example: a response whose last_id has post_favid 57 and side_favid 12 makes the next request
     * getMyCollections(12, 57).
     */
    public final void saveLastIds(ModuleDataEntity.DataEntity data) {
        this.postFavId = data.getExt().getLast_id().getPost_favid();
        this.sideFavId = data.getExt().getLast_id().getSide_favid();
    }
}
