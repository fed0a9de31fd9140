/*
 * Lists chat conversations whose last message marks the other party as not followed, and lets the
 * user delete them all. init binds views, builds the adapter, shows loading, sets listeners, fills
 * unFollowConversationList through loadConversationList, then initData hands that list to the
 * RecyclerView adapter and shows an empty state when nothing was found. The clear button opens
 * DialogClearMsg, whose own button deletes every listed conversation with its messages, empties
 * the list and adapter, and shows the empty state.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ChatUnfollowMsgAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.wedgit.dialog.DialogClearMsg;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UnfollowMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;
    ChatUnfollowMsgAdapter adapter;
    /**
     * Filled by loadConversationList and emptied by clearMsg; the adapter receives it once through
     * addAllData and is cleared separately.
     */
    List<EMConversation> unFollowConversationList = new ArrayList<>();
    DialogClearMsg dialog;
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unfollow_message);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ChatUnfollowMsgAdapter(this, this);
        mLoadingView.showLoading(false);
        // Listeners may be set before initData creates dialog because dialog is only touched when
        // the clear button is clicked.
        initListener();
        // The list must be loaded before initData, which passes it to the adapter only once.
        loadConversationList();
        initData();

    }

    private void initData() {
        dialog = new DialogClearMsg(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        adapter.addAllData(unFollowConversationList);
        mLoadingView.dismissLoadingView();
        // The empty state replaces the loading view only when no unfollowed conversation was
        // collected.
        if (unFollowConversationList.size() == 0) {
            mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
        }
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                // The clear button's listener is set again on every open, replacing the earlier
                // one, so a single click runs the clear only once.
                dialog.getClearMsgButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored conversations and the list are emptied first; the adapter and
                        // empty state are then updated to match.
                        clearMsg();
                        dialog.dismiss();
                        adapter.clearData();
                        mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
                    }
                });
            }
        });
    }

    private void clearMsg() {
        // Every listed conversation is deleted together with its messages and removed from the
        // list.
        for (ListIterator<EMConversation> iterator = unFollowConversationList.listIterator(); iterator.hasNext(); ) {
            EMConversation conversation = iterator.next();
            EMMessage emMessage = conversation.getLastMessage();
            String username = emMessage.getFrom();
            // If the last message came from the current user (uid as a string, e.g. "42" == from),
            // getUserName is used instead of the sender as the conversation to delete.
            if (username.equals(UserDataUtils.getInstance().getUid()+"")){
                username = emMessage.getUserName();
            }
            LogUtils.e("clearMsg", "MyUid: "+UserDataUtils.getInstance().getUid()
                    +"; from: "+username
                    +"; username: "+emMessage.getStringAttribute("from","")
                    +"; to: "+emMessage.getStringAttribute("to",""));
            // Passing true also deletes the conversation's messages.
            EMClient.getInstance().chatManager().deleteConversation(username, true);
            // Removing through the iterator keeps the loop valid as the list shrinks; removing
            // from the list directly would throw ConcurrentModificationException.
            iterator.remove();
        }
    }


    protected void loadConversationList() {
        Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iteration runs under the map's lock, and empty conversations are skipped so
        // getLastMessage is only called on conversations that have messages.
        synchronized (map) {
            for (EMConversation conversation : map.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sort failure is only printed, and the list is then walked in whatever order it has.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String myUid = UserDataUtils.getInstance().getUid() + "";
        for (Pair<Long, EMConversation> pair : sortList) {
            // The current user's own last message is checked for mefollowed, any other for
            // followed; both default to 1 when absent, so only an explicit 0 lists the
            // conversation.
            int isfollowed = 0;
            if (pair.second.getLastMessage().getFrom().equals(myUid)) {
                isfollowed = pair.second.getLastMessage().getIntAttribute("mefollowed", 1);
            } else {
                isfollowed = pair.second.getLastMessage().getIntAttribute("followed", 1);
            }
            if (isfollowed == 0) {
                LogUtils.e("loadConversationList", "isfollowed==0");
                unFollowConversationList.add(pair.second);
                // Collected conversations are marked read here, as they are listed.
                pair.second.markAllMessagesAsRead();
            }
        }
    }

    /**
     * Sorts newest first: when con2 is later, 1 puts con1 after it, so times 100 and 200 end up as
     * 200, 100. equals is used for ties because == on boxed Longs compares references.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {

    }
}
