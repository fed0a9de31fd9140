/*
 * Shows one account's home page, either a personal profile with tabbed content or, for
 * non-personal accounts, a web page in a container, and lets the viewer follow, chat, greet, send
 * gifts, share, blacklist or remove the account as a fan. The no-argument init reads the target
 * uid from a deep-link URI or from intent extras, builds the header RecyclerView and dialogs, and
 * then getData fetches the profile. On success the header adapter is bound, bindExtItem copies the
 * ext block into fields, applyDataEntity builds the tabs through setupViewPager, and updateTopBar
 * styles the title bar. Follow changes go through changeFollowState or arrive as FollowUserEvent;
 * both update isFollow, the share dialog and the fan count cached in pageData, and post bus events
 * for list pages. A scroll listener fades the title bar in as the header collapses, and the other
 * bus handlers patch single header fields in place.
 */
package com.pelmevex.app204634.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.pelmevex.app204634.fragment.person.AlbumFragment;
import com.pelmevex.app204634.fragment.person.BlendFragment;
import com.pelmevex.app204634.fragment.person.DataListFragment;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app204634.wedgit.dialog.GreetDialog;
import com.pelmevex.app204634.wedgit.dialog.ShareDialog;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.NoDataEntity;
import com.pelmevex.app204634.entity.PrivacyEntity;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.pelmevex.app204634.event.my.UpdateMyFollowEvent;
import com.pelmevex.app204634.event.pai.PaiGreetEvent;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;
import com.pelmevex.app204634.entity.my.PersonHeadItemEntity;
import com.pelmevex.app204634.entity.pai.PaiChatEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.GuideUtil;
import com.pelmevex.app204634.api.UserApi;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.ForumFollowApi;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.AppConfig;
import app.dialog.BlacklistDialog;
import app.dialog.ProgressDialogFactory;
import com.pelmevex.app204634.event.AttachUrlEvent;
import com.pelmevex.app204634.wedgit.EmptyHolderS;
import com.pelmevex.app204634.event.FollowUserEvent;
import com.pelmevex.app204634.event.UpdateUsernameEvent;
import app.holder.PagingStateHolder;
import app.holder.RangeStateHolder;
import com.pelmevex.app204634.event.UserFollowChangedEvent;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.util.IMHelper;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import network.api.MeetService;
import com.pelmevex.app204634.event.person.BakNameEvent;
import app.setting.AppSettings;
import com.cyrofen.base.util.StatusBarUtils;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.base.util.UrlConfig;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.event.AvatarVerifiedEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 个人主页(公司)
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * With RESULT_OK, onActivityResult answers this request code by refetching the profile with
     * rebind true, so the header is rebound while the existing tabs are kept.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Also handed to GreetDialog; onEvent(PaiGreetEvent) sends a greeting only when the event's
     * tag equals this value.
     */
    public static final String TAG = "PersonHomeActivity";
    public static final String TAG_BLACK_LIST = "BLACK_LIST";
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    /**
     * username, avatar and remarkName are copied from the ext user data in bindExtItem; share and
     * blacklist dialogs fall back to targetUid when the name is missing.
     */
    public String username;
    public String remarkName;
    public String avatar;
    /**
     * Set in getData from the ext user's hx id, with an absent id stored as an empty string.
     */
    public String hxId;
    /**
     * Numeric id of the viewed account, 0 until a response supplies it; targetUid holds the string
     * id taken from the intent.
     */
    public int userId;
    /**
     * 1 when the logged-in user follows this account; changed by a successful changeFollowState
     * and by FollowUserEvent from other pages.
     */
    public int isFollow;
    public int isBeFollowed;
    public int isServiceAccount;
    public int isJoinMeet;
    /**
     * Whether the say-hi and gift icons are currently expanded beside the active button; onClick
     * toggles it and collapses it after either icon is used.
     */
    public boolean activeExpanded = false;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    /**
     * Replaced by the server's tab list in bindExtItem, which may be null; setupViewPager adds one
     * fragment for each recognised tab type.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public CompanyActivityPagerAdapter pagerAdapter;
    /**
     * 1 while blacklisted; set from the server and flipped by a successful updateBlacklist, then
     * passed to LocalShareEntity so the share dialog offers the matching action.
     */
    public int inBlacklist; //该用户是否被拉黑
    public int inHerBlacklist = 0; //该用户是否把我拉黑
    /**
     * Stays -1 when no tab of type 3 exists; setupViewPager opens this tab when enterType is
     * "enter_jiayou".
     */
    public int dataListTabIndex = -1; // 组局资料的TabIndex
    public boolean needRefresh = false;
    /**
     * Set true for a deep link that opened this page as the task root, otherwise taken from the
     * "isGoToMain" extra.
     */
    public boolean goToMain = false; // 是否去首页

    /**
     * These entry flags and activePosition come from intent extras and decide which state holder
     * is posted after a follow change.
     */
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;
    /**
     * Logged-in uid captured in init; compared with userId to hide the active button and the top
     * follow button on one's own page.
     */
    public int myUserId;
    /**
     * Both hold -1 until bindExtItem reads the home-page privacy block; they are passed to
     * AlbumFragment and to the posted state holders.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;

    //弹窗
    public PopupWindow unfollowPopup;
    public View unfollowView;
    /**
     * Built on the first add-to-blacklist request and reused afterwards.
     */
    public BlacklistDialog confirmDialog;
    /**
     * Created in init before any request can run, and shared by all blacklist requests through
     * updateBlacklist.
     */
    public ProgressDialog progressDialog;
    /**
     * Created in initUnfollowPopup; callers set its message before changeFollowState or removeFan
     * shows it.
     */
    public ProgressDialog followDialog;
    /**
     * Label for the running blacklist request, reused as the prefix of the success or failure
     * text.
     */
    public String blacklistAction = "";
    public GiftDialog giftDialog;
    /**
     * Read from the deep link's enter_type parameter or the "enter_type" extra.
     */
    public String enterType;
    public UserApi<ResultUserCheckRelationEntity> relationChecker;
    public ProgressDialog hiDialog;
    public GreetDialog hiPopup;
    public int userType;
    /**
     * String id of the account to show; init turns a missing or empty value into "0", which makes
     * init(Bundle) show the not-found view without a request.
     */
    public String targetUid = "";
    /**
     * Filled by onSuc, onFail or onOtherRet of a blacklist request and shown as a toast in
     * onAfter.
     */
    public String resultMessage = "";
    public String headAvatarUrl;
    /**
     * True when the head item's user has is_vip equal to 1; passed to GreetDialog.showRecommend.
     */
    public boolean headerDirty = false;
    public ShareDialog shareDialog;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    /**
     * Cleared by the share button of the limited-user view; read only when the share dialog is
     * first built.
     */
    public boolean shareEnabled = true;
    public UserHeaderDelegateAdapter headerAdapter;
    public VirtualLayoutManager layoutManager;
    public CompanyActivityEntity.DataEntity pageData;
    /**
     * Raised after a successful follow change; the scroll listener consumes it once, the next time
     * the offset is below 300, to push isFollow into the header adapter.
     */
    public boolean pendingHeaderRefresh = false;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    /**
     * Created on the first blacklist request and reused for later ones.
     */
    public ForumFollowApi blacklistApi;

    /**
     * State 1 removes the account from the blacklist and state 0 adds it; any other value keeps
     * the previous label and message but still sends the request.
     */
    public final void updateBlacklist(final int state, String uid) {
        if (blacklistApi == null) {
            blacklistApi = new ForumFollowApi();
        }
        if (state == 1) {
            blacklistAction = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (state == 0) {
            blacklistAction = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }
        // The share row stays unclickable until onAfter, so the share dialog cannot be opened
        // again while the request runs.
        rl_share.setClickable(false);
        progressDialog.show();
        blacklistApi.requestFollow(String.valueOf(state), uid, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                // Dismisses the progress dialog, re-enables the share row and toasts
                // resultMessage, which whichever outcome callback ran has filled in.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int code) {
                resultMessage = "" + response.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> response) {
                try {
                    // After adding to the blacklist the share dialog gets false, the same value
                    // changeFollowState passes after an unfollow.
                    if (state == 0 && shareDialog != null) {
                        shareDialog.applyForumOption(false);
                    }
                    resultMessage = blacklistAction + "成功";
                    // inBlacklist follows the request: state 0 gives 1, state 1 gives 0.
                    if (state == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    // Any exception while applying the success leaves the failure label as the
                    // toast text.
                    resultMessage = blacklistAction + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    //分享
    public final void showShareDialog() {
        // shareBean is null until a profile response or the limited-user share button supplies
        // one, so the dialog is not built before that.
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty username falls back to "uid:" plus targetUid, for example "uid:123".
        String shareName = TextUtils.isEmpty(username) ? "uid:" + targetUid : username;
        String title = shareBean.getTitle();
        // When the server gives no title, one is built from shareName, with personal-page wording
        // for userType 1 and enterprise wording otherwise.
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = shareName + "的个人主页，快来关注吧";
            } else {
                title = shareName + "的企业主页，快来关注吧";
            }
        }
        String content = shareBean.getContent();
        String shareContent = StringUtils.isEmpty(content) ? getString(R.string.share_default_content) : content;
        String url = shareBean.getUrl();
        String pic = shareBean.getPic();
        // The dialog is built once; its save, delete, refresh and qzone flags use userId, isFollow
        // and isBeFollowed at that moment, and later follow changes reach it only through
        // applyForumOption.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowSave(UserDataUtils.getInstance().getUid() != userId)
                    .setShowDelete(UserDataUtils.getInstance().getUid() != userId && isFollow == 1)
                    .setShowRefresh(userId != myUserId)
                    .setShowQzone(isBeFollowed == 1)
                    .create();
            // Because this runs only on first creation, shareEnabled must be set before the first
            // showShareDialog call, as the limited-user share button does.
            shareDialog.setShowSharePage(shareEnabled);
        }
        // The account id, title, URL, text, picture and direct link from shareBean are packed with
        // the entity's fixed arguments.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, shareContent, pic, 2, 0, 0, 1,
                shareBean.getDirect());
        shareEntity.setUserName(shareName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);
        // The inBlacklist flag is passed as a boolean, so the dialog offers removal when it is 1
        // and adding otherwise.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1,
                remarkName, shareName, null);
        localShareEntity.setReportBelongId(userId);
        // The report type follows the same split as the title: 1 for personal accounts and 2 for
        // the rest.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        // An author id is attached only when the report-author switch in AppSettings is 1.
        if (AppSettings.getInstance().getReportAuthorSwitch() == 1) {
            localShareEntity.setAuthorId(userId);
        }
        shareDialog.showShareContent(shareEntity, localShareEntity, null);
        // The listener is replaced on each call, and its callbacks read fields such as username
        // and userId at the time they fire.
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();
                // Blacklist actions require a login; without one the login page opens instead.
                if (!UserDataUtils.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new BlacklistDialog(mContext);
                }
                // The confirmation names the account, falling back to targetUid when username is
                // null.
                confirmDialog.showNamedTwoButtons(username == null ? targetUid : username, "确定", "取消");
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the confirm button sends the add request (state 0); cancel just
                        // closes the dialog.
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (!UserDataUtils.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }
                // Removal from the blacklist needs no confirmation and sends state 1 directly.
                updateBlacklist(1, String.valueOf(userId));
            }

            @Override
            public void onRemoveFan() {
                super.onRemoveFan();
                removeFan();
            }
        });
    }

    //关注
    public final void onFollowClicked() {
        // Logged-out users are sent to the login page instead of following.
        if (UserDataUtils.getInstance().isLogin()) {
            // When the viewed user has blacklisted the viewer, a toast is shown and no request is
            // sent.
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                // The message goes on the shared followDialog, which changeFollowState then
                // re-shows.
                followDialog.setMessage("正在关注...");
                changeFollowState(1);
            }
        } else {
            openLoginPage();
        }
    }

    //打开聊天
    public final void openChat() {
        if (UserDataUtils.getInstance().isLogin()) {
            // The chat screen gets the uid as a string along with the display name and avatar.
            Intent chatIntent = new Intent(mContext, ChatActivity.class);
            chatIntent.putExtra("uid", "" + userId);
            chatIntent.putExtra("nickname", username);
            chatIntent.putExtra("headimagename", avatar);
            startActivity(chatIntent);
        } else {
            openLoginPage();
        }
    }

    //打开送礼物弹窗
    public final void openGiftDialog() {
        if (UserDataUtils.getInstance().isLogin()) {
            if (null == giftDialog) {
                giftDialog = new GiftDialog();
            }
            // The gift source names this account both as recipient and as target.
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            // Clearing the field after show makes the next call build a new GiftDialog.
            giftDialog = null;
        } else {
            openLoginPage();
        }
    }

    //关注状态刷新
    public final void changeFollowState(final int state) {
        // The top button stays disabled until onAfter, so repeated taps cannot start overlapping
        // requests.
        btTopFollow.setEnabled(false);
        // Dismissing before show lets a dialog that is already open come back with the message the
        // caller just set.
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        // State 1 follows and 0 unfollows, as passed by onFollowClicked and the unfollow popup.
        RetrofitUtils.getInstance().create(app.api.UserApi.class).followUser(userId + "", state)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        btTopFollow.setEnabled(true);
                        if (null != followDialog && followDialog.isShowing()) {
                            followDialog.dismiss();
                        }

                        // Adjusts the cached fan count by one and rebinds the header; for example
                        // fans "12" becomes "11" for state 0 and "13" for state 1. Any exception,
                        // such as a non-numeric count or an empty top list, is caught and the
                        // header keeps its old data.
                        ModuleItemEntity itemEntity;
                        PersonHeadItemEntity infoFlowEntity;
                        try {
                            List<ModuleItemEntity> top = pageData.getTop();
                            itemEntity = pageData.getTop().get(0);
                            // The head item's JSON data is converted to PersonHeadItemEntity,
                            // edited, and written back as parsed JSON so the adapter reads the
                            // same form it received from the server.
                            infoFlowEntity = (PersonHeadItemEntity) getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                            int usFans = Integer.parseInt(infoFlowEntity.getFans());
                            infoFlowEntity.setFans("" + (state == 0 ? usFans - 1 : usFans + 1));
                            itemEntity.setData(JSON.parse(JSON.toJSONString(infoFlowEntity)));
                            top.set(0, itemEntity);
                            pageData.setTop(top);
                            headerAdapter.bindData(pageData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        // Only ret 0 counts as success; other ret values change nothing here.
                        if (response.getRet() == 0) {
                            //同步shareDialog
                            if (shareDialog != null) {
                                // Keeps the share dialog's option in line with the new follow
                                // state.
                                shareDialog.applyForumOption(state == 1);
                            }
                            isFollow = state;
                            // The header's own follow button is updated later by the scroll
                            // listener rather than here.
                            pendingHeaderRefresh = true;

                            //更新资料整个状态
                            MyApplication.getBus().post(new FollowUserEvent(String.valueOf(userId), state, false));
                            // A zan-active entry takes precedence; 24-hour or total-active entries
                            // post a PagingStateHolder instead, and other entries post neither.
                            // Both holders carry activePosition, the new state, isBeFollowed and
                            // the two privacy values.
                            if (enterFromZanActive) {
                                RangeStateHolder rangeStateHolder = new RangeStateHolder();
                                rangeStateHolder.setEnd(activePosition);
                                rangeStateHolder.setStart(state);
                                rangeStateHolder.setActive(enterFromZanActive);
                                rangeStateHolder.setCurrent(isBeFollowed);
                                rangeStateHolder.setNextIndex(userListHowLong);
                                rangeStateHolder.setPreviousIndex(userListWho);
                                MyApplication.getBus().post(rangeStateHolder);
                            } else if (enterFrom24Active || enterFromTotalActive) {
                                PagingStateHolder pagingStateHolder = new PagingStateHolder();
                                pagingStateHolder.setLength(activePosition);
                                pagingStateHolder.setVisible(enterFrom24Active);
                                pagingStateHolder.setEnabled(enterFromTotalActive);
                                pagingStateHolder.setOffset(state);
                                pagingStateHolder.setMode(isBeFollowed);
                                pagingStateHolder.setLastIndex(userListHowLong);
                                pagingStateHolder.setSelectedIndex(userListWho);
                                MyApplication.getBus().post(pagingStateHolder);
                            }

                            // Only a follow switches the top button to the "聊天" label; after an
                            // unfollow the label stays until the scroll listener sets it again.
                            if (state == 1) {
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                            }
                            // Posted for both follow and unfollow.
                            MyApplication.getBus().post(new UserFollowChangedEvent(userId, state));
                        }
                    }
                });
    }

    //登录
    public final void openLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // The login page receives PERSON_HOME set to 1.
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    //取消关注pop初始化
    public final void initUnfollowPopup() {
        // followDialog is created here, so init must run this before any follow or fan-removal
        // action.
        if (followDialog == null) {
            followDialog = ProgressDialogFactory.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The popup is focusable and wraps its content.
        unfollowPopup = new PopupWindow(unfollowView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        // A background drawable is set so the popup has a transparent backdrop.
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(dw);
        // Tapping anywhere on the popup content unfollows after a login check, closing the popup
        // first.
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDataUtils.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    changeFollowState(0);
                } else {
                    openLoginPage();
                }
            }
        });
    }

    //动态tab
    public final void setupViewPager() {
        // The server may send no tab list, so a null list is replaced by an empty one and no
        // fragment is built.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // Types 1 to 6 each add one fragment; a type outside that range adds none.
        final List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    // Remembers where the type 3 tab sits so an "enter_jiayou" entry can open it.
                    dataListTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    // Type 6 tabs show their URL in a web fragment.
                    fragments.add(SystemWebViewFragment.newInstanceWithToolbarOption(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The ScrollableLayout must know which inner list scrolls, so every fragment is cast to
        // ScrollHelperListener; the first one is set before any page is selected.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollHelperListener) fragments.get(0));
        }

        // uiStyle 3 uses bold text and a rounded indicator matching the title width; uiStyle 2
        // uses bold text and a half-width indicator.
        if (AppConfig.uiStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3.0F);
            mPagerSlidingTabStrip.setIndicatorHeight(5.0F);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (AppConfig.uiStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0.0F, 0.0F, 0.0F, 0.0F);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // Swiping, selecting and reselecting a tab all point the scroll container at the fragment
        // at that position.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollHelperListener) fragments.get(pos));
            }
        });
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollHelperListener) fragments.get(pos));
            }

            @Override
            public void onTabReselect(int pos) {
                // The scroll target is also set on reselect, as on ordinary tab select.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollHelperListener) fragments.get(pos));
            }

            @Override
            public void onTabRepeatClick(int position) {

            }

            @Override
            public void onTabRepeatDoubleClick(int position) {

            }
        });

        // The type 3 tab is opened only when enterType is "enter_jiayou" and such a tab exists.
        if ("enter_jiayou".equals(enterType)) {
            if (dataListTabIndex != -1) {
                mViewPager.setCurrentItem(dataListTabIndex);
            }
        }
    }

    public final void updateActiveVisibility() {
        // The active button hides only when say-hi is not enabled in the skin config and the app
        // reports in-review 1; for example say-hi 0 with in-review 1 hides it, while say-hi 1
        // shows it whatever the review flag.
        if (getSayHi(mContext) != 1 && AppSettings.getInstance().getInReview() == 1) {
            activeView.setVisibility(View.GONE);

        } else {
            activeView.setVisibility(View.VISIBLE);
        }
    }

    //移出粉丝
    public final void removeFan() {
        // If followDialog exists it is re-shown with the fan-removal message.
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }
        // The request passes the logged-in uid, the constant 2 and the viewed userId.
        RetrofitUtils.getInstance().create(app.api.UserApi.class).followUserWithUser(UserDataUtils.getInstance().getUid() + "", 2, userId)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        if (followDialog.isShowing()) {
                            followDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                        // On success the posted UpdateMyFollowEvent lets other screens refresh
                        // their follow data.
                        MyApplication.getBus().post(new UpdateMyFollowEvent());
                    }
                });
    }

    //打招呼
    public final void sendPaiGreet(int uid, int notifytextId) {
        // Asks the server to send a greeting to uid using the chosen text id.
        RetrofitUtils.getInstance().create(MeetService.class).sayHi(uid, notifytextId, 0)
                .enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable throwable, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> response, int code) {
                    }

                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> response) {
                        PaiChatEntity.PaiChatData chatData = response.getData();
                        // The returned chat message is forwarded through IMHelper only when it is
                        // non-empty; the success toast appears either way.
                        if (chatData != null && chatData.getMessage() != null && chatData.getMessage().length() > 0) {
                            IMHelper.INSTANCE.sendMessage(chatData, new IMCore.IMCallback() {
                                @Override
                                public void onError(QfMessage qfMessage, int i, String s) {
                                }

                                @Override
                                public void onSuccess(QfMessage qfMessage) {
                                }
                            });
                        }
                        Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //出动态表单外的数据
    public final void bindExtItem(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        // A null ext block leaves all cached fields unchanged.
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            // tabs may become null here; setupViewPager and applyDataEntity both handle that.
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            userType = extItemEntity.getIs_user();
            // Name, avatar and remark are updated only when a user object is present; the title is
            // reset to fully transparent.
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(username);
                updateTitleAlpha(0f);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            // The privacy block supplies the two user-list values passed to AlbumFragment and the
            // state holders.
            PrivacyEntity privacy = extItemEntity.getHome_page_privacy();
            userListHowLong = privacy.getUser_list_how_long();
            userListWho = privacy.getUser_list_who();
            shareBean = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();

            // Personal accounts (is_user 1) get a black root and light status-bar text; others get
            // white with dark text.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setLightFont(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setDarkFont(this);
            }
        }
    }

    //顶部设置
    public final void updateTitleAlpha(float alpha) {
        // A non-empty remark name is shown in parentheses after the username; an empty one hides
        // that view.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        // Both title texts use the same grey with the given alpha, so 0 makes them invisible and 1
        // fully opaque.
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));

    }

    // 用户类型
    public final void updateTopBar(int userType) {
        // For personal accounts the title bar starts transparent with no divider, and scrolling
        // stops at 43dp plus the status-bar height; other accounts get a white bar with a divider
        // and keep the layout's default toolbar height.
        if (userType == 1) {
            updateIcons(userType);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            //设置滑动界限
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0F) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIcons(userType);
        }
    }

    //icon
    public final void updateIcons(int userType) {
        // Both branches use the same drawables, tinted white for userType 1 and grey otherwise;
        // the scroll listener calls this with 0 or 1 to switch the look.
        if (userType == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public final void applyDataEntity(CompanyActivityEntity.DataEntity dataEntity, boolean rebind) {
        // The first head item of type 140 is parsed as NoDataEntity, which supplies the image and
        // text shown when there are no tabs.
        List<ModuleItemEntity> top = dataEntity.getHead();
        NoDataEntity noDataEntity = null;
        if (top != null && top.size() > 0) {
            for (int i = 0; i < top.size(); i++) {
                ModuleItemEntity item = top.get(i);
                int type = item.getType();
                if (type == 140) {
                    noDataEntity = (NoDataEntity) getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // With rebind true nothing below runs, so a refetch keeps the tabs and pager built by the
        // first load.
        if (!rebind) {
            // With tabs, the pager is shown and the no-data block hidden; the active button is
            // hidden on one's own page and otherwise follows updateActiveVisibility.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (myUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                setupViewPager();
            } else {
                // Without tabs, the no-data block replaces the pager, filled from the type 140
                // item when there is one, and header scrolling is turned off.
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    this.tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    //获取数据
    public final void getData(final boolean rebind) {

        // The loading view stays up until a success dismisses it or a failure branch replaces it.
        mLoadingView.showLoading();
        RetrofitUtils.getInstance().create(app.api.UserApi.class).getUserProfile(targetUid + "")
                .enqueue(new QfCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable throwable, int code) {
                        // A network failure shows the failed view, and tapping it closes the page.
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> response, int code) {

                        if (mLoadingView != null) {
                            // Code 10006 with data shows the limited-user view filled from the
                            // response; the local isFollow here shadows the field, which keeps its
                            // value.
                            if ((10006) == code && response.getData() != null) {
                                userType = 1;
                                int isFollow = response.getData().getIs_follow();
                                inBlacklist = response.getData().getIn_blacklist();
                                userId = response.getData().getUser_id();
                                username = response.getData().getUsername();
                                isBeFollowed = response.getData().getIs_be_followed();
                                mLoadingView.showUserLimited("" + userId, isFollow == 1, false, true, response.getText());
                                mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                                mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The limited view's share button builds a minimal
                                        // ShareBean whose URL and direct link are the profile page
                                        // under UrlConfig.BASE_URL, and disables the share page
                                        // before the dialog is first built.
                                        shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                        String url = UrlConfig.BASE_URL + "wap-view/homepage/profile/" + userId;
                                        shareBean.setDirect(url);
                                        shareBean.setUrl(url);
                                        shareEnabled = false;
                                        // When the server returned 0, userId is taken from
                                        // targetUid, for example "123" gives 123.
                                        if (userId == 0) {
                                            userId = Integer.parseInt(targetUid);
                                        }
                                        showShareDialog();
                                    }
                                });

                            } else {
                                // Any other non-success code shows the server's message, and
                                // tapping the failed view closes the page.
                                mLoadingView.showFailedMessage(false, response.getText());
                            }
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> response) {
                        CompanyActivityEntity.DataEntity data = response.getData();

                        if (data != null) {
                            // The response data is cached in pageData, which changeFollowState,
                            // the follow event handler and the scroll listener later read and
                            // edit.
                            pageData = response.getData();
                            CompanyActivityEntity.ExtItemEntity extItemEntity = response.getData().getExt();
                            try {
                                // userId and hxId are read from the ext user; a missing ext block
                                // is caught here but is used again below.
                                if (extItemEntity.getUser() != null) {
                                    CompanyActivityEntity.ExtItemEntity.UserInfo user = extItemEntity.getUser();
                                    userId = user.getUser_id();
                                    hxId = user.getHx_id() == null ? "" : user.getHx_id();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The order matters for personal accounts: bindExtItem sets tabs and
                            // userType before applyDataEntity reads the tabs and updateTopBar
                            // reads userType.
                            if (response.getData().getExt().getIs_user() == 1) {
                                headerAdapter.bindData(response.getData());
                                bindExtItem(extItemEntity);
                                applyDataEntity(response.getData(), rebind);
                                updateTopBar(userType);
                                //头像数据
                                ModuleItemEntity item = pageData.getTop().get(0);
                                PersonHeadItemEntity headItemEntity = (PersonHeadItemEntity) getInfoFlowEntity(item.getData(), PersonHeadItemEntity.class);
                                headAvatarUrl = headItemEntity.getUser().getAvatar();
                                headerDirty = headItemEntity.getUser().getIs_vip() == 1;

                                // 更新 top Avatar
                                try {
                                    // The collapsed-bar avatar falls back to the default avatar
                                    // image while loading and on error.
                                    QfImage.INSTANCE.load(ivTopAvatar, headAvatarUrl,
                                            ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar)
                                                    .error(R.mipmap.icon_default_avatar)
                                                    .build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The active button is hidden for gender 0 and on one's own page;
                                // otherwise gender 1 gets the boy icon and any other value the
                                // girl icon.
                                if (headItemEntity.getUser().getGender() == 0 || myUserId == userId) {
                                    activeView.setVisibility(View.GONE);
                                } else {
                                    activeView.setVisibility(View.VISIBLE);
                                    if (headItemEntity.getUser().getGender() == 1) {
                                        ivActive.setImageResource(R.mipmap.ic_active_boy);
                                    } else {
                                        ivActive.setImageResource(R.mipmap.ic_active_girl);
                                    }
                                }
                            } else {
                                // Non-personal accounts show the share URL in a web fragment
                                // inside the shop container instead of the tabbed profile.
                                flShopContainer.setVisibility(View.VISIBLE);
                                SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment.newInstanceWithBackButton(response.getData().getExt().getShare().getUrl(), "", true);
                                loadRootFragment(R.id.fl_shop_container, systemWebViewFragment);
                            }
                            try {
                                // An is_logoff value of 1 hides the active button whichever branch
                                // ran.
                                if (response.getData().getExt().getIs_logoff() == 1) {
                                    activeView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mLoadingView.dismissLoadingView();
                        } else {
                            // A successful response without data shows the empty view.
                            mLoadingView.showEmptyData();
                        }

                    }
                });
    }

    //打招呼
    public final void getHiData() {
        // The loading dialog is built on first use and reused for later greeting requests.
        if (hiDialog == null) {
            hiDialog = ProgressDialogFactory.create(this);
            hiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiDialog.setMessage("正在加载中...");
        }
        if (hiDialog != null) {
            hiDialog.show();
        }

        // Fetches the greeting texts that can be sent to this account.
        RetrofitUtils.getInstance().create(MeetService.class).getHiList(userId)
                .enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                    @Override
                    public void onAfter() {
                        if (hiDialog != null && hiDialog.isShowing()) {
                            hiDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable throwable, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> response, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> response) {
                        // A non-empty list opens the greeting dialog, built once with TAG; an
                        // empty or null list toasts the server's text instead.
                        if (response.getData() != null && response.getData().size() > 0) {
                            if (hiPopup == null) {
                                hiPopup = new GreetDialog(mContext, TAG);
                            }
                            hiPopup.showRecommend(userId, response.getData(), avatar, username, headerDirty);
                        } else {
                            Toast.makeText(mContext, "" + response.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * json转对象
     */
    public final <T> T getInfoFlowEntity(Object obj, Class c) {
        // obj must be a fastjson JSONObject; it is serialised and parsed into class c, and a value
        // of another type gives null through the ClassCastException branch.
        try {
            JSONObject jsonObject = (JSONObject) obj;
            String strJson = jsonObject.toJSONString();
            return (T) JSON.parseObject(strJson, c);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public int getSayHi(Context context) {
        try {
            // Returns the skin config's chat say-hi value; a missing icon or chat block, or any
            // exception on the way, gives 0.
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The views must be bound before init() reads the intent and builds the header, and
        // targetUid must be set before getData uses it.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // An empty or "0" target shows the not-found view and sends no request.
        if (TextUtils.isEmpty(targetUid) || targetUid.equals("0")) {
            mLoadingView.showNotFound(false);
        } else {
            mLoadingView.showUserLoading(false);
            getData(false);
        }

        // The scroll listener is attached in both cases.
        setListener();

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // Refetches with rebind true, so the header is refreshed while the tabs are
                    // kept.
                    needRefresh = true;
                    getData(true);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }


    public final void setListener() {
        // The listener drives the header's follow button refresh and the fade of the title bar as
        // the header scrolls away.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
                // Pushes isFollow into the header once after a follow change, when the offset
                // drops below 300.
                if (y < 300 && pendingHeaderRefresh) {
                    pendingHeaderRefresh = false;
                    headerAdapter.updateFollowState(isFollow);
                }
                if (userType == 1) {
                    // The fade follows the scroll fraction: y 150 with maxY 300 gives alpha 0.5
                    // for the white bar background and the title texts.
                    float alpha = (float) y / maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleAlpha(alpha);
                    // Only at full collapse, alpha exactly 1, do the dark status-bar text, top
                    // avatar, follow or chat button, divider and grey icons appear.
                    if (alpha == 1.0F) {
                        StatusBarUtils.setDarkFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The top button is hidden on one's own page and for logged-off
                            // accounts; it shows "关注" when not following and "聊天" when following,
                            // which onClick uses to pick the action. A missing pageData is caught.
                            if (myUserId != userId && pageData.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIcons(0);
                    } else {
                        // Below full collapse the light look is restored and the top avatar,
                        // button and divider are hidden.
                        StatusBarUtils.setLightFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateIcons(1);
                    }
                } else {
                    if (y <= 200) { //滑动距离小于200的时候，字体颜色渐变
                        // For example y 100 gives alpha 0.5; past 200 the last alpha set stays in
                        // place.
                        updateTitleAlpha(y / 200.0F);
                    }
                }
            }
        });
    }

    public final void init() {
        // Registers only once, so calling init again does not double-register; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // A deep link takes the uid from its query; without one the logged-in user's own uid is
        // used, or the login page opens and this page finishes.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    targetUid = uri.getQueryParameter("uid");
                    if (targetUid == null) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            targetUid = "" + UserDataUtils.getInstance().getUid();
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");
                    // goToMain is true only when this page is the task root.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the link falls back to "0", which shows the not-found
                // view.
                targetUid = "0";
            }
        } else {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    // Outside deep links the uid is read from the "uid" extra only when extras
                    // exist; goToMain and enterType also come from extras.
                    targetUid = getIntent().getStringExtra("uid");
                }
                goToMain = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }
        // The entry flags and position are read from extras for both entry paths and decide which
        // holder follow changes post.
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUserId = UserDataUtils.getInstance().getUid();
        // An empty uid becomes "0" so init(Bundle) shows the not-found view.
        if (StringUtils.isEmpty(targetUid)) {
            targetUid = "0";
        }

        // The top spacer is sized to the status-bar height, and its layout params must be
        // LinearLayout's for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the RecyclerView's view pool and layout manager and receives
        // the ScrollableLayout.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        // A zero change duration makes bindData refreshes replace header items without a change
        // animation.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0L);
        }
        // The divider is given the header adapter's sub-adapters.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // userId is still 0 here, since only getData sets it.
        if (myUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }

        // The blacklist progress dialog cannot be dismissed by touching outside it.
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);

        // Must run before any follow action, since it creates followDialog.
        initUnfollowPopup();
        setUniversalTitle(tv_title_username);
    }

    @OnClick({R.id.rl_finish, R.id.rl_share, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_sayhi_company, R.id.iv_gift_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;

            case R.id.rl_share:
                showShareDialog();
                break;

            case R.id.bt_care_top:
                // The top button's action is chosen by its current text, which changeFollowState
                // and the scroll listener set.
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClicked();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.iv_active_company:
                // Tapping the active button again collapses both icons.
                if (activeExpanded) {
                    activeExpanded = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    activeExpanded = true;
                    // Say-hi appears only when enabled in the skin config, and the gift icon is
                    // hidden while the app reports in-review 1.
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppSettings.getInstance().getInReview() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_gift_company:
                // Both icons are collapsed before the chosen action starts.
                activeExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGiftDialog();
                break;
            case R.id.iv_sayhi_company:
                activeExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init().
        MyApplication.getBus().unregister(this);
    }


    public void onEvent(FollowUserEvent event) {
        // Only follow changes made on other pages are handled; this page's own posts carry false
        // and are skipped.
        if (event.isFromOtherPage()) {
            int state = event.getIsFollow();
            if (shareDialog != null) {
                shareDialog.applyForumOption(state == 1);
            }
            // Mirrors a successful changeFollowState: share dialog option, isFollow and the same
            // holder choice are updated.
            isFollow = state;
            if (enterFromZanActive) {
                RangeStateHolder rangeStateHolder = new RangeStateHolder();
                rangeStateHolder.setEnd(activePosition);
                rangeStateHolder.setStart(state);
                rangeStateHolder.setActive(enterFromZanActive);
                rangeStateHolder.setCurrent(isBeFollowed);
                rangeStateHolder.setNextIndex(userListHowLong);
                rangeStateHolder.setPreviousIndex(userListWho);

                MyApplication.getBus().post(rangeStateHolder);

            } else if (enterFrom24Active || enterFromTotalActive) {
                PagingStateHolder pagingStateHolder = new PagingStateHolder();
                pagingStateHolder.setLength(activePosition);
                pagingStateHolder.setVisible(enterFrom24Active);
                pagingStateHolder.setEnabled(enterFromTotalActive);
                pagingStateHolder.setOffset(state);
                pagingStateHolder.setMode(isBeFollowed);
                pagingStateHolder.setLastIndex(userListHowLong);
                pagingStateHolder.setSelectedIndex(userListWho);
                MyApplication.getBus().post(pagingStateHolder);
            }
            // A follow from elsewhere hides the top button until the scroll listener shows it
            // again.
            if (state == 1) {
                btTopFollow.setVisibility(View.GONE);
                GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
            }
            // The UserFollowChangedEvent is posted again from here.
            MyApplication.getBus().post(new UserFollowChangedEvent(userId, state));
            try {
                // Adjusts the cached fan count by one as in changeFollowState and also sets the
                // head user's is_followed to the new state before rebinding; any exception leaves
                // the header as it was.
                List<ModuleItemEntity> top = pageData.getTop();
                ModuleItemEntity itemEntity = pageData.getTop().get(0);
                PersonHeadItemEntity headItemEntity = (PersonHeadItemEntity) getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                int usFans = Integer.parseInt(headItemEntity.getFans());
                headItemEntity.setFans("" + (state == 0 ? usFans - 1 : usFans + 1));
                headItemEntity.getUser().setIs_followed(state);
                itemEntity.setData(JSON.parse(JSON.toJSONString(headItemEntity)));
                top.set(0, itemEntity);
                pageData.setTop(top);
                headerAdapter.bindData(pageData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void onEvent(AttachUrlEvent event) {
        // Passes the new URL straight to the header adapter.
        headerAdapter.updateAttachUrl(event.getUrl());
    }

    public void onEvent(PaiGreetEvent event) {
        LogUtils.e(TAG, "PaiGreetEvent");
        // Greetings whose tag differs from TAG belong to another page and are ignored.
        if (event.getTag().equals(TAG)) {
            sendPaiGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(GiftResultEvent event) {
        // Only a successful gift refetches the profile, with rebind true so the tabs stay.
        if (event.getIsSuccess() == 1) {
            getData(true);
        }
    }

    public void onEvent(AvatarVerifiedEvent event) {
        headerAdapter.updateAvatarVerified(event.getStatus(), event.getAvatar());
    }

    public void onEvent(UpdateUsernameEvent event) {
        // Both the title and the header show the new name.
        tv_title_username.setText(event.getNewUserName());
        headerAdapter.updateUsername(event.getNewUserName());
    }

    public void onEvent(BakNameEvent event) {
        remarkName = event.getBakName();
        // A non-empty name updates the text only, and visibility stays as updateTitleAlpha last
        // left it; an empty name hides the view.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        this.headerAdapter.updateRemarkName(remarkName);
    }

    public void onEvent(EmptyHolderS event) {
        // The event carries no data used here; it only makes the header adapter refresh its
        // signature.
        headerAdapter.updateSignature();
    }

}
