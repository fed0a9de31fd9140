/*
 * Shows paged balance records from AssetRequest in a RecyclerView with pull-to-refresh and a load
 * when scrolling stops at the end of the list. init finds the views under getViewRoot, builds the
 * adapter with the handler, starts the first load and then wires the listeners. loadData returns
 * at once while a request is running, and each call it lets through takes a new requestSeq so that
 * only the latest request's callbacks act. A page-1 result replaces the adapter items, a later
 * page is appended, and page advances after each non-empty result. Pull-to-refresh resets page to
 * 1 and clears the loading flag so a refresh can start while a request is still running.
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
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app204634.fragment.adapter.MyAssetBalanceAdapter;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.AssetRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.lang.ref.WeakReference;

public class MyAssetBalanceFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MyAssetBalanceAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created on the first loadData and reused for every later page.
     */
    public AssetRequest<MyAssetBalanceEntity> dataRequest;
    public AssetBalanceFragmentHandler handler = new AssetBalanceFragmentHandler(this);

    @Override
    public void init() {
        recyclerView = (RecyclerView) getViewRoot().findViewById(R.id.recyclerView);
        // This id is written in lower case, unlike the swipeRefreshLayout id used by the like
        // fragment.
        swipeRefreshLayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(context);
        adapter = new MyAssetBalanceAdapter(context,handler);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadData();
        if (loadingView != null) {
            // The loading view is shown after the request has been started; the listeners are
            // attached afterwards, so a refresh gesture cannot arrive before the first load
            // begins.
            loadingView.showLoading(false);
        }
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }

    public int page = 1;
    /**
     * Only read by the scroll listener, which starts a load only while it is true.
     */
    public boolean hasMore = true;
    /**
     * Set when loadData lets a call through, and cleared by the latest request's onAfter or by
     * pull-to-refresh.
     */
    private boolean loading;
    private int requestSeq;

    public final void loadData() {
        // When a scroll reaches the end during a running request, the footer is already set to
        // 1103 by the listener, but the call returns here without starting a request.
        if (loading) {
            return;
        }
        loading = true;
        // Example: a refresh while page 3 is loading clears loading, takes seq 2 and requests page
        // 1, so the page-3 callbacks with seq 1 return early and page is not advanced by them.
        final int seq = ++requestSeq;
        if (dataRequest == null) {
            dataRequest = new AssetRequest<>();
        }
        dataRequest.requestBalanceList(page, 2, new ResultCallback<MyAssetBalanceEntity>() {
            @Override
            public void onSuccess(MyAssetBalanceEntity entity) {
                super.onSuccess(entity);
                if (seq != requestSeq) {
                    return;
                }
                switch (entity.getRet()) {
                    case 0: {
                        if (null != loadingView) {
                            loadingView.dismissLoadingView();
                        }
                        if (null != entity.getData() && entity.getData().size() > 0) {
                            // Page 1 replaces the items, which is what clears old rows after a
                            // refresh; any later page is appended to them.
                            if (page == 1) {
                                adapter.setItems(entity.getData());
                            }
                            else {
                                adapter.addData(entity.getData());
                            }
                            adapter.setFooterState(1104);
                            page++;
                        }
                        else {
                            // An empty or null result sets footer state 1105 and does not advance
                            // page, so the next load requests the same page again.
                            adapter.setFooterState(1105);
                            // An item count of 1 with view type 1203 at position 0 means only the
                            // footer is present, so the empty message is shown when loadingView
                            // is present.
                            if (loadingView != null && adapter.getItemCount()==1&&adapter.getItemViewType(0)==1203){
                                loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context),"还没有任何记录哦～",false);
                            }
                        }
                    }
                    break;
                    // Any nonzero ret is treated as a failure, either on the loading view with a
                    // retry click or as footer state 1106.
                    default:{
                        if (loadingView != null) {
                            loadingView.showFailed(false, entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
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
                // Only the latest request clears loading and stops the spinner; a superseded
                // request leaves both to the newer one.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                if (seq != requestSeq) {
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
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    public final void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing the flag lets this refresh pass the guard in loadData even while a page
                // request is running; that earlier request is then ignored because its sequence
                // number is older.
                loading = false;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load fires when scrolling stops with the last adapter position visible, the
                // position having been cached by onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        adapter.setFooterState(1103);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fragment's own field is cleared here.
        handler = null;
    }

    /**
     * On message 1103 this calls the enclosing fragment's loadData, which still honours the
     * loading guard; any other message is ignored.
     */
    public class AssetBalanceFragmentHandler extends Handler {
        public WeakReference<MyAssetBalanceFragment> subFragmentWeakReference;

        public AssetBalanceFragmentHandler(MyAssetBalanceFragment subFragment) {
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
