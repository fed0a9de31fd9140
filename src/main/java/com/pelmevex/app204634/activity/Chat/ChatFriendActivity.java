/*
 * Shows the friend-message list as a swipe-refreshable, endlessly scrolling RecyclerView fed by
 * getJiaoyouMessageList. Pages are chained by a cursor: lastId starts at 0, getData fetches the
 * page after it, and each successful page moves lastId to the last row's user id. Pull-to-refresh
 * resets the cursor, and both the scroll listener and the adapter's retry message (through
 * handler) call getData again. isLoading and hasMore stop the scroll path from firing overlapping
 * or pointless requests, and showFailed picks the full-page error or the footer depending on
 * whether the cursor is still 0.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ChatFriendAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.ChatFriendEntity;

import java.util.ArrayList;
import java.util.List;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 交友消息列表
 */
public class ChatFriendActivity extends BaseActivity {

    public Toolbar toolbar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChatFriendAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so getData changes it in place and then
     * calls notifyDataSetChanged.
     */
    public List<ChatFriendEntity.ChatFriendData> friends = new ArrayList<>();
    /**
     * Paging cursor; 0 means the first page, which also makes onSuc clear the list and showFailed
     * use the full-page error.
     */
    public int lastId = 0;
    public boolean isLoading = false;
    public boolean hasMore = true;

    /**
     * 1103 由列表底部的“重试”发来
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1103) {
                getData();
            }
        }
    };

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_message_list);
        setSlidrCanBack();
        toolbar = findViewById(R.id.toolbar);
        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, "交友消息");
        adapter = new ChatFriendAdapter(this, friends, handler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swiperefreshlayout.setOnRefreshListener(() -> {
            lastId = 0;
            getData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only while scrolling down, when more data may exist, no
                // request is pending and the last adapter item is visible; with 20 items, the last
                // visible position must be 19.
                if (dy > 0 && hasMore && !isLoading && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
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
                .getJiaoyouMessageList(lastId)
                .enqueue(new QfCallback<BaseEntity<List<ChatFriendEntity.ChatFriendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ChatFriendEntity.ChatFriendData>> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        List<ChatFriendEntity.ChatFriendData> list = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        // A page fetched from cursor 0 replaces the list, so a refresh doesn't
                        // append duplicates.
                        if (lastId == 0) {
                            friends.clear();
                        }
                        friends.addAll(list);
                        // The end is reached only when the server returns an empty page; if a page
                        // ends with user_id 57, the next request is getJiaoyouMessageList(57),
                        // while an empty page leaves lastId unchanged.
                        hasMore = !list.isEmpty();
                        if (hasMore) {
                            lastId = list.get(list.size() - 1).getUser_id();
                        }
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        // isLoading is only cleared here, so scroll loading stays blocked until
                        // this callback runs; the refresh spinner is stopped here too.
                        isLoading = false;
                        swiperefreshlayout.setRefreshing(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChatFriendEntity.ChatFriendData>> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    public final void showFailed(int code) {
        // A failure while the cursor is still 0 shows the full-page error, whose click calls
        // getData again; a failure on a later page only changes the adapter footer state and keeps
        // the rows already shown.
        if (lastId == 0 && mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        } else {
            adapter.setFooterState(1106);
        }
    }
}
