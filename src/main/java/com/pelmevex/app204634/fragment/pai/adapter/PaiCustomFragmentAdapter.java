/*
 * Feeds a RecyclerView 21 fixed rows. Each row is inflated from one item layout and shows its
 * position followed by a fixed suffix, with no data source behind it.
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

public class PaiCustomFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public TextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv);
        }
    }


    /**
     * The caller must assign this before the first row is created, because onCreateViewHolder
     * inflates through it.
     */
    public Context context;

    /**
     * The cast holds because onCreateViewHolder returns only TextViewHolder instances; position 3
     * reads 3+RecyclerView.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextViewHolder) holder).text.setText(position + "+RecyclerView");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_custom_fragment_adapter,parent,false));
    }

    @Override
    public int getItemCount() {
        return 21;
    }
}
