/*
 * Loads a channel page, or a sub-column page when nested or opened as a column, from the server
 * and renders its modules into a RecyclerView. When the response carries tab definitions, it also
 * builds a ViewPager of child pages with a sliding tab strip, shown either below the header or
 * centered in the title bar. init runs initArguments, registers on the bus, then setupLayout,
 * bindListeners and loadChannelModule in that order, because each step needs fields the previous
 * one set. The request callback sends success to renderChannel and errors to showLoadError, and
 * always ends in finishRequest. renderChannel fills the share fields, authEntity, pagerAdapter,
 * homeColumns and hasChannelTabs, which the sharing, float-button, tab and bus-event code later
 * read.
 */
package com.pelmevex.app204634.fragment.channel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.ChannelActivity;
import com.pelmevex.app204634.entity.ChannelModuleEntity;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app204634.wedgit.channel.ChannelTabEditPopWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.qfui.titlebar.TitleBar;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.UpdateModuleEvent;
import com.pelmevex.app204634.event.channel.SwitchFloatBtnEvent;
import com.pelmevex.app204634.event.my.UpdateMyFragmentEvent;
import com.pelmevex.app204634.event.PaiDeleteEvent;
import com.pelmevex.app204634.event.pai.PaiDeleteReplyEvent;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.event.pai.PaiNewReplyEvent;
import com.pelmevex.app204634.entity.follow.TabInfoEntity;
import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.coodinator.NestedAppBarLayout;
import com.pelmevex.app204634.wedgit.coodinator.NestedCoordinatorLayout;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;

import app.dialog.ShareHelper;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import app.api.HomeApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.event.TabRedPointEvent;
import com.pelmevex.app204634.event.UserSignEvent;

import retrofit2.Call;

import com.pelmevex.app204634.event.ReloadEvent;

import com.pelmevex.app204634.common.AppConfig;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import network.api.HomeChannelService;

import com.pelmevex.app204634.event.TagEvent;
import com.pelmevex.app204634.event.ClosePopEvent;

import com.pelmevex.app204634.event.RefreshTabEvent;

import com.pelmevex.app204634.event.ReloadMineEvent;

import com.pelmevex.app204634.wedgit.floatbutton.FloatButtonHelper;

import com.cyrofen.base.wedgit.listener.OnTabBarDoubleClickListener;

/**
 * One class serves top-level channels, columns and channels nested inside another channel;
 * isInChannel and isColumn, inherited from BaseColumnFragment, pick between these roles.
 */
public class ChannelFragment extends BaseColumnFragment {

    public static final String TAG = "ChannelFragment";
    /**
     * Message code for handler: each message carrying it re-runs loadChannelModule.
     * postRefreshDelayed and the UpdateMyFragmentEvent handler send it.
     */
    public static final int MSG_REFRESH = 1000;
    /**
     * The app bar that the offset listener, drag callback, scrollToTop and TagEvent act on. For a
     * nested instance, findAppBarViews points it at the child app bar, so there it is the same
     * object as childAppBarLayout. It must be assigned before bindListeners runs.
     */
    public AppBarLayout parentAppBarLayout;
    /**
     * Read from the "cid" argument with "1001" as the default, and replaced by the deep-link "cid"
     * query parameter when one applies. renderChannel passes it to Integer.parseInt, so it has to
     * hold a number.
     */
    public String channelId;
    /**
     * Read from "col_id". Sub pages request their data by this id. An empty channelId together
     * with a columnId of 0 makes init show the empty state instead of loading.
     */
    public int columnId;
    /**
     * When true, setupLayout shows mainTabBar instead of titlebar and uses it as topView.
     */
    public boolean fromModule = false;
    public String topTabName;
    /**
     * initSkin maps this to a type number. Only "dynamic" (type 0) changes anything: it gets the
     * theme-background treatment.
     */
    public String topTabType = "channel";
    /**
     * Title from the response's ext block. When set, initSkin prefers it over pageTitle for the
     * main tab bar.
     */
    public String titleText = "";
    /**
     * Header view that the tab strip docks under: mainTabBar or titlebar, chosen in setupLayout.
     * The drag callback measures the tab strip against its bottom edge.
     */
    public View topView;
    @BindView(R.id.vp_channel)
    NoHScrollFixedViewPager viewpager;
    public String pageTitle = "";

    /**
     * Share data from the response. shareContent does nothing while it is null, and when it is
     * non-null renderChannel shows the title bar's share icon.
     */
    public ForumPlateShareEntity shareEntity;
    public String shareUrl = "";
    /**
     * Set to true by scrollToTop and fastScrollToTop, and back to false by finishRequest once the
     * refresh header closes. Once the app bar has collapsed past the 20px threshold,
     * pull-to-refresh stays enabled only while this is true.
     */
    public boolean refreshing = false;
    /**
     * When true, a top-level instance's offset listener keeps pull-to-refresh disabled whatever
     * the offset. renderChannel resets it to false when it shows the empty page.
     */
    public boolean loadFailed = false;
    /**
     * Identifies this channel's family of pages. onEvent(SwitchFloatBtnEvent) acts only on events
     * whose channel auth carries this id.
     */
    public int authId = 0;
    /**
     * 0 for a top-level channel, or the parent's level plus one when nested. A successful load at
     * a level above 2 is refused. Levels below 2 count as top level for tabs. Level 0 alone uses
     * initShowTabs, and any level above 0 hides the tab edit controls.
     */
    public int channelLevel = 0;

    @BindView(R.id.tabLayout)
    QFSlidingTabLayout tabLayout;
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout srfRefresh;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    public NestedCoordinatorLayout nestedCoordinatorLayout;
    public NestedAppBarLayout childAppBarLayout;
    @BindView(R.id.rl_cross_button)
    RelativeLayout rlCrossButton;
    @BindView(R.id.imv_theme_bg)
    AspectRatioImageView imvThemeBg;

    @BindView(R.id.divider_title)
    View dividerTitle;
    @BindView(R.id.rl_channel_tabs)
    RelativeLayout rlChannelTabs;
    @BindView(R.id.rl_tab_right)
    FrameLayout rlShadowTabRight;
    @BindView(R.id.iv_pop_fresh)
    ImageView ivPopFresh;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    @BindView(R.id.iv_pop_fashion)
    ImageView ivPopFashion;
    public CoordinatorLayout coordinatorLayout;

    public final int PAGE_SIZE = 20;
    /**
     * Tag put on the centered tab layout. setupTopTabs uses it to find and reuse a layout already
     * in mainTabBar's center view, and setupTabLayout uses it to remove that layout.
     */
    public final String TAB_TAG = "top_bar_layout";
    public QFSlidingTabLayout topTabLayout;
    /**
     * Cleared by error code 1211. Once it is false, shareContent ignores every share request.
     */
    public boolean needRetry = true;
    public boolean inMainTab = false;
    /**
     * Index of the last page the user selected, or -1 before any selection. It survives
     * re-renders, so setupTabLayout and renderChannel can restore the same tab after a reload.
     */
    public int currentTabIndex = -1;

    public ChannelPagerAdapter pagerAdapter;
    /**
     * Column set merged from the server tabs and the saved edits. It starts empty and is replaced
     * on each render that has an ext block.
     */
    public HomeColumnsEntity homeColumns = new HomeColumnsEntity();

