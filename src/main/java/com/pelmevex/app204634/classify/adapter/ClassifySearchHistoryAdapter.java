/*
 * Lists saved keywords for one searchFrom column in a RecyclerView. When the list is not empty it
 * adds a footer that clears them. setData replaces the rows. A keyword tap is passed to the
 * listener given at construction. The footer tap clears stored history through SearchHistoryHelper
 * and then empties the local rows, so the whole list disappears.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.util.SearchHistoryHelper;
import com.miterix.dbhelper.model.ClassifySearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keywords searched before under one classify column (searchFrom); tapping one searches it again,
 * the footer clears this column's history.
 */
public class ClassifySearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final int searchFrom;
    /**
     * Called without a null check on every keyword tap, so the constructor must be given a
     * non-null listener.
     */
    private final OnHistoryItemClickListener listener;
    private final List<ClassifySearchHistoryEntity> data = new ArrayList<>();

    public ClassifySearchHistoryAdapter(Context context, int searchFrom, OnHistoryItemClickListener listener) {
        this.context = context;
        this.searchFrom = searchFrom;
        this.listener = listener;
    }

    public void setData(List<ClassifySearchHistoryEntity> histories) {
        data.clear();
        data.addAll(histories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // With no history the footer is hidden as well, so an empty history shows nothing at all.
        // With four entries there are five rows.
        return data.isEmpty() ? 0 : data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer uses its own layout, and binding looks up search_history_tx_foot inside it.
        // Keyword rows use a layout whose root is cast to TextView.
        int layout = viewType == TYPE_FOOTER ? R.layout.search_history_foot : R.layout.item_classify_search;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView.findViewById(R.id.search_history_tx_foot)).setText("清除搜索历史");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the stored history for this adapter's column first, then empties the
                    // local list. After that the item count drops to 0 and the footer goes too.
                    SearchHistoryHelper.clearHistories(searchFrom);
                    data.clear();
                    notifyDataSetChanged();
                }
            });
            return;
        }
        // The keyword is read at bind time, so a tap sends the text this row showed.
        final String keyword = data.get(position).getKeyword();
        ((TextView) holder.itemView).setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(keyword);
            }
        });
    }

    public interface OnHistoryItemClickListener {
        void onItemClick(String keyword);
    }
}
