/*
 * Lists group chats that can be linked, each row with a button that shows whether the group is
 * already linked. updateGroups either replaces the list or appends a page to it, depending on its
 * flag. For an unlinked group, tapping the button reports the row position and group id to an
 * optional listener. The listener does the linking, and the owner is expected to refresh the rows
 * afterwards.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ChatGroupConnectedHomePageEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupConnectedHomePageAdapter extends RecyclerView.Adapter<ChatGroupConnectedHomePageAdapter.GroupViewHolder> {
    public Context context;
    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups;
    /**
     * This listener is optional. When it is null, taps on the link button are ignored.
     */
    public OnRelateClickListener clickListener;

    public ChatGroupConnectedHomePageAdapter(Context context) {
        this.context = context;
        // groups is always null when the constructor runs, so an empty list is always created here
        // and groups is never null afterwards.
        if (groups == null) {
            groups = new ArrayList<>();
        }
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * When loadMore is true, a page is appended to the current rows. When it is false, the rows
     * are cleared first, so a null list with false empties the adapter. For example, 10 rows plus
     * a page of 5 with true gives 15, and the same page with false gives 5.
     */
    public void updateGroups(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups, boolean loadMore) {
        if (loadMore) {
            if (groups != null) {
                this.groups.addAll(groups);
            }
        } else {
            this.groups.clear();
            if (groups != null) {
                this.groups.addAll(groups);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, so changes made through it show after the next notify.
     */
    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getGroups() {
        return groups;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList groupChat = groups.get(position);
        if (groupChat != null) {
            AvatarLoader.instance.display(holder.avatar, groupChat.getCover());
            holder.nameText.setText(groupChat.getName());
            holder.descText.setText(groupChat.getDesc());
            // A relate value of 1 gives the grey "linked" style. Every other value gives the blue
            // "link" style.
            int relate = groupChat.getRelate();
            if (relate == 1) {
                holder.relateButton.setText("已关联");
                holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_cccccc_hollow));
            } else {
                holder.relateButton.setText("关联");
                holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_4c9ee8_hollow));
            }
            final int gid = groupChat.getGid();
            holder.relateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickUtil.isFastClick filters out repeated taps, so a quick double tap
                    // reports the link request once.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Only a relate value of exactly 0 reaches the listener, so a linked group's
                    // button does nothing when tapped.
                    if (relate == 0) {
                        if (clickListener != null) {
                            clickListener.onRelateClick(position, gid);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_company_relate_chat, parent, false);
        return new GroupViewHolder(inflate);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView descText;
        public TextView relateButton;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_group_name);
            descText = itemView.findViewById(R.id.tv_desc);
            relateButton = itemView.findViewById(R.id.btn_add_group);
        }
    }

    /**
     * Receives the adapter position and the group id of the row whose link button was tapped.
     */
    public interface OnRelateClickListener {
        void onRelateClick(int position, int gid);
    }

    public void setOnRelateClickListener(OnRelateClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
