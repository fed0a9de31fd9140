/*
 * Lists received comments and replies with cursor paging, pull-to-refresh and load-more. The
 * activity owns messageList and passes it and a main-thread handler to NewMessageCommentAdapter.
 * The refresh listener, the scroll listener and footer messages from the adapter all call getData.
 * getData lets only one request run at a time through isLoading and moves the lastId cursor
 * forward after each non-empty page. A failure is shown full-screen for the first page and as a
 * footer retry state afterwards.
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
import com.pelmevex.app204634.activity.Chat.adapter.NewMessageCommentAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.ChatCommentMessageEntity;

import java.util.ArrayList;
import java.util.List;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 收到的评论、回复列表
 */
public class MessageCommentNoticeActivity extends BaseActivity {

    public Toolbar toolbar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public NewMessageCommentAdapter adapter;
    /**
     * Given to the adapter at construction and cleared in onSuc when a first page arrives.
     */
    public List<ChatCommentMessageEntity.ChatCommentMessageData> messageList = new ArrayList<>();
    /**
     * 分页游标：上一页最后一条的 id，0 为第一页
     */
    public int lastId = 0;
    /**
     * The single in-flight flag checked at the top of getData and by the scroll listener; only
     * onAfter clears it.
     */
    public boolean isLoading = false;

    /**
     * 列表底部点击重试、加载更多时发来
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both the loading and load-more footer codes trigger the next fetch; any other code
            // does nothing.
            if (msg.what == NewMessageCommentAdapter.STATE_LOADING || msg.what == NewMessageCommentAdapter.STATE_LOAD_MORE) {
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
        setBaseBackToolbar(toolbar, "评论");
        adapter = new NewMessageCommentAdapter(this, messageList, handler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next success replace the list. If a request is
                // already running, getData returns early and that request's onAfter stops the
                // spinner.
                lastId = 0;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Needs a downward scroll, no request in flight, a cursor from a non-empty page,
                // and the last adapter position on screen.
                if (dy > 0 && !isLoading && lastId != 0
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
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
        if (isLoading) {
            return;
        }
        isLoading = true;
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getReplyNoticeList(lastId, 0)
                .enqueue(new QfCallback<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        List<ChatCommentMessageEntity.ChatCommentMessageData> list = entity.getData() == null ? new ArrayList<>() : entity.getData();
                        // With the cursor at 0 the old rows are cleared and the adapter notified
                        // before the page is added.
                        if (lastId == 0) {
                            messageList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.addData(list);
                        // Only a non-empty page moves the cursor. Example: a page ending with id
                        // 412 sets lastId to 412, and the next request starts after it. An empty
                        // page leaves the cursor and footer as they were.
                        if (list.size() > 0) {
                            lastId = list.get(list.size() - 1).getId();
                            adapter.setFooterState(NewMessageCommentAdapter.STATE_LOAD_MORE);
                        }
                    }

                    @Override
                    public void onAfter() {
                        isLoading = false;
                        swiperefreshlayout.setRefreshing(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    public final void showFailed(int code) {
        // The cursor still being 0 marks a first-page failure, so the full-screen view is used and
        // clicking it retries getData. Otherwise, or when there is no loading view, the footer
        // shows STATE_AGAIN.
        if (lastId == 0 && mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        } else {
            adapter.setFooterState(NewMessageCommentAdapter.STATE_AGAIN);
        }
    }
}
