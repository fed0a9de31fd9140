/*
 * Shows a vertically scrolling, paged list of forum plates fetched through ForumFavorApi, ordered
 * by the "SELECT_ORDER" argument or by "hits" when none is given. init registers on the event bus,
 * builds the adapter and sends the first request. After that, the scroll listener raises page and
 * calls loadData whenever scrolling stops on the last item, and the handler restarts at page 1.
 * Every request callback writes to the shared adapter and loadingView, so initRecyclerView must
 * run before the first loadData.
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

public class Forum24HotFragment extends BaseLazyFragment {

    /**
     * Filled in by Forum24HotFragment_ViewBinding, and it must be bound before init runs, since
     * initRecyclerView and setupScrollListener both dereference it.
     */
    public RecyclerView rv_content;

    public int page = 1;
    public String orderType;

    public ForumFavorApi<ResultForumPlateEntity> dataLoader;
    public ForumHomePlateAdapter adapter;
    public LinearLayoutManager layoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void init() {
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

        // The order matters. The adapter must exist before loadData, whose callbacks write to it,
        // and the scroll listener reads both adapter and layoutManager.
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
     * This handler is given to the adapter in initRecyclerView. A message whose what is 1 restarts
     * the list: page goes back to 1, so the reload clears the adapter before appending. Any other
     * code only gets the default dispatch.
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

                        // page is read when the response arrives, not when the request was sent.
                        // Page 1 replaces the whole list; later pages are appended after the
                        // plates already shown.
                        if (page == 1) {
                            //先清空
                            adapter.clearPlates();
                        }
                        //添加
                        adapter.appendPlates(entity.getData());
                        updateLoadMore(count);

                        if (loadingView != null && loadingView.isShowing()){
                            loadingView.dismissLoadingView();
                        }
                    } else {
                        // A non-zero ret keeps the plates already shown and only switches the
                        // footer to state 3, the same state the error path sets.
                        adapter.setFooterState(3);
                        loadingView.dismissLoadingView();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request e, Exception exp,int id) {
                try {
                    // getResources throws when the fragment is no longer attached. The catch below
                    // absorbs that, along with any failure in the adapter or loadingView.
                    Toast.makeText(context ,getResources().getString(R.string.http_request_failed),Toast.LENGTH_SHORT).show();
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
                    // Footer state 1 is set before the request goes out, and only onSuccess or
                    // onError replaces it.
                    adapter.setFooterState(1);
                } catch (Exception e){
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
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    LogUtils.debug("ForumFragment", "hideSearchBarScrollStateChanged");
                }

                // This loads the next page only when scrolling stops with the final adapter
                // position on screen. For example, with 20 items, last position 19 gives 19 + 1 ==
                // 20, so page moves from 2 to 3.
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
        // Ten rows is the threshold. A page of 10 or more rows sets footer state 4, and 0 to 9
        // rows set state 2. For example, 10 rows give state 4 and 3 rows give state 2.
        if (totalSize >= 10) {
            adapter.setFooterState(4);
        } else if (totalSize >= 0 && totalSize < 10) {
            adapter.setFooterState(2);
        }
    }
}
