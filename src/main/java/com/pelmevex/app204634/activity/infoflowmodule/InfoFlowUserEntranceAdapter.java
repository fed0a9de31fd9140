/*
 * Displays a grid of user entrance icons under a module header as a single-item module, split into
 * swipeable pages when a row count is set. Binding configures the header, builds a new
 * IconEntranceViewPagerAdapter for the entity and shows the CircleIndicator only when show_slider
 * is 1 and there are at least two pages. The pager adapter creates one RecyclerView grid per page
 * up front, all sharing the outer view pool, and on instantiateItem gives each a fresh
 * IconEntranceUserItemAdapter over that page's slice of items. Because getItemPosition returns
 * POSITION_NONE, the notifyDataSetChanged sent each time the holder is attached rebuilds every
 * page. MarginDecoration spaces the grid cells.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.adapter.IconEntranceUserItemAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowUserEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowUserEntranceAdapter.InfoFlowUserEntranceViewHolder> {
    private Context mContext;
    private InfoFlowIconEntranceEntity mEntity;
    /**
     * Handed to every page's grid, so icon views from all pages come from the caller's pool.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    private LayoutInflater mLayoutInflater;

    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public void onViewAttachedToWindow(InfoFlowUserEntranceViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //重新刷新viewpager
        holder.updateViewpager();
    }

    @Override
    public InfoFlowUserEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowUserEntranceViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_icon_entrance, parent, false));
    }

    @Override
    public InfoFlowIconEntranceEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(InfoFlowUserEntranceViewHolder holder, int position, int countInCurrentQFModule) {
        // Each bind builds a new pager adapter, so page views from an earlier bind are not reused.
        holder.bindData(mContext, mEntity, mViewPool);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 209;
    }


    /**
     * Declared as an inner class of the module adapter, and its own pager adapter is inner to it.
     */
    class InfoFlowUserEntranceViewHolder extends BaseViewHolder {

        InfoFlowUserEntranceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindData(Context mContext, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
            //设置顶部标题处
            BaseModuleTopView topView = getView(R.id.top);
            topView.setConfig(new ModuleTopConfig.Builder().
                    title(entity.getTitle()).
                    show_title(entity.getShow_title()).
                    desc_status(entity.getDesc_status()).
                    desc_content(entity.getDesc_content())
                    .desc_direct(entity.getDesc_direct()).build());

            //多页显示的viewpager
            WrapContentHeightViewPager viewpager = getView(R.id.viewpager);
            // Pages are built inside this constructor, so the page count is fixed from the entity
            // as it stands at bind time.
            IconEntranceViewPagerAdapter adapter = new IconEntranceViewPagerAdapter(mContext, entity, recycledViewPool);
            viewpager.setAdapter(adapter);
            CircleIndicator circleIndicator = getView(R.id.circleIndicator);

            //设置页码以及相关
            if (entity.getShow_slider() == 1) {
                //只有一页不需要显示页码
                if (adapter.getCount() <= 1) {
                    circleIndicator.setVisibility(View.GONE);
                } else {
                    circleIndicator.setVisibility(View.VISIBLE);
                    // The indicator is linked to the pager only when it has two or more pages;
                    // with show_slider other than 1 it stays hidden whatever the page count.
                    circleIndicator.setViewPager(viewpager);
                }
            } else {
                circleIndicator.setVisibility(View.GONE);
            }
        }

        /**
         * Called on every attach; it does nothing before the first bind, when the pager has no
         * adapter yet.
         */
        public void updateViewpager() {
            WrapContentHeightViewPager viewpager = getView(R.id.viewpager);
            if (viewpager != null && viewpager.getAdapter() != null) {
                // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
                // re-instantiate every page, giving each grid a new item adapter.
                viewpager.getAdapter().notifyDataSetChanged();
            }
        }

        class IconEntranceViewPagerAdapter extends PagerAdapter {
            private Context mContext;
            private InfoFlowIconEntranceEntity mEntity;
            private RecyclerView.RecycledViewPool mViewPool;
            /**
             * One grid per page, created once and reused on every instantiateItem for that
             * position.
             */
            private List<RecyclerView> viewList = new ArrayList<>();
            private List<InfoFlowIconEntranceEntity.Item> mItems;
            private int mItemPerRow;
            private int mRowNum;

            public IconEntranceViewPagerAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
                this.mContext = context;
                this.mViewPool = pool;
                mItems = entity.getItems();
                mItemPerRow = entity.getItem_per_row();
                mRowNum = entity.getRow_num();
                mEntity = entity;
                // initView runs last because it calls getCount, which reads mItems, mItemPerRow
                // and mRowNum set above.
                initView();
            }

            private void initView() {
                for (int i = 0; i < getCount(); i++) {
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    // The span count equals items per row, so each grid row holds mItemPerRow
                    // icons.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, mItemPerRow);
                    recyclerView.setRecycledViewPool(mViewPool);
                    // Children are returned to the shared pool when a page's grid is detached, so
                    // other pages and modules can reuse them.
                    layoutManager.setRecycleChildrenOnDetach(true);
                    recyclerView.setHasFixedSize(true);  //提升recyclerView的性能
                    recyclerView.addItemDecoration(new MarginDecoration(mContext, mItemPerRow));
                    recyclerView.setLayoutManager(layoutManager);
                    viewList.add(recyclerView);
                }
            }

            @Override
            public int getCount() {
                //行数为0时全部显示在一页内
                if (mRowNum == 0) {
                    return 1;
                }
                // Ceiling division of the item count by the page size (items per row times rows):
                // with 10 items, 4 per row and 2 rows the page size is 8, 10 % 8 is 2, so 10 / 8 +
                // 1 gives 2 pages; 16 items give exactly 2, and an empty list gives 0.
                int pageCount = (mItems.size() % (mItemPerRow * mRowNum) == 0) ? mItems.size() / (mItemPerRow * mRowNum) : mItems.size() / (mItemPerRow * mRowNum) + 1;
                return pageCount;
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView recyclerView = viewList.get(position);
                // A view that already has a parent cannot be added to another, so a reused grid
                // still attached from an earlier instantiate is detached before container.addView.
                ViewGroup parent = (ViewGroup) recyclerView.getParent();
                if (parent != null) {
                    //移除自身
                    parent.removeView(recyclerView);
                }
                List<InfoFlowIconEntranceEntity.Item> list;
                // With a row count of 0 the one page holds the whole list.
                if (mRowNum == 0) {
                    list = mItems;
                } else {
                    // Page n takes items from n times the page size up to (n + 1) times it,
                    // clamped to the list size: in the example above page 1 is subList(8, 10), two
                    // icons. subList is a view over mItems, not a copy.
                    list = mItems.subList(position * mItemPerRow * mRowNum,
                            ((position + 1) * mItemPerRow * mRowNum > mItems.size()) ? mItems.size() : (position + 1) * mItemPerRow * mRowNum);
                }

                // icon_style is passed as a boolean that is true only when it equals 1.
                IconEntranceUserItemAdapter adapter = new IconEntranceUserItemAdapter(mContext, list, mEntity.getIcon_style() == 1);
                recyclerView.setAdapter(adapter);
                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The page is removed only if it is still attached somewhere; instantiateItem may
                // already have detached it for reuse, and the size check skips positions with no
                // built grid.
                if (position < viewList.size() && (ViewGroup) viewList.get(position).getParent() != null) {
                    container.removeView(viewList.get(position));
                }
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Tells the pager that no existing page keeps its position, which is what lets
                // updateViewpager rebuild every page.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The object returned by instantiateItem is the page view itself, so identity
                // comparison is enough.
                return view == object;
            }

        }
    }


    /**
     * Adds a 5dp gap above every cell and, only for four-column grids, a 4dp gap on the inner side
     * of the first and last columns.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int mItemPerRow;
        private int marginTop;
        private int marginLeft;
        private int marginRight;

        /**
         * 将gridlayout 等分成四份，给item适应间距
         */
        public MarginDecoration(Context context, int itemPerRow) {
            this.mItemPerRow = itemPerRow;
            this.marginTop = DeviceUtils.dp2px(context, (float) 5);
            // Only four items per row gets side gaps; any other count gets 0 on both sides.
            if (itemPerRow == 4) {
                this.marginLeft = DeviceUtils.dp2px(context, (float) 4);
                this.marginRight = DeviceUtils.dp2px(context, (float) 4);
            } else {
                this.marginLeft = DeviceUtils.dp2px(context, (float) 0);
                this.marginRight = DeviceUtils.dp2px(context, (float) 0);
            }
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            final int position = parent.getChildAdapterPosition(view);
            // With 4 per row, position 4 gives 4 % 4 = 0 (left column, 4dp on its right), position
            // 7 gives 3 (right column, 4dp on its left), and positions 5 and 6 get only the top
            // gap. A view with no adapter position (-1) yields -1 here and falls to the middle
            // case.
            if (position % mItemPerRow == 0) {      //左边
                outRect.set(0, marginTop, marginRight, 0);
            } else if (position % mItemPerRow == mItemPerRow - 1) {   //右边
                outRect.set(marginLeft, marginTop, 0, 0);
            } else {  //中间
                outRect.set(0, marginTop, 0, 0);
            }
        }
    }
}
