/*
 * A list tab inside a scroll-tab holder that shows a user's posts with the same adapter and paging
 * flags as the profile list, but without network loading. initView adds a white placeholder
 * header, an adapter over an empty list, the scroll listener and the retry hook, and onCreate
 * reads the tab position and uid. Scrolling to rest on the last row raises page and calls
 * loadDynamics, while every scroll event is passed to the holder with this tab's position.
 */
package com.pelmevex.app204634.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app204634.scroll.ScrollTabHolderFragment;

import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.fragment.adapter.UserDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicListFragment extends ScrollTabHolderFragment {
    public ListView mListView;
    public int page = 1;
    public UserDynamicAdapter adapter;
    public boolean loadingMore = false;
    /**
     * Tab index read from the arguments and passed along with each forwarded scroll event.
     */
    public int position;
    public String userId;

    public DynamicListFragment() {
        new DataLoader<ResultUserDynamicEntity>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void initView() {
        // The header is inflated against the list without being attached, then added as the first
        // row, which moves the adapter rows down by one position.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder, mListView, false);
        header.setBackgroundColor(Color.WHITE);
        mListView.addHeaderView(header);
        adapter = new UserDynamicAdapter(context, new ArrayList<ResultUserDynamicEntity.UserDynamicEntity>());
        mListView.setOnScrollListener(new DynamicListScrollListener());
        mListView.setAdapter(adapter);
        // Must run after the adapter is created, because it installs the retry hook on that
        // adapter.
        setupRefreshListener();
    }

    /**
     * Walks back from the end to the last entry of each source but reads nothing from them, and
     * sends no request.
     */
    public void loadDynamics() {
        if (page != 1) {
            boolean gotZeroTid = false;
            boolean gotOneTid = false;
            List<ResultUserDynamicEntity.UserDynamicEntity> data = adapter.getEntities();
            for (int i = data.size() - 1; i > -1; i--) {
                ResultUserDynamicEntity.UserDynamicEntity current = data.get(i);
                if (current.getSource() == 0 && !gotZeroTid) {
                    gotZeroTid = true;
                }
                if (current.getSource() == 1 && !gotOneTid) {
                    gotOneTid = true;
                }
                if (gotZeroTid && gotOneTid) {
                    break;
                }
            }
        }
        LogUtils.debug("requestUserDynamicData", "uid===>" + userId);



    }

    public final void setupRefreshListener() {
        adapter.setRetryListener(new UserDynamicAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                loadDynamics();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            userId = getArguments().getString("uid");
            LogUtils.debug("DynamicFragmentOnCreate", "mPosition===>" + position + "\nuid==>" + userId);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagerPosition) {

    }


    public class DynamicListScrollListener implements AbsListView.OnScrollListener {
        public int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int count = adapter.getCount();
            // With the header at position 0, lastVisiblePosition equals count only when the
            // adapter's last row is visible.
            boolean isLastItem = lastVisiblePosition == count;
            if (scrollState == 0 && isLastItem && !loadingMore) {
                loadingMore = true;
                page++;
                adapter.setFooterState(1);
                loadDynamics();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The holder may not be set, so forwarding is skipped while it is null.
            if (scrollTabHolder != null) {
                scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
            }
            lastVisiblePosition = view.getLastVisiblePosition();
        }
    }
}
