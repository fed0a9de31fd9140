/*
 * Shows a template push as rows, each a title with its value. setData swaps in the whole list and
 * redraws. onBindViewHolder reads the row's TemplateSettingEntity by position and sets both texts.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.chat.TemplateSettingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the rows of a template service push, each drawn as a title and its value.
 */
public class TemplateItemAdapter extends RecyclerView.Adapter<TemplateItemAdapter.TemplateViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    public List<TemplateSettingEntity> items = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<TemplateSettingEntity> items) {
        // Keeps the caller's list itself rather than a copy. The list must not be null, since
        // getItemCount reads its size.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateViewHolder(inflater.inflate(R.layout.item_push_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        TemplateSettingEntity item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.valueView.setText(item.getValue());
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }
}
