/*
 * Shows forum moderators as avatar-and-name rows; tapping a row opens PersonHomeActivity with that
 * moderator's uid as a string. The adapter keeps its own list, filled by copying in setModerators,
 * so the row count is the size of that copy.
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
 * The adapter uses the raw type, so it builds and binds plain ViewHolders and checks the holder
 * type before binding.
 */
public class ForumModeratorAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ForumResultEntity.ForumThreadEntity.MasterEntity> moderators;

    public ForumModeratorAdapter(Context context) {
        this.context = context;
        this.moderators = new ArrayList<>();
    }

    /**
     * An empty argument is ignored and the previous moderators stay; a non-empty one replaces the
     * whole contents and redraws all rows. The argument must not be null, since isEmpty is called
     * on it.
     */
    public void setModerators(List<ForumResultEntity.ForumThreadEntity.MasterEntity> moderators) {
        if (!moderators.isEmpty()) {
            this.moderators.clear();
            this.moderators.addAll(moderators);
            ForumModeratorAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return moderators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModeratorItemViewHolder) {
            ModeratorItemViewHolder moderator = (ModeratorItemViewHolder) holder;
            // The entry is captured as final so the click listener opens the profile of the
            // moderator bound to this row.
            final ForumResultEntity.ForumThreadEntity.MasterEntity master = moderators.get(position);
            moderator.name.setText(master.getUsername());
            // Concatenating with an empty string turns a null icon into the text "null" instead of
            // passing null to the loader.
            QfImage.INSTANCE.loadImage(moderator.icon, master.getIcon() + "");
            moderator.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid goes into the intent as a string, turned into text the same way as
                    // the icon.
                    String uid = master.getUid() + "";
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", uid);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates the same moderator layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_moderator, parent, false);
        return new ModeratorItemViewHolder(view);
    }

    public class ModeratorItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView icon;
        public TextView name;
        public LinearLayout container;

        public ModeratorItemViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.forumdetail_moderator_icon);
            name = (TextView) itemView.findViewById(R.id.moderator_name);
            container = (LinearLayout) itemView.findViewById(R.id.ll_moderator);
        }
    }
}
