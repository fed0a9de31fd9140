/*
 * Shows a list of TypesBean entries as tappable labels in a RecyclerView, one SingleLabelTextView
 * per row, inflated from item_theme. Each bound row is styled from its entry's isSelect flag. To
 * change the selection, the caller updates the beans and notifies the adapter, and it learns of
 * taps through the listener passed to setItemClickListener.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.labelLayout.SingleLabelTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The list is kept as passed in, not copied. getItemCount and onBindViewHolder read it
     * directly, so the caller's edits show only after a notify call.
     */
    public List<TypesBean> types;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public ThemeClassifyAdapter(Context context, List<TypesBean> types) {
        this.context = context;
        this.types = types;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder, whatever the view
        // type.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        TypesBean typesBean = types.get(position);
        // Both branches set both text color and background because a recycled view keeps the
        // styling of the row it showed before.
        if (typesBean.isSelect()) {
            itemViewHolder.labelView.setTextColor(ConfigHelper.getColorMainInt(context));
            itemViewHolder.labelView.setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            itemViewHolder.labelView.setTextColor(context.getResources().getColor(R.color.label_unselected));
            itemViewHolder.labelView.setBackgroundResource(R.drawable.label_unselected);
        }
        itemViewHolder.labelView.setText(typesBean.getTypename());
        // setTextSize with a plain number is read as scaled pixels, so 15 follows the user's font
        // scale.
        itemViewHolder.labelView.setTextSize(15);

        itemViewHolder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which is the index into types this
                // row showed.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_theme,
                parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public SingleLabelTextView labelView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.ltv_theme);
        }
    }
}
