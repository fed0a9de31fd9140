/*
 * Shows member search results as a flat list of avatar and nickname rows, and each row opens that
 * member's profile when tapped. replaceData and clearData change the backing list and refresh the
 * whole view. The follow icon in the shared row layout is always hidden.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersSearchAdapter extends RecyclerView.Adapter<GroupMembersSearchAdapter.ChatItemContactsViewHolder> {


    public List<ContactsDetailEntity> data;
    public LayoutInflater inflater;
    public Context context;

    public GroupMembersSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the results into the adapter's own list after clearing it, so later additions or
     * removals on the caller's list do not reach the adapter.
     */
    public void replaceData(List<ContactsDetailEntity> contactsDetailEntityList) {
        data.clear();
        data.addAll(contactsDetailEntityList);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemContactsViewHolder holder, int position) {
        // Joining with an empty string turns the avatar and nickname into non-null Strings before
        // they reach the loader and the TextView.
        AvatarLoader.INSTANCE.loadAvatarUrl(holder.avatarView, "" + data.get(position).getAvatar());
        holder.nameView.setText("" + data.get(position).getNickname());

        // The tap reads data at the position captured when the row was bound and sends that
        // member's uid as a String extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + data.get(position).getUid());
                context.startActivity(intent);
            }
        });
    }


    @NonNull
    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactsView = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(contactsView);
    }


    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public ImageView followIcon;
        /**
         * Repeats the row view that ViewHolder already keeps in itemView; the constructor sets it
         * to the same object.
         */
        public View itemView;

        public ChatItemContactsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarView = itemView.findViewById(R.id.img_fans_avatar);
            nameView = itemView.findViewById(R.id.tv_fans_name);
            followIcon = itemView.findViewById(R.id.icon_follow);
            // Search rows never show the follow indicator.
            followIcon.setVisibility(View.GONE);
        }
    }
}
