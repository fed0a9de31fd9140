/*
 * Shows a paged list of comment messages loaded through MessageApi. On start it marks the
 * "comment" chat conversation as read, posts UpdateUnreadLabelEvent and requests the first page.
 * getData asks for the page after lastId, and renderEntity appends the rows, moves lastId forward
 * and sets the adapter footer. A lastId of 0 stands for the first page, so pull-to-refresh and a
 * successful delete reset it to start over. firstLoad decides whether loading and errors show on
 * the full-screen loadingView or only in the list footer, while canLoadMore stops scroll paging
 * from starting a second request while one is running.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.MessageCommentAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.chat.ChatMessageEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import com.pelmevex.app204634.api.MessageApi;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.event.chat.UpdateUnreadLabelEvent;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentActivity extends BaseActivity {

    /**
     * Both message codes are handled the same way by handler, which refetches through getData. The
     * handler is given to the adapter in initViews.
     */
    public static final int FOOTVIEW_GET_DATA_AGAIN = 1103;

    public static final int FOOTVIEW_GET_MORE = 1104;

    public Toolbar toolbar;

    public RelativeLayout rl_finish;

    public RelativeLayout rl_clean;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swiperefreshlayout;

    public MessageApi<ChatMessageEntity> messageApi;
    /**
     * Backing list handed to the adapter when it is built; the adapter is then filled through
     * appendMessages and clearMessages.
     */
    public List<ChatMessageEntity.ChatMessageData> messageList;

    public MessageCommentAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Stays true until the first response with ret 0. Until then, progress and failures use the
     * full-screen loadingView; afterwards failures only change the footer state.
     */
    public boolean firstLoad = true;
    // id of the last loaded message, sent as the paging cursor
    public int lastId = 0;

    /**
     * Set to false in onBefore and back to true in onAfter, so the scroll listener cannot start a
     * second page request while one is running. Pull-to-refresh does not check this flag.
     */
    public boolean canLoadMore = true;
    public Custom2btnDialog dialog;

    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity and runs handleMessage on that thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FOOTVIEW_GET_MORE:
                case FOOTVIEW_GET_DATA_AGAIN:
                    getData();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_comment);
        // Binding must come before initViews, because initViews and initListener use the bound
        // view fields right away.
        ButterKnife.bind(this);
        setSlidrCanBack();
        getLocalClassName();
        messageList = new ArrayList<ChatMessageEntity.ChatMessageData>();
        messageApi = new MessageApi<ChatMessageEntity>();
        initViews();
        // The final true argument lets the chat client create the conversation if it does not
        // exist yet, so markAllMessagesAsRead always has a conversation to act on.
        EMClient.getInstance().chatManager().getConversation("comment", EMConversation.EMConversationType.Chat, true).markAllMessagesAsRead();
        MyApplication.getBus().post(new UpdateUnreadLabelEvent());
        getData();
    }

    public final void getData() {
        // The second argument is the paging cursor as a string. For example, the first call sends
        // "0", and after a page ending with id 48 the next call sends "48".
        messageApi.getMessageList("1", lastId + "", new ResultCallback<ChatMessageEntity>() {
            @Override
            public void onSuccess(ChatMessageEntity response) {
                super.onSuccess(response);
                renderEntity(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                canLoadMore = false;
                if (firstLoad) {
                    loadingView.showLoading();
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                // On the first load, the failure screen shows the status code and a tap retries
                // getData. On later pages, only the footer changes to 1106, and rows already
                // loaded stay in place.
                try {
                    if (firstLoad) {
                        loadingView.showFailed(statusCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }


    public final void renderEntity(ChatMessageEntity response) {
        // adapter is set to null in onDestroy, so a response that arrives after the activity is
        // destroyed is ignored.
        if (adapter != null) {
            // A non-zero ret is handled like a network error, with ret passed as the failure code.
            if (response.getRet() != 0) {
                if (firstLoad) {
                    loadingView.showFailed(response.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            } else {
                if (firstLoad) {
                    loadingView.dismissLoading();
                    firstLoad = false;
                }
                // A non-empty page makes the clear button visible; an empty page does not hide it
                // again.
                if (response.getData().size() != 0) {
                    rl_clean.setVisibility(View.VISIBLE);
                    // lastId 0 means this is the first page, after the initial open, a refresh or
                    // a delete, so old rows are cleared before the new ones are added. The cursor
                    // then becomes the id of the page's last element.
                    if (lastId == 0) {
                        loadingView.dismissLoading();
                        adapter.clearMessages();
                        adapter.appendMessages(response.getData());
                        lastId = response.getData().get(response.getData().size() - 1).getId();
                    } else {
                        adapter.appendMessages(response.getData());
                        lastId = response.getData().get(response.getData().size() - 1).getId();
                    }
                    adapter.setFooterState(1104);
                } else {
                    // For an empty page the footer is set to 1105. The empty screen appears only
                    // if the first page itself is empty.
                    adapter.setFooterState(1105);
                    if (lastId == 0) {
                        loadingView.showEmpty();
                    }
                }
            }
        }
    }

    public final void initViews() {
        toolbar.setContentInsetsAbsolute(0, 0);
        rl_clean.setVisibility(View.INVISIBLE);
        dialog = new Custom2btnDialog(MessageCommentActivity.this, R.style.DialogTheme);
        adapter = new MessageCommentAdapter(this, messageList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        initListener();
    }

    public void initListener() {
        rl_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.showInfo("确定清空？", "确定", "取消");
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getMessages().size() > 0) {
                    // A delete is requested only when the adapter holds messages; otherwise a
                    // toast is shown. The dialog is dismissed in both cases.
                    requestDelete();
                } else {
                    Toast.makeText(MessageCommentActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The cursor is reset before fetching, so the response replaces the current rows
                // instead of being added after them.
                resetLastId();
                getData();
            }
        });

        // load the next page once the list has been scrolled to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Fires when the last fully visible position is the final adapter item and
                    // scrolling has stopped. For example, with 20 items, position 19 fully visible
                    // gives 19 + 1 == 20.
                    if (lastCompletelyVisibleItemPosition + 1 == adapter.getItemCount()
                            && newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                        // The footer changes to 1103 before the request starts.
                        adapter.setFooterState(1103);
                        getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public final void resetLastId() {
        lastId = 0;
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only FOOTVIEW_GET_DATA_AGAIN messages are removed. Nulling adapter is what makes
        // renderEntity drop late responses.
        handler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);
        messageApi = null;
        messageList = null;
        adapter = null;
        layoutManager = null;
    }

    public final void requestDelete() {
        // Sends the adapter's last message id as a string. After success the list is cleared,
        // lastId goes back to 0 and the empty screen is shown; on failure only a toast appears,
        // and the rows stay.
        messageApi.deleteMessages("1", adapter.getLastMessageId() + "", new ResultCallback() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                Toast.makeText(MessageCommentActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                Toast.makeText(MessageCommentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                loadingView.showEmpty();
                lastId = 0;
                if (adapter != null) {
                    adapter.clearMessages();
                }
            }
        });
    }

    /**
     * Empty override, so this activity applies no theme through this hook.
     */
    @Override
    public void setAppTheme() {
    }
}
