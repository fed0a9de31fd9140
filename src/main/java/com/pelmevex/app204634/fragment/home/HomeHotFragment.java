/*
 * Shows a paged list of "hot" home entries with pull-to-refresh and load-more on scroll. init
 * builds the views and requests page 1; a refresh resets to page 1, and the scroll listener asks
 * for the next page once the last item is visible at rest. Each response goes through the loadData
 * callback, which clears the adapter on page 1, appends the items, sets the footer state and
 * decides whether paging stays open. The lastPage flag is the shared gate: the scroll listener
 * sets it true before each request so repeated idle events cannot double-request, and only a full
 * page of 5 or more items reopens it.
 */
package com.pelmevex.app204634.fragment.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.home.HomeHotEntity;
import com.pelmevex.app204634.fragment.adapter.HomeHotAdapter;

import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class HomeHotFragment extends BaseFragment {

    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;

    public HomeHotAdapter adapter;
    public LinearLayoutManager layoutManager;
    public DataLoader<HomeHotEntity> hotRequest;

    public int page = 1;
    public boolean lastPage = true;

    public List<HomeHotEntity.DataEntity> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homehot;
    }

    @Override
    public void init() {
        // Views must exist before loadData, because the callback writes into the adapter created
        // in initViews.
        initViews();
        loadData(page);
    }

    public final void initViews() {
        hotRequest = new DataLoader<>();
        // The four colours are cycled by the refresh spinner while a pull-to-refresh is running.
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The field is reset before the call, so later scroll requests count up from 1
                // again.
                page = 1;
                loadData(page);
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Child views are returned to the recycled pool when the RecyclerView is detached from its
        // window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list does not pass its scroll to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling stops; it starts at 0 until the first
            // scroll.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires only when the last adapter position is on screen, e.g. with 21 items
                    // the last visible position must be 20.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!lastPage) {
                            // lastPage is set true before requesting, so further idle events
                            // during the request do nothing until a full page reopens it.
                            lastPage = true;
                            page += 1;
                            loadData(page);
                            LogUtils.log("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The handler is handed to the adapter, which can post message 1 to reload the current
        // page.
        adapter = new HomeHotAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 数据请求
     */
    public final void loadData(final int page) {
        // The parameter page shadows the field inside this callback, so page-1 checks use the page
        // that was requested, not the current field.
        hotRequest.loadHomeHot(page, new ResultCallback<HomeHotEntity>() {
            @Override
            public void onSuccess(HomeHotEntity data) {
                super.onSuccess(data);
                try {
                    // The loading view is dismissed on every success, before ret is checked.
                    mLoadingView.dismissLoadingView();
                    // Only ret 0 is treated as data; any other ret sets footer state 3 and shows
                    // the failure view with that code.
                    if (data.getRet() == 0) {
                        int size = data.getData().size();
                        if (page == 1) {
                            adapter.clear();
                            // An empty first page shows the empty view, yet addData and the footer
                            // update still run with zero items.
                            if (size == 0) {
                                mLoadingView.showEmpty();
                            }
                        }
                        // Inserting at the current item count appends after what is already shown;
                        // after clear on page 1 this is the start of the list.
                        adapter.addData(data.getData(), adapter.getItemCount());
                        updateFooterState(data.getData().size());
                        // Same threshold as updateFooterState: 4 items close paging, 5 items keep
                        // it open for the next scroll.
                        if (size < 5) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                        }
                    } else {
                        adapter.setFooterState(3);
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry uses the fragment's page field, which after a scroll
                                // request already holds the next page number.
                                loadData(HomeHotFragment.this.page);
                            }
                        });

                    }
                } catch (Exception e) {
                    // Any exception while handling the response, for example size() on a null
                    // list, is printed and swallowed, leaving the list as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The spinner is stopped after every request, success or failure; the null check
                // covers views that are no longer bound.
                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // Errors after page 1 mark the footer as failed, and lastPage stays true, so
                // scrolling will not request again; the footer retry reloads the current page.
                if (page != 1) {
                    adapter.setFooterState(3);
                }
                if (page == 1) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(HomeHotFragment.this.page);
                        }
                    });
                }
            }
        });
    }

    /**
     * 通过数据是否充满来判断是否还有下一页，然后调整FooterView的状态
     *
     * @param dataSize 请求的数据大小
     */
    public final void updateFooterState(int dataSize) {
        // A full page of 5 or more gets footer state 1, 0 to 4 items get state 2; a negative size
        // matches neither branch.
        if (dataSize >= 5) {
            adapter.setFooterState(1);
        } else if (dataSize >= 0 && dataSize < 5) {
            adapter.setFooterState(2);
        }
    }

    /**
     * Created at field initialisation, so it binds to the looper of the thread building the
     * fragment; only what == 1 is handled, as a reload of the current page.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadData(page);
                    break;
            }
        }
    };
}
