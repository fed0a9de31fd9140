/*
 * Hosts a three-page friend-matching pager under a configurable top bar, with a server-supplied
 * notice banner above it. init binds the tip views, registers with the application bus and builds
 * the pager. Unless the user type is 1, it then runs refreshLocation, which shows a one-time
 * disclaimer first. After that, it locates the device only when coarse location permission is
 * already granted. Every path ends in loadFriendNotice, with empty coordinates when no location is
 * available. Login, logout, refresh and profile-update bus events rerun the top-bar reset and/or
 * the location flow, and a one-time highlight tip points at the edit-profile entrance after first
 * layout.
 */
package com.pelmevex.app204634.fragment.pai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.XXPermissions;

import location.LocationCallback;
import location.LocationProvider;
import location.LocationProviderFactory;

import com.cyrofen.base.util.HighlightTip;

import butterknife.BindView;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.EditPersonInfoActivity;
import com.pelmevex.app204634.activity.NewFriendMeetActivity;
import com.pelmevex.app204634.activity.Pai.adapter.PaiFriendPagerAdapter;
import com.pelmevex.app204634.entity.NoticeEntity;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.wedgit.dialog.DisclaimerDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.pai.PaiFriendRefreshEvent;
import com.pelmevex.app204634.event.pai.PaiFriendTabChangeEvent;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;

import network.api.MeetService;

import java.util.ArrayList;
import java.util.List;

import app.setting.AppSettings;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import zhy.com.highlight.HighLight;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import retrofit2.Call;
import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * Implements OnClickListener only for the floating button, which init wires to this instance.
 */
public class PaiFriendFragment extends BaseHomeFragment implements View.OnClickListener {
    public static final String TAG = "PaiFriendFragment";

    /**
     * Selected pager page, kept current by onPageSelected. onUserVisible and onUserInvisible pass
     * it to the adapter so only that page is told it is shown or hidden. It starts at 0, the first
     * title built in init.
     */
    public int currentPageIndex = 0;

