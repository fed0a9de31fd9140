/*
 * Lists category names, one row per CategoryDetailEntity, and reports taps to an
 * OnItemClickListener. The listener receives the tapped view and the row's adapter position at tap
 * time. setOnItemClickListener must be called before any row can be tapped, because onClick calls
 * the listener directly.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.CategoryDetailEntity;

import java.util.List;

public class ClassifyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. It must be non-null because getItemCount reads its size, and
     * changes to it show only after the owner notifies the adapter.
     */
    public List<CategoryDetailEntity> categories;
    public Context context;
    public OnItemClickListener listener;

    public ClassifyChildAdapter(Context context, List<CategoryDetailEntity> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SelectViewHolder instances.
        final SelectViewHolder selectHolder = (SelectViewHolder) holder;
        selectHolder.nameView.setText(categories.get(position).getName());
        selectHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so it
                // reflects later moves. It can be RecyclerView.NO_POSITION (-1) while a removal is
                // still pending.
                listener.onItemClick(view, selectHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout contentLayout;

        public SelectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll_select_content);
            ImageView selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
