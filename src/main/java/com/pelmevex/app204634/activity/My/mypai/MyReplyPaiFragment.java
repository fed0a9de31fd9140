/*
 * Shows the user's replies as a paged, pull-to-refresh list. init sets up the refresh gesture, the
 * adapter and the scroll listener, then calls requestData for page 1. Each successful non-empty
 * page advances page, so the next scroll to the bottom fetches the following page. getMySides is
 * called with 1 as its first argument and 0 as the time. All result handling, including a non-zero
 * ret, happens inside onSuc and onFail.
 */
package com.pelmevex.app204634.activity.My.mypai;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.MyPaiReplyAdapter;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.NewMyPublishOrReplyEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class MyReplyPaiFragment extends BaseFragment {

    /**
     * Message code that the handler maps to requestData; the handler is given to the adapter in
     * init.
     */
    public static final int TYPE_FIRST = 1;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public MyPaiReplyAdapter adapter;
    public int page = 1;
    /**
     * Only the first request uses the full-screen loading view; later requests use the list
     * footer.
     */
    public boolean isFirstLoad = true;

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TYPE_FIRST:
                    requestData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_pai_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the next response clear the adapter before adding
                // rows.
                page = 1;
                requestData();
            }
        });
        // init list
        adapter = new MyPaiReplyAdapter(mContext, handler);
        recyclerView.setAdapter(adapter);
        // 设置布局管理器
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // update lastVisiblePosition
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // There is no in-flight flag here. Loading more is blocked only while the footer
                // is in state 2, which updatePagination sets after an empty page. The next
                // requestData sets the footer again, for example on a pull-to-refresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && adapter.getFooterState() != 2) {
                    adapter.setFooterState(1);
                    requestData();
                }
            }
        });
        // The first load of page 1, shown with the full-screen loading view.
        requestData();
    }

    /**
     * Fetches the current page and appends it to the list; for page 1 the adapter is cleared
     * first. Callers reset page to 1 to get a fresh list.
     */
    public final void requestData() {
        if (isFirstLoad) {
            mLoadingView.showLoadingView();
            isFirstLoad = false;
        } else {
            adapter.setFooterState(1);
        }
        RetrofitUtils.getInstance().create(UserApi.class).getMySides(1, page, 0L).enqueue(new QfCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> entity) {

                // Any exception thrown while updating the views is printed and swallowed, so the
                // list stays as it was at that point.
                try {
                    mLoadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        int size = entity.getData().getFeed().size();

                        if (page == 1) {

                            adapter.clearData();
                            // An empty first page shows the empty view. updatePagination then sets
                            // footer state 2, which stops further loads on scroll.
                            if (size == 0) {
                                mLoadingView.showEmptyWithIcon(R.mipmap.icon_empty, "空空如也，暂时还没有回复哦~");
                            }
                        }

                        adapter.addData(entity.getData().getFeed());
                        updatePagination(size);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        // A non-zero ret is handled here rather than in onOtherRet. The footer is
                        // set to state 3, and on page 1 a failure view appears that retries the
                        // request on click.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            mLoadingView.showFailed(false, entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestData();
                                }
                            });
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> entity, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int code) {
                try {
                    // On network failure this shows a toast, sets footer state 3 and, on page 1,
                    // shows a retry view. The spinner is stopped here because onAfter does
                    // nothing.
                    Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if (page == 1) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestData();
                            }
                        });
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    // a non-empty page advances the page counter, an empty one ends loading more
    public final void updatePagination(int size) {
        // For example, 10 replies on page 1 make page 2 with footer state 4, while 0 replies leave
        // page at 1 and set footer state 2, which the scroll listener treats as the end of the
        // list.
        if (size > 0) {
            ++page;
            adapter.setFooterState(4);
        } else if (size == 0) {
            adapter.setFooterState(2);
        }
    }
}
