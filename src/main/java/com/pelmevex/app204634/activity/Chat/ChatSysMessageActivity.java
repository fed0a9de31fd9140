/*
 * Lists the messages of the local "system" conversation, newest first, in read-only rows. Only for
 * a logged-in user, init fetches or creates that conversation from MessageStore, copies its
 * messages into this activity's list, reverses the copy and marks the whole conversation read for
 * the current account. SysMessageAdapter then binds each message's sender ext fields, preview text
 * and send time into ChatFragment's conversation row.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.util.AvatarLoader;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.ChatFragment;
import com.pelmevex.app204634.util.DateUtil;
import com.pelmevex.app204634.util.MessagePreviewUtil;
import com.quadalio.qfim.core.MessageStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 系统消息：本地 system 会话里的消息，新的在上
 */
public class ChatSysMessageActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public List<QfMessage> messages = new ArrayList<>();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_message_list);
        setSlidrCanBack();
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        ((SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout)).setEnabled(false);
        setBaseBackToolbar(toolbar, "系统消息");
        if (UserDataUtils.getInstance().isLogin()) {
            QfConversation conversation = MessageStore.INSTANCE.getOrCreateConversation("system", 1);
            // addAll copies the references into this activity's own ArrayList, so the reverse
            // below reorders only the displayed list and not the conversation's.
            messages.addAll(conversation.getMessageList());
            Collections.reverse(messages);
            // Messages are marked read as soon as the screen opens, before any row is drawn.
            conversation.markAllMessageRead(UserDataUtils.getInstance().getEaseAccount());
        }
        // The empty view appears both when the conversation has no messages and when the user is
        // logged out.
        if (messages.isEmpty() && mLoadingView != null) {
            mLoadingView.showEmpty();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SysMessageAdapter(this));
    }

    @Override
    public void setAppTheme() {
    }

    public class SysMessageAdapter extends RecyclerView.Adapter<ChatFragment.ConversationAdapter.ConversationViewHolder> {
        public final Context context;

        public SysMessageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public ChatFragment.ConversationAdapter.ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatFragment.ConversationAdapter.ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChatFragment.ConversationAdapter.ConversationViewHolder holder, int position) {
            // Rows get no click listener, so system messages are display-only.
            QfMessage message = messages.get(position);
            holder.nameView.setText(message.getStringExt("from_nickname"));
            holder.contentView.setText(MessagePreviewUtil.getPreviewText(message));
            // send_time goes through new Date(long), so it is read as epoch milliseconds.
            holder.timeView.setText(DateUtil.getTimestampString(new Date(message.getSend_time())));
            AvatarLoader.INSTANCE.loadAvatar(holder.avatarView, message.getStringExt("from_avatar"));
        }
    }
}
