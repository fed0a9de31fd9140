/*
 * Shows the paged list of all chat groups, plus a second list for name-search results. init wires
 * two GroupsAdapter instances to two RecyclerViews. Pull-to-refresh, scrolling to the bottom and
 * the footer's retry message all lead to getData. getData reads the shared page, isLoading and
 * hasMore fields to decide whether a response replaces or extends the main list. search fills only
 * searchAdapter and swaps which list is visible, and the clear button swaps them back without
 * touching either list's data.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.activity.Chat.adapter.GroupsAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ActivityGroupsBinding;
import com.pelmevex.app204634.entity.chat.GroupsEntity;

import java.util.ArrayList;
import java.util.List;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 全部群组，可按名称搜索
 */
public class GroupsActivity extends BaseActivity {

    public ActivityGroupsBinding binding;
    public GroupsAdapter adapter;
    public GroupsAdapter searchAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * The 1-based page number sent to getChatGroupList. Refresh resets it to 1 and bottom
     * scrolling increments it before fetching, so getData always requests the value held here.
     */
    public int page = 1;
    /**
     * Set by getData and cleared in onAfter. Only the scroll listener checks it, so refresh and
     * footer retry can still start a request while one is already running.
     */
    public boolean isLoading = false;
    /**
     * Becomes false once a page comes back empty. The scroll listener then requests no further
     * pages until a refresh brings back a non-empty first page.
     */
    public boolean hasMore = true;

    /**
     * 1103 由列表底部的“重试”发来
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The retry runs getData with page unchanged, so the page that failed is requested
            // again rather than the next one.
            if (msg.what == 1103) {
                getData();
            }
        }
    };

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        binding = ActivityGroupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlidrCanBack();
        setBaseBackToolbar(binding.toolbar, "全部群组");
        adapter = new GroupsAdapter(this, handler);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // It shares the main list's handler, so a 1103 sent from the search list's footer also
        // reloads the main list.
        searchAdapter = new GroupsAdapter(this, handler);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecyclerView.setAdapter(searchAdapter);
        binding.searchRecyclerView.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll when the adapter's last position is on screen.
                // For example, with getItemCount of 21 it fires once position 20 becomes visible.
                if (dy > 0 && hasMore && !isLoading && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    getData();
                }
            }
        });
        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString().trim()));
        binding.imvClear.setOnClickListener(v -> {
            binding.etSearch.setText("");
            binding.searchRecyclerView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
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
                .getChatGroupList(page)
                .enqueue(new QfCallback<BaseEntity<GroupsEntity.GroupsList>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // A missing data object or list is treated as an empty page, which turns
                        // hasMore false instead of failing.
                        List<GroupsEntity.GroupsList.GroupsData> list = entity.getData() == null || entity.getData().getList() == null
                                ? new ArrayList<>() : entity.getData().getList();
                        // Page 1 (the first load or a refresh) replaces the rows, and any later
                        // page is appended.
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Example: if page 3 returns no groups, hasMore turns false and footer
                        // state 1105 is set; a non-empty page sets 1104.
                        hasMore = !list.isEmpty();
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                    }

                    @Override
                    public void onAfter() {
                        // Runs for every outcome, so isLoading is released and the refresh spinner
                        // is stopped even after a failure.
                        isLoading = false;
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    public final void showFailed(int code) {
        // A first-page failure goes to the full-screen loading view, and clicking it retries
        // getData. A later-page failure, or any failure when there is no loading view, sets footer
        // state 1106 on the main list.
        if (page == 1 && mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        } else {
            adapter.setFooterState(1106);
        }
    }

    /**
     * 搜索结果显示在另一个列表里，清空搜索时回到全部群组
     */
    public final void search(String text) {
        // Input that is empty after the caller's trim does nothing, so the currently visible list
        // stays as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        hideSoftKeyboard();
        // Always requests page 1 of the results; the search list has no scroll listener, so
        // results are never paged further.
        RetrofitUtils.getInstance().createService(ChatService.class)
                .searchGroups(1, text)
                .enqueue(new QfCallback<BaseEntity<GroupsEntity.GroupsList>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                        List<GroupsEntity.GroupsList.GroupsData> list = entity.getData() == null || entity.getData().getList() == null
                                ? new ArrayList<>() : entity.getData().getList();
                        searchAdapter.setData(list);
                        // Footer state 1105 is set every time, since no further result pages are
                        // fetched.
                        searchAdapter.setFooterState(1105);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.searchRecyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
                        showToast("搜索失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int ret) {
                        // A server-side rejection shows the response's own text instead of the
                        // generic failure toast.
                        showToast(entity.getText());
                    }
                });
    }
}
