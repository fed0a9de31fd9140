/*
 * Binds an icon-entrance feed module: a header built from the entity's title and description
 * fields, followed by a pager whose pages are grids of icons. The adapter splits the entity's
 * items into pages of item_per_row × row_num, builds one RecyclerView per page ahead of time with
 * the caller's RecycledViewPool, and attaches a new item adapter when a page is instantiated. The
 * circle indicator appears only when show_slider is 1 and there is more than one page.
 * MarginDecoration sets the gaps between grid columns.
 */
package com.pelmevex.app204634.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.adapter.IconEntranceItemAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：FeedFlow 图标入口
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {
    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Every bind creates a new pager adapter, and with it new page RecyclerViews; the view pool
     * passed in lets item views be reused across pages and binds.
     */
    public void bindData(Context context, final InfoFlowIconEntranceEntity data, RecyclerView.RecycledViewPool viewPool) {
        BaseModuleTopView top = (BaseModuleTopView) getView(R.id.top);
        ModuleTopConfig moduleTopConfig = new ModuleTopConfig.Builder()
                .title(data.getTitle())
                .show_title(data.getShow_title())
                .desc_status(data.getDesc_status())
                .desc_content(data.getDesc_content())
                .desc_direct(data.getDesc_direct())
                .build();
        top.setConfig(moduleTopConfig);

        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) getView(R.id.viewpager);
        IconEntranceViewPagerAdapter adapter = new IconEntranceViewPagerAdapter(context, data, viewPool);
        viewPager.setAdapter(adapter);
        CircleIndicator indicator = (CircleIndicator) getView(R.id.circleIndicator);

        // Example: show_slider 1 with 10 items, 4 per row and 2 rows gives 2 pages, so the
        // indicator shows; with 8 items there is 1 page and it stays hidden.
        if (data.getShow_slider() == 1) {
            if (adapter.getCount() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setViewPager(viewPager);
            }
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * The page count is fixed when the adapter is built, because viewList is filled only once, in
     * initView.
     */
    class IconEntranceViewPagerAdapter extends PagerAdapter {

        private List<RecyclerView> viewList = new ArrayList<>();
        private Context mContext;
        private List<InfoFlowIconEntranceEntity.Item> mItems;
        private int mItemPerRow;
        private int mRowNum;
        private InfoFlowIconEntranceEntity mEntity;
        private RecyclerView.RecycledViewPool mViewPool;

        public IconEntranceViewPagerAdapter(Context context, InfoFlowIconEntranceEntity data, RecyclerView.RecycledViewPool viewPool) {
            mContext = context;
            mViewPool = viewPool;
            mItems = data.getItems();
            mItemPerRow = data.getItem_per_row();
            mRowNum = data.getRow_num();
            mEntity = data;
            initView();
        }

        private void initView() {
            // item_per_row 0 is raised to 1 before getCount() divides by mItemPerRow * mRowNum.
            if (mItemPerRow == 0) {
                mItemPerRow = 1;
            }
            // Each page gets its own grid with item_per_row columns; recycling children on detach
            // returns their views to the shared pool when a page leaves the window.
            for (int i = 0; i < getCount(); i++) {
                RecyclerView view = new RecyclerView(mContext);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, mItemPerRow);
                view.setRecycledViewPool(mViewPool);
                view.setNestedScrollingEnabled(false);
                layoutManager.setRecycleChildrenOnDetach(true);
                view.addItemDecoration(new MarginDecoration(mContext, mItemPerRow));
                view.setLayoutManager(layoutManager);
                viewList.add(view);
            }
        }

        @Override
        public int getCount() {
            // A row_num of 0 means no paging, so there is one page holding every item. Otherwise
            // the count is the page size divided into the item count, rounded up. An empty list
            // gives 0 pages, and mItems must be non-null.
            if (mRowNum == 0)
                return 1;
            else {
                int size = mItems.size();
                int tmp = mItemPerRow * mRowNum;
                return (size % tmp == 0) ? (size / tmp) : (size / tmp + 1);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A page's view is reused each time the page is instantiated, so it is first detached
            // from any earlier parent; adding a view that still has a parent throws
            // IllegalStateException.
            RecyclerView view = viewList.get(position);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            List<InfoFlowIconEntranceEntity.Item> list;
            if (mRowNum == 0) {
                list = mItems;
            } else {
                // Slices out this page's items: with 10 items, 8 per page and position 1, start is
                // 8 and end is min(16, 10) = 10, giving items 8 and 9. subList returns a view
                // backed by mItems.
                int last_pos = position + 1;
                int end;
                if (last_pos * mItemPerRow * mRowNum > mItems.size())
                    end = mItems.size();
                else
                    end = last_pos * mItemPerRow * mRowNum;
                list = mItems.subList(position * mItemPerRow * mRowNum, end);
            }
            // A new item adapter is made on every instantiation; its third argument is true only
            // when icon_style is 1.
            IconEntranceItemAdapter iconEntranceItemAdapter = new IconEntranceItemAdapter(mContext, list,  mEntity.getIcon_style() == 1);
            view.setAdapter(iconEntranceItemAdapter);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position >= viewList.size())  //如果滑动的图片超出了数组所定义的上限，则不进行操作。
                return;
            // Skips a page view that is not attached anywhere.
            if ((ViewGroup) viewList.get(position).getParent() == null)
                return;
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Sets column gaps for the icon grids: every item gets a 5dp top gap, and only grids with 4
     * per row get 4dp side gaps.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {
        private int marginTop, marginLeft, marginRight;
        private int mItemPerRow;

        public MarginDecoration(Context context, int item_per_row) {
            mItemPerRow = item_per_row;
            marginTop = DeviceUtils.dp2px(context, 5);
            if (item_per_row == 4) {
                marginLeft = DeviceUtils.dp2px(context, 4);
                marginRight = DeviceUtils.dp2px(context, 4);
            } else {
                marginLeft = DeviceUtils.dp2px(context, 0);
                marginRight = DeviceUtils.dp2px(context, 0);
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the adapter position mod item_per_row. With 4 per row, positions 0 and
            // 4 get a right gap, 3 and 7 get a left gap, and 1 and 2 get neither; with 1 per row,
            // every item takes the first branch.
            int position = parent.getChildAdapterPosition(view);
            if (position % mItemPerRow == 0) {//第一列
                outRect.set(0, marginTop, marginRight, 0);
            } else if (position % mItemPerRow == mItemPerRow - 1) {//最后一列
                outRect.set(marginLeft, marginTop, 0, 0);
            } else {
                outRect.set(0, marginTop, 0, 0);
            }
        }
    }
}
