/*
 * Shows the classify notice list. init inflates the layout, shows the loading view when the base
 * class provides one, sets the toolbar title and sets up a RecyclerView with pull-to-refresh and
 * load-more on scroll. init and both gestures call getData. The adapter gets a Handler subclass
 * that holds the activity only through a WeakReference.
 */
package com.pelmevex.app204634.classify.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.adapter.ClassifyNoticeAdapter;

import java.lang.ref.WeakReference;

/**
 * Function: 分类通知
 */
public class ClassifyNoticeActivity extends BaseActivity {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ClassifyNoticeAdapter adapter;
    /**
     * Created during field initialization, so it already exists when initRecycler passes it to the
     * adapter.
     */
    public WeakActivityHandler handler = new WeakActivityHandler(this);
    public static class WeakActivityHandler extends Handler {
        /**
         * The weak reference lets the activity be garbage-collected while messages are still
         * queued.
         */
        public WeakReference<ClassifyNoticeActivity> activityRef;
        public WeakActivityHandler(ClassifyNoticeActivity activity) {
            activityRef = new WeakReference<>(activity);}
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(null != activityRef) {
                switch (msg.what) {

                }}}}
    /**
     * Load-more runs only while this is true.
     */
    public boolean hasMore = true;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_notice);
        setSlidrCanBack();
        // mLoadingView comes from BaseActivity and can be null, so the guard skips the loading
        // state when it is missing.
        if(mLoadingView != null){
            mLoadingView.showLoading();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initToolbar(toolbar, "分类通知");
        // Must follow the findViewById calls, because it uses swipeRefresh and recyclerView right
        // away.
        initRecycler();
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    public final void initRecycler() {
        // 给SwipeRefreshLayout设置颜色
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ClassifyNoticeAdapter(this, handler);
        recyclerView.setAdapter(adapter);

        ////下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        //// 上拉加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written in onScrolled and read in onScrollStateChanged, so it holds the last visible
            // position from the most recent scroll.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int itemCount = adapter.getItemCount();
                // Positions start at zero. With 20 items and position 19 last visible,
                // currentCount is 20 and equals itemCount, which means the end of the list is on
                // screen.
                int currentCount = lastVisiblePosition + 1;
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && currentCount == itemCount
                        && hasMore) {
                    adapter.setFooterState(1103);
                    getData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // findLastVisibleItemPosition returns -1 when no item is visible, which makes
                // currentCount 0; that equals itemCount only when the adapter is empty.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Called from init, from pull-to-refresh and from the load-more check when scrolling stops.
     */
    public void getData() {

    }
}
