/*
 * Splits saved plates into ViewPager pages of eight, each shown as a grid. The page count comes
 * from items, and each page's grid gets a CollectedPlateGridAdapter over the list stored in
 * pageItems under that page index. No field is assigned in this class, so items, pageItems,
 * inflater and context must be set before the pager asks for pages.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.ResultHotPlateEntity;
import com.pelmevex.app204634.wedgit.SquareGridView;

import com.cyrofen.base.wedgit.CollectedPlateGridAdapter;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Forum_MyCollectedAdapter extends PagerAdapter  {

    public LayoutInflater inflater;
    public Context context;
    public List<ResultHotPlateEntity.HotPlateEntity.AttentionEntity> items;
    public ConcurrentHashMap<Integer, List<ResultHotPlateEntity.HotPlateEntity.AttentionEntity>> pageItems;

    @Override
    public int getCount() {
        // Rounds up to whole pages: 9 items give 2 pages, and 8 give 1.
        int size = items.size();
        if (size % 8 == 0) {
            return size / 8;
        } else {
            return (size / 8) + 1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated against the container to get its layout parameters, but not attached; it is
        // added at index 0 below.
        View view = inflater.inflate(R.layout.item_plate_gridview, container, false);
        SquareGridView gridView = (SquareGridView) view.findViewById(R.id.gridview);
        CollectedPlateGridAdapter adapter = new CollectedPlateGridAdapter(context, pageItems.get(position));
        gridView.setAdapter(adapter);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
