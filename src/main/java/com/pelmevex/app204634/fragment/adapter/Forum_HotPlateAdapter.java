/*
 * Splits a list of hot forum plates into ViewPager pages of eight, each page a grid. initPages
 * slices items into per-page sublists kept in pageItems and inflates one grid layout per page into
 * pageViews. instantiateItem reuses the view at the same index and gives its grid a fresh
 * HotPlateGridAdapter over that page's slice. Because the counts come from items, initPages must
 * run again after items changes.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app204634.wedgit.SquareGridView;

import com.miterix.utilslibrary.LogUtils;
import com.cyrofen.base.wedgit.HotPlateGridAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Forum_HotPlateAdapter extends PagerAdapter {

    public Context context;

    public List<View> pageViews;
    public LayoutInflater inflater;

    /**
     * Maps a page index to that page's slice of items; the slices are subList views backed by
     * items.
     */
    public Map<Integer, List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity>> pageItems =
            new ConcurrentHashMap<>();
    public List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> items;

    public Forum_HotPlateAdapter(Context context) {
        this.context = context;
        this.pageViews = new ArrayList<>();
        items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        // Runs against the list just created empty, so getCount returns 0 and no pages are built
        // here.
        initPages();
    }

public final void initPages(){
    List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> subList;

    for (int i = 0; i < getCount(); i++) {
        if (i + 1 != getCount()) {
            // Full pages take exactly eight entries and the last page takes the remainder. With 20
            // items, page 0 gets indices 0–8, page 1 gets 8–16, and page 2 gets 16–20.
            subList = items.subList(i * 8, (i + 1) * 8);
        } else {
            subList = items.subList(i * 8, items.size());
        }
        pageItems.put(i, subList);
        LogUtils.log("ForumHotPlatAdapter", "subListSize===>" + subList.size());

        View view = inflater.inflate(R.layout.item_plate_gridview, null);

        pageViews.add(view);
    }
}

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //防止viewpager的指定view不存在
        if (position < pageViews.size()){
            // Removes the view only if it is still attached; a position beyond pageViews or a
            // detached view is skipped.
            if (((ViewGroup)(pageViews.get(position).getParent())) != null){
                container.removeView(pageViews.get(position));
                LogUtils.log("destroyItem","viewpager destroy item");
            }
        }
    }


    /**
     * 大块，板块模式，每页8个
     */
    @Override
    public int getCount() {
        int size = items.size();
        // Rounds up to whole pages: 16 items give 2 pages, 17 give 3, and 0 give 0.
        if (size % 8 == 0) {
            return size / 8;
        } else {
            return (size / 8) + 1;
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = pageViews.get(position);
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detaches the cached view from any earlier parent first, because addView below fails on a
        // view that already has a parent.
        if (parent != null) {
            parent.removeView(view);
        }
        SquareGridView gridView = (SquareGridView) view.findViewById(R.id.gridview);
        HotPlateGridAdapter adapter = new HotPlateGridAdapter(context);
        gridView.setAdapter(adapter);
        adapter.reset();
        adapter.setItems(pageItems.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
      // Reports every page as changed, so notifyDataSetChanged makes the pager destroy and
      // re-create all pages.
      return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