    /**
     * Goes false when the pager starts settling and back to true through the scroll-state listener
     * in init. It can also be written through setPagerSettled.
     */
    public boolean pagerSettled = true;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.floatButton)
    FloatingActionButton floatingActionButton;
    /**
     * Null until init builds it, which is why the visibility callbacks check it first.
     */
    public PaiFriendPagerAdapter pagerAdapter;
    /**
     * onActivityResult reruns the location flow for this request code whatever the result code is.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    /**
     * Loaded from AppSettings in init unless the arguments set isFromActivity, in which case it
     * stays 0. Value 1 replaces the list with a message and makes the edit entrance show a toast
     * instead of opening the editor.
     */
    public int userType;
    /**
     * Looked up by id in bindTipsViews. loadFriendNotice shows or hides it and sets its click
     * handlers.
     */
    public RelativeLayout tipsLayout;
    public TextView tipsText;
    /**
     * Copied from the IsFromPaiFragment argument. onResume arms the highlight tip only when this
     * is true.
     */
    public boolean fromPaiFragment;
    /**
     * Copied from the isFromAppContext argument. The default back handler uses it to decide
     * whether to relaunch the main tab activity.
     */
    public boolean fromAppContext = false;
    public String pageTitle = "";
    /**
     * Stored by refreshLocation. showFriendAlert and locateWithPermission call locate on this
     * stored value.
     */
    public LocationProvider locationHelper;
    /**
     * Created on first use in showFriendAlert and reused for later calls.
     */
    public DisclaimerDialog alertDialog;

    @Override
    public void onUserVisible() {
        if (pagerAdapter != null) {
            pagerAdapter.onShow(currentPageIndex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pai_friend;
    }

    /**
     * init reads the arguments IsFromPaiFragment, isFromAppContext, pagettitle and isFromActivity
     * from this bundle. A null bundle leaves all of them at their defaults.
     */
    public static PaiFriendFragment newInstance(Bundle bundle) {
        PaiFriendFragment fragment = new PaiFriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            refreshLocation();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.floatButton) {
            Intent intent = new Intent(context, NewFriendMeetActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Set by layoutListener when the tip is shown, and removed and cleared in onDestroy.
     */
    public HighLight highlightHelper;

    @Override
    public void onDestroy() {
        // The removal is guarded so that an exception from it cannot skip the bus unregistration
        // and super.onDestroy below.
        try {
            if (highlightHelper != null) {
                highlightHelper.remove();
                highlightHelper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the register call in init, so events stop reaching a destroyed fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Only indexes 1 and 2 move the pager. Index 0 or any other value leaves the page unchanged.
     * For example, tabIndex 2 selects the third page, the male title.
     */
    public void onEvent(PaiFriendTabChangeEvent event) {
        int tabIndex = event.getTabIndex();
        switch (tabIndex) {
            case 1:
                viewpager.setCurrentItem(1);
                break;
            case 2:
                viewpager.setCurrentItem(2);
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        resetMainTabBar();
        refreshLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 124: a grant reruns the location flow. A denial or an empty result array still
        // loads the notice, with empty coordinates.
        if (requestCode == 124) {// 申请定位权限回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshLocation();
            } else {
                loadFriendNotice("", "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "pai_friend" preference defaults to true and is cleared once the tip has been shown.
        // Until then, each resume attaches layoutListener to the edit entrance, and the listener
        // removes itself after running.
        if (SpUtils.getInstance().getBoolean("pai_friend", true) && fromPaiFragment) {
            View view = mainTabBar.getRightView().getEntranceView("editfriendinfo");
            if (view != null)
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onEvent(LoginEvent event) {
        resetMainTabBar();
        refreshLocation();
    }

    public void onEvent(PaiFriendRefreshEvent event) {
        refreshLocation();
    }

    public void onEvent(UpdateUserInfoEvent event) {
        resetMainTabBar();
    }

    public void onFragmentHidden() {

    }

    public void onFragmentVisible() {

    }

    @Override
    public void initSkin(Module topBarModule) {
        if (mainTabBar != null) {
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_friend_top_center, null, false);
            // The centre tab strip is 200dp wide, full height and centred in the bar.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(context, 200.0f), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) customView.findViewById(R.id.tabLayout);
            if (topBarModule == null) {
                topBarModule = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                topBarModule.setLeft(left);

                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When opened from an app context and this is the only activity, it starts
                        // MainTabActivity in a new task before finishing. Otherwise finishing
                        // would close the last screen.
                        if (fromAppContext && 1 == ActivityUtils.getActivityCount()) {
                            Intent intent = new Intent(context, MainTabActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }
                    }
                });

                Right right = new Right();
                List<Entrance> entrances = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("icon_edit_data");
                entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://editfriendinfo?entertype=2&refresh=true");
                entrances.add(entrance);
                right.setFlat_entrances(entrances);
                topBarModule.setRight(right);
            } else {
                String text_color = topBarModule.getCenter().getTitle_color();
                // An empty colour string keeps the tab layout's default indicator colour; any
                // other value goes through Color.parseColor.
                if (!TextUtils.isEmpty(text_color)) {
                    tabLayout.setIndicatorColor(Color.parseColor(text_color));
                }
                floatingActionButton.setVisibility(View.GONE);
            }
            // The bar is configured before the lookup below, which finds the entrance by its
            // "editfriendinfo" key.
            mainTabBar.setConfig(topBarModule);
            tabLayout.setViewPager(viewpager);
            mainTabBar.addCenterView(customView, layoutParams);

            View editView = mainTabBar.getRightView().getEntranceView("editfriendinfo");
            if (editView != null) editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User type 1 gets the enterprise toast instead of the profile editor.
                    if (userType != 1) {
                        openEditPersonInfo();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Attached to the edit entrance's view tree in onResume. On the first global layout while
     * "pai_friend" is still true, it highlights sdw_edit_data over the activity_pai_friend root
     * using the highlight_pai_friend layout.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            LogUtils.debug("paiFriendActivity onGlobalLayoutListener");
            if (SpUtils.getInstance().getBoolean("pai_friend", true)) {
                highlightHelper = new HighLight(context)
                        .anchor(getViewRoot().findViewById(R.id.activity_pai_friend))
                        .addHighLight(R.id.sdw_edit_data, R.layout.highlight_pai_friend,
                                new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float offsetX, float offsetY, RectF rectF, HighLight.MarginInfo positionParams) {
                                        // Tip placement: a fixed 30dp right margin, and the top
                                        // margin set 35dp below the top of the highlighted rect.
                                        positionParams.rightMargin = DensityUtil.dp2px(context, 30.0f);
                                        // For example, at density 3 a rect top of 100px gives 100
                                        // + 105 = 205px.
                                        positionParams.topMargin = rectF.top + DensityUtil.dp2px(context, 35.0f);
                                    }
                                }, new HighlightTip());
                highlightHelper.show();

                // Clearing the flag makes the tip appear only once across launches.
                SpUtils.getInstance().putBoolean("pai_friend", false);
            }

            // Detaches from the same entrance view's observer it was added to, so later layouts do
            // not rebuild the highlight.
            View view = mainTabBar.getRightView().getEntranceView("editfriendinfo");
            if (view != null)
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    };

    /**
     * On the first run the disclaimer is shown ("show_friend_alert" defaults to true). On later
     * runs, permission is only checked, never requested. Coordinates pass through
     * correctCoordinates and are then turned into strings, so a longitude of 116.4 is sent as
     * "116.4".
     */
    public final void refreshLocation() {
        locationHelper = LocationProviderFactory.getProvider();
        if (SpUtils.getInstance().getBoolean("show_friend_alert", true)) {
            showFriendAlert();
        } else {
            if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationHelper.locate(context, new LocationCallback() {
                    @Override
                    public void locationError(String message) {
                        loadFriendNotice("", "");
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        LocationProviderFactory.getProvider().correctCoordinates(locationResultEntity);
                        loadFriendNotice("" + locationResultEntity.getLongitude(), "" + locationResultEntity.getLatitude());
                    }
                });
            } else {
                loadFriendNotice("", "");
            }
        }
    }

    /**
     * Calls getMeetNotice with the coordinates, or with empty strings when location is
     * unavailable. The success handler decides whether the banner is shown, whether it can be
     * closed, and what a tap does.
     */
    public final void loadFriendNotice(final String longitude, final String latitude) {
        MeetService service = RetrofitUtils.getInstance().create(MeetService.class);
        Call<BaseEntity<NoticeEntity.NoticeEntityData>> scoreDetailEntityCall = service.getMeetNotice(longitude, latitude);
        scoreDetailEntityCall.enqueue(new QfCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
            @Override
            public void onSuc(final BaseEntity<NoticeEntity.NoticeEntityData> entity) {
                // The banner is hidden when number is 0, the text is empty, or the user dismissed
                // tips, except when number is 2. For example, number 1 with text and tips allowed
                // shows the banner; number 0 hides it.
                if (entity.getData().getNumber() == 0 || TextUtils.isEmpty(entity.getData().getTxt()) ||
                        !SpUtils.getInstance().getBoolean("friend_tips", true)) {
                    if (entity.getData().getNumber() != 2) {
                        tipsLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        tipsLayout.setVisibility(View.VISIBLE);
                    }
                }
                final ImageView ivDelete = (ImageView) tipsLayout.findViewById(R.id.iv_delete);
                // Number 2 hides the close icon, so that notice cannot be dismissed.
                if (entity.getData().getNumber() == 2) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
                tipsLayout.setVisibility(View.VISIBLE);
                tipsText.setText(entity.getData().getTxt());
                tipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap with number 1 or 2 opens the profile editor, and number 3 asks for
                        // location permission and relocates. Any other number does nothing.
                        switch (entity.getData().getNumber()) {
                            case 1:
                                openEditPersonInfo();
                                break;
                            case 2:
                                openEditPersonInfo();
                                break;
                            case 3:
                                locateWithPermission();
                                break;
                        }
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Persisting false hides every later notice except number 2.
                        SpUtils.getInstance().putBoolean("friend_tips", false);
                        tipsLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> entityBaseEntity, int errCode) {
                tipsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail(Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Pressing OK persists "show_friend_alert" as false, so refreshLocation skips the dialog
     * afterwards. It then runs the same permission check, locate and notice load as
     * refreshLocation.
     */
    public final void showFriendAlert() {
        if (alertDialog == null)
            alertDialog = new DisclaimerDialog(context);
        alertDialog.showDisclaimer("免责声明", getResources().getString(R.string.pai_friend_alert),
                "我知道了");
        alertDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                SpUtils.getInstance().putBoolean("show_friend_alert", false);
                if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    locationHelper.locate(context, new LocationCallback() {
                        @Override
                        public void locationError(String message) {
                            loadFriendNotice("", "");
                        }

                        @Override
                        public void locationSuccess(LocationResultEntity locationResultEntity) {
                            LocationProviderFactory.getProvider().correctCoordinates(locationResultEntity);
                            loadFriendNotice("" + locationResultEntity.getLongitude(), "" + locationResultEntity.getLatitude());
                        }
                    });
                } else {
                    loadFriendNotice("", "");
                }
            }
        });
    }

    /**
     * A logged-in user goes to the editor with type 2 and refresh true, and SINGLE_TOP reuses an
     * instance already on top. Anyone else is sent to the login screen.
     */
    public void openEditPersonInfo() {
        if (UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(context, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("refresh", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    public void onUserInvisible() {
        if (pagerAdapter != null) {
            pagerAdapter.onHide(currentPageIndex);
        }
    }

    @Override
    public void init() {
        bindTipsViews();
        MyApplication.getBus().register(this);
        viewpager.setOffscreenPageLimit(3);
        String male_title = ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getMale_god();
        // The titles give page indexes 0, 1 and 2, the same indexes the tab-change event uses.
        String[] titles = {"热门", ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getFemale_god(), male_title};
        pagerAdapter = new PaiFriendPagerAdapter(getChildFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling sets the flag false. Dragging sets it true, and so does idle when the
                // flag is already true or the page is not 0. For example, a fling that settles on
                // page 0 ends idle with the flag still false.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    pagerSettled = false;
                } else if (state != ViewPager.SCROLL_STATE_IDLE || pagerSettled || currentPageIndex != 0) {
                    pagerSettled = true;
                }
            }
        });
        boolean isFromActivity = false;
        // Without arguments, every flag keeps its default and the title stays empty.
        if(getArguments() != null){
            fromPaiFragment = getArguments().getBoolean("IsFromPaiFragment", false);
            fromAppContext = getArguments().getBoolean("isFromAppContext", false);
            pageTitle = getArguments().getString("pagettitle", "");
            isFromActivity = getArguments().getBoolean("isFromActivity", false);
        }
        if (!isFromActivity){
            userType = AppSettings.getInstance().getIsEnterprise();
        }
        initTitle(mainTabBar.getTvTitle(), pageTitle);
        // User type 1 shows the enterprise message in the loading view and skips the location and
        // notice flow.
        if (userType == 1) {
            loadingView.showMessage(context.getResources().getString(R.string.is_enterprise_message), true);
        } else {
            refreshLocation();
        }
        floatingActionButton.setOnClickListener(this);
    }

    /**
     * This and the static helpers below only forward to the given instance's fields or methods and
     * add no logic.
     */
    public static void loadNoticeWithLocation(PaiFriendFragment activity, String longitude, String latitude) {
        activity.loadFriendNotice(longitude, latitude);
    }

    public static void startLocating(PaiFriendFragment activity) {
        activity.locateWithPermission();
    }

    public final void bindTipsViews() {
        tipsLayout = (RelativeLayout) getViewRoot().findViewById(R.id.rl_tips);
        tipsText = (TextView) getViewRoot().findViewById(R.id.tv_tips);
    }

    public static void setPagerSettled(PaiFriendFragment activity, boolean pagerSettled) {
        activity.pagerSettled = pagerSettled;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(PaiFriendFragment activity) {
        return activity.layoutListener;
    }

    public static int getCurrentPageIndex(PaiFriendFragment activity) {
        return activity.currentPageIndex;
    }

    public static int getUserType(PaiFriendFragment activity) {
        return activity.userType;
    }

    public static boolean isFromAppContext(PaiFriendFragment activity) {
        return activity.fromAppContext;
    }

    public static DisclaimerDialog getAlertDialog(PaiFriendFragment activity) {
        return activity.alertDialog;
    }

    public static RelativeLayout getTipsLayout(PaiFriendFragment activity) {
        return activity.tipsLayout;
    }

    public static TextView getTipsText(PaiFriendFragment activity) {
        return activity.tipsText;
    }

    public static boolean isPagerSettled(PaiFriendFragment activity) {
        return activity.pagerSettled;
    }

    public static void setHighlightHelper(PaiFriendFragment activity, HighLight highlightHelper) {
        activity.highlightHelper = highlightHelper;
    }

    public static HighLight getHighlightHelper(PaiFriendFragment activity) {
        return activity.highlightHelper;
    }

    public static void setCurrentPageIndex(PaiFriendFragment activity, int currentPageIndex) {
        activity.currentPageIndex = currentPageIndex;
    }

    public static View getFragmentView(PaiFriendFragment activity) {
        return activity.getViewRoot();
    }

    /**
     * PermissionUtils checks, and may request, location permission. On grant, the stored
     * locationHelper locates and reloads the notice. A location failure shows a toast without
     * reloading, and a denial does nothing.
     */
    public final void locateWithPermission() {
        PermissionUtils.checkLocationPermission(getActivity(), "交友匹配提供位置信息", new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationHelper.locate(context, new LocationCallback() {
                    @Override
                    public void locationError(String message) {
                        Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        LocationProviderFactory.getProvider().correctCoordinates(locationResultEntity);
                        loadFriendNotice("" + locationResultEntity.getLongitude(), "" + locationResultEntity.getLatitude());
                    }
                });
            }

            @Override
            public void noPermission() {

            }
        });
    }

    /**
     * 重置顶部栏
     */
    public final void resetMainTabBar() {
        // The refresh is guarded so that a failure inside the bar only prints a stack trace and
        // does not crash the event handler.
        try {
            if (mainTabBar != null)
                mainTabBar.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
