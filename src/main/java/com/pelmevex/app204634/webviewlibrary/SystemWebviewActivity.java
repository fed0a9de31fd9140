/*
 * Shows a web page inside the app and connects that page to native features. The page runs either
 * on the X5 engine or on the system WebView, behind the IWebView and WebviewStrategy wrappers.
 * init reads the URL from the Intent extras or a VIEW deep link, and waits for AppSettings unless
 * fromMianzeNotice is set. Control then runs through initWebview, loadUrlNoCache, loadUrl,
 * loadUrlWithCookie and finally loadRequestByType. The page reaches native code through the QFNew
 * and QFH5 JavaScript interfaces and through the many onEvent bus handlers, which answer back with
 * FunctionCallback. Those handlers share the url, webTag, share, title and pay fields declared
 * below. The top bar comes in a "mini" or a "classify" layout, and its button visibility is driven
 * by the LiveData fields.
 */
package com.pelmevex.app204634.webviewlibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.JsFullCommentActivity;
import com.pelmevex.app204634.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.entity.webview.WebviewTitleEntity;
import com.pelmevex.app204634.js.AndroidJsUtil;
import com.pelmevex.app204634.js.WebAppInterface;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.ThirdLoginUtils;
import com.pelmevex.app204634.util.UrlUtils;
import com.pelmevex.app204634.util.X5WebInit;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;
import com.pelmevex.app204634.wedgit.dialog.PhotoDialog;
import com.pelmevex.app204634.wedgit.custom.BottomReplayComponent;
import com.jalnenor.webview.SystemWebViewViewModel;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.CusShareEntity;
import com.pelmevex.app204634.entity.EveryButtonData;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.WxParams;
import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.event.CloseRedPacketEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.forum.CustomForumReplyEvent;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.pelmevex.app204634.event.my.JsOpenRedPacketEvent;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.pai.JsAddRedPacketEvent;
import com.pelmevex.app204634.event.webview.CusShareEvent;
import com.pelmevex.app204634.event.webview.FullVideoSizeEvent;
import com.pelmevex.app204634.event.webview.H5AuthSceneEvent;
import com.pelmevex.app204634.event.webview.InspireVideoEvent;
import com.pelmevex.app204634.event.webview.JsUploadEvent;
import com.pelmevex.app204634.event.webview.PostSideEvent;
import com.pelmevex.app204634.event.webview.PostThreadEvent;
import com.pelmevex.app204634.event.webview.PreloadInspireEvent;
import com.pelmevex.app204634.event.webview.QFH5CloseEvent;
import com.pelmevex.app204634.event.webview.QFH5_Bottom_ReplyEvent;
import com.pelmevex.app204634.event.webview.QFH5_Reply_ComponentEvent;
import com.pelmevex.app204634.event.webview.QfH5_AddressEvent;
import com.pelmevex.app204634.event.webview.QfH5_HideMenuEvent;
import com.pelmevex.app204634.event.webview.QfH5_JumpBindMobileEvent;
import com.pelmevex.app204634.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.pelmevex.app204634.event.webview.QfH5_OpenShareDialogEvent;
import com.pelmevex.app204634.event.webview.QfH5_OpenShareEvent;
import com.pelmevex.app204634.event.webview.QfH5_RefreshEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetOutOpenEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetSharableEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetShareInfoEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetShareWordEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetTitleEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShareFailedEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShareSuccessEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShowEvent;
import com.pelmevex.app204634.event.webview.QfH5_jumpNewWebviewEvent;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.pelmevex.app204634.entity.forum.CheckAnonymous;
import com.pelmevex.app204634.entity.JsReplyData;
import com.pelmevex.app204634.event.AddressCancelEvent;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.cyrofen.base.retrofit.rx.BaseObserver;
import com.cyrofen.base.retrofit.rx.RxResultHandler;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.cyrofen.base.util.CopyLinkUtil;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.ImageUtils;
import com.cyrofen.base.util.InspireVideoHelper;
import com.pelmevex.app204634.util.ShareUtil;
import com.cyrofen.base.util.WebCookieUtil;
import com.cyrofen.base.util.WebViewSettingUtil;
import com.pelmevex.app204634.wedgit.custom.JsReplyView;
import com.pelmevex.app204634.wedgit.custom.ReplyConfig;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.ForumApi;
import app.api.InitApi;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.utilslibrary.image.BitmapUtils;
import network.api.ChatService;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;
import app.dialog.ProgressDialogFactory;
import app.dialog.ShareHelper;
import app.tag.TagUrl;
import com.pelmevex.app204634.weboffonline.WebOfflineManager;
import com.pelmevex.app204634.js.FunctionCallback;
import com.pelmevex.app204634.util.X5Utils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.event.JsReplyRequestEvent;
import crypto.result.CryptoResult;
import com.pelmevex.app204634.event.reward.RewardEvent;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.event.UploadChangedEvent;
import com.pelmevex.app204634.event.UploadFailedEvent;
import com.pelmevex.app204634.event.UploadFinishedEvent;
import com.pelmevex.app204634.event.UploadProgressEvent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.callback.WebviewCallBack;
import com.miterix.qfwebview.callback.OnShowFileChooser;
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.pelmevex.app204634.event.ReloadEvent;
import com.pelmevex.app204634.event.CaptureEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;
import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.OnScrollChangedCallBack;
import com.miterix.qfwebview.WebviewStrategy;
import com.miterix.qfwebview.callbackx5.WebviewCallBackX5;
import com.miterix.qfwebview.callbackx5.OnShowFileChooserX5;
import com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5;
import com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;

/**
 * initView registers each instance on MyApplication's bus, and onDestroy unregisters it. Most
 * onEvent handlers first compare the event's tag with webTag and return on a mismatch. This keeps
 * several open copies of this screen from answering each other's pages. The handlers without that
 * check react in every registered instance.
 */
public class SystemWebviewActivity extends BaseActivity {
    //mini-小程序模式;classify-分类模式;
    public static final int MODE_DEFAULT = 3;
    /**
     * MODE_DEFAULT and MODE_PRIMARY are both 3. model is parsed from the "model" extra and
     * defaults to 0. applyThemeForMode checks only for MODE_MINI and MODE_CLASSIFY, so 0, 3 and
     * any other number all take its default branch.
     */
    public static final int MODE_MINI = 1;
    public static final int MODE_CLASSIFY = 2;
    public static final int MODE_PRIMARY = 3;

