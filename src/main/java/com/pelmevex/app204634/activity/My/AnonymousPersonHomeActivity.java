/*
 * Shows a profile page for a user whose details are hidden, built entirely from a fixed JSON
 * response that getData parses instead of a network result. init(Bundle) binds the views, prepares
 * the header adapter and dialogs, and then calls getData. getData copies the response's ext block
 * into fields through applyUserInfo and picks between tab pages and a blank-state panel through
 * applyHeadData. A scroll listener then fades the title bar according to the user type. The share
 * menu, the blacklist request, greeting, chat, gift and login helpers all read the same fields
 * (userId, userName, userType, shareInfo, isFollow), so these must be filled by getData first.
 * Event-bus handlers registered in init() patch the header, or reload the page, when names,
 * signatures, gifts or refresh events arrive.
 */
package com.pelmevex.app204634.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app204634.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app204634.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app204634.fragment.person.AlbumFragment;
import com.pelmevex.app204634.fragment.person.BlendFragment;
import com.pelmevex.app204634.fragment.person.DataListFragment;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.wedgit.dialog.ShareDialog;
import com.pelmevex.app204634.wedgit.dialog.GreetDialog;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.NoDataEntity;
import com.pelmevex.app204634.entity.PrivacyEntity;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.pelmevex.app204634.event.pai.PaiGreetEvent;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;
import com.pelmevex.app204634.entity.pai.PaiChatEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.api.UserApi;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.BlacklistDialog;
import app.dialog.ProgressDialogFactory;

import com.cyrofen.base.util.StatusBarUtils;

import network.api.MeetService;

import java.util.ArrayList;
import java.util.List;

import app.api.ForumFollowApi;

import com.pelmevex.app204634.event.PersonRefreshEvent;
import com.pelmevex.app204634.event.SignatureEvent;
import com.pelmevex.app204634.event.UpdateUsernameEvent;

import retrofit2.Call;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.event.person.BakNameEvent;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.cyrofen.base.util.IMHelper;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

/**
 * 匿名用户的个人主页
 */
