/*
 * Shows the article list of one topic inside a scrollable container and exposes its RecyclerView
 * through getScrollableView. init only reads the ids from the arguments; the views, adapter and
 * first data are set up on first user visibility, which picks restored state, a fresh request or
 * cached data in that order. requestData chooses the host or special endpoint and feeds
 * topicCallback, which replaces or appends items by page, advances the lastTime cursor and sets
 * the footer and lastPage. The first page is kept in topicData so it is saved with the instance
 * state and can be shown again without a request; setTopicList lets callers supply that first page
 * from outside.
 */
package com.pelmevex.app204634.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.home.HomeSpecialTopicEntity;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.fragment.adapter.HomeInfoFlowAdapter;

import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;
import com.cyrofen.base.util.DataCache;

import java.util.List;

/**
 * 专题下的文章列表
 */
public class HomeSpecialTopicChildFragment extends BaseLazyFragment
        implements ScrollableContainer {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public HomeInfoFlowAdapter adapter;

    public boolean lastPage = true;
    public int page = 1;
    public int lastTime;
    public int hostId;
    public int specialId;
    public int topicId;
    public DataLoader<HomeSpecialTopicEntity> topicRequest;
    public HomeSpecialTopicEntity.HomeSpecialTopicData topicData;
    public DataCache cacheManager;
    public String cacheKey = null;
    public boolean needFirstData = false;
    public boolean reopened = false;

    /**
     * The bundle keys written here must match the ones init reads back.
     */
    public static HomeSpecialTopicChildFragment newInstance(int hostId, int specialId, int topicId, boolean needFirstData) {
        Bundle bundle = new Bundle();
        bundle.putInt("hid", hostId);
        bundle.putInt("sid", specialId);
        bundle.putInt("tid", topicId);
        bundle.putBoolean("needGetFirstData", needFirstData);
        HomeSpecialTopicChildFragment fragment = new HomeSpecialTopicChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Without arguments all ids stay 0, so requestData takes the special branch with specialId
        // 0.
        if (getArguments() != null) {
            hostId = getArguments().getInt("hid");
            specialId = getArguments().getInt("sid");
            topicId = getArguments().getInt("tid");
            needFirstData = getArguments().getBoolean("needGetFirstData");
        }
        LogUtils.log("HomeSpecialTopicChildFragment", "init" + topicId);
    }

    @Override
    public void onFirstUserVisible() {
        LogUtils.log("HomeSpecialTopicChildFragment", "onFirstUserVisible" + topicId);

        // Views and the adapter are created only here, so they are null until the fragment is
        // first shown; setTopicList and getScrollableView must cope with that.
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!lastPage) {
                            lastPage = true;
                            page += 1;
                            requestData();
                            LogUtils.log("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new HomeInfoFlowAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Restored state wins over needFirstData, and the cache is read only when neither applies.
        if (reopened) {
            reopened = false;
            if (topicData != null) {
                page = 1;
                lastTime = topicData.getLast_time();
                // A null list closes paging; an empty but non-null list sets no items yet keeps
                // lastPage false.
                if (topicData.getList() == null) {
                    adapter.setFooterState(2);
                    lastPage = true;
                } else {
                    lastPage = false;
                    adapter.setItems(topicData.getList());
                    if (topicData.getList().size() < 5) {
                        adapter.setFooterState(2);
                    } else {
                        adapter.setFooterState(1);
                    }
                }
            } else {
                page = 1;
                lastTime = 0;
                requestData();
            }
        } else if (needFirstData) {
            needFirstData = false;
            page = 1;
            lastTime = 0;
            adapter.setFooterState(1);
            requestData();
        } else {
            // 读取缓存
            cacheManager = DataCache.getInstance(context);
            // The key is built from hostId alone, so topicId plays no part in which cache entry is
            // read.
            cacheKey = "special_topic_cache_key" + hostId;
            HomeSpecialTopicEntity.HomeSpecialTopicData topicData = (HomeSpecialTopicEntity.HomeSpecialTopicData) cacheManager.get(cacheKey);
            // On a cache miss nothing is shown and no request is made until the footer is clicked
            // or setTopicList is called.
            if (topicData != null) {
                LogUtils.log("HomeSpecialTopicChildFragment", "onFirstUserVisible setQfAdapters" + topicId);
                setTopicList(topicData.getLast_time(), topicData.getList());
            }
        }
        adapter.setFooterClickListener(new HomeInfoFlowAdapter.FooterClickListener() {
            @Override
            public void onFooterClick() {
                // A retry reuses the current page and lastTime, so after a failed scroll load the
                // same next page is asked for again.
                requestData();
            }
        });
        LogUtils.log("HomeSpecialTopicChildFragment", "onFirstUserVisible end" + topicId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_topic_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reopened and topicData must be restored before the view is built, since
        // onFirstUserVisible reads them later.
        if (savedInstanceState != null) {
            reopened = savedInstanceState.getBoolean("reopen", false);
            if (savedInstanceState.getSerializable("data") != null) {
                topicData = (HomeSpecialTopicEntity.HomeSpecialTopicData) savedInstanceState.getSerializable("data");
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every saved state is marked as reopened, so a recreated instance always takes the
        // restore branch.
        outState.putBoolean("reopen", true);
        // topicData may be null here; only the first page is held in it.
        outState.putSerializable("data", topicData);
    }

    public final void requestData() {
        // The loader is created on first use, so requestData can run before or after the views
        // exist.
        if (topicRequest == null) {
            topicRequest = new DataLoader<>();
        }
        // A positive hostId selects the host endpoint; 0 or below falls back to specialId.
        // lastTime is passed as the cursor from the previous response.
        if (hostId > 0) {
            topicRequest.requestTopicByHost(hostId, topicId, page, lastTime, topicCallback);
        } else {
            topicRequest.requestTopicBySpecial(specialId, topicId, page, lastTime, topicCallback);
        }
    }

    // 数据请求
    public ResultCallback<HomeSpecialTopicEntity> topicCallback = new ResultCallback<HomeSpecialTopicEntity>() {
        @Override
        public void onSuccess(HomeSpecialTopicEntity data) {
            super.onSuccess(data);
            // A non-zero ret sets footer state 3 and leaves lastPage as it was, which after a
            // scroll request is true, so only the footer retry loads again.
            if (data.getRet() != 0) {
                adapter.setFooterState(3);
            } else {
                if (data.getData() != null) {
                    if (page == 1) {
                        // Only page 1 is stored for saving; later pages are shown but not kept.
                        topicData = data.getData();
                    }
                    // The cursor is taken from every successful response with data, even when its
                    // list is empty.
                    lastTime = data.getData().getLast_time();
                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                        List<InfoFlowEntity> list = data.getData().getList();
                        if (page == 1) {
                            adapter.setItems(list);
                        } else {
                            adapter.addItems(list);
                        }
                        // Any non-empty list reopens paging, even a short one: with 3 items the
                        // footer shows state 2, yet scrolling to the end still requests page + 1.
                        lastPage = false;

                        int listSize = list.size();
                        // 没有下一页了
                        if (listSize < 5) {
                            adapter.setFooterState(2);
                        } else {
                            adapter.setFooterState(1);
                        }
                    } else {
                        // A null or empty list closes paging, so scrolling stops requesting.
                        lastPage = true;
                        adapter.setFooterState(2);
                    }
                } else {
                    // Missing data sets footer state 2 but leaves lastPage unchanged.
                    adapter.setFooterState(2);
                }
            }
        }
    };

    public View getScrollableView() {
        // Returns null until onFirstUserVisible has run.
        return recyclerView;
    }

    public void setTopicList(int lastTime, List<InfoFlowEntity> list) {
        LogUtils.log("HomeSpecialTopicChildFragment", "setQfAdapters" + topicId);

        // Supplied data is always treated as the first page, so the next scroll request asks for
        // page 2 from this cursor.
        page = 1;
        this.lastTime = lastTime;
        if (topicData == null) {
            topicData = new HomeSpecialTopicEntity.HomeSpecialTopicData();
        }
        topicData.setLast_time(lastTime);
        topicData.setList(list);
        // Before the views exist only topicData and lastTime are updated; the list itself is not
        // shown here.
        if (adapter != null) {
            if (list == null) {
                adapter.setFooterState(2);
                lastPage = true;
            } else {
                lastPage = false;
                adapter.setItems(list);
                if (list.size() < 5) {
                    adapter.setFooterState(2);
                } else {
                    adapter.setFooterState(1);
                }
            }
        }
    }
}
