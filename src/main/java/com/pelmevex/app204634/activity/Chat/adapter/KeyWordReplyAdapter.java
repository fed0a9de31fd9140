/*
 * Lists keyword replies as text rows. The first entry is shown without a number and takes no
 * clicks. Every later entry is numbered by its position and, once a listener is set, passes its
 * title back on tap. Each row's text color comes from the entry, or from a default color when the
 * entry has none.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {
    /**
     * setData stores the caller's list itself, which may be null.
     */
    public List<KeyWordReplyEntity> keyWords = new ArrayList<>();
    public Context context;
    public OnKeyWordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, since setData accepts null.
        return keyWords == null ? 0 : keyWords.size();
    }

    public static class KeyWordReplyViewHolder extends BaseView {
        public TextView titleView;

        public KeyWordReplyViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) getView(R.id.textview);
        }
    }

    /**
     * Keeps a reference rather than a copy and refreshes every row.
     */
    public void setData(List<KeyWordReplyEntity> keyWords) {
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setListener(OnKeyWordClickListener listener) {
        this.listener = listener;
    }

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyWord);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        KeyWordReplyViewHolder viewHolder = (KeyWordReplyViewHolder) holder;
        final KeyWordReplyEntity entry = keyWords.get(position);
        // Position 2 with title "Hi" shows "2.Hi". Position 0 is unnumbered, so numbering begins
        // at 1 with the second entry.
        if (position != 0) {
            viewHolder.titleView.setText("" + position + "." + entry.getTitle());
        } else {
            viewHolder.titleView.setText("" + entry.getTitle());
        }
        String color = entry.getColor();
        // The color works with or without a leading '#': "FF0000" becomes "#FF0000" before
        // parsing.
        if (color != null && !TextUtils.isEmpty(color)) {
            if (color.contains("#")) {
                viewHolder.titleView.setTextColor(Color.parseColor(color));
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#" + color));
            }

        } else {
            // An empty or null color falls back to the color_222222 resource.
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_222222));
        }
        // Only rows after the first receive a click listener, and only once a listener has been
        // set.
        if (listener != null && position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onKeyWordClick(entry.getTitle());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the single item_normal_textview layout whatever the view type.
        return new KeyWordReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, parent, false));
    }
}
