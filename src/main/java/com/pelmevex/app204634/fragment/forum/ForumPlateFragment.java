/*
 * Shows one forum board. It takes the board id from the fragment arguments or, when not embedded
 * as a module, from the host activity's intent, including a VIEW deep link that carries fid,
 * typeid and sortid. It then fetches the board index page through ForumApi. The response fills the
 * header RecyclerView, builds the tab ViewPager on the first load only, and supplies the sort
 * filter popup, the thread-type title popup, the share data and the publish button's routing.
 * typeId, sortId, currentTabId and refreshing are shared between the network callback, the view
 * listeners and the event-bus handlers.
 */
package com.pelmevex.app204634.fragment.forum;

import com.pelmevex.app204634.util.Utils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity;
import com.pelmevex.app204634.activity.Forum.SelectTypeActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app204634.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.AlphaMaskLayout;
import com.pelmevex.app204634.wedgit.FilterPopupWindow;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app204634.wedgit.TitleChangePopup;
import com.pelmevex.app204634.wedgit.dialog.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.util.GDTUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app204634.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.SchemeUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.ForumApi;
import app.setting.AppSettings;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.wedgit.doubleclick.OnDoubleClickListener;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.event.PublishButtonEvent;
import com.pelmevex.app204634.event.RefreshCompleteEvent;
import com.pelmevex.app204634.event.forum.ForumPlateRefreshEvent;
import com.pelmevex.app204634.event.TypeSelectEvent;

/**
 * Event-bus handlers further down change the selected type, stop the refresh spinner and show or
 * hide the publish button; registration happens in init and unregistration in onDestroy.
 */
public class ForumPlateFragment extends BaseHomeFragment {
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    /**
     * True from the start of loadForumData until its onAfter callback; share() refuses to open
     * while it is set.
     */
    public boolean loading;
    public ForumApi forumApi = RetrofitUtils.getInstance().create(ForumApi.class);
    public ForumPlateHeadDelegateAdapter headAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Forum part of the last response: its sort list drives the filter icon, its type list drives
     * the title popup, and its is_sort value routes the publish button.
     */
    public InfoFlowForumExtEntity forumEntity;
    public ForumPlateShareEntity shareInfo;
    public ThemeTypeEntity themeType;
    /**
     * Copied from the forum entity; the value 1 sends the publish button to SelectTypeActivity
     * instead of a publish screen.
     */
    public int isSort;

    public static final String TAG = "ForumPlateActivity";
    /**
     * Intent extra keys read in init: fid and FNAME on a normal launch, the other two for the
     * share entity.
     */
    public static final String EXTRA_FID = "fid";
    public static final String EXTRA_FNAME = "FNAME";
    public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String EXTRA_CHILD_PLAT_INDEX = "f_child_plat_index";

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;

    /**
     * Created in initTypePopup and refilled on each response with a leading typeid 0 entry;
     * onEvent(TypeSelectEvent) flips the select flags on these entries.
     */
    public List<TypesBean> typeList;
    public FilterPopupWindow filterPopup;
    public List<ForumPlateFilterEntity> filterList;
    /**
     * Decides whether a tap on imv_filter opens or closes the popup; the dismiss listener resets
     * it to false.
     */
    public boolean filterShowing;
    public TitleChangePopup typePopup;
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    public ForumPlatePagerAdapter pagerAdapter;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;

    /**
     * When non-empty, replaces the forum name in the title once initViews runs setTitleText.
     */
    public String pageTitle = "";

