/*
 * Shows a paged feed of dynamics in a recycler view, loading only after the fragment first becomes
 * visible. init wires the adapter and subscribes to the application bus; the first visible moment
 * and each load-more request call loadData, which sends the page and lastId cursor to DataLoader,
 * turns returned entries into typed items, appends them and advances both cursors. An empty page
 * switches load-more off and adds a closing footer, and posted dynamics arrive as bus events
 * handed to the adapter until onDestroy unsubscribes.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.PaiRecommendEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiLastedDynamicAdapter;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.DynamicEvent;
import com.pelmevex.app204634.event.NetworkEvent;
import com.cyrofen.base.entity.PaiDynamicItem;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 派最新动态
 */

public class PaiLastedDynamicFragment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public DataLoader<PaiRecommendEntity> loader;

    public PaiLastedDynamicAdapter adapter;

    /**
     * page and lastId form the cursor for the next request; they start at 1 and 0 and move forward
     * only after a non-empty page.
     */
    public int page = 1;
    public int lastId = 0;

    public boolean hasMoreData = true;
    public boolean isLoading = false;

    public long lastTime = 0;//上次刷新时间

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_lasted_dynamic;
    }

    @Override
    public void onFirstUserVisible() {
        loadData(page, lastId);
    }

    @Override
    public void init() {
        adapter = new PaiLastedDynamicAdapter(new ArrayList<PaiDynamicItem>(), getFragmentManager());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Registering as the load-more listener routes the adapter's end-of-list request to
        // onLoadMoreRequested, which reuses the current cursor.
        adapter.setOnLoadMoreListener(this);

        //注册订阅
        MyApplication.getBus().register(this);
    }

    public void onEvent(NetworkEvent event) {
        // handling this event always ends in a NullPointerException
        throw null;
    }

    /**
     * 发表动态
     *
     * @param event
     */
    public void onEvent(DynamicEvent event) {
        adapter.updateDynamic(event.getData());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MyApplication.getBus().unregister(this);
    }


    public final void loadData(int page, int lastId) {
        if (loader == null) {
            loader = new DataLoader<PaiRecommendEntity>();
        }
        loader.loadDynamicList(page, lastId, new ResultCallback<PaiRecommendEntity>() {
            @Override
            public void onSuccess(PaiRecommendEntity data) {
                super.onSuccess(data);
                if (data.getData().getList().size() > 0) {
                    List<PaiDynamicItem> items = convertToItems(data);
                    // openLoadMore gets this page's size before the items are appended; the page
                    // counter then moves on and lastId is recomputed over the whole list, so the
                    // next call resumes after the last eligible entry.
                    adapter.openLoadMore(items.size(), true);
                    adapter.appendData(items, true);
                    PaiLastedDynamicFragment.this.page++;
                    PaiLastedDynamicFragment.this.lastId = findLastId();
                } else {
                    // An empty page ends paging: load-more is turned off and a not_loading footer,
                    // inflated against the recycler's parent for its layout params but not
                    // attached there, marks the end of the list.
                    adapter.setLoadMoreEnabled(false);
                    View notLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    adapter.addFooterView(notLoadingView);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Maps each entry to an item of type 1 when it has a video with a non-empty URL, otherwise
     * type 0, keeping server order; a null or empty list gives an empty result. For entries [text,
     * video with URL, video with empty URL] the types are [0, 1, 0].
     */
    public final List<PaiDynamicItem> convertToItems(PaiRecommendEntity data) {
        List<PaiDynamicItem> items = new ArrayList<>();
        if(data.getData().getList() != null && !data.getData().getList().isEmpty()){
            for (InfoFlowPaiEntity entity : data.getData().getList()) {
                PaiDynamicItem item = new PaiDynamicItem();
                if (entity.getVideo() != null &&
                        (entity.getVideo() != null && !StringUtils.isEmpty(entity.getVideo().getUrl()))) {
                    item.setItemType(1);
                } else {
                    item.setItemType(0);
                }
                item.setData(entity);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Scans the adapter's items from the end and returns the id of the last item whose data has
     * to_type 0, skipping items with no data or another to_type; if none qualifies, the current
     * lastId comes back unchanged. A tail of [to_type 0 id 40, to_type 2 id 41] yields 40.
     */
    public final int findLastId() {
        int lastId = this.lastId;
        List<PaiDynamicItem> items = adapter.getData();
        for (int i = adapter.getData().size() - 1; i >= 0; --i) {
            final PaiDynamicItem item = items.get(i);
            if (lastId != this.lastId) {
                break;
            }
            if (item.getData() != null && item.getData().getTo_type() == 0) {
                lastId = item.getData().getId();
                break;
            }
        }
        return lastId;
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(page, lastId);
    }
}
