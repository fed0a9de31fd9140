/*
 * Builds the home screen: a sliding tab strip over a view pager with one fragment per column, plus
 * a column popup opened from the cross button. On init it registers for bus events, wires the
 * views, then requests the column list. The response is filtered to supported types, merged with
 * the columns stored through DBService, saved back and flattened into homeColumns (topped first,
 * then recommended). updateColumns turns that list into fragments keyed by column id in
 * mFragments. If the request fails, the stored columns are shown instead; a ColumnResult2Event
 * from the popup replaces the pager data before the popup closes.
 */
package com.pelmevex.app204634.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.HomeService;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.pelmevex.app204634.entity.follow.TabInfoEntity;
import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.event.ClosePopupWindowEvent;
import com.pelmevex.app204634.event.ColumnEditEvent;
import com.pelmevex.app204634.event.ColumnResult2Event;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.ShowFollowDotEvent;
import com.pelmevex.app204634.fragment.adapter.HomeColumnPagerAdapter;
import com.pelmevex.app204634.fragment.home.FollowInfoFlowFragment;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.ColumnUtil;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app204634.wedgit.doubleclick.OnDoubleClickListener;
import com.pelmevex.app204634.wedgit.popupwindow.HomePopupWindow;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import retrofit2.Call;

/**
 * 首页
 */