    /**
     * The bundle keys "fid", "isFromModule" and "pagettitle" must match the ones init reads. With
     * isFromModule true the arguments are the only source of the board id, and the tab pages are
     * hosted by the child fragment manager.
     */
    public static ForumPlateFragment newInstance(String fid,boolean isFromModule,String title) {
        Bundle args = new Bundle();
        args.putString("fid",fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle",title);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;

    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    /**
     * 0 means no type or sort filter; a deep link may set both, and a type selection changes
     * typeId. Both go into getForumIndexPage and into the pager adapter.
     */
    public int typeId = 0;
    public int sortId = 0;
    public String forumId = null;//fid板块id
    public String forumName = null;//板块名
    public int currentTabId = -1;
    /**
     * Set after the first successful response builds the pager, so later reloads only refresh the
     * header, filter and type data.
     */
    public boolean tabsInitialized = false;
    /**
     * Once a pull-to-refresh sets this, later responses skip rebinding the filter popup, so the
     * sort choice already in the popup is kept.
     */
    public boolean refreshing = false;
    /**
     * Filled from the bbs_publish string resource in initViews; onEvent(PublishButtonEvent) shows
     * the button again only when this is "1".
     */
    public String publishFlag = "1";
    public boolean isFromModule;
    public boolean taskRoot = false;//当前Activity是否为任务栈根
    public String[] pageKeys = new String[3];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void init() {
        // The guard avoids a second registration if init runs again on the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Arguments are read first; in module mode the activity intent is never consulted.
        if(getArguments() != null){
            isFromModule = getArguments().getBoolean("isFromModule");
            forumId = getArguments().getString("fid");
            pageTitle = getArguments().getString("pagettitle");
        }
        if(!isFromModule) {
            try {
                // Deep-link launch, matched against the literal value of Intent.ACTION_VIEW.
                if ("android.intent.action.VIEW".equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        forumId = "" + uri.getQueryParameter(EXTRA_FID);
                        String typeid = uri.getQueryParameter("typeid");
                        String sortid = uri.getQueryParameter("sortid");
                        // Each id is parsed in its own try block, so a bad typeid does not stop
                        // sortid from being read. For example "typeid=abc&sortid=2" leaves typeId
                        // at 0 and sets sortId to 2.
                        try {
                            if (!TextUtils.isEmpty(typeid)) {
                                typeId = Integer.parseInt(typeid);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sortid)) {
                                sortId = Integer.parseInt(sortid);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sortId = 0;
                        }

                        // A deep link carries no board name; showForumName fills the title after
                        // the response arrives.
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            taskRoot = true;
                        } else {
                            taskRoot = false;
                        }
                    }
                } else {
                    // Normal launch: the id and name come from extras. Any exception in this block
                    // is printed, and init continues with whatever fields were already set.
                    forumId = getActivity().getIntent().getStringExtra(EXTRA_FID);
                    forumName = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a board id only the empty state is shown: no views are prepared, no listeners
        // are bound and no request is sent. The popups below are still created.
        if (!StringUtils.isEmpty(forumId)) {
            loadingView.showLoading(true);
            initViews();
            bindListeners();
            loadForumData();
        } else {
            loadingView.showEmpty(true);
        }
        // Read in both modes; these two values only reach the LocalShareEntity built in share().
        fromAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_CHILD_PLAT_INDEX, -1);

        initTypePopup();
        initFilterPopup();
        // 0 matches the first pager page; onPageSelected later passes the selected page index
        // instead.
        filterPopup.setDefaultSortId(0);
    }

    /**
     * Requests page 1 of the board index with the current typeId, forumId and sortId. It runs from
     * init, from the failed-state retry and from pull-to-refresh, and rebuilds header, filter,
     * type and share state from the response.
     */
    public final void loadForumData() {
        loading = true;
        forumApi.getForumIndexPage(1, typeId, forumId, 0, sortId, null).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                if (null != data.getData()) {
                    // Clearing before setData replaces the header modules instead of appending
                    // them on refresh.
                    headAdapter.cleanData();
                    headAdapter.setData(data.getData().getHead());
                    // The banner goes into flAd only while the global flag is on; onDestroy
                    // releases the view it adds.
                    if (GDTUtils.showBanner) {
                        GDTUtils.showBanner(getActivity(), data.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                    if (null != ext) {
                        tabs = ext.getTabs();
                        // tabs is reassigned on every response, but the pager and tab strip are
                        // built from it only once.
                        if (!tabsInitialized) {
                            viewpager.removeAllViews();
                            FragmentManager manager = null;
                            // In module mode the pages nest under this fragment's child manager.
                            // Otherwise the fragment's own manager is used, falling back to the
                            // activity's support manager, and the build is abandoned if no
                            // activity is attached.
                            if (isFromModule) {

                                manager = getChildFragmentManager();
                            } else {
                                manager = ForumPlateFragment.this.getFragmentManager();
                                if (manager == null && isAdded()) {
                                    if (ForumPlateFragment.this.getActivity() == null)
                                        return;
                                    manager = ForumPlateFragment.this.getActivity().getSupportFragmentManager();
                                }
                            }

                            pagerAdapter = new ForumPlatePagerAdapter(manager, forumId, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            //设置缓存数量
                            viewpager.setOffscreenPageLimit(3);
                            // Picks the page whose tab id equals ext's tabid; the loop has no
                            // break, so the last match wins. Tab ids [5, 7, 9] with tabid 7 give
                            // position 1.
                            int position = -1;
                            for (int i1 = 0; i1 < tabs.size(); i1++) {
                                if (ext.getTabid() == tabs.get(i1).getTab_id()) {
                                    position = i1;//根据tabid获取要打开的页面
                                }
                            }
                            viewpager.setCurrentItem(position);
                            // currentTabId mirrors the page being shown; a pull-to-refresh posts
                            // it in ForumPlateRefreshEvent so only that tab's list reloads.
                            currentTabId = tabs.get(position).getTab_id();
                            tabsInitialized = true;
                        }
                        forumEntity = ext.getForum();
                        if (null != forumEntity) {
                            // A non-empty sort list shows the filter icon; an empty or missing
                            // list hides it.
                            filterList = forumEntity.getSort();
                            if (null != filterList && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!refreshing) {
                                    filterPopup.bindData(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            themeType = forumEntity.getType();
                            if (null != themeType) {
                                List<TypesBean> lists = themeType.getTypes();
                                if (null != lists && lists.size() > 0) {
                                    // With a type filter active, the matching type is marked
                                    // selected and its name becomes the title. An "all" entry with
                                    // id 0 is then put in front, selected only when no type
                                    // matched. For typeId 3 with no type 3 in the list, "all" is
                                    // selected and the forum name is shown.
                                    if (typeId > 0) {
                                        boolean found = false;
                                        for (int i = 0; i < (lists.size()); i++) {
                                            TypesBean newEntity = lists.get(i);
                                            if (newEntity.getTypeid() == typeId) {
                                                newEntity.setSelect(true);
                                                tv_forum_name.setText("" + newEntity.getTypename());
                                                found = true;
                                                break;
                                            }
                                        }
                                        TypesBean name = new TypesBean();
                                        name.setTypeid(0);
                                        name.setTypename("全部");
                                        name.setSelect(!found);
                                        // This inserts into the response's own list, which
                                        // themeType still holds; the publish button's old path
                                        // removes this id 0 entry before passing themeType on.
                                        lists.add(0, name);
                                        if (!found) {
                                            tv_forum_name.setText("" + ext.getForum().getName());
                                        }
                                    } else {
                                        //默认是全部
                                        TypesBean name = new TypesBean();
                                        name.setTypeid(0);
                                        name.setTypename("全部");
                                        name.setSelect(true);
                                        lists.add(0, name);
                                    }
                                    // typeList is cleared and refilled instead of reassigned, so
                                    // it stays the same list object and the popup receives the
                                    // updated entries.
                                    typeList.clear();
                                    typeList.addAll(lists);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.updateTypes(typeList);
                                } else {
                                    // With no thread types the arrow is hidden and the title is
                                    // disabled, so neither opens the type popup.
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            isSort = forumEntity.getIs_sort();
                        }
                        // When the response has no share data, shareInfo becomes null and the
                        // share button does nothing.
                        shareInfo = ext.getShare();
                        showForumName(ext.getForum());
                        // Kept for share(), which reads the favorite state and passes this entity
                        // into LocalShareEntity.
                        forumDetail = ext.getForum();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorCode) {
                // The failed view gets a retry handler that runs the same request again.
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A response with a non-success ret code shows the failed view with the server's
                // code; no retry handler is set here.
                loadingView.showFailed(data.getRet());
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /**
     * The title switches to the forum name only when no type filter is active, so a selected type
     * name stays in place; forumName is stored in either case for later type resets and
     * publishing.
     */
    public void showForumName(InfoFlowForumExtEntity forum) {
        if (typeId == 0) {
            tv_forum_name.setText(forum.getName());
        }
        forumName = ""+forum.getName();
    }

    /**
     * Called from onResume, initViews, and the logout and user-info events; it does nothing while
     * the tab bar is not bound.
     */
    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {

    }

    /**
     * With a skin module the main tab bar replaces the toolbar and the publish button is hidden; a
     * double tap on the tab bar reloads the current page. A null module leaves the toolbar layout
     * as it is.
     */
    @Override
    public void initSkin(Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.setConfig(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter != null)
                        pagerAdapter.refreshPage(viewpager.getCurrentItem());
                }
            });
        }
    }

    @Override
    public void fastScrollToTop() {

    }

    /**
     * Wires back, publish, toolbar double tap, pull-to-refresh, page changes and share; init calls
     * it only when a board id exists and after initViews has set up the views.
     */
    public final void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: logged in, then account bound, then isSort routing, then
                // publish mode 0 (old screen) or 1 (new screen). A user who is not logged in goes
                // to LoginActivity.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (Utils.checkBind(context, 1) == false) {
                        return;
                    }
                    if (isSort == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", "" + forumName);
                        intent.putExtra("fid", "" + forumId);
                        context.startActivity(intent);
                    } else {
                        if (AppSettings.getInstance().getPublishMode() == 0) {//老版
                            // The old publish path stops here when the face-auth limit applies to
                            // it.
                            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                return;
                            }
                            // Removes the id 0 "all" entry that loadForumData added to the type
                            // list, so the publish screen gets only the board's real thread types;
                            // typeList keeps its own copy.
                            if (null != themeType) {
                                List<TypesBean> lists = themeType.getTypes();
                                if (null != lists && lists.size() > 0) {
                                    TypesBean removeEntity = null;
                                    for (int i = 0; i < (lists.size()); i++) {
                                        TypesBean themeTypeBean = lists.get(i);
                                        if (themeTypeBean.getTypeid() == 0) {
                                            removeEntity = themeTypeBean;
                                            break;
                                        }
                                    }
                                    if (null != removeEntity) {
                                        lists.remove(removeEntity);
                                    }
                                }
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + forumId);
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("type_id", typeId);
                            context.startActivity(intent);
                        } else if (AppSettings.getInstance().getPublishMode() == 1) {//新版
                            NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(forumId));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

            }
        });
        // Double-tapping the toolbar reloads only the page currently shown in the pager.
        rl_toolbar.setOnDoubleTapListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (pagerAdapter != null)
                    pagerAdapter.refreshPage(viewpager.getCurrentItem());
            }
        });
        // Pull-to-refresh reloads the header data and posts the current tab id, so only that tab
        // reloads its list; the spinner stops when a RefreshCompleteEvent arrives.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadForumData();
                ForumPlateRefreshEvent event = new ForumPlateRefreshEvent();
                event.setCurrentTabId(currentTabId);
                MyApplication.getBus().post(event);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index 2 hides the filter icon. Other pages show it when sort options exist
                // and pass their index to the popup as the default sort id, so swiping to page 1
                // calls setDefaultSortId(1).
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (null != filterList && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (null != filterPopup) {
                        filterPopup.setDefaultSortId(position);
                    }
                }
                // Keeps currentTabId in line with the shown page for the next pull-to-refresh
                // event.
                if (null != tabs) {
                    currentTabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Each tap toggles the popup: the icon is tinted with the main color when opening and grey
     * when closing. The dismiss listener puts icon, flag and mask back however the popup closes.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopupWindow(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.showFromAnchor(toolbar);
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (null != filterPopup) {
                        filterPopup.closePopup();
                    }
                }
                // Runs in both branches; on the closing branch the popup's dismiss then calls
                // hideMask, which removes the mask again.
                aml_layout.showMask();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * The title and the arrow open the same popup anchored on the title; a chosen type is applied
     * in onEvent(TypeSelectEvent). typeList must exist before loadForumData fills it.
     */
    public final void initTypePopup() {
        typeList = new ArrayList<>();
        typePopup = new TitleChangePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.showAnchored(tv_forum_name);

                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.showAnchored(tv_forum_name);

                }
            }
        });
    }

    public final void initViews() {
        refreshTabBar();
        // The assignment inside the condition stores the flag that onEvent(PublishButtonEvent)
        // checks later.
        if ("1".equals(publishFlag = ResourceUtils.getString(R.string.bbs_publish))) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }

        srf_refresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + forumName);
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);

        // Search mode 2 shows a search icon. It builds an in-app scheme URL for thread search with
        // category_id set to this board and routes it through the login check.
        if (AppSettings.getInstance().getSearchMode() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "thread");
                    params.put("category_id", forumId);
                    String url = SchemeUtils.INSTANCE.buildScheme(ResourceUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                    JumpUtils.routeUrlWithLogin(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }

        // The header adapter shares the list's recycled view pool and layout manager; the divider
        // is built from that adapter's sub-adapters.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        // A zero change duration makes rebound header items redraw at once, without the change
        // animation.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        ModuleDivider divider = new ModuleDivider(context, headAdapter.getAdapters());
        rv_content.addItemDecoration(divider);
        rv_content.setAdapter(headAdapter);
        // Pull-to-refresh works only while the app bar is fully expanded. An offset of 0 enables
        // it, and a collapsed offset such as -120 disables it, so the swipe scrolls the app bar
        // instead.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);

                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });

        // Runs after forumName was put in the title, so a non-empty pageTitle overrides it.
        setTitleText(tv_forum_name,pageTitle);
    }

    /**
     * A null or empty title leaves the view's current text in place.
     */
    public final void setTitleText(TextView textView, String title) {
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    /**
     * After logout the tab bar is refreshed to match the logged-out state.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshTabBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view placed in flAd by GDTUtils.showBanner is handed back for release before the
        // fragment goes away.
        if (null != flAd && flAd.getChildCount() > 0) {
            GDTUtils.destoryBanner(flAd.getChildAt(0));
        }
        // Unregistering here matches the register call in init; the filter popup is closed and
        // dropped.
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.closePopup();
            filterPopup = null;
        }
    }

    /**
     * State 0 hides the publish button, and state 1 shows it only if the bbs_publish resource
     * enabled publishing; other states are ignored.
     */
    public void onEvent(PublishButtonEvent event) {
        if (event.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getState() == 1) {
            if (iv_publish != null && "1".equals(publishFlag)) {
                iv_publish.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * Marks only the entry with the event's type id as selected. The title shows the forum name
     * for id 0 and the type name otherwise. typeId changes only when an entry matches, and this
     * handler sends no new request. Exceptions are swallowed.
     */
    public void onEvent(TypeSelectEvent event){
        typePopup.dismissIfShowing();
        try {
            for(int i = 0;i<typeList.size();i++){
                TypesBean entity = typeList.get(i);
                if (entity.getTypeid() ==event.getTypeId()){
                    entity.setSelect(true);
                    if(entity.getTypeid() == 0){
                        tv_forum_name.setText(forumName);
                    }else{
                        tv_forum_name.setText(entity.getTypename());
                    }
                    typeId = event.getTypeId();
                }else {
                    entity.setSelect(false);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Ends the spinner started by the pull-to-refresh in bindListeners.
     */
    public void onEvent(RefreshCompleteEvent event){
        srf_refresh.setRefreshing(false);
    }

    /**
     * Refuses with a toast while a load is in progress. The dialog is created once with share type
     * 6 and then reused; each call builds fresh share and local entities from shareInfo and
     * forumDetail.
     */
    public final void share() {
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareInfo != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(context, 6).create();
            }
            ShareEntity shareEntity = new ShareEntity(forumId,shareInfo.getTitle(),shareInfo.getUrl(),shareInfo.getDesc(),shareInfo.getImage(),6,0,0, 1,shareInfo.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(forumId,shareInfo.getUrl(),6,forumDetail.getIsfavor(),fromAllPlat,childPlatIndex,forumDetail);
            shareDialog.showShareContent(shareEntity,localShareEntity,null);
        }
    }

    /**
     * Set from each successful response; share() reads its favorite flag.
     */
    public InfoFlowForumExtEntity forumDetail;
    /**
     * Created on the first share() call and kept for later ones.
     */
    public ShareDialog shareDialog;
}