    /**
     * ButterKnife.bind in init fills these fields, and they stay null before that. Any theme,
     * padding or visibility method that touches them must run after setContentView and bind.
     */
    @BindView(R.id.backiv_classify)
    ImageView backIv_classify;
    @BindView(R.id.backiv_miniProgram)
    ImageView backIv_miniProgram;
    @BindView(R.id.rl_finish)
    RelativeLayout backRl_classify;
    @BindView(R.id.ll_share_left)
    RelativeLayout backRl_miniProgram;
    @BindView(R.id.bottom_replay_component)
    BottomReplayComponent bottom_replay_component;
    @BindView(R.id.closeiv_classify)
    ImageView closeIv_classify;
    @BindView(R.id.closeiv_miniProgram)
    ImageView closeIv_miniProgram;
    @BindView(R.id.deleteiv_classify)
    ImageView deleteIv_classify;
    @BindView(R.id.deleteiv_miniProgram)
    ImageView deleteIv_miniProgram;
    /**
     * frameFullVideoContent holds the custom video view that a page hands over for fullscreen
     * playback. frame_full_video is the outer container whose visibility switches fullscreen mode
     * on and off.
     */
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_share_and_close)
    LinearLayout ll_share_and_close;
    @BindView(R.id.layout_topbar)
    LinearLayout ll_topbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.refleshiv_classify)
    ImageView refleshIv_classify;
    @BindView(R.id.refleshiv_miniProgram)
    ImageView refleshIv_miniProgram;
    @BindView(R.id.rel_novideo)
    RelativeLayout rel_novideo;
    @BindView(R.id.rel_root)
    RelativeLayout rel_root;
    @BindView(R.id.rel_top_refresh)
    RelativeLayout rel_top_refresh;
    @BindView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    @BindView(R.id.shareiv_classify)
    ImageView shareIv_classify;
    @BindView(R.id.shareiv_miniProgram)
    ImageView shareIv_miniProgram;
    @BindView(R.id.titletv_classify)
    TextView title_classify;
    @BindView(R.id.titletv_miniProgram)
    TextView title_miniProgram;
    @BindView(R.id.toolbar_miniProgram)
    Toolbar toolbarMiniProgram;
    @BindView(R.id.toolbar_lassify)
    Toolbar toolbar_lassify;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Holds the page currently being loaded or shown. init sets it, and so do the link handlers,
     * onPageLoaded (from the engine's current URL) and the login and bind-mobile events. It is the
     * key for cookie syncing, for the scroll-state row in saveScrollState and getSavedScrollY, and
     * for the file chooser's permission scene.
     */
    public String url = null;
    //是否找回密码页
    public boolean isFindPassword = false;
    /**
     * These five LiveData values decide which top-bar buttons are visible. observeLiveData and
     * initTopbarClicks attach the observers that turn the values into visibility.
     * updateTitlePadding reads the same values to choose the title offset, so after changing one
     * of them, call updateTitlePadding.
     */
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cleanLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();
    public boolean goToMain = false;
    public FrameLayout webLayout;
    public WebviewStrategy webviewStrategy;
    /**
     * A handler on the main looper. A message with what == 3 logs msg.obj and runs
     * loadRequestByType again with the current url; any other message only reaches super. The
     * PayResultEvent handler also uses it to post a delayed callback.
     */
    public Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A message with any other what value skips the reload.
            if (msg.what == 3) {
                LogUtils.e("location_handler", "locationUrl; " + msg.obj);
                loadRequestByType();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Set to true by both back paths (clickBack and onBackPressed) before going back in history.
     * onPageLoaded sets it back to false once the engine reports a non-null URL.
     */
    public boolean backPressedFlag = false;
    /**
     * firstLoad goes false at the first finished page. pageFinished is false from every loadUrl
     * call until onPageLoaded, and clickShare refuses to share while it is false. The login events
     * also pass it to loadUrl as the reuseVue argument.
     */
    public boolean firstLoad = true;
    public boolean fromMianzeNotice = false;
    public boolean showClearWalletNotice = false;
    /**
     * Names of page functions to call when an upload finishes. PostSideEvent and PostThreadEvent
     * set them, and they are never cleared. While a name is empty, the matching upload events are
     * ignored; once set, every later matching event calls the same function again.
     */
    public String newFunctionName, postSideFunctionName, postThreadFunctionName;
    public boolean initialFlag = true;
    public boolean pageFinished = false;
    public boolean shareFromNewJs = false;
    public String comeType = "";

    /**
     * Used only when comeType is "wxPay". onPause sets the flag and onResume then finishes the
     * activity, so coming back from any screen opened on top closes this one. wxParams, in
     * contrast, is page-supplied share data that resetShareData clears.
     */
    public boolean wxPayPaused = false;
    public WxParams wxParams;

    public String shareFunctionName;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public String waptag = "";
    /**
     * The thread-related ids come from Intent extras and default to 0. showReplyDialog sends fid
     * and tid to the anonymity check and passes fid and authorId on to JsReplyView.
     */
    public int fid;
    public int tid;
    public int authorId;
    public int isAnonymous;
    /**
     * openType is 2 unless the "type" extra is non-empty. "primary" maps to 0, "mini" to 1 and any
     * other text to 2. init copies the result into viewModel.openType. getOpenType() == 0 selects
     * the classify toolbar, and any other value selects the mini toolbar.
     */
    public int openType = 2;
    public int model;
    /**
     * shareDialogHelper is built once in initTopbarClicks. Several share handlers null-check it
     * before use. longClickDialog and photoDialog are the long-press image dialog and the
     * file-chooser dialog; photoDialog is created lazily.
     */
    public ShareHelper shareDialogHelper;
    public LongClickDialog longClickDialog;
    public PhotoDialog photoDialog;
    /**
     * Created on first use by showProgressDialog and reused after that, so only one spinner exists
     * per activity.
     */
    public ProgressDialog progressDialog;

    /**
     * Kept so that showHijackDialog can dismiss a dialog that is still showing before opening a
     * new one. That way at most one of these dialogs is on screen.
     */
    public AlertDialog hijackDialog;
    /**
     * Time of the last refresh that was allowed, in milliseconds. It starts at 0, so the first
     * click always passes the one-second check in clickRefresh.
     */
    public long lastRefreshTime;

    /**
     * Fullscreen-video state. showFullVideo saves the root's fitsSystemWindows flag and top
     * padding here, and exitFullVideo puts them back. customViewCallback is filled only by the
     * system WebView's onShowCustomView.
     */
    public View fullVideoView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public SystemWebViewViewModel viewModel;
    public int savedTopPadding;
    public boolean savedFitsSystemWindows;

    /**
     * The fields come in two groups. The page-supplied raw values (shareTitleRaw, shareImage,
     * shareLinkUrl, shareContent, directShareLink) are set only by QfH5_SetShareInfoEvent. The
     * derived values (shareTitle, shareUrl, shareDesc, shareImageUrl, shareLink, shareBitmap) are
     * rebuilt by prepareShareData. resetShareData clears only the derived group plus shareType and
     * wxParams, so raw values survive navigation.
     */
    public String shareTitle;
    public String shareTitleRaw;
    public String shareUrl;
    public String shareLinkUrl;
    public String shareImageUrl;
    public String shareImage;
    public String shareDesc;
    public String shareContent;
    public Bitmap shareBitmap;
    /**
     * Style code 3, passed unchanged to ShareHelper, ShareEntity and LongClickDialog. The platform
     * share and copy-link paths in QfH5_OpenShareEvent use a literal 3 instead of this field.
     */
    public int shareStyle = 3;
    public int shareType;
    public String shareLink;
    public String directShareLink;
    public String shareWord;
    public String shareWordCallbackName;

    /**
     * jsTitle holds a title the page set through JavaScript until onPageLoaded or the set-title
     * handler stores it. webTag identifies this instance in bus events. userAgent is the engine's
     * default agent read once in initWebview; the app tag for each URL is appended to it.
     */
    public String jsTitle;
    public String webTag;
    public String userAgent;

    public boolean isHome = false;
    /**
     * h5AuthList is replaced wholesale by H5AuthSceneEvent and feeds the photo dialog's permission
     * scene. titleRecords caches one title entry per URL and is searched linearly by
     * findTitleRecordIndex.
     */
    public List<InitIndexEntity.H5Auth> h5AuthList = new ArrayList<>();
    public List<WebviewTitleEntity> titleRecords = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity context such as an
     * Application. With only "url" set, init falls back to its defaults: openType 2, model 0, no
     * title and goToMain false.
     */
    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every argument goes into an extra that init reads under the same key, except
     * newFunctionName, which is stored under "newWebviewFunctionName". "type", "model", "tid" and
     * "title" are not set here, so init uses its defaults for them.
     */
    public static void jump(Context context, String url, String comeType, boolean goToMain, boolean isFindPassword, boolean fromMianzeNotice, int fid, boolean showClearWalletNotice, String newFunctionName) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("comeType", comeType);
        intent.putExtra("isGoToMain", goToMain);
        intent.putExtra("type_find_password", isFindPassword);
        intent.putExtra("webview_from_mianze_notice", fromMianzeNotice);
        intent.putExtra("newWebviewFunctionName", newFunctionName);
        intent.putExtra("show_clear_wallet_notice", showClearWalletNotice);
        intent.putExtra("fid", fid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Chooses how the engine loads url, based on comeType. "wxPay" loads it with HostManager.HOST
     * as the Referer. "scan" treats url as HTML text rather than an address. Any other type loads
     * it with the engine's current URL as the Referer.
     */
    public final void loadRequestByType() {
        if (comeType.equals("wxPay")) {
            String release = Build.VERSION.RELEASE;
            // On Android releases 4.4.3 and 4.4.4, the page is not loaded directly with a header.
            // Instead a one-line HTML document is loaded with HostManager.HOST as its base URL,
            // and that document redirects through window.location to url.
            if ("4.4.3".equals(release) || "4.4.4".equals(release)) {
                getIWebview().loadDataWithBaseUrl(HostManager.HOST, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
            } else {
                Map<String, String> map2 = new HashMap<>();
                map2.put("Referer", HostManager.HOST);
                getIWebview().loadUrl(url, map2);
            }
        } else if ("scan".equals(comeType)) {
            // In scan mode, url holds markup, not an address. It is rendered as UTF-8 HTML with
            // HostManager.HOST as the base URL, so relative links in it resolve against the host.
            getIWebview().loadDataWithBaseUrl(HostManager.HOST, url, "text/html", "utf-8", null);
        } else {
            Map extraHeaders = new HashMap();
            // The Referer is the page being left. Because of the string concatenation, a null from
            // getUrl2 (for example before the first load) is sent as the text "null".
            extraHeaders.put("Referer", ("" + getIWebview().getUrl2()));
            getIWebview().loadUrl("" + url, extraHeaders);
        }
    }

    /**
     * Dark-on-light icon set for the classify toolbar. The scroll listener applies it once the
     * page has scrolled 200 px or more. official only controls the 12 dp left margin on the back
     * icon.
     */
    public final void applyClassifyTheme(boolean official) {
        if (official) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backIv_classify.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(mContext, 12f);
            backIv_classify.setLayoutParams(params);
        }
        backIv_classify.setImageResource(R.mipmap.icon_web_new_back);
        title_classify.setTextColor(getColorCompat(R.color.black));
        refleshIv_classify.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_classify.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_classify.setImageResource(R.mipmap.icon_web_share);
        closeIv_classify.setImageResource(R.mipmap.icon_close_25);
    }


    /**
     * The mini-toolbar version of the dark theme. It also gives the share-and-close pill its solid
     * background.
     */
    public final void applyMiniProgramTheme(boolean official) {
        if (official) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backIv_miniProgram.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(mContext, 12f);
            backIv_miniProgram.setLayoutParams(params);
        }
        backIv_miniProgram.setImageResource(R.mipmap.icon_web_new_back);
        title_miniProgram.setTextColor(getColorCompat(R.color.black));
        refleshIv_miniProgram.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_miniProgram.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_miniProgram.setImageResource(R.mipmap.icon_web_more);
        closeIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close);
        ll_share_and_close.setBackground(getDrawable(R.drawable.bg_web_share_and_close));
    }

    /**
     * Light icons on half-transparent backgrounds, for a transparent top bar over page content. A
     * false official sets the back icon's margin to 3 dp. type 1 (MODE_MINI) makes the title
     * white, and any other type keeps it black.
     */
    public final void applyClassifyCloseTheme(boolean official, int type) {
        if (!official) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backIv_classify.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(mContext, 3f);
            backIv_classify.setLayoutParams(params);
        }
        backIv_classify.setImageResource(R.mipmap.icon_web_new_close_whitebg);
        backIv_classify.setBackground(getDrawable(R.drawable.bg_half_transparent));
        // applyThemeForMode passes MODE_MINI or MODE_CLASSIFY here, so only mini mode gets the
        // white title.
        if (type == 1) {
            title_classify.setTextColor(getColorCompat(R.color.white));
        } else {
            title_classify.setTextColor(getColorCompat(R.color.black));
        }
        refleshIv_classify.setImageResource(R.mipmap.icon_web_refresh_white);
        deleteIv_classify.setImageResource(R.mipmap.icon_clear_wallet_notice_white);
        shareIv_classify.setImageResource(R.mipmap.icon_web_share_white);
        closeIv_classify.setImageResource(R.mipmap.close_web_white);
    }

    /**
     * Mini-toolbar counterpart for a transparent top bar. The share and close buttons get their
     * own half-transparent backgrounds so they stay readable over page content.
     */
    public final void applyMiniCloseTheme(boolean official) {
        if (!official) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backIv_miniProgram.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(mContext, 3f);
            backIv_miniProgram.setLayoutParams(params);
        }
        backIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close_white);
        title_miniProgram.setTextColor(getColorCompat(R.color.black));
        refleshIv_miniProgram.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_miniProgram.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_miniProgram.setImageResource(R.mipmap.icon_web_more);
        closeIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close);
        ll_share_and_close.setBackground(getDrawable(R.drawable.bg_half_transparent));
        shareIv_miniProgram.setBackground(getDrawable(R.drawable.bg_web_more_htransparent));
        closeIv_miniProgram.setBackground(getDrawable(R.drawable.bg_web_close_htransparent));
    }

    /**
     * Saves the current vertical scroll offset in the database, keyed by url: it inserts a new row
     * if none exists, otherwise it updates the existing one. onDestroy calls it before the engine
     * is destroyed, because the offset is read from the live web view.
     */
    public final void saveScrollState() {
        DiscoverViewStateEntity entity = DBService.getDiscoverViewState(url);
        if (entity == null) {
            DBService.recordDiscoverViewState(url, getIWebview().getScrollY2(), 1);
        } else {
            entity.setScrollY(getIWebview().getScrollY2());
            DbUtil.getDiscoverViewStateEntityHelper().update(entity);
        }
    }

    /**
     * Cookies for url are synced before the reload so the reloaded page carries the current login
     * state. Unlike loadUrl, this path skips the settings and confirmAndLoad checks.
     */
    public final void reloadWebview() {
        SystemCookieUtil.syncBBSCookie(mContext, url);
        getIWebview().reload();
    }

    /**
     * Undoes showFullVideo. It removes the video view, restores the root's saved fitsSystemWindows
     * flag and top padding, and swaps the fullscreen window flags back. The screen is always
     * forced to portrait, whatever orientation was active before fullscreen.
     */
    public final void exitFullVideo() {
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullVideoView = null;
        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        rel_root.setPadding(0, savedTopPadding, 0, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * From API 23 the Context overload is used; older releases fall back to Resources.getColor.
     */
    public final int getColorCompat(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getColor(colorId);
        } else {
            return getResources().getColor(colorId);
        }
    }

    /**
     * Asks the user whether to open a link that the page tried to open outside http(s). It returns
     * at once if the user earlier chose not to be reminded (the "isShowHijack" preference, default
     * true).
     */
    public final void showHijackDialog(final String url) {
        boolean isShowHijack = SpUtils.getInstance().getBoolean("isShowHijack", true);
        if (!isShowHijack) return;

        if (hijackDialog != null && hijackDialog.isShowing()) hijackDialog.dismiss();

        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("疑似发现网页被劫持链接");
        normalDialog.setMessage("是否跳转到对应链接地址\n" + url);
        normalDialog.setCancelable(true);

        // The neutral button stores false, so this dialog never shows again. It also blocks the
        // dialog branch of handleHijackUrl.
        normalDialog.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SpUtils.getInstance().putBoolean("isShowHijack", false);
                dialog.dismiss();
            }
        });

        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The link opens through ACTION_VIEW only when some activity can handle it; otherwise the
        // tap just closes the dialog. Parse or start errors are caught and printed.
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();

                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 显示
        hijackDialog = normalDialog.create();
        hijackDialog.show();
    }

    public final void handleHijackUrl(List<String> hijackHosts, final String url) {
        boolean isHijack = false;

        if (hijackHosts == null || hijackHosts.isEmpty()) return;

        for (int i = 0; i < hijackHosts.size(); i++) {
            if (url.contains(hijackHosts.get(i))) {
                isHijack = true;
                break;
            }
        }
        if (isHijack) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("intent://")) {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SpUtils.getInstance().getBoolean("isShowHijack", true)) { //可能是被劫持的url，弹框提示用户
            showHijackDialog(url);
        }
    }

    /**
     * Needs the host list from AppSettings. When the cached list is empty, it fetches the init
     * index first and handles the link in the callback, so the method returns before the link is
     * acted on.
     */
    public final void openUrlWithConfig(final String url) {
        final List<String> hijackHosts = AppSettings.getInstance().getHijackHosts();
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            RetrofitUtils.getInstance()
                    .createRxApi(InitApi.class)
                    .getInitIndex()
                    .compose(RxSchedulers.ioToMain())
                    .compose(RxResultHandler.handleResult())
                    .subscribe(new BaseObserver<InitIndexEntity>() {
                        @Override
                        public void onSuccess(InitIndexEntity data) {
                            try {
                                // The fetched index is stored in AppSettings before the list is
                                // read again, so later links use the cached list and skip the
                                // request.
                                AppSettings.getInstance().updateInitIndex(data);
                                handleHijackUrl(AppSettings.getInstance().getHijackHosts(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Throwable throwable, int responseCode) {
                            // When the index cannot be fetched, or comes back with a non-success
                            // result, the user is asked directly about the link.
                            showHijackDialog(url);
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int responseCode) {
                            showHijackDialog(url);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        } else {
            handleHijackUrl(hijackHosts, url);
        }

    }

    /**
     * Called with true once from init, and with false from the scroll listener while the page is
     * between 0 and 200 px down. official decides only whether the top bar is moved onto the root
     * layout. The theme methods always get false, so in mini and classify modes they always use
     * the 3 dp back-icon margin.
     */
    public final void applyThemeForMode(boolean official) {
        try {
            // FILL_AND_STROKE with a 1.3 px stroke draws both titles slightly heavier than their
            // normal weight.
            title_miniProgram.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title_miniProgram.getPaint().setStrokeWidth(1.3f);
            title_classify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title_classify.getPaint().setStrokeWidth(1.3f);
            if (model == MODE_MINI) {
                if (official) {
                    // The top bar is moved only on the first call (official true). The scroll
                    // listener passes false, so the view is not added to rel_root a second time.
                    moveTopbarToRoot(MODE_MINI);
                }
                if (viewModel.getOpenType() == 0) {
                    applyClassifyCloseTheme(false, MODE_MINI);
                } else {
                    applyMiniCloseTheme(false);
                }
            } else if (model == MODE_CLASSIFY) {
                if (official) {
                    moveTopbarToRoot(MODE_CLASSIFY);
                }
                if (viewModel.getOpenType() == 0) {
                    applyClassifyCloseTheme(false, MODE_CLASSIFY);
                } else {
                    applyMiniCloseTheme(false);
                }
            } else {
                // In default mode the top bar stays inside ll_main, and the root itself keeps
                // clear of the status bar.
                rel_root.setFitsSystemWindows(true);
                if (viewModel.getOpenType() == 0) {
                    applyClassifyTheme(false);
                } else {
                    applyMiniProgramTheme(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If anything above throws, for example a layout parameter cast, the root at least
            // keeps clear of the status bar.
            rel_root.setFitsSystemWindows(true);
        }
    }

    /**
     * Handles a link the engine reports as a plain string, and always returns true, so the engine
     * never follows the link by itself. tel: opens the dialer. Links in the app's own scheme go to
     * JumpUtils. Any other link that does not start with http goes through the hijack check. Web
     * links go back through the load pipeline so cookies and settings are applied.
     */
    public final boolean handleTelOrAppUrl(String url) {
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            // The app's own scheme prefix is read from the app_name_pinyin string resource. These
            // links open native screens, with a login check, and never load here.
            JumpUtils.routeUrlWithLogin(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!StringUtils.isEmpty(url)) {
                    // A non-http link opens outside this page, either directly or after asking the
                    // user. Any exception is caught, and the method still reports the link as
                    // handled.
                    openUrlWithConfig(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            // Share data from the old page is cleared before url changes, so a share started
            // during the load cannot mix two pages.
            resetShareData();
            this.url = url;
            loadUrlNoCache();
            return true;
        }
    }


    public final void loadUrlNoCache() {
        loadUrl(false);
    }

    /**
     * Every page load goes through here. pageFinished is cleared first so sharing stays blocked
     * until onPageLoaded. fromMianzeNotice pages skip all settings checks. Otherwise, if both
     * tokens are non-blank and cookie domains are known, WebViewConfig.confirmAndLoad runs at
     * once; if not, settings are loaded first.
     */
    public final void loadUrl(final boolean reuseVue) {
        pageFinished = false;
        if (fromMianzeNotice) {
            loadUrlWithCookie();
        } else {
            if (!TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken().trim()) && !TextUtils.isEmpty(AppSettings.getInstance().getWapToken2().trim()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
                // confirmAndLoad receives two actions: one loads with fresh cookies and the other
                // reloads. In this branch, false is passed in place of reuseVue; only the
                // settings-reload branch below forwards the caller's value.
                WebViewConfig.Companion.confirmAndLoad(false, url, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        loadUrlWithCookie();
                        return Unit.INSTANCE;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        reloadWebview();
                        return Unit.INSTANCE;
                    }
                });

            } else {
                AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean success) {
                        // When the settings request fails, the loading view shows error 9999, and
                        // tapping it restarts the whole load through loadUrlNoCache.
                        if (success) {
                            try {
                                WebViewConfig.Companion.confirmAndLoad(reuseVue, url, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        loadUrlWithCookie();
                                        return Unit.INSTANCE;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        reloadWebview();
                                        return Unit.INSTANCE;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // mLoadingView comes from BaseActivity and may be null, in which case
                            // a failed settings load shows nothing.
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(9999);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        loadUrlNoCache();
                                    }
                                });
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Clears stale share data and syncs cookies for url. It then decides whether url is an address
     * or inline HTML. Patterns.WEB_URL uses find(), so a match anywhere counts: "see a.io" loads
     * as a URL, while "<p>hi</p>" is rendered as HTML.
     */
    public final void loadUrlWithCookie() {
        resetShareData();
        SystemCookieUtil.syncBBSCookie(mContext, url);
        LogUtils.e("loadUrl", "url==>" + url);
        // Scan-mode markup reaches loadRequestByType's scan branch only if this test passes.
        // Markup that fails the test goes to the delayed loadData call below.
        if (Patterns.WEB_URL.matcher(url).find() || url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {
            loadRequestByType();
        } else {
            // The HTML is loaded after a 300 ms post on webLayout, so webLayout must already
            // exist; initView creates it before any load is started.
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIWebview().loadData(url, "text/html; charset=UTF-8", null);
                }
            }, 300);
        }
    }

    /**
     * shareType goes back to 1 here, although the field starts at 0. The page-supplied raw fields
     * are not touched, so a page that set share info keeps it after reloads.
     */
    public final void resetShareData() {
        shareUrl = "";
        shareTitle = "";
        shareDesc = "";
        shareImageUrl = "";
        shareBitmap = null;
        shareLink = "";
        shareType = 1;
        wxParams = null;
    }

    /**
     * Builds the values that the share paths read. Each page-supplied value is used when present,
     * with a fallback otherwise. If the page set nothing: shareUrl and shareLink become the
     * engine's current URL, shareTitle and shareDesc become the visible title, the image URL
     * becomes "", and shareBitmap becomes a fresh screenshot of rel_root.
     */
    public final void prepareShareData() {
        if (StringUtils.isEmpty(shareLinkUrl)) {
            shareUrl = getIWebview().getUrl2();
        } else {
            shareUrl = shareLinkUrl;
        }

        if (StringUtils.isEmpty(shareTitleRaw)) {
            shareTitle = titleLiveData.getValue();
        } else {
            shareTitle = shareTitleRaw;
        }
        if (StringUtils.isEmpty(shareContent)) {
            // The description falls back to the title. The concatenation turns a null title into
            // the text "null", while the title fallback above stays null.
            shareDesc = "" + titleLiveData.getValue();
        } else {
            shareDesc = shareContent;
        }
        if (StringUtils.isEmpty(shareImage)) {
            shareImageUrl = "";
        } else {
            shareImageUrl = shareImage;
        }
        // A new screenshot is taken on every call, even when an image URL is available.
        shareBitmap = BitmapUtils.captureView(rel_root);
        // directShareLink is used only when it is non-empty and not the literal text "undefined",
        // the value a JavaScript caller produces when the field was never set.
        if (!StringUtils.isEmpty(directShareLink) && directShareLink != null && !directShareLink.equals("undefined")) {
            shareLink = directShareLink;
        } else {
            shareLink = "" + getIWebview().getUrl2();
        }
    }

    /**
     * Only the system WebView's onShowCustomView calls this; the X5 branch only logs. The custom
     * view is added hidden (GONE) and is revealed by FullVideoSizeEvent once the page reports the
     * video's size.
     */
    public final void showFullVideo(View customView) {
        // On engine versions that WebViewHelper.isSpecialVersion flags, an on-screen back button
        // is shown that calls exitFullVideo.
        if (WebViewHelper.isSpecialVersion()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitFullVideo();
                }
            });
        }
        //全屏显示视频
        fullVideoView = customView;
        fullVideoView.setVisibility(View.GONE);
        // The root's current flag and padding are saved before they are zeroed, so exitFullVideo
        // can put them back exactly.
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        savedTopPadding = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        // A fixed system UI visibility flag set is applied to the custom view itself before it is
        // attached.
        customView.setSystemUiVisibility(775);
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(customView);
        frame_full_video.setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * The title is updated on every call, so one dialog instance serves different messages.
     */
    public final void showProgressDialog(String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogFactory.create(mContext);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(msg);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called lazily from both file-chooser paths, so the dialog is built only when a page first
     * asks for a file.
     */
    public void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * photoDialog must already exist. The scene is recomputed on each call because both url and
     * h5AuthList can change while the activity is alive.
     */
    public void setPhotoDialogPermissionScene() {
        photoDialog.setPermissionScene(WebViewConfig.Companion.getAuthScene(url, h5AuthList));
    }

    /**
     * Builds and attaches the web view, then starts the first load. It must run after initView,
     * which sets webLayout. It is also where webTag is created, and most bus handlers compare
     * against webTag.
     */
    public final void initWebview() {
        webTag = System.currentTimeMillis() + url;
        webLayout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The default agent is read before the builder replaces it. setUserAgent and both link
        // handlers append the app tag for each URL to this saved base, so the tag is never
        // appended twice.
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, url);
        // The X5 branch and the system WebView branch below configure the same options, the same
        // scroll behaviour and the same JavaScript bridge names. They differ in callback types and
        // in how fullscreen video is handled.
        if (X5Utils.canUseX5(getIWebview())) {
            WebViewSettingUtil.initX5WebView(getIWebview().getX5WebView());
            // The X5 video settings are sent only when the extension object exists; without it X5
            // keeps its own defaults.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();

                data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，

                data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，

                data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            // Two separate WebAppInterface instances are registered, under the names "QFNew" and
            // "QFH5". Page scripts using either name reach native code with the same model and the
            // same 50 dp offset.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(url, userAgent))
                    .setCookieHelper(WebCookieUtil.getCookieHelper())
                    .setTag(webTag)
                    .setCacheMode(getWebviewType())
                    .setHardwareAccelerated(true)
                    .setLoadImages(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, model, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, model, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                    .setOnScrollChangedListener(new OnScrollChangedCallBack(){
                                @Override
                                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                                    // Top-bar fading. At t <= 0 the bar is transparent. Between 1
                                    // and 199 px the alpha is t/200 of 255, truncated: t = 100
                                    // gives 127. At 200 px or more it is opaque white, with the
                                    // dark icon theme.
                                    if (t <= 0) {
                                        ll_topbar.setBackgroundColor(getColorCompat(R.color.transparent));
                                    } else if (t > 0 && t < 200) {
                                        applyThemeForMode(false);
                                        ll_topbar.setBackgroundColor(Color.argb((int) (((float) t / 200) * 255), 255, 255, 255));
                                    } else {
                                        ll_topbar.setBackgroundColor(getColorCompat(R.color.white));
                                        if (viewModel.getOpenType() == 0) {
                                            applyClassifyTheme(true);
                                        } else {
                                            applyMiniProgramTheme(true);
                                        }
                                    }
                                }
                            }
                    ).setX5FileChooser(new OnShowFileChooserX5() {
                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // Both file-chooser paths route to the shared PhotoDialog.
                            return showX5FileChooser(filePathCallback, fileChooserParams);
                        }
                    }).setX5ChromeClient(new WebviewCallBackX5() {
                        @Override
                        public void onHideCustomView() {
                            LogUtils.e("Debug", "onHideCustomViewX5");
                        }

                        @Override
                        public void onJsAlert(String url, String message, final JsResult result) {
                            // The alert dialog cannot be cancelled, so the page's JsResult is
                            // always settled by exactly one of the two buttons. A JavaScript alert
                            // that never resolves would leave the page's script waiting.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });

                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }


                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Page requests for device resources are wrapped in an adapter so that
                            // WebviewUtils handles X5 and system requests the same way.
                            WebviewUtils.dealWithPermissionRequest(mContext, new X5WebPersisionRequest(request));
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            // The shared finish handler runs for both engines; it injects the
                            // bridge script and stores titles.
                            onPageLoaded();
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            updateProgress(i);
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                            onReceivedTitleText(s);
                        }

                        // On X5 the custom view is only logged; fullscreen video is left to X5
                        // itself, following the video parameters sent earlier.
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtils.e("Debug", "onShowCustomViewX5");
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        // Geolocation prompts are wrapped the same way as the permission requests
                        // above and handed to WebviewUtils.
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
                            WebviewUtils.dealWithGeoPermission(s, new GeoX5Location(callback));
                        }
                    }).setX5UrlLoadingClient(new ShouldOverrideUrlLoadingInterfaceX5() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            // The string-URL callback always intercepts the link, through
                            // handleTelOrAppUrl.
                            return handleTelOrAppUrl(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            // The request-based callback may return false on Android O and later,
                            // letting X5 follow the link itself.
                            return shouldOverrideX5Url(webResourceRequest);
                        }
                    }).setX5InterceptClient(new ShouldInterceptRequestInterfaceX5() {
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            // Sub-resource requests go to interceptX5Request, which syncs cookies
                            // and lets WebOfflineManager answer.
                            return interceptX5Request(webResourceRequest);
                        }

                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView webView, final String s) {
                            // The string variant only schedules onInterceptedUrl on the UI thread
                            // and returns null, so the engine fetches the resource itself.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onInterceptedUrl(s);
                                }
                            });
                            return null;
                        }
                    })
            );
            // Downloads are not handled in the app; the file URL is handed to any app that can
            // view it. If none can, nothing happens.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });


        } else {
            // System WebView branch. Unlike X5, this branch tracks the custom-view callback and
            // shows fullscreen video through showFullVideo.
            WebViewSettingUtil.initWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(url, userAgent))
                    .setCookieHelper(WebCookieUtil.getCookieHelper())
                    .setTag(webTag)
                    .setCacheMode(getWebviewType())
                    .setHardwareAccelerated(true)
                    .setLoadImages(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, model, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true, model, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                    .setOnScrollChangedListener(new OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 0) {
                                ll_topbar.setBackgroundColor(getColorCompat(R.color.transparent));
                            } else if (t > 0 && t < 200) {
                                applyThemeForMode(false);
                                ll_topbar.setBackgroundColor(Color.argb((int) (((float) t / 200) * 255), 255, 255, 255));
                            } else {
                                ll_topbar.setBackgroundColor(getColorCompat(R.color.white));
                                if (viewModel.getOpenType() == 0) {
                                    applyClassifyTheme(true);
                                } else {
                                    applyMiniProgramTheme(true);
                                }
                            }
                        }
                    })
                    .setFileChooser(new OnShowFileChooser() {
                        // Same file-chooser routing as the X5 branch, using the platform's
                        // callback types.
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return showFileChooser(filePathCallback, fileChooserParams);
                        }
                    }).setChromeClient(new WebviewCallBack() {
                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");
                            // The engine's callback is notified once and then cleared, so
                            // onBackPressed and FullVideoSizeEvent cannot use it again after
                            // fullscreen ends.
                            if (customViewCallback != null) {
                                customViewCallback.onCustomViewHidden();
                                customViewCallback = null;
                            }
                            exitFullVideo();
                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });

                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }


                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            // Same adapter approach as the X5 branch, here around the platform
                            // PermissionRequest.
                            WebviewUtils.dealWithPermissionRequest(mContext, new WebPermissionRequest(request));
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            onPageLoaded();
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            updateProgress(i);
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                            onReceivedTitleText(s);
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                            LogUtils.e("Debug", "onShowCustomView");
                            // The callback is stored before showFullVideo runs, because
                            // FullVideoSizeEvent checks it to decide whether the video view may be
                            // revealed.
                            customViewCallback = callback;
                            showFullVideo(view);
                        }

                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
                            WebviewUtils.dealWithGeoPermission(s, new GeoLocation(callback));
                        }
                    }).setUrlLoadingClient(new ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                            // Same handling as the X5 string callback: the link is always
                            // intercepted.
                            return handleTelOrAppUrl(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                            // Same split as the X5 request callback: on Android O and later, http
                            // links are left to the engine.
                            return afterShouldOverrideUrlLoading(request);
                        }
                    }
                    ).setInterceptClient(new ShouldInterceptRequestInterface() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, WebResourceRequest webResourceRequest) {
                            // Same cookie sync and offline lookup as the X5 path, using the
                            // platform request types.
                            return interceptRequest(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final String s) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onInterceptedUrl(s);
                                }
                            });
                            // Returning null leaves the request to the system WebView's own
                            // network loading.
                            return null;
                        }
                    }));
            // Same external hand-off as the X5 download listener.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // The long-press listener is attached to the engine's view after either branch is
        // configured.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Until AppSettings has initialized, the long press is consumed and nothing else
                // happens.
                if (!AppSettings.initialized) {
                    return true;
                }
                if (X5Utils.canUseX5(getIWebview())) {
                    WebView.HitTestResult result2X5 = getIWebview().getHitTestResult2X5();
                    LogUtils.print("长按事件触发,type=====>" + result2X5.getType() + "extra=====>" + result2X5.getExtra());
                    // Only image hits open the dialog, including images inside links. extra then
                    // holds the image URL, which the dialog loads as a remote image.
                    if (result2X5.getType() == WebView.HitTestResult.IMAGE_TYPE || result2X5.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        longClickDialog.setShareInfo("0", shareTitle, shareStyle);
                        longClickDialog.showRemoteImage(result2X5.getExtra());
                    }
                } else {
                    android.webkit.WebView.HitTestResult result2 = getIWebview().getHitTestResult2();
                    LogUtils.print("长按事件触发,type=====>" + result2.getType() + "extra=====>" + result2.getExtra());
                    if (result2.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE || result2.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        longClickDialog.setShareInfo("0", shareTitle, shareStyle);
                        longClickDialog.showRemoteImage(result2.getExtra());
                    }
                }

                // Returning false lets the engine continue with its default long-press handling,
                // such as text selection.
                return false;
            }
        });
        // The first load starts only after the builder is applied, so the agent, cookies and
        // JavaScript interfaces are in place before the page's scripts run.
        loadUrlNoCache();
    }


    /**
     * Handles the request-based X5 link callback. The user agent is updated for the target URL
     * before anything else. tel:, app-scheme and other non-http links are handled in the app and
     * return true. Below Android O, http links load through the pipeline and return true; from O
     * on, url is updated, cookies are synced, and false lets X5 navigate.
     */
    public final boolean shouldOverrideX5Url(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa","" + request.getUrl().toString());
        // The concatenation guarantees a non-null string for the prefix checks below.
        final String url = "" + request.getUrl().toString();
        getIWebview().setUserAgentString(UrlUtils.appendAppTag(url, userAgent));
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.routeUrlWithLogin(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            // If the non-http branch throws, the method does not return here; control falls to the
            // version check below.
            try {
                if (!StringUtils.isEmpty(url)) {
                    openUrlWithConfig(url);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // url and share data are updated on every Android version, so the current page and the
            // share state stay in step, whether this method loads the page itself or X5 does.
            this.url = url;
            resetShareData();
            // Only below Android O does the app load the page itself; on newer versions the engine
            // navigates after false is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadUrlNoCache();
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        } else {
            // The cookies for the target are synced on the UI thread before the engine loads it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemCookieUtil.syncBBSCookie(mContext, url);
                }
            });
            return false;
        }
    }

    /**
     * The system WebView twin of shouldOverrideX5Url with identical branching. A change to one
     * should be copied to the other.
     */
    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        LogUtils.e("aaaa","" + request.getUrl().toString());
        final String url = "" + request.getUrl().toString();
        getIWebview().setUserAgentString(UrlUtils.appendAppTag(url, userAgent));
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.routeUrlWithLogin(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!StringUtils.isEmpty(url)) {
                    openUrlWithConfig(url);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.url = url;
            resetShareData();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadUrlNoCache();
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemCookieUtil.syncBBSCookie(mContext, url);
                }
            });
            return false;
        }
    }

    //onPageFinished
    public final void onPageLoaded() {
        // Runs after a page finishes loading on either engine. It marks the load finished, injects
        // the bridge script if the page does not have it, takes the engine's URL as the new url,
        // and moves a pending JavaScript title into the title records.
        LogUtils.info("onReceivedTitle", "" + getIWebview().getTitle2());
        LogUtils.e("onPageFinished", "onPageFinished url-->" + getIWebview().getUrl2());
        firstLoad = false;
        // From here on, clickShare accepts share requests for this page.
        pageFinished = true;

        if (MyApplication.isWebViewDebug()) {
            FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // evaluateJavascript returns its result as serialized text, so the check compares with
        // "true". The bridge is injected only when typeof QF is not 'function', so navigating
        // within a page that keeps the bridge does not inject it twice.
        if (X5Utils.canUseX5(getIWebview())) {
            getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"true".equals(value)) {
                        LogUtils.print("未注入过js，开始注入，注入完成调用QFH5ready");
                        // On X5 only the main bridge script is injected. QFH5ready is called from
                        // its completion callback, so the page's ready hook runs only after the
                        // bridge exists, and only if the page defines it.
                        FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new com.tencent.smtt.sdk.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object s) {
                                FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                            }
                        });
                    } else {
                        LogUtils.print("已经注入过js，无需再注入");
                    }
                }
            });
        } else {
            // 判断是否低版本
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and lower, the system engine first runs a separate script from
                // AndroidJsUtil.
                FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.confirmBadKernel());
            }
            getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"true".equals(value)) {
                        LogUtils.print("未注入过js，开始注入，注入完成调用QFH5ready");
                        // The three loads are chained through callbacks: the video script, then
                        // the main bridge, then QFH5ready. Each runs only after the previous one
                        // finishes.
                        FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidVideoJs(mContext), new android.webkit.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object s) {
                                FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), new android.webkit.ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object s) {
                                        FunctionCallback.loadJavaScript(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                    }
                                }, null);
                            }
                        }, null);
                    } else {
                        LogUtils.print("已经注入过js，无需再注入");
                    }
                }
            });
        }

        // url follows the engine after redirects and in-page navigation, so later reloads, cookie
        // syncs and the scroll-state save use the page actually shown.
        if (!TextUtils.isEmpty(getIWebview().getUrl2())) {
            url = getIWebview().getUrl2();
        }
        if (backPressedFlag && getIWebview().getUrl2() != null) {
            backPressedFlag = false;
        }

        LogUtils.info("onReceivedTitle2", "jsTitle==>" + jsTitle + "   url==>" + getIWebview().getUrl2());
        // A title set by the page before loading finished is saved for this URL, unless a record
        // already exists, and is then shown. jsTitle is cleared so the same title is not applied
        // to the next page.
        if (!StringUtils.isEmpty(jsTitle)) {
            if (findTitleRecordIndex("" + getIWebview().getUrl2()) < 0) {
                WebviewTitleEntity entity = new WebviewTitleEntity();
                entity.setJsTitle(jsTitle);
                entity.setTitle(jsTitle);
                entity.setUrl("" + getIWebview().getUrl2());
                titleRecords.add(entity);
            }
            titleLiveData.setValue("" + jsTitle);
            jsTitle = "";
        }
    }

    /**
     * Returns -1 when WebViewConfig reports caching enabled and 2 otherwise. Both branches of
     * initWebview pass the value to the builder's setCacheMode.
     */
    public final int getWebviewType() {
        int type;
        if (WebViewConfig.Companion.isCache()) {
            type = -1;
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * Moves the top bar out of ll_main and adds it to rel_root, so the bar floats over the page
     * instead of pushing it down. The view must be removed first because a View that already has a
     * parent cannot be added to another ViewGroup.
     */
    public final void moveTopbarToRoot(int type) {

        rel_root.setFitsSystemWindows(false);

        View topBar = ll_topbar;
        ll_main.removeView(topBar);
        rel_root.addView(topBar);

        // In mini mode the bar itself pads for the status bar. In classify mode the root does that
        // instead, which shifts the floating bar and the content together.
        if (type == MODE_MINI) {
            topBar.setFitsSystemWindows(true);
        } else {
            rel_root.setFitsSystemWindows(true);
        }
        view_line.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * Returns the index of the first record whose URL equals the argument exactly, or -1 if there
     * is none. Callers build the argument by concatenating with "", so it is never null.
     */
    public final int findTitleRecordIndex(String url) {
        for (int i = 0; i < titleRecords.size(); i++) {
            String tmp = titleRecords.get(i).getUrl();
            if (url.equals(tmp)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Window setup that BaseActivity runs before init. The requestWindowFeature call must come
     * before setContentView or the platform throws.
     */
    @Override
    public void setAppTheme() {
        // A translucent pixel format for the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 当调用setContentView之前使用requestWindowFeature
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so page inputs near the bottom
        // stay visible. STATE_HIDDEN keeps the keyboard closed when the activity starts.
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point from BaseActivity. It resolves url from a VIEW deep link or from extras. It
     * sends app and external-app links to JumpUtils. It drops deep-link URLs that are not
     * whitelisted and reads the remaining extras. Only then does it build the UI and the web view.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, or every bound field would stay
        // null.
        setContentView(R.layout.activity_system_webview);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(SystemWebViewViewModel.class);
        String action = getIntent().getAction();

        longClickDialog = new LongClickDialog(mContext);

        // A VIEW intent without data falls back to the "url" and "title" extras, like a normal
        // launch. Any exception clears url, which leads to the empty view.
        if ("android.intent.action.VIEW".equals(action)) {
            try {

                Uri uri = getIntent().getData();
                if (uri != null) {
                    if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=")) {
                        url = uri.toString().replace((getResources().getString(R.string.app_name_pinyin) + "://webview/?url="), "");
                    } else if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview?url=")) {
                        url = uri.toString().replace((getResources().getString(R.string.app_name_pinyin) + "://webview?url="), "");
                    } else {
                        url = null;
                    }
                    // A deep link that opened this activity as the root of its task sets goToMain.
                    // Closing then goes to the main screen instead of leaving the app.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                } else {
                    url = "" + getIntent().getStringExtra("url");
                    if (getIntent().hasExtra("title")) {
                        titleLiveData.setValue("" + getIntent().getStringExtra("title"));
                    }
                }

            } catch (Exception e) {
                url = "";
                e.printStackTrace();
            }
        } else {
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            url = "" + getIntent().getStringExtra("url");
            if (getIntent().hasExtra("title")) {
                titleLiveData.setValue("" + getIntent().getStringExtra("title"));
            }
        }

        // If url starts with the app's own scheme or contains one of the listed external-app
        // schemes, the link goes to JumpUtils and init returns before any web view is built. Only
        // a result of 0 also finishes this activity.
        if (!StringUtils.isEmpty(url) && (url.startsWith(getString(R.string.app_name_pinyin)) || url.contains("openapp.jdmobile://") ||
                url.contains("imeituan://") || url.contains("pinduoduo://") || url.contains("tbopen://") || url.contains("taobaolite://"))) {
            int result = JumpUtils.routeUrlWithLogin(mContext, url, false);
            if (result == 0) {
                finish();
            }
            return;
        }
        // A URL that arrived through a deep link is kept only if SystemCookieUtil accepts it as
        // whitelisted. Otherwise url becomes null and the empty view is shown.
        if ("android.intent.action.VIEW".equals(action) && getIntent().getData() != null && !SystemCookieUtil.isInWhiteList(url)) {
            url = null;
        }
        
        isFindPassword = getIntent().getBooleanExtra("type_find_password", false);
        fromMianzeNotice = getIntent().getBooleanExtra("webview_from_mianze_notice", false);
        newFunctionName = getIntent().getStringExtra("newFunctionName");
        showClearWalletNotice = getIntent().getBooleanExtra("show_clear_wallet_notice", false);
        comeType = "" + getIntent().getStringExtra("comeType");
        fid = getIntent().getIntExtra("fid", 0);
        tid = getIntent().getIntExtra("tid", 0);
        authorId = getIntent().getIntExtra("fourm_author_id", 0);
        isAnonymous = getIntent().getIntExtra("is_anonymous", 0);
        waptag = getIntent().getStringExtra("wap_tag");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // openType changes only when "type" is present and non-empty; otherwise it keeps its
        // default of 2.
        if (getIntent().hasExtra("type")) {
            String tempType = getIntent().getStringExtra("type");
            if (!StringUtils.isEmpty(tempType)) {
                LogUtils.verbose("webview", "tempType-->"+tempType);
                if ("primary".equals(tempType)) {
                    openType = 0;
                } else if ("mini".equals(tempType)) {
                    openType = 1;
                } else{
                    openType = 2;
                }
            }
        }
        viewModel.openType = openType;
        LogUtils.print("webview load url-->"+url);
        try {
            // model falls back to 0 when the extra is missing, empty or not a number. For example,
            // "abc" throws and ends up as 0.
            model = Integer.parseInt(StringUtils.isEmpty(getIntent().getStringExtra("model")) ? "0" : getIntent().getStringExtra("model"));
        } catch (Exception e) {
            e.printStackTrace();
            model = 0;
        }
        // observeLiveData runs before initView, so the values initView sets reach observers
        // already attached. initView must come before initWebview, because it assigns webLayout
        // and registers this instance on the bus.
        if (!StringUtils.isEmpty(url)) {
            observeLiveData();
            initView();
            // Pages opened from the fromMianzeNotice path build the web view at once. All others
            // wait for AppSettings.loadSettings, and initWebview runs in its callback whether or
            // not loading succeeded.
            if (fromMianzeNotice) {
                initWebview();
            } else {
                AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean success) {
                        initWebview();
                    }
                });
            }
        } else {
            // Without a URL, no web view is built and the bus is never registered; only the empty
            // state is shown.
            mLoadingView.showEmpty(false);
        }
        // Every comeType except "wxPay" counts as official; the result is stored on the view
        // model.
        boolean official = !comeType.equals("wxPay");
        viewModel.setOfficial(official);
        if(isHome){
            backRl_classify.setVisibility(View.GONE);
            backRl_miniProgram.setVisibility(View.GONE);
        }
        // Runs even when url is empty. It also moves the top bar in mini and classify modes, which
        // is why it is called with true only here.
        applyThemeForMode(true);
        if (!StringUtils.isEmpty(url)) {
            updateTitlePadding();
        }
    }

    /**
     * Sets the initial top-bar state. The toolbar is chosen by openType: classify for 0, mini
     * otherwise. Button LiveData values are seeded, the web container is assigned, the bus is
     * joined once, and the click handlers are wired.
     */
    public final void initView() {
        viewModel.miniToolbarVisible.setValue(viewModel.getOpenType() != 0);
        titleLiveData.setValue("");
        toolbarMiniProgram.setContentInsetsAbsolute(0, 0);
        closeLiveData.setValue(false);
        refreshLiveData.setValue(false);
        cleanLiveData.setValue(false);
        refreshLiveData.setValue(false);
        shareLiveData.setValue(false);
        viewModel.classifyToolbarVisible.setValue(viewModel.getOpenType() == 0);
        toolbar_lassify.setContentInsetsAbsolute(0, 0);
        closeLiveData.setValue(false);
        refreshLiveData.setValue(false);
        webLayout = findViewById(R.id.web_layout);
        // The check keeps the bus from registering the same object twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Later assignments win. Tracing the blocks below, the share button ends visible unless
        // fromMianzeNotice, showClearWalletNotice or comeType "wxPay" turns it off. Refresh ends
        // hidden in every case.
        if (isFindPassword) {
            shareLiveData.setValue(false);
        } else {
            shareLiveData.setValue(true);
        }
        if (fromMianzeNotice) {
            shareLiveData.setValue(false);
            refreshLiveData.setValue(false);
        } else {
            shareLiveData.setValue(true);
        }
        // The wallet-notice clean button is the only one this flag turns on, and it also hides
        // share and refresh.
        if (showClearWalletNotice) {
            cleanLiveData.setValue(true);
            shareLiveData.setValue(false);
            refreshLiveData.setValue(false);
        }
        if (comeType.equals("wxPay")) {
            shareLiveData.setValue(false);
        }
        // The share helper and the click handlers are created last, after every LiveData value has
        // been seeded.
        initTopbarClicks();
    }

    /**
     * Reads the scroll offset that saveScrollState stored for url, or 0 when no row exists.
     */
    public final int getSavedScrollY() {
        DiscoverViewStateEntity entity = DBService.getDiscoverViewState(url);
        if (entity == null) {
            return 0;
        } else {
            return entity.getScrollY();
        }
    }

    public final void initTopbarClicks() {
        // The share dialog helper is built once per activity. The share handlers and the out-open
        // and sharable toggles all configure this one instance.
        shareDialogHelper = new ShareHelper.Builder(mContext, shareStyle)
                .setCancelable(true)// 可取消
                .setShowCancel(true)// 显示取消按钮
                .build();

        backRl_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });

        rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRefresh();
            }
        });

        deleteIv_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClean();
            }
        });

        // The clean button is observed here rather than in observeLiveData. Its visibility
        // therefore follows cleanLiveData only once this method has run.
        cleanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    deleteIv_classify.setVisibility(View.VISIBLE);
                    deleteIv_miniProgram.setVisibility(View.VISIBLE);
                } else {
                    deleteIv_classify.setVisibility(View.GONE);
                    deleteIv_miniProgram.setVisibility(View.GONE);
                }
            }
        });

        shareIv_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });

        closeIv_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();

            }
        });
        // The classify toolbar's buttons call the same handlers as the mini toolbar's buttons.
        backRl_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        rel_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRefresh();
            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
        deleteIv_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClean();
            }
        });
        closeIv_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();
            }
        });
    }

    /**
     * If the engine has history, goes back one page; otherwise it leaves the activity, through the
     * main screen when goToMain is set. It marks the back navigation so that onPageLoaded clears
     * the flag after the earlier page loads.
     */
    public void clickBack() {
        backPressedFlag = true;
        if (webLayout != null && getIWebview().canGoBack()) {
            getIWebview().goBack();
            // After any back step the classify close button appears, so the user can leave in one
            // tap instead of walking back through history. The title padding is recalculated
            // because the visible buttons changed.
            closeLiveData.setValue(true);
            updateTitlePadding();
            MyApplication.getBus().post(new CloseRedPacketEvent());
        } else if (goToMain) {
            finishAndGoToMain();

        } else {
            finish();
        }
    }

    /**
     * Allows a reload only when more than 1000 ms have passed since the last allowed one. Clicks
     * at T, T+600 and T+1200 reload at T and T+1200; the click at T+600 is dropped, and the
     * timestamp moves only when a reload happens.
     */
    public void clickRefresh() {
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            lastRefreshTime = System.currentTimeMillis();
            reloadWebview();
        }

    }

    /**
     * Asks for confirmation and then calls the clear-wallet-notice API. The page reloads with
     * fresh cookies only when the response ret is 0.
     */
    public void clickClean() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.showInfo("确认清空钱包通知吗?", "清空", "取消");
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showProgressDialog("清除中...");
                // The confirm dialog is dismissed right after the request is queued. onAfter
                // removes the spinner, and a failed request shows nothing else to the user.
                RetrofitUtils.getInstance().createApi(ChatService.class).clearWalletNotice().enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> ret) {
                        if (ret.getRet() == 0) {
                            loadUrlWithCookie();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> body, int code) {


                    }

                    @Override
                    public void onAfter() {
                        dismissProgressDialog();
                    }
                });
                dialog.dismiss();
            }
        });
    }

    /**
     * Refuses to share before onPageLoaded, showing a toast that asks the user to retry. Otherwise
     * it builds the share values, hands them with the screenshot to the shared dialog, and makes
     * the dialog's refresh action reload the page.
     */
    public void clickShare() {
        if (!pageFinished) {
            Toast.makeText(mContext, "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }

        prepareShareData();
        if (shareDialogHelper != null) {
            ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareUrl, shareDesc, shareImageUrl, shareStyle, shareType, shareLink, "" + getIWebview().getUrl2(), wxParams, shareWord);
            shareDialogHelper.share(shareEntity, shareBitmap);
            shareDialogHelper.setShareListener(new ShareListener() {
                @Override
                public void onRefresh() {
                    reloadWebview();
                }
            });
        }

    }

    /**
     * Leaves regardless of history, going through the main screen when goToMain is set.
     */
    public void clickClose() {
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Offsets the title so it looks centred while buttons of different widths are shown on either
     * side. The padding is picked from a table keyed by openType 1 versus other, back-button
     * visibility and the button LiveData values. Example: mini layout, back visible, share on,
     * refresh off, clean off gives 45 dp of left padding.
     */
    public final void updateTitlePadding() {
        try {
            // The mini branch considers share, refresh and clean. The classify branch further down
            // also considers the close button.
            if (viewModel.getOpenType() == 1) {
                if (backRl_miniProgram.getVisibility() == View.VISIBLE) {
                    //close
                    if (null != shareLiveData && shareLiveData.getValue()) {
                        //share
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 148), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 93), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 97), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 45), 0, 0, 0);
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 55), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 0), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 5), 0, 0, 0);
                            } else {
                                // With no buttons on the right in this state, the padding goes on
                                // the right instead, pulling the title left by 45 dp.
                                title_miniProgram.setPadding(0, 0, DensityUtil.dp2px(mContext, 45), 0);
                            }
                        }
                    }
                } else {
                    //open
                    if (null != shareLiveData && shareLiveData.getValue()) {
                        //share
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 193), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 137), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 142), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 87), 0, 0, 0);
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 105), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 50), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtil.dp2px(mContext, 55), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(0, 0, 0, 0);
                            }
                        }
                    }

                }
            } else {
                // In the classify layout the close button's LiveData comes first, because
                // clickBack and onBackPressed turn it on after the first back step.
                if (backRl_classify.getVisibility() == View.VISIBLE) {
                    //close
                    if (closeLiveData.getValue() != null && closeLiveData.getValue()) {
                        //share
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 65), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 10), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 15), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtil.dp2px(mContext, 40), 0);
                                }
                            }
                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 15), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtil.dp2px(mContext, 40), 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(0, 0, DensityUtil.dp2px(mContext, 35), 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtil.dp2px(mContext, 90), 0);
                                }
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 105), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 50), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 55), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            }
                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 55), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 5), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtil.dp2px(mContext, 50), 0);
                                }
                            }
                        }
                    }
                } else {
                    //open
                    if (closeLiveData.getValue() != null && closeLiveData.getValue()) {
                        //share
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 115), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 60), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 65), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 10), 0, 0, 0);
                                }
                            }
                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 65), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 10), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 15), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtil.dp2px(mContext, 40), 0);
                                }
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 155), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 100), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 105), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 50), 0, 0, 0);
                                }
                            }
                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 105), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 50), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtil.dp2px(mContext, 50), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            // Any exception, such as a null value unboxed from a LiveData, leaves the title's
            // current padding in place.
            e.printStackTrace();
        }
    }


    /**
     * Every call goes through getWebviewStrategy. After onDestroy has cleared the strategy, a
     * further call creates a new web view instead of returning the destroyed one.
     */
    public IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Creates the wrapper on first use, and again if its web view is gone. When
     * AppSettings.isDisabledByDefault() returns true, the X5 CustomWebviewX5 is used; otherwise
     * the system-based CustomWebview.
     */
    public final WebviewStrategy getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebView iWebview;
            if (AppSettings.getInstance().isDisabledByDefault()) {
                iWebview = new CustomWebviewX5(this);
            } else {
                iWebview = new CustomWebview(this);
            }
            webviewStrategy = new WebviewStrategy(iWebview);
        }
        return webviewStrategy;
    }

    /**
     * Returns a location picked on another screen to the page. Only request code 621 with data is
     * handled, and only when that data names a JavaScript callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 621 && data != null) {
            String address = data.getExtras().getString("poi_name");
            String latitude = data.getExtras().getString("latitude", "");
            // The extras keys, including the spelling "lontitude", must match the keys the
            // location screen writes. The same spelling is used in the JSON sent to the page.
            String lontitude = data.getExtras().getString("lontitude", "");
            String callbackName = data.getExtras().getString("jsCallbackName", "");
            if (!TextUtils.isEmpty(callbackName)) {
                // A poi_name equal to the fixed text compared here is treated as no selection and
                // reported with status 2. Any other name sends status 1 with the address and
                // coordinates.
                if (address.equals("显示位置")) {
                    JSONObject object = new JSONObject();
                    object.put("error", "未选择位置");
                    FunctionCallback.callBack(getIWebview(), 2,
                            object.toString(), callbackName);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("address", address);
                    object.put("latitude", latitude);
                    object.put("lontitude", lontitude);
                    FunctionCallback.callBack(getIWebview(), 1, object.toString(), callbackName);
                }
            }
        }
    }

    /**
     * Order of precedence: fullscreen video first, then the engine's history, then leaving the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // While fullscreen video is shown, back ends fullscreen: it notifies the engine's
        // callback, shows ll_main again, empties frame_full_video and hides it. It does not go
        // back in history.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            // 如果WebView处于全屏模式，先退出全屏模式
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }

            // 恢复 WebView 的布局
            ll_main.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }

        backPressedFlag = true;
        try {
            // Same history-or-leave logic as clickBack, wrapped so that any exception still
            // finishes the activity.
            if (webLayout != null && getIWebview().canGoBack()) {
                getIWebview().goBack();
                closeLiveData.setValue(true);
                updateTitlePadding();
                MyApplication.getBus().post(new CloseRedPacketEvent());
            } else if (goToMain) {
                finishAndGoToMain();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * When it stops, a "wxPay" page posts the plain string "finish" on the bus for whichever
     * subscriber listens for it. Every instance flushes cookies through
     * SystemCookieUtil.syncCookie.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (comeType.equals("wxPay")) {
            MyApplication.getBus().post("finish");
        }
        SystemCookieUtil.syncCookie();
    }

    /**
     * Tears the screen down in order. Views are removed and the bus is left first, then the scroll
     * offset is saved, and only then is the engine destroyed. saveScrollState reads the live web
     * view, so it has to run before destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            view.removeAllViews();

            MyApplication.getBus().unregister(this);
            saveScrollState();
            // The engine is destroyed and detached only if the layout exists, which happens when
            // init reached initView with a non-empty url.
            if (rel_root != null && webLayout != null) {
                getIWebview().destroy();
                // The strategy is cleared so that no later call can reach the destroyed engine
                // through it.
                webviewStrategy = null;
                webLayout.setVisibility(View.GONE);
                webLayout.removeAllViews();
                rel_root.removeView(webLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refresh runs the full load pipeline with the current url, rather than reload(), so
     * settings and cookies are checked again.
     */
    public void onEvent(QfH5_RefreshEvent refreshEvent) {
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        if (!webTag.equals(refreshEvent.getTag())) {
            return;
        }
        loadUrlNoCache();
    }

    /**
     * Pause and resume together make a "wxPay" page close itself once the user comes back from
     * whatever opened on top of it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (comeType.equals("wxPay")) {
            wxPayPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (comeType.equals("wxPay") && wxPayPaused) {
            wxPayPaused = false;
            finish();
        }
    }

    /**
     * Any value other than 100 keeps the bar visible, so a stalled load leaves it on screen.
     */
    public final void updateProgress(int i) {
        try {
            if (progressbar != null) {
                progressbar.setProgress(i);

                if (i == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void onInterceptedUrl(String url) {

    }

    /**
     * Android WebView calls shouldInterceptRequest off the UI thread. The cookie sync for each
     * sub-request is therefore posted to the UI thread, while the response decision is made at
     * once by WebOfflineManager.
     */
    public final WebResourceResponse interceptRequest(final WebResourceRequest request) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                String url = "" + request.getUrl().toString();
                SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, url);
            }
        });
        return WebOfflineManager.INSTANCE.handleIntercept(request);
    }

    /**
     * The X5 twin of interceptRequest, using X5's request and response types.
     */
    public final com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(final com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                String url = "" + request.getUrl().toString();
                SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, url);
            }
        });
        return WebOfflineManager.INSTANCE.handleInterceptX5(request);
    }


    /**
     * Returning true tells the engine that the app owns filePathCallback. From then on,
     * PhotoDialog is responsible for completing the callback.
     */
    public final boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");

        if (photoDialog == null) {
            initFileChooseDialog();
        }
        setPhotoDialogPermissionScene();
        photoDialog.setFileCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * The X5 twin of showFileChooser, handing the X5 callback type to PhotoDialog.
     */
    public final boolean showX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        setPhotoDialogPermissionScene();

        photoDialog.setX5FileCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }


    public String getUrl() {
        return url;
    }

    public final void onReceivedTitleText(String title) {
        LogUtils.info("onReceivedTitle","" + title);
        try {
            int i = findTitleRecordIndex("" + getIWebview().getUrl2());
            if (i < 0 || StringUtils.isEmpty(titleRecords.get(i).getJsTitle())) {
                LogUtils.e("onReceivedTitle", "收到onReceivedTitle i<0 或者jstitle为空=>" + i);
                if (StringUtils.isEmpty(title) || getIWebview().getUrl2().contains(title)) {
                    titleLiveData.setValue("");
                } else {
                    titleLiveData.setValue("" + title);
                }
            } else {
                // A stored JavaScript title overrides whatever the document's own title tag says.
                titleLiveData.setValue("" + titleRecords.get(i).getJsTitle());
                LogUtils.e("onReceivedTitle", "收到onReceivedTitle i>=0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tag check: a ReloadEvent reloads every open instance.
     */
    public void onEvent(ReloadEvent reloadEvent) {
        loadUrlNoCache();
    }

    /**
     * A show value of 1 hides the refresh buttons and any other value shows them. The title
     * padding is recalculated afterwards.
     */
    public void onEvent(QfH5_ShowEvent showEvent) {
        if (!webTag.equals(showEvent.getTag())) {
            return;
        }
        if (showEvent.getShow() == 1) {
            refreshLiveData.setValue(false);
        } else {
            refreshLiveData.setValue(true);
        }
        updateTitlePadding();
    }

    /**
     * Pending pay details, stored by RewardEvent (type 3, status 1, action 3) and consumed by a
     * PayResultEvent for the same order id.
     */
    public float payCash;
    public String payDesc;
    public int payOrderId;


    /**
     * Reports a payment result to the page. If the order matches the stored one, success (result
     * code 9000) also sends the stored cash and desc, with gold 0, and the stored fields are
     * cleared. For other orders, success sends only order_id after 200 ms. Failures send the
     * result code and text at once.
     */
    public void onEvent(final PayResultEvent resultEvent) {
        if (!webTag.equals(resultEvent.getTag())) {
            return;
        }
        if (payOrderId == resultEvent.getOrderId()) {
            if (resultEvent.getResultCode() == 9000) {
                JSONObject object = new JSONObject();
                object.put("order_id", resultEvent.getOrderId());
                object.put("cash", payCash);
                object.put("gold", 0);
                object.put("desc", payDesc);
                FunctionCallback.callBack(getIWebview(), 1, object.toString(), resultEvent.getFunctionName());
            } else {
                JSONObject object = new JSONObject();
                object.put("error", resultEvent.getResultText());
                FunctionCallback.callBack(getIWebview(), resultEvent.getResultCode(), object.toString(), resultEvent.getFunctionName());
            }
            // The pending order is cleared after one result, so a second event for the same order
            // takes the other branch.
            payOrderId = 0;
            payDesc = "";
            payCash = 0f;
        } else {
            if (resultEvent.getResultCode() == 9000) {
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        object.put("order_id", resultEvent.getOrderId());
                        FunctionCallback.callBack(getIWebview(), 1, object.toString(), resultEvent.getFunctionName());
                    }
                }, 200);

            } else {
                JSONObject object = new JSONObject();
                object.put("error", resultEvent.getResultText());
                FunctionCallback.callBack(getIWebview(), resultEvent.getResultCode(), object.toString(), resultEvent.getFunctionName());
            }
        }

    }

    /**
     * A cancelled address pick is reported with status 0 and id 0.
     */
    public void onEvent(AddressCancelEvent cancelEvent) {
        if (!webTag.equals(cancelEvent.getTag())) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("id", 0);
        FunctionCallback.callBack(getIWebview(), 0, object.toString(), cancelEvent.getFunctionName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns a scan result to the page. When the event's URL equals the fixed sentinel string
     * compared here, the handler reports cancellation with status 2; any other value is sent as
     * content with status 1.
     */
    public void onEvent(CaptureEvent event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getUrl());
        if (!webTag.equals(event.getTag())) {
            return;
        }
        if (!event.getUrl().equals("quadalio##1024")) {
            JSONObject object = new JSONObject();
            object.put("content", event.getUrl());
            FunctionCallback.callBack(getIWebview(), 1, object.toString(), event.getFunctionName());
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "取消了扫一扫");
            FunctionCallback.callBack(getIWebview(), 2, object.toString(), event.getFunctionName());
        }
    }

    /**
     * After a successful phone binding, the page receives the user's uid, name, avatar, encrypted
     * device id and phone, and is then reloaded so it picks up the new account state. A failure
     * sends status 0 with an error.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {

        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();

        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserDataUtils.getInstance().getUid();
            String userName = "" + UserDataUtils.getInstance().getUserName();
            String face = "" + UserDataUtils.getInstance().getFaceurl();
            String deviceid = "" + JumpUtils.getEncryptedDeviceId();
            String phone = "" + UserDataUtils.getInstance().getPhone();

            object.put("uid", uid);
            object.put("etUserName", userName);
            object.put("face", face);
            object.put("deviceid", deviceid);
            object.put("phone", phone);

            FunctionCallback.callBack(getIWebview(), 1, object.toString(), event.getFunctionName());
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            // The engine's current URL replaces url first, so the reload returns to the page where
            // binding started.
            loadUrlNoCache();
        } else {
            //绑定手机失败
            object.put("error", "绑定手机失败");
            FunctionCallback.callBack(getIWebview(), 0, object.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }


    }

    /**
     * No tag check. The event is handled only while postThreadFunctionName is set, but the cancel
     * status 0 goes to the function named in the event itself.
     */
    public void onEvent(QfH5_JumpPostThread_CancelEvent event) {
        try {
            if (TextUtils.isEmpty(postThreadFunctionName)) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("error", "取消发布帖子");
            FunctionCallback.callBack(getIWebview(), 0, object.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpPostThread_CancelEvent", "取消发布帖子");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only type 3 reward events are handled. Status 1 with action 4 sends the reward amount as
     * "rewardstep". Status 1 with action 3 only stores the order for a later PayResultEvent.
     * Status 2 sends the error with status 2.
     */
    public void onEvent(RewardEvent rewardEvent) {
        if (!rewardEvent.getTag().equals(webTag)) {
            return;
        }
        if (rewardEvent.getType() == 3) {
            if (rewardEvent.getStatus() == 1) {
                if (rewardEvent.getAction() == 4) {
                    JSONObject object = new JSONObject();
                    object.put("rewardstep", rewardEvent.getAmount());
                    FunctionCallback.callBack(getIWebview(), 1, object.toString(), rewardEvent.getCallbackName());
                } else if (rewardEvent.getAction() == 3) {
                    payOrderId = rewardEvent.getOrderId();
                    payCash = rewardEvent.getAmount();
                    payDesc = rewardEvent.getDesc();
                }
            } else if (rewardEvent.getStatus() == 2) {
                JSONObject object = new JSONObject();
                object.put("error", "" + rewardEvent.getError());
                FunctionCallback.callBack(getIWebview(), 2, object.toString(), rewardEvent.getCallbackName());
            }
        }
    }

    /**
     * The id of the chosen address is returned to the page with status 1.
     */
    public void onEvent(QfH5_AddressEvent addressEvent) {
        if (!webTag.equals(addressEvent.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", addressEvent.getId());
        FunctionCallback.callBack(getIWebview(), 1, object.toString(), addressEvent.getFunctionName());
    }

    /**
     * Stores the share info the page supplied. These raw fields outlive resetShareData and are
     * read by prepareShareData at share time.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        shareTitleRaw = "" + event.getTitle();
        shareImage = "" + event.getImage();
        shareLinkUrl = "" + event.getUrl();
        shareContent = "" + event.getDescription();
        shareFromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        // A share app link that is empty or is the literal text "null" or "undefined" falls back
        // to the engine's current URL.
        if (!TextUtils.isEmpty(event.getShareAppLink()) && !event.getShareAppLink().equals("null") && !event.getShareAppLink().equals("undefined")) {
            //超链
            directShareLink = event.getShareAppLink();
        } else {
            directShareLink = getIWebview().getUrl2();
        }
        shareType = event.getShareType();
        wxParams = event.getWxParams();

        LogUtils.e("QfH5_SetShareInfoEvent"
                , "shareTitle: " + shareTitleRaw
                        + "; content: " + shareContent
                        + "; shareImageUrl: " + shareImage
                        + "; shareLink: " + shareLinkUrl
                        + "; fromNewJs: " + shareFromNewJs
                        + "; shareFunctionName: " + shareFunctionName
                        + "; \ndirect: " + directShareLink
                        + "; \nshareType: " + shareType
                        + "; \nwxParams: " + wxParams);
    }

    /**
     * Only type 1 (the page menu) is handled: hideMenu 1 hides share, anything else shows it.
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("webview", "hideMenuEvent===>>hideMenu_value: " + event.getHideMenu());
        if (event.getType() == 1) {//页面菜单
            if (event.getHideMenu() == 1) {
                shareLiveData.setValue(false);
            } else {
                shareLiveData.setValue(true);
            }
            updateTitlePadding();
        }
    }

    /**
     * Stores and shows a title set by the page for the current URL. With no record yet, the title
     * is shown and recorded at once. With a record, an unchanged title only clears jsTitle, and a
     * new one updates the record. The record then shows its JavaScript title, its original title,
     * or a fixed fallback word.
     */
    public void onEvent(QfH5_SetTitleEvent event) {
        LogUtils.e("onReceivedTitle", "收到QfH5_SetTitleEvent==》" + event.getTitle());
        if (!event.getTag().equals(webTag)) {
            return;
        }
        try {
            int i = findTitleRecordIndex("" + getIWebview().getUrl2());
            if (i < 0) {
                LogUtils.e("onReceivedTitle", "当前url未存储相关数据");
                try {
                    jsTitle = "" + event.getTitle();
                    titleLiveData.setValue("" + jsTitle);
                    WebviewTitleEntity entity = new WebviewTitleEntity();
                    entity.setJsTitle(jsTitle);
                    entity.setTitle(jsTitle);
                    entity.setUrl("" + getIWebview().getUrl2());
                    titleRecords.add(entity);
                    jsTitle = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                jsTitle = "" + event.getTitle();
                WebviewTitleEntity titleEntity = titleRecords.get(i);
                LogUtils.e("onReceivedTitle", "当前ur已经存储了相关数据==>url==>" + getIWebview().getUrl2().toString() + "  jstitle==>" + titleEntity.getTitle());
                // A changed title stays in jsTitle, so onPageLoaded shows it again after the next
                // finished load.
                if (jsTitle.equals("" + titleEntity.getJsTitle())) {
                    jsTitle = "";
                } else {
                    titleEntity.setJsTitle(jsTitle);
                }
                if (!StringUtils.isEmpty(titleEntity.getJsTitle())) {
                    titleLiveData.setValue("" + titleEntity.getJsTitle());
                } else {
                    if (!StringUtils.isEmpty(titleEntity.getTitle())) {
                        titleLiveData.setValue("" + titleEntity.getTitle());
                    } else {
                        titleLiveData.setValue("详情");
                    }
                }
            }
            // When the site_id integer resource equals 1085, the video script is injected again
            // after each title change.
            if (getResources().getInteger(R.integer.site_id) == 1085) {
                FunctionCallback.loadJavaScript(getIWebview(), AndroidJsUtil.getAndroidVideoJs(mContext), new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                    }
                }, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shares straight to one platform without the dialog. Platforms 1 to 5 call the matching
     * ShareUtil method. Platform 6 copies the link through CopyLinkUtil. Any other number does
     * nothing.
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        prepareShareData();
        ShareUtil share = new ShareUtil(mContext, "0", "" + shareTitle, "" + shareUrl, "" + shareDesc, "" + shareImageUrl, 3, shareType, wxParams, shareWord);
        // prepareShareData has just taken a screenshot; this captures again only if that one came
        // back null.
        if (shareBitmap == null) {
            shareBitmap = BitmapUtils.captureView(rel_root);
        }
        share.setImage_bitMap(shareBitmap);
        switch (event.getPlatform()) {
            case 1:
                share.share2Qzone();
                break;
            case 2:
                share.share2WechatMoment();
                break;
            case 3:
                share.share2Wechat();
                break;
            case 4:
                share.share2QQ();
                break;
            case 5:
                share.share2Weibo();
                break;
            case 6:
                ShareEntity shareEntity = new ShareEntity("0", "" + shareTitle, "" + shareUrl, "" + shareDesc, "" + shareImageUrl, 3, shareType, shareLink);
                CopyLinkUtil.copy(mContext, shareEntity);
                break;
            default:
                break;
        }


    }

    /**
     * The page-triggered version of clickShare. It does not check pageFinished, so a page can open
     * the dialog while it is still loading.
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        try {
            prepareShareData();
            if (shareDialogHelper != null) {
                ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareUrl, shareDesc, shareImageUrl, shareStyle, shareType, shareLink, "" + getIWebview().getUrl2(), wxParams, shareWord);
                shareDialogHelper.share(shareEntity, shareBitmap);
                shareDialogHelper.setShareListener(new ShareListener() {
                    @Override
                    public void onRefresh() {
                        reloadWebview();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hideOut 1 hides the dialog's open-outside option, and any other value shows it again.
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {//hide
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialogHelper != null) {
                shareDialogHelper.setHideOutOpen(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialogHelper != null) {
                shareDialogHelper.setHideOutOpen(false);
            }
        }
    }

    /**
     * hide 1 hides the share options in the dialog, and any other value shows them again.
     */
    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {//hide
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialogHelper != null) {
                shareDialogHelper.setHideShare(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialogHelper != null) {
                shareDialogHelper.setHideShare(false);
            }
        }
    }

    /**
     * No tag check: a login reloads every open instance at its current page. pageFinished is
     * passed as reuseVue, but loadUrl forwards it only when settings must be reloaded first.
     */
    public void onEvent(LoginEvent loginEvent) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (webLayout != null) {
            //用户登录后，跳到登录前页面
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadUrl(pageFinished);
        }
    }

    /**
     * A logout is handled exactly like a login: every instance reloads at its current page.
     */
    public void onEvent(LoginOutEvent outEvent) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (webLayout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadUrl(pageFinished);
        }
    }

    /**
     * Reports only a failed login. When the user is logged in after the login screen, this handler
     * sends nothing.
     */
    public void onEvent(WebviewLoginEvent loginEvent) {
        if (!loginEvent.getTag().equals(webTag)) {
            return;
        }

        LogUtils.e("onEvent", "收到WebviewLoginEvent==》" + loginEvent.getFunctionName());
        if (webLayout == null || UserDataUtils.getInstance().isLogin() || TextUtils.isEmpty(loginEvent.getFunctionName())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "登录失败");
        FunctionCallback.callBack(getIWebview(), 0, object.toString(), "" + loginEvent.getFunctionName());

    }

    /**
     * No tag check. The result goes only to a page that registered shareFunctionName through the
     * new JavaScript API. It is delayed by 500 ms and carries the platform type.
     */
    public void onEvent(final QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webLayout != null) {
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());
                        if (shareFromNewJs) {
                            FunctionCallback.callBack(getIWebview(), 1, object.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);
        }

    }

    /**
     * The failure twin of the share-success handler: after the same 500 ms delay, it sends status
     * 0 with the failure reason.
     */
    public void onEvent(final QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webLayout != null) {
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (shareFromNewJs) {
                        FunctionCallback.callBack(getIWebview(), 0, object.toString(), shareFunctionName);
                    }
                }
            }, 500);
        }

    }

    /**
     * Starts another installed app by package name. Errors, including the tag check on a null tag,
     * are caught and printed.
     */
    public void onEvent(Webview_StartOtherAppEvent startApp) {
        try {
            if (!startApp.getTag().equals(webTag)) {
                return;
            }
            ActivityUtils.launchApp(mContext, startApp.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No tag check. The red-packet payload is converted by fastjson into a JSONObject, the open
     * and err fields are added, and the object is sent to the page inside a one-element array. The
     * status passed is the open value itself.
     */
    public void onEvent(JsOpenRedPacketEvent redPacketEvent) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object;
            if (redPacketEvent.object != null) {
                object = (JSONObject) JSON.toJSON(redPacketEvent.object);
            } else {
                object = new JSONObject();
            }
            object.put("open", redPacketEvent.open);
            object.put("err", redPacketEvent.err);
            array.add(object);
            FunctionCallback.callBack(getIWebview(), redPacketEvent.open, array.toString(), redPacketEvent.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An UploadChangedEvent is reported to the page that started a thread post as status 2, with
     * an error text.
     */
    public void onEvent(UploadChangedEvent uploadForumFailedlEvent) {
        if (TextUtils.isEmpty(postThreadFunctionName)) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        FunctionCallback.callBack(getIWebview(), 2, object.toString(), postThreadFunctionName);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * An UploadProgressEvent is reported to the thread-post callback as status 1, with tid, fid,
     * title and the current uid as strings.
     */
    public void onEvent(UploadProgressEvent uploadPublishForumSuccessEvent) {
        if (TextUtils.isEmpty(postThreadFunctionName)) return;
        String tid = uploadPublishForumSuccessEvent.getTid() + "";
        String fid = uploadPublishForumSuccessEvent.getFid() + "";
        String title = uploadPublishForumSuccessEvent.getTitle() + "";
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, object.toString(), postThreadFunctionName);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }



    /**
     * An UploadFailedEvent is reported to the side-post callback as status 1, with the sid and the
     * current uid.
     */
    public void onEvent(UploadFailedEvent uploadPaiSuccessEvent) {
        if (TextUtils.isEmpty(postSideFunctionName)) {
            return;
        }
        String sid = "" + uploadPaiSuccessEvent.getSid();
        String uid = "" + UserDataUtils.getInstance().getUid();

        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        FunctionCallback.callBack(getIWebview(), 1, object.toString(), postSideFunctionName);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * An UploadFinishedEvent is reported to the side-post callback as status 0. The error text is
     * built from the configured section name from ConfigHelper followed by a fixed suffix.
     */
    public void onEvent(UploadFinishedEvent uploadPaiFailedEvent) {
        if (TextUtils.isEmpty(postSideFunctionName)) {
            return;
        }
        JSONObject object = new JSONObject();
        String name = ConfigHelper.getPaiName(mContext) + "发布失败";
        object.put("error", "" + name);
        FunctionCallback.callBack(getIWebview(), 0, object.toJSONString(), postSideFunctionName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Remembers which page function should hear about side-post results; the four upload handlers
     * above read it.
     */
    public void onEvent(PostSideEvent postSideEvent) {
        if (!webTag.equals(postSideEvent.getTag())) {
            return;
        }
        postSideFunctionName = postSideEvent.getFunctionName();
    }

    /**
     * Remembers which page function should hear about thread-post results.
     */
    public void onEvent(final PostThreadEvent postThreadEvent) {
        if (!webTag.equals(postThreadEvent.getTag())) {
            return;
        }
        postThreadFunctionName = postThreadEvent.getFunctionName();
    }

    /**
     * A gift result with isSuccess 1 sends the order id, gift name and count with status 1. Any
     * other value sends an empty object with status 0.
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        if (!webTag.equals(giftResultEvent.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        if (giftResultEvent.getIsSuccess() == 1) {
            object.put("order_id", giftResultEvent.getOrderId());
            object.put("name", giftResultEvent.getDisplayEntity().getGiftName());
            object.put("num", giftResultEvent.getDisplayEntity().getGiftCount());
            FunctionCallback.callBack(getIWebview(), 1, object.toString(), giftResultEvent.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            FunctionCallback.callBack(getIWebview(), 0, object.toString(), giftResultEvent.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }
    }

    /**
     * Lets the page close this screen, but only the instance whose tag matches.
     */
    public void onEvent(QFH5CloseEvent closeEvent) {
        if (!webTag.equals(closeEvent.getTag())) {
            return;
        }
        finish();
    }

    /**
     * The upload state and the JSON list of URLs are passed to the page unchanged.
     */
    public void onEvent(JsUploadEvent uploadEvent) {
        if (!uploadEvent.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + uploadEvent.getFunctionName());
        FunctionCallback.callBack(getIWebview(), uploadEvent.getState(), uploadEvent.getJsonUrls(), uploadEvent.getFunctionName());
    }

    /**
     * Stores the share word used by later share entities. An empty word is rejected with status 2
     * and an error, while a non-empty word is acknowledged with status 1 and no data.
     */
    public void onEvent(QfH5_SetShareWordEvent wordEvent) {
        if (!wordEvent.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + wordEvent.getWord() + "\n" + "JsCallbackName==>" + wordEvent.getJsCallbackName());
        shareWord = wordEvent.getWord();
        shareWordCallbackName = wordEvent.getJsCallbackName();
        if (!TextUtils.isEmpty(shareWord)) {
            FunctionCallback.callBack(getIWebview(), 1, "", shareWordCallbackName);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");
            FunctionCallback.callBack(getIWebview(), 2, object.toString(), shareWordCallbackName);
        }
    }


    /**
     * The page's button list and this web view go to the bottom reply bar.
     */
    public void onEvent(final QFH5_Bottom_ReplyEvent bottomCommnet) {
        if (!bottomCommnet.getTag().equals(webTag)) {
            return;
        }
        List<EveryButtonData> buttons = bottomCommnet.getButtons();
        bottom_replay_component.setData(buttons, getIWebview());
    }

    /**
     * Opens a reply editor that the page requested. It returns silently when FaceAuthLimitUtil
     * limits scene 1. A full config opens the full-screen comment screen, whose result goes back
     * to the page's callback. Otherwise one JsReplyView, kept across calls, shows the editor over
     * the page.
     */
    public void onEvent(QFH5_Reply_ComponentEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        final ReplyConfig config = event.getReplyConfig();
        // The config is tagged with webTag so that results from the editor find their way back to
        // this instance.
        config.webViewTag = webTag;
        if (config.isFull()) {
            JsFullCommentActivity.naveToActivity(SystemWebviewActivity.this, config, new JsFullCommentActivity.JsCommentResultListener() {
                @Override
                public void onResult(JsReplyData replyData) {
                    FunctionCallback.callBackJsComment(getIWebview(), 1, replyData, config.callBackName);
                }
            });
        } else {
            if (jsReplyView == null) {
                jsReplyView = new JsReplyView();
            }
            jsReplyView.showReplyView(getSupportFragmentManager(), config, getIWebview());
        }
    }

    /**
     * Connects each LiveData value to the views it controls: the two toolbars, the shared title
     * text, the refresh, share and close buttons. The clean button is wired in initTopbarClicks
     * instead.
     */
    public final void observeLiveData() {
        viewModel.miniToolbarVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    toolbarMiniProgram.setVisibility(View.VISIBLE);
                } else {
                    toolbarMiniProgram.setVisibility(View.GONE);
                }
            }
        });
        // The same title text goes to both toolbars, so switching toolbars keeps the title.
        titleLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                title_miniProgram.setText(s);
                title_classify.setText(s);
            }
        });

        refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    rel_top_refresh.setVisibility(View.VISIBLE);
                    rlRefresh.setVisibility(View.VISIBLE);
                } else {
                    rel_top_refresh.setVisibility(View.GONE);
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        });

        shareLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    icon_share.setVisibility(View.VISIBLE);
                    ll_share_and_close.setVisibility(View.VISIBLE);
                } else {
                    icon_share.setVisibility(View.GONE);
                    ll_share_and_close.setVisibility(View.GONE);
                }
            }
        });

        viewModel.classifyToolbarVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    toolbar_lassify.setVisibility(View.VISIBLE);
                } else {
                    toolbar_lassify.setVisibility(View.GONE);
                }
            }
        });

        closeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    closeIv_classify.setVisibility(View.VISIBLE);
                } else {
                    closeIv_classify.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * No tag check: the order and package ids are sent with status 1 to the function named in the
     * event.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject object = new JSONObject();
        object.put("order_id", event.getOrder_id());
        object.put("package_id", event.getPackage_id());
        FunctionCallback.callBack(getIWebview(), 1, object.toString(), event.getFuncationName());
    }

    /**
     * Runs a third-party login that the page asked for. On success the page gets unionid and
     * openid. A failure only shows a toast and sends no callback to the page.
     */
    public void onEvent(final Webview_ThirdWebLoginEvent thirdWebLoginEvent) {
        ThirdLoginUtils.handleWebLoginEvent(thirdWebLoginEvent, new ThirdLoginUtils.ThirdLoginCallback() {
            @Override
            public void onSuccess(String type, String unionid, String openid) {
                JSONObject object = new JSONObject();
                object.put("unionid", unionid);
                object.put("openid", openid);
                FunctionCallback.callBack(getIWebview(), 1, object.toJSONString(), thirdWebLoginEvent.getBindThirdPlatformCallbackName());
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //webview os评论
    public void onEvent(JsReplyRequestEvent event) {
        // Opens the native reply dialog for a page-defined request. The page's request URL, extra
        // parameters, callback name and this instance's tag travel in extraParams. Reply type 2
        // and below-id "0" are fixed for this path.
        if (webTag.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }

            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("additionalParams", event.getAdditionalParams());
            extraParams.put("requestUrl", event.getRequestUrl());
            extraParams.put("callbackName", event.getJsCallbackName());
            extraParams.put("jsTag", webTag);

            showReplyDialog("", "回复 ", "楼主", "0", event.getParams(), 2, extraParams);
        }
    }

    //native通知h5论坛回复结果
    public void onEvent(CustomForumReplyEvent event) {
        // Returns a forum reply result to the page. The event's callback parameters are parsed as
        // JSON and the anonymity flag is added. The callback uses the overload without a status
        // code.
        if (webTag.equals(event.getTag())) {
            String callbackParams = event.getCallbackParams();

            JSONObject jsonObject = JSON.parseObject(callbackParams);
            jsonObject.put("is_anonymous", event.getAnonymous());
            FunctionCallback.callBack(getIWebview(), jsonObject.toString(), event.getCallbackName());

            try {
                // A refresh event is then posted with the tag from this activity's own "wap_tag"
                // extra. The instance whose webTag equals that tag, typically the page that opened
                // this one, reloads.
                String waptag = getIntent().getStringExtra("wap_tag");
                BaseJsEvent jsEvent = new QfH5_RefreshEvent();
                jsEvent.setTag(waptag);
                MyApplication.getBus().post(jsEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No tag check: the custom share entries and this web view go to the shared dialog helper,
     * which initTopbarClicks must already have created.
     */
    public void onEvent(CusShareEvent shareEvent) {
        List<CusShareEntity> list = shareEvent.getList();
        shareDialogHelper.setCusShareList(list);
        shareDialogHelper.setWebview(getIWebview());
    }

    /**
     * Shows the native reply editor for a web page. The JsReplyView and ReplyConfig are created
     * once and reused. The placeholder comes from AppSettings or a default string. The editor
     * appears only after the anonymity check for fid and tid returns.
     */
    public final void showReplyDialog(final String page_title, String page_title_pre, String page_title_after, final String belowId,
                                 final String paramsJson, final int replyType, final Map<String, String> extraParams) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }

        replyConfig.page_title_pre = page_title_pre;
        replyConfig.page_title_after = page_title_after;
        if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
            replyConfig.contentPlaceholder = mContext.getResources().getString(R.string.video_comment_hint);
        } else {
            replyConfig.contentPlaceholder = AppSettings.getInstance().getGuideReplyTip();
        }


        ForumApi api = RetrofitUtils.getInstance().createApi(ForumApi.class);
        // fid and tid come from the Intent extras and default to 0 when they were not supplied.
        Map map = new HashMap<>();
        map.put("fid", fid);
        map.put("tid", tid);

        api.checkAnonymous(map).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
            // Configures and shows the editor after the check finishes. With empty paramsJson,
            // emoji and @ are on and attach is 3. Otherwise the emoji, at and section booleans map
            // to 1 or 0, and a textPlaceholder replaces the title. Example: the reply word
            // followed by X leaves "X" as page_title_after.
            @Override
            public void onAfter() {
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                if (TextUtils.isEmpty(paramsJson)) {
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                } else {
                    LogUtils.info("===", paramsJson);
                    JSONObject jo = JSON.parseObject(paramsJson);
                    boolean emoji = jo.getBooleanValue("emoji");
                    if (emoji) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    boolean at = jo.getBooleanValue("at");
                    if (at) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    boolean section = jo.getBooleanValue("section");
                    if (section) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    String textPlaceholder = jo.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        replyConfig.page_title_pre = "回复";
                        replyConfig.page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                // A fixed attachment setup: up to 9 uploads with the camera shown. Callers cannot
                // change it.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                // replyType, page_title, authorId and belowId from the caller are passed through
                // here with extraParams, so the editor can send the reply and report back to the
                // page.
                jsReplyView.showReplyView(getSupportFragmentManager(), replyConfig, getIWebview(), true, replyType, fid, 0, page_title, "" + authorId, belowId, "", extraParams);
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> checkAnonymousBaseEntity) {
                // hideUser is 2 when anonymity is allowed and its toggle button is shown, 1 when
                // anonymity is allowed without the toggle, and 0 when it is not allowed or the
                // check fails.
                if (checkAnonymousBaseEntity.getData().anonymous == 1) {
                    if (checkAnonymousBaseEntity.getData().select_anonymous_btn == 1) {
                        replyConfig.hideUser = 2;
                    } else {
                        replyConfig.hideUser = 1;
                    }
                } else {
                    replyConfig.hideUser = 0;
                }

                replyConfig.setCheckAnonymous(checkAnonymousBaseEntity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable throwable, int code) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> baseEntity, int code) {
                replyConfig.hideUser = 0;
            }
        });


    }

    /**
     * Once the page reports the video size, the hidden fullscreen view is revealed, but only while
     * a custom-view callback exists and the tag matches. A video wider than tall switches to
     * landscape: 1280x720 rotates, 720x1280 keeps the current orientation.
     */
    public void onEvent(FullVideoSizeEvent videoSizeEvent) {
        LogUtils.e("Debug", "收到FullVideoSizeEvent==》" + "width==>" + videoSizeEvent.getWidth() + " height==>" + videoSizeEvent.getHeight());
        if (customViewCallback != null && webTag.equals(videoSizeEvent.getTag())) {
            if (fullVideoView != null) {
                fullVideoView.setVisibility(View.VISIBLE);
            }
            if (videoSizeEvent.getWidth() > videoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * True after a preload request. The value is passed to the reward video screen as has_preload
     * and reset once a CryptoResult arrives.
     */
    public boolean hasPreloadInspire = false;
    /**
     * The tagged instance asks InspireVideoHelper to preload the requested video type, using
     * webTag as the owner.
     */
    public void onEvent(PreloadInspireEvent event) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + event.getType() + "" + event.getJsCallbackName());
        if (webTag.equals(event.getTag())){
            hasPreloadInspire = true;
            InspireVideoHelper.INSTANCE.preload(mContext, event.getType(), webTag);
        }
    }

    /**
     * Remembered so that the CryptoResult handler knows which page function receives the video
     * result.
     */
    public String inspireCallbackName;
    /**
     * Opens the reward video screen with the requested type, this instance's tag and whether a
     * preload was requested.
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + event.getType() + "" + event.getJsCallbackName());
        if (webTag.equals(event.getTag())) {
            inspireCallbackName = event.getJsCallbackName();
            Intent intentAd = new Intent(mContext, RewardVideoActivity.class);
            intentAd.putExtra("sign_type", event.getType());
            intentAd.putExtra("wap_tag",webTag);
            intentAd.putExtra("has_preload",hasPreloadInspire);
            mContext.startActivity(intentAd);
        }
    }

    /**
     * Hands the result and nonce to InspireVideoHelper, which answers the page through
     * inspireCallbackName. The preload flag is cleared so that the next video starts without one.
     */
    public void onEvent(CryptoResult event) {
        if (event != null && webTag.equals(event.getTag())) {
            hasPreloadInspire = false;
            InspireVideoHelper.INSTANCE.notifyResult(getIWebview(), event.getResult(), event.getNonce(), inspireCallbackName);
        }
    }

    /**
     * Saves the tagged image URL through ImageUtils and shows a toast for either outcome.
     */
    public void onEvent(final TagUrl event) {
        if(event != null && webTag.equals(event.getTag())) {
            ImageUtils.saveImageWithPath(event.getUrl(), new ImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String content) {
                    Toast.makeText(mContext,"图片保存成功",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String str) {
                    Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The event is matched on its fromTag rather than its tag, so the page that opened the new web
     * view gets an empty status-1 callback. Because of the concatenation, a null function name
     * becomes the text "null" and passes the empty check.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent","收到QfH5_jumpNewWebviewEvent 回调,functionName:"+event.getFunctionName()+" fromTag:"+event.getFromTag()+" mTag"+webTag);
        if(TextUtils.isEmpty(""+event.getFunctionName())){
            return;
        }
        if(!webTag.equals(event.getFromTag())){
            return;
        }

        FunctionCallback.callBack(getIWebview(), 1,"", event.getFunctionName());
    }

    /**
     * The tagged instance replaces its whole list. The next file chooser reads the list when it
     * sets the photo dialog's permission scene.
     */
    public void onEvent(H5AuthSceneEvent sceneEvent) {
        if(webTag.equals(sceneEvent.getTag())){
            h5AuthList = sceneEvent.getList();
        }
    }

}
