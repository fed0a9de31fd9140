/*
 * Lists forum plates page by page in a vertical RecyclerView, using ForumFavorApi with the order
 * from the "SELECT_ORDER" argument, or "hits" when absent. init registers on the bus, builds the
 * adapter and loads page 1. The scroll listener then appends further pages when the list settles
 * at its last item, and the handler reloads from page 1 on a message with what equal to 1. The
 * adapter and loadingView are shared by every request callback, which is why the adapter is
 * created before loading.
 */
package com.pelmevex.app204634.fragment.forum;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app204634.fragment.adapter.ForumHomePlateAdapter;

import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.ForumEvent;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

public class ForumLatestReplyFragment extends BaseLazyFragment {

    /**
     * Bound by ForumLatestReplyFragment_ViewBinding and dereferenced in initRecyclerView, so it
     * must be set before init.
     */
    public RecyclerView rv_content;

    public String orderType;

    public int page = 1;

    public ForumFavorApi<ResultForumPlateEntity> dataLoader;
    public ForumHomePlateAdapter adapter;
    public LinearLayoutManager layoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void init() {
        // Guarded so that calling init more than once does not register the fragment twice;
        // onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            orderType = getArguments().getString("SELECT_ORDER");
        }

        if (StringUtils.isEmpty(orderType)) {
            orderType = "hits";
        }

        dataLoader = new ForumFavorApi<>();

        // initRecyclerView must come first: loadData's callbacks call into adapter, and the scroll
        // listener reads adapter and layoutManager.
        initRecyclerView();
        loadData();
        setupScrollListener();
    }


    /**
     * Consumes each ForumEvent delivered while the fragment is registered on the bus, and does
     * nothing else with it.
     */
    public void onEvent(ForumEvent event) {
        event.consume();
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Given to the adapter when it is constructed. what == 1 sets page back to 1, so the following
     * response clears the list before adding plates.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                page = 1;
                loadData();
            }
        }
    };

    public final void loadData() {
        dataLoader.getPlates(page, orderType, new ResultCallback<ResultForumPlateEntity>() {
            @Override
            public void onSuccess(ResultForumPlateEntity entity) {
                super.onSuccess(entity);
                try {
                    if (entity.getRet() == 0) {
                        int count = entity.getData().size();

                        // The page value at response time decides the outcome. Page 1 empties the
                        // adapter first; higher pages only append.
                        if (page == 1) {
                            //先清空
                            adapter.clearPlates();
                        }
                        //添加
                        adapter.appendPlates(entity.getData());
                        updateLoadMore(count);

                        if (loadingView != null && loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                    } else {
                        // A non-zero ret leaves existing plates untouched and sets footer state 3,
                        // matching onError.
                        adapter.setFooterState(3);
                        loadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request e, Exception exp, int id) {
                try {
                    // getResources throws on a detached fragment; the catch below also covers
                    // failures in adapter and loadingView.
                    Toast.makeText(context, getResources().getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    loadingView.dismissLoadingView();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    // Runs before the request is sent; footer state 1 holds until onSuccess or
                    // onError sets another state.
                    adapter.setFooterState(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public final void initRecyclerView() {
        adapter = new ForumHomePlateAdapter(getActivity(), handler);
        rv_content.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setItemAnimator(new DefaultItemAnimator());
        rv_content.setNestedScrollingEnabled(false);
    }

    public final void setupScrollListener() {
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every onScrolled call and checked when the scroll state turns idle.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    LogUtils.debug("ForumFragment", "hideSearchBarScrollStateChanged");
                }

                // The next page is fetched only when scrolling ends on the final adapter position.
                // For example, 10 items with last visible position 9 give 9 + 1 == 10, so page
                // goes from 1 to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    page++;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 根据本页返回的行数，更新“加载更多”状态
     *
     * @param totalSize 本页返回的数量
     */

    public final void updateLoadMore(int totalSize) {
        // 10 rows or more set footer state 4, and 0 to 9 rows set state 2. For example, 25 rows
        // give 4 and 9 rows give 2.
        if (totalSize >= 10) {
            adapter.setFooterState(4);
        } else if (totalSize >= 0 && totalSize < 10) {
            adapter.setFooterState(2);
        }
    }

}
