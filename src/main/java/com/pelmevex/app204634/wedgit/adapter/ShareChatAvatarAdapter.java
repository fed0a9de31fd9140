/*
 * Keeps its own copy of the chat list, which setData replaces wholesale before a full refresh.
 * Each row is bound by loading the chat's user avatar into the item's image view.
 */
package com.pelmevex.app204634.wedgit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.databinding.ItemShareChatAvatarBinding;
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.util.QfImageHelper;

import java.util.ArrayList;
import java.util.List;

/** Avatars of the chats a post is being shared to (the grid of the share-to-chat dialog). */
public class ShareChatAvatarAdapter extends RecyclerView.Adapter<ShareChatAvatarAdapter.AvatarHolder> {

    private final Context context;
    /**
     * Filled only by copying in setData; a null list leaves it empty.
     */
    private final List<ChatRecentlyEntity> data = new ArrayList<>();

    public ShareChatAvatarAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ChatRecentlyEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it are not shown until a notify
     * call.
     */
    public List<ChatRecentlyEntity> getData() {
        return data;
    }

    @NonNull
    @Override
    public AvatarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the item view itself.
        return new AvatarHolder(ItemShareChatAvatarBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarHolder holder, int position) {
        String avatar = data.get(position).getUserAvatar();
        // A null avatar is passed on as an empty string rather than null.
        QfImageHelper.INSTANCE.loadAvatar(holder.binding.ivAvatar, avatar == null ? "" : avatar);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        final ItemShareChatAvatarBinding binding;

        AvatarHolder(ItemShareChatAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
