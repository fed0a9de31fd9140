/*
 * Shows group notifications in a swipe-refreshable, page-numbered RecyclerView backed by
 * getGroupNotice. page starts at 1, pull-to-refresh resets it, and the scroll listener increments
 * it before calling getData. After a failed later page, showFailed steps page back so the next
 * scroll tries the same page again. isLoading and hasMore gate the scroll path, and tapping a
 * notification's action routes to its direct URL through JumpUtils.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.GroupInformAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.GroupInformData;
import com.pelmevex.app204634.entity.chat.GroupInformEntity;
import com.pelmevex.app204634.util.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 群通知：入群申请、审核结果等，可处理的通知点开后跳到对应页面
 */
public class GroupInformActivity extends BaseActivity {

    public Toolbar toolbar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public GroupInformAdapter adapter;
    /**
     * Number of the page last requested; 1 makes onSuc replace the list instead of appending to
     * it.
     */
    public int page = 1;
    public boolean isLoading = false;
    public boolean hasMore = true;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_message_list);
        setSlidrCanBack();
        toolbar = findViewById(R.id.toolbar);
        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, "群通知");
        adapter = new GroupInformAdapter(this);
        adapter.setListener(new GroupInformAdapter.ActionListener() {
            @Override
            public void onActionClick(GroupInformData informData) {
                // A notification without a direct target does nothing when its action is tapped.
                if (!TextUtils.isEmpty(informData.getDirect())) {
                    JumpUtils.routeUrlWithLogin(GroupInformActivity.this, informData.getDirect(), false);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swiperefreshlayout.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only while scrolling down, with more pages possible, nothing pending and
                // the last adapter item visible. page is incremented before the request, so it
                // holds the number of the page being fetched.
                if (dy > 0 && hasMore && !isLoading && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    getData();
                }
            }
        });
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    public final void getData() {
        isLoading = true;
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getGroupNotice(page)
                .enqueue(new QfCallback<BaseEntity<GroupInformEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupInformEntity.DataEntity> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // A missing data object or a missing list counts as an empty page.
                        List<GroupInformData> list = entity.getData() == null || entity.getData().getList() == null
                                ? new ArrayList<>() : entity.getData().getList();
                        if (page == 1) {
                            adapter.replaceData(list);
                            // Only an empty first page shows the empty view; an empty later page
                            // just ends paging.
                            if (list.isEmpty() && mLoadingView != null) {
                                mLoadingView.showEmpty();
                            }
                        } else {
                            adapter.addData(list);
                        }
                        // Paging stops only on an empty page, and the footer is visible exactly
                        // while more pages may follow.
                        hasMore = !list.isEmpty();
                        adapter.setFooterVisible(hasMore);
                    }

                    @Override
                    public void onAfter() {
                        // isLoading is only cleared here, so the scroll listener stays blocked
                        // until this callback runs.
                        isLoading = false;
                        swiperefreshlayout.setRefreshing(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupInformEntity.DataEntity>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupInformEntity.DataEntity> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    public final void showFailed(int code) {
        // A failed first page shows the full-page error, whose retry calls getData with page still
        // at 1.
        if (page == 1 && mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        } else {
            // Otherwise the scroll listener's increment is undone. If loading page 3 fails, page
            // returns to 2 and hasMore stays true, so the next qualifying scroll raises it to 3
            // and requests that page again.
            page--;
            adapter.setFooterVisible(false);
        }
    }
}
