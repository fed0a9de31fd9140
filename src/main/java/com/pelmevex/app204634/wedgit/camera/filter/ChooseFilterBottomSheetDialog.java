/*
 * Shows the built-in filter names in a horizontal RecyclerView whose adapter reads the filters
 * array and the selected name. Tapping a name calls selectFilter, which stores it, rebinds every
 * row to recolour the highlight and scrolls to it, and then tells the listener. setSelectedFilter
 * performs the same update without the callback, for callers that set the choice from outside. The
 * selection is matched by name, not by index.
 */
package com.pelmevex.app204634.wedgit.camera.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * Bottom sheet listing the built-in filters by name in a horizontal row; the current one is
 * highlighted. Tapping a filter selects it and reports its index and name.
 */
public class ChooseFilterBottomSheetDialog extends BottomSheetDialog {

    /** Callers override one of the two names; the sheet calls {@link #onFilterSelected}. */
    public interface OnFilterSelectListener {
        /**
         * The sheet calls only onFilterSelected, which by default forwards to onFilterSelect. A
         * caller can override either one. If both are overridden, onFilterSelected wins; if
         * neither is, taps are silent.
         */
        default void onFilterSelected(int filterIndex, String builtinFilterName) {
            onFilterSelect(filterIndex, builtinFilterName);
        }

        default void onFilterSelect(int position, String filter) {
        }
    }

    private final PLBuiltinFilter[] filters;
    private String selected;
    private OnFilterSelectListener listener;
    private final RecyclerView list;

    public ChooseFilterBottomSheetDialog(@NonNull Context context, PLBuiltinFilter[] filters, String selected) {
        super(context);
        // A null array becomes an empty one, so getItemCount and indexOf never need a null check.
        this.filters = filters == null ? new PLBuiltinFilter[0] : filters;
        this.selected = selected;
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setBackgroundColor(Color.parseColor("#CC000000"));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
                tv.setGravity(Gravity.CENTER);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tv = (TextView) holder.itemView;
                final String name = ChooseFilterBottomSheetDialog.this.filters[position].getName();
                tv.setText(name);
                // Highlights the row whose name equals the selected name. A null selected name or
                // null filter name highlights nothing.
                tv.setTextColor(name != null && name.equals(ChooseFilterBottomSheetDialog.this.selected)
                        ? Color.parseColor("#FFD33D") : Color.WHITE);
                tv.setOnClickListener(v -> {
                    // Position is read when the click happens, not at bind time, so it reflects
                    // the row's current place in the adapter.
                    int index = holder.getAdapterPosition();
                    // Updates the selection before calling the listener, so a listener that calls
                    // getSelectedFilter already sees the new name.
                    selectFilter(name);
                    if (listener != null) {
                        listener.onFilterSelected(index, name);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return ChooseFilterBottomSheetDialog.this.filters.length;
            }
        });
        setContentView(list);
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is rebound so the old highlight clears. The scroll happens only when the name
     * exists in the array.
     */
    public void selectFilter(String name) {
        selected = name;
        if (list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
        int index = indexOf(filters, name);
        if (index >= 0) {
            list.scrollToPosition(index);
        }
    }

    /**
     * Same update as a tap, but the listener is not called.
     */
    public void setSelectedFilter(String name) {
        selectFilter(name);
    }

    public String getSelectedFilter() {
        return selected;
    }

    /**
     * Linear search by name. A null name or no match returns -1.
     */
    static int indexOf(PLBuiltinFilter[] filters, String name) {
        for (int i = 0; i < filters.length; i++) {
            if (name != null && name.equals(filters[i].getName())) {
                return i;
            }
        }
        return -1;
    }
}
