/*
 * Keeps a per-row SparseArray of child views, so getView runs findViewById only on a cache miss.
 * setText builds on getView and returns the holder for chaining.
 */
package com.pelmevex.app204634.activity.Setting.help.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the help screens' BaseListAdapter: looks views up once by id and fills them.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    private ItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static ItemViewHolder create(View itemView, Context context) {
        return new ItemViewHolder(itemView, context);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id with no view caches null, so it is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked. Asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (V) view;
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
