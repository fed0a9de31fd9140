/*
 * Shows the board's active users in a RecyclerView, one cell per entry in a list that the adapter
 * owns. setActiveUsers copies new users into that list and redraws everything. Each bind fills the
 * name and avatar and sets a click listener for the user at that position.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.forum.ForumResultEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the board's active users; a tap opens that user's PersonHomeActivity by uid.
 */
public class ForumActiveUserAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Created empty in the constructor and never replaced, so it is never null. setActiveUsers
     * changes its contents only.
     */
    public List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> users;

    public ForumActiveUserAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
    }

    public void setActiveUsers(List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> users) {
        // Clearing and then copying means the adapter keeps none of the caller's list, so later
        // edits to that list do not change what is shown. Passing null makes addAll throw.
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever makes UserItemViewHolder, so this check always passes.
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder user = (UserItemViewHolder) holder;
            // Final so the click listener captures this user. The listener is set again on every
            // bind, so a recycled cell opens the user it now shows.
            final ForumResultEntity.ForumThreadEntity.ActiveuserEntity activeUser = users.get(position);
            user.name.setText(activeUser.getUsername());
            // The + "" turns a null icon into the text "null" and not a null reference.
            QfImage.INSTANCE.loadImage(user.icon, activeUser.getIcon() + "");
            user.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid is passed as a string extra named "uid".
                    String uid = activeUser.getUid() + "";
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", uid);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the moderator cell layout, and the holder looks up that layout's ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_moderator, parent, false);
        return new UserItemViewHolder(view);
    }

    public class UserItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView icon;
        public TextView name;
        public LinearLayout container;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.forumdetail_moderator_icon);
            name = (TextView) itemView.findViewById(R.id.moderator_name);
            container = (LinearLayout) itemView.findViewById(R.id.ll_moderator);
        }
    }
}
