/*
 * Lists the parent forums in the picker's left column and highlights the ones whose entity reports
 * isSelected. A tap does not change the selection. It only sends EVENT_CLICK_PARENT_FORUM with the
 * row position to the Handler from the constructor. The highlight changes only after the entities
 * are updated and the list is notified again, for example through clear and addData.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.entity.forum.ResultAllForumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Left pane of the forum picker: one row per parent forum; a tap sends EVENT_CLICK_PARENT_FORUM
 * with the row position to the screen's handler.
 */
public class Publish_ParentForumSelectAdapter extends RecyclerView.Adapter<Publish_ParentForumSelectAdapter.ParentViewHolder> {
    public Context context;
    public Handler handler;
    /**
     * Each entity's isSelected flag alone decides how its row is drawn.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums = new ArrayList<>();

    public Publish_ParentForumSelectAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Replacing the list means calling clear and then addData.
     */
    public void clear() {
        forums.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ResultAllForumEntity.DataEntity.ForumsEntity> list) {
        forums.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return forums.size();
    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_parent_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(ParentViewHolder holder, final int position) {
        ResultAllForumEntity.DataEntity.ForumsEntity forum = forums.get(position);
        holder.tv_name.setText(forum.getName());
        // A selected row gets main-color text on white; every other row gets grey text on a light
        // grey background.
        holder.tv_name.setTextColor(forum.isSelected() ? ContextCompat.getColor(context, R.color.qf_skin_color_main) : Color.parseColor("#666666"));
        holder.tv_name.setBackgroundColor(forum.isSelected() ? Color.WHITE : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = ForumPublishSelectActivity.EVENT_CLICK_PARENT_FORUM;
                // arg1 is the position when the row was bound. The receiver uses it to work out
                // which parent forum was tapped.
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public ParentViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
