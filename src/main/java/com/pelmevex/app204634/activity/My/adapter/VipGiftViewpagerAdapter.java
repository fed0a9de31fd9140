/*
 * Pages a gift list across a ViewPager, four gifts to a row and at most two rows to a page, each
 * page being a grid RecyclerView. The constructor fixes the row count, and initView then builds
 * one RecyclerView per page from getCount, so the row count must be set first. instantiateItem
 * slices that page's gifts out of the list, gives the page view a fresh GiftItemAdapter and
 * attaches it, and destroyItem detaches it again. All pages share one RecycledViewPool, and
 * MarginDecoration adds a top margin to the first row of each page.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.entity.gift.GiftDialogEntity;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftItemAdapter;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员礼物分页适配器
 */
public class VipGiftViewpagerAdapter extends PagerAdapter {
    private List<GiftDialogEntity> mGiftList; //礼物列表
    private Context mContext; //上下文对象
    private RecyclerView.RecycledViewPool mViewPool; //礼物views缓冲池
    private static final int ITEM_PER_ROW = 4; //每行显示数量
    private static final int MAX_ROW_NUM = 2; //每页最大显示行数
    private int mRowNum = 0; //礼物网格每页显示行

    /**
     * One RecyclerView per page, indexed by page position; the same views are reattached each time
     * a page is instantiated.
     */
    private List<RecyclerView> viewList = new ArrayList<>();


    public VipGiftViewpagerAdapter(Context context, List<GiftDialogEntity> giftList) {
        this.mContext = context;
        this.mGiftList = giftList;
        if (mGiftList == null) {
            mGiftList = new ArrayList<>();
        }
        // One row more than the number of full rows, capped at two: 3 gifts give 3/4+1 = 1 row, 4
        // give 2, and 10 give 3, capped to 2. An empty list keeps 0 rows and so 0 pages.
        if (mGiftList.size() > 0) {
            mRowNum = (mGiftList.size() / ITEM_PER_ROW) + 1;
        }
        if (mRowNum > MAX_ROW_NUM) {
            mRowNum = MAX_ROW_NUM;
        }
        mViewPool = new RecyclerView.RecycledViewPool();
        initView();
    }

    private void initView() {
        for (int i = 0; i < getCount(); i++) {
            RecyclerView rv = new RecyclerView(mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, ITEM_PER_ROW);
            rv.setRecycledViewPool(mViewPool);
            gridLayoutManager.setRecycleChildrenOnDetach(true); // 设置回收View
            rv.addItemDecoration(new MarginDecoration(mContext, ITEM_PER_ROW)); // 添加子View间距
            rv.setLayoutManager(gridLayoutManager); // 设置网格布局管理器
            viewList.add(rv);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView rv = viewList.get(position);
        int endIndex = (position + 1) * ITEM_PER_ROW; //每页结束位置
        // Page bounds with r rows: start = position*4*r, and end = (position+1)*4*r clamped to the
        // list size. With 10 gifts and 2 rows, page 0 takes 0..8 and page 1 takes 8..10.
        if (endIndex * mRowNum > mGiftList.size()) { //判断结束位置是否在当前数据集范围内,越界取最大值
            endIndex = mGiftList.size();
        } else { //否则取每页结束位置
            endIndex = endIndex * mRowNum;
        }
        //分页,取出每页需要显示的数据
        List<GiftDialogEntity> pageList = mGiftList.subList(position * ITEM_PER_ROW * mRowNum, endIndex);
        //重新设置Adapter
        ViewGroup viewParent = (ViewGroup)rv.getParent();
        // A page view can still be attached to an earlier parent, and adding a child that already
        // has a parent throws, so it is detached first.
        if (viewParent != null) {
            viewParent.removeView(rv);
        }
        GiftItemAdapter giftItemAdapter = new GiftItemAdapter(mContext, pageList);
        rv.setAdapter(giftItemAdapter);
        container.addView(rv);
        return rv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < viewList.size()) {
            ViewGroup o = (ViewGroup) viewList.get(position).getParent();
            if (o != null)
                container.removeView(viewList.get(position));
        }

    }

    @Override
    public int getCount() {
        // 无礼物时没有分页
        if (mRowNum == 0) {
            return 0;
        }
        // Ceiling of the list size over the page capacity: 10 gifts with 8 per page give 1 + 1 = 2
        // pages.
        return mGiftList.size() / (ITEM_PER_ROW * mRowNum) + (mGiftList.size() % (ITEM_PER_ROW * mRowNum) == 0 ? 0 : 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return  view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged treat every page as removed and
        // instantiate it again.
        return POSITION_NONE;  //刷新viewpager
    }

    class MarginDecoration extends RecyclerView.ItemDecoration {
        private Context mContext;
        private int mItemPerRow;

        public MarginDecoration(Context context,
                                int itemPerRow) {
            this.mItemPerRow = itemPerRow;
            this.mContext = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            //第一行设置上边距
            if (pos / mItemPerRow == 0) {
                outRect.set(0, (int) DeviceUtils.dp2px(mContext, 5), 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
