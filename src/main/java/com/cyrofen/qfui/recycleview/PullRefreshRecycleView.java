/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout and drives paged loading through one path.
 * A pull-down calls refresh, which resets to page 1, and scrolling down to the bottom calls
 * loadMore; both go through load, which hands the current page and page size to whichever listener
 * is set. The caller answers by passing the loaded list to handleData or one of its aliases. That
 * call fills the adapter, clears the loading flag and spinner, moves the page on and decides
 * whether more pages exist. mPage, mLoading and mHasMore are the shared state that allow or block
 * further loads.
 */
package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A pull-to-refresh list that loads page by page: pulling down asks for page 1 again, reaching
 * the end of the list asks for the next page. A page of data handed back replaces the list (page
 * 1) or is appended; a page shorter than the page size means there is no more.
 */
public class PullRefreshRecycleView extends FrameLayout {

    /**
     * Passed as the action argument of OnRefreshListener.onRefresh, so one callback can tell a
     * pull-down from a scroll to the bottom.
     */
    public static final int ACTION_REFRESH = 0;
    public static final int ACTION_LOAD_MORE = 1;

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private RecyclerView.Adapter<?> mAdapter;
    private OnLoadDataListener mOnLoadDataListener;
    private OnRefreshListener mOnRefreshListener;
    /**
     * Page to request next. It starts at 1, goes back to 1 in resetPage, and only handleData
     * raises it, by one for each non-empty page.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * True from load until handleData or loadMoreFailed runs; while it is set, loadMore asks for
     * nothing.
     */
    private boolean mLoading;
    /**
     * Becomes false when a page shorter than mPageSize arrives and stays false until resetPage.
     */
    private boolean mHasMore = true;
    private boolean mLoadMoreEnabled = true;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView fills the SwipeRefreshLayout, which fills this frame.
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy is a downward scroll, and canScrollVertically(1) is false once the
                // bottom is reached. This fires on every such scroll event, so loadMore's guards
                // are what keep a page from being requested twice.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /**
     * When an OnLoadDataListener is set, load always calls it, and any OnRefreshListener is then
     * ignored.
     */
    public PullRefreshRecycleView setup(BaseQuickAdapter<?, ?> adapter, OnLoadDataListener listener) {
        mOnLoadDataListener = listener;
        setAdapter(adapter);
        return this;
    }

    public PullRefreshRecycleView init(BaseQuickAdapter<?, ?> adapter, OnLoadDataListener listener) {
        return setup(adapter, listener);
    }

    public PullRefreshRecycleView bindAdapter(BaseQuickAdapter<?, ?> adapter, OnLoadDataListener listener) {
        return setup(adapter, listener);
    }

    public PullRefreshRecycleView bindAdapter(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
        return this;
    }

    /**
     * The OnRefreshListener also receives the action, but it is used only while no
     * OnLoadDataListener is set.
     */
    public PullRefreshRecycleView setAdapter(RecyclerView.Adapter<?> adapter, OnRefreshListener listener) {
        mOnRefreshListener = listener;
        setAdapter(adapter);
        return this;
    }

    /**
     * The adapter is kept so handleData can fill it when it is a BaseQuickAdapter; other adapters
     * must be filled by the caller.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the LinearLayoutManager set in the constructor.
     */
    public void initLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addDivider(RecyclerView.ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public RecyclerView getRecycleView() {
        return mRecyclerView;
    }

    public int getmPage() {
        return mPage;
    }

    /**
     * Scroll-triggered loads start only once mPage is above 1, so setting 1 here holds them back
     * until a page arrives.
     */
    public PullRefreshRecycleView setmPage(int page) {
        mPage = page;
        return this;
    }

    public PullRefreshRecycleView setmPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    /**
     * Leaves the list as it is; the next page-1 result passed to handleData replaces it.
     */
    public void resetPage() {
        mPage = 1;
        mHasMore = true;
    }

    public void reset() {
        resetPage();
    }

    /**
     * The pull gesture also lands here. mLoading is not checked, so a refresh is requested even
     * while a page load is still outstanding.
     */
    public void refresh() {
        resetPage();
        load(ACTION_REFRESH);
    }

    private void loadMore() {
        // mPage above 1 means at least one non-empty page has arrived since the last reset, so
        // reaching the bottom of a list that was never loaded does not ask for a next page.
        if (mLoadMoreEnabled && mHasMore && !mLoading && mPage > 1) {
            load(ACTION_LOAD_MORE);
        }
    }

    private void load(int action) {
        // With no listener, the flag and spinner are cleared at once, so the view never stays
        // marked as loading.
        mLoading = true;
        if (mOnLoadDataListener != null) {
            mOnLoadDataListener.onLoadData(mPage, mPageSize);
        } else if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(action, mPage);
        } else {
            mLoading = false;
            stopRefresh();
        }
    }

    /**
     * Takes a loaded page: page 1 replaces the list, later pages are appended; the page number
     * moves on when the page was full, otherwise there is no more to load.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleData(List data) {
        // Runs for every answer, empty or not, so the spinner stops and further loads are allowed
        // again.
        stopRefresh();
        mLoading = false;
        int size = data == null ? 0 : data.size();
        if (mAdapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) mAdapter;
            // On page 1 even a null or empty result replaces the list, so a refresh that returns
            // nothing empties it.
            if (mPage == 1) {
                adapter.setNewData(data);
            } else if (size > 0) {
                adapter.addData(data);
            }
        }
        // With a page size of 10, a full page of 10 keeps mHasMore true and raises the page from 1
        // to 2. A page of 4 sets mHasMore false but still raises the page. A page of 0 sets it
        // false and leaves the page where it is.
        mHasMore = size >= mPageSize;
        if (size > 0) {
            mPage++;
        }
    }

    public void setPageData(List data) {
        handleData(data);
    }

    public void setData(List data) {
        handleData(data);
    }

    public void addPageData(List data) {
        handleData(data);
    }

    /**
     * The page number and mHasMore stay unchanged, so the next scroll to the bottom asks for the
     * same page again.
     */
    public void loadMoreFailed() {
        mLoading = false;
        stopRefresh();
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    public void stopRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void finishRefresh() {
        stopRefresh();
    }

    /**
     * Only turns the pull gesture on or off; refresh() can still be called directly.
     */
    public PullRefreshRecycleView setEnableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
        return this;
    }

    public PullRefreshRecycleView setRefreshEnabled(boolean enable) {
        return setEnableRefresh(enable);
    }

    public PullRefreshRecycleView setNeedRefresh(boolean enable) {
        return setEnableRefresh(enable);
    }

    /**
     * Only gates loads started by scrolling; refresh() is not affected.
     */
    public PullRefreshRecycleView setEnableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        return this;
    }

    public PullRefreshRecycleView setLoadMoreEnabled(boolean enable) {
        return setEnableLoadMore(enable);
    }

    public interface OnLoadDataListener {
        /**
         * page counts from 1.
         */
        void onLoadData(int page, int pageSize);
    }

    public interface OnRefreshListener {
        void onRefresh(int action, int page);
    }
}
