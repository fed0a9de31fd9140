/*
 * Shows a paged list of liked entries, fetched through LikeRequest, in a RecyclerView with
 * pull-to-refresh and a load when scrolling stops at the end of the list. init builds the list,
 * adapter and layout manager, wires the listeners and starts the first loadData. Each loadData
 * takes a new sequence number, and callbacks of any earlier request return early. Non-empty pages
 * are appended to likeList, which the adapter shares, and then page advances. A refresh sets
 * refreshing and page 1, so the next non-empty page replaces the old rows. The handler given to
 * the adapter calls loadData on message 1103.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.MyLikeStrangerAdapter;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.my.MyLikeEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.LikeRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的喜欢页
 */

public class MeLikeFragment extends BaseLazyFragment {

    /**
     * Both views are assigned by MeLikeFragment_ViewBinding and must be set before init runs,
     * because init uses them straight away.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    /**
     * The same list instance is given to the adapter in init, so clear and addAll here, followed
     * by notifyDataSetChanged, change what the adapter shows.
     */
    public List<MyLikeEntity.MyLikeData> likeList;
    public LinearLayoutManager layoutManager;
    /**
     * Set by pull-to-refresh and reset only by a non-empty successful page, which clears the old
     * rows before appending; an empty response leaves it set.
     */
    public boolean refreshing = false;
    public LikeRequest<MyLikeEntity> dataRequest;
    public MyLikeStrangerAdapter adapter;
    public boolean hasMore = true;
    public LikeFragmentHandler handler = new LikeFragmentHandler(this);
    /**
     * True from each loadData call until the onAfter of the latest request; the scroll listener
     * starts no load while it is true.
     */
    public boolean loading = false;
    /**
     * Incremented on every loadData call; each callback compares it with the value captured at
     * call time.
     */
    private int loadSeq = 0;

    @Override
    public void init() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        likeList = new ArrayList<>();
        adapter = new MyLikeStrangerAdapter(context, likeList,handler);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setListeners();
        loadData();
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_like;
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.setAdapter(null);
    }

    /**
     * Next page to request: it starts at 1, is incremented after each non-empty page and is reset
     * to 1 by pull-to-refresh.
     */
    public int page = 1;

    public final void loadData() {
        if (dataRequest == null) {
            dataRequest = new LikeRequest<>();
        }
        // Example: a scroll load takes seq 3 and a refresh then takes seq 4, so all callbacks of
        // request 3 return at their seq check and only request 4 updates the list.
        final int seq = ++loadSeq;
        loading = true;
        dataRequest.requestLikeList(1, page, new ResultCallback<MyLikeEntity>() {

            @Override
            public void onSuccess(MyLikeEntity entity) {
                super.onSuccess(entity);
                if (seq != loadSeq) {
                    return;
                }
                // Only ret values 0 and 1 are handled; any other value changes nothing here.
                switch (entity.getRet()) {
                    case 0: {
                        if (null != loadingView && loadingView.isShown()) {
                            loadingView.dismissLoadingView();
                        }
                        if (null != entity.getData() && entity.getData().size() > 0) {
                            // The old rows are cleared only once new data has arrived, so they
                            // stay on screen while the refresh runs.
                            if (refreshing) {
                                likeList.clear();
                                refreshing = false;
                            }
                            likeList.addAll(entity.getData());
                            adapter.notifyDataSetChanged();
                            page++;
                            adapter.setLoadState(1104);
                        }
                        else {
                            // An empty or null page sets load state 1105; when the adapter then
                            // holds exactly one item, of view type 1203 at position 0, the empty
                            // view is shown.
                            adapter.setLoadState(1105);
                            if ((adapter.getItemCount()==1)&&adapter.getItemViewType(0)==1203){
                                loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context),"空空如也～",false);
                            }
                        }
                    }
                    break;
                    case 1:{
                        if (loadingView != null) {
                            loadingView.showFailed(false, entity.getRet());
                            // The retry click calls loadData again with the unchanged page number.
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else {
                            adapter.setLoadState(1106);
                        }
                    }
                    break;
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Only the latest request clears loading and stops the refresh spinner, so an
                // older request finishing late cannot reopen loads while a newer one runs.
                if (seq != loadSeq) {
                    return;
                }
                loading = false;
                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                if (seq != loadSeq) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.showFailed(false, errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setLoadState(1106);
                }
            }
        });
    }

    public final void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh request gets a higher sequence number, so any page load still in
                // flight is ignored when it answers.
                refreshing = true;
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load fires when scrolling stops with the last adapter position visible; with
                // 20 items that is position 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore && !loading) {
                        adapter.setLoadState(1103);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The position is cached here on every scroll because onScrollStateChanged does
                // not receive it.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * On message 1103 this calls loadData on the enclosing fragment; messages with any other what
     * value are ignored.
     */
    public class LikeFragmentHandler extends Handler {
        public WeakReference<MeLikeFragment> subFragmentWeakReference;

        public LikeFragmentHandler(MeLikeFragment subFragment) {
            subFragmentWeakReference = new WeakReference<>(subFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != subFragmentWeakReference) {
                switch (msg.what) {
                    case 1103: {
                        loadData();
                    }break;
                }
            }
        }
    }
}
