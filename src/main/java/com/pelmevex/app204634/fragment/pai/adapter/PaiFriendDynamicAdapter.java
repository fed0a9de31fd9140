/*
 * Shows 40 placeholder rows in a RecyclerView, each labelled item followed by its position, on top
 * of the raw, untyped adapter base class.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;

public class PaiFriendDynamicAdapter extends RecyclerView.Adapter {
    /**
     * As an inner, non-static class, each holder keeps a reference to its enclosing adapter.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public DynamicViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_item);
        }
    }

    /**
     * The owner must set this before the RecyclerView asks for its first holder, because inflation
     * goes through it.
     */
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DynamicViewHolder) holder).text.setText("item " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pai_friend_dynamic, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 40;
    }
}
