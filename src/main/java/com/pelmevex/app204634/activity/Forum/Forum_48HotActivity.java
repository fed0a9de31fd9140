/*
 * Shows a paged list of hot threads, sorted by "hits", with pull-to-refresh and load-more on
 * scroll. init binds the views, builds the request helper and adapter in initViews, then asks for
 * page 1. requestData sends a page request, and its callback fills the adapter and sets the
 * footer. isEnd gates scrolling: it is set true before each scroll load and back to false only
 * when a page returns items. A message sent to the handler asks for the current page again.
 */
package com.pelmevex.app204634.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.Forum_48HotActivityAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.forum.Forum_48HotActivityEntity;

import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class Forum_48HotActivity extends BaseActivity {

    public RelativeLayout rl_finish;

    public ImageButton imv_publish;

    public Toolbar toolbar;

    public SwipeRefreshLayout swiperefreshlayout;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public Forum_48HotActivityAdapter adapter;

    /**
     * The message code the handler turns into a request for the current page.
     */
    public final static int TRYAGAIN = 1;
    /**
     * Starts true so no scroll load can start before the first page has arrived.
     */
    public boolean isEnd = true;
    public int page = 1;

    /**
     * Sort key sent with every request; nothing in this class changes it.
     */
    public String sortType = "hits";


    public ForumFavorApi<Forum_48HotActivityEntity> requestHelper;

    public List<Forum_48HotActivityEntity.DataEntity> dataList = new ArrayList<Forum_48HotActivityEntity.DataEntity>();

    /**
     * Passed to the adapter, which can send TRYAGAIN to re-request the current page with the
     * current sort.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    requestData(page, sortType);
                    break;
            }
        }
    };

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_forum_48hot);
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViews();
        initListeners();
        // The loading view is dismissed in the success callback of the request that follows.
        mLoadingView.showLoading();
        requestData(page, sortType);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Must run before the first requestData, since it creates requestHelper and the adapter that
     * the callback uses.
     */
    public final void initViews() {
        toolbar.setContentInsetsAbsolute(0, 0);
        requestHelper = new ForumFavorApi<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page makes the response clear the adapter before adding items.
                page = 1;
                requestData(page, sortType);
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //RecyclerView 处于静止不动的状态，什么都没有做
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisiblePosition + 1) == adapter.getItemCount()
                        && isEnd == false) {
                    isEnd = true;
                    page++;
                    requestData(page, sortType);
                    LogUtils.debug("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //获取到显示的最后一个ItemPosition
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The adapter shares dataList and gets the handler so it can trigger a retry.
        adapter = new Forum_48HotActivityAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    public final void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing only shows a toast here.
                Toast.makeText(mContext, "点击了发布", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The parameters shadow the fields, so the callback's page checks use the page this request
     * was made for, while the retry clicks read the field page at click time.
     */
    public final void requestData(final int page, final String sortType) {
        requestHelper.requestHotList(page, sortType, new ResultCallback<Forum_48HotActivityEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(Forum_48HotActivityEntity entity) {
                super.onSuccess(entity);
                try {
                    mLoadingView.dismissLoading();

                    // Only ret 0 fills the list, and a null data here throws and is caught below.
                    if (entity.getRet() == 0) {
                        int totalCount = entity.getData().size();
                        if (page == 1) {
                            adapter.clear();
                            // The empty view appears only on a first page with no items, and later
                            // empty pages just change the footer.
                            if (totalCount == 0) {
                                mLoadingView.showEmpty();
                            }
                        }

                        // Appends at the current item count, after the items already shown.
                        adapter.addItems(entity.getData(), adapter.getItemCount());

                        // Any non-empty page keeps loading on, so the list ends only with an empty
                        // page. For example, page 4 returning 0 items sets footer 2 and isEnd
                        // true.
                        if (totalCount > 0) {
                            isEnd = false;
                            adapter.setFooterState(1);
                        } else {
                            isEnd = true;
                            adapter.setFooterState(2);
                        }
                    } else {
                        // A non-zero ret sets the failed footer, and on page 1 the full failure
                        // view offers a retry.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading();
                                    requestData(Forum_48HotActivity.this.page, sortType);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int msgId) {
                // Network errors follow the same split as a non-zero ret: failure view with retry
                // on page 1, failed footer otherwise.
                if (page == 1) {
                    mLoadingView.showFailed(msgId);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            requestData(Forum_48HotActivity.this.page, sortType);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // 隐藏下拉刷新
                try {
                    // Runs after success or error, so the spinner stops in both cases.
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
