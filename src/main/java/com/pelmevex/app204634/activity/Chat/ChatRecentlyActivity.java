/*
 * Lets the user pick a recent conversation as the target for sharing the ShareEntity read from the
 * "entity" extra. init turns every conversation in MessageStore into a ChatRecentlyEntity through
 * toRecentlyEntity, once. RecentlyAdapter renders these rows with the chat list's conversation
 * row, and tapping a row opens ShareChatDialog with that single target and the shared content.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.fragment.ChatFragment;
import com.pelmevex.app204634.wedgit.dialog.ShareChatDialog;
import com.quadalio.qfim.core.MessageStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分享到最近聊天：列出最近的会话，选中后确认发送；extras：entity 分享内容
 */
public class ChatRecentlyActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ShareEntity shareEntity;
    public List<ChatRecentlyEntity> recentlyList = new ArrayList<>();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_message_list);
        setSlidrCanBack();
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("entity");
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        ((SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout)).setEnabled(false);
        setBaseBackToolbar(toolbar, "选择聊天");
        // Rows follow the order of MessageStore.getConversations(), and every conversation must
        // hold at least one message (see toRecentlyEntity).
        for (QfConversation conversation : MessageStore.INSTANCE.getConversations()) {
            recentlyList.add(toRecentlyEntity(conversation));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecentlyAdapter(this));
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 单聊取对方资料，群聊取群资料
     */
    public static ChatRecentlyEntity toRecentlyEntity(QfConversation conversation) {
        // Name and avatar come from the ext fields of the conversation's last message; an empty
        // message list makes get(-1) throw IndexOutOfBoundsException.
        QfMessage last = conversation.getMessageList().get(conversation.getMessageList().size() - 1);
        if (conversation.getType() == 1) {
            // The prefix depends on the last message's direct value: 1 reads to_uid, to_nickname
            // and to_avatar, and anything else reads the from_ fields. When the uid key is absent,
            // the conversation id is used as the user id.
            String prefix = last.getDirect() == 1 ? "to_" : "from_";
            return new ChatRecentlyEntity(last.containsKey(prefix + "uid") ? last.getStringExt(prefix + "uid") : conversation.getId(),
                    last.getStringExt(prefix + "nickname"), last.getStringExt(prefix + "avatar"));
        }
        // Any type other than 1 is built from group_name and group_avatar with the conversation
        // id, using the four-argument constructor with a trailing 1.
        return new ChatRecentlyEntity(conversation.getId(), last.getStringExt("group_name"), last.getStringExt("group_avatar"), 1);
    }

    /**
     * Reuses ChatFragment's conversation view holder and row layout, and reads recentlyList from
     * the enclosing activity.
     */
    public class RecentlyAdapter extends RecyclerView.Adapter<ChatFragment.ConversationAdapter.ConversationViewHolder> {
        public final Context context;

        public RecentlyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return recentlyList.size();
        }

        @NonNull
        @Override
        public ChatFragment.ConversationAdapter.ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatFragment.ConversationAdapter.ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChatFragment.ConversationAdapter.ConversationViewHolder holder, int position) {
            ChatRecentlyEntity entity = recentlyList.get(position);
            holder.nameView.setText(entity.getUserName());
            // The preview line is hidden and the time view is never set, so a row shows only a
            // name and an avatar.
            holder.contentView.setVisibility(View.GONE);
            AvatarLoader.INSTANCE.loadAvatar(holder.avatarView, entity.getUserAvatar());
            // Each tap shows a new ShareChatDialog with a one-element target list and the
            // shareEntity taken from the intent.
            holder.itemView.setOnClickListener(v -> new ShareChatDialog().show(getSupportFragmentManager(), Collections.singletonList(entity), shareEntity));
        }
    }
}
