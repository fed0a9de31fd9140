/*
 * Bridges JavaScript running in a web view to native screens, dialogs, storage and network calls.
 * Each method annotated with @JavascriptInterface reposts its work onto the host activity's UI
 * thread. Most methods then pass the isInWhiteList gate, which checks the page's current URL when
 * needCheckHost is set. After that a method starts an activity, shows a dialog, posts an event on
 * the application bus or calls a server API. Answers go back through FunctionCallback under the
 * callback name the page supplied, as a status number plus a JSON string. Events and intents also
 * carry getTag, the tag on the web view's view, and all per-page state lives in the fields set by
 * the constructors.
 */
package com.pelmevex.app204634.js;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import location.LocationCallback;
import location.LocationProviderFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.Forum_AllActivity;
import com.pelmevex.app204634.activity.Forum.SelectTypeActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.GiftListActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.BindPhoneActivity;
import com.pelmevex.app204634.activity.My.PersonDetailActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.My.RedPacketListActivity;
import com.pelmevex.app204634.activity.My.wallet.MyShippingAddressActivity;
import com.pelmevex.app204634.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.activity.NewFriendMeetActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiFriendActivity;
import com.pelmevex.app204634.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.activity.Pai.PaiTopicActivity;
import com.pelmevex.app204634.activity.Pai.RewardActivity;
import com.pelmevex.app204634.activity.Pai.VideoDetailActivity;
import com.pelmevex.app204634.activity.VideoFullScreenActivity;
import com.pelmevex.app204634.activity.photo.CaptureActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app204634.base.retrofit.NetErrorHandler;
import com.pelmevex.app204634.base.retrofit.QfInterceptor;
import com.pelmevex.app204634.entity.JsRewardEntity;
import com.pelmevex.app204634.entity.PosEntity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.UntrustedTipsUtils;
import com.pelmevex.app204634.util.ThirdLoginUtils;
import com.pelmevex.app204634.util.AffairDialogs;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.dialog.MapNavigationDialog;
import com.greendao.UserLoginEntityDao;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.CusShareEntity;
import com.pelmevex.app204634.entity.ForbidEntity;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.WxParams;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.event.webview.ClassifyDetailActivityHideLoadingEvent;
import com.pelmevex.app204634.event.webview.CusShareEvent;
import com.pelmevex.app204634.event.webview.FullVideoSizeEvent;
import com.pelmevex.app204634.event.webview.H5AuthSceneEvent;
import com.pelmevex.app204634.event.webview.InspireVideoEvent;
import com.pelmevex.app204634.event.webview.PostSideEvent;
import com.pelmevex.app204634.event.webview.PostThreadEvent;
import com.pelmevex.app204634.event.webview.PreloadInspireEvent;
import com.pelmevex.app204634.event.webview.QFH5CloseEvent;
import com.pelmevex.app204634.event.webview.QFH5IsShowScanEvent;
import com.pelmevex.app204634.event.webview.QFH5_Bottom_ReplyEvent;
import com.pelmevex.app204634.event.webview.QFH5_Reply_ComponentEvent;
import com.pelmevex.app204634.event.webview.QfH5_GetLocationEvent;
import com.pelmevex.app204634.event.webview.QfH5_HideMenuEvent;
import com.pelmevex.app204634.event.webview.QfH5_InitMapEvent;
import com.pelmevex.app204634.event.webview.QfH5_OpenShareDialogEvent;
import com.pelmevex.app204634.event.webview.QfH5_OpenShareEvent;
import com.pelmevex.app204634.event.webview.QfH5_RefreshEvent;
import com.pelmevex.app204634.event.webview.QfH5_RefreshPaiPostActivityEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetOutOpenEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetSharableEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetShareInfoEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetShareWordEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetTitleEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShowEvent;
import com.pelmevex.app204634.event.webview.UpdateInsipreTask;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.js.JsChatClassifyParams;
import com.pelmevex.app204634.entity.my.Envelope_skin;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.entity.SharePacketEntity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app204634.entity.reward.RewardDataEntity;
import com.pelmevex.app204634.entity.reward.RewardInfoEntity;
import com.pelmevex.app204634.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.StatusBarUtils;
import com.cyrofen.base.util.VersionUtils;
import com.cyrofen.base.util.UmengUtils;
import com.pelmevex.app204634.wedgit.dialog.ChatRedPacketDialog;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.dialog.NotificationCloseDialog;
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.NotificationUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;

import app.dialog.OpenRedPacketDialog;
import app.dialog.ProgressDialogFactory;
import com.pelmevex.app204634.wedgit.dialog.CallPhoneDialog;

import com.miterix.qfwebview.IWebView;

import network.api.DownloadTokenService;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.apiservice.RewardApiService;
import com.pelmevex.app204634.apiservice.PayService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.util.IntentUtils;

import app.api.PacketApi;
import app.api.UserApi;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Headers;

import com.pelmevex.app204634.event.UpdateUsernameEvent;
import com.pelmevex.app204634.event.ClassifyDetailEvent;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import app.setting.AppSettings;
import app.tag.TagKeyword;
import app.tag.TagUrl;
import com.pelmevex.app204634.event.UpdateGoldLevelEvent;
import com.pelmevex.app204634.event.classify.ClassifyViewInfoEvent;
import com.pelmevex.app204634.event.SmallVideoJsEvent;
import com.pelmevex.app204634.event.ShowCustomEditorEvent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.DbUtil;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.wedgit.listener.DataCallback;
import io.reactivex.Flowable;

/**
 * One instance serves one web view. Apart from the two package-level static helpers near the end,
 * every member works on the fields below, so two web views need two instances.
 */
public class WebAppInterface {
    private static final String TAG = "WebAppInterface";
    /**
     * Host activity used to post work to the UI thread, start intents and show dialogs. Some
     * methods check it for null before use.
     */
    private BaseActivity activity;
    /**
     * Web view whose current URL feeds isInWhiteList and whose view tag becomes getTag. Every
     * FunctionCallback answer and the reload in refresh go to this web view.
     */
    private IWebView iWebView;
    /**
     * Passed back to the page unchanged as webModel by getSystemInfo.
     */
    private int webModel;
    /**
     * When false, isInWhiteList returns true for every page. It also chooses jsModel 1 (true) or 2
     * (false) in setMenu, reward target type 3 or 1, and the web view or thread scheme in
     * openPacket.
     */
    private boolean needCheckHost;
    private String responseStr = "";

    /**
     * Subtracted, together with the status bar height, from the screen height before the dp
     * conversion in getSystemInfo. Both constructors overwrite the initial 50.
     */
    private int titleHeight = 50;

    /**
     * Thread id, set only by the six-argument constructor. When non-empty, reward parses it as the
     * target tid and openPacket builds a thread scheme from it.
     */
    private String mTid;

    private int mAuthorId;

    /**
     * Runs the five-argument constructor first and then records the thread id. Pages built this
     * way tie rewards and envelope schemes to that thread.
     */
    public WebAppInterface(BaseActivity activity, IWebView iWebView, boolean needCheckHost, String tid, int webModel, int titleHeight) {
        this(activity, iWebView, needCheckHost, webModel, titleHeight);
        this.mTid = tid;
    }

