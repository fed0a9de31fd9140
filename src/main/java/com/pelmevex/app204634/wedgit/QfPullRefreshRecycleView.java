/*
 * Builds its own view tree in code: a frame that holds a swipe-refresh layout, which holds a
 * recycler view laid out by a vlayout manager. Page state lives in mPage, mLoading and mHasMore.
 * Both the pull gesture and the scroll listener go through request(), which passes a page number
 * to the single listener. The owner must then call setData or showError with the result. That call
 * clears mLoading, stops the spinner and either moves the paging forward or rolls it back.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * A pull-to-refresh list of info-flow modules (a {@link BaseQfDelegateAdapter} on a vlayout
 * manager) that pages itself: pulling down asks its listener for page 1, reaching the end asks for
 * the next page while the last page was not empty. A page handed back replaces (page 1) or extends
 * the adapter's data; a failure on page 1 shows on the loading view.
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    /**
     * Modes passed to request(). Refresh always asks for page 1, and load-more asks for the
     * current mPage.
     */
    public static final int MODE_REFRESH = 0;
    public static final int MODE_LOAD_MORE = 1;

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final VirtualLayoutManager mLayoutManager;
    /**
     * Kept so that setData and showError can reach the adapter's paging methods. Those calls only
     * take effect when the adapter is a BaseQfDelegateAdapter.
     */
    private RecyclerView.Adapter<?> mAdapter;
    private LoadingView mLoadingView;
    private String mEmptyText;
    private OnRefreshOrLoadMoreListener mListener;
    /**
     * The page last asked for. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int mPage = 1;
    /**
     * True from request() until setData or showError. While it is set, scrolling does not start
     * another load-more.
     */
    private boolean mLoading;
    /**
     * False after a page comes back null or with an empty feed. This stops load-more until the
     * next reset.
     */
    private boolean mHasMore = true;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging before it asks, so a list that had run out of pages can
                // page again after a refresh.
                resetPage();
                request(MODE_REFRESH);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll (dy > 0) that has reached the bottom, with no
                // load in flight and more pages expected. The page count goes up first, so the
                // listener receives the next page. For example, with mPage 2 the listener gets 3.
                if (dy > 0 && !mLoading && mHasMore && !recyclerView.canScrollVertically(1)) {
                    mPage++;
                    request(MODE_LOAD_MORE);
                }
            }
        });
    }

    private void request(int mode) {
        // The flag is raised before the listener is called. A listener that answers synchronously
        // therefore clears it again in setData or showError.
        mLoading = true;
        if (mListener != null) {
            mListener.refrishOrLoadMore(mode == MODE_REFRESH ? 1 : mPage);
        }
    }

    /**
     * Hands the adapter to the recycler view and keeps it for the paging calls. Returns this so
     * the setters can be chained.
     */
    public QfPullRefreshRecycleView setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * Same as setAdapter, but not chainable. The other listener setters below are also aliases
     * that all replace the one mListener.
     */
    public void setDelegateAdapter(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        mLoadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        mEmptyText = emptyText;
        return this;
    }

    /**
     * Turns off only the pull gesture. Load-more at the bottom still works.
     */
    public QfPullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        mSwipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    public void setRefreshCallback(OnRefreshOrLoadMoreListener listener) {
        mListener = listener;
    }

    public void setRefreshListener(OnRefreshOrLoadMoreListener listener) {
        mListener = listener;
    }

    public RecyclerView getRecycleView() {
        return mRecyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    /**
     * Called on pull and on setRefreshing(true). A caller that starts page 1 some other way should
     * call it first, or setData will treat the result as a later page.
     */
    public void resetPage() {
        mPage = 1;
        mHasMore = true;
    }

    /**
     * A loaded page: page 1 replaces the adapter's modules, a later page is added to them; an
     * empty page ends the paging (and on page 1 shows the empty text when one is set).
     */
    public void setData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // Called with the result of the last request. mPage tells it whether to replace the list
        // or append to it, so a response must not arrive after a newer request has changed mPage.
        mLoading = false;
        finishRefresh();
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        // Any missing level (a null entity, null data or a null feed) counts as empty, just as an
        // empty feed does. In each case paging stops.
        mHasMore = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
        if (mAdapter instanceof BaseQfDelegateAdapter && data != null) {
            BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) mAdapter;
            if (mPage == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
            // The footer state is set from the entity, including for an empty page, but only when
            // data is not null.
            adapter.setFootState(entity);
        }
        // The empty view is shown only for an empty first page, and only when both a loading view
        // and an empty text have been set. Later empty pages only stop paging.
        if (mPage == 1 && !mHasMore && mLoadingView != null && mEmptyText != null) {
            mLoadingView.showEmpty(mEmptyText);
        }
    }

    public void showData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        setData(entity);
    }

    public void loadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        setData(entity);
    }

    /**
     * A failed load: page 1 shows the failure on the loading view, a later page goes back one so
     * the next scroll asks for it again.
     */
    public void showError(int code) {
        // Clears the in-flight flag and the spinner whichever page failed, so the user can pull or
        // scroll again.
        mLoading = false;
        finishRefresh();
        if (mPage == 1) {
            if (mLoadingView != null) {
                mLoadingView.showFailed(code);
            }
        } else {
            // Stepping back undoes the increment made in onScrolled. The next bottom scroll then
            // asks for the same page again; for example, a failed page 3 leaves mPage at 2 and
            // retries 3.
            mPage--;
            if (mAdapter instanceof BaseQfDelegateAdapter) {
                ((BaseQfDelegateAdapter) mAdapter).setFooterState(1106);
            }
        }
    }

    public void showFailed(int code) {
        showError(code);
    }

    public void showLoadFailed(int code) {
        showError(code);
    }

    public void loadFailed(int code) {
        showError(code);
    }

    /**
     * Passing true shows the spinner and also starts a page-1 request. Passing false only hides
     * the spinner.
     */
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
        if (refreshing) {
            resetPage();
            request(MODE_REFRESH);
        }
    }

    public void finishRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void refreshComplete() {
        finishRefresh();
    }

    /**
     * Scrolls to adapter position 0, either animated or in one jump.
     */
    public void scrollToTop(boolean smooth) {
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page);
    }

    public interface RefreshCallback extends OnRefreshOrLoadMoreListener {
    }

    public interface RefreshListener extends OnRefreshOrLoadMoreListener {
    }
}