    public ChannelDelegateAdapter delegateAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Handler.dispatchMessage runs this callback first. Returning false lets the Handler's own
     * handleMessage run as well, and the base Handler does nothing there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH) {
                loadChannelModule();
            }
            return false;
        }
    });
    /**
     * Created in initArguments and handed to pagerAdapter, so child pages receive this channel's
     * auth id, tag and level, plus the float entrance and share data set on it later.
     */
    public ChannelAuthEntity authEntity;

    public ShareHelper shareDialog;
    public ChannelModuleEntity.ExtBean extBean;
    /**
     * True only when setupTopTabs placed the tabs in mainTabBar or titlebar. The drag callback
     * then always allows dragging, because no strip sits below the header.
     */
    public boolean centerTabs;
    /**
     * Set by renderChannel. While true, finishRequest leaves the float button and dataHasLoad to
     * the child pages, which report through page selection.
     */
    public boolean hasChannelTabs;
    /**
     * True when the server tab block says upColumnsLack. setupTabLayout then hides the edit
     * controls for short tab lists.
     */
    public boolean hasMoreColumns;
    public ChannelTabEditPopWindow editPopWindow;

    /**
     * Only a direct parent counts: a ChannelFragment further up the chain does not make this
     * return true.
     */
    public static boolean isChildOfChannel(Fragment fragment) {
        if (fragment.getParentFragment() instanceof ChannelFragment) {
            return true;
        }
        return false;
    }

    /**
     * 设置AppBar拖动回调：canDrag返回true表示允许拖动顶部AppBar，
     * 当tab控件已吸附在顶部View下方时返回false。
     */

    private void setupAppBarDrag() {
        // Called through a post from bindListeners, so the app bar is already laid out and
        // attached when its behavior is looked up. A null behavior leaves dragging at its default.
        AppBarLayout.Behavior behavior = ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) parentAppBarLayout.getLayoutParams()).getBehavior());
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    if (!centerTabs) {
                        // Absolute Y of the tab strip on screen, compared below against the bottom
                        // of topView.
                        int tabHeight = DensityUtil.getLocationY(rlChannelTabs);
                        // The docking test applies only while topView is shown, the pager is not
                        // known to be empty and the tab strip is visible. If any of these fails,
                        // dragging is always allowed.
                        if (!(topView.getVisibility() == View.GONE) && !(viewpager.getAdapter() != null && viewpager.getAdapter().getCount() == 0) && !(rlChannelTabs.getVisibility() == View.GONE)) {
                            int y = DensityUtil.getLocationY(topView);
                            //tab控件与顶部view底部的距离小于10时视为已吸顶，不可拖动
                            int offset = Math.abs(tabHeight - topView.getMeasuredHeight() - y);
                            // Example: topView at y=48 with a height of 56 has its bottom at 104.
                            // A strip at 106 gives |106-56-48| = 2, which is below 10, so dragging
                            // is blocked. A strip at 300 gives 196, so dragging is allowed.
                            if (offset < 10) {
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            });
        }
    }

    /**
     * 分享
     */
    private void shareCurrentChannel() {
        // Used as the float-button action when this channel has no tabs. shareTitle and shareModel
        // are inherited fields that applyExtAndHead and renderChannel fill from the response.
        openShareDialog(shareUrl, shareTitle, shareModel);
    }

    /**
     * Reads shareUrl when the button is tapped, not when the event arrives, so any later change to
     * shareUrl is what gets shared.
     */
    private void shareFromFloatEvent(SwitchFloatBtnEvent switchFloatBtnEvent) {
        shareContent(shareUrl, switchFloatBtnEvent.getShareEntity());
    }

    /**
     * isInChannel is set directly here, but getLayoutId overwrites it with the "is_in_channel"
     * argument whenever the bundle contains that key.
     */
    public static ChannelFragment newInstanceFromBundle(Bundle bundle, boolean isInChannel) {
        ChannelFragment channelFragment = new ChannelFragment();
        channelFragment.isInChannel = isInChannel;
        channelFragment.setArguments(bundle);
        return channelFragment;
    }

    /**
     * The "cid" and "isFromModule" keys written here are the ones initArguments reads back.
     */
    public static ChannelFragment newInstanceWithCid(String cid, boolean isFromModule, String pageTitle, boolean isInChannel) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putBoolean("isFromModule", isFromModule);
        bundle.putString("pagettitle", pageTitle);
        ChannelFragment channelFragment = new ChannelFragment();
        channelFragment.isInChannel = isInChannel;
        channelFragment.setArguments(bundle);
        return channelFragment;
    }


    /**
     * 拉取tab未读状态
     */
    public final void loadTabRedPoint(int colid, final int pos) {
        MyApplication.setQueryDotState(2);
        RetrofitUtils.getInstance().create(HomeApi.class).getTabInfo(colid, 0).enqueue(new QfCallback<BaseEntity<TabInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<TabInfoEntity> tabInfoEntityBaseEntity) {
                if (tabInfoEntityBaseEntity.getData() != null) {
                    if (tabInfoEntityBaseEntity.getData().getRed_point() == 0) {
                        tabLayout.hideRedPoint(pos);
                    } else {
                        tabLayout.showRedPoint(pos);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TabInfoEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<TabInfoEntity> data, int code) {

            }

            @Override
            public void onAfter() {
                MyApplication.setQueryDotState(0);
            }
        });
    }

    public String getPageTitle() {
        return pageTitle;
    }


    @Override
    public void init() {
        // Must run first: it calls super.init and creates authEntity, which the rendering and
        // float-button code dereference.
        initArguments();
        // Registers on the bus before the mLoadingView check. onDestroy unregisters
        // unconditionally, so an early return here still gets balanced.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (mLoadingView == null) {
            return;
        }
        // With neither a channel id nor a column id there is nothing to request, so the empty
        // state is shown and no listeners are bound.
        if (StringUtils.isEmpty(channelId) && columnId == 0) {
            mLoadingView.showEmpty(!isSubPage());
        } else {
            mLoadingView.showLoading(!isSubPage());
            setupLayout();
            bindListeners();
            loadChannelModule();
        }
    }

    /**
     * Top-level pages ask for the whole channel by channelId, and sub pages ask for tab data by
     * columnId. Both pass the stored "select_name" preference and the common request parameters.
     * On every outcome, onAfter calls finishRequest, so the refresh header closes and the
     * float-button state is settled even after an error.
     */
    public final void loadChannelModule() {
        QfCallback<BaseEntity<ChannelModuleEntity>> listener = new QfCallback<BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onAfter() {
                finishRequest();
            }

            @Override
            public void onSuc(BaseEntity<ChannelModuleEntity> data) {
                // Levels 0, 1 and 2 render. A channel nested three deep reaches level 3, and its
                // data is discarded with a failure message.
                if (channelLevel > 2) {
                    mLoadingView.showFailedWithMessage(false, "超过频道加载层级限制");
                } else {
                    renderChannel(data);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int code) {
                showLoadError(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ChannelModuleEntity> data, int code) {
                showLoadError(code);
            }

        };

        String selectName = SpUtils.getInstance().getString("select_name", "");
        if (!isSubPage()) {
            RetrofitUtils.getInstance().create(HomeChannelService.class).getChannel(channelId, selectName, ValueUtils.INSTANCE.getRequestParam()).enqueue(listener);
        } else {
            RetrofitUtils.getInstance().create(HomeChannelService.class).getTabData(columnId, 0, 0, 0, selectName, ValueUtils.INSTANCE.getRequestParam()).enqueue(listener);
        }
    }

    /**
     * Drops any MSG_REFRESH still queued before sending one, so repeated calls leave at most one
     * reload pending. The message is not delayed; it runs on the handler's next pass.
     */
    public final void postRefreshDelayed() {
        if (handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH);
        }
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * Must follow setupLayout: both listeners attached to parentAppBarLayout need the reference
     * that findAppBarViews assigns there.
     */
    public final void bindListeners() {
        titlebar.setOnRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent(shareUrl, null);
            }
        });
        titlebar.setOnDoubleClickListener(new TitleBar.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                fastScrollToTop();
            }
        });
        rlCrossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // extBean stays null until renderChannel has processed a response, so taps before
                // the first load do nothing.
                if (extBean == null) {
                    return;
                }
                // The same key renderChannel uses when merging saved columns, so edits made in the
                // pop window are stored under the key the next render reads.
                String paramsKey;
                if (isSubPage()) {
                    paramsKey = columnId + "";
                } else {
                    paramsKey = channelId;
                }
                editPopWindow = new ChannelTabEditPopWindow(context, homeColumns, paramsKey, isSubPage());
                editPopWindow.setTabs(pagerAdapter, tabLayout);
                editPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                // The pop window hangs below the first visible bar: titlebar, then mainTabBar,
                // then the root view.
                View anchorView = null;
                if (titlebar.getVisibility() == View.VISIBLE) {
                    anchorView = titlebar;
                } else {
                    if (mainTabBar.getVisibility() == View.VISIBLE) {
                        anchorView = mainTabBar;
                    } else
                        anchorView = viewRoot;
                }
                // The height handed to the pop window is the list's measured height plus the
                // refresh layout's, which together make up the content area below the bar.
                editPopWindow.showPop(anchorView, viewpager.getCurrentItem(), rvContent.getMeasuredHeight() + srfRefresh.getMeasuredHeight());
            }
        });
        srfRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadChannelModule();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When the selected page is itself a ChannelFragment that has tabs and a selected
                // index, its current child stands in for it. The float button and share URL then
                // follow the innermost visible page.
                pagerAdapter.setCurrentPosition(position);
                currentTabIndex = position;
                BaseColumnFragment currentFragment = (BaseColumnFragment) pagerAdapter.getItem(position);
                if (currentFragment instanceof ChannelFragment) {
                    ChannelFragment channelFragment = (ChannelFragment) currentFragment;
                    if ((getPagerAdapter(channelFragment) != null && getPagerAdapter(channelFragment).getCount() > 0)
                            && getCurrentTabIndex(channelFragment) > -1) {
                        currentFragment = (BaseColumnFragment) getPagerAdapter(channelFragment).getItem(getCurrentTabIndex(channelFragment));
                    }
                }

                FloatEntrance floatEntrance = currentFragment.getFloatEntrance();
                LogUtils.d("item.dataHasLoad" + currentFragment.dataHasLoad);
                // Pages that have not finished loading are skipped here, because finishRequest
                // reports their state when their load completes. A top-level page shows the button
                // itself, while a nested page posts the state upward to the ancestor whose authId
                // matches.
                if (currentFragment.dataHasLoad) {
                    if (!isInChannel && !isColumn) {
                        shareUrl = currentFragment.getShareUrl();
                        FloatButtonHelper.showFloatButton(floatEntrance, () -> shareCurrentPage(), flHolder);
                    } else {
                        MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, currentFragment.shareUrl, currentFragment.shareTitle,
                                currentFragment.shareModel, currentFragment.channelAuth));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            /**
             * 分享当前页面
             */
            private void shareCurrentPage() {
                shareContent(shareUrl, null);
            }
        });
        // ViewPager raises any limit below 1 to 1 and logs a warning, so nested instances keep one
        // page on each side instead of the 2 set in setupLayout.
        if (isInChannel) {
            viewpager.setOffscreenPageLimit(0);
        }

        parentAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For a top-level page, an offset above -20 means the app bar is nearly expanded
                // and pull-to-refresh is allowed. Example: -10 enables it, while -50 enables it
                // only while refreshing is true, so a running refresh is not cut off.
                if (!isInChannel) {
                    if (loadFailed) {
                        srfRefresh.setEnabled(false);
                    } else {
                        if (verticalOffset > -20) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(refreshing);
                        }
                    }
                } else {
                    // A nested page whose direct parent is not a ChannelFragment behaves like a
                    // top-level page. Under a ChannelFragment, the parent owns pull-to-refresh and
                    // the child enables its own only during a refresh.
                    if (!isChildOfChannel(ChannelFragment.this)) {
                        if (verticalOffset > -20) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(refreshing);
                        }
                    } else {
                        srfRefresh.setEnabled(refreshing);
                    }
                }
            }
        });
        parentAppBarLayout.post(() -> setupAppBarDrag());
    }

    /**
     * Called from initSkin when a skin module is present. The skin's float entrance replaces the
     * current one and is also passed on to children through authEntity.
     */
    public final void applyFloatEntrance() {
        if (module != null) {
            // This requires authEntity to be non-null. It is created in initArguments, which must
            // run before initSkin.
            authEntity.setFloatEntrance(module.getFloat_entrance());
            floatEntrance = module.getFloat_entrance();
        }


    }


    public void initView() {

    }

    /**
     * findAppBarViews runs here, before bindListeners, because the listeners are attached to the
     * app bar it finds.
     */
    public final void setupLayout() {
        refreshMainTabBar();
        findAppBarViews();
        layoutManager = new VirtualLayoutManager(context);
        rvContent.setLayoutManager(layoutManager);
        if (rvContent.getItemAnimator() != null) {
            // A change duration of 0 makes updated rows swap in place without the item animator's
            // change fade.
            rvContent.getItemAnimator().setChangeDuration(0);
        }
        viewpager.setOffscreenPageLimit(2);
        if (!TextUtils.isEmpty(pageTitle)) {
            titlebar.setCenterTitle(pageTitle);
        }
        // Exactly one of the three pop icons stays visible: uiStyle 3 and uiStyle 2 each have
        // their own icon, and every other value uses the plain one.
        if (AppConfig.uiStyle == 3) {
            ivPopFashion.setVisibility(View.VISIBLE);
            ivPopFresh.setVisibility(View.GONE);
            ivPop.setVisibility(View.GONE);
        } else if (AppConfig.uiStyle == 2) {
            ivPopFashion.setVisibility(View.GONE);
            ivPopFresh.setVisibility(View.VISIBLE);
            ivPop.setVisibility(View.GONE);
        } else {
            ivPopFashion.setVisibility(View.GONE);
            ivPopFresh.setVisibility(View.GONE);
            ivPop.setVisibility(View.VISIBLE);
        }
        //module的孩子
        if (fromModule) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            topView = mainTabBar;

        } else {
            titlebar.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            topView = titlebar;

            // Columns and nested channels drop the title bar, because the enclosing page already
            // shows a header.
            if (isColumn) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            }
            if (isInChannel) {
                //如果是在频道内，就不需要titleBar
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
                // A child of another ChannelFragment starts with pull-to-refresh off and asks its
                // child app bar to intercept, so the parent's refresh and scrolling take over.
                srfRefresh.setEnabled(!isChildOfChannel(this));
                childAppBarLayout.shouldIntercept(isChildOfChannel(this));
            }
        }
    }

    public final boolean isSubPage() {
        return isInChannel || isColumn;
    }

    /**
     * 初始化mainTabBar
     *
     * @param skinModule
     */
    @Override
    public void initSkin(final Module skinModule) {
        // Inside the main tab, only the "dynamic" type gets the transparent theme background.
        // Outside it, the main tab bar's back view closes the activity. Whenever a skin module is
        // given, the main tab bar replaces the title bar, takes the skin configuration and the
        // skin's float entrance.
        if (inMainTab) {
            int type = -1;

            switch (topTabType) {
                case "dynamic":
                    type = 0;
                    break;
                case "community":
                    type = 1;
                    break;
                case "quanzi":
                    type = 2;
                    break;
                case "find":
                    type = 3;
                    break;
                case "my":
                    type = 4;
                    break;
                case "channel":
                    type = 5;
                    break;
            }

            if (type == 0) {
                if (ConfigProvider.getInstance(context).isThemeBgEnable()) {
                    getView().setBackgroundColor(Color.TRANSPARENT);
                    imvThemeBg.setVisibility(View.VISIBLE);
                    Drawable bg = ConfigHelper.getThemeBg(context);
                    if (bg != null) {
                        // The image view keeps the drawable's own proportions. Example: a 1080x600
                        // background gives an aspect ratio of 1.8.
                        int w = bg.getIntrinsicWidth();
                        int h = bg.getIntrinsicHeight();
                        imvThemeBg.setAspectRatio((float) w / h);
                        imvThemeBg.setImageDrawable(bg);
                    }
                    dividerTitle.setBackgroundColor(Color.TRANSPARENT);
                    // Looks the outer app bar up again in the view so that its background can be
                    // made transparent along with the other layers.
                    parentAppBarLayout = getView().findViewById(R.id.parent_appbar);
                    parentAppBarLayout.setBackgroundColor(Color.TRANSPARENT);
                    rlShadowTabRight.setBackgroundColor(Color.TRANSPARENT);
                    rlCrossButton.setBackgroundColor(Color.TRANSPARENT);
                    srfRefresh.setBackgroundColor(Color.TRANSPARENT);
                    srfRefresh.setOnMultiListener(new SimpleMultiListener() {
                        @Override
                        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                                                   int maxDragHeight) {
                            super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                            LogUtils.i("percent:" + percent + " offset:" + offset);
                            // Fades the main tab bar as the refresh header is pulled. Example: a
                            // pull of 40% sets the alpha to 0.6.
                            mainTabBar.setAlpha(1 - percent);
                        }
                    });
                }
            }
        } else {
            mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接关闭
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        if (skinModule != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            mainTabBar.setOnDoubleClickListener(new OnTabBarDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    fastScrollToTop();
                }
            });
            mainTabBar.setConfig(skinModule);
            // A title from the server response wins, and pageTitle is only the fallback used when
            // it is empty.
            if (StringUtils.isEmpty(titleText)) {
                initTitle(mainTabBar.getTvTitle(), pageTitle);
            } else {
                mainTabBar.getTvTitle().setText(titleText);
            }
            applyFloatEntrance();
        }
    }


    /**
     * Runs after every channel request through onAfter. It closes a running refresh and clears
     * refreshing, then settles the float button: a nested page falls back to the inherited channel
     * auth's entrance and posts it upward only while visible, and a top-level page shows it
     * directly. Pages with tabs skip both steps and are not marked loaded, because their children
     * report instead.
     */
    public final void finishRequest() {
        if (srfRefresh != null && srfRefresh.isRefreshing()) {
            srfRefresh.finishRefresh();
            refreshing = false;
        }
        if (isInChannel) {
            if (floatEntrance == null) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
            if (isVisibleToUser && !hasChannelTabs) {
                MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
            }
        } else {
            if (!hasChannelTabs)
                FloatButtonHelper.showFloatButton(floatEntrance, () -> shareCurrentChannel(), flHolder);
        }
        if (!hasChannelTabs)
            dataHasLoad = true;
    }

    /**
     * Code 1211 shows a fixed tip and clears needRetry, which also turns sharing off. Any other
     * code shows the failed view with a retry tap that calls loadChannelModule again. Exceptions
     * thrown while showing the error are printed and swallowed.
     */
    public final void showLoadError(int code) {
        try {
            if (code == 1211) {
                needRetry = false;
                mLoadingView.showEmptyTip(getString(R.string.pai_topic_error), false);
            } else {
                mLoadingView.showFailed(!isSubPage(), code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadChannelModule();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentHeight() {
        if (srfRefresh == null) {
            return 0;
        } else {
            return srfRefresh.getMeasuredHeight();
        }
    }

    /**
     * Builds a fresh module adapter on each call: top modules first, then head modules, then the
     * feed. applyExtAndHead has to run before the head modules are added, because it removes type
     * 2107 entries from that list so they act as float-button data and are not drawn as rows.
     */
    public final void renderChannel(BaseEntity<ChannelModuleEntity> response) {
        try {
            mLoadingView.dismissLoadingView();
            if (response != null) {
                delegateAdapter = new ChannelDelegateAdapter(context, rvContent.getRecycledViewPool(), layoutManager);
                delegateAdapter.setData(response.getData().getTop());
                applyExtAndHead(response.getData());
                delegateAdapter.addData(response.getData().getHead());
                delegateAdapter.addData(response.getData().getFeed());
                rvContent.setAdapter(delegateAdapter);
                // Clears the earlier decorations so that the new ModuleDivider, tied to the new
                // adapter's sub-adapters, is the one that draws the dividers.
                for (int i = 0; i < rvContent.getItemDecorationCount(); i++) {
                    rvContent.removeItemDecoration(rvContent.getItemDecorationAt(i));
                }
                rvContent.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
                extBean = response.getData().getExt();
                if (extBean != null) {
                    // Levels 0 and 1 count as top level when tabs are converted and the pager
                    // adapter is built.
                    boolean isTopLevel = channelLevel < 2;
                    titleText = extBean.getTitle() + "";
                    shareEntity = extBean.getShare();
                    shareModel = extBean.getShare_model();
                    shareUrl = extBean.getShare_url();
                    shareTitle = extBean.getShare_title();
                    authEntity.setShare(extBean.getShare());
                    String paramsKey = channelId;
                    if (isSubPage()) {
                        paramsKey = columnId + "";
                    }
                    int tabAlign = extBean.getTab_align();
                    int tabPosition = extBean.getTab_position();
                    boolean tabAlignStyle = extBean.getTab_align_style() == 1;

                    // The extBean null test repeats the enclosing check, so only the tab block and
                    // its upColumnsLack flag decide this value.
                    hasMoreColumns = extBean != null &&
                            extBean.getChannel_tabs() != null
                            && extBean.getChannel_tabs().upColumnsLack();
                    // Server tabs are converted under paramsKey, then merged with the column edits
                    // saved under the same key, so a user's own tab order survives reloads.
                    homeColumns = ChannelTabEditPopWindow.mergeSavedColumns(ChannelTabEditPopWindow.convertColumns(extBean.getChannel_tabs(), paramsKey, isTopLevel)
                            , paramsKey, isSubPage());
                    List<ColumnEditEntity> showTabs = new ArrayList<>();
                    if (homeColumns != null) {
                        // At level 0, more than four columns force tabAlign to 0, meaning a
                        // scrolling strip. Example: six columns make the strip scrollable even if
                        // the server asked for another alignment.
                        if (channelLevel < 1) {
                            List<ColumnEditEntity> allColumns = homeColumns.getAllColumns();
                            if (allColumns != null && allColumns.size() > 4) {
                                tabAlign = 0;//需要滑动
                            }
                            showTabs = homeColumns.initShowTabs();
                        } else {
                            showTabs = homeColumns.getAllColumns();
                        }

                    }

                    if (!TextUtils.isEmpty(titleText)) {
                        titlebar.setCenterTitle(titleText);
                    }

                    if (shareEntity != null) {
                        titlebar.getIvRightImage().setVisibility(View.VISIBLE);
                        // When share data exists, its URL replaces the share_url set just above,
                        // and an empty one becomes "".
                        shareUrl = !StringUtils.isEmpty(shareEntity.getUrl()) ? shareEntity.getUrl() : "";
                    } else {
                        titlebar.getIvRightImage().setVisibility(View.INVISIBLE);
                    }

                    //显示没有模块的页面
                    if (!response.getData().hasModuleData() && showTabs.size() == 0) {
                        mLoadingView.showEmpty(R.mipmap.channel_colum_empty, "一定是我打开的方式不对，内容不存在或已被删除", !isSubPage());
                        loadFailed = false;
                    }
                    // The first render, or one where the pager has lost its adapter, builds a new
                    // adapter. allDisable is false only when an older adapter object existed, and
                    // in that case the new one is told it is not the initial build.
                    if (pagerAdapter == null || viewpager.getAdapter() == null) {
                        boolean allDisable = true;
                        if (pagerAdapter != null) {
                            allDisable = false;
                        }

                        // channelId must parse as an integer here. A parse failure ends up in the
                        // method's catch block, after the module list has already been rendered.
                        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), showTabs, Integer.parseInt(channelId), isTopLevel);
                        if (getArguments().containsKey("meet_filter_data")) {
                            pagerAdapter.setMeetFilterData(getArguments().getString("meet_filter_data"));
                        }
                        pagerAdapter.setAuthEntity(authEntity);
                        pagerAdapter.setAppBarLayout(parentAppBarLayout);

                        // Looks up the default tab's position by col_id. If several tabs share
                        // that id, the last match sets the position.
                        for (final ColumnEditEntity data : pagerAdapter.getTabs()) {
                            if (homeColumns.getDefault_tab_id() == data.getCol_id()) {
                                int pos = pagerAdapter.getTabs().indexOf(data);
                                pagerAdapter.setDefaultPosition(pos);
                            }
                        }

                        if (!allDisable) {
                            pagerAdapter.setInitial(false);
                        }
                        viewpager.setAdapter(pagerAdapter);
                    } else {
                        // Later renders swap in the new tab list when it is non-empty. The
                        // TagEvent carries this page's tag, so any nested instance whose channel
                        // auth has that tag expands its app bar and jumps to the top.
                        if (showTabs.size() > 0) {
                            pagerAdapter.updateTabs(showTabs);
                        }
                        MyApplication.getBus().post(new TagEvent(authEntity.getTag()));
                    }

                    // Two to four tabs with tabPosition 1 go into the bar when canCenterTabs
                    // allows it, and every other case uses the strip. Example: three tabs on a
                    // top-level page outside the main tab go into titlebar's center.
                    if (tabPosition == 1) {
                        if (showTabs.size() > 1 && showTabs.size() < 5 && canCenterTabs()) {
                            setupTopTabs(showTabs);
                        } else {
                            setupTabLayout(showTabs, tabAlign, tabAlignStyle);
                        }
                    } else {
                        setupTabLayout(showTabs, tabAlign, tabAlignStyle);
                    }
                    if (showTabs.size() > 0) {
                        hasChannelTabs = true;
                        if (tabPosition == 1 && showTabs.size() > 1 && showTabs.size() < 5 && canCenterTabs()) {
                            topTabLayout.notifyDataSetChanged();
                            applySubscriptMarks(topTabLayout);
                            applySubscriptMarks(topTabLayout);
                        } else {
                            tabLayout.notifyDataSetChanged();
                            // Red points are drawn 100 ms later, giving the tab views rebuilt by
                            // notifyDataSetChanged time to exist first.
                            for (final ColumnEditEntity data : pagerAdapter.getTabs()) {
                                if (data.getRed_point() == 1) {
                                    tabLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tabLayout.showRedPoint(pagerAdapter.getTabs().indexOf(data));

                                        }
                                    }, 100);
                                }
                                if (homeColumns.getDefault_tab_id() == data.getCol_id()) {
                                    int pos = pagerAdapter.getTabs().indexOf(data);
                                    // Only scrolling strips move to the default tab here. A tab
                                    // the user selected earlier is restored in preference to the
                                    // default.
                                    if (tabAlign == 0) {
                                        if (currentTabIndex >= 0) {
                                            tabLayout.setCurrentTab(currentTabIndex);
                                        } else {
                                            tabLayout.setCurrentTab(pos);
                                        }
                                        tabLayout.notifyDataSetChanged();
                                    }
                                }
                            }

                            if (tabLayout != null) {
                                if (tabLayout.getTabCount() > 0) {
                                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                        // Removing the ellipsize setting keeps tab titles from
                                        // being cut off with an ellipsis.
                                        tabLayout.getTitleView(i).setEllipsize(null);
                                    }
                                }
                            }

                            if (tabLayout != null) {
                                applySubscriptMarks(tabLayout);
                                applySubscriptMarks(tabLayout);
                            }
                        }
                        viewpager.setVisibility(View.VISIBLE);
                    } else {
                        // With no tabs, the strip and the pager are hidden and hasChannelTabs
                        // becomes false, so finishRequest shows this page's own float button.
                        rlChannelTabs.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        hasChannelTabs = false;
                    }

                } else {
                    rlChannelTabs.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    LogUtils.e(TAG, "extBean为空");
                }
            } else {
                LogUtils.e(TAG, "response为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * Re-serializes a fastjson JSONObject and parses the text into clz. Data of any other type
     * raises ClassCastException and yields null. The cast to T is unchecked, so a caller asking
     * for the wrong type only fails where it uses the result.
     */
    public <T> T parseData(Object data, Class clz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clz);

        } catch (ClassCastException e) {
            return null;
        }
    }


    /**
     * Goes through the same setup and load as init, but only when the channel id is not "0";
     * channelId must be non-null here.
     */
    public void handleIntent(Intent intent) {
        if (channelId.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            setupLayout();
            mLoadingView.showLoading(!isSubPage());
            bindListeners();
            loadChannelModule();
        }
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * In the nested layout, both app bar fields point at the child app bar, which is linked to the
     * inherited parentAppbarLayout when one was provided. The top-level layout uses the outer
     * coordinator and app bar, and turns on lift-on-scroll. Nothing is assigned while the fragment
     * has no view.
     */
    public void findAppBarViews() {
        if (getView() != null) {
            if (isInChannel) {
                nestedCoordinatorLayout = getView().findViewById(R.id.nestedcoordinatorlayout);
                childAppBarLayout = getView().findViewById(R.id.child_appbar);
                coordinatorLayout = nestedCoordinatorLayout;
                parentAppBarLayout = childAppBarLayout;
                if (parentAppbarLayout != null) {
                    nestedCoordinatorLayout.setParentView(parentAppbarLayout);
                    childAppBarLayout.setParentAppBarLayout(parentAppbarLayout);
                }
            } else {
                coordinatorLayout = getView().findViewById(R.id.coordinatorlayout);
                parentAppBarLayout = getView().findViewById(R.id.parent_appbar);
                parentAppBarLayout.setLiftOnScroll(true);
            }
        }
    }

    /**
     * Any tab layout left in mainTabBar's center is removed first, so only one tab control is
     * shown. With fewer than five tabs, the strip is bound, a tab is selected and the strip is
     * hidden when only one column exists. With five or more it always shows, and the edit controls
     * show on level 0 only.
     */
    public final void setupTabLayout(List<ColumnEditEntity> showTabs, int tabAlign, boolean tabAlignStyle) {
        setTabImageLoader(tabLayout);
        mainTabBar.removeCenterViewByTag(TAB_TAG);
        if (showTabs.size() == 0) {
            rlChannelTabs.setVisibility(View.GONE);
        } else {
            if (showTabs.size() < 5) {
                tabLayout.setViewPager(viewpager);
                if (currentTabIndex > 0) {
                    tabLayout.setCurrentTab(currentTabIndex);
                } else {
                    tabLayout.setCurrentTab(0);
                }
                rlChannelTabs.setVisibility(homeColumns.columnCount() == 1 ? View.GONE : View.VISIBLE);
                // The edit controls are hidden for centered alignment (tabAlign 1), on nested
                // levels, and when columns are lacking. Example: a level 0 page with tabAlign 0
                // and no lacking columns shows them.
                setTabControlsVisibility(tabAlign == 1 || channelLevel > 0 || hasMoreColumns ? View.GONE : View.VISIBLE);

                if (tabAlign == 0) {
                    tabLayout.setAutoScroll(true);
                } else {

                    // Non-scrolling alignment cuts names longer than six characters on the entity
                    // objects themselves. Example: a nine-character name keeps its first six
                    // characters.
                    for (ColumnEditEntity entity : showTabs) {
                        String name = entity.getCol_name();
                        if (name.length() > 6) name = name.substring(0, 6);
                        entity.setCol_name(name);
                    }
                    if (tabAlignStyle) {
                        tabLayout.setAutoScroll(true);
                        tabLayout.setTabSpaceEqual(true);
                        tabLayout.setTabPadding(0);
                    } else {
                        tabLayout.setAutoScroll(false);
                    }
                }

                // Tabs that are not equally spaced get the padding from the channel_tab_padding
                // dimension, converted from px to dp.
                if(!tabAlignStyle){
                    tabLayout.setTabSpaceEqual(false);
                    tabLayout.setTabPadding(DensityUtil.px2dp(context, getResources().getDimension(R.dimen.channel_tab_padding)));
                }
            } else {
                tabLayout.setViewPager(viewpager);
                rlChannelTabs.setVisibility(View.VISIBLE);
                setTabControlsVisibility(channelLevel > 0 ? View.GONE : View.VISIBLE);
            }
        }

        // Indicator and text defaults come first, and the uiStyle blocks below overwrite part of
        // them. Only one uiStyle block applies, because the two values exclude each other.
        tabLayout.setIndicatorHeight(3);
        tabLayout.setIndicatorColor(ConfigHelper.getColorMainInt(context));
        tabLayout.setIndicatorFashionFirstColor(ConfigHelper.getColorMainInt(context));
        tabLayout.setIndicatorFashionSecondColor(Color.WHITE);
        tabLayout.setTextUnselectSize(16);
        // module is dereferenced only when the theme background is enabled. It must then be
        // non-null, or this throws.
        if (ConfigProvider.getInstance(context).isThemeBgEnable() &&
                "dynamic".equals(module.getType())) {
            tabLayout.setTextSelectColor(Color.parseColor(module.getBar_tabs_font_color()));
            tabLayout.setTextUnselectColor(Color.parseColor(module.getUnselect_bar_tabs_font_color()));
        } else {
            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.black));
        }
        tabLayout.setIndicatorMargin(6f, 0f, 6f, 0f);
        tabLayout.setTabUnselectZoomOut(true);

        if (AppConfig.uiStyle == 2) {
            tabLayout.setTextBold(1);
            tabLayout.setIndicatorWidthEqualTitle(false);
            tabLayout.setIndicatorWidthHalfTitle(true);
            tabLayout.setIndicatorCornerRadius(2);
            tabLayout.setIndicatorMargin(0f, 0f, 0f, 4f);
        } else {
            tabLayout.setIndicatorWidthEqualTitle(true);
            tabLayout.setIndicatorWidthHalfTitle(false);
        }

        if (AppConfig.uiStyle == 3) {
            tabLayout.setTextBold(1);
            tabLayout.setIndicatorStyle(3);
            tabLayout.setIndicatorCornerRadius(3);
            tabLayout.setIndicatorHeight(5);
            tabLayout.setIndicatorMargin(0f, 0f, 0f, 0f);
        }
        // The tabs now live in the strip, so the drag callback goes back to its docking test.
        centerTabs = false;
    }

    public void setTitleText(String title) {
        this.titleText = title;
    }

    /**
     * The edit button and the right-edge shadow are always shown or hidden together.
     */
    public final void setTabControlsVisibility(int visibility) {
        rlCrossButton.setVisibility(visibility);
        rlShadowTabRight.setVisibility(visibility);
    }

    public final void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * Both callbacks index pagerAdapter's tab list, so the adapter has to exist and follow the tab
     * order. A selected tab uses subscript_icon. An unselected tab uses unselect_subscript_icon,
     * falling back to subscript_icon when that is missing.
     */
    public final void setTabImageLoader(QFSlidingTabLayout tabLayout) {
        tabLayout.setOnImageLoadListener(new QFSlidingTabLayout.OnImageLoadListener() {
            @Override
            public float getImageRatio(int position, boolean select) {
                ColumnEditEntity entity = pagerAdapter.getTabs().get(position);
                ColumnEditEntity.ColumnImageEntity columnImage = null;
                if (select) {
                    columnImage = entity.getSubscript_icon();
                } else {
                    columnImage = entity.getUnselect_subscript_icon();

                    if (columnImage == null) {
                        columnImage = entity.getSubscript_icon();
                    }
                }
                // The ratio is width over height. Example: a 40x20 icon gives 2.0. With no icon,
                // or a height of 0, the ratio is 3.0.
                if (columnImage != null && columnImage.getHeight() > 0) {
                    return columnImage.getWidth() * 1.0f / columnImage.getHeight();
                } else {
                    return 3.0f;
                }
            }

            @Override
            public void loadImage(ImageView imageView, int position, boolean select) {

                ColumnEditEntity entity = pagerAdapter.getTabs().get(position);
                ColumnEditEntity.ColumnImageEntity columnImage = null;
                if (select) {
                    columnImage = entity.getSubscript_icon();
                } else {
                    columnImage = entity.getUnselect_subscript_icon();

                    if (columnImage == null) {
                        columnImage = entity.getSubscript_icon();
                    }
                }
                if (columnImage != null) {
                    QfImage.INSTANCE.loadImage(imageView, columnImage.getUrl());
                }
            }
        });
    }

    public void setPageTitle(String title) {
        this.pageTitle = title;
    }

    /**
     * Does nothing unless needRetry holds and share data exists. An explicit share entity supplies
     * every field. Otherwise the response's share data is used with the given URL, and titleText
     * is the fallback when its content is null. The local share part always uses the response's
     * own share URL. One dialog is built on first use and reused after that.
     */
    public final void shareContent(String shareUrl, final ForumPlateShareEntity share) {
        if (needRetry && shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareHelper.Builder(context, 3).build();
            }
            ShareEntity shareEntity1 = null;
            if (share != null) {
                shareEntity1 = new ShareEntity(channelId+"", share.getTitle(), share.getUrl(), share.getContent(), share.getImage(), 3, 0, 0, 1, share.getDirect());
                shareEntity1.setWebviewUrl(share.getUrl());
            } else {
                shareEntity1 = new ShareEntity(channelId+"", shareEntity.getTitle(), shareUrl,
                        shareEntity.getContent() == null ? titleText : shareEntity.getContent(), shareEntity.getPic(), 3, 0, 0, 1, shareEntity.getDirect());
                shareEntity1.setWebviewUrl(shareUrl);
            }

            LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
            shareDialog.share(shareEntity1, localShareEntity, null);

        }
    }

    public View getHeaderView() {
        return null;
    }

    /**
     * A subscript of 2 or more shows an image mark and 1 shows a dot. Example: values 0, 1 and 3
     * give no mark on tab 0, a dot on tab 1 and an image on tab 2.
     */
    public final void applySubscriptMarks(QFSlidingTabLayout layout) {

        for (int i = 0; i < pagerAdapter.getTabs().size(); i++) {
            ColumnEditEntity ce = pagerAdapter.getTabs().get(i);
            if (ce.getSubscript() >= 2) {
                layout.showImageSubscript(i);
            } else if (ce.getSubscript() == 1) {
                layout.showDotSubscript(i);
            }
        }
    }


    /**
     * Shared by the login, logout, user-info, reload and refresh-tab events. It redraws the bar
     * immediately and leaves the data request to the queued MSG_REFRESH.
     */
    public final void reloadChannel() {
        refreshMainTabBar();
        postRefreshDelayed();
    }

    /**
     * The "is_in_channel" argument, when present, overrides the field. The inside layout provides
     * the nested coordinator and child app bar that findAppBarViews looks up.
     */
    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", isInChannel);
        }
        if (isInChannel) {
            return R.layout.fragment_channel_inside;
        } else {
            return R.layout.fragment_channel;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the pager adapter and unregisters from the bus, which balances the registration
        // made in init even when init returned early.
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Handled only by top-level channels, and only for events whose channel auth matches authId,
     * meaning those posted by pages under this channel. A non-null entrance takes the event's
     * share URL, or the response's share URL, or "", and shows the button. A null entrance hides
     * it. The event's channel auth must be non-null.
     */
    public void onEvent(SwitchFloatBtnEvent switchFloatBtnEvent) {
        if (isSubPage()) {
            return;
        }
        if (switchFloatBtnEvent != null) {
            if (switchFloatBtnEvent.getChannelAuth().getAuth() == authId) {
                if (switchFloatBtnEvent.getFloatEntrance() != null) {
                    if (!StringUtils.isEmpty(switchFloatBtnEvent.getShareUrl())) {
                        shareUrl = switchFloatBtnEvent.getShareUrl();
                    } else {
                        if (shareEntity != null)
                            shareUrl = shareEntity.getUrl();
                        else
                            shareUrl = "";
                    }
                    FloatButtonHelper.showFloatButton(switchFloatBtnEvent.getFloatEntrance(), () -> shareFromFloatEvent(switchFloatBtnEvent), flHolder);
                } else {
                    FloatButtonHelper.hideFloatButton(flHolder);
                }
            }
        }
    }

    /**
     * A login changes what the server returns, so the whole channel is reloaded.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        reloadChannel();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mainTabBar != null) {
                mainTabBar.refresh();
            }

            // Only channel "4" re-lays out its module adapter on resume; any exception is printed
            // and swallowed.
            if (delegateAdapter != null && "4".equals(channelId)) {
                delegateAdapter.refreshLayout(layoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Calls super.init before reading the arguments. A nested page with an inherited channel auth
     * shares its id and tag and takes the parent level plus one. Example: levels 0, 1, 2, then a
     * fourth level of 3, which loadChannelModule refuses. Any other page gets a new id from
     * MyApplication with the tag TAG plus that id at level 0. authEntity is created before the
     * deep-link check, so an exception there still leaves it set.
     */
    public void initArguments() {
        super.init();
        try {
            if (getArguments() != null) {
                channelId = getArguments().getString("cid", "1001");
                columnId = getArguments().getInt("col_id", 0);
                fromModule = getArguments().getBoolean("isFromModule", false);
                isColumn = getArguments().getBoolean("isColumn", false);
                topTabName = getArguments().getString("top_tab_name", "");
                topTabType = getArguments().getString("top_tab_type", "channel");
                inMainTab = getArguments().getBoolean("isInMaintab", false);
            }
            if (isInChannel && channelAuth != null) {
                authId = channelAuth.getAuth();
                channelLevel = channelAuth.getLevel() + 1;
                authEntity = new ChannelAuthEntity(authId, channelAuth.getTag(), channelLevel);
            } else {
                authId = MyApplication.addchannelAuth();
                authEntity = new ChannelAuthEntity(authId, TAG + authId, 0);
            }

            // A VIEW intent that opened a ChannelActivity replaces the channel id and page title
            // with the URI's query parameters, and a missing parameter becomes null.
            if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction()) && getActivity() instanceof ChannelActivity) {
                Uri uri = getActivity().getIntent().getData();
                if (uri != null) {
                    channelId = uri.getQueryParameter("cid");
                    pageTitle = uri.getQueryParameter("pagettitle");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expands the app bar and scrolls the list smoothly to the top. When no refresh is running, it
     * also plays the refresh header over 400 ms with no delay and queues MSG_REFRESH. refreshing
     * is set beforehand so that the offset listener keeps pull-to-refresh enabled during the
     * animation.
     */
    @Override
    public void scrollToTop() {
        try {
            rvContent.requestFocus();
            refreshing = true;
            parentAppBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.smoothScrollToPosition(0);
                if (srfRefresh != null && !srfRefresh.isRefreshing()) {
                    srfRefresh.autoRefresh(0, 400, 1.0f, false);
                    postRefreshDelayed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as scrollToTop except that the list jumps to the top without animating. Double taps on
     * the title bar and main tab bar call it.
     */
    @Override
    public void fastScrollToTop() {
        try {
            rvContent.requestFocus();
            refreshing = true;
            parentAppBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
                if (srfRefresh != null && !srfRefresh.isRefreshing()) {
                    srfRefresh.autoRefresh(0, 400, 1.0f, false);
                    postRefreshDelayed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses a tagged tab layout already in mainTabBar's center when there is one, and otherwise
     * inflates a new one. The tabs are then bound to the pager, marked and placed below the header
     * for nested pages, in mainTabBar with 60dp side margins inside the main tab, or in titlebar's
     * center with 10dp margins. Every call resets the pager to page 0.
     */
    public final void setupTopTabs(List<ColumnEditEntity> showTabs) {

        int tabCount = showTabs.size();
        int tabNamelength = 0;
        for (ColumnEditEntity column : showTabs) {
            tabNamelength += column.getCol_name().length();
        }

        if (mainTabBar.getCenterView() != null && mainTabBar.getCenterView().findViewWithTag(TAB_TAG) instanceof QFSlidingTabLayout) {
            topTabLayout = mainTabBar.getCenterView().findViewWithTag(TAB_TAG);
        } else {
            topTabLayout = (QFSlidingTabLayout) LayoutInflater.from(context).inflate(R.layout.layout_channel_tab, null, false);
        }
        topTabLayout.setTextsize(17);
        setTabImageLoader(topTabLayout);

        // Title length limit by tab count: 2 tabs allow 5 characters, 3 tabs allow 4, and any
        // other count allows 2. Only the three-tab case also sets the max-length property.
        int tabTextMaxLength = 2;
        if (tabCount == 2) {
            tabTextMaxLength = 5;
        } else if (tabCount == 3) {
            tabTextMaxLength = 4;
            topTabLayout.setTabTextMaxLength(tabTextMaxLength);
        }
        topTabLayout.setTabTextLimitLength(tabTextMaxLength);

        topTabLayout.setTextUnselectSize(15);
        topTabLayout.setTag(TAB_TAG);
        topTabLayout.setTabSpaceEqual(true);
        if (inMainTab) {
            String selectColor = "#ffffff";
            if (module != null && module.getCenter() != null) {
                if (!TextUtils.isEmpty(module.getCenter().getTitle_color())) {
                    selectColor = module.getCenter().getTitle_color();
                }
            }

            // The skin's center title color, or white when it has none, colors the indicator and
            // the selected text. Unselected text uses the same RGB at alpha 178, which is 255*0.7
            // truncated. Example: #ff3366 gives argb(178, 255, 51, 102).
            if (!TextUtils.isEmpty(selectColor)) {
                int color = Color.parseColor(selectColor);
                topTabLayout.setIndicatorColor(color);
                topTabLayout.setTextSelectColor(color);
                topTabLayout.setTextUnselectColor(Color.argb((int) (255 * 0.7f), (color & 0xff0000) >> 16, (color & 0xff00) >> 8, color & 0xff));
            }
        } else {
            topTabLayout.setIndicatorColor(ConfigHelper.getColorMainInt(context));
            topTabLayout.setIndicatorFashionFirstColor(ConfigHelper.getColorMainInt(context));
            topTabLayout.setIndicatorFashionSecondColor(Color.WHITE);
            topTabLayout.setTextSelectColor(context.getResources().getColor(R.color.black));
            topTabLayout.setTextUnselectColor(context.getResources().getColor(R.color.color_999999));
        }
        // Padding depends on the total length of all tab names. Example: names of 4 and 5
        // characters total 9, below 11, so the padding is 12; longer totals get 8.
        if (tabNamelength < 11) {
            topTabLayout.setTabPadding(12f);
        } else {
            topTabLayout.setTabPadding(8f);
        }

        if (AppConfig.uiStyle == 3) {
            topTabLayout.setTextBold(1);
            topTabLayout.setIndicatorStyle(3);
            topTabLayout.setIndicatorWidthEqualTitle(true);
            topTabLayout.setIndicatorCornerRadius(3);
            topTabLayout.setIndicatorHeight(5);
            topTabLayout.setIndicatorMargin(0f, 0f, 0f, 0f);
        }

        // Pages carrying meet_filter_data get the same half-width indicator style as uiStyle 2,
        // and it runs after the uiStyle 3 block, so it overrides that block too.
        if (AppConfig.uiStyle == 2 || getArguments().containsKey("meet_filter_data")) {
            topTabLayout.setTextBold(1);
            topTabLayout.setIndicatorWidthEqualTitle(false);
            topTabLayout.setIndicatorWidthHalfTitle(true);
            topTabLayout.setIndicatorCornerRadius(2);
            topTabLayout.setIndicatorMargin(0f, 0f, 0f, 4f);
        }

        topTabLayout.setViewPager(viewpager);
        applySubscriptMarks(topTabLayout);
        viewpager.setCurrentItem(0);
        mainTabBar.getTvTitle().setVisibility(View.GONE);

        if (isInChannel) {
            titlebar.setVisibility(View.GONE);
            rlChannelTabs.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            centerTabs = false;
        } else {
            if (inMainTab) {
                titlebar.setVisibility(View.GONE);
                rlChannelTabs.setVisibility(View.GONE);
                mainTabBar.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                centerParams.leftMargin = DensityUtil.dp2px(context, 60f);
                centerParams.rightMargin = DensityUtil.dp2px(context, 60f);
                mainTabBar.addCenterView(topTabLayout, centerParams);
                centerTabs = true;
            } else {
                titlebar.setVisibility(View.VISIBLE);
                rlChannelTabs.setVisibility(View.GONE);
                mainTabBar.setVisibility(View.GONE);
                titlebar.setCenterView(topTabLayout);
                RelativeLayout container = titlebar.findViewById(R.id.rl_center_container);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                params.leftMargin = DensityUtil.dp2px(context, 10f);
                params.rightMargin = DensityUtil.dp2px(context, 10f);
                container.setLayoutParams(params);
                centerTabs = true;

            }

        }


    }

    /**
     * Copies share URL, title and model from the ext block, using "" for empty values, and builds
     * a float entrance from float_btn. Head modules of type 2107 are turned into float entrances
     * and removed. Each entrance that gets built is also stored on authEntity so child pages
     * receive it.
     */
    public final void applyExtAndHead(ChannelModuleEntity moduleEntity) {

        if (moduleEntity.getExt() != null) {
            shareUrl = StringUtils.isEmpty(moduleEntity.getExt().getShare_url()) ? "" : moduleEntity.getExt().getShare_url();
            shareTitle = !StringUtils.isEmpty(moduleEntity.getExt().getShare_title()) ? moduleEntity.getExt().getShare_title() : "";
            shareModel = moduleEntity.getExt().getShare_model();
            floatEntrance = FloatButtonHelper.createFloatEntrance(moduleEntity.getExt().getFloat_btn(), context);
            if (floatEntrance != null) {
                authEntity.setFloatEntrance(floatEntrance);
            }
        }
        if (moduleEntity.getHead() != null) {
            // The loop runs backwards so that removing by index never skips an entry. As a result,
            // the earliest 2107 entry is applied last and wins. Example: with entries at 1 and 4,
            // entry 4 is applied first and entry 1 overwrites it.
            for (int index = moduleEntity.getHead().size() - 1; index >= 0; index--) {
                if (moduleEntity.getHead().get(index).getType() == 2107) {
                    // parseData returns null when the data is not a JSONObject. Such an entry is
                    // removed without changing floatEntrance.
                    InfoFlowFloatButtonEntity floatButtonEntity = parseData(moduleEntity.getHead().get(index).getData(), InfoFlowFloatButtonEntity.class);
                    if (floatButtonEntity != null) {
                        LogUtils.d("获取到了悬浮窗数据" + floatButtonEntity.toString());
                        floatEntrance = FloatButtonHelper.createFloatEntranceFromButton(floatButtonEntity, context);
                        if (floatEntrance != null) {
                            authEntity.setFloatEntrance(floatEntrance);
                        }
                    }
                    moduleEntity.getHead().remove(index);
                }

            }
        }
    }

    /**
     * Inside the main tab, centering needs a skin center option of 1 or 2. Elsewhere, only
     * top-level pages may center their tabs.
     */
    public final boolean canCenterTabs() {
        if (inMainTab) {
            return module != null && module.getCenter() != null &&
                    (module.getCenter().getCenter_option() == 1 || module.getCenter().getCenter_option() == 2);
        }
        return !isSubPage();
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Returns null before the first render creates pagerAdapter.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            int idx = viewpager.getCurrentItem();
            return pagerAdapter.getItem(idx);
        }
        return null;
    }

    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        reloadChannel();
    }


    public void onEventMainThread(UpdateUserInfoEvent updateUserInfoEvent) {
        reloadChannel();
    }

    /**
     * Only type 1 reloads the channel; other types are ignored.
     */
    public void onEventMainThread(ReloadEvent event) {
        if (event.getType() == 1) {//刷新
            reloadChannel();
        }
    }

    //同步tab红点消息
    public void onEventMainThread(TabRedPointEvent channelTabRedPointEvent) {
        // Only tabs with col_type 14 are touched. A type 1 event re-queries every such tab's dot,
        // and other types hide the dot on the tab whose col_id matches. With tabLayout unbound,
        // the handler returns without changes.
        if (channelTabRedPointEvent != null) {
            if (pagerAdapter != null && pagerAdapter.getTabs() != null && pagerAdapter.getTabs().size() > 0) {
                List<ColumnEditEntity> showTabs = pagerAdapter.getTabs();
                for (final ColumnEditEntity c : showTabs) {
                    if (c.getCol_type() == 14) {
                        if (tabLayout == null) {
                            return;
                        }
                        int pos = showTabs.indexOf(c);
                        if (channelTabRedPointEvent.getType() == 1) {
                            loadTabRedPoint(c.getCol_id(), pos);
                        } else if (channelTabRedPointEvent.getColId() == c.getCol_id()) {
                            tabLayout.hideRedPoint(pos);
                        }
                    }
                }
            }
        }

    }

    /**
     * Matches nested pages whose inherited tag equals the posted one, as posted by renderChannel
     * on later renders. They expand the app bar and jump to the top.
     */
    public void onEvent(TagEvent tagEvent) {
        if (isInChannel && channelAuth != null && tagEvent.getTag().equals(channelAuth.getTag())) {
            parentAppBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
            }
        }
    }

    /**
     * Closes the tab edit pop window if one was opened.
     */
    public void onEvent(ClosePopEvent closePopEvent) {
        if (editPopWindow != null) {
            editPopWindow.dismissPop();
        }
    }

    public void onEvent(RefreshTabEvent refreshTabEvent) {
        reloadChannel();
    }

    /**
     * These four handlers assume renderChannel has already created delegateAdapter, and forward
     * like, reply and delete changes to the rendered modules.
     */
    public void onEvent(PaiNewLikeEvent pnle) {
        delegateAdapter.updateLike(pnle.getSideId(), pnle.isLike());
    }

    public void onEvent(PaiNewReplyEvent pnre) {
        delegateAdapter.addReply(pnre.getSideId(), pnre.getReplyEntity());
    }

    public void onEvent(PaiDeleteReplyEvent pdre) {
        delegateAdapter.deleteReply(pdre.getSideId(), pdre.getReplyId());
    }

    public void onEvent(PaiDeleteEvent pde) {
        delegateAdapter.deletePai(pde.getId());
    }

    /**
     * Only channel "4" applies module updates. The update is moved onto the UI thread because the
     * adapter changes views.
     */
    public void onEvent(final UpdateModuleEvent event) {
        if (event != null && event.getEntity() != null) {
            if (getActivity() != null) {
                if ("4".equals(channelId)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            delegateAdapter.updateModule(event.getEntity());
                        }
                    });
                }
            }
        }
    }

    /**
     * Only channel "4" reloads when this event arrives.
     */
    public void onEvent(ReloadMineEvent reloadMineEvent) {
        if ("4".equals(channelId)) {
            loadChannelModule();
        }
    }

    public void onEvent(UserSignEvent userSignEvent) {
        // An empty signature is replaced with the user_sign_empty string before the module shows
        // it.
        if ("4".equals(channelId)) {
            String userSign = UserDataUtils.getInstance().getUserDataEntity().getSign();
            if (StringUtils.isEmpty(userSign)) {
                userSign = getString(R.string.user_sign_empty);
            }
            delegateAdapter.updateSign(userSign);
        }
    }

    public void onEvent(UpdateMyFragmentEvent updateMyFragmentEvent) {
        if (getActivity() != null) {
            if ("4".equals(channelId)) {
                // Sends MSG_REFRESH without removing queued ones first, unlike postRefreshDelayed.
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    }

    /**
     * From here on, static helpers read an instance's fields or call its methods for code holding
     * only a reference to it. They add no logic of their own.
     */
    public static boolean isColumnMode(ChannelFragment channelFragment) {
        return channelFragment.isSubPage();
    }

    public static int getColumnId(ChannelFragment channelFragment) {
        return channelFragment.columnId;
    }

    public static HomeColumnsEntity getHomeColumns(ChannelFragment channelFragment) {
        return channelFragment.homeColumns;
    }

    public static int getCurrentTabIndex(ChannelFragment channelFragment) {
        return channelFragment.currentTabIndex;
    }

    public static String getShareUrl(ChannelFragment channelFragment) {
        return channelFragment.shareUrl;
    }

    public static ChannelModuleEntity.ExtBean getExtBean(ChannelFragment channelFragment) {
        return channelFragment.extBean;
    }

    public static ChannelPagerAdapter getPagerAdapter(ChannelFragment channelFragment) {
        return channelFragment.pagerAdapter;
    }

    public static ChannelTabEditPopWindow getEditPopWindow(ChannelFragment channelFragment) {
        return channelFragment.editPopWindow;
    }

    public static void setCurrentTabIndex(ChannelFragment channelFragment, int currentTabIndex) {
        channelFragment.currentTabIndex = currentTabIndex;
    }

    public static void setEditPopWindow(ChannelFragment channelFragment, ChannelTabEditPopWindow editPopWindow) {
        channelFragment.editPopWindow = editPopWindow;
    }

    public static String getChannelId(ChannelFragment channelFragment) {
        return channelFragment.channelId;
    }

    public static View getTopView(ChannelFragment channelFragment) {
        return channelFragment.topView;
    }

    public static boolean isLoadFailed(ChannelFragment channelFragment) {
        return channelFragment.loadFailed;
    }

    public static boolean isRefreshing(ChannelFragment channelFragment) {
        return channelFragment.refreshing;
    }

    public static ChannelDelegateAdapter getDelegateAdapter(ChannelFragment channelFragment) {
        return channelFragment.delegateAdapter;
    }

    public static int getChannelLevel(ChannelFragment channelFragment) {
        return channelFragment.channelLevel;
    }

    public static boolean isCenterTabs(ChannelFragment channelFragment) {
        return channelFragment.centerTabs;
    }

    /**
     * The three request helpers below drive the same methods the load callback uses: renderChannel
     * on success, showLoadError on error and finishRequest at the end.
     */
    public static void refreshChannel(ChannelFragment channelFragment) {
        channelFragment.loadChannelModule();
    }

    public static void onRequestError(ChannelFragment channelFragment, int code) {
        channelFragment.showLoadError(code);
    }

    public static void onRequestSuccess(ChannelFragment channelFragment, BaseEntity<ChannelModuleEntity> entity) {
        channelFragment.renderChannel(entity);
    }

    public static void onRequestFinished(ChannelFragment channelFragment) {
        channelFragment.finishRequest();
    }

    public static void shareFromTitleBar(ChannelFragment channelFragment, String shareUrl, ForumPlateShareEntity share) {
        channelFragment.shareContent(shareUrl, share);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void cleanCache() {

    }

    /**
     * Returns the module list as this page's scrolling view. It is null until the views are bound.
     */
    @Override
    public View getScrollableView() {
        return rvContent;
    }
}
