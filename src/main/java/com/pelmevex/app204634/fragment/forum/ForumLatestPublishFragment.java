/*
 * Shows a paged, vertically scrolling list of forum plates loaded through ForumFavorApi, sorted by
 * the "SELECT_ORDER" argument with "hits" as the fallback. init sets up the event bus, the adapter
 * and the first page request. The scroll listener then asks for the next page whenever scrolling
 * stops on the last item, and a handler message with what equal to 1 reloads from page 1. Request
 * callbacks share the adapter and loadingView, so the adapter has to exist before any request.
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

public class ForumLatestPublishFragment extends BaseLazyFragment {

    /**
     * Assigned by ForumLatestPublishFragment_ViewBinding; init assumes it is already bound.
     */
    public RecyclerView rv_content;

    public String orderType;

    /**
     * Current page number, starting at 1. The scroll listener increments it, and the handler
     * resets it.
     */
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
        // Checking isRegistered first keeps a repeated init from registering this fragment on the
        // bus twice; onDestroy unregisters it.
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

        // The adapter is created before the first request because the request callbacks write into
        // it.
        initRecyclerView();
        loadData();
        setupScrollListener();

    }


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
     * The adapter receives this handler in initRecyclerView. Only what == 1 triggers a reload:
     * page is reset to 1 so the next response clears the list.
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

                        // Because page is checked when the response arrives, page 1 replaces the
                        // list, and any later page is added after the existing plates.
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
                        // When ret is not 0, the list stays as it was and the footer goes to state
                        // 3, as in onError.
                        adapter.setFooterState(3);
                        loadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    // Any failure while updating the adapter or loading view, for example after
                    // the fragment is detached, is printed here instead of leaving the callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    adapter.setFooterState(1);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Request e, Exception exp, int id) {
                try {
                    // getResources throws if the fragment has been detached; the surrounding catch
                    // absorbs that.
                    Toast.makeText(context, getResources().getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    loadingView.dismissLoadingView();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }


        });
    }

    public final void initRecyclerView() {
        adapter = new ForumHomePlateAdapter(getActivity(), handler);
        rv_content.setAdapter(adapter);
        // Vertical and not reversed, so findLastVisibleItemPosition rises toward the end of the
        // list as the user scrolls down.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setItemAnimator(new DefaultItemAnimator());
        rv_content.setNestedScrollingEnabled(false);
    }

    public final void setupScrollListener() {
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    LogUtils.debug("ForumFragment", "hideSearchBarScrollStateChanged");
                }

                // The next page is requested only once scrolling is idle and the last visible
                // position is the final item. With 30 items, position 29 satisfies 29 + 1 == 30.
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
        // With 10 or more rows the footer becomes state 4, and with 0 to 9 rows it becomes state
        // 2. For example, 12 rows give 4 and 0 rows give 2.
        if (totalSize >= 10) {
            adapter.setFooterState(4);
        } else if (totalSize >= 0 && totalSize < 10) {
            adapter.setFooterState(2);
        }
    }

}
