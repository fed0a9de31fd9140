/*
 * Lists dating tags as single TextView rows. setData replaces the contents of the existing list,
 * treating null as empty. Each bind styles its row from the matching TagsData.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 交友标签列表，文字颜色和背景取自每个标签
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagsViewHolder> {
    private Context mContext;
    private List<TagsData> mList = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TagsData> list) {
        mList.clear();
        // A null list just clears all tags.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tags_edit_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagsViewHolder holder, int position) {
        TagsData data = mList.get(position);
        holder.tv_tag_content.setText(data.getName());
        // getTextColor and getBackground are resource ids, and 0 means none, in which case the
        // call is skipped.
        if (data.getTextColor() != 0) {
            // ContextCompat resolves the color resource against mContext into a color value.
            holder.tv_tag_content.setTextColor(ContextCompat.getColor(mContext, data.getTextColor()));
        }
        if (data.getBackground() != 0) {
            // A 0 background leaves the view's current background, which on a reused holder may
            // come from an earlier tag.
            holder.tv_tag_content.setBackgroundResource(data.getBackground());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class TagsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag_content;

        TagsViewHolder(View itemView) {
            super(itemView);
            tv_tag_content = itemView.findViewById(R.id.tv_tag_content);
        }
    }
}