public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Label of the blacklist action in progress; setBlacklist sets it before the request, and
     * onSuc appends "成功" or "失败" to it to build toastMessage.
     */
    public String actionLabel = "";
    /**
     * Filled by the blacklist callbacks (success, other return code or failure) and read by
     * onAfter, which shows it as the toast.
     */
    public String toastMessage = "";

    public ShareDialog shareDialog;
    /**
     * Request code that onActivityResult reacts to; any other code, or any result other than
     * RESULT_OK, is ignored.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    /**
     * 1 when the ext data reports this user is in the viewer's blacklist; passed to
     * LocalShareEntity as a boolean.
     */
    public int inBlacklist;
    /**
     * Copied from ext.in_her_blacklist by applyUserInfo.
     */
    public int inHerBlacklist = 0;
    public BlacklistDialog loginDialog;
    public CompanyActivityEntity.DataEntity personData;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    public ForumFollowApi relationApi;
    /**
     * Not assigned anywhere in this class.
     */
    public UserApi<ResultUserCheckRelationEntity> relationCheckHelper;
    public String userName;
    public String remarkName;
    public String avatarUrl;
    /**
     * Tab descriptors from ext.tabs; refreshTabs builds one fragment per descriptor of a known
     * type, and applyHeadData shows the blank-state panel instead of tabs when this list is empty.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    public VirtualLayoutManager layoutManager;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    public UserHeaderDelegateAdapter headerAdapter;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    public CompanyActivityPagerAdapter pagerAdapter;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.icon_more)
    ImageView icon_more;  //右侧分享图标
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * Follow flags copied from ext by applyUserInfo; isFollow also decides whether the share
     * dialog shows its delete option, and both are handed to the album fragment.
     */
    public int isFollow;

    public int isBeFollowed;

    public int isServiceAccount;

    /**
     * Not read or written by any method here.
     */
    public boolean hasLoaded = false;

    public ProgressDialog progressDialog;
    public ProgressDialog confirmProgress;

    public GreetDialog confirmDialog;
    //用户类型 1:个人 其他:企业
    public int userType;
    public boolean enterFrom24Active = false;//判断是否是来自24小时动态的进入
    public boolean enterFromTotalActive = false;//判断是否是来自总动态

    public boolean enterFromZanActive = false;//判断是否是来自点赞动态
    public int activePosition = -1;
    public int isJoinMeet;

    public int userId;
    public String hxId;
    /**
     * 是否需要刷新页面
     */
    public boolean needsRefresh = false;
    /**用户的性别*/
    public int gender;
    public int myUserId;

    public static final String USER_ID = "uid";
    public static final String TAG = PersonHomeActivity.class.getSimpleName();

    public PopupWindow popupWindow;
    public View rootView;

    public static final int REQUEST_CODE_LIST = 291;
    public ProgressDialog loadingDialog;

    /**
     * Position of the type-3 tab found by refreshTabs, or -1 when no such tab exists; used to
     * preselect that tab.
     */
    public int jiayouTabIndex = -1;
    //从哪个 tab 进来
    public String fromTab;

    /**
     * Privacy values copied from ext.home_page_privacy and passed to AlbumFragment.newInstance
     * when a type-2 tab is built.
     */
    public int listHowLong;
    public int listWhoVisible;
    public boolean isFromEdit = false;

    public GiftDialog giftDialog;
    //头像
    public String avatarExtra = "";
    public String extraTag = "";

    /**
     * Share data from ext.share; showShareDialog reads its title, content, url, pic and direct.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    public static final String BLACK_LIST_KEY = "BLACK_LIST";

    @Override
    public void setAppTheme() {
    }

    /**
     * Parses the fixed JSON literal below and drives the whole page setup from it. In this literal
     * ext.is_user is 1, ext.user is null, tabs is empty and head holds one type-140 item carrying
     * the privacy text. The path it takes is therefore: the user block is skipped, so userId stays
     * 0 and hxId stays null; the header is bound, applyUserInfo sets userType to 1 and the dark
     * background, applyHeadData shows the blank-state panel, and updateTitleBar applies the
     * transparent style. Finally the header gets the name and avatar taken from the intent extras,
     * because the JSON carries no user object.
     */
    public final void getData() {
        String str="{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";

        personData = JSON.parseObject(str, CompanyActivityEntity.class).getData();

        CompanyActivityEntity.ExtItemEntity entity = personData.getExt();

        try {
            // Only a non-null ext.user overwrites userId and hxId; a null hx_id is stored as an
            // empty string so later string use does not meet null.
            if (entity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = entity.getUser();
                userId = user.getUser_id();//这个是获取的用户Id
                hxId = user.getHx_id()==null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //顶部头像等相关数据
        if (personData.getExt().getIs_user() == 1) {
            headerAdapter.bindData(personData);

            applyUserInfo(entity);
            applyHeadData(personData);
            updateTitleBar(userType);
        } else {//其他相关类型的,采用H5的方式。
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container,
                    SystemWebViewFragment.newInstanceWithBackButton(personData.getExt().getShare().getUrl(), "",
                            true));
        }

        try {
            // A logged-off account (is_logoff == 1) hides the greeting bar; the try block keeps a
            // missing ext value from stopping the header updates below.
            if (personData.getExt().getIs_logoff()==1){//被注销了的
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after applyUserInfo so the intent-supplied name and avatar are what the header
        // shows; clearUserId then drops the id from the header.
        headerAdapter.updateUsername(userName);
        headerAdapter.updateAvatar(avatarExtra);
        headerAdapter.clearUserId();
    }

    /**
     * Copies the ext block into the activity's fields and sets the page colours; returns at once
     * on null. The title name and remark are set only when a user object exists. userType 1 gives
     * a black root with light status-bar text, and any other value gives a white root with dark
     * text. This method also reads home_page_privacy without a null check, so the ext block is
     * expected to contain it.
     */
    public final void applyUserInfo(CompanyActivityEntity.ExtItemEntity data) {
        if (data == null) return;
        inHerBlacklist = data.getIn_her_blacklist();
        tabs = data.getTabs();
        isFollow = data.getIs_follow();
        isBeFollowed = data.getIs_be_followed();
        isServiceAccount = data.getIs_service_account();
        userType = data.getIs_user();
        if (data.getUser() != null) {
            userName = data.getUser().getUsername();
            avatarUrl = data.getUser().getAvatar();
            remarkName = data.getRemark_name();//查找备注
            tv_title_username.setText(userName);
            // Starts the title fully transparent; the scroll listener raises the alpha as the page
            // scrolls.
            updateTitleAlpha(0);
        }
        isJoinMeet = data.getIs_join_meet();
        PrivacyEntity privacyEntity = data.getHome_page_privacy();
        listHowLong = privacyEntity.getUser_list_how_long();
        listWhoVisible = privacyEntity.getUser_list_who();
        shareInfo = data.getShare();
        inBlacklist = data.getIn_blacklist();
        if (userType == 1){
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarUtils.setLightFont(this);
        }else{
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtils.setDarkFont(this);
        }
    }

    /**
     * 更新标题栏透明度
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(
                ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(
                ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * 根据用户类型设置标题栏样式
     *
     * @param userType
     */
    public final void updateTitleBar(int userType) {
        if (userType == 1) {
            updateIconColors(userType);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0f) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            // A business page has a solid white bar with a divider from the start.
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColors(userType);
        }

    }

    /**
     * 图标颜色变化
     * @param userType
     */
    public final void updateIconColors(int userType) {
        if (userType != 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.white)));
        }

    }

    /**
     * Finds the first head item of type 140 and converts it into the blank-state entity, then
     * chooses between the tab pager and the blank-state panel. The whole choice is skipped while
     * needsRefresh is true, so a reload from onActivityResult leaves the current layout untouched.
     */
    public final void applyHeadData(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> headDataList = data.getHead();
        NoDataEntity noDataEntity = null;
        if (headDataList != null && headDataList.size() > 0) {
            for (int i = 0; i < headDataList.size(); i++) {
                ModuleItemEntity item = headDataList.get(i);
                if (item.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        if (!needsRefresh) {//如果不需要刷新当前页面
            // With tabs, the pager and tab strip are shown and refreshTabs builds the pages;
            // without them the panel shows the image and text of the type-140 item, or hides the
            // greeting bar when there is no such item, and header scrolling is turned off.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                refreshTabs();
                resetState();//重置状态
            } else {
                //没有tabs时不显示mPagerSlidingTabStrip和mViewPager，显示ll_blacklist
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    resetState();//重置状态
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);//不能滑动
            }
        }
    }

    /**
     * 复位
     */
    public final void resetState() {
    }

    /**
     * Converts a loosely typed module payload into the given class by writing it back to a JSON
     * string and parsing that. Returns null when the data is not a fastjson JSONObject.
     */
    public final <T> T getInfoFlowEntity(Object data, Class<T> type) {
        try {
            return JSON.parseObject(((JSONObject) data).toJSONString(), type);
        } catch (ClassCastException ignore) {
            return null;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        rl_share.setVisibility(View.GONE);//隐藏分享
    }

    public final void setListener() {
        // y is the current scroll offset and h the maximum. For a personal page the fraction y / h
        // fades the white bar and the title in; for example, y = 150 and h = 300 give 0.5. Only at
        // exactly 1.0 do the divider and the grey icons appear. For other types the title alpha
        // follows y / 200 up to y = 200, for example y = 50 gives 0.25; past 200 it is no longer
        // updated and keeps its last value.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int h) {
                if (userType == 1){
                    float fraction = (float) y / h;
                    rl_title.setBackgroundColor(
                            ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(getAppContext(AnonymousPersonHomeActivity.this),
                                    R.color.white), fraction));
                    updateTitleAlpha(fraction);
                    if (fraction == 1.0f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconColors(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColors(1);
                    }
                } else {
                    if (y <= 200) {
                        float fraction = (y / 200.0f);//由y换算成0-1之间的范围值
                        updateTitleAlpha(fraction);
                    }
                }
            }
        });
    }

    /**
     * Builds one pager fragment per tab descriptor by type: 1, 4 and 5 give BlendFragment with
     * that type, 2 gives AlbumFragment with the privacy and follow values, 3 gives
     * DataListFragment and records its index, and 6 gives a web fragment for the tab's url.
     * Unknown types add no fragment. A null tabs list is replaced by an empty one first, so the
     * loop and the adapter never receive null.
     */
    public final void refreshTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List fragmentList = new ArrayList();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragmentList.add(BlendFragment
                            .newInstance(userId, 1));
                    break;
                case 2:
                    fragmentList.add(AlbumFragment.newInstance(userId, listWhoVisible, listHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragmentList.add(DataListFragment.newInstance(userId));
                    jiayouTabIndex = i;
                    break;
                case 4:
                    fragmentList.add(BlendFragment
                            .newInstance(userId, 4));
                    break;
                case 5:
                    fragmentList.add(BlendFragment
                            .newInstance(userId, 5));
                    break;
                case 6:
                    fragmentList.add(SystemWebViewFragment.newInstanceWithToolbarOption(tabs.get(i).getUrl(), "", false,true));
                    break;
                default:
                    break;
            }
        }

        pagerAdapter =
                new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The first fragment is registered as the scrollable container so that scrollableLayout
        // can hand scrolling over to it; each fragment is cast to ScrollableContainer, so every
        // tab fragment type must implement it.
        if (fragmentList.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer(
                    (ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the scroll hand-off pointed at the visible page whenever the selected tab
                // changes.
                scrollableLayout.getHelper().setCurrentScrollableContainer(
                        (ScrollableHelper.ScrollableContainer) fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Preselects the type-3 tab only when the page was opened with fromTab "enter_jiayou" and
        // such a tab was found.
        if ("enter_jiayou".equals(fromTab)) {
            //如果默认选中了加油tag,那么默认加载加油的tab
            if (jiayouTabIndex != -1) {
                mViewPager.setCurrentItem(jiayouTabIndex);
            }
        }

    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share and report entities for this user and shows the share dialog, whose
     * blacklist actions call setBlacklist. An empty share title falls back to "<name>的个人主页，快来关注吧"
     * for personal users and to the business wording otherwise; empty content falls back to the
     * default string resource. The dialog is created only once, so its save, delete and refresh
     * options reflect userId, myUserId and isFollow as they were at the first call.
     */
    public final void showShareDialog() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
        }
        String title = shareInfo.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = shareInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();

        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowSave(UserDataUtils.getInstance().getUid() != userId)
                    .setShowDelete(UserDataUtils.getInstance().getUid() != userId && isFollow == 1)
                    .setShowRefresh(userId != myUserId)
                    .create();
        }

        ShareEntity shareEntity = new ShareEntity(
                String.valueOf(userId),
                title,
                url,
                content,
                pic,
                2,
                0, 0, 1, shareInfo.getDirect());

        shareEntity.setUserName(userName);       //赋值用户信息 分享前
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);

        LocalShareEntity localShareEntity = new LocalShareEntity(
                url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName,
                null);
        localShareEntity.setReportBelongId(userId);
        // The report type is 1 for a personal user and 2 for any other user type.
        if (userType==1) {
            localShareEntity.setReportType(1);
        }else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.showShareContent(shareEntity, localShareEntity, null);

        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();
                // Both blacklist actions send a logged-out viewer to the login page instead.
                // Adding goes through a confirmation dialog that is created once and reused, while
                // removing starts the request directly.
                if (!UserDataUtils.getInstance().isLogin()) {
                    startLoginActivity();
                } else {
                    if (loginDialog == null) {
                        loginDialog = new BlacklistDialog(mContext);
                    }
                    loginDialog.showNamedTwoButtons(userName, "确定", "取消");
                    loginDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setBlacklist(0, String.valueOf(userId));
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loginDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (!UserDataUtils.getInstance().isLogin()) {
                    startLoginActivity();
                } else {
                    setBlacklist(1, String.valueOf(userId));
                }
            }


        });
    }

    //拉黑或者 移除黑名单
    public final void setBlacklist(int relation, String userId) {
        if (relationApi == null) relationApi = new ForumFollowApi();
        //参数 1=移出，0=拉进黑名单
        if (relation == 1) {
            actionLabel = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (relation == 0) {
            actionLabel = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        progressDialog.show();
        relationApi.requestFollow(String.valueOf(relation), userId, new
                QfCallback<BaseEntity<Void>>() {

            @Override
            public void onAfter() {
                if (getProgressDialog(AnonymousPersonHomeActivity.this) != null
                        && getProgressDialog(AnonymousPersonHomeActivity.this).isShowing()) {
                    getProgressDialog(AnonymousPersonHomeActivity.this).dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }

                Toast.makeText(getToastContext(AnonymousPersonHomeActivity.this),
                        getToastMessage(AnonymousPersonHomeActivity.this), Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errCode) {
                toastMessage = "" +
                        getActivityContext(AnonymousPersonHomeActivity.this).getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> r, int errCode) {
                toastMessage = "" + r.getText();
            }

            @Override
            public void onSuc( BaseEntity<Void> r) {
                try {
                    if (relation == 1) {
                        //移出黑名单
                    } else if (relation == 0) {
                        //拉进黑名单
                        if (getShareDialog(AnonymousPersonHomeActivity.this) != null) {
                            getShareDialog(AnonymousPersonHomeActivity.this).applyForumOption(false);
                        }
                    }

                    toastMessage = getActionLabel(AnonymousPersonHomeActivity.this) + "成功";
                } catch (Exception e) {
                    toastMessage = getActionLabel(AnonymousPersonHomeActivity.this) + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static accessors and forwarders over this activity's fields and methods, used by the
     * listener code above to reach its state.
     */
    public static int getUserType(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.userType;
    }

    public static ProgressDialog getProgressDialog(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.progressDialog;
    }

    public static Context getActivityContext(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.mContext;
    }

    public static Context getToastContext(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.mContext;
    }

    public static String getToastMessage(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.toastMessage;
    }

    public static String getActionLabel(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.actionLabel;
    }

    public static ShareDialog getShareDialog(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.shareDialog;
    }
    public static int getUserId(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.userId;
    }

    public static String getUserName(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.userName;
    }

    public static BlacklistDialog getLoginDialog(AnonymousPersonHomeActivity personHomeActivity) {
        return personHomeActivity.loginDialog;
    }

    public static void setToastMessage(AnonymousPersonHomeActivity personHomeActivity,
                                       String toastMessage) {
        personHomeActivity.toastMessage = toastMessage;
    }

    public static void setLoginDialog(AnonymousPersonHomeActivity personHomeActivity, BlacklistDialog loginDialog) {
        personHomeActivity.loginDialog = loginDialog;
    }

    public static void updateBlacklist(AnonymousPersonHomeActivity anonymousPersonHomeActivity, int i, String valueOf) {
        anonymousPersonHomeActivity.setBlacklist(i,valueOf);
    }

    public static void navigateToLogin(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        anonymousPersonHomeActivity.startLoginActivity();
    }

    public static void applyTitleAlpha(AnonymousPersonHomeActivity anonymousPersonHomeActivity, float v) {
        anonymousPersonHomeActivity.updateTitleAlpha(v);
    }

    public static void applyStatusBarMode(AnonymousPersonHomeActivity anonymousPersonHomeActivity, int i) {
        anonymousPersonHomeActivity.updateIconColors(i);
    }

    public static Context getAppContext(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }


    public static Context getHostContext(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    /**
     * Reads the intent extras, registers on the event bus (once, guarded by isRegistered) and sets
     * up the views. topSpace is resized to the status-bar height so the content starts below it.
     * The header RecyclerView gets the VirtualLayoutManager, the delegate adapter and module
     * dividers; change animations are set to zero duration when an animator exists. The spinner
     * dialog used by setBlacklist is also created here, so setBlacklist must not run before this
     * method.
     */
    public final void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        avatarExtra = getIntent().getStringExtra("avatar") + "";
        gender = getIntent().getIntExtra("genear",0);
        Intent intent = getIntent();
        String action = intent.getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active",false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active",false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUserId = UserDataUtils.getInstance().getUid();
        String tag = null;
        // tag is always null at this point, so extraTag always ends up as "0".
        tag = StringUtils.isEmpty(tag) ? "0" : tag;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        extraTag = tag;

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(),
                layoutManager,true);
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        //默认不显示
        ll_sayhi.setVisibility(View.GONE);

        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    needsRefresh = true;//是否需要刷新页面赋值
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception es) {
                        es.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any greeting event closes an open confirmation dialog, but only events whose tag equals this
     * class's TAG send the greeting for the given uid and text id.
     */
    public void onEvent(PaiGreetEvent event) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        LogUtils.e(AnonymousPersonHomeActivity.TAG, "PaiGreetEvent");
        if (event.getTag().equals(AnonymousPersonHomeActivity.TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }


    public void onEvent(UpdateUsernameEvent event) {//修改昵称
        tv_title_username.setText(event.getNewUserName());
        headerAdapter.updateUsername(event.getNewUserName());
    }

    /**
     * Updates the remark in the title and the header; an empty remark hides the title remark. A
     * non-empty one sets the text but does not make the view visible again.
     */
    public void onEvent(BakNameEvent event) {//修改备注
        remarkName = event.getBakName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }

        headerAdapter.updateRemarkName(remarkName);//刷新下面
    }

    /**
     * Rebuilds the tabs and then reloads the data; while needsRefresh is false, getData rebuilds
     * the tabs again through applyHeadData whenever the data has any.
     */
    public void onEvent(PersonRefreshEvent event) {
        refreshTabs();
        getData();
    }

    public void onEvent(SignatureEvent event) {
        headerAdapter.updateSignature();
    }

    /**
     * Matches the registration in init() so the bus stops delivering events to this destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Logged-in viewers go to EditPersonInfoActivity with type 3 when isJoinMeet is 1, or to
     * PersonDetailActivity otherwise; logged-out viewers go to login.
     */
    public final void openProfile() {
        if (UserDataUtils.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            startLoginActivity();
        }
    }

    /**
     * Opens the chat with this user's id (as a string), name and avatar; this requires getData to
     * have filled those fields.
     */
    public final void openChat() {
        if (UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            startLoginActivity();
        }
    }

    /**
     * Calls the meet service's sayHi with the uid, text id and 0. On success, a non-empty returned
     * message is forwarded through IMHelper, and the success toast is shown whether or not a
     * message was sent. Failures and other return codes are ignored.
     */
    public final void sendGreeting(final int uid, final int notifytext_id) {
        RetrofitUtils.getInstance().create(MeetService.class).sayHi(
                uid, notifytext_id, 0)
                .enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t,
                                       int errCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> response, int errCode) {
                    }

                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> response) {

                        PaiChatEntity.PaiChatData chatEntity = response.getData();
                        if (chatEntity != null && chatEntity.getMessage() != null
                                && chatEntity.getMessage().length() > 0) {
                            IMHelper.INSTANCE.sendMessage(chatEntity, new IMCore.IMCallback() {
                                @Override
                                public void onError(@NonNull QfMessage qfMessage, int i,
                                                      @NonNull String s) {

                                }

                                @Override
                                public void onSuccess(@NonNull QfMessage qfMessage) {

                                }
                            });
                        }

                        Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the login page with the PERSON_HOME extra set to 1.
     */
    public final void startLoginActivity() {
        Intent intentLogin = new Intent(mContext, LoginActivity.class);
        intentLogin.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intentLogin);
    }

    /**
     * Shows the gift dialog with type 4 and this user as both the receiver and the target. The
     * field is cleared after show, so every call builds a new dialog.
     */
    public final void openGiftDialog() {
        if(UserDataUtils.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity= new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            // 跳转登录
            startLoginActivity();
        }
    }

    /**
     * Tabs are rebuilt for every gift result, but the data is reloaded only when isSuccess is 1.
     */
    public void onEvent(GiftResultEvent event) {
        refreshTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Reads the say_hi switch from the skin config's other_setting.global_icon.chat. It returns 0
     * when global_icon or chat is null or when any lookup throws.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon =
                    ConfigProvider.getInstance(context).getConfig().getOther_setting()
                            .getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }
}
