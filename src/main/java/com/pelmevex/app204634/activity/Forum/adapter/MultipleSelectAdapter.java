/*
 * Binds each MultiLevelEntity to a checkbox. The selection lives on the entities, not the views,
 * so it survives recycling. Each allowed click flips the entity and posts an event on the app bus,
 * and listeners read the selection from the list. Before a new choice is allowed, the limit check
 * counts the selected entities across the whole list.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.MultiLevelEntity;
import com.pelmevex.app204634.event.SelectEvent;

import java.util.List;

/**
 * Check list of a multiple-choice sort option. A change posts SelectEvent "mu_select"; maxChoice 0
 * means no limit.
 */
public class MultipleSelectAdapter extends RecyclerView.Adapter<MultipleSelectAdapter.SelectViewHolder> {
    public Context context;
    public List<MultiLevelEntity> items;
    public int maxChoice;

    public MultipleSelectAdapter(Context context, List<MultiLevelEntity> items, int maxChoice) {
        this.context = context;
        this.items = items;
        this.maxChoice = maxChoice;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multiple_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        final MultiLevelEntity entity = items.get(position);
        // Removed before setChecked so that a listener left from an earlier bind cannot fire when
        // a recycled checkbox is reset.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(entity.getContent());
        holder.checkBox.setChecked(entity.isSelect());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a new choice is blocked. Unchecking always goes through. With maxChoice 3
                // and 3 chosen, clicking a fourth box is undone and a toast is shown.
                if (!entity.isSelect() && maxChoice > 0 && selectedCount() >= maxChoice) {
                    // The click has already checked the box, so it is set back to match the
                    // entity.
                    holder.checkBox.setChecked(false);
                    Toast.makeText(context, "最多选择" + maxChoice + "项", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The entity now matches the checkbox, which the click has already toggled.
                entity.setSelect(!entity.isSelect());
                SelectEvent event = new SelectEvent();
                event.setEventType("mu_select");
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Counts across all items, not only the visible ones, so the limit holds for the whole list.
     */
    private int selectedCount() {
        int count = 0;
        for (MultiLevelEntity entity : items) {
            if (entity.isSelect()) {
                count++;
            }
        }
        return count;
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public SelectViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
