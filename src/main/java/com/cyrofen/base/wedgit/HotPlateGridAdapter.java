/*
 * Adapts a growing list of hot-plate entries to a grid. setItems appends to the existing list, so
 * when replacing a page callers clear it with reset first. Both methods notify the grid so it
 * redraws.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmevex.app204634.entity.forum.ResultForumHotPlatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (up to eight) of hot plates in the plate pager grid. reset() empties the page before
 * setItems fills it again.
 */
public class HotPlateGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * The adapter owns this list; setItems adds entries into it instead of keeping the caller's
     * list.
     */
    public List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> items = new ArrayList<>();

    public HotPlateGridAdapter(Context context) {
        this.context = context;
    }

    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> items) {
        if (items != null) {
            // A null argument adds nothing but still notifies, so calling setItems(null) after
            // reset leaves the page empty.
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell is a bare View; a recycled one is returned as it is.
        if (convertView == null) {
            convertView = new View(context);
        }
        return convertView;
    }
}
