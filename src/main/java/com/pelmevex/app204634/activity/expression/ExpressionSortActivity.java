/*
 * Builds its screen entirely in code: a RecyclerView of plain TextViews, one per expression
 * classification, with an ItemTouchHelper for vertical drags. The adapter reads the list
 * ExpressionManager returned, and onMove swaps entries in that same list before notifying the
 * adapter, so the rows and the list stay in step. The list changes only through drags, since
 * swipes do nothing.
 */
package com.pelmevex.app204634.activity.expression;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.wedgit.expression.ExpressionManager;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.miterix.utilslibrary.DensityUtil;

import java.util.Collections;
import java.util.List;

/**
 * The expression packs in the order the panel shows them; dragging a row moves its pack.
 */
public class ExpressionSortActivity extends BaseActivity {

    /**
     * Held in a field so the anonymous adapter and the drag callback read and reorder the same
     * list.
     */
    public List<ExpressionClassification> classifications;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        classifications = ExpressionManager.getInstance().getClassifications();
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declared final so the drag callback can notify it of moves.
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // 15dp of padding on every side, converted to pixels for the screen density.
                int padding = DensityUtil.dp2px(parent.getContext(), 15);
                textView.setPadding(padding, padding, padding, padding);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(classifications.get(position).name);
            }

            @Override
            public int getItemCount() {
                return classifications.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // Drag directions UP and DOWN and swipe directions 0, so rows can only be dragged
        // vertically and never swiped.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Swapping two neighbours is enough because the helper calls onMove once for each
                // row crossed. Dragging from 0 to 2 swaps 0 with 1, then 1 with 2, leaving the
                // dragged pack at 2 and the others in their order.
                Collections.swap(classifications, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Returning true accepts the move, so the helper keeps tracking the dragged row
                // from its new position.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
        // The RecyclerView itself is the whole content view; no layout file is used.
        setContentView(recyclerView);
    }
}
