/*
 * Runs a full-width popup for editing home-page columns. It holds a draggable four-column grid of
 * the chosen columns, with topped ones first and then recommended ones, and a second grid of the
 * remaining columns. setData must run before showPopupWindow. showPopupWindow registers the window
 * on the application bus, builds both adapters, slides the content in and fills the lists from the
 * shared HomeColumnsEntity. Taps and drags edit the caller's list and the entity's recommend and
 * others lists in step, refreshing the pager adapter and tab strip each time. On closing, the
 * lists are compared with id snapshots from setData, the database is rewritten only if they
 * differ, a ColumnResult2Event is posted and the window slides out.
 */
package com.pelmevex.app204634.wedgit.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.pelmevex.app204634.event.ClosePopupWindowEvent;
import com.pelmevex.app204634.event.ColumnEditEvent;
import com.pelmevex.app204634.event.ColumnResult2Event;
import com.pelmevex.app204634.fragment.adapter.HomeColumnPagerAdapter;
import com.pelmevex.app204634.fragment.adapter.HomePWMoreAdapter;
import com.pelmevex.app204634.fragment.adapter.HomePWRecommendAdapter;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.wedgit.MyGridLayoutManager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.recyclerview_drag.DragRecyclerView;
import com.miterix.recyclerview_drag.touch.OnItemMoveListener;
import com.miterix.recyclerview_drag.touch.OnItemMovementListener;
import com.miterix.recyclerview_drag.touch.OnItemStateChangedListener;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePopupWindow extends PopupWindow {
    private Activity mContext;
    private HomePWMoreAdapter mMoreAdapter;
    private HomePWRecommendAdapter mRecommendAdapter;
    /**
     * Shared with the caller. Its recommend list is edited at the mRecList index minus the topped
     * count, so the two lists must stay in the same order.
     */
    private HomeColumnsEntity mColEntity;
    private DragRecyclerView rv_content;
    private RecyclerView rv_all_col;//更多栏目的显示列表
    /**
     * Set in setData to the caller's own list object, so every swap, add and removal made here is
     * seen by the caller. The index offsets below assume its first mTopList.size() entries are the
     * topped columns.
     */
    private List<ColumnEditEntity> mRecList = null;
    private List<ColumnEditEntity> mMoreList = null;
    private List<ColumnEditEntity> mTopList = null;
    /**
     * Col_id snapshots of recommend, others and topped, taken in setData in their original order.
     * isEdited compares the edited lists against them.
     */
    private List<Integer> mRecIDList = null;
    private List<Integer> mMoreIDList = null;
    private List<Integer> mTopLIDist = null;
    /**
     * Keyed by col_id, since onItemDismiss removes an entry by the column's id. Replaced by the
     * caller's array in setData.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    private int currentPosition;
    /**
     * Col_id of the selected column, kept so the selection can be found again by id after drags
     * change its index.
     */
    private int currentPosID;
    private int mRootHeight;
    /**
     * 弹窗内容布局
     */
    private View mConvertView;
    private HomeColumnPagerAdapter homeAdapter;
    private QFSlidingTabLayout slidingTabLayout;

    /**
     * 动画进入或退出的时间
     */
    private static final int ANIMATION_IN_TIME = 350;
    private static final int ANIMATION_OUT_TIME = 350;
    /**
     * Set to minus the popup height once it is shown. The content slides in from one full height
     * above and slides back there when closing.
     */
    private int fromYDelta;//动画起始的Y偏移

    public HomePopupWindow(Context context) {
        super();
        initView(context);
        // An animation style of 0 turns off the window's own animation. The slide is run on the
        // content view instead.
        setAnimationStyle(0);
        mContext = (Activity) context;
        mRecIDList = new ArrayList<>();
        mMoreIDList = new ArrayList<>();
        mTopLIDist = new ArrayList<>();
        //设置弹出窗体的宽
        this.setWidth(DeviceUtils.screenWidth(context));
        // 实例化一个透明的ColorDrawable作为背景
        setBackgroundDrawable(new ColorDrawable());

        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeights = 0;
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeights = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        // The window takes no focus and is not dismissed by touches outside it.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
    }

    /**
     * Does nothing while already showing. Registration on the bus comes first, so ColumnEditEvent
     * and ClosePopupWindowEvent reach this window. initData must run before getData, because
     * getData fills the lists initData creates. Any exception is printed.
     */
    public void showPopupWindow(View leftImage, int currentPosition, HomeColumnPagerAdapter homeAdapter, int mRootHeight) {
        try {
            if (!isShowing()) {
                this.mRootHeight = mRootHeight;
                if (!MyApplication.getBus().isRegistered(this))
                    MyApplication.getBus().register(this);
                this.homeAdapter = homeAdapter;
                initData(leftImage, currentPosition);
                getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出动画
     */
    private void dismissPop() {
        // dismiss is posted to run after the out animation's 350 ms, so the slide plays before the
        // window is removed.
        if (isShowing()) {
            getContentView().startAnimation(createOutAnimation(mContext, fromYDelta));
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, ANIMATION_OUT_TIME);
        }
        // Drag mode is turned off and the bus registration dropped whether or not the window was
        // showing. This uses mRecommendAdapter, so initData must have run first.
        mRecommendAdapter.setNeedDrag(false);
        if (MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().unregister(this);
    }

    /**
     * 加载PopupWindow布局
     *
     * @param context
     */
    private void initView(Context context) {
        // Inflated once per instance. The two grids found here are reused on every showing.
        mConvertView = LayoutInflater.from(context).inflate(R.layout.popupwindow_home, null, false);
        setContentView(mConvertView);
        rv_content = (DragRecyclerView) mConvertView.findViewById(R.id.rv_content);
        rv_all_col = (RecyclerView) mConvertView.findViewById(R.id.rv_all_col);
    }

    /**
     * 数据初始化
     */
    private void initData(View leftImage, int currentPosition) {
        // Keeps the list given by setData. A new empty list is made only if none was given.
        if (mRecList == null)
            mRecList = new ArrayList<>();
        // The topped and more lists are recreated on each showing and refilled in getData, so
        // entries from an earlier showing don't pile up.
        mTopList = new ArrayList<ColumnEditEntity>();
        mRecommendAdapter = new HomePWRecommendAdapter(mContext, mRecList, rv_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,
                4);
        rv_content.setLayoutManager(gridLayoutManager);
        rv_content.setAdapter(mRecommendAdapter);
        rv_content.setLongPressDragEnabled(true);
        rv_content.setNestedScrollingEnabled(false);//禁用滑动
        rv_content.setOnItemMoveListener(onItemMoveListener);
        rv_content.setOnItemStateChangedListener(onItemStateChangedListener);
        rv_content.setOnItemMovementListener(onItemMovementListener);
        //关闭动画，防止出现闪动残影现象
        ((SimpleItemAnimator) rv_content.getItemAnimator()).setSupportsChangeAnimations(false);

        mMoreList = new ArrayList<ColumnEditEntity>();
        mMoreAdapter = new HomePWMoreAdapter(mContext, mMoreList);
        MyGridLayoutManager moreGridLayoutManager = new MyGridLayoutManager(mContext,
                4);
        rv_all_col.setLayoutManager(moreGridLayoutManager);
        rv_all_col.setHasFixedSize(true);
        rv_all_col.setNestedScrollingEnabled(false);//禁用滑动
        rv_all_col.setAdapter(mMoreAdapter);

        this.currentPosition = currentPosition;
        showPW(leftImage);
        // Read after showPW has set the height. For example, a height of 1750 px gives a
        // fromYDelta of -1750.
        fromYDelta = -this.getHeight();
        // Clears any leftover animation, such as the out slide held by fillAfter from the last
        // closing, before the in slide starts.
        getContentView().clearAnimation();
        getContentView().startAnimation(createInAnimation(mContext, fromYDelta));
        mRecommendAdapter.setCurrentPosition(this.currentPosition);

        // Moves a tapped column from more to recommend. It is appended to the adapter and the
        // entity's recommend list, then removed from mMoreList and the entity's others at the same
        // index. That index matches because getData filled mMoreList from others in order and
        // every edit changes both lists alike. Exceptions are ignored.
        mMoreAdapter.setOnItemClickListener(new HomePWMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    ColumnEditEntity entity = mMoreList.get(position);
                    entity.setIs_recommend(1);
                    mRecommendAdapter.addData(entity);
                    mColEntity.getRecommend().add(entity);
                    if (homeAdapter != null)
                        homeAdapter.notifyDataSetChanged();
                    if (slidingTabLayout != null)
                        slidingTabLayout.notifyDataSetChanged();
                    mMoreList.remove(position);
                    mColEntity.getOthers().remove(position);
                    mMoreAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        mRecommendAdapter.setOnItemDeleteListener(new HomePWRecommendAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                try {
                    //判断如果删除的是当前选中的栏目，就将当前位置置为0，并赋值
                    if (HomePopupWindow.this.currentPosition == position) {
                        HomePopupWindow.this.currentPosition = 0;
                        mRecommendAdapter.setCurrentPosition(HomePopupWindow.this.currentPosition);
                    }
                    // The column goes to the front of both more lists, flagged as deleted and not
                    // recommended.
                    ColumnEditEntity entity = mRecList.get(position);
                    entity.setIs_recommend(0);
                    entity.setIs_delete(true);
                    mMoreList.add(0, entity);
                    mColEntity.getOthers().add(0, entity);
                    mMoreAdapter.notifyDataSetChanged();
                    mRecommendAdapter.removeItem(position);
                    // The entity's recommend list lacks the topped columns that lead mRecList, so
                    // the index is shifted. With 2 topped columns, position 5 is recommend index
                    // 3.
                    if (mTopList.size() > 0)
                        mColEntity.getRecommend().remove(position - mTopList.size());
                    else
                        mColEntity.getRecommend().remove(position);
                    if (homeAdapter != null)
                        homeAdapter.notifyDataSetChanged();
                    if (slidingTabLayout != null)
                        slidingTabLayout.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mRecommendAdapter.setOnItemClickListener(new HomePWRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Records the tapped column by index and id and leaves drag mode. It then
                    // calls the close handler directly, not through the bus, with from set to
                    // click_item.
                    HomePopupWindow.this.currentPosition = position;
                    currentPosID = mRecList.get(position).getCol_id();
                    mRecommendAdapter.setNeedDrag(false);
                    onEvent(new ClosePopupWindowEvent("click_item"));
                } catch (Exception e) {
                }
            }
        });
    }

    private void showPW(View leftImage) {
        // Below Android N the window drops down under the anchor. From N on it is placed at the
        // bottom-start of the anchor's window with no offset. Either way its height is the root
        // height plus 50 dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            int statusHeight = DeviceUtils.dp2px(mContext, 50);
            this.setHeight(mRootHeight + statusHeight);
            showAsDropDown(leftImage);
        } else {
            leftImage.getLocationOnScreen(new int[2]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int statusHeight = DeviceUtils.dp2px(mContext, 50);
                this.setHeight(mRootHeight + statusHeight);
            }
            showAtLocation(leftImage, Gravity.START | Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Must run before showPopupWindow. It clears the previous snapshots and records the col_ids of
     * recommend, others and topped in their current order; these are the baseline isEdited checks
     * at closing. The list, fragment array and tab layout are kept by reference.
     */
    public void setData(HomeColumnsEntity mColEntity, List<ColumnEditEntity> mList,
                        SparseArray<Fragment> mFragments, QFSlidingTabLayout slidingTabLayout) {
        this.mColEntity = mColEntity;
        mTopLIDist.clear();
        mMoreIDList.clear();
        mRecIDList.clear();
        mRecList = mList;
        if (mColEntity != null) {
            if (mColEntity != null) {
                List<ColumnEditEntity> mRecEntity = mColEntity.getRecommend();
                for (int i = 0; i < mRecEntity.size(); i++) {
                    mRecIDList.add(mRecEntity.get(i).getCol_id());
                }
                List<ColumnEditEntity> mMoreEntity = mColEntity.getOthers();
                for (int i = 0; i < mMoreEntity.size(); i++) {
                    mMoreIDList.add(mMoreEntity.get(i).getCol_id());
                }
                List<ColumnEditEntity> mTopEntity = mColEntity.getTopped();
                for (int i = 0; i < mTopEntity.size(); i++) {
                    mTopLIDist.add(mTopEntity.get(i).getCol_id());
                }
            }
        }
        this.mFragments = mFragments;
        this.slidingTabLayout = slidingTabLayout;
    }

    private void getData() {
        if (mColEntity != null) {
            if (mColEntity != null) {
                mMoreList.addAll(mColEntity.getOthers());
                mTopList.addAll(mColEntity.getTopped());
                // currentPosition must be a valid index into mRecList. Otherwise the lookup throws
                // and is caught in showPopupWindow.
                currentPosID = mRecList.get(currentPosition).getCol_id();
            }
        }
        mRecommendAdapter.notifyDataSetChanged();
        mMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 显示栏目编辑弹窗
     *
     * @param event
     */
    public void onEvent(ColumnEditEvent event) {
        try {
            // Only BUTTON events act. FINISH turns drag mode on. Any other value, including the
            // null sent at closing, turns it off and moves the selection to wherever the column
            // with currentPosID now sits.
            if ("BUTTON".equals(event.getFlag())) {
                if (!"FINISH".equals(event.getmEdit())) {
                    LogUtils.e("homePopupwindow", "非FINISH");
                    mRecommendAdapter.setNeedDrag(false);
                    // Searches by id because drags may have moved the selected column. A column
                    // dragged from index 2 to 4 stays selected at 4. If the id is absent,
                    // currentPosition is left unchanged.
                    for (int i = 0; i < mRecList.size(); i++) {
                        if (mRecList.get(i).getCol_id() == currentPosID) {
                            mRecommendAdapter.setCurrentPosition(i);
                            currentPosition = i;
                            break;
                        }
                    }
                } else {
                    mRecommendAdapter.setNeedDrag(true);
                    LogUtils.e("homePopupwindow", "FINISH");
                }
                mRecommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取传递来关闭弹窗的事件
     *
     * @param event
     */
    public void onEvent(ClosePopupWindowEvent event) {
        try {
            // Leaves drag mode and re-finds the selected column by id before the lists are read
            // for saving.
            onEvent(new ColumnEditEvent("BUTTON", null));
            HomeColumnsEntity saveColumnList = new HomeColumnsEntity();

            // others holds mMoreList itself. recommend takes only mRecList entries whose is_top is
            // 0, so topped columns are saved once, through mTopList.
            saveColumnList.setOthers(mMoreList);
            List<ColumnEditEntity> mRecommendList = new ArrayList<>();
            for (int i = 0; i < mRecList.size(); i++) {
                ColumnEditEntity entity = mRecList.get(i);
                if (entity.getIs_top() == 0) {
                    mRecommendList.add(entity);
                }
            }
            saveColumnList.setRecommend(mRecommendList);
            saveColumnList.setTopped(mTopList);

            //判断列表是否编辑过
            boolean isEdit = isEdited(mRecommendList);
            // col_sort is renumbered from 0 within each list only when something changed, so the
            // saved order matches the grid order.
            if (isEdit) {//如果编辑过则更新数据
                for (int i = 0; i < mTopList.size(); i++) {
                    mTopList.get(i).setCol_sort(i);
                }
                for (int i = 0; i < mRecommendList.size(); i++) {
                    mRecommendList.get(i).setCol_sort(i);
                }
                for (int i = 0; i < mMoreList.size(); i++) {
                    mMoreList.get(i).setCol_sort(i);
                }
                //先删除数据再保存
                DBService.deleteAllColumns();
                DBService.saveAllColumns(saveColumnList);
                // The preference flag is set only after a changed layout has been saved.
                SpUtils.getInstance().putBoolean("is_column_edit", true);
            }
            // Clamps the selection after removals. If 4 columns remain and position 5 was
            // selected, position 0 is posted.
            if (currentPosition >= mRecList.size()) {
                currentPosition = 0;
            }
            // Posted whether or not anything changed. It carries isEdit and the from value of the
            // close event.
            MyApplication.getBus().post(new ColumnResult2Event(mColEntity, mFragments, mRecList,
                    currentPosition, event.getFrom(), isEdit));
            dismissPop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断栏目在编辑的时候是否更改过
     *
     * @param mRecommendList 推荐栏目列表
     * @return 顺序是否发生改变
     */
    private boolean isEdited(List<ColumnEditEntity> mRecommendList) {
        try {
            // Any size difference counts as an edit. Only when all three sizes match are ids
            // compared index by index. A recommend snapshot of 3,5,7 against 5,3,7 differs at
            // index 0, so the result is true. An exception reports no edit, which skips the save.
            boolean isChange = false;
            if (mTopLIDist.size() != mTopList.size()
                    || mRecIDList.size() != mRecommendList.size()
                    || mMoreIDList.size() != mMoreList.size()) {//三个数据源只要任意一个数量发生改变,就代表数据发生了改变
                isChange = true;
            }
            if (!isChange) {//如果三个数据源都没发生数量上的改变,
                // 那么判断三个数据源的内容是否发生了改变
                boolean isTopChange = false;
                for (int i = 0; i < mTopList.size(); i++) {
                    if (mTopLIDist.get(i) != mTopList.get(i).getCol_id()) {
                        isTopChange = true;
                        break;
                    }
                }
                boolean isRecChange = false;
                for (int i = 0; i < mRecommendList.size(); i++) {
                    if (mRecIDList.get(i) != mRecommendList.get(i).getCol_id()) {
                        isRecChange = true;
                        break;
                    }
                }
                boolean isOthersChange = false;
                for (int i = 0; i < mMoreList.size(); i++) {
                    if (mMoreIDList.get(i) != mMoreList.get(i).getCol_id()) {
                        isOthersChange = true;
                        break;
                    }
                }
                return isTopChange || isRecChange || isOthersChange;//如果任意一个内容发生变化,则需要刷新数据
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 当条目位置发生互换时调用
    OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            try {
                // A column can't be moved onto a topped slot, so topped columns keep the front of
                // the grid.
                if (mRecList.get(toPosition).getIs_top() == 1) {
                    return false;
                }
                // Moves by adjacent swaps so every column in between shifts one step, as in
                // remove-then-insert. Moving from 2 to 5 swaps (2,3), (3,4), (4,5). Each swap is
                // mirrored in the entity's recommend list at the index minus the topped count.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mRecList, i,
                                i + 1);
                        if (mTopList.size() > 0)
                            Collections.swap(mColEntity.getRecommend(), i - mTopList.size(), i + 1 - mTopList.size());
                        else
                            Collections.swap(mColEntity.getRecommend(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mRecList, i,
                                i - 1);
                        if (mTopList.size() > 0)
                            Collections.swap(mColEntity.getRecommend(), i - mTopList.size(), i - 1 - mTopList.size());
                        else
                            Collections.swap(mColEntity.getRecommend(), i, i - 1);
                    }
                }
                mRecommendAdapter.notifyItemMoved(fromPosition, toPosition);
                if (homeAdapter != null)
                    homeAdapter.notifyDataSetChanged();
                if (slidingTabLayout != null)
                    slidingTabLayout.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even when an exception was printed.
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            // Drops the cached fragment by the column's id, then removes the column from the
            // entity's recommend list, offset by the topped count, and from mRecList.
            mFragments.remove(mRecList.get(position).getCol_id());
            if (mTopList.size() > 0)
                mColEntity.getRecommend().remove(position - mTopList.size());
            else
                mColEntity.getRecommend().remove(position);
            mRecList.remove(position);
            mRecommendAdapter.notifyItemRemoved(position);
        }
    };

    OnItemStateChangedListener onItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {// 拖拽
                Log.e("StateChangedListener", "状态：拖拽");
                // A starting drag turns long-press drag on again.
                rv_content.setLongPressDragEnabled(true);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {// 滑动
                Log.e("StateChangedListener", "状态：滑动删除");
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {// 手指松开
                Log.e("StateChangedListener", "状态：手指松开");
            }
        }
    };

    /**
     * 条目拖动或滑动事件监听，返回支持的事件：置顶栏目不可拖动，其余栏目支持上下左右拖动，不支持滑动
     */
    OnItemMovementListener onItemMovementListener = new OnItemMovementListener() {

        @Override
        public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            try {
                // Collects the indices of topped columns as strings. A holder at one of them gets
                // no drag flags. Other items may move in all four directions, but only under a
                // GridLayoutManager. -1 is returned if anything throws.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < mRecList.size(); i++) {
                    if (mRecList.get(i).getIs_top() == 1) {
                        ids.add(i + "");
                    }
                }
                if (ids.contains(String.valueOf(viewHolder.getAdapterPosition()))) {
                    return 0;//不可拖动
                }
                // 拖拽
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;// 4面八方
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        @Override
        public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // No swipe direction is ever allowed.
            return 0;
        }

    };

    /******************************* 动画 start ********************************************************/
    //PopupWindow 进入动画
    private Animation createInAnimation(Context context, int fromYDelta) {
        try {
            AnimationSet set = new AnimationSet(context, null);
            // fillAfter keeps the end state, so the content rests at offset 0 after sliding down
            // from fromYDelta over 350 ms. null is returned if building the animation throws.
            set.setFillAfter(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    fromYDelta, 0);
            translateAnimation.setDuration(ANIMATION_IN_TIME);
            set.addAnimation(translateAnimation);
            return set;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //PopupWindow 退出动画
    private Animation createOutAnimation(Context context, int toYDelta) {
        try {
            AnimationSet set = new AnimationSet(context, null);
            // The reverse of the in slide: from 0 to toYDelta over 350 ms. fillAfter holds the
            // content off its place until the delayed dismiss runs after the same 350 ms.
            set.setFillAfter(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    0, toYDelta);
            translateAnimation.setDuration(ANIMATION_OUT_TIME);
            set.addAnimation(translateAnimation);
            return set;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
/******************************* 动画 end ********************************************************/

}
