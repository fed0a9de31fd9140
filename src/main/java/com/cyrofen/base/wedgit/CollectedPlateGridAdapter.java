/*
 * Adapts a list of collected-plate entries to a grid. The count and items come straight from the
 * list, and each item's position serves as its id.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmevex.app204634.entity.forum.ResultHotPlateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (up to eight) of the user's collected plates in the plate pager grid.
 */
public class CollectedPlateGridAdapter extends BaseAdapter {

    public Context context;
    public List<ResultHotPlateEntity.HotPlateEntity.AttentionEntity> items;

    public CollectedPlateGridAdapter(Context context, List<ResultHotPlateEntity.HotPlateEntity.AttentionEntity> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.items = items == null ? new ArrayList<ResultHotPlateEntity.HotPlateEntity.AttentionEntity>() : items;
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
        // Reuses the recycled view when one is given and otherwise creates a bare View, so every
        // cell is an empty view.
        if (convertView == null) {
            convertView = new View(context);
        }
        return convertView;
    }
}
