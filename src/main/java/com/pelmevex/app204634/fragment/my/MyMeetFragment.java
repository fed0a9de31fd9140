/*
 * Shows one paged list of meet records of a given type, with pull-to-refresh and loading on
 * scroll. init reads the type and wires the views; the first time the page becomes visible it
 * reports its filter and loads page 1. loadData then fetches page by page, replacing the list on
 * page 1 and appending after it. The fields page, loading and hasMore are shared by the scroll
 * listener, the refresh listener and the request callbacks; page only advances on success, so any
 * retry asks for the same page again.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.FriendService;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.MeetRecordListUserEntity;
import com.pelmevex.app204634.entity.my.MyMeetEntity;
import com.pelmevex.app204634.fragment.adapter.MyMeetFragmentAdapter;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的约会记录的一页（"type": 0 喜欢我的，1 我喜欢的，2 互相喜欢，3 特别提醒），分页读取 meet/my-meet。
 * The filter chosen in MyMeetActivity is the list's display type (adapter listType).
 */
public class MyMeetFragment extends BaseLazyFragment {

    /**
     * Called with filterIndex every time this page becomes visible, so the host can show the
     * filter of the page now on screen.
     */
    public interface MeetChangeListener {
        void onMeetChanged(int index);
    }

    public int type;
    public int page = 1;
    public int filterIndex = 0;
    public boolean loading = false;
    public boolean hasMore = true;
    public MeetChangeListener meetChangeListener;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MyMeetFragmentAdapter adapter;

    /**
     * Given to the adapter, which sends messages to it; only 1106 triggers a reload, and page is
     * still the one that failed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1106: the footer's retry.
            if (msg.what == 1106) {
                loadData();
            }
        }
    };

    public static MyMeetFragment newInstance(Bundle bundle, MeetChangeListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        fragment.meetChangeListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_meet;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        swipeRefreshLayout = viewRoot.findViewById(R.id.swipeRefreshLayout);
        recyclerView = viewRoot.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // type is fixed for the adapter's lifetime here; the filter reaches the adapter later
        // through setData.
        adapter = new MyMeetFragmentAdapter(mContext, handler, type);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the very last item visible;
                // e.g. with 21 items the last visible position must be 20. The loading and hasMore
                // checks stop a second request while one runs or after an empty page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        if (meetChangeListener != null) {
            meetChangeListener.onMeetChanged(filterIndex);
        }
        mLoadingView.showLoading(false);
        loadData();
    }

    @Override
    public void onUserVisible() {
        if (meetChangeListener != null) {
            meetChangeListener.onMeetChanged(filterIndex);
        }
    }

    /**
     * A new filter reloads the list from the first page and shows it in that mode.
     */
    public void applyFilter(int position) {
        filterIndex = position;
        page = 1;
        // Before init has run the adapter is null, so the index is only stored and is applied by
        // the first load in onFirstUserVisible.
        if (adapter != null) {
            loadData();
        }
    }

    public void loadData() {
        loading = true;
        // The request depends only on type and page; filterIndex is not sent and only picks how
        // the adapter shows page 1.
        RetrofitUtils.getInstance().create(FriendService.class).getMyMeetList(type, page).enqueue(new QfCallback<BaseEntity<List<MyMeetEntity.MyMeetList>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyMeetEntity.MyMeetList>> entity) {
                mLoadingView.dismissLoadingView();
                List<MeetRecordListUserEntity> list = new ArrayList<>();
                if (entity.getData() != null) {
                    list.addAll(entity.getData());
                }
                // Page 1 replaces the adapter's data, so a refresh or filter change drops earlier
                // pages; an empty page 1 also shows the empty view.
                if (page == 1) {
                    if (list.isEmpty()) {
                        mLoadingView.showEmpty(false);
                    }
                    adapter.setData(list, filterIndex);
                } else {
                    adapter.addData(list);
                }
                // An empty page ends paging: hasMore turns false, the footer gets 1105, and the
                // scroll listener stops asking.
                hasMore = !list.isEmpty();
                adapter.setFooterState(hasMore ? 1104 : 1105);
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyMeetEntity.MyMeetList>>> call, Throwable t, int code) {
                // Only a failure on page 1 takes over the screen, with a retry that loads again;
                // later pages set footer 1106 so the user retries from the list.
                if (page == 1) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyMeetEntity.MyMeetList>> entity, int ret) {
                if (page == 1) {
                    mLoadingView.showFailed(false, ret);
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Clearing loading here lets the scroll listener send its next request.
                loading = false;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
