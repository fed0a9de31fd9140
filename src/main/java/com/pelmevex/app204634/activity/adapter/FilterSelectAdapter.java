/*
 * Shows the options of one filter category as tappable text cells, styled as selected or
 * unselected from each option's select flag. The adapter holds no selection logic: a tap only
 * passes the cell view and its position to the OnItemClickListener, which FilterContentAdapter
 * uses to change the flags and redraw this adapter.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list is kept by reference, so flag changes the listener makes on these entries
     * show up on the next bind.
     */
    public List<SortData.DataEntity> entities;
    public OnItemClickListener listener;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        SortData.DataEntity entity = entities.get(position);
        // Selected cells use the skin's main color and skinned selected drawable; others use a
        // fixed color and the unselected drawable, so both branches reset every style on a
        // recycled cell.
        if (entity.isSelect()) {
            viewHolder.textView.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        } else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.textView.setBackgroundResource(R.drawable.single_select_unselected);
        }
        viewHolder.textView.setText(entity.getContent());
        // The listener is called without a null check, so setListener must be called before cells
        // can be tapped.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the cell is bound and stays correct because the
                // owner redraws the whole list after every change.
                listener.onItemClick(view, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false);
        SelectViewHolder viewHolder = new SelectViewHolder(root);
        return viewHolder;
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ltv_theme);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
