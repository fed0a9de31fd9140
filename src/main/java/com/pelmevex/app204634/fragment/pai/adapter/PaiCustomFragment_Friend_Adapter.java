/*
 * Supplies a RecyclerView with 30 fixed rows, each inflated from its own item layout and labelled
 * with the row position plus a fixed suffix. The Context given to the constructor is the one every
 * row is inflated with.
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

public class PaiCustomFragment_Friend_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class FriendTextViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public FriendTextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv);
        }
    }

    public Context context;

    public PaiCustomFragment_Friend_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Every holder created here is a FriendTextViewHolder, so the cast holds; position 0 displays
     * 0+Fragment.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FriendTextViewHolder) holder).text.setText(position + "+Fragment");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_custom_fragment_friend_adapter,parent,false));
    }

    @Override
    public int getItemCount() {
        // The count is constant because nothing backs the list, so positions 0 to 29 are always
        // shown.
        return 30;
    }
}
