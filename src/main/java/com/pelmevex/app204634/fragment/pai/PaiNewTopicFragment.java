/*
 * Lists topics page by page with pull-to-refresh and scroll-triggered paging. The first load runs
 * when the fragment first becomes visible; a pull resets page to 1, reaching the last row while
 * more data is expected increments it, and the adapter can ask for a retry through the handler,
 * all ending in loadPage. loadPage requests the current page from DataLoader and, in its callback,
 * clears the list on page 1, appends results, sets the adapter's footer state and drives the
 * inherited loading view for empty and failed first pages. noMoreData doubles as an in-flight
 * guard for scroll paging.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiNewTopicAdapter;

import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 派最新话题
 */

public class PaiNewTopicFragment extends BaseFragment{
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public PaiNewTopicAdapter adapter;

    /**
     * Read once in initRecyclerView, so hideToolbar only takes effect when called before init.
     */
    public boolean showToolbar = true;
    public PaiNewTopicFragment(){
    }

    /**
     * Page of the next request; loadPage sends this field rather than its parameter.
     */
    public int page =  1;
    /**
     * Makes the first visible hint trigger one load; nothing sets it back to true.
     */
    public boolean needLoad = true;
    /**
     * Starts true so scroll paging stays off until a page with results arrives; it is also set
     * true just before a scroll request, blocking a second one while that request is in flight.
     */
    public boolean noMoreData = true;

    public DataLoader<PaiNewTopicEntity> loader;

    public List<PaiNewTopicEntity.DataEntity> dataList = new ArrayList<>();

    @BindView(R.id.pai_newtopic_toolbar)
    public Toolbar toolbar;

    /**
     * The adapter gets this handler; message 1, or 2 from the footer's retry, asks for the
     * current page to be loaded again.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1:
                case 2:
                    loadPage(page);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_newtopic;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    public final void initRecyclerView(){
        if (!showToolbar){
            toolbar.setVisibility(View.GONE);
        }

        loader = new DataLoader<>();

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1, and loadPage then clears existing topics before
                // adding the new ones.
                page = 1;
                loadPage(page);
            }
        });


        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // lastVisiblePosition is refreshed in onScrolled; when scrolling stops with it on
                // the final adapter row, for example position 19 of 20 items, the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!noMoreData) {
                        noMoreData=true;
                        page++;
                        loadPage(page);
                        LogUtils.log("onScrollStateChanged==》","到底啦");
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
        adapter = new PaiNewTopicAdapter(getActivity(),dataList,handler);
        recyclerView.setAdapter(adapter);

    }


    public void hideToolbar(){
        showToolbar = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && needLoad) {
            // Cleared before loading so repeated visible hints do not start duplicate first loads.
            needLoad = false;
            loadPage(page);
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 加载数据
     *
     * @param page 页码
     */
    public final void loadPage(final int page) {
        if (loader == null) {
            loader = new DataLoader<>();
        }
        // The request uses the field this.page while the parameter only decides first-page
        // handling; every caller here passes the field, so the two agree.
        loader.loadTopicList(this.page, new ResultCallback<PaiNewTopicEntity>() {
            @Override
            public void onSuccess(PaiNewTopicEntity data) {
                super.onSuccess(data);
                try {
                    loadingView.dismissLoadingView();
                    if(data.getRet() == 0){
                        // With page 1 and 3 topics: the list is cleared, noMoreData becomes false,
                        // footer goes to 1, topics are appended, then dataSize below 5 moves the
                        // footer to 2, while a later scroll may still request page 2.
                        int dataSize = data.getData().size();
                        if(page == 1){
                            adapter.clearTopics();
                            if (dataSize == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        if (dataSize > 0) {
                            noMoreData = false;
                            adapter.setFooterState(1);
                        } else {
                            noMoreData = true;
                            adapter.setFooterState(2);
                        }

                        adapter.addTopics(data.getData(), adapter.getItemCount());

                        if (dataSize < 5) {
                            adapter.setFooterState(2);
                        }
                    }else {
                        // A non-zero ret counts as failure: the footer takes state 3 and, on page
                        // 1, the loading view shows the code with a click that retries the current
                        // page.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPage(PaiNewTopicFragment.this.page);
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    // Any exception while applying the result is printed and dropped, leaving the
                    // list as far as it got.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                // A network error on later pages leaves noMoreData true, so scrolling cannot
                // request again; the failed footer offers a retry of the same page.
                if(page != 1){
                    adapter.setFooterState(3);
                }
                if(page == 1){
                    loadingView.showFailed(statusCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(PaiNewTopicFragment.this.page);
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh spinner whatever the outcome.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }
        });
    }

}
