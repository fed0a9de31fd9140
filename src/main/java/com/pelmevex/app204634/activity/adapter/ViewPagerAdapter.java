/*
 * Pages through a fixed list of views that already exist. instantiateItem adds the view at a
 * position to the container and returns that same view as the page's key. isViewFromObject
 * therefore compares by identity, and destroyItem removes the view again.
 */
package com.pelmevex.app204634.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    //获取要滑动的控价个数
    @Override
    public int getCount() {
        return views.size();
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view here is what lets instantiateItem add it again later, since a view can
        // have only one parent.
        container.removeView(views.get(position));
    }

    //建立界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 only sets the child order inside the container; the pager places each page by
        // its position.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

}
