/*
 * Shows contact search results in a RecyclerView and opens the right screen when a row is tapped.
 * Callers fill or empty the list through updateContacts and clearContacts, and each call copies
 * into the adapter's own list and redraws every row. Each row shows the avatar and nickname, plus
 * a remark line only when a show name exists. The mode chosen at construction decides the tap
 * action: mode 0 opens ChatActivity and mode 1 routes to a user URL.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsSearchAdapter extends RecyclerView.Adapter<ChatContactsSearchAdapter.ChatItemContactsViewHolder> {
    public List<ContactsDetailEntity> contacts;
    public Context context;
    /**
     * Mode 0 starts ChatActivity on tap and mode 1 routes a user URL through JumpUtils; any other
     * value leaves taps doing nothing.
     */
    public int mode;

    public ChatContactsSearchAdapter(Context context, int mode) {
        this.context = context;
        // The inflater field is declared lower in the class but is set here, before any view
        // holder can be created.
        inflater = LayoutInflater.from(context);
        contacts = new ArrayList<>();
        this.mode = mode;

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's, so later changes
     * to the argument have no effect here; the argument must not be null, because ArrayList.addAll
     * throws on null.
     */
    public void updateContacts(List<ContactsDetailEntity> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        this.notifyDataSetChanged();
    }

    public void clearContacts() {
        this.contacts.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChatItemContactsViewHolder holder, final int position) {
        // Adding the empty-string prefix turns the avatar value into a String before it is passed
        // to the loader.
        AvatarLoader.instance.display(holder.avatar, "" + this.contacts.get(position).getAvatar());
        final ContactsDetailEntity detailEntity = this.contacts.get(position);
        holder.nameText.setText("" + detailEntity.getNickname());
        String showName = detailEntity.getShow_name();
        // When StringUtils.isEmpty reports no show name, the remark line is hidden, which also
        // clears any remark left from a recycled row.
        if (StringUtils.isEmpty(showName)) {
            holder.remarkText.setVisibility(View.GONE);
        } else {
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText("备注名：" + detailEntity.getShow_name());
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses user_id when it is non-zero and falls back to uid otherwise; for example,
                // user_id 0 and uid 57 give targetID "57".
                String targetID = "";
                if (contacts.get(position).getUser_id() != 0) {
                    targetID = "" + contacts.get(position).getUser_id();
                } else {
                    targetID = "" + contacts.get(position).getUid();
                }

                if (mode == 0) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    // The nickname and avatar extras default to "" when StringUtils.isEmpty
                    // reports them empty, so ChatActivity always receives a String for each key.
                    String text = "";
                    String nickName = contacts.get(position).getNickname();
                    if ((!StringUtils.isEmpty(nickName))) {
                        text = nickName;
                    }
                    String headimagename = "";
                    String headimageName = contacts.get(position).getAvatar();
                    if ((!StringUtils.isEmpty(headimageName))) {
                        headimagename = headimageName;

                    }
                    intent.putExtra("uid", targetID);
                    intent.putExtra("nickname", text);
                    intent.putExtra("headimagename", headimagename);
                    context.startActivity(intent);
                } else if (mode == 1) {
                    // The scheme comes from the app_name_pinyin string resource; with targetID
                    // "57" the URL ends in "://user/?uid=57".
                    String url = context.getString(R.string.app_name_pinyin) + "://user/?uid=" + targetID;
                    JumpUtils.routeUrlWithLogin(context, url, false);
                }

            }
        });
    }

    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(itemView);
    }

    public LayoutInflater inflater;

    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatar;
        public TextView nameText;
        public TextView remarkText;
        public ImageView followIcon;
        public TextView letterText;


        public ChatItemContactsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_fans_name);
            remarkText = (TextView) itemView.findViewById(R.id.tv_bak_name);
            followIcon = (ImageView) itemView.findViewById(R.id.icon_follow);
            letterText = itemView.findViewById(R.id.tv_letter);
            // These two views come from the shared item layout, and this adapter never shows them
            // again, so they stay hidden for every row.
            followIcon.setVisibility(View.GONE);
            letterText.setVisibility(View.GONE);
        }
    }

}
