/*
 * Lists the user's groups for sharing and keeps the page's selection in sync through shared lists
 * and a handler. setData loads the groups and pre-selects those whose ids the page passed in
 * selectedEntities. In single-choice mode a tap sends message 100 carrying the group as a
 * ChatRecentlyEntity. In multi-choice mode a tap toggles the group in selectedChats and sends
 * message 1 so the page can recount. selectedChats is the page's own list, changed here in place,
 * and every lookup goes through getGroupId so the ids match.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.qfim.ChatConfig;
import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享时选择群组：单选时点一下即交给页面分享(what 100)，多选时勾选并通知页面更新个数(what 1)
 */
public class ShareGroupAdapter extends RecyclerView.Adapter<ShareGroupAdapter.GroupViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public boolean multiChoose;
    public Handler handler;
    /**
     * Owned by the page and changed here directly. Each entry's uid is the group id from
     * getGroupId.
     */
    public List<ChatRecentlyEntity> selectedChats;
    public List<String> selectedEntities;
    public List<MyGroupEntity.MyGroupList.MyGroupData> dataList = new ArrayList<>();

    public ShareGroupAdapter(Context context, boolean multiChoose, Handler handler, List<ChatRecentlyEntity> selectedChats,
                             List<String> selectedEntities, int chooseNum) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.multiChoose = multiChoose;
        this.handler = handler;
        this.selectedChats = selectedChats;
        this.selectedEntities = selectedEntities;
    }

    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        dataList.clear();
        dataList.addAll(list);
        // 之前已选中的群(页面传入的id)默认勾选
        if (selectedEntities != null) {
            for (MyGroupEntity.MyGroupList.MyGroupData data : dataList) {
                // The indexOf check stops a group already in selectedChats from being added twice
                // when setData runs again.
                if (selectedEntities.contains(getGroupId(data)) && indexOf(getGroupId(data)) < 0) {
                    selectedChats.add(toChat(data));
                }
            }
            // Sent once after pre-selection, even if nothing new was added, so the page's count
            // matches selectedChats.
            handler.sendEmptyMessage(1);
        }
        notifyDataSetChanged();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(inflater.inflate(R.layout.item_group_contacts_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        final MyGroupEntity.MyGroupList.MyGroupData data = dataList.get(position);
        AvatarLoader.INSTANCE.loadAvatar(holder.avatar, data.getCover());
        holder.name.setText(data.getName());
        // Only the last row shows the long divider; every other row shows the short one.
        holder.longDivider.setVisibility(position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
        holder.shortDivider.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        if (multiChoose) {
            holder.choose.setVisibility(View.VISIBLE);
            // A group counts as chosen when its id is found in selectedChats, so the check mark
            // follows the shared list rather than the row.
            holder.choose.setImageResource(indexOf(getGroupId(data)) >= 0 ? R.mipmap.icon_group_add_contacts_selected : R.mipmap.icon_round_unchoose);
        } else {
            holder.choose.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multiChoose) {
                    Message message = Message.obtain();
                    message.what = 100;
                    message.obj = toChat(data);
                    handler.sendMessage(message);
                    return;
                }
                // Looked up at tap time because selectedChats may have changed since the row was
                // bound.
                int index = indexOf(getGroupId(data));
                if (index >= 0) {
                    selectedChats.remove(index);
                } else {
                    selectedChats.add(toChat(data));
                }
                // Uses the holder's current position, since the position captured at bind time may
                // be stale after earlier changes.
                notifyItemChanged(holder.getAdapterPosition());
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public String getGroupId(MyGroupEntity.MyGroupList.MyGroupData data) {
        // IM_MODE 1 identifies groups by eid; any other mode uses im_group_id. Selection and
        // pre-selection both rely on this id.
        return ChatConfig.IM_MODE == 1 ? data.getEid() : data.getIm_group_id();
    }

    public ChatRecentlyEntity toChat(MyGroupEntity.MyGroupList.MyGroupData data) {
        return new ChatRecentlyEntity(getGroupId(data), data.getName(), data.getCover(), 1);
    }

    /**
     * Scans selectedChats linearly, comparing by uid, and returns -1 when the group is absent.
     */
    public int indexOf(String groupId) {
        for (int i = 0; i < selectedChats.size(); i++) {
            if (selectedChats.get(i).getUid().equals(groupId)) {
                return i;
            }
        }
        return -1;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public ImageView choose;
        public View shortDivider;
        public View longDivider;

        public GroupViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.sdv_face);
            name = itemView.findViewById(R.id.tv_name);
            choose = itemView.findViewById(R.id.imv_choose);
            shortDivider = itemView.findViewById(R.id.divider_short);
            longDivider = itemView.findViewById(R.id.divider_long);
        }
    }
}
