/*
 * Lists filter categories, each with its options shown as a four-column grid driven by
 * FilterSelectAdapter. Binding a category stamps its sortid and kindid onto every option and makes
 * sure one option is selected. A tap selects that option alone, restyles it at once, posts a
 * FilterEvent carrying the option on the application bus, and redraws the grid.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import com.pelmevex.app204634.event.forum.FilterEvent;

public class FilterContentAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Categories without options show only their name, with an empty option grid.
        List<SortData.DataEntity> selects = sortList.get(position).getSelect();
        if (selects == null) {
            viewHolder.nameView.setText(sortList.get(position).getName());
            viewHolder.selectList.setAdapter(null);
            return;
        }
        SortData sortData = sortList.get(position);
        int sortid = sortData.getSortid();
        int kindid = sortData.getKindid();
        boolean hasSelected = false;
        // Each option gets its category's ids so that the event posted on a tap identifies the
        // category as well as the option.
        for (int i = 0; i < selects.size(); i++) {
            SortData.DataEntity dataEntity = selects.get(i);
            dataEntity.setSortid(sortid);
            dataEntity.setKindid(kindid);
            if (dataEntity.isSelect()) {
                hasSelected = true;
            }
        }
        // With no option marked, the first becomes the default; e.g. options [A, B, C] all
        // unselected end as A selected before the grid is built.
        if (!hasSelected) {
            selects.get(0).setSelect(true);
        }
        FilterSelectAdapter adapter = new FilterSelectAdapter(context, selects);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        viewHolder.selectList.setLayoutManager(layoutManager);
        viewHolder.selectList.setAdapter(adapter);
        // With no item animator, the notifyDataSetChanged after each tap redraws the grid without
        // change animations.
        viewHolder.selectList.setItemAnimator(null);

        // The click handler closes over this category's selects list, so each grid only changes
        // its own options.
        adapter.setListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView = (TextView) view;
                // One pass selects the tapped option and clears all others; e.g. tapping index 2
                // of three clears 0 and 1, selects 2 and posts the event, then the redraw restyles
                // every cell.
                for (int i = 0; i < selects.size(); i++) {
                    SortData.DataEntity content = selects.get(i);
                    if (i == position) {
                        if (content.isSelect()) {
                            // Tapping the option already selected does nothing and posts no event.
                            return;
                        }
                        // The tapped cell is styled right away with the skin's main color and
                        // selected drawable, before the redraw below.
                        textView.setTextColor(ConfigHelper.getColorMainInt(context));
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                        content.setSelect(true);
                        FilterEvent filterEvent = new FilterEvent();
                        filterEvent.setType("fliter_select");
                        filterEvent.setSelectEntity(content);
                        MyApplication.getBus().post(filterEvent);
                    } else {
                        content.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The category name is set last, after the option grid is built.
        viewHolder.nameView.setText(sortList.get(position).getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RecyclerView selectList;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_classify_name);
            selectList = itemView.findViewById(R.id.rv_select);
        }
    }
}