    /**
     * Stores the references as given, without checking any argument.
     */
    public WebAppInterface(BaseActivity activity, IWebView iWebView, boolean needCheckHost, int webModel, int titleHeight) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.needCheckHost = needCheckHost;
        this.webModel = webModel;
        this.titleHeight = titleHeight;
    }


    /**
     * Callback name that provideLogin attaches to every third-party login event it posts.
     */
    private String mBindThirdPlatformCallbackName;

    /**
     * Opens the phone-binding screen for a logged-in user and passes the JavaScript callback name
     * and this web view's tag as extras, so nothing is answered from here on that path. A
     * logged-out caller is answered at once.
     */
    @JavascriptInterface
    public void jumpBindMobile(final String callbackName) {

        // JavaScript bridge calls arrive on a background thread owned by the web view, so the body
        // is reposted to the UI thread. Nearly every method below does the same before it touches
        // views, dialogs or activities.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page that fails the gate is dropped silently, with no callback, so the
                    // page cannot tell a refusal from a call that is still running.
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到jumpBindMobile");
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("webview_bind_phone", true);
                        // Concatenating with the empty string makes a null callback name into the
                        // text null rather than a null extra. The same idiom recurs throughout the
                        // file.
                        intent.putExtra("functionName", "" + callbackName);
                        intent.putExtra("tag", getTag());
                        activity.startActivity(intent);
                    } else {
                        JSONObject err = new JSONObject();
                        err.put("error", "您还未登录哦……");
                        // Status 2 with an object holding an error key is the refusal form most
                        // methods here use. Status 1 carries data.
                        FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the topic screen. It takes no arguments and sends no callback.
     */
    @JavascriptInterface
    public void jumpTopic() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpTopic");
                    Intent intent = new Intent(activity, PaiTopicActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens url in a new page through PageNavigator. The bundle carries the callback name under
     * newFunctionName and this tag under wap_tag, which lets the new page be linked back to this
     * one. A null or empty url shows a toast instead.
     */
    @JavascriptInterface
    public void jumpNewWebview(String url, String functionName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebview 有functionName==》" + functionName);
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("newFunctionName", "" + functionName);
                        bundle.putString("wap_tag", getTag());
                        PageNavigator.openUrl(activity, url, bundle);
                    } else {
                        Toast.makeText(activity, "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same route and empty-url toast as the two-argument version, but with a null bundle, so the
     * new page gets neither a callback name nor a tag.
     */
    @JavascriptInterface
    public void jumpNewWebview(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebview");
                    if (!TextUtils.isEmpty(url)) {
                        PageNavigator.openUrl(activity, url, null);
                    } else {
                        Toast.makeText(activity, "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps a numeric type to a friend screen: 17 opens PaiFriendActivity, 18 opens
     * NewFriendMeetActivity, and any other value shows a type-error toast. Here the whitelist
     * check sits outside the try block.
     */
    @JavascriptInterface
    public void jumpFriendContainer(int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpFriendContainer");
                try {
                    switch (type) {
                        case 17:
                            activity.startActivity(new Intent(activity, PaiFriendActivity.class));
                            break;
                        case 18:
                            activity.startActivity(new Intent(activity, NewFriendMeetActivity.class));
                            break;
                        default:
                            Toast.makeText(activity, "跳转类型错误", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 跳转发帖界面
     *
     * @param content
     */
    @JavascriptInterface
    public void jumpPostSide(String content, final String callbackName) {

        // A logged-out caller is only sent to login. For a logged-in user, FaceAuthLimitUtil with
        // argument 1 can stop the call silently. Otherwise a PostSideEvent carrying the callback
        // name and tag is posted, then the publish screen opens with the content text as an extra.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPostSide");
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Returns without a callback when the limit applies, so the page gets no
                        // answer in that case.
                        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                            return;
                        }
                        // Posted before the publish screen starts. The callback name reaches
                        // listeners through this event rather than through the intent.
                        MyApplication.getBus().post(new PostSideEvent(callbackName, getTag()));
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        intent.putExtra("webview_publish_pai", true);
                        // A null content becomes the text null here because of the concatenation.
                        intent.putExtra("content", content + "");
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpThreadList(int fid) {

        // Opens the forum section screen. The integer fid is sent as a string extra, for example
        // 12 becomes "12".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpThreadList ==>" + fid);
                    Intent intent = new Intent(activity, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + fid);

                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forum counterpart of jumpPostSide. It has no face-auth limit check, but it sends the
     * callback name and tag both in PostThreadEvent and as intent extras.
     */
    @JavascriptInterface
    public void jumpPostThread(int fid, String fname, String cateid, final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPostThread");
                    if (UserDataUtils.getInstance().isLogin()) {

                        // Event and intent both carry the callback name, so either route can reach
                        // it.
                        MyApplication.getBus().post(new PostThreadEvent(callbackName, getTag()));
                        Intent intent = new Intent(activity, SelectTypeActivity.class);
                        intent.putExtra("webview_publish_forum", true);
                        intent.putExtra("fid", "" + fid);
                        intent.putExtra("fname", "" + fname);
                        intent.putExtra("functionName", "" + callbackName);
                        intent.putExtra("tag", getTag());

                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到子频道说说详情
     *
     * @param sid
     */
    @JavascriptInterface
    public void jumpSide(int sid) {

        // Opens the detail screen for sid, sent as the string id extra. There is no login check.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpSide");
                    Intent intent = new Intent(activity, PaiDetailActivity.class);
                    intent.putExtra("id", sid + "");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpSideList(int typeId, String tagName) {

        // Opens the tag screen for typeId, sent as a string under tag_id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpSideList");
                    Intent intent = new Intent(activity, PaiTagActivity.class);
                    intent.putExtra("tag_id", "" + typeId);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到聊天界面
     *
     * @param cuid     用户id，用户的头像，用户的昵称
     * @param cuname
     * @param imageurl
     */
    @JavascriptInterface
    public void jumpTalk(int cuid, String cuname, String imageurl) {

        // Opens chat with the given user when logged in, sending id, nickname and avatar URL as
        // strings. A logged-out caller only gets a toast, not the login redirect that other
        // methods use.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpTalk");
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("uid", "" + cuid);
                        intent.putExtra("nickname", "" + cuname);
                        intent.putExtra("headimagename", "" + imageurl);
                        activity.startActivity(intent);

                    } else {
                        Toast.makeText(activity, "您还没登录哦……", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chat entry that carries classify parameters. The parameter JSON is parsed first, before any
     * login check, so malformed JSON lands in the catch before anything else happens.
     */
    @JavascriptInterface
    public void jumpTalkWithClassify(int uid, String username, String avatar, String jsChatClassifyParams) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    // fastjson gives null for a null or empty string, and the null check below
                    // then leaves the extra out.
                    JsChatClassifyParams chatClassifyParams = JSON.parseObject(jsChatClassifyParams, JsChatClassifyParams.class);
                    LogUtils.e(TAG, "收到 jumpTalkWithParams\n" +
                            "uid=>" + uid + "\n" +
                            "username=>" + username + "\n" +
                            "avatar=>" + avatar + "\n" +
                            "jsChatClassifyParams=>" + jsChatClassifyParams);

                    // Logged-out callers go to login and get no callback.
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        return;
                    }

                    // Messaging oneself is refused with a long toast, again with no callback.
                    if (UserDataUtils.getInstance().getUid() == uid) {
                        Toast.makeText(activity, "不能给自己发消息", Toast.LENGTH_LONG).show();
                        return;
                    }

                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("uid", "" + uid);
                    intent.putExtra("nickname", "" + username);
                    intent.putExtra("headimagename", "" + avatar);
                    // The parsed parameters ride along as an extra only when parsing produced an
                    // object.
                    if (chatClassifyParams != null) {
                        intent.putExtra("classify_params", chatClassifyParams);
                    }

                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 跳转到用户动态
     *
     * @param cuid
     */
    @JavascriptInterface
    public void jumpUser(int cuid) {
        // Opens the user home screen for cuid, sent as a string uid extra. No login is required.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpUser");
                    Intent intent = new Intent(activity, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + cuid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the capture screen in type 1 with the tag and callback name as extras. Nothing is
     * answered from here, so any scan result reaches the page only through that screen.
     */
    @JavascriptInterface
    public void jumpScan(final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpScan");
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("tag", getTag());
                    intent.putExtra("functionName", "" + callbackName);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the wallet detail screen for a logged-in user. A logged-out call does nothing at all.
     */
    @JavascriptInterface
    public void jumpMyPackage() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpMyPackage");
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, MyWalletDetailActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the shipping address screen flagged from_js, with tag and callback name as extras. A
     * logged-out caller is sent to login with no callback.
     */
    @JavascriptInterface
    public void jumpAddress(final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpAddress");
                try {
                    if (UserDataUtils.getInstance().isLogin()) {

                        Intent intent = new Intent(activity, MyShippingAddressActivity.class);
                        intent.putExtra("from_js", true);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + callbackName);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Claims a post red packet through PacketApi and shows ChatRedPacketDialog built from the
     * server data. The dialog's listener is the only route back to the page.
     */
    @JavascriptInterface
    public void openRedPackage(final String package_id, final String options, final String openRedPackageCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Debounce first: a second call within 1000 ms is ignored even before the
                // whitelist gate, so a refused call still uses up the window.
                if (ClickUtil.isFastClickWithin(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "openRedPackage==>" + options + "=====" + openRedPackageCallback);
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                // package_id must parse as an int. For example "abc" ends the call here with a
                // stack trace and no callback.
                final int packageId;
                try {
                    packageId = Integer.parseInt(package_id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // enqueue makes an asynchronous Retrofit call. The QfCallback methods below
                // receive the outcome, so the rest of this flow runs later.
                RetrofitUtils.getInstance().createApi(PacketApi.class)
                        .receivePackage(packageId)
                        .enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                            @Override
                            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> data) {
                                ChatRedPacketDialog chatRedPacketDialog = new ChatRedPacketDialog();
                                ReceiveRedPacketEntity.DataBean dataBean = data.getData();
                                // js_data holds the post-related fields. It is read through a
                                // second getData() call on the same response object.
                                SharePacketEntity.DataEntity dataEntity = data.getData().getJs_data();
                                // The target type is fixed to the post kind. The id is parsed
                                // again from package_id, which already succeeded above, and the
                                // remaining fields come from the data bean and its js_data part.
                                ChatRedPacketEntity entity = new ChatRedPacketEntity(
                                        SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST,
                                        Integer.valueOf(package_id),
                                        dataEntity.getPid(),
                                        dataBean.getStatus(),
                                        dataEntity.getText(),
                                        dataBean.getMsg(),
                                        dataEntity.getUsername(),
                                        dataEntity.getAvatar(),
                                        dataEntity.getUid(),
                                        dataEntity.getNeed_read(),
                                        dataEntity.getRead_time_max(),
                                        dataEntity.getAmt(),
                                        dataEntity.getRead_amt());
                                // Shown through the host activity's fragment manager, so the host
                                // must still be attached.
                                chatRedPacketDialog.show(
                                        activity.getSupportFragmentManager(),
                                        entity,
                                        new ChatRedPacketDialog.JsNeedListener() {
                                            @Override
                                            public void openResult(boolean success) {
                                                // A successful open answers status 1 and a failed
                                                // open answers 0, both with an empty payload.
                                                if (success) {
                                                    FunctionCallback.callBack(iWebView, 1, "", openRedPackageCallback);
                                                } else {
                                                    FunctionCallback.callBack(iWebView, 0, "", openRedPackageCallback);
                                                }
                                            }

                                            @Override
                                            public void dialogCancel() {
                                                // Cancelling the dialog also answers 0, so the page
                                                // sees cancel and failure alike.
                                                FunctionCallback.callBack(iWebView, 0, "", openRedPackageCallback);
                                            }
                                        });
                            }

                            // Non-success return codes and network failures send no callback, so
                            // the page only hears back once the dialog has been shown.
                            @Override
                            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> data,
                                                   int ret) {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call,
                                               Throwable t, int errorType) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });

            }
        });
    }

    /**
     * Opens the send-red-packet screen for a source object, flagged as coming from JavaScript and
     * carrying the callback name. It runs only when the binding check passes and the app-level pay
     * switch is on.
     */
    @JavascriptInterface
    public void sendRedPackage(String source, String source_id, String options, String sendRedPackageCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same 1000 ms debounce as openRedPackage, applied before the whitelist gate.
                if (ClickUtil.isFastClickWithin(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "sendRedPackage==>" + options);
                LogUtils.e(TAG, "sendRedPackageCallback==>" + sendRedPackageCallback);
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                // A non-numeric source_id is not fatal: it falls back to 0 and the flow continues.
                int source_id1 = 0;
                try {
                    source_id1 = Integer.parseInt(source_id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                SendPacketEntity.RedPacketTargetType type = null;

                // A non-numeric source, by contrast, ends the call, because the target type cannot
                // be chosen without it.
                int index;
                try {
                    index = Integer.parseInt(source);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // Linear scan over all target types. For example, source "2" selects the type
                // whose getIndex() returns 2. If nothing matches, type stays null.
                for (SendPacketEntity.RedPacketTargetType targetType : SendPacketEntity.RedPacketTargetType.values()) {
                    if (targetType.getIndex() == index) {
                        type = targetType;
                    }
                }
                // Utils.checkBind is called with the top activity and code 1. Only a true result
                // lets the flow go on.
                if (Utils.checkBind(ActivityUtils.getTopActivity(), 1)) {
                    // getOpenPay must equal 1. Any other value ends the call silently.
                    if (AppSettings.getInstance().getOpenPay() == 1) {
                        SendPacketEntity sendPacketEntity = new SendPacketEntity(type, source_id1);
                        sendPacketEntity.setFromJs(true);
                        sendPacketEntity.setFuncationName(sendRedPackageCallback);
                        // Sets the forum_add_share_red_packet preference once. Reading it first
                        // avoids rewriting a value that is already true.
                        if (!SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                            SpUtils.getInstance().putBoolean("forum_add_share_red_packet", true);
                        }
                        // Starts the screen from the current top activity rather than the host
                        // activity.
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), SendRedPacketActivity.class);
                        intent.putExtra("red_packet_entity", sendPacketEntity);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Applies a rename made on the page to local state for a logged-in user. It updates and saves
     * the cached user entity, updates the matching login record, and posts UpdateUsernameEvent
     * with the new name and rename card. Logged-out calls do nothing.
     */
    @JavascriptInterface
    public void afterChangeName(final String newName, final String renameCard) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 afterChangeName");
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        UserDataEntity entity = UserDataUtils.getInstance().getUserDataEntity();
                        entity.setUsername(newName);
                        entity.setRename_card(renameCard);
                        UserDataUtils.getInstance().getUserDataEntity().setUsername(newName);
                        // Persists the cached user entity after both setters have run, so the
                        // database and the in-memory copy agree.
                        DbUtil.getUserDataEntityHelper().update(entity);
                        // Looks up the login record whose Uid equals the user's id. With GreenDAO,
                        // unique() yields null when no row matches.
                        UserLoginEntity entity1 = (UserLoginEntity) DbUtil.getUserLoginEntityHelper().queryBuilder()
                                .where(UserLoginEntityDao.Properties.Uid.eq(entity.getUser_id()))
                                .unique();
                        // No matching login record means only the user data row changes.
                        if (entity1 != null) {
                            entity1.setUserName(newName);
                            DbUtil.getUserLoginEntityHelper().update(entity1);
                        }
                        // Posted after both writes, so listeners read the already-saved name.
                        MyApplication.getBus().post(new UpdateUsernameEvent(newName, renameCard));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Closes the page, with behaviour that depends on the host.
     */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 close");
                    if (activity instanceof Activity) {
                        // Inside SystemWebviewActivity the host is not finished directly. A
                        // QFH5CloseEvent with this tag is posted instead.
                        if (WebAppInterface.this.activity instanceof SystemWebviewActivity) {
                            MyApplication.getBus().post(new QFH5CloseEvent(getTag()));
                        } else {
                            // MainTabActivity is never finished from here, so close does nothing
                            // there. Any other host is finished.
                            if (!(activity instanceof MainTabActivity)) {
                                activity.finish();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lets the page trigger the same handling as a server return code. There is no whitelist check
     * here.
     */
    @JavascriptInterface
    public void showClientDialog(int ret, String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A throwaway BaseEntity only carries ret and text into
                    // NetErrorHandler.handleRet. The third argument is the empty string.
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setRet(ret);
                    baseEntity.setText(text);
                    NetErrorHandler.handleRet(baseEntity.getRet(), baseEntity.getText(), "");
                } catch (Exception e) {
                    // Any exception in that handling shows a generic toast instead of reaching the
                    // page.
                    Toast.makeText(activity, "异常了", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts QfH5_ShowEvent with the show value and tag. The value is passed on without any range
     * check.
     */
    @JavascriptInterface
    public void setRefresh(int show) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setRefresh");
                    BaseJsEvent event = new QfH5_ShowEvent(show);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置当前页面右上角菜单状态，可以用作隐藏或者显示右上角按钮
     *
     * @param freset 1 隐藏  0 显示
     */
    @JavascriptInterface
    public void setMenu(int freset) {

        // Both branches post the same QfH5_HideMenuEvent(freset, jsModel) and differ only in their
        // log line. Any freset other than 1 takes the show branch and is forwarded unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setMenu");
                    if (freset == 1) {
                        // jsModel is 2 by default and 1 when needCheckHost is set, so listeners
                        // can tell which mode the web view runs in.
                        int jsModel = 2;
                        if (needCheckHost) {
                            jsModel = 1;
                        }
                        BaseJsEvent event = new QfH5_HideMenuEvent(freset, jsModel);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setMenu", "隐藏WebView右上角菜单按钮");
                    } else {
                        int jsModel = 2;
                        if (needCheckHost) {
                            jsModel = 1;
                        }
                        BaseJsEvent event = new QfH5_HideMenuEvent(freset, jsModel);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setMenu", "不隐藏WebView右上角菜单按钮");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置当前页面的分享按钮状态，可以用作隐藏或者显示当前页面分享按钮 同时 可以隐藏复制链接地址
     *
     * @param freset 1 隐藏  0 显示
     */
    @JavascriptInterface
    public void setSharable(int freset) {

        // Posts QfH5_SetSharableEvent with freset and the tag. The two branches differ only in
        // their log text, so values other than 0 and 1 are forwarded too.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setSharable");
                    if (freset == 1) {
                        BaseJsEvent event = new QfH5_SetSharableEvent(freset);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setSharable", "隐藏分享按钮（同时隐藏复制链接地址）");
                    } else {
                        BaseJsEvent event = new QfH5_SetSharableEvent(freset);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setSharable", "不隐藏分享按钮（同时隐藏复制链接地址）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 重置当前页面打开其他浏览器的按钮状态，可以用作隐藏或者显示当前页面打开其他浏览器
     *
     * @param freset 1 隐藏  0 显示
     */
    @JavascriptInterface
    public void setOutOpen(int freset) {

        // Posts QfH5_SetOutOpenEvent with freset and the tag. As in setSharable, the branches
        // differ only in logging.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setOutOpen");
                    if (freset == 1) {
                        BaseJsEvent event = new QfH5_SetOutOpenEvent(freset);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setOutOpen", "隐藏外部浏览器打开按钮）");
                    } else {
                        BaseJsEvent event = new QfH5_SetOutOpenEvent(freset);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        LogUtils.e("setOutOpen", "不隐藏外部浏览器打开按钮");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows a native toast in one of three styles: type 1 success, type 2 top, anything else
     * plain.
     */
    @JavascriptInterface
    public void toast(int type, String text, int dur) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 toast---->" + text);
                    int length = 0;
                    // dur 2 maps to length 1 and every other value to 0. For example, toast(2,
                    // "x", 5) shows a top toast with length 0.
                    if (dur == 2) {
                        length = 1;
                    }

                    switch (type) {
                        case 1:
                            AffairDialogs.showSuccessToast(text, length);
                            break;
                        case 2:
                            AffairDialogs.showTopToast(text, length);
                            break;
                        default:
                            AffairDialogs.showToast(text, length);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * refreshcookie 1 clears stored user info and web cookies, then posts QfH5_RefreshEvent. 0
     * just reloads the web view, and any other value does nothing.
     */
    @JavascriptInterface
    public void refresh(int refreshcookie) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logged before the whitelist gate, so refused calls still appear in the log.
                LogUtils.e(TAG, "收到refresh  refreshcookie==>" + refreshcookie);
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                if (refreshcookie == 1) {
                    LogUtils.e("refresh", "刷新cookie");
                    // User info and cookies are both gone before the event is posted, so any
                    // handler sees the cleared state.
                    AppSettings.getInstance().clearUserInfo();
                    SystemCookieUtil.removeCookie();
                    BaseJsEvent event = new QfH5_RefreshEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } else if (refreshcookie == 0) {
                    iWebView.reload();

                }
            }
        });
    }

    /**
     * Answers with the encrypted device id. There is no login requirement.
     */
    @JavascriptInterface
    public void getDeviceId(final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getDeviceId");
                    // Concatenating with the empty string turns a null id into the text null,
                    // which the emptiness check below treats as present.
                    String id = "" + (JumpUtils.getEncryptedDeviceId());
                    if (!StringUtils.isEmpty(id)) {
                        JSONObject json = new JSONObject();
                        json.put("deviceid", "" + id);
                        FunctionCallback.callBack(iWebView, 1, json.toString(), callbackName);
                    } else {
                        JSONObject err = new JSONObject();
                        err.put("error", "获取设备号失败！");
                        // Status 0, not 2, marks the missing-id case here.
                        FunctionCallback.callBack(iWebView, 0, err.toString(), callbackName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Answers with the current location. Permission is checked against the top activity first, and
     * then the location provider is asked for a fix.
     */
    @JavascriptInterface
    public void getLocation(final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }

                    PermissionUtils.checkLocationPermission(ActivityUtils.getTopActivity(), "", new PermissionUtils.PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            // The trailing true is passed to requestLocation as it stands.
                            LocationProviderFactory.getProvider().requestLocation(ActivityUtils.getTopActivity(), new LocationCallback() {
                                        @Override
                                        public void locationError(String error) {
                                            // Any location error is answered as status 2 with a
                                            // fixed message, so the provider's own error text is
                                            // not passed on.
                                            JSONObject err = new JSONObject();
                                            err.put("error", "定位失败");
                                            FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                                        }

                                        @Override
                                        public void locationSuccess(LocationResultEntity result) {
                                            // The fix is saved through the provider before the
                                            // page is answered.
                                            LocationProviderFactory.getProvider().saveLocation(result);
                                            JSONObject ret = new JSONObject();
                                            // Latitude, longitude and address are all sent as
                                            // strings, so a null address becomes the text null.
                                            ret.put("latitude", "" + result.getLatitude());
                                            ret.put("longitude", "" + result.getLongitude());
                                            ret.put("address", "" + result.getAddress());
                                            FunctionCallback.callBack(iWebView, 1, ret.toString(), callbackName);
                                        }
                                    }, true
                            );
                        }

                        @Override
                        public void noPermission() {
                            // A denied permission is also answered as status 2.
                            JSONObject err = new JSONObject();
                            err.put("error", "未获取到定位权限");
                            FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reports whether notifications are enabled. This check has no try block of its own around the
     * callback.
     */
    @JavascriptInterface
    public void getSystemNotice(boolean tip, final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                boolean isOpen = NotificationUtils.isNotificationEnabled(ActivityUtils.getContext());
                JSONObject err = new JSONObject();
                if (isOpen) {
                    err.put("error", "已经打开");
                } else {
                    err.put("error", "未打开");
                }
                // The state is carried by the status number, 1 for on and 2 for off. The payload
                // always uses the error key, even when notifications are on.
                FunctionCallback.callBack(iWebView, isOpen ? 1 : 2, err.toString(), callbackName);
                // When tip is true and notifications are off, a NotificationCloseDialog is shown
                // on the top activity. The callback has already been sent by then.
                if (tip) {
                    if (!isOpen) {
                        try {
                            new NotificationCloseDialog(ActivityUtils.getTopActivity(), 0).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * 跳转到系统的通知界面
     */
    @JavascriptInterface
    public void jumpNotificationSetting() {
        // Opens the system notification settings page for this app. There is no whitelist check
        // and no callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new PermissionPageUtils(activity).jumpToNotificaitonPage();
            }
        });
    }

    /**
     * Shows a two-button dialog and reports which button was pressed. There is no whitelist check.
     */
    @JavascriptInterface
    public void showCustomDialog(String title, final String text1, final String text2, final String callback1, final String callback2) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Custom2btnDialog confirmDialog = new Custom2btnDialog(activity);
                // The confirm view answers callback2 with status 1 and an empty object, then
                // dismisses the dialog.
                confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JSONObject ret = new JSONObject();
                        FunctionCallback.callBack(iWebView, 1, ret.toJSONString(), callback2);
                        confirmDialog.dismiss();
                    }
                });
                // The cancel view answers callback1 the same way, so the page tells the buttons
                // apart only by which function is called.
                confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JSONObject ret = new JSONObject();
                        FunctionCallback.callBack(iWebView, 1, ret.toJSONString(), callback1);
                        confirmDialog.dismiss();
                    }
                });
                // setupText receives title, then text2, then text1, so text2 fills the second text
                // slot and text1 the third.
                confirmDialog.setupText(title, text2, text1);
            }
        });
    }

    /**
     * Forwards an editor request to native code for a logged-in user with a bound phone. There is
     * no whitelist check.
     */
    @JavascriptInterface
    public void showCustomEditor(String url, String data, String proto, String callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                LogUtils.info("showCustomEditor-->" + "requestUrl:" + url + "\nadditionalParams：" + data + "\ncomponentControl:" + proto);

                // Logged out: answers status 2 and also opens the login screen.
                if (!UserDataUtils.getInstance().isLogin()) {
                    JSONObject err = new JSONObject();
                    err.put("error", "请先登录");
                    FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callback);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                // Utils.checkBind with code 3 must pass. A false result answers status 2 without
                // opening anything.
                if (!Utils.checkBind(activity, 3)) {
                    JSONObject err = new JSONObject();
                    err.put("error", "请先绑定手机号");
                    FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callback);
                    return;
                }

                // URL, extra params, component control string, callback name and tag are copied
                // into the event unchanged, so any parsing happens in its receiver.
                ShowCustomEditorEvent showCustomEditorEvent = new ShowCustomEditorEvent();
                showCustomEditorEvent.setTag(getTag());
                showCustomEditorEvent.setRequestUrl(url);
                showCustomEditorEvent.setAdditionalParams(data);
                showCustomEditorEvent.setComponentControl(proto);
                showCustomEditorEvent.setJsCallbackName(callback);
                MyApplication.getBus().post(showCustomEditorEvent);
            }
        });
    }

    /**
     * Logs the eight integers and forwards them unchanged, with the tag, in one
     * ClassifyDetailEvent. Nothing is validated here.
     */
    @JavascriptInterface
    public void setClassifyDetail(final int source_id, final int author_id, final int is_collect, final int can_get_envelope, final int category_id, final int group_id, final int envelope_id, final int share_envelope) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setClassifyDetail\n" +
                            "source_id=>" + source_id + "\n" +
                            "author_id=>" + author_id + "\n" +
                            "is_collect=>" + is_collect + "\n" +
                            "can_get_envelope=>" + can_get_envelope + "\n" +
                            "category_id=>" + category_id +"\n"  +
                            "group_id=>" + group_id +"\n"  +
                            "envelope_id=>" + envelope_id + "\n" +
                            "share_envelope=>" + share_envelope);

                    ClassifyDetailEvent event = new ClassifyDetailEvent(getTag(), source_id, author_id, is_collect, can_get_envelope, category_id, group_id, envelope_id, share_envelope);
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 设置当前页面的分享信息
     *
     * @param title
     * @param image
     * @param description
     * @param url
     */

    @JavascriptInterface
    public void setShareInfo(final String title, final String image, final String description, final String url, final String callbackName, final int type, final String sharePath, final String WxMiniProgram) {

        // Eight-argument version, which adds share type, share path and mini-program parameters.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareInfo");
                    WxParams wxParams = null;
                    try {
                        // Parsed inside its own try block, so malformed mini-program JSON only
                        // leaves wxParams null and the share info is still posted.
                        wxParams = JSON.parseObject(WxMiniProgram, WxParams.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The four text fields get the empty string appended, which turns null into
                    // the text null. type, sharePath and wxParams pass through as given.
                    BaseJsEvent event = new QfH5_SetShareInfoEvent(getTag(), callbackName, title + "", image + "", description + "", url + "", type, sharePath, wxParams);
                    MyApplication.getBus().post(event);
                    LogUtils.e("setShareInfo", "title  " + title + "\n" +
                            "image  " + image + "\n" +
                            "description  " + description + "\n" +
                            "url  " + url + "\n" +
                            "jsCallbackName  " + callbackName + "\n" +
                            "shareType  " + type + "\n" +
                            "shareAppLink  " + sharePath + "\n" +
                            "WxMiniProgram  " + WxMiniProgram + "\n" +
                            "wxParams  " + wxParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置当前页面的分享信息
     *
     * @param title
     * @param image
     * @param description
     * @param url
     */

    @JavascriptInterface
    public void setShareInfo(final String title, final String image, final String description, final String url, final String callbackName) {

        // Five-argument version: it posts the same event with share type fixed at 1, an empty
        // share path and no mini-program parameters.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareInfo");
                    BaseJsEvent event = new QfH5_SetShareInfoEvent(getTag(), callbackName, title + "", image + "", description + "", url + "", 1, "");
                    MyApplication.getBus().post(event);
                    LogUtils.e("setShareInfo", "title  " + title + "\n" +
                            "image  " + image + "\n" +
                            "description  " + description + "\n" +
                            "url  " + url + "\n" +
                            "jsCallbackName  " + callbackName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 动态修改title标题
     *
     * @param title
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        // Posts QfH5_SetTitleEvent with the tag. An empty or null title posts nothing, so the
        // current title stays.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setTitle");
                    if (!StringUtils.isEmpty(title)) {
                        BaseJsEvent event = new QfH5_SetTitleEvent("" + title);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a native map either to pick a location, which is answered to the page, or to show an
     * address, which gets no answer.
     */
    @JavascriptInterface
    public void jumpMap(final String slat, final String slng, final String address, final int isSearch, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpMap\n" +
                            "lat=>" + slat + "\n" +
                            "lng=>" + slng + "\n" +
                            "jsCallbackName=>" + callbackName);
                    // Answers status 2 when isMapClose finds no key for the configured map type.
                    // tianditu is exempt, because isMapClose always reports it as having no key.
                    if (isMapClose() && !"tianditu".equals(ActivityUtils.getTopActivity().getString(R.string.lbs_type))) {
                        JSONObject err = new JSONObject();
                        err.put("error", "地图key为空");
                        FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                        return;
                    }

                    // isSearch 1 opens the location picker. Any other value opens searchAddress,
                    // whose callback is empty, so nothing is sent back.
                    if (isSearch == 1) {
                        LbsMapRouter.pickLocation(activity, slat, slng, "", new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData dataBean) {
                                String poi_name = dataBean.poi_name;
                                String my_lat = dataBean.latitude;
                                String my_lng = dataBean.lontitude;
                                // With an empty callback name the picked place is simply dropped.
                                if (!TextUtils.isEmpty(callbackName)) {
                                    // A poi_name equal to this fixed string is answered as status
                                    // 2 for no location chosen. Any other name is taken as a real
                                    // pick.
                                    if (poi_name.equals("显示位置")) {
                                        JSONObject err = new JSONObject();
                                        err.put("error", "未选择位置");
                                        FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                                    } else {
                                        JSONObject ret = new JSONObject();
                                        ret.put("address", poi_name);
                                        ret.put("latitude", my_lat);
                                        // The longitude key is spelled lontitude in the payload,
                                        // so a page reading this answer must use that key.
                                        ret.put("lontitude", my_lng);
                                        FunctionCallback.callBack(iWebView, 1, ret.toString(), callbackName);
                                    }
                                }
                            }
                        });
                    } else {
                        LbsMapRouter.searchAddress(activity, slat, slng, address, true, "", new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData dataBean) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens RewardActivity from data the page supplies directly, including both step arrays. The
     * tag, callback name and RewardDataEntity go in the intent, so the result is answered from
     * that screen.
     */
    @JavascriptInterface
    public void reward(final int uid, final String username, final String avatar, final String rewarddesc,
                       final String rewardmsgplaceholder, final String localInfo, final String rewardInfo,
                       final int goldOpen, final int showcashblock, final int showgoldblock,
                       final String[] rewardstep, final String[] cashstep, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 reward ");
                    // Logged-out callers go to login with no callback.
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        return;
                    }
                    // Each step string becomes a float. For example, ["1","5.5"] gives {1.0f,
                    // 5.5f}. A non-numeric entry or a null array throws into the catch, and no
                    // screen opens.
                    float[] gold_steps = new float[rewardstep.length];
                    for (int i = 0; i < rewardstep.length; i++) {
                        gold_steps[i] = Float.parseFloat(rewardstep[i]);
                    }
                    float[] cash_steps = new float[cashstep.length];
                    for (int i = 0; i < cashstep.length; i++) {
                        cash_steps[i] = Float.parseFloat(cashstep[i]);
                    }

                    // Rewarding oneself shows a toast and answers status 0 with the error nested
                    // under data.
                    if (uid == UserDataUtils.getInstance().getUid()) {
                        Toast.makeText(activity, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        JSONObject object = new JSONObject();
                        JSONObject msg = new JSONObject();
                        msg.put("error", "不能给自己打赏");
                        object.put("data", msg);
                        FunctionCallback.callBack(iWebView, 0, object.toString(), "" + callbackName);
                        return;
                    }
                    if (UserDataUtils.getInstance().isLogin()) {
                        RewardDataEntity rewardData = new RewardDataEntity();
                        rewardData.setFaceUrl("" + avatar);
                        rewardData.setDesc(rewarddesc);
                        rewardData.setToUid(uid);
                        rewardData.setTargetLink("");
                        rewardData.setUserName(username);
                        // Target type 3 is used when needCheckHost is set, otherwise 1.
                        if (WebAppInterface.this.needCheckHost) {
                            rewardData.setTargetType(3);
                        } else {
                            rewardData.setTargetType(1);
                        }
                        if (!StringUtils.isEmpty(mTid)) {
                            // Used only when mTid is set. A non-numeric mTid throws here, and the
                            // catch then skips opening the screen.
                            rewardData.setTargetTid(Integer.parseInt(mTid));
                        }

                        rewardData.setGoldStep(gold_steps);
                        rewardData.setCashStep(cash_steps);
                        rewardData.setDefaultReply(rewardmsgplaceholder);
                        rewardData.setTargetSource(0);
                        // The two flags are true only for exactly 1. For example, showgoldblock 2
                        // counts as off.
                        rewardData.setOpenGold(showgoldblock == 1);
                        rewardData.setOpenCash(showcashblock == 1);

                        Intent intent = new Intent(activity, RewardActivity.class);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + callbackName);
                        intent.putExtra("data", rewardData);
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Server-backed reward entry. The page sends only a JSON description and the recipient's
     * settings are fetched before RewardActivity opens.
     */
    @JavascriptInterface
    public void jumpReward(final String json, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpReward json==>" + json);
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Parsed outside any null check, so JSON that yields no object fails when
                        // getUid is called next and lands in the catch.
                        JsRewardEntity rewardEntity = JSON.parseObject(json, JsRewardEntity.class);
                        // Fetches the recipient's reward settings. Failures and other return codes
                        // are silent, so the page gets no answer then.
                        RetrofitUtils.getInstance().createApi(RewardApiService.class)
                                .getRewardUserInfo(rewardEntity.getUid())
                                .enqueue(new QfCallback<BaseEntity<RewardInfoEntity>>() {
                                    @Override
                                    public void onAfter() {
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable t, int errorType) {
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<RewardInfoEntity> data, int ret) {
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<RewardInfoEntity> data) {
                                        RewardInfoEntity.RewradUserInfoEntity user = data.getData().getUser();
                                        RewardInfoEntity.RewardOtherInfoEntity reward = data.getData().getReward();
                                        // An empty page description falls back to the server
                                        // default. Concatenating with the empty string turns a
                                        // null default into the text null.
                                        String desc = StringUtils.isEmpty(rewardEntity.getDesc()) ? "" + user.getDefault_desc()
                                                : "" + rewardEntity.getDesc();
                                        // The placeholder falls back the same way but without
                                        // concatenation, so it can stay null.
                                        String placeholder = StringUtils.isEmpty(rewardEntity.getDescplaceholder())
                                                ? user.getDefault_placeholder_desc() : rewardEntity.getDescplaceholder();
                                        // A kind counts as enabled only when its is_open equals 1.
                                        boolean goldEnabled = reward.getGold().getIs_open() == 1;
                                        boolean cashEnabled = reward.getCash().getIs_open() == 1;
                                        boolean openGold;
                                        boolean openCash;
                                        // 1 金币打赏，2 现金打赏，3 两者都可
                                        switch (rewardEntity.getReward_type()) {
                                            case 1:
                                                if (!goldEnabled) {
                                                    Toast.makeText(activity, "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                openGold = true;
                                                openCash = false;
                                                break;
                                            case 2:
                                                if (!cashEnabled) {
                                                    Toast.makeText(activity, "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                openGold = false;
                                                openCash = true;
                                                break;
                                            // Type 3 enables whatever the server has open. For
                                            // example, gold open and cash closed gives openGold
                                            // true and openCash false.
                                            case 3:
                                                if (!cashEnabled && !goldEnabled) {
                                                    Toast.makeText(activity, "未开启打赏功能", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                openGold = goldEnabled;
                                                openCash = cashEnabled;
                                                break;
                                            default:
                                                Toast.makeText(activity, "不支持的打赏类型", Toast.LENGTH_SHORT).show();
                                                return;
                                        }
                                        // The self-reward check runs only after the request
                                        // completes, so such a call still costs one round trip.
                                        if (rewardEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                                            Toast.makeText(activity, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (UserDataUtils.getInstance().isLogin()) {
                                            RewardDataEntity rewardData = new RewardDataEntity();
                                            rewardData.setFaceUrl("" + user.getAvatar());
                                            rewardData.setDesc(desc);
                                            rewardData.setToUid(rewardEntity.getUid());
                                            rewardData.setTargetLink("");
                                            rewardData.setUserName("" + user.getUsername());
                                            if (WebAppInterface.this.needCheckHost) {
                                                rewardData.setTargetType(3);
                                            } else {
                                                rewardData.setTargetType(1);
                                            }
                                            // The target id comes from the page JSON, unlike
                                            // reward, which uses mTid.
                                            rewardData.setTargetTid(rewardEntity.getTarget_id());
                                            // Step arrays come from the server here, not from the
                                            // page.
                                            rewardData.setGoldStep(reward.getGold().getStep());
                                            rewardData.setCashStep(reward.getCash().getStep());
                                            rewardData.setDefaultReply(placeholder);
                                            rewardData.setTargetSource(0);
                                            rewardData.setOpenGold(openGold);
                                            rewardData.setOpenCash(openCash);
                                            Intent intent = new Intent(activity, RewardActivity.class);
                                            intent.putExtra("tag", getTag());
                                            intent.putExtra("functionName", "" + callbackName);
                                            intent.putExtra("data", rewardData);
                                            activity.startActivity(intent);
                                        } else {
                                            activity.startActivity(new Intent(activity, LoginActivity.class));
                                        }
                                    }
                                });
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param allow_pay_type 0 余额支付+第三方支付 1余额支付 2第三方支付
     */
    @JavascriptInterface
    public void jumpPay(final int type, final String item, final int send_type,
                        final String address, final int allow_pay_type, final String callbackName) {
        // Creates an order and, on success, opens PayActivity with the order id, tag and callback
        // name, so payment results come from that screen.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpPay");
                    // The progress dialog is built before the login check but shown only after it,
                    // so a logged-out call answers status 2 without ever showing the dialog.
                    ProgressDialog dialog = ProgressDialogFactory.create(activity);
                    dialog.setTitle("正在生成订单");
                    if (!UserDataUtils.getInstance().isLogin()) {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, 2, errorObject.toString(), callbackName);
                        return;
                    }
                    dialog.show();
                    // The value passed in the slot before allow_pay_type is 0. jumpPayQF passes 1
                    // there.
                    RetrofitUtils.getInstance()
                            .createApi(PayService.class)
                            .createOrder(type, item, send_type, address, 0, allow_pay_type)
                            .enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                @Override
                                public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                                    Intent intent = new Intent(activity, PayActivity.class);
                                    intent.putExtra("tag", getTag());
                                    intent.putExtra("functionName", "" + callbackName);
                                    intent.putExtra("from_js", true);
                                    intent.putExtra("pay_info", data.getData().getOrder_id());
                                    activity.startActivity(intent);
                                }

                                // A non-success return code answers status 2 with a fixed error. A
                                // network failure sends nothing.
                                @Override
                                public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                                    JSONObject object = new JSONObject();
                                    object.put("error", "创建订单失败");
                                    FunctionCallback.callBack(iWebView, 2, object.toString(), callbackName);
                                }

                                @Override
                                public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int errorType) {

                                }

                                // Dismisses the dialog whatever the outcome.
                                @Override
                                public void onAfter() {
                                    dialog.dismiss();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same request as jumpPay, but on success it answers status 1 with the new order id
     * instead of opening the pay screen.
     */
    @JavascriptInterface
    public void createOrder(final int type, final String item, final int send_type,
                            final String address, final int allow_pay_type, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 createOrder");
                    ProgressDialog dialog = ProgressDialogFactory.create(activity);
                    dialog.setTitle("正在生成订单");
                    if (!UserDataUtils.getInstance().isLogin()) {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, 2, errorObject.toString(), callbackName);
                        return;
                    }
                    dialog.show();
                    RetrofitUtils.getInstance()
                            .createApi(PayService.class)
                            .createOrder(type, item, send_type, address, 0, allow_pay_type)
                            .enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                @Override
                                public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                                    JSONObject object = new JSONObject();
                                    // The order id is boxed with Integer.valueOf before it is put
                                    // in the JSON.
                                    object.put("order_id", Integer.valueOf(data.getData().getOrder_id()));
                                    FunctionCallback.callBack(iWebView, 1, object.toString(), callbackName);
                                }

                                @Override
                                public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                                    JSONObject object = new JSONObject();
                                    object.put("error", "创建订单失败");
                                    FunctionCallback.callBack(iWebView, 2, object.toString(), callbackName);
                                }

                                @Override
                                public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int errorType) {

                                }

                                @Override
                                public void onAfter() {
                                    dialog.dismiss();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates an order from raw page JSON through WalletService.createOrderJs and answers with the
     * order id. A logged-out caller is sent to login with no callback.
     */
    @JavascriptInterface
    public void Order(final String json, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 Order");
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                RetrofitUtils.getInstance()
                        .createApi(WalletService.class)
                        .createOrderJs(json)
                        .enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onAfter() {
                            }

                            // Unlike createOrder, a network failure is answered: status 2 with a
                            // fixed message.
                            @Override
                            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int errorType) {
                                JSONObject object = new JSONObject();
                                object.put("error", "网络错误");
                                FunctionCallback.callBack(iWebView, 2, object.toString(), callbackName);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int ret) {
                                JSONObject object = new JSONObject();
                                // A non-success return code passes the server's own text back. A
                                // null text becomes the text null.
                                object.put("error", "" + data.getText());
                                FunctionCallback.callBack(iWebView, 2, object.toString(), callbackName);
                            }

                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                                JSONObject object = new JSONObject();
                                object.put("order_id", Integer.valueOf(data.getData().getOrder_id()));
                                FunctionCallback.callBack(iWebView, 1, object.toString(), callbackName);
                            }
                        });
            }
        });
    }

    /**
     * Variant of jumpPay: it passes 1 and 0 in the last two createOrder slots instead of 0 and
     * allow_pay_type. A logged-out caller gets status 2 before any dialog shows.
     */
    @JavascriptInterface
    public void jumpPayQF(final int type, final String item, final int send_type,
                          final String address, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPayQF");
                try {
                    ProgressDialog dialog = ProgressDialogFactory.create(activity);
                    dialog.setTitle("正在生成订单");
                    if (UserDataUtils.getInstance().isLogin()) {
                        dialog.show();
                        RetrofitUtils.getInstance()
                                .createApi(PayService.class)
                                .createOrder(type, item, send_type, address, 1, 0)
                                .enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                    @Override
                                    public void onAfter() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> dataEntity) {
                                        Intent intent = new Intent(activity, PayActivity.class);
                                        intent.putExtra("tag", getTag());
                                        intent.putExtra("functionName", "" + callbackName);
                                        intent.putExtra("pay_info", dataEntity.getData().getOrder_id());
                                        intent.putExtra("from_js", true);
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> dataEntity, int ret) {
                                        JSONObject object = new JSONObject();
                                        object.put("error", "创建订单失败");
                                        FunctionCallback.callBack(iWebView, 2, object.toString(), callbackName);
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int errorType) {
                                    }
                                });
                    } else {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, 2, errorObject.toString(), callbackName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens PayActivity for an existing order id, with no request made here. A logged-out caller
     * gets status 0, not the 2 used by the other payment entries.
     */
    @JavascriptInterface
    public void jumpPayOrder(int order_id, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPayOrder  orderId==>" + order_id);
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, PayActivity.class);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + callbackName);
                        intent.putExtra("pay_info", order_id);
                        intent.putExtra("from_js", true);
                        activity.startActivity(intent);
                    } else {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("error", "用户未登录");
                        FunctionCallback.callBack(iWebView, 0, errorObject.toString(), callbackName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts QfH5_GetLocationEvent with the raw coordinate strings. There is no whitelist check and
     * no tag.
     */
    @JavascriptInterface
    public void setMapPOI(final String slat, final String slng) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("收到lat lng" + slat + "=========" + slng);
                QfH5_GetLocationEvent event = new QfH5_GetLocationEvent(slat, slng);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Posts QfH5_InitMapEvent with only the callback name. There is no whitelist check and no tag.
     */
    @JavascriptInterface
    public void initMap(final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("收到initMap jsCallbackName==>" + callbackName);
                QfH5_InitMapEvent event = new QfH5_InitMapEvent(callbackName);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * 结束webview 的loading
     */
    @JavascriptInterface
    public void dismissLoading() {
        // Posts ClassifyDetailActivityHideLoadingEvent with the tag, after the whitelist gate.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 dismissLoading");
                    MyApplication.getBus().post(new ClassifyDetailActivityHideLoadingEvent(getTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the bare string hideLoading rather than an event object. It carries no tag and has no
     * whitelist check.
     */
    @JavascriptInterface
    public void hideLoading() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post("hideLoading");
                }
            });
        }
    }

    /**
     * js调用保存图片到相册
     */
    @JavascriptInterface
    public void saveImage(String imgUrl) {
        // Only posts TagUrl with the tag and image URL. Fetching and writing the image are not
        // done here.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new TagUrl(getTag(), imgUrl));
                }
            });
        }
    }

    /**
     * Posts TagKeyword with the tag and keyword. There is no whitelist check.
     */
    @JavascriptInterface
    public void setSearchInpKeyword(String keyword) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new TagKeyword(getTag(), keyword));
                }
            });
        }
    }

    /**
     * Posts UpdateGoldLevelEvent after the whitelist gate. The event carries no tag.
     */
    @JavascriptInterface
    public void shouldUpdateGoldLevel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 shouldUpdateGoldLevel");
                    MyApplication.getBus().post(new UpdateGoldLevelEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for a rewarded video to be preloaded by posting PreloadInspireEvent. There is no
     * whitelist check.
     */
    @JavascriptInterface
    public void preloadInspireVideo(final int adFrom, final String callback) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Preloading happens only when getInReview returns 0. Any other value just
                    // logs a warning.
                    if (AppSettings.getInstance().getInReview() == 0) {
                        MyApplication.getBus().post(new PreloadInspireEvent(adFrom, getTag(), callback));
                    } else {
                        LogUtils.warn("InspireVideo", "审核期间激励视频不进行预加载");
                    }
                }
            });
        }
    }

    /**
     * js调用展示激励视频
     */
    @JavascriptInterface
    public void openInspireVideo(final int adFrom, final String callback) {
        // Same getInReview gate as the preload method.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (AppSettings.getInstance().getInReview() == 0) {
                        // InspireVideoEvent takes the tag before adFrom, the reverse of
                        // PreloadInspireEvent's argument order.
                        MyApplication.getBus().post(new InspireVideoEvent(getTag(), adFrom, callback));
                    } else {
                        Toast.makeText(activity, "暂时没有视频哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void allowOverScroll(final int allow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 allowOverScroll");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the SMS composer for number with content as the body. Empty content only logs.
     */
    @JavascriptInterface
    public void sendSMS(final String number, final String content, final String callbackNmae) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 sendSMS");
                    if (!StringUtils.isEmpty(content)) {
                        // Built with ACTION_SENDTO and an smsto URI. When no app can take it,
                        // startActivity throws and the catch absorbs the error.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
                        intent.putExtra("sms_body", content);
                        activity.startActivity(intent);
                    } else {
                        LogUtils.e("sendSMS", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens url with ACTION_VIEW in another app. An empty url only logs.
     */
    @JavascriptInterface
    public void outOpen(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 outOpen");
                    if (!StringUtils.isEmpty(url)) {
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        // Started only when resolveActivity finds a handler. Otherwise nothing
                        // happens and no message is shown.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    } else {
                        LogUtils.e("outOpen", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hands url to ACTION_VIEW through the top activity rather than the host. There is no try
     * block here.
     */
    @JavascriptInterface
    public void downloadSource(int type, final String url, String fileName, String callbackName) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    // Concatenating with the empty string makes a null url the text null, which
                    // then parses as a relative URI.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // As in outOpen, the intent starts only when a handler resolves.
                    if (intent.resolveActivity(ActivityUtils.getTopActivity().getPackageManager()) != null) {
                        ActivityUtils.getTopActivity().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Launches another installed app by package name. An empty name only logs.
     */
    @JavascriptInterface
    public void openApp(final String packagename) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openApp");
                    if (!StringUtils.isEmpty(packagename)) {
                        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packagename);
                        // A null launch intent from the package manager means the package cannot
                        // be launched, so a toast is shown instead.
                        if (launchIntent == null) {
                            Toast.makeText(activity, "App Not Found!", Toast.LENGTH_SHORT).show();
                        } else {
                            // setFlags replaces any flags the launch intent already had with these
                            // two.
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            activity.startActivity(launchIntent);
                        }
                    } else {
                        LogUtils.e("openApp", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the all-forums screen after the whitelist gate.
     */
    @JavascriptInterface
    public void jumpForum() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpForum");
                    Intent intent = new Intent(activity, Forum_AllActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the personal detail screen for a logged-in user, otherwise the login screen. No
     * callback is sent.
     */
    @JavascriptInterface
    public void jumpProfile() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpProfile");
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, PersonDetailActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Answers with the logged-in user's uid, username, face, device id and phone, all as strings.
     */
    @JavascriptInterface
    public void getUserInfo(final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike most methods, failing the whitelist is answered: status 2 with an
                    // explanatory error.
                    if (!WebAppInterface.this.isInWhiteList()) {
                        JSONObject err = new JSONObject();
                        err.put("error", "当前域名不在白名单中，无法获取用户信息哦~");
                        FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                        return;
                    }
                    LogUtils.e(TAG, "收到 getUserInfo jsCallbackName==>" + callbackName);
                    if (UserDataUtils.getInstance().isLogin()) {
                        LogUtils.e("getUserInfo", "获取当前用户信息");
                        JSONObject usetInfo = new JSONObject();
                        usetInfo.put("uid", "" + UserDataUtils.getInstance().getUid());
                        usetInfo.put("username", "" + UserDataUtils.getInstance().getUserName());
                        usetInfo.put("face", "" + UserDataUtils.getInstance().getFaceurl());
                        usetInfo.put("deviceid", "" + JumpUtils.getEncryptedDeviceId());
                        String phone;
                        // The international code and a space are prefixed only when
                        // getOpenNational is 1 and the phone is non-empty. For example, code 1 and
                        // phone 5550100 give "1 5550100". An empty phone stays empty, and a null
                        // phone ends up as the text null.
                        if (AppSettings.getInstance().getOpenNational() == 1) {
                            if (TextUtils.isEmpty(UserDataUtils.getInstance().getPhone())) {
                                phone = UserDataUtils.getInstance().getPhone();
                            } else {
                                phone = UserDataUtils.getInstance().getIntelCode() + " " + UserDataUtils.getInstance().getPhone();
                            }
                        } else {
                            phone = UserDataUtils.getInstance().getPhone();
                        }
                        usetInfo.put("phone", "" + phone);
                        FunctionCallback.callBack(iWebView, 1, usetInfo.toString(), callbackName);
                    } else {
                        JSONObject err = new JSONObject();
                        err.put("error", "您还未登录哦……");
                        FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Answers with device and layout metrics, with status 1 and no whitelist check.
     */
    @JavascriptInterface
    public void getSystemInfo(final String callbackName) {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                        int screenHeight = DensityUtil.getScreenHeight(activity.getWindowManager());
                        int screenWidth = DensityUtil.getScreenWidth(activity);
                        // Sizes are converted with AutoSize's initial density rather than the
                        // current display density, so they match the layout scale the app starts
                        // with.
                        float density = AutoSizeConfig.getInstance().getInitDensity();
                        // If any step of this config chain is null, the exception lands in the
                        // catch and no callback is sent.
                        int nav_style = ConfigProvider.getInstance(activity).getConfig().getOther_setting().getH5().getNav_style();
                        JSONObject usetInfo = new JSONObject();
                        usetInfo.put("brand", DensityUtil.getBrand());
                        usetInfo.put("model", "" + DensityUtil.getModel());
                        usetInfo.put("pixelRatio", density);
                        usetInfo.put("screenWidth", DensityUtil.px2dp(activity, screenWidth, density));
                        usetInfo.put("screenHeight", DensityUtil.px2dp(activity, screenHeight, density));
                        usetInfo.put("version", AppUtils.getVersionName(activity));
                        usetInfo.put("inneVersion", VersionUtils.getInnerVersion());
                        usetInfo.put("systemVersion", com.miterix.utilslibrary.SystemUtils.getSystemVersion());
                        // platform is always the string "2" here.
                        usetInfo.put("platform", "2");
                        usetInfo.put("webStyle", nav_style);
                        usetInfo.put("webModel", webModel);
                        // windowHeight is the screen height minus the status bar and titleHeight,
                        // all in pixels, converted once. For example, 2400 - 80 - 150 = 2170 px
                        // before conversion.
                        usetInfo.put("windowHeight", DensityUtil.px2dp(activity, screenHeight - statusBarHeight - WebAppInterface.this.titleHeight, density));
                        usetInfo.put("statusBarHeight", DensityUtil.px2dp(activity, statusBarHeight, density));
                        FunctionCallback.callBack(iWebView, 1, usetInfo.toJSONString(), callbackName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Gets the current location and shows MapNavigationDialog with that fix and the page's
     * coordinates. The parameter order is longitude first, then latitude.
     */
    @JavascriptInterface
    public void openMapList(final String mineLng, final String mineLat) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The 1000 ms debounce and the coordinate logging both run before the whitelist
                // gate.
                if (ClickUtil.isFastClickWithin(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "longitude" + mineLng);
                LogUtils.e(TAG, "latitude" + mineLat);
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                PermissionUtils.checkLocationPermission(ActivityUtils.getTopActivity(), "", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        LocationProviderFactory.getProvider().requestLocation(ActivityUtils.getTopActivity(), new LocationCallback() {
                            @Override
                            public void locationError(String error) {
                                // Location failure shows a dialog pointing to settings. Nothing is
                                // sent to the page.
                                PermissionUtils.createSettingsDialog().setupText("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                            }

                            @Override
                            public void locationSuccess(LocationResultEntity locationResultEntity) {
                                // The fix is saved before the dialog is built.
                                LocationProviderFactory.getProvider().saveLocation(locationResultEntity);
                                double lat = locationResultEntity.getLatitude();
                                double lng = locationResultEntity.getLongitude();
                                String locationName = locationResultEntity.getAddress();
                                // The fix's latitude, longitude and address come first, then the
                                // page's coordinates parsed as doubles in latitude-then-longitude
                                // order.
                                new MapNavigationDialog(ActivityUtils.getTopActivity(), lat, lng, locationName, Double.parseDouble(mineLat), Double.parseDouble(mineLng), "").show();
                            }
                        }, true);
                    }

                    @Override
                    public void noPermission() {
                        PermissionUtils.createSettingsDialog().setupText("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });

            }
        });
    }


    /**
     * Posts an empty PosEntity after the whitelist gate. No callback is sent.
     */
    @JavascriptInterface
    public void jumpPos() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpPos");
                MyApplication.getBus().post(new PosEntity());
            }
        });
    }


    /**
     * Shows the envelope-opening dialog for a JSON list of envelope skins. The first skin seeds
     * the dialog and the whole list plus cid are handed to it.
     */
    @JavascriptInterface
    public void openPacket(final String envelope_skin, final String cid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到openPacket");
                LogUtils.e("openPacket==>", "json==>" + envelope_skin + "\n" +
                        "functionName==>" + cid);

                // A logged-out caller goes to login with the isNeedCakkback flag and gets no
                // callback.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isNeedCakkback", true);
                    activity.startActivity(intent);
                    return;
                }
                try {
                    List<Envelope_skin> data = JSON.parseArray(envelope_skin, Envelope_skin.class);
                    if (data != null) {
                        // Each envelope gets a scheme from the app_name_pinyin string. With
                        // needCheckHost it points at the web view URL, as in
                        // "<name>://webview/?url=<url>".
                        if (WebAppInterface.this.needCheckHost) {
                            String url = "" + iWebView.getUrl2();
                            for (Envelope_skin bean : data) {
                                String scheme = ResourceUtils.getString(R.string.app_name_pinyin) + "://webview/?url=" + url;
                                bean.setScheme(scheme);
                            }
                        } else {
                            // Otherwise it points at the thread, as in "<name>://thread/?tid=12".
                            // When mTid is empty, no scheme is set.
                            if (!StringUtils.isEmpty(mTid)) {
                                for (Envelope_skin bean : data) {
                                    String scheme = ResourceUtils.getString(R.string.app_name_pinyin) + "://thread/?tid=" + mTid;
                                    bean.setScheme(scheme);
                                }
                            }
                        }

                    }
                    // An empty list shows no dialog.
                    if (data.size() > 0) {
                        OpenRedPacketDialog dialog = new OpenRedPacketDialog(ActivityUtils.getTopActivity(), data.get(0));
                        dialog.setEnvelopes(data, cid);
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the image viewer at index current for a plain array of URLs.
     */
    @JavascriptInterface
    public void viewImages(int current, String[] urls) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // ClickUtil.isFastClick debounces before the whitelist gate.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 viewImages");
                    List<String> images = new ArrayList<>();
                    // A null or empty array does nothing. A null element throws in toString and
                    // ends in the catch.
                    if (urls != null && urls.length > 0) {
                        for (int i = 0; i < urls.length; i++) {
                            images.add("" + urls[i].toString());
                        }
                        List<PhotoPreviewEntity> entities = new ArrayList<>();
                        for (String data : images) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = data;
                            entities.add(entity);
                        }
                        // SmallVideoJsEvent with the tag is posted before the viewer opens.
                        BaseJsEvent event = new SmallVideoJsEvent();
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                        if (entities.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(activity, entities, current, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as viewImages, but the page sends ready-made PhotoPreviewEntity JSON instead of URLs.
     */
    @JavascriptInterface
    public void viewOriginImages(int current, final String jsonStr) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 viewImages" + jsonStr);
                    // The event is posted before parsing, so it goes out even if the JSON then
                    // fails or yields an empty list.
                    BaseJsEvent event = new SmallVideoJsEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                    List<PhotoPreviewEntity> entities = JSON.parseArray(jsonStr, PhotoPreviewEntity.class);
                    if (entities.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(activity, entities, current, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the full-screen player for url. The url is not checked here, and a null one is passed
     * as a null extra.
     */
    @JavascriptInterface
    public void viewVideo(final String url) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    Intent intent = new Intent(activity, VideoFullScreenActivity.class);
                    intent.putExtra("video_path", url);
                    // Long-press dialog and no_loop are both false and isBackInit is true. These
                    // are fixed for every page.
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("no_loop", false);
                    intent.putExtra("isBackInit", true);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Opens the short-video detail screen. There is no whitelist check.
     */
    @JavascriptInterface
    public void openSmallVideo(final int mode, final int target_type, final int target_id, final int relate_id, final String smallVideoCallback) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseJsEvent event = new SmallVideoJsEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                    // The page is answered status 1 with an empty object before the screen opens,
                    // so success means only that the request was accepted.
                    FunctionCallback.callBack(iWebView, 1, new JSONObject().toJSONString(), smallVideoCallback);
                    // Existing VideoDetailActivity instances are finished first, so the new one
                    // does not stack on an old one.
                    ActivityUtils.finishActivity(VideoDetailActivity.class);
                    Intent intent = new Intent(activity, VideoDetailActivity.class);
                    intent.putExtra("mode", mode);
                    intent.putExtra("first_target_type", target_type);
                    intent.putExtra("first_target_id", "" + target_id);
                    intent.putExtra("first_relate_id", relate_id);
                    // The cursor always starts at "0".
                    intent.putExtra("mCursor", "0");
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Forwards width and height with the tag in FullVideoSizeEvent. There is no whitelist check.
     */
    @JavascriptInterface
    public void fullVideoSize(final int width, final int height) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new FullVideoSizeEvent(getTag(), width, height));
                }
            });
        }
    }


    /**
     * Makes an HTTP request for the page through a raw Retrofit API and reports to callbacks named
     * inside the options JSON. The keys read are url, method, timeout, success, fail, complete,
     * data and header.
     */
    @JavascriptInterface
    public void proxyRequest(final String options) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        LogUtils.warn(TAG, "不在白名单中");
                        return;
                    }
                    // An empty or null options string, or one that does not parse to an object,
                    // only logs and sends no callback, because callback names live inside the
                    // options.
                    if (TextUtils.isEmpty(options)) {
                        LogUtils.warn(TAG, "参数为空");
                        return;
                    }
                    LogUtils.info("调用了webAppInterface的 proxyRequest 方法");
                    LogUtils.info("请求参数raw:" + options);
                    LogUtils.json("请求参数", options);
                    JSONObject object = JSON.parseObject(options);
                    if (object == null) {
                        LogUtils.warn(TAG, "参数解析错误");
                        return;
                    }
                    String url = object.getString("url");
                    String method = object.getString("method");
                    // An absent timeout key gives 30 * 1000 = 30000 ms. A present one is taken as
                    // milliseconds, so 5000 ends the wait after five seconds.
                    long timeout = object.containsKey("timeout") ? object.getLong("timeout") : 30 * 1000;
                    String successName = object.getString("success");
                    String failName = object.getString("fail");
                    String completeName = object.getString("complete");
                    // getInnerMap gives the parsed object's own backing map, so the header entry
                    // added next also changes the parsed object.
                    Map<String, Object> data = object.getJSONObject("data") == null ? new HashMap<>() : object.getJSONObject("data").getInnerMap();
                    Map<String, Object> header = object.getJSONObject("header") == null ? new HashMap<>() : object.getJSONObject("header").getInnerMap();
                    // The HTTP method travels only as a header named method, defaulting to GET.
                    // Which call is made depends on data alone.
                    header.put("method", TextUtils.isEmpty(method) ? "GET" : method);
                    DownloadTokenService api = RetrofitUtils.getInstance().createRawApi(DownloadTokenService.class);
                    Flowable<Response<String>> call;
                    // For example, data {"a":1} goes to postDownloadRequest, and an absent or
                    // empty data object goes to getDownloadRequest.
                    if (data != null && data.size() > 0) {
                        LogUtils.info("调用包含filed的方法");
                        call = api.postDownloadRequest(url, header, data);
                    } else {
                        LogUtils.info("调用不包含filed的方法");
                        call = api.getDownloadRequest(url, header);
                    }
                    // No observeOn is applied, so the subscriber methods below run on the thread
                    // that emits.
                    call.subscribeOn(RxSchedulers.scheduler())
                            .timeout(timeout, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Response<String>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    // Requests everything up front. The Retrofit Flowable emits a
                                    // single response.
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(Response<String> response) {
                                    // Only exactly 200 counts as success. Every other code,
                                    // including other 2xx codes, takes the fail branch.
                                    if (response.code() == 200) {
                                        JSONObject result = new JSONObject();
                                        try {
                                            // A body that is not JSON leaves data out, but status,
                                            // statusText and headers are still sent.
                                            Object dataJson = JSON.parse(response.body());
                                            result.put("data", dataJson);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        result.put("status", response.code());
                                        result.put("statusText", response.message());
                                        JSONObject headerObj = new JSONObject();
                                        // Headers are copied by name. For a repeated header,
                                        // OkHttp's get returns only the last value.
                                        for (String headName : response.headers().names()) {
                                            headerObj.put(headName, response.headers().get(headName));
                                        }
                                        result.put("headers", headerObj);
                                        if (!TextUtils.isEmpty(successName)) {
                                            // Success and fail use the callBack form without a
                                            // status number, unlike the other bridge methods here.
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), successName);
                                        }
                                    } else {
                                        JSONObject result = new JSONObject();
                                        try {
                                            // The error body is sent as raw text, not parsed as
                                            // JSON.
                                            result.put("data", response.errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        result.put("status", response.code());
                                        result.put("statusText", response.message());
                                        JSONObject headerObj = new JSONObject();
                                        for (String headName : response.headers().names()) {
                                            headerObj.put(headName, response.headers().get(headName));
                                        }
                                        result.put("headers", headerObj);
                                        if (!TextUtils.isEmpty(failName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), failName);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // An HttpException carries a response and is reported like a
                                    // non-200 reply.
                                    if (t instanceof HttpException) {
                                        HttpException e = (HttpException) t;
                                        JSONObject result = new JSONObject();
                                        try {
                                            result.put("data", e.response().errorBody().string());
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }
                                        result.put("status", e.code());
                                        result.put("statusText", e.response().message());
                                        JSONObject headerObj = new JSONObject();
                                        for (String headName : e.response().headers().names()) {
                                            headerObj.put(headName, e.response().headers().get(headName));
                                        }
                                        result.put("headers", headerObj);
                                        if (!TextUtils.isEmpty(failName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), failName);
                                        }
                                    } else {
                                        // Any other error, including the timeout, sends only
                                        // statusText with the exception message.
                                        JSONObject result = new JSONObject();
                                        result.put("statusText", t.getMessage());
                                        if (!TextUtils.isEmpty(failName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), failName);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // complete gets no payload. Reactive Streams never signals
                                    // onComplete after onError, so complete fires only on the
                                    // normal path.
                                    if (!TextUtils.isEmpty(completeName)) {
                                        FunctionCallback.callBack(iWebView, completeName);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Same code as proxyRequest, including the options keys, the 30000 ms default and all callback
     * rules. Only the log text differs, so the two must be kept in step by hand.
     */
    @JavascriptInterface
    public void request(final String options) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        LogUtils.warn(TAG, "不在白名单中");
                        return;
                    }
                    if (TextUtils.isEmpty(options)) {
                        LogUtils.warn(TAG, "参数为空");
                        return;
                    }
                    LogUtils.info("调用了webAppInterface的request方法");
                    LogUtils.info("请求参数raw:" + options);
                    LogUtils.json("请求参数", options);
                    JSONObject object = JSON.parseObject(options);
                    if (object == null) {
                        LogUtils.warn(TAG, "参数解析错误");
                        return;
                    }
                    String url = object.getString("url");
                    String method = object.getString("method");
                    // Same timeout rule as proxyRequest: 30000 ms unless the options give one in
                    // milliseconds.
                    long timeout = object.containsKey("timeout") ? object.getLong("timeout") : 30 * 1000;
                    String successName = object.getString("success");
                    String failName = object.getString("fail");
                    String completeName = object.getString("complete");
                    Map<String, Object> data = object.getJSONObject("data") == null ? new HashMap<>() : object.getJSONObject("data").getInnerMap();
                    Map<String, Object> header = object.getJSONObject("header") == null ? new HashMap<>() : object.getJSONObject("header").getInnerMap();
                    header.put("method", TextUtils.isEmpty(method) ? "GET" : method);
                    DownloadTokenService api = RetrofitUtils.getInstance().createRawApi(DownloadTokenService.class);
                    Flowable<Response<String>> call;
                    // Non-empty data selects the post call, exactly as in proxyRequest.
                    if (data != null && data.size() > 0) {
                        LogUtils.info("调用包含filed的方法");
                        call = api.postDownloadRequest(url, header, data);
                    } else {
                        LogUtils.info("调用不包含filed的方法");
                        call = api.getDownloadRequest(url, header);
                    }
                    call.subscribeOn(RxSchedulers.scheduler())
                            .timeout(timeout, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Response<String>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(Response<String> response) {
                                    // Only 200 reaches the success callback. Everything else is
                                    // reported through fail with the error body text.
                                    if (response.code() == 200) {
                                        JSONObject result = new JSONObject();
                                        try {
                                            Object dataJson = JSON.parse(response.body());
                                            result.put("data", dataJson);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        result.put("status", response.code());
                                        result.put("statusText", response.message());
                                        JSONObject headerObj = new JSONObject();
                                        for (String headName : response.headers().names()) {
                                            headerObj.put(headName, response.headers().get(headName));
                                        }
                                        result.put("headers", headerObj);
                                        if (!TextUtils.isEmpty(successName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), successName);
                                        }
                                    } else {
                                        JSONObject result = new JSONObject();
                                        try {
                                            result.put("data", response.errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        result.put("status", response.code());
                                        result.put("statusText", response.message());
                                        JSONObject headerObj = new JSONObject();
                                        for (String headName : response.headers().names()) {
                                            headerObj.put(headName, response.headers().get(headName));
                                        }
                                        result.put("headers", headerObj);
                                        if (!TextUtils.isEmpty(failName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), failName);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // HTTP errors keep status and headers, while other errors such
                                    // as the timeout send only statusText.
                                    if (t instanceof HttpException) {
                                        HttpException e = (HttpException) t;
                                        JSONObject result = new JSONObject();
                                        try {
                                            result.put("data", e.response().errorBody().string());
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }
                                        result.put("status", e.code());
                                        result.put("statusText", e.response().message());
                                        JSONObject headerObj = new JSONObject();
                                        for (String headName : e.response().headers().names()) {
                                            headerObj.put(headName, e.response().headers().get(headName));
                                        }
                                        result.put("headers", headerObj);
                                        if (!TextUtils.isEmpty(failName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), failName);
                                        }
                                    } else {
                                        JSONObject result = new JSONObject();
                                        result.put("statusText", t.getMessage());
                                        if (!TextUtils.isEmpty(failName)) {
                                            FunctionCallback.callBack(iWebView, result.toJSONString(), failName);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // As in proxyRequest, complete fires only when no error
                                    // occurred.
                                    if (!TextUtils.isEmpty(completeName)) {
                                        FunctionCallback.callBack(iWebView, completeName);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Posts QfH5_RefreshPaiPostActivityEvent. It has no tag and no whitelist check.
     */
    @JavascriptInterface
    public void refreshSideView(final String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QfH5_RefreshPaiPostActivityEvent event = new QfH5_RefreshPaiPostActivityEvent();
                MyApplication.getBus().post(event);
            }
        });
    }


    /**
     * Turns a login identity supplied by the page into a Webview_ThirdWebLoginEvent, then finishes
     * the host activity.
     */
    @JavascriptInterface
    public void provideLogin(final String type, final String openid, final String unionid, final String username) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }

                LogUtils.e("privodeLogin", "收到privodeLogin" +
                        "==>loginType==>" + type + "\n" +
                        "openid==>" + openid + "\n" +
                        "unionid==>" + unionid + "\n" +
                        "nickname==>" + username);

                // type "qq" and "wechat" pick their platforms. Every other value, even an
                // unexpected one, is sent as sinaweibo. A null type throws here before any event
                // is posted.
                if (type.equals("qq")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.QQ, "qq", openid + "", unionid + "", username + "", "from_login", mBindThirdPlatformCallbackName));
                } else if (type.equals("wechat")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.WEIXIN, "wechat", openid + "", unionid + "", username + "", "from_login", mBindThirdPlatformCallbackName));
                } else {
                    // All three events carry "from_login" and the stored bind callback name. The
                    // string fields get the empty string appended, so nulls become the text null.
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.SINA, "sinaweibo", openid + "", unionid + "", username + "", "from_login", mBindThirdPlatformCallbackName));
                }
                // The host is finished after the event is posted, so the page closes whichever
                // platform was chosen.
                if (activity instanceof Activity) {
                    activity.finish();
                }

            }
        });
    }

    /**
     * Opens the gift dialog for a thread.
     */
    @JavascriptInterface
    public void jumpThreadGiftDialog(final int tid, final int fid, final int authorId, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e("tid------>" + tid + "\tfid---->" + fid + "\t" + "uid----->" + authorId, "\tjsCallbackName--->" + jsCallbackName);
                // Logged out goes through PageNavigator's login route. An author gifting to
                // themself gets a toast.
                if (!UserDataUtils.getInstance().isLogin()) {
                    PageNavigator.startLoginActivity(activity);
                } else if (UserDataUtils.getInstance().getUid() == authorId) {
                    Toast.makeText(activity, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                } else {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity sourceEntity = new GiftSourceEntity();
                    sourceEntity.setTargetId(tid);
                    sourceEntity.setToUid(authorId);
                    sourceEntity.setFid(fid);
                    sourceEntity.setType(1);
                    // The top activity is cast to FragmentActivity to reach its fragment manager.
                    // The gift dialog receives the callback name and tag, so the answer comes from
                    // the dialog.
                    giftDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), sourceEntity, jsCallbackName, getTag());
                }
            }
        });

    }

    /**
     * Opens the gift ranking for a thread.
     */
    @JavascriptInterface
    public void jumpThreadGiftRank(final int tid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                Intent intent = new Intent(activity, GiftListActivity.class);
                intent.putExtra("target_id", tid);
                intent.putExtra("from_type", 1);
                // author_id comes from the preference of that name, 0 when absent, not from any
                // argument.
                intent.putExtra("author_id", SpUtils.getInstance().getInt("author_id", 0));
                // Started for a result with request code 564, so the host activity receives that
                // code when the list returns.
                activity.startActivityForResult(intent, 564);
            }
        });
    }

    /**
     * Binds a third-party account for a logged-in user, after a consent dialog.
     */
    @JavascriptInterface
    public void jumpBindThirdPlatform(final int platform, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }

                // A logged-out caller is answered status 2. There is no login redirect here.
                if (!UserDataUtils.getInstance().isLogin()) {
                    JSONObject object = new JSONObject();
                    object.put("error", "请先登录");
                    FunctionCallback.callBack(iWebView, 2, object.toJSONString(), callbackName);
                    return;
                }
                // This callback answers the page: status 1 with unionid and openid, or status 2
                // with the failure message.
                ThirdLoginUtils.ThirdLoginCallback callback = new ThirdLoginUtils.ThirdLoginCallback() {
                    @Override
                    public void onFailure(String message) {
                        JSONObject object = new JSONObject();
                        object.put("error", message);
                        FunctionCallback.callBack(iWebView, 2, object.toJSONString(), callbackName);
                    }

                    @Override
                    public void onSuccess(String platformName, String unionId, String openId) {
                        JSONObject object = new JSONObject();
                        object.put("unionid", unionId);
                        object.put("openid", openId);
                        FunctionCallback.callBack(iWebView, 1, object.toJSONString(), callbackName);
                    }
                };
                // Platforms 1, 2 and 3 each need their has_* string resource to read as true. A
                // disabled or unknown platform is answered status 2.
                switch (platform) {
                    case 1:
                        if (ResourceUtils.getBoolean(R.string.has_qq)) {
                            confirmAndGoBind(platform, callback, callbackName);
                        } else {
                            JSONObject err = new JSONObject();
                            err.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        }
                        break;
                    case 2:
                        if (ResourceUtils.getBoolean(R.string.has_weibo)) {
                            confirmAndGoBind(platform, callback, callbackName);
                        } else {
                            JSONObject err = new JSONObject();
                            err.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        }
                        break;
                    case 3:
                        if (ResourceUtils.getBoolean(R.string.has_weixin)) {
                            confirmAndGoBind(platform, callback, callbackName);
                        } else {
                            JSONObject err = new JSONObject();
                            err.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        }
                        break;
                    default:
                        JSONObject err = new JSONObject();
                        err.put("error", "不支持的三方登录类型");
                        FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        break;
                }
            }
        });
    }

    /**
     * Starts a third-party login after a consent dialog. There is no whitelist or login check. The
     * platform numbers and resource flags are the same as in jumpBindThirdPlatform.
     */
    @JavascriptInterface
    public void jumpThirdLogin(final int platform, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a cancelled consent dialog answers from here. A confirmed login is not
                // answered by this class.
                switch (platform) {
                    case 1:
                        if (ResourceUtils.getBoolean(R.string.has_qq)) {
                            confirmAndGoLogin(platform, callbackName);
                        } else {
                            JSONObject err = new JSONObject();
                            err.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        }
                        break;
                    case 2:
                        if (ResourceUtils.getBoolean(R.string.has_weibo)) {
                            confirmAndGoLogin(platform, callbackName);
                        } else {
                            JSONObject err = new JSONObject();
                            err.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        }
                        break;
                    case 3:
                        if (ResourceUtils.getBoolean(R.string.has_weixin)) {
                            confirmAndGoLogin(platform, callbackName);
                        } else {
                            JSONObject err = new JSONObject();
                            err.put("error", "不支持的三方登录类型");
                            FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        }
                        break;
                    default:
                        JSONObject err = new JSONObject();
                        err.put("error", "不支持的三方登录类型");
                        FunctionCallback.callBack(iWebView, 2, err.toJSONString(), callbackName);
                        break;
                }
            }
        });
    }

    /**
     * Shows NotificationCloseDialog on the host activity every time, with no whitelist or state
     * check.
     */
    @JavascriptInterface
    public void showNotificationDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new NotificationCloseDialog(activity, 0).show();
            }
        });
    }

    /**
     * Always answers status 1 and puts the state in isopen as 1 or 0. getSystemNotice instead
     * carries the state in the status number.
     */
    @JavascriptInterface
    public void getNotificationStatus(final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int isOpen = NotificationUtils.isNotificationEnabled(activity) ? 1 : 0;
                JSONObject object = new JSONObject();
                object.put("isopen", Integer.valueOf(isOpen));
                FunctionCallback.callBack(iWebView, 1, object.toJSONString(), callbackName);
            }
        });
    }

    /**
     * Answers with selected request header values. headers goes to QfInterceptor.buildHeaders, and
     * keys is a JSON array of names.
     */
    @JavascriptInterface
    public void getRequestParams(final String keys, String headers, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                Headers headerList = QfInterceptor.buildHeaders(headers);
                JSONArray jsonArray = JSON.parseArray(keys);

                JSONObject jsonObject = new JSONObject();

                // Nested loops compare names with equals, so matching is case-sensitive. When a
                // name repeats, the later value overwrites the earlier one.
                for (int i = 0; i < headerList.size(); i++) {
                    for (int j = 0; j < jsonArray.size(); j++) {
                        String key = jsonArray.get(j).toString();
                        if (key.equals(headerList.name(i))) {
                            jsonObject.put(headerList.name(i), headerList.value(i));
                        }
                    }
                }

                // Requested names with no match are filled with empty strings, so the answer
                // always holds exactly the requested keys. For example, keys ["a","b"] with only
                // a=1 built give {"a":"1","b":""}.
                for (int j = 0; j < jsonArray.size(); j++) {
                    String key = jsonArray.get(j).toString();
                    if (!jsonObject.containsKey(key)) {
                        jsonObject.put(key, "");
                    }
                }
                FunctionCallback.callBack(iWebView, 1, jsonObject.toJSONString(), callbackName);
            }
        });
    }

    /**
     * Posts UpdateInsipreTask with the tag. There is no whitelist check.
     */
    @JavascriptInterface
    public void shouldUpdateInsipreTask() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseJsEvent event = new UpdateInsipreTask();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                }
            });
        }
    }

    /**
     * After a 1000 ms debounce and the whitelist gate, posts QFH5_Bottom_ReplyEvent with the raw
     * buttons string and the tag.
     */
    @JavascriptInterface
    public void bottomReplyComponent(final String buttons) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtil.isFastClickWithin(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "收到button  button==>" + buttons);
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                QFH5_Bottom_ReplyEvent event = new QFH5_Bottom_ReplyEvent();
                event.buttons = buttons;
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Shows the reply component once login, phone binding and a server forbid check all allow it.
     */
    @JavascriptInterface
    public void replyComponent(final String config, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickUtil.isFastClickWithin(1000L)) {
                    return;
                }
                LogUtils.e(TAG, "replyConfig" + config);
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                // The event is built first because its reply config, parsed from config, decides
                // whether login is needed and which forbid type to check.
                QFH5_Reply_ComponentEvent event = new QFH5_Reply_ComponentEvent(config, callbackName);
                event.setTag(getTag());
                if (event.getReplyConfig().isNeedLogin()) {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), LoginActivity.class);
                        ActivityUtils.getTopActivity().startActivity(intent);
                        return;
                    }
                }
                // Utils.checkBind with code 3 on the top activity must pass before the server is
                // asked.
                if (Utils.checkBind(ActivityUtils.getTopActivity(), 3)) {
                    RetrofitUtils.getInstance().createApi(UserApi.class)
                            .checkForbid(event.getReplyConfig().getForbid_type())
                            .enqueue(new QfCallback<BaseEntity<ForbidEntity>>() {
                                @Override
                                public void onSuc(BaseEntity<ForbidEntity> baseEntity) {
                                    // is_forbid 0 posts the event. Any other value shows the
                                    // server's reason as a toast.
                                    if (baseEntity.getData().is_forbid == 0) {
                                        MyApplication.getBus().post(event);
                                    } else {
                                        Toast.makeText(ActivityUtils.getTopActivity(), baseEntity.getData().forbid_reason, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // Other return codes and failures are silent, and no callback is
                                // sent from this method on any path.
                                @Override
                                public void onOtherRet(BaseEntity<ForbidEntity> baseEntity, int ret) {

                                }

                                @Override
                                public void onFail(Call<BaseEntity<ForbidEntity>> call, Throwable t, int errorType) {

                                }

                                @Override
                                public void onAfter() {

                                }

                            });
                }
            }
        });
    }

    /**
     * Posts the share passphrase text in QfH5_SetShareWordEvent with the tag and callback name.
     */
    @JavascriptInterface
    public void setShareWord(final String text, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 setShareWord");
                    String word = text;
                    // A logged-in user with non-empty text gets their username and a fixed phrase
                    // prefixed. For example, user u1 and text X9 give "u1" + phrase + "X9".
                    // Otherwise the text passes unchanged.
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (!TextUtils.isEmpty(text)) {
                            String username = UserDataUtils.getInstance().getUserName();
                            word = username + "分享的口令" + text;
                        }
                    }
                    QfH5_SetShareWordEvent event = new QfH5_SetShareWordEvent(getTag(), word, callbackName);
                    MyApplication.getBus().post(event);
                    LogUtils.e("QfH5_SetShareWordEvent", "word==》" + text + "\n" +
                            "finalWord==>" + word);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a custom share list from a JSON array of CusShareEntity and posts it in
     * CusShareEvent. There is no tag and no whitelist check.
     */
    @JavascriptInterface
    public void setShareDialog(String value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<CusShareEntity> itemList = new ArrayList<>();
                    // Any parse problem, including a value that is not an array, ends in the catch
                    // and nothing is posted.
                    JSONArray shareObs = JSON.parseArray(value);
                    for (int i = 0; i < shareObs.size(); i++) {
                        CusShareEntity entity = shareObs.getJSONObject(i).toJavaObject(CusShareEntity.class);
                        itemList.add(entity);
                    }

                    CusShareEvent event = new CusShareEvent();
                    event.setList(itemList);
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Parses json into H5Auth entries and posts them with the tag in H5AuthSceneEvent. There is no
     * whitelist check, and a parse error drops the call.
     */
    @JavascriptInterface
    public void setPermissionScene(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<InitIndexEntity.H5Auth> list = JSON.parseArray(json, InitIndexEntity.H5Auth.class);
                    H5AuthSceneEvent event = new H5AuthSceneEvent(list, getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hands id and path to IntentUtils.goWxMiniProgram. The callback name is only logged.
     */
    @JavascriptInterface
    public void jumpMiniProgram(final String id, final String path, String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpMiniProgram\n" +
                            "wxUsername=>" + id + "\n" +
                            "path=>" + path + "\n" +
                            "jsCallbackName=>" + callbackName);

                    IntentUtils.goWxMiniProgram(id, path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Answers status 1 with the Umeng device token and id. There is no whitelist check.
     */
    @JavascriptInterface
    public void getUmengInfo(String callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("um_devicetoken", UmengUtils.INSTANCE.getDeviceToken());
                object.put("um_id", UmengUtils.INSTANCE.getUmengId());
                FunctionCallback.callBack(iWebView, 1, object.toJSONString(), callback);
            }
        });
    }

    @JavascriptInterface
    public void openAlibc(String params, String callback, String failCallback) {

    }

    /**
     * Opens the disclaimer page through PageNavigator.
     */
    @JavascriptInterface
    public void jumpDisclaimer() {
        PageNavigator.openDisclaimer(activity);
    }

    /**
     * Opens the red packet list when logged in, otherwise the login screen.
     */
    @JavascriptInterface
    public void jumpEnvelopeList() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpEnvelopeList");
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, RedPacketListActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the join-group confirmation. gid is sent as an int extra, unlike the string ids used
     * by most other screens here.
     */
    @JavascriptInterface
    public void jumpGroup(final int gid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpGroup");
                Intent intent = new Intent(activity, JoinGroupConfirmActivity.class);
                intent.putExtra("gid", gid);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Opens the like list, with tid as the string side_id and list_type 2.
     */
    @JavascriptInterface
    public void jumpLikeList(final int tid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpLikeList");
                Intent intent = new Intent(activity, PaiLikeListActivity.class);
                intent.putExtra("side_id", "" + tid);
                intent.putExtra("list_type", 2);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Starts login for the page, or answers if a user is already logged in. There is no whitelist
     * check.
     */
    @JavascriptInterface
    public void jumpLogin(final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "收到jumpLogin==》" + callbackName);
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK is set on the intent together with the callback name and tag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isNeedCakkback", true);
                    intent.putExtra("functionName", "" + callbackName);
                    intent.putExtra("tag", getTag());
                    activity.startActivity(intent);
                } else {
                    try {
                        // An already logged-in caller is answered status 2. The stored user info
                        // and cookies are then cleared, without opening the login screen.
                        JSONObject err = new JSONObject();
                        err.put("error", "您已登录……");
                        FunctionCallback.callBack(iWebView, 2, err.toString(), callbackName);
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Routes to whatever JumpUtils.createRouteIntent builds from direct, then steps back from this
     * page.
     */
    @JavascriptInterface
    public void jumpNewWebviewWithClose(final String direct) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpNewWebviewWithClose\ndirect=>" + direct);
                    Intent intent = JumpUtils.createRouteIntent(activity, direct, null);
                    // A null route intent leaves both pages as they are.
                    if (intent != null) {
                        activity.startActivity(intent);
                        // onBackPressed runs after the new screen is started, so the current page
                        // goes back while the new one opens.
                        activity.onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows CallPhoneDialog for the number. A null number becomes the text null.
     */
    @JavascriptInterface
    public void jumpTel(final String TelNum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 jumpTel");
                new CallPhoneDialog(activity).showMyDialog("" + TelNum);
            }
        });
    }

    /**
     * Opens the post detail screen, with tid sent as a string extra.
     */
    @JavascriptInterface
    public void jumpThread(final int tid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 jumpThread ==>" + tid);
                    Intent intent = new Intent(activity, SystemPostActivity.class);
                    intent.putExtra("tid", "" + tid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts ClassifyViewInfoEvent with the tag, info id and callback name. Nothing is answered
     * from here.
     */
    @JavascriptInterface
    public void getClassifyViewInfo(final int infoId, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 getClassifyViewInfo\n" +
                            "infoId=>" + infoId + "\n" +
                            "jsCallbackName=>" + callbackName);
                    MyApplication.getBus().post(new ClassifyViewInfoEvent(getTag(), infoId, callbackName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards a share platform number in QfH5_OpenShareEvent with the tag.
     */
    @JavascriptInterface
    public void openShare(final int platform) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    // Platform 4 is refused with a toast when the has_qq string resource equals
                    // "false". Other numbers are forwarded unchecked.
                    if (4 == platform && activity.getResources().getString(R.string.has_qq).equals("false")) {
                        Toast.makeText(activity, "暂不支持QQ分享", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LogUtils.e(TAG, "收到 openShare platform==>" + platform);
                    BaseJsEvent event = new QfH5_OpenShareEvent(platform);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts QfH5_OpenShareDialogEvent with the tag after the whitelist gate.
     */
    @JavascriptInterface
    public void openShareDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WebAppInterface.this.isInWhiteList()) {
                        return;
                    }
                    LogUtils.e(TAG, "收到 openShareDialog");
                    BaseJsEvent event = new QfH5_OpenShareDialogEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                    LogUtils.e("openShareDialog", "收到openShareDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts QFH5IsShowScanEvent with the flag and tag after the whitelist gate.
     */
    @JavascriptInterface
    public void setScan(final int isShowScan) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到setScan ===>" + isShowScan);
                MyApplication.getBus().post(new QFH5IsShowScanEvent(isShowScan, getTag()));
            }
        });
    }

    /**
     * Passes the page text to UntrustedTipsUtils.show on the host activity. There is no whitelist
     * check.
     */
    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UntrustedTipsUtils.show(activity, text);
            }
        });
    }

    @JavascriptInterface
    public void uploadImageOrVideo(final int type, final String options, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!WebAppInterface.this.isInWhiteList()) {
                    return;
                }
                LogUtils.e(TAG, "收到 uploadImageOrVideo type==>" + type + "\noptions==>" + options + "\njsCallbackName==>" + callbackName);
            }
        });
    }

    /**
     * Package-level static entry to the private isInWhiteList, so other classes in this package
     * use the same gate.
     */
    static boolean checkInWhiteList(WebAppInterface webAppInterface) {
        return webAppInterface.isInWhiteList();
    }

    /**
     * Package-level static entry to the private getTag.
     */
    static String getWebTag(WebAppInterface webAppInterface) {
        return webAppInterface.getTag();
    }

    /**
     * Gate used by most bridge methods.
     */
    private boolean isInWhiteList() {
        // Hosts built with needCheckHost false accept every page.
        if (!needCheckHost) {
            return true;
        }
        if (iWebView != null) {
            // The URL is the string form of getUrl2, so a null URL is checked as the text null.
            String url = "" + iWebView.getUrl2();
            // SystemCookieUtil decides which URLs pass. Only its true answer returns true here.
            if (SystemCookieUtil.isInWhiteList(url)) {
                return true;
            }
            Context context = iWebView.getIView().getContext();
            // In web view debug mode, an unlisted URL also leads to building a two-button dialog
            // whose confirm copies the URL to the clipboard.
            if (MyApplication.isWebViewDebug() && context != null) {
                final Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.setupText(url + "域名不在白名单内", "复制网址", "关闭");
                dialog.setClickListener(new Custom2btnDialog.ClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        try {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("SignLabel", "" + url);
                            cm.setPrimaryClip(clipData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // Reached for a null web view and for every URL SystemCookieUtil rejects.
        return false;
    }

    /**
     * Reports whether the configured map type has no API key.
     */
    private boolean isMapClose() {
        String apiKey = "";
        // gaode, baidu and huawei each read their own key resource. Any other type keeps the empty
        // key and so always reports true, which is why jumpMap exempts tianditu.
        if ("gaode".equals(ActivityUtils.getTopActivity().getString(R.string.lbs_type))) {
            apiKey = ActivityUtils.getTopActivity().getString(R.string.map_api_key);
        } else if ("baidu".equals(ActivityUtils.getTopActivity().getString(R.string.lbs_type))) {
            apiKey = ActivityUtils.getTopActivity().getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(ActivityUtils.getTopActivity().getString(R.string.lbs_type))) {
            LogUtils.d("huawei 初始化");
            apiKey = ActivityUtils.getTopActivity().getString(R.string.huawei_map_api_key);
        }
        return StringUtils.isEmpty(apiKey);
    }

    /**
     * Builds the consent dialog for jumpThirdLogin around the web view's context.
     */
    private void confirmAndGoLogin(final int platform, final String jsCallbackName) {
        final Custom2btnDialog dialog = new Custom2btnDialog(iWebView.getWebView().getContext());
        String loginType = "";
        // Platforms 1, 2 and 3 name the platform in the dialog text. Any other value leaves the
        // name empty.
        switch (platform) {
            case 1:
                loginType = "QQ";
                break;
            case 2:
                loginType = "微博";
                break;
            case 3:
                loginType = "微信";
                break;
        }
        dialog.setupDialog("授权弹窗", "即将离开应用，跳转到" + loginType + "，进行" + loginType + "授权登录", "同意", "取消");
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing starts that platform's login with the host activity passed twice and
                // false, then dismisses. No answer is sent on this path.
                switch (platform) {
                    case 1:
                        ThirdLoginUtils.loginWithQq(activity, activity, false);
                        break;
                    case 2:
                        ThirdLoginUtils.loginWithWeibo(activity, activity, false);
                        break;
                    case 3:
                        ThirdLoginUtils.loginWithWechat(activity, activity, false);
                        break;
                }
                dialog.dismiss();
            }
        });
        // Cancelling answers status 2 with a cancel error before dismissing.
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object = new JSONObject();
                object.put("error", "取消授权");
                FunctionCallback.callBack(iWebView, 2, object.toJSONString(), jsCallbackName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Bind counterpart of confirmAndGoLogin: the same dialog text pattern and platform numbers.
     */
    private void confirmAndGoBind(int platform, final ThirdLoginUtils.ThirdLoginCallback listener, String callbackName) {
        final Custom2btnDialog dialog = new Custom2btnDialog(iWebView.getWebView().getContext());
        String loginType = "";
        switch (platform) {
            case 1:
                loginType = "QQ";
                break;
            case 2:
                loginType = "微博";
                break;
            case 3:
                loginType = "微信";
                break;
        }
        dialog.setupDialog("授权弹窗", "即将离开应用，跳转到" + loginType + "，绑定" + loginType + "账号", "同意", "取消");
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing hands the listener to the bind call, so the answer to the page comes
                // from that listener.
                switch (platform) {
                    case 1:
                        ThirdLoginUtils.bindQq(activity, listener);
                        break;
                    case 2:
                        ThirdLoginUtils.bindWeibo(activity, listener);
                        break;
                    case 3:
                        ThirdLoginUtils.bindWechat(activity, listener);
                        break;
                }
                dialog.dismiss();
            }
        });
        // Cancelling answers status 2 directly, as in confirmAndGoLogin.
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object = new JSONObject();
                object.put("error", "取消授权");
                FunctionCallback.callBack(iWebView, 2, object.toJSONString(), callbackName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the tag of the web view's view as text, or the empty string when there is no web
     * view. When a web view exists, its view must carry a tag.
     */
    private String getTag() {
        String tag = "";
        if (iWebView != null) {
            tag += iWebView.getIView().getTag().toString();
        }
        return tag;
    }

}
