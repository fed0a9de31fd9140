/*
 * Shows a two-column feed of hot items for one date range (today, this week or this month) and
 * lets the user switch the range from a title in the top bar. init reads dateType and tabType from
 * the arguments written by newInstance, sets up the list and calls loadData. Later loads come from
 * the list's load-more callback and from the range popup, and each one passes the current
 * dateType. initSkin builds the title view, and a click on it opens showChooser with the two
 * ranges not shown. Picking one clears the adapter, resets the page to 1 and reloads. The fragment
 * is on the app bus from init to onDestroy, and like events from the bus update rows in the
 * adapter.
 */
package com.pelmevex.app204634.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.adapter.PaiHotVedioAdapter;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ResourceUtils;

import app.api.SideApi;
import com.cyrofen.base.util.AppCommonUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 功能描述    热门列表页，可切换今日、本周、本月
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    /**
     * Bound by the ViewBinding class. loadData reads its page number to decide whether a response
     * replaces the list or is appended to it.
     */
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView refreshRecycleView;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    public static final String TYPE_KEY = "type";
    /**
     * These values are the dateType sent to getHotList and also the indexes into TAB_TITLES, so
     * the order 0, 1, 2 must match the titles array.
     */
    public static final int TAB_TODAY = 0;
    public static final int TAB_WEEK = 1;
    public static final int TAB_MONTH = 2;
    public static final String TAB_TITLES[] = {"今日热门", "本周热门", "本月热门"};
    public static final int DEFAULT_DATE_TYPE = 1;
    /**
     * Current range. It stays 0 (TAB_TODAY) when the fragment has no arguments, and showChooser
     * overwrites it when a range is picked.
     */
    public int dateType;
    /**
     * Created in initSkin. The chooser's click handlers rewrite its text to match the new
     * dateType.
     */
    public TextView tabTitleView;
    public PaiHotVedioAdapter adapter;
    //当前fragment来自的容器
    public StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType = StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB;
    /**
     * Both values are stored as Serializable: the int is boxed to an Integer, and init casts it
     * back. Arguments that do not come from here must use the same keys and types.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int dateType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateType", dateType);
        bundle.putSerializable("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai__weekor_month_hot_with_choose;
    }

    public void onInit() {

    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // The loading view stays up until the callback dismisses it on success or replaces it with
        // a failure view.
        mLoadingView.showLoading(true);
        // 初始化类型
        if (getArguments() != null) {
            // Unboxes the Integer stored by newInstance, so whenever arguments exist they must
            // hold the "dateType" key.
            dateType = (int) getArguments().getSerializable("dateType");
            tabType = (StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE) getArguments().getSerializable("tabType");
        }
        // The first request uses page 1, which initRecyclerView set, so onSuc takes the replace
        // branch.
        loadData(dateType);
    }


    /**
     * Requests the page currently held by refreshRecycleView for the given type. onFail and
     * onOtherRet both show the failure view with the code. onAfter ends the list's refresh state.
     */
    public final void loadData(int type) {
        RetrofitUtils.getInstance().create(SideApi.class).getHotList(refreshRecycleView.getmPage(), type).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                mLoadingView.dismissLoadingView();
                // Page 1 means either the first load or a range just picked in the chooser, which
                // resets the page before it calls here. Any other page is a load-more, and its
                // feed is appended.
                if (refreshRecycleView.getmPage() == 1) {
                    // The empty view is shown when the feed is null or has no items, and setData
                    // still runs afterwards with that same feed.
                    if (ret.getData().getFeed() == null || ret.getData().getFeed().size() == 0) {
                        mLoadingView.showEmpty("");
                    }
                    adapter.setData(ret.getData().getFeed());
                } else {
                    adapter.addData(ret.getData().getFeed());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
                refreshRecycleView.finishRefresh();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecycleView.initLayoutManager(layoutManager);
        adapter = new PaiHotVedioAdapter(R.layout.item_home_fragment_topic_content, new ArrayList<>());
        refreshRecycleView.getRecycleView().setBackgroundColor(getContext().getResources().getColor(R.color.color_f2f2f2));
        // Pull-to-refresh is turned off and the page size is 20. Load-more requests are routed to
        // onLoadMore.
        refreshRecycleView.setNeedRefresh(false).bindAdapter(adapter, (mPage, mPageSize) -> onLoadMore(mPage, mPageSize)).setmPageSize(20);
        // Starting at 1 makes the first response replace the adapter's empty list.
        refreshRecycleView.setmPage(1);
    }

    /**
     * The page and size arguments are not passed on, because loadData reads the page from
     * refreshRecycleView itself. Only the current dateType is forwarded.
     */
    private void onLoadMore(int mPage, int mPageSize) {
        loadData(dateType);
    }

    @Override
    public void onFirstUserVisible() {

    }


    /**
     * 初始化顶部标题栏
     */
    @Override
    public void initSkin(Module module) {

        // Nothing is built unless the tab bar view was bound.
        if (mainTabBar != null) {
            tabTitleView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_pai_hot_top, null, false);
            int tabTextColor = 0;
            // With no module, a default config is built. The left option is 100, and the back view
            // finishes the host, which assumes mContext is an Activity. The right side has one
            // ic_pai_photo entry tinted #666666 that links to "<app_name_pinyin>://paipublish".
            // The title text is black.
            if (module == null) {
                module = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);

                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) mContext).finish();
                    }
                });

                Right right = new Right();
                List<Entrance> entrances = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("ic_pai_photo");
                entrance.setTintColor("#666666");
                entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://paipublish");
                entrances.add(entrance);
                right.setFlat_entrances(entrances);
                module.setRight(right);
                tabTextColor = Color.BLACK;
            } else {
                // With a module, its center title_color must be a string that Color.parseColor
                // accepts, such as "#RRGGBB", or an IllegalArgumentException is thrown.
                String titleColor = module.getCenter().getTitle_color();
                tabTextColor = Color.parseColor(titleColor);
            }
            tabTitleView.setTextColor(tabTextColor);
            //更改箭头颜色
            Drawable drawableOutLeft = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_below);
            Drawable drawableLeft = DrawableTintUtil.tint(drawableOutLeft, tabTextColor);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set here or the arrow would not appear at its natural size.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tabTitleView.setCompoundDrawables(null, null, drawableLeft, null);
            // Uses dateType as it stands when initSkin runs. A value outside 0..2 leaves the
            // layout's default text.
            switch (dateType) {
                case TAB_TODAY:
                    tabTitleView.setText(TAB_TITLES[0]);
                    break;
                case TAB_WEEK:
                    tabTitleView.setText(TAB_TITLES[1]);
                    break;
                case TAB_MONTH:
                    tabTitleView.setText(TAB_TITLES[2]);
                    break;
            }

            // Offers the two ranges that are not current. For example, when dateType is 1 (week),
            // the popup lists today (0) first and month (2) second.
            tabTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (dateType) {
                        case TAB_TODAY:
                            showChooser(tabTitleView, TAB_WEEK, TAB_MONTH);
                            break;
                        case TAB_WEEK:
                            showChooser(tabTitleView, TAB_TODAY, TAB_MONTH);
                            break;
                        case TAB_MONTH:
                            showChooser(tabTitleView, TAB_TODAY, TAB_WEEK);
                            break;
                    }
                }
            });
            // The config is applied first, and then the title view is added as the bar's center
            // view.
            mainTabBar.setConfig(module);

            // The title is wrap-content and centered inside the bar's center area.
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mainTabBar.addCenterView(tabTitleView, params);


        }
    }

    /**
     * 展示可选时间的pop
     */
    public final void showChooser(TextView anchor, int firstIndex, int secondIndex) {
        // A new popup view is inflated on each call. firstIndex and secondIndex are TAB_
        // constants, so each one is both a title index and the dateType to switch to.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_hot_with_choose, null);
        TextView firstChoose = view.findViewById(R.id.tv_first);
        TextView secondChoose = view.findViewById(R.id.tv_second);
        firstChoose.setText(TAB_TITLES[firstIndex]);
        secondChoose.setText(TAB_TITLES[secondIndex]);
        // The fourth argument makes the popup focusable. Together with the fully transparent
        // ColorDrawable background, this lets a touch outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(anchor);
        firstChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters. Old items are cleared and the page is reset to 1 before
                // loadData, so the response replaces the list. dateType is updated first so that
                // later load-more calls use the new range.
                adapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = firstIndex;
                mLoadingView.showLoading(true);
                Pai_WeekorMonthHotWithChooseFragment.this.loadData(dateType);
                tabTitleView.setText(TAB_TITLES[dateType]);
                popupWindow.dismiss();
            }
        });
        // Same steps as the first option, but it switches to secondIndex.
        secondChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = secondIndex;
                mLoadingView.showLoading(true);
                Pai_WeekorMonthHotWithChooseFragment.this.loadData(dateType);
                tabTitleView.setText(TAB_TITLES[dateType]);
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onUserInvisible() {

    }

    public void onRefreshView() {

    }

    /**
     * Unregisters from the bus, matching the register call in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Updates the like state of the item matching the event's side id. The null check covers
     * events that arrive before init has created the adapter.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLikeState(event.getSideId(), event.isLike());
        }
    }

    /**
     * Applies the like status carried by the event object to the row at its given adapter
     * position.
     */
    public void onEventMainThread(AppCommonUtils appCommonUtils) {
        int poi = appCommonUtils.getPosition();
        int likeStatus = appCommonUtils.getLikeStatus();
        adapter.setLikedState(poi, likeStatus);
    }

    /**
     * Each time the fragment resumes, the tab bar is refreshed and every visible row is rebound,
     * so like changes made elsewhere show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }
}
