/*
 * Every update funnels into refresh. init and onResume call it directly, while IM callbacks and
 * RefreshChatEvent go through refreshOnUi, which posts it to the main thread. refresh reads the
 * login state fresh each time and fills one of two lists, each with its own adapter; both adapters
 * share one row layout and view holder. The IM listener and the bus registration made in init are
 * both undone in onDestroy.
 */
package com.pelmevex.app204634.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.AvatarLoader;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.MessageAtActivity;
import com.pelmevex.app204634.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app204634.activity.Chat.MessageLikeActivity;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.databinding.FragmentChatHistoryBinding;
import com.pelmevex.app204634.entity.chat.NoLoginConversation;
import com.pelmevex.app204634.event.chat.RefreshChatEvent;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.DateUtil;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.util.MessagePreviewUtil;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.MessageStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息页：顶部的@、评论、赞入口和本地会话列表，收到新消息时刷新
 */
public class ChatFragment extends BaseHomeFragment {

    /**
     * Set in init from viewRoot; every other method here assumes init has already run.
     */
    public FragmentChatHistoryBinding binding;
    public ConversationAdapter adapter;
    public NoLoginAdapter noLoginAdapter;

    /**
     * Kept in a final field so that onDestroy removes the same instance init added.
     */
    public final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // New and recalled messages redraw the list; command and read notices change nothing
            // here.
            refreshOnUi();
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }

        @Override
        public void onMessageRead(QfMessage message) {
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            refreshOnUi();
        }
    };

    /**
     * Puts type and title into the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_chat_history;
    }

    @Override
    protected void init() {
        binding = FragmentChatHistoryBinding.bind(viewRoot);
        adapter = new ConversationAdapter(mContext);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        // refresh returns with the data already in place, so the spinner is stopped right after
        // it.
        binding.swiperefreshlayout.setOnRefreshListener(() -> {
            refresh();
            binding.swiperefreshlayout.setRefreshing(false);
        });
        binding.ctlAt.setOnClickListener(v -> startActivity(new Intent(mContext, MessageAtActivity.class)));
        binding.ctlComment.setOnClickListener(v -> startActivity(new Intent(mContext, MessageCommentNoticeActivity.class)));
        binding.ctlLike.setOnClickListener(v -> startActivity(new Intent(mContext, MessageLikeActivity.class)));
        noLoginAdapter = new NoLoginAdapter(mContext);
        binding.rlvNologin.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rlvNologin.setAdapter(noLoginAdapter);
        binding.llFreshNoLogin.setOnClickListener(v -> IntentUtils.goLogin(mContext));
        // Registered before the first refresh, so a message that arrives during loading still
        // triggers another redraw.
        ImCore.INSTANCE.addMessageListener(messageListener);
        MyApplication.getBus().register(this);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until init has run, so an earlier onResume skips the refresh.
        if (adapter != null) {
            refresh();
        }
    }

    /**
     * 未登录时显示登录提示和未登录时收到的消息，登录后显示本地会话
     */
    public final void refresh() {
        // Login state is read on every call, so logging in or out shows on the next refresh.
        boolean isLogin = UserDataUtils.getInstance().isLogin();
        binding.ctlNologin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        binding.swiperefreshlayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // When logged out, the list is cleared rather than left showing the last user's
        // conversations.
        adapter.setData(isLogin ? MessageStore.INSTANCE.getConversations() : new ArrayList<>());
        List<NoLoginConversation> noLoginConversations = new ArrayList<>();
        // When logged in, the query is skipped and messages stays null, which leaves the no-login
        // list empty.
        List<UMengInfoEntity> messages = isLogin ? null : DBService.queryUMessages();
        // All stored messages are grouped into one NoLoginConversation: 3 stored messages give one
        // row, and none give no row.
        if (messages != null && messages.size() > 0) {
            NoLoginConversation conversation = new NoLoginConversation();
            conversation.setuMengInfoEntities(messages);
            noLoginConversations.add(conversation);
        }
        noLoginAdapter.setData(noLoginConversations);
    }

    public final void refreshOnUi() {
        if (getActivity() != null) {
            // Skipped while the fragment has no activity; otherwise refresh runs on the main
            // thread, since it changes views.
            getActivity().runOnUiThread(this::refresh);
        }
    }

    /**
     * Delivered through the bus registered in init; it goes through refreshOnUi so views change
     * only on the main thread, whatever thread posted the event.
     */
    public void onEvent(RefreshChatEvent event) {
        refreshOnUi();
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in init, so neither the IM core nor the bus keeps calling
        // a destroyed fragment.
        ImCore.INSTANCE.removeMessageListener(messageListener);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public static class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {
        public final Context context;
        public List<QfConversation> conversations = new ArrayList<>();

        public ConversationAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the given list by reference, with no copy, and redraws every row.
         */
        public void setData(List<QfConversation> conversations) {
            this.conversations = conversations;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
            QfConversation conversation = conversations.get(position);
            // Assumes at least one message; the last element supplies the name, avatar, preview
            // and time.
            QfMessage last = conversation.getMessageList().get(conversation.getMessageList().size() - 1);
            String name;
            String avatar;
            String uid;
            // 单聊显示对方，群聊显示群
            if (conversation.getType() == 1) {
                // If the last message's direct is 1, the to_ keys are read, otherwise the from_
                // keys; for example, direct 1 reads to_nickname and to_uid.
                String prefix = last.getDirect() == 1 ? "to_" : "from_";
                name = last.getStringExt(prefix + "nickname");
                avatar = last.getStringExt(prefix + "avatar");
                uid = last.getStringExt(prefix + "uid");
                // With no stored uid, the conversation id is used as the chat partner's uid.
                if (TextUtils.isEmpty(uid)) {
                    uid = conversation.getId();
                }
            } else {
                // Groups always use the conversation id, whatever the message's ext holds.
                name = last.getStringExt("group_name");
                avatar = last.getStringExt("group_avatar");
                uid = conversation.getId();
            }
            holder.nameView.setText(name);
            holder.contentView.setText(MessagePreviewUtil.getPreviewText(last));
            // send_time goes into new Date(long), so it is read as milliseconds since the epoch.
            holder.timeView.setText(DateUtil.getTimestampString(new Date(last.getSend_time())));
            int unread = conversation.getUnReadMessageCount();
            holder.unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 show as "99+": 150 reads 99+ and 7 reads 7, and at 0 the badge is
            // hidden.
            holder.unreadView.setText(unread > 99 ? "99+" : "" + unread);
            AvatarLoader.INSTANCE.loadAvatar(holder.avatarView, avatar);
            // Copied into a final local because the lambda can only capture effectively final
            // variables, and uid may have been reassigned above.
            final String chatUid = uid;
            holder.itemView.setOnClickListener(v -> {
                // Opens ChatActivity with the chat type, the partner or group id, the name and the
                // avatar as extras.
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", conversation.getType());
                intent.putExtra("uid", chatUid);
                intent.putExtra("nickname", name);
                intent.putExtra("headimagename", avatar);
                context.startActivity(intent);
            });
        }

        /**
         * Shared by both adapters, which inflate the same item layout, so every id looked up here
         * must exist in that layout.
         */
        public static class ConversationViewHolder extends RecyclerView.ViewHolder {
            public ImageView avatarView;
            public TextView unreadView;
            public TextView nameView;
            public TextView contentView;
            public TextView timeView;

            public ConversationViewHolder(@NonNull View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                unreadView = itemView.findViewById(R.id.tv_unread);
                nameView = itemView.findViewById(R.id.tv_name);
                contentView = itemView.findViewById(R.id.tv_content);
                timeView = itemView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * 未登录时收到的消息，点开先登录
     */
    public static class NoLoginAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {
        public final Context context;
        public List<NoLoginConversation> conversations = new ArrayList<>();

        public NoLoginAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the list by reference and redraws all rows; refresh always passes at most one
         * entry.
         */
        public void setData(List<NoLoginConversation> conversations) {
            this.conversations = conversations;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public ConversationAdapter.ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationAdapter.ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationAdapter.ConversationViewHolder holder, int position) {
            NoLoginConversation conversation = conversations.get(position);
            // Fixed labels take the place of sender and content until the user logs in.
            holder.nameView.setText("消息通知");
            holder.contentView.setText("登录后查看");
            // The time comes from the last message's timestamp, which Date also reads as
            // milliseconds.
            holder.timeView.setText(DateUtil.getTimestampString(new Date(conversation.getLastMessage().getTimestamp())));
            int unread = conversation.getUnReadCount();
            holder.unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unreadView.setText(unread > 99 ? "99+" : "" + unread);
            // Every row opens the login screen rather than the messages themselves.
            holder.itemView.setOnClickListener(v -> IntentUtils.goLogin(context));
        }
    }
}