public class HomeFragment extends BaseHomeFragment implements CrossAnimationButton.OnCrossButtonStateChangedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoHScrollFixedViewPager viewPager;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.crossButton)
    CrossAnimationButton crossButton;
    @BindView(R.id.rl_tab_right)
    FrameLayout rlTabRight;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.rl_channel)
    RelativeLayout rl_channel;

    /**
     * Both fades last 250 ms; createInAnimation and createOutAnimation read these.
     */
    private static final int ANIMATION_IN_TIME = 250;//动画时间
    private static final int ANIMATION_OUT_TIME = 250;//动画时间
    private HomeColumnPagerAdapter pagerAdapter;
    /**
     * Share data from the latest successful tab response, held statically so it is reachable
     * without an instance; null until the first success.
     */
    public static ForumPlateShareEntity share;
    /**
     * True from onExpanded until onCollapsed; while true, the tab bar touch listener turns a press
     * into a cross button click.
     */
    private boolean isOpenPW;
    /**
     * Mirrors the edit button: true after a FINISH edit event (label 完成), false after any other
     * edit event and on every expand.
     */
    private boolean isEdit = false;
    /**
     * Column groups currently shown, replaced through setHomeColumnsEntity; starts as an empty
     * entity, so onExpanded's null check passes before any response.
     */
    private HomeColumnsEntity homeColumnsEntity = new HomeColumnsEntity();
    private HomePopupWindow homePopupWindow;
    /**
     * Flat list behind the pager and tabs: updateColumns inserts topped columns at the front and
     * appends recommended ones, and mockNoColumnData appends its placeholder here.
     */
    private List<ColumnEditEntity> homeColumns = new ArrayList<>();
    /**
     * Records how the popup was closed: null while it is open, click_item or click_back from a
     * ColumnResult2Event, or click_close set by onCollapsed when nothing else was recorded.
     */
    private String closeStatus;//用于判断下拉列表的封闭类型
    /**
     * Page fragments keyed by column id, filled by getFragments and pruned by the
     * ColumnResult2Event handler; the same map is handed to the adapter and the popup.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initSkin(Module skinConfig) {
        mainTabBar.setConfig(skinConfig);
        // Double tapping the centre tab scrolls the current page to the top.
        mainTabBar.setOnCenterDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                fastScrollToTop();
            }
        });
        // While the popup is open, a down event on the tab bar is consumed and closes the popup
        // through a cross button click; every other touch returns false and is handled normally.
        mainTabBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (crossButton != null && isOpenPW) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        crossButton.performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Registration comes first so events can reach the handlers. initView must run before
        // initData because the tab response uses pagerAdapter and tabLayout.
        MyApplication.getBus().register(this);
        initView();
        setIcon();
        initData();
    }

    private void initView() {
        rlTabRight.setEnabled(false);
        // Pairs with the ColumnEditEvent handler: after a FINISH event isEdit is true and a tap
        // posts EDIT; otherwise a tap posts FINISH.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    MyApplication.getBus().post(new ColumnEditEvent("BUTTON", "EDIT"));
                } else {
                    MyApplication.getBus().post(new ColumnEditEvent("BUTTON", "FINISH"));
                }
            }
        });

        crossButton.setCrossButtonStateChangeListener(this);
        // Tapping the failure view retries the whole load, including the loading indicator.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // The child fragment manager makes the page fragments children of this fragment.
        pagerAdapter = new HomeColumnPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position, false);
                // Selecting a FollowInfoFlowFragment tab whose message indicator is visible also
                // scrolls that feed to the top.
                if (pagerAdapter.getItem(position) instanceof FollowInfoFlowFragment) {
                    if (tabLayout.getMsgView(position).getVisibility() == View.VISIBLE) {
                        FollowInfoFlowFragment fragment = (FollowInfoFlowFragment) pagerAdapter.getItem(position);
                        fragment.fastScrollToTop();
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the tab that is already selected scrolls its page to the top.
                pagerAdapter.fastScrollToTop(position);
            }

            @Override
            public void onDoubleClick(int position) {

            }

            @Override
            public void onTabPublish(int position) {

            }
        });
    }

    private void initData() {
        // Shows the loading state and then requests tabs; the callbacks either dismiss it or show
        // the failure view.
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        getTabs();
    }

    private void getTabs() {
        // The request is enqueued asynchronously, and its results arrive in the QfCallback hooks
        // below.
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getHomeTabs().enqueue(new QfCallback<BaseEntity<HomeColumnsEntity>>() {
            @Override
            public void onSuc(BaseEntity<HomeColumnsEntity> data) {
                // The open flag and default tab id are cached so that onFail can rebuild the same
                // layout offline.
                SpUtils.getInstance().putInt("is_open_columns", data.getData().getIs_open());
                int default_column_id = data.getData().getDefault_tab_id();
                SpUtils.getInstance().putInt("default_column_id", default_column_id);
                share = data.getData().getShare();
                // removeUnSupportType modifies and returns its argument, so data.getData() and
                // removeUnSupportTypes are the same object from here on.
                HomeColumnsEntity removeUnSupportTypes = removeUnSupportType(data.getData());
                // With columns enabled, local and server columns are merged; otherwise the tab
                // strip is hidden and a single placeholder column is shown.
                if (data.getData().getIs_open() == 1) {
                    //如果本地栏目数据长度为0（没有初始数据）,请求网络数据,赋给homeColumnsEntity，使用网络数据存储到本地数据库
                    if (DBService.getAllColumns().size() == 0) {
                        // On a first run with nothing stored, the server columns are shown as they
                        // are and saved as the initial local copy.
                        rlTab.setVisibility(View.VISIBLE);
                        setHomeColumnsEntity(removeUnSupportTypes);//首次请求接口设置首页栏目数据
                        DBService.saveAllColumns(homeColumnsEntity);
                    } else {//如果本地有数据，取本地数据库数据展示
                        //本地数据库推荐栏目
                        List<ColumnEditEntity> localRecommendColumns = DBService.getRecommendColumns();
                        //本地数据库其他栏目
                        List<ColumnEditEntity> localOtherColumns = DBService.getOtherColumns();
                        //网络数据取出置顶数据
                        List<ColumnEditEntity> topList = removeUnSupportTypes.getTopped();
                        //网络数据取出推荐数据
                        List<ColumnEditEntity> netRecommendList = removeUnSupportTypes.getRecommend();
                        //网络数据取出其他数据
                        List<ColumnEditEntity> netOtherList = removeUnSupportTypes.getOthers();
                        // When the user has edited columns (is_column_edit), the local recommended
                        // order wins. Each local recommended column still offered by the server
                        // and not topped is taken in local order, using the server copy. Remaining
                        // server recommended columns are appended, unless they are stored locally
                        // as a deleted other column; those move to others. Example: local
                        // recommended [B, A], server recommended [A, C], server others [B, D], C
                        // stored as deleted: recommended becomes [B, A], and others start as [C].
                        LogUtils.d("本地数据库推荐栏目数学====>" + localRecommendColumns.size());
                        //云端推荐栏目
                        List<ColumnEditEntity> cloudRecommendList = new ArrayList<>();
                        //云端其他栏目
                        List<ColumnEditEntity> cloudOtherList = new ArrayList<>();
                        //如果栏目排序以本地为准
                        if (SpUtils.getInstance().getBoolean("is_column_edit", false)) {
                            //遍历本地数据库中的推荐栏目
                            for (int i = 0; i < localRecommendColumns.size(); i++) {
                                // Matching relies on contains and equals of ColumnEditEntity, so
                                // that class decides what counts as the same column.
                                ColumnEditEntity localSingleColumn = localRecommendColumns.get(i);
                                //如果本地的推荐栏目云端的其他栏目或者推荐栏目都存在并且本地该栏目没置顶
                                if ((netRecommendList.contains(localSingleColumn) || netOtherList.contains(localSingleColumn)) && !topList.contains(localSingleColumn)) {
                                    if (netRecommendList.contains(localSingleColumn)) {
                                        for (int j = 0; j < netRecommendList.size(); j++) {
                                            if (netRecommendList.get(j).equals(localSingleColumn)) {
                                                cloudRecommendList.add(netRecommendList.get(j));
                                            }
                                        }
                                    } else {
                                        if (netOtherList.contains(localSingleColumn)) {
                                            for (int j = 0; j < netOtherList.size(); j++) {
                                                if (netOtherList.get(j).equals(localSingleColumn)) {
                                                    // A column the server lists under others, but which
                                                    // the user placed in recommended, is promoted and
                                                    // flagged as recommended.
                                                    netOtherList.get(j).setIs_recommend(1);//本地栏目为1，表示在这个位置栏目是存在的
                                                    cloudRecommendList.add(netOtherList.get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //处理网络数据推荐栏目
                            for (int i = 0; i < netRecommendList.size(); i++) {
                                ColumnEditEntity netSingleColumn = netRecommendList.get(i);
                                if (!cloudRecommendList.contains(netSingleColumn)) {
                                    // Columns the user deleted stay stored with is_delete set, and
                                    // this lookup reads that flag.
                                    if (localOtherColumns.contains(netSingleColumn) && localOtherColumns.get(localOtherColumns.indexOf(netSingleColumn)).is_delete()) {
                                        netSingleColumn.setIs_recommend(0);
                                        netSingleColumn.setIs_delete(true);
                                        cloudOtherList.add(netSingleColumn);
                                    } else {
                                        cloudRecommendList.add(netSingleColumn);
                                    }
                                }
                            }
                            // From here on, the merged list replaces the server recommended list,
                            // both for the others pass and for saving.
                            netRecommendList = cloudRecommendList;
                        }
                        //处理网络数据其他栏目
                        for (int i = 0; i < netOtherList.size(); i++) {
                            // The others pass runs whether or not the user edited. It skips
                            // columns already placed in recommended or others, carries over stored
                            // deleted flags, and keeps server order. Continuing the example, B is
                            // skipped and D appended, giving others [C, D].
                            ColumnEditEntity netSingleColumn = netOtherList.get(i);
                            if (!cloudOtherList.contains(netSingleColumn) && !netRecommendList.contains(netSingleColumn)) {
                                if (localOtherColumns.contains(netSingleColumn) && localOtherColumns.get(localOtherColumns.indexOf(netSingleColumn)).is_delete()) {
                                    //在用户手动删除栏目执行了数据库删除方法，数据库中仍旧存在该数据，只是数据字段is_delete=1
                                    netSingleColumn.setIs_recommend(0);
                                    netSingleColumn.setIs_delete(true);
                                }
                                cloudOtherList.add(netSingleColumn);
                            }
                        }
                        //清空本地数据库数据
                        DBService.deleteAllColumns();//在用户没点击编辑栏目按钮之前，数据始终以网络数据为准，所以删除之前存在的缓存数据
                        //组装业务数据
                        removeUnSupportTypes.setTopped(topList);
                        // Topped columns always come from the server. The stored copy is cleared
                        // just before this and rewritten just after with the merged result, so
                        // storage matches what is shown.
                        removeUnSupportTypes.setRecommend(netRecommendList);
                        removeUnSupportTypes.setOthers(cloudOtherList);
                        setHomeColumnsEntity(removeUnSupportTypes);
                        DBService.saveAllColumns(removeUnSupportTypes);
                    }
                    //更新首页栏目
                    updateColumns(homeColumnsEntity.getTopped(), homeColumnsEntity.getRecommend(), default_column_id);
                } else {
                    // Columns are disabled: the tab strip is hidden and one placeholder page is
                    // shown at position 0.
                    rlTab.setVisibility(View.GONE);
                    setHomeColumnsEntity(mockNoColumnData());
                    updateColumns(0);
                }
                // The loading view is dismissed only after the pager has data, on both branches.
                if (mLoadingView.isShowLoadingView()) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<HomeColumnsEntity> baseEntity, int ret) {
                // A non-success return code shows the failure view with that code; unlike onFail,
                // no stored fallback is tried.
                mLoadingView.showFailed(true, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<HomeColumnsEntity>> call, Throwable ex, int ret) {
                try {
                    // A network failure falls back to the stored columns when any group is
                    // non-empty, rebuilding the layout from the cached is_open_columns and
                    // default_column_id. With nothing stored, the failure view is shown.
                    // Exceptions from this fallback are only printed.
                    List<ColumnEditEntity> topList = DBService.getTopColumns();
                    List<ColumnEditEntity> recomList = DBService.getRecommendColumns();
                    List<ColumnEditEntity> otherList = DBService.getOtherColumns();
                    if ((topList != null && topList.size() > 0) || (recomList != null && recomList.size() > 0) || (otherList != null && otherList.size() > 0)) {
                        mLoadingView.dismissLoadingView();
                        if (SpUtils.getInstance().getInt("is_open_columns", 0) == 1) {
                            HomeColumnsEntity columnsEntity = new HomeColumnsEntity();
                            columnsEntity.setTopped(topList);
                            columnsEntity.setRecommend(recomList);
                            columnsEntity.setOthers(otherList);
                            setHomeColumnsEntity(columnsEntity);
                            int default_column_id = SpUtils.getInstance().getInt("default_column_id", 0);
                            updateColumns(columnsEntity.getTopped(), columnsEntity.getRecommend(), default_column_id);
                        } else {
                            rlTab.setVisibility(View.GONE);
                            setHomeColumnsEntity(mockNoColumnData());
                            updateColumns(0);
                        }
                    } else {
                        mLoadingView.showFailed(true, ret);
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Returns the current groups; onExpanded hands the same object to the popup.
     */
    public HomeColumnsEntity getHomeColumnsEntity() {
        return homeColumnsEntity;
    }

    public void setHomeColumnsEntity(HomeColumnsEntity homeColumnsEntity) {
        this.homeColumnsEntity = homeColumnsEntity;
    }

    private HomeColumnsEntity mockNoColumnData() {
        // Builds a single placeholder column (name 首页, id 1, type 1) in recommended, with is_open
        // 0. As a side effect it appends that column to homeColumns, which updateColumns(0) then
        // turns into the only page.
        HomeColumnsEntity columnsEntity = new HomeColumnsEntity();
        ColumnEditEntity entity = new ColumnEditEntity();
        List<ColumnEditEntity> data = new ArrayList<>();
        entity.setCol_name("首页");
        entity.setCol_id(1);
        entity.setCol_type(1);
        data.add(entity);
        columnsEntity.setRecommend(data);
        columnsEntity.setIs_open(0);
        homeColumns.add(entity);
        return columnsEntity;
    }

    /**
     * 移除不支持的板块类型
     */
    private HomeColumnsEntity removeUnSupportType(HomeColumnsEntity data) {
        // Keeps only columns whose col_type is in ColumnEditEntity.allTypes, preserving their
        // order; a null group becomes an empty list. The passed entity is modified in place and
        // returned.
        List<ColumnEditEntity> topData = new ArrayList<>();
        List<ColumnEditEntity> recommendData = new ArrayList<>();
        List<ColumnEditEntity> otherData = new ArrayList<>();
        if (data.getTopped() != null) {
            for (int i = 0; i < data.getTopped().size(); i++) {
                ColumnEditEntity columnEntity = data.getTopped().get(i);
                if (ColumnEditEntity.allTypes.contains(columnEntity.getCol_type())) {
                    topData.add(columnEntity);
                }
            }
        }
        if (data.getRecommend() != null) {
            for (int i = 0; i < data.getRecommend().size(); i++) {
                ColumnEditEntity columnEntity = data.getRecommend().get(i);
                if (ColumnEditEntity.allTypes.contains(columnEntity.getCol_type())) {
                    recommendData.add(columnEntity);
                }
            }
        }
        if (data.getOthers() != null) {
            for (int i = 0; i < data.getOthers().size(); i++) {
                ColumnEditEntity columnEntity = data.getOthers().get(i);
                if (ColumnEditEntity.allTypes.contains(columnEntity.getCol_type())) {
                    otherData.add(columnEntity);
                }
            }
        }
        data.setTopped(topData);
        data.setRecommend(recommendData);
        data.setOthers(otherData);
        return data;
    }

    /**
     * checkIndex is compared with col_id, not with a position. The scan keeps the last column
     * flagged is_default or carrying that id, and its index becomes the page to open. Example,
     * starting from an empty homeColumns: topped [id 5], recommended [id 7, id 9], checkIndex 9,
     * no default flags, gives [5, 7, 9] and position 2. With no match, page 0 is used.
     */
    private void updateColumns(List<ColumnEditEntity> toppedList, List<ColumnEditEntity> recommendList, int checkIndex) {
        int checkedPosition = 0;
        homeColumns.addAll(0, toppedList);
        homeColumns.addAll(recommendList);
        if (homeColumns != null && homeColumns.size() > 0) {
            for (ColumnEditEntity columnEditEntity : homeColumns) {
                if (columnEditEntity.getIs_default() == 1 || columnEditEntity.getCol_id() == checkIndex) {
                    // indexOf returns the first equal entry, so duplicate columns resolve to the
                    // earliest position.
                    checkedPosition = homeColumns.indexOf(columnEditEntity);
                }
            }
        }
        updateColumns(checkedPosition);
    }

    private void updateColumns(int position) {
        // 先通过反射设置当前页，避免设置数据时先显示第0页
        try {
            // Writes ViewPager's private mCurItem field directly. If the field cannot be found or
            // set, the error is printed, and the final setCurrentItem still selects the page.
            Field mCurItem = ViewPager.class.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(viewPager, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter receives the shared mFragments map together with the column list, so both
        // must describe the same columns.
        pagerAdapter.setData(getFragments(homeColumns), homeColumns);
        if (homeColumns != null && homeColumns.size() > 0) {
            tabLayout.notifyDataSetChanged();
            for (ColumnEditEntity homeColumn : homeColumns) {
                // Columns the server marks with red_point 1 get a dot on their tab.
                if (homeColumn.getRed_point() == 1) {
                    tabLayout.showDot(homeColumns.indexOf(homeColumn));
                }
            }
        } else {
            // With no columns, the tabs are spaced evenly instead of being refreshed.
            tabLayout.setTabSpaceEqual(true);
        }
        // The switch is not smooth, so no scroll animation runs from page 0.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Creates a fresh fragment for every column and stores it under its col_id, replacing any
     * earlier fragment with that id; columns sharing an id keep only the last one. Returns the
     * mFragments field itself, or null when data is null.
     */
    private SparseArray<Fragment> getFragments(List<ColumnEditEntity> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ColumnEditEntity namesBean = data.get(i);
                mFragments.put(data.get(i).getCol_id(), ColumnUtil.initFragment(namesBean.getCol_type(), namesBean.getCol_id(), namesBean.getCol_name(), namesBean.getCol_extra(), 0, false, null));
            }
            return mFragments;
        }
        return null;
    }

    /**
     * Refreshes the user info shown in the tab bar; called on init, on resume, and on login,
     * logout and user info events.
     */
    private void setIcon() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    @Override
    public void fastScrollToTop() {
        pagerAdapter.fastScrollToTop(viewPager.getCurrentItem());
    }

    @Override
    public void scrollToTop() {
        // Does nothing until both the adapter and the pager exist.
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.scrollToTop(viewPager.getCurrentItem());
        }
    }


    @Override
    public void onFirstUserVisible() {

    }

    public void onEventMainThread(LoginOutEvent event) {
        setIcon();
    }

    // 清除缓存
    @Override
    public void cleanCache() {

    }

    public void onEvent(UpdateUserInfoEvent event) {
        setIcon();
    }

    public void onEventMainThread(ShowFollowDotEvent event) {
        // Only columns with col_type 14 react. showType 1 asks the server whether the dot should
        // show; any other type hides the dot when the event's tab id matches the column. If
        // tabLayout is null, the handler stops at the first such column.
        if (event != null) {
            if (homeColumns != null && homeColumns.size() > 0) {
                for (ColumnEditEntity entity : homeColumns) {
                    if (entity.getCol_type() == 14) {
                        if (tabLayout == null) {
                            return;
                        }
                        int position = homeColumns.indexOf(entity);
                        if (event.getShowType() == 1) {
                            getDotState(entity.getCol_id(), position);
                        } else {
                            if (event.getTabId() == entity.getCol_id()) {
                                tabLayout.hideMsg(position);
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Queries tab info for one column and shows or hides its dot at the position captured when the
     * request was made. Failures and other return codes change nothing. The onAfter hook clears
     * the application-wide flag for dot queries.
     */
    private void getDotState(int colId, final int position) {
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getTabInfo(colId, 0).enqueue(new QfCallback<BaseEntity<TabInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<TabInfoEntity> data) {
                if (data.getData() != null) {
                    if (data.getData().getRed_point() == 0) {
                        tabLayout.hideMsg(position);
                    } else {
                        tabLayout.showDot(position);
                    }

                }
            }

            @Override
            public void onOtherRet(BaseEntity<TabInfoEntity> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<TabInfoEntity>> call, Throwable ex, int ret) {

            }

            @Override
            public void onAfter() {
                MyApplication.setIsNeedQueryDot(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume", "onResume_HomeFragment");
        setIcon();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no bus event reaches the fragment while the adapter cache is being
        // cleared.
        MyApplication.getBus().unregister(this);
        LogUtils.e("onDestroy", "onDestroy_HomeFragment");
        if (pagerAdapter != null) {
            pagerAdapter.cleanCache();
        }
        super.onDestroy();
    }

    public void onEventMainThread(LoginEvent data) {
        setIcon();
    }

    public void onEventMainThread(ColumnEditEvent mColumnEditEvent) {
        // FINISH switches to edit mode with the label 完成; every other value returns to 编辑.
        if ("FINISH".equals(mColumnEditEvent.getmEdit())) {
            isEdit = true;
            btn_edit.setText("完成");
        } else {
            isEdit = false;
            btn_edit.setText("编辑");
        }
    }

    /**
     * 获取当前正在浏览的栏目位置
     */
    private int getColumCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onExpanded() {
        // Opening the popup: the tab bar starts intercepting events and closeStatus is reset. The
        // popup is created once, then refreshed with the current groups, flat list, fragment map
        // and tabs, and shown below rlTab with the pager height. Edit mode is reset, and the
        // channel bar fades in and becomes clickable.
        mainTabBar.setIsInterceptEvent(true);
        closeStatus = null;
        if (homeColumnsEntity != null) {
            if (homePopupWindow == null) {
                homePopupWindow = new HomePopupWindow(getActivity());
            }
            homePopupWindow.setData(homeColumnsEntity, homeColumns, mFragments, tabLayout);
        }
        rlTabRight.setBackgroundColor(Color.WHITE);
        homePopupWindow.showPopupWindow(rlTab, getColumCurrentPosition(), pagerAdapter, viewPager.getHeight());
        isOpenPW = true;
        isEdit = false;
        btn_edit.setText("编辑");
        rl_channel.setAnimation(createInAnimation(mContext));
        rl_channel.setVisibility(View.VISIBLE);
        btn_edit.setClickable(true);
        rl_channel.setClickable(true);

    }

    @Override
    public void onCollapsed() {
        // Closing the popup: the channel bar fades out and stops taking clicks. When no close
        // reason was recorded, closeStatus becomes click_close and a ClosePopupWindowEvent is
        // posted; closes via click_back or click_item post nothing. The cross button, disabled
        // after a click_item result, is re-enabled once the popup is dismissed.
        mainTabBar.setIsInterceptEvent(false);
        rl_channel.setAnimation(createOutAnimation(mContext));
        rl_channel.setVisibility(View.GONE);
        if (StringUtils.isEmpty(closeStatus)) {
            closeStatus = "click_close";
        }

        rlTabRight.setBackgroundResource(R.drawable.bg_tab_right_gradient);
        if (!"click_back".equals(closeStatus) && !"click_item".equals(closeStatus)) {
            MyApplication.getBus().post(new ClosePopupWindowEvent("click_close"));
        }
        isOpenPW = false;
        btn_edit.setClickable(false);
        rl_channel.setClickable(false);
        homePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                crossButton.setEnabled(true);
            }
        });

    }

    public boolean getPopupWindowStatus() {
        return isOpenPW;
    }

    public void onEventMainThread(ColumnResult2Event event) {
        // Applies a result from the popup. The pager is rebuilt only in edit mode, or when a
        // non-edit result points to a page other than the current one. A null entity ends the
        // handler before anything changes, including the closing click below.
        LogUtils.e("HomeFragment", "收到ColumnResult2Event");
        HomeColumnsEntity entity = event.getEntity();
        List<ColumnEditEntity> list = event.getColumns();
        closeStatus = event.getType();
        if ("click_item".equals(closeStatus)) {
            // Stays disabled until the dismiss listener set in onCollapsed re-enables it, so it
            // cannot be pressed while the popup closes.
            crossButton.setEnabled(false);
        }
        boolean neednotify = !event.isEdit() && viewPager.getCurrentItem() != event.getCurrentPosition();
        LogUtils.e("onEventMainThread", "viewPager.getCurrentItem()==>" + viewPager.getCurrentItem() + "         event.getCurrentPosition()==>" + event.getCurrentPosition() + "   neednotify==>" + neednotify + "   event.isEdit==>" + event.isEdit());
        if (neednotify || event.isEdit()) {
            if (entity == null) {
                return;
            }
            setHomeColumnsEntity(entity);

            if (mFragments != null && list != null) {

                // 从后向前遍历，删除后不会跳过下一个元素
                for (int i = mFragments.size() - 1; i >= 0; i--) {
                    // Iterating from the end keeps indexes valid while removing. Fragments whose
                    // column id is missing from the new list are dropped; ids that remain keep
                    // their existing fragment.
                    int key = mFragments.keyAt(i);
                    boolean contain = false;
                    for (int j = 0; j < list.size(); j++) {
                        ColumnEditEntity bean = list.get(j);
                        if (bean.getCol_id() == key) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        LogUtils.e("onEventMainThread", "不包含" + key + "的fragment");
                        mFragments.remove(key);
                    }

                }

            }
            LogUtils.e("onEventMainThread", "mFragments.size==>" + mFragments.size());
            LogUtils.e("onEventMainThread", "event.getCurrentPosition()==>" + event.getCurrentPosition());
            // Unlike updateColumns, this uses setCurrentItem with its default smooth scroll, then
            // syncs the tab without animation.
            pagerAdapter.setData(mFragments, list);
            viewPager.setCurrentItem(event.getCurrentPosition());
            tabLayout.setCurrentTab(event.getCurrentPosition(), false);
        }
        // Unless the popup was closed with the close button itself, a cross button click closes
        // it, the same action the tab bar touch listener uses.
        if (!"click_close".equals(closeStatus)) {
            crossButton.performClick();
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        LogUtils.d("onPageSelected====>" + i);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fades from transparent to opaque over ANIMATION_IN_TIME; fillAfter keeps the final alpha
     * once the fade ends.
     */
    private Animation createInAnimation(Context context) {
        AnimationSet inAnimationSet = new AnimationSet(context, null);
        inAnimationSet.setFillAfter(true);
        AlphaAnimation inAlphaAnimation = new AlphaAnimation(0, 1);
        inAlphaAnimation.setDuration(ANIMATION_IN_TIME);
        inAnimationSet.addAnimation(inAlphaAnimation);
        return inAnimationSet;
    }

    /**
     * Reverse fade, from opaque to transparent over ANIMATION_OUT_TIME, also holding its final
     * alpha.
     */
    private Animation createOutAnimation(Context context) {
        AnimationSet outAnimationSet = new AnimationSet(context, null);
        outAnimationSet.setFillAfter(true);
        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1, 0);
        outAlphaAnimation.setDuration(ANIMATION_OUT_TIME);
        outAnimationSet.addAnimation(outAlphaAnimation);
        return outAnimationSet;
    }

    public Fragment getCurrentFragment() {
        // Asks the adapter for the page at the current index; what comes back depends on the
        // adapter.
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

}
