/*
 * Hosts a web page inside a fragment and connects it to native features. A WebView is built
 * lazily, using either the X5 or the system engine depending on a setting, and added to
 * web_layout. It is configured with JavaScript interfaces and with scroll, file-chooser,
 * permission and URL hooks, then loaded through loadPageContent, which may first fetch base
 * settings. After each finished page, injectQfJs installs the JS bridge once and marks the page
 * ready. Page requests and native results arrive as bus events; most handlers drop events whose
 * tag differs from uniqueTag, update share, payment, upload or toolbar state, and answer the page
 * through FunctionCallback. Column and channel instances also fetch module data that sets the
 * title and share defaults, and for channels the page link.
 */
package com.pelmevex.app204634.webviewlibrary;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.JsFullCommentActivity;
import com.pelmevex.app204634.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app204634.activity.photo.CaptureActivity;
import com.pelmevex.app204634.js.AndroidJsUtil;
import com.pelmevex.app204634.js.WebAppInterface;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.ThirdLoginUtils;
import com.pelmevex.app204634.util.UrlUtils;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.util.WebFragmentFactory;
import com.pelmevex.app204634.util.X5WebInit;
import com.pelmevex.app204634.wedgit.custom.BottomReplayComponent;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;
import com.pelmevex.app204634.wedgit.dialog.PhotoDialog;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.EveryButtonData;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.WxParams;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.pelmevex.app204634.event.my.JsOpenRedPacketEvent;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.pai.JsAddRedPacketEvent;
import com.pelmevex.app204634.event.webview.H5AuthSceneEvent;
import com.pelmevex.app204634.event.webview.InspireVideoEvent;
import com.pelmevex.app204634.event.webview.JsUploadEvent;
import com.pelmevex.app204634.event.webview.PostSideEvent;
import com.pelmevex.app204634.event.webview.PostThreadEvent;
import com.pelmevex.app204634.event.webview.PreloadInspireEvent;
import com.pelmevex.app204634.event.webview.QFH5IsShowScanEvent;
import com.pelmevex.app204634.event.webview.QFH5_Bottom_ReplyEvent;
import com.pelmevex.app204634.event.webview.QFH5_Reply_ComponentEvent;
import com.pelmevex.app204634.event.webview.QfH5_AddressEvent;
import com.pelmevex.app204634.event.webview.QfH5_HideMenuEvent;
import com.pelmevex.app204634.event.webview.QfH5_JumpBindMobileEvent;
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
import com.pelmevex.app204634.event.webview.QfH5_jumpNewWebviewEvent;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.JsReplyData;
import com.pelmevex.app204634.event.AddressCancelEvent;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.cyrofen.base.retrofit.rx.BaseObserver;
import com.cyrofen.base.retrofit.rx.RxResultHandler;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.ImageUtils;
import com.cyrofen.base.util.InspireVideoHelper;
import com.cyrofen.base.util.ShareSystemUtil;
import com.pelmevex.app204634.util.ShareUtil;
import com.cyrofen.base.util.WebNavigator;
import com.cyrofen.base.util.WebViewSettingUtil;
import com.pelmevex.app204634.wedgit.custom.JsReplyView;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app204634.wedgit.NestedScrollWebView;
import com.cyrofen.base.wedgit.NestedScrollWebViewX5;
import com.pelmevex.app204634.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.WebviewStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.miterix.dbhelper.utils.UserDataUtils;
import app.tag.TagUrl;
import app.dialog.ShareHelper;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.util.BaseSettingUtils;
import app.api.HomeApi;
import com.pelmevex.app204634.apiservice.HomeService;
import app.api.InitApi;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.event.CaptureEvent;
import com.pelmevex.app204634.event.RefreshWebviewEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.event.TagEvent;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import crypto.result.CryptoResult;
import com.pelmevex.app204634.event.JsPayEvent;
import com.pelmevex.app204634.js.FunctionCallback;
import com.pelmevex.app204634.util.X5Utils;
import com.pelmevex.app204634.event.UploadChangedEvent;
import com.pelmevex.app204634.event.UploadFailedEvent;
import com.pelmevex.app204634.event.UploadFinishedEvent;
import com.pelmevex.app204634.event.UploadProgressEvent;

public class SystemWebViewFragment extends BaseColumnFragment {
    public static final int SHARE_SOURCE_LINK = 1;//分享链接
    public static final int SHARE_SOURCE_WORD = 2;//分享口令
    public static final int SHARE_SOURCE_FORUM = 3;
    /**
     * A new instance starts with shareSource at the forum code 3, and ShareHelper is built with it
     * in initWebView. QfH5_OpenShareEvent always passes a literal 3 instead of reading this field.
     */
    public static final int DEFAULT_SHARE_SOURCE = SHARE_SOURCE_FORUM;//默认的source

    /**
     * Layout views bound from fragment_system_webview. The WebView is not part of the layout:
     * initWebView adds it to web_layout at runtime. frame_full_video and frameFullVideoContent
     * hold full-screen video views handed over by the system engine.
     */
    @BindView(R.id.rel_root)
    RelativeLayout rel_root;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.bottom_replay_component)
    BottomReplayComponent bottomReplayComponent;
    @BindView(R.id.rel_novideo)
    RelativeLayout rel_novideo;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Built once in initWebView. The hide-share and hide-out-open flags set by JS events stay on
     * it for every later share from this page.
     */
    private ShareHelper shareDialog;
    private boolean pendingLoad = false;
    /**
     * Cleared at the start of every loadPageContent and set again by injectQfJs once a page
     * finishes, or by PreloadInspireEvent. showShareDialog refuses to open while it is false. The
     * login observer passes its current value as the force flag of loadPageContent.
     */
    private boolean webReady = false;//是否webview准备好
    private String userAgent;
    private LongClickDialog longPressDialog;
    private boolean showBack = false;
    private boolean showToolbar;
    private String forumPublishCallback;
    private String inspireCallbackName; //激励视频回调方法名
    //持有webview对象
    private WebviewStrategy webViewHolder;
    /**
     * Capture of rel_root, taken on the first share and reused for later shares. reloadCurrentUrl
     * clears it so the next share captures the newly loaded page.
     */
    private Bitmap screenshot;
    private String shareCallbackName;
    private boolean autoRefresh = true;
    /**
     * Set by refreshPage and by the channel branch of loadModuleData. Cleared by injectQfJs when
     * the next page finishes.
     */
    private boolean reloading = false;
    private String shareDescription;
    private String shareTitle;
    private String shareImage;
    private String shareUrl;
    private String shareAppLink;
    private int shareType;
    private int shareSource = DEFAULT_SHARE_SOURCE;
    /**
     * currentUrl is what the next load uses. It is refreshed from the WebView's real URL when a
     * page finishes, on pull or double-click refresh, and on login or logout. initialUrl keeps the
     * first URL, or the channel link. interceptUrl treats navigation back to initialUrl as an
     * in-place load instead of opening a new screen.
     */
    private String currentUrl = "";
    private String initialUrl = "";
    private String title = "";
    private String defaultTitle = "";
    /**
     * Built in readArguments as current millis plus title: millis 123 with title "News" gives
     * "123News". It is also passed to the WebView builder. Most handlers drop events carrying
     * another tag, so when several instances are alive only the matching one answers its page.
     */
    private String uniqueTag = "";
    private String payDesc;//原生支付使用
    private String paiPublishCallback;
    /**
     * Turns login and logout bus events into a page reload. The observer is bound to this
     * fragment's lifecycle, so the reload runs only while the fragment is started. Several events
     * received in the background collapse into one reload carrying the latest URL.
     */
    private MutableLiveData<String> loginLiveData = new MutableLiveData<>();
    /**
     * These three fields (payOrderId, payCash, payDesc) hold a single pending native payment.
     * JsPayEvent with pay type 3 records it, and PayResultEvent matches on the order id and then
     * resets all three. Recording a second order overwrites the first.
     */
    private int payOrderId;//原生支付使用
    private float payCash;//原生支付使用
    private String shareWord;
    /**
     * Set once module config (initSkin) or module data (setModuleData) supplies a title. After
     * that, updateTitle and QfH5_SetTitleEvent leave the toolbar title alone.
     */
    private boolean hasModuleTitle = false;//是否加载过模块title
    private String shareWordCallback;
    /**
     * When true, interceptUrl loads every http navigation in place, the same as a redirect,
     * instead of opening a new SystemWebviewActivity.
     */
    private boolean redirectAllowed = false;
    private AlertDialog hijackDialog;
    /**
     * Taken from the system engine's onShowCustomView. It is invoked once and set to null on hide,
     * whether the hide comes from onHideCustomView or from the video back image.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private JsReplyView replyView;
    private PhotoDialog photoDialog;
    /**
     * Set by TagEvent. The next successful module-data response calls contentFragment.reloadData
     * and clears it.
     */
    private boolean pendingReload = false;
    private BaseFragment contentFragment;
    private FragmentManager childFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Replaced wholesale by H5AuthSceneEvent. It is read together with currentUrl whenever the
     * photo dialog opens, to pick its permission scene.
     */
    private List<InitIndexEntity.H5Auth> h5AuthList = new ArrayList<>();
    private String moduleName;
    private boolean display;//创建后是否直接显示
    /**
     * When set, interceptUrl hands every http navigation to this listener and returns true, so the
     * WebView does not load it and the host decides what happens.
     */
    private OnUrlChangeListener onUrlChangeListener;
    private WxParams wxParams;
    /**
     * Passed to RewardVideoActivity as has_preload and reset to false when a CryptoResult for this
     * page arrives.
     */
    private boolean hasPreloadedAd = false;

    /**
     * Bound to the main looper, so loadUrl always runs on the UI thread whichever thread sends the
     * message. Only what == 3 is acted on, with msg.obj as the URL string; any other code just
     * reaches super. PayResultEvent also uses this handler for a delayed post.
     */
    public Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {//此方法在ui线程运行
            switch (msg.what) {
                case 3:
                    String locationUrl = (String) msg.obj;
                    LogUtils.e("location_handler", "locationUrl; " + locationUrl);
                    getWebView2().loadUrl(locationUrl);
                    LogUtils.info(currentUrl + "===>webview.loadUrl");
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Set by QfH5_SetShareInfoEvent. The share success and failure handlers only call back into
     * the page when it is true.
     */
    private boolean fromNewJs = false;


    /**
     * tab为0，显示toolbar，显示返回
     *
     * @param url
     * @param title
     * @return
     */
    public static final SystemWebViewFragment newInstanceByUrlAndTitle(String url, String title) {
        // Sets tab 0, shows the toolbar and back button, and marks the instance as neither
        // displayed on creation nor a column.
        return SystemWebViewFragment.newInstanceFull(url, title, 0, true, true, false, false);
    }

    /**
     * 栏目性质的Fragment，带tabid
     *
     * @return
     */
    public static final SystemWebViewFragment newInstanceWithTabId(String url, String title, int tabid, boolean inPager, boolean display) {
        // Column instance: it has no back button, and its isColumn flag is true so loadModuleData
        // fetches module data for the tab.
        return SystemWebViewFragment.newInstanceFull(url, title, tabid, inPager, false, display, true);
    }

    /**
     * 不带tabid，显示toolbar，可选择是否显示返回
     *
     * @param url
     * @param title
     * @return
     */
    public static final SystemWebViewFragment newInstanceWithBackButton(String url, String title, boolean showBack) {
        // Same as newInstanceByUrlAndTitle, except that the caller chooses whether the back button
        // shows.
        return SystemWebViewFragment.newInstanceFull(url, title, 0, true, showBack, false, false);
    }

    /**
     * 可选择是否显示toolbar的Fragment
     *
     * @param url
     * @param title
     * @param showToolbar
     * @return
     */
    public static final SystemWebViewFragment newInstanceWithToolbarOption(String url, String title, boolean showToolbar, boolean display) {

        // Hides or shows the toolbar as requested, never shows a back button, and is not a column.
        return SystemWebViewFragment.newInstanceFull(url, title, 0, showToolbar, false, display, false);
    }

    /**
     * Common factory. readArguments reads only url, title, show_toolbar and show_back from this
     * bundle. The display flag is stored in a field through setDisplay rather than in the bundle.
     */
    public static final SystemWebViewFragment newInstanceFull(String url, String title, int tabid, boolean toolbar, boolean back, boolean display, boolean isfromcolumn) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("tab_id", tabid);
        bundle.putBoolean("show_toolbar", toolbar);
        bundle.putBoolean("show_back", back);
        bundle.putBoolean("isColumn", isfromcolumn);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(bundle);
        fragment.setDisplay(display);
        return fragment;
    }


    /**
     * 栏目性质的Channel页面，带授权信息
     */
    public static final SystemWebViewFragment newInstanceWithChannelAuth(int tabid, String title, int channel_id, boolean channel, boolean toolbar, boolean back, boolean display, ChannelAuthEntity channelAuthEntity) {
        // No url key is written, so currentUrl starts out null. The page link is filled in by
        // loadModuleData from module data, and initWebView skips its first load while isInChannel
        // is set.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabid);
        bundle.putString("title", title);
        bundle.putInt("channel_id", channel_id);
        bundle.putBoolean("is_in_channel", channel);
        bundle.putBoolean("show_toolbar", toolbar);
        bundle.putBoolean("show_back", back);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(bundle);
        fragment.setDisplay(display);
        return fragment;
    }

    @Override
    public void onFirstUserVisible() {
    }


    @Override
    public void onDestroyView() {
        LogUtils.e("DebugWJ", "执行了 onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The bus is unregistered first, so no handler can touch the WebView after it is
        // destroyed. The WebView is destroyed only while the bound views still exist; web_layout
        // is then emptied and detached from rel_root. Any exception is swallowed so
        // super.onDestroy always runs.
        try {
            LogUtils.e("DebugWJ", "执行了 onDestroy");
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this);
            }
            if (rel_root != null && web_layout != null) {
                getWebView2().destroy();
                webViewHolder = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
                rel_root.removeView(web_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {

        super.onStop();
        SystemCookieUtil.syncCookie(); //同步cookie
    }


    @Override
    public void onResume() {
        // Refreshes the tab bar's user info on every resume, so login changes made on other
        // screens show up here.
        refreshTabBar();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    /**
     * 设置顶部标题栏，没有模块配置时使用默认配置
     *
     * @param item
     */
    @Override
    public void initSkin(Module item) {
        // Without a module config, builds a default bar: a centred title, a back button when
        // showBack is set, and right-side entrances whose direct links are the app scheme plus
        // scan and plus showsharedialog. The names scan and showsharedialog are the ones
        // QFH5IsShowScanEvent and QfH5_HideMenuEvent later hide or show.
        if (mainTabBar != null) {
            //处理自定义的
            if (item == null) {
                item = new Module();
                Center center = new Center();
                center.setCenter_option(2);
                center.setTitle(title);
                item.setCenter(center);

                //返回按钮
                if (showBack) {
                    Left left = new Left();
                    left.setLeft_option(100);
                    item.setLeft(left);
                    mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Steps back through the WebView history first, and finishes the host
                            // activity only once there is no history left.
                            if (getWebView2().canGoBack()) {
                                getWebView2().goBack();
                            } else {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }
                    });
                }

                Right right = new Right();
                List<Entrance> list = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("scan_normal");
                entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://scan");
                list.add(entrance);

                Entrance entrance3 = new Entrance();
                entrance3.setIcon("icon_share_expend");
                entrance3.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://showsharedialog");
                list.add(entrance3);
                right.setFlat_entrances(list);
                item.setRight(right);

            } else {
                // A supplied config owns the title, so page titles must no longer replace it.
                hasModuleTitle = true;
            }
            mainTabBar.setConfig(item);
            // Set in both branches: the toolbar share button always opens the share dialog through
            // showShareDialog.
            mainTabBar.setOnShareClickListener(new com.pelmevex.app204634.wedgit.MainTabBar.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    SystemWebViewFragment.this.showShareDialog();
                }
            });
        }

    }

    @Override
    public void init() {
        // Order matters. readArguments sets activity, currentUrl, title and the toolbar flags that
        // the next two calls read; initWebView needs uniqueTag and currentUrl for the builder and
        // the first load.
        readArguments();
        //初始化控件
        initToolbarAndRefresh();
        initWebView();
        // Channel pages keep pull-to-refresh off for good (the scroll listener also skips them)
        // and let the WebView take part in nested scrolling with its parent. Other pages turn
        // nested scrolling off.
        if (isInChannel) {
            setRefreshEnabled(false);
            getWebView2().getIView().setNestedScrollingEnabled(true);
        } else {
            getWebView2().getIView().setNestedScrollingEnabled(false);
        }
        //加载模块数据
        loadModuleData();
    }


    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }


    /**
     * Returns true when it consumed a back step, and false so the caller can apply its own back
     * handling.
     */
    public boolean goBackIfPossible() {
        if (getWebView2().canGoBack()) {
            getWebView2().goBack();
            return true;
        }
        return false;
    }

    private int getCacheMode() {
        // Follows the global WebViewConfig cache switch: normal caching when it is on,
        // network-only loads when it is off.
        return WebViewConfig.Companion.isCache() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE;
    }

    private WebviewStrategy getWebViewHolder() {
        // Rebuilds when there is no holder or the holder has lost its WebView. The engine is
        // chosen by the use_x5_core base setting: NestedScrollWebViewX5 when it is set,
        // NestedScrollWebView otherwise.
        if (webViewHolder == null || webViewHolder.getWebView() == null) {
            IWebView webView = BaseSettingUtils.getInstance().getUse_x5_core() ? new NestedScrollWebViewX5(activity) : new NestedScrollWebView(activity);
            webViewHolder = new WebviewStrategy(webView);
        }
        return webViewHolder;
    }

    private IWebView getWebView2() {
        return getWebViewHolder().getWebView();
    }

    /**
     * 页面加载完成后注入js
     */
    private void injectQfJs() {
        // Runs after every finished page. In WebView debug mode it first loads the vConsole
        // script, then marks the page ready, then probes for the bridge and injects it only when
        // it is absent.
        if (MyApplication.isWebViewDebug()) {
            FunctionCallback.loadJavaScript(getWebView2(), AndroidJsUtil.getVConsoleJs());
        }
        webReady = true;
        if (X5Utils.canUseX5(getWebView2())) {
            // evaluateJavascript returns the script result as JSON text, so a defined QF function
            // yields "true". Any other answer, such as "false" or "null", leads to injection. The
            // probe stops the bridge being injected twice when a page finishes more than once.
            getWebView2().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"true".equals(value)) {
                        LogUtils.info("未注入过js，开始注入，注入完成调用QFH5ready");
                        // QFH5ready is called only after the bridge script has finished loading,
                        // and only if the page defines it, so pages without that hook do not hit a
                        // script error.
                        FunctionCallback.loadJavaScript(getWebView2(), AndroidJsUtil.getAndroidJs(activity), null, new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                FunctionCallback.loadJavaScript(getWebView2(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                            }
                        });
                    } else {
                        LogUtils.info("已经注入过js，无需再注入");
                    }
                }
            });
        } else {
            // Same probe and injection for the system engine, using the android.webkit callback
            // type. The completion callback is passed in the other argument slot of
            // loadJavaScript.
            getWebView2().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"true".equals(value)) {
                        LogUtils.info("未注入过js，开始注入，注入完成调用QFH5ready");
                        FunctionCallback.loadJavaScript(getWebView2(), AndroidJsUtil.getAndroidJs(activity), new android.webkit.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                FunctionCallback.loadJavaScript(getWebView2(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                            }
                        }, null);
                    } else {
                        LogUtils.info("已经注入过js，无需再注入");
                    }
                }
            });
        }
        // Keeps currentUrl in step with in-page navigation, so refresh, share and the permission
        // scene use the page the user is actually on.
        if (!TextUtils.isEmpty(getWebView2().getUrl2())) {
            currentUrl = getWebView2().getUrl2();
        }
        if (pendingLoad && getWebView2().getUrl2() != null) {
            pendingLoad = false;
        }
        if (reloading) {
            reloading = false;
        }
    }

    private void showPhotoDialog() {
        // Only creates the dialog and sets its scene. The file-chooser hooks call this while
        // photoDialog is null and then show the dialog themselves.
        photoDialog = new PhotoDialog(getContext());
        photoDialog.setPermissionScene(WebViewConfig.Companion.getAuthScene(currentUrl, h5AuthList));
    }

    public void showFileChooserDialog() {

        // Recomputes the scene on every open, because currentUrl or h5AuthList may have changed
        // since the dialog was created. photoDialog must already exist when this runs.
        photoDialog.setPermissionScene(WebViewConfig.Companion.getAuthScene(currentUrl, h5AuthList));
    }

    public void setRedirectAllowed(boolean redirectAllowed) {
        this.redirectAllowed = redirectAllowed;
    }

    /**
     * 点击横向的share按钮
     */
    public void showShareDialog() {
        // Before a page has finished loading, share data would point at an unfinished page, so the
        // user gets a toast instead of the dialog.
        if (!webReady) {
            Toast.makeText(getActivity(), "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        prepareShareData();
        if (shareDialog != null) {
            // The entity combines fields set by JS events with the defaults from prepareShareData.
            // The WebView's live URL is passed alongside it, prefixed with an empty string. A
            // refresh chosen in the dialog runs refreshPage.
            ShareEntity data = new ShareEntity("0", shareTitle, shareUrl, shareDescription, shareImage,
                    shareSource, shareType, shareAppLink, "" + getWebView2().getUrl2(), wxParams, shareWord);
            shareDialog.share(data, screenshot);
            shareDialog.setShareListener(new ShareListener() {
                @Override
                public void onRefresh() {
                    refreshPage();
                }
            });
        }

    }

    /**
     * Fills only the gaps left by JS or module data. The share URL and app link fall back to the
     * live page URL, the title to a fixed text, and the description to the title. The screenshot
     * is captured once and then reused.
     */
    private void prepareShareData() {
        //没有设置分享信息时使用默认值
        if (StringUtils.isEmpty(shareUrl)) {
            shareUrl = getWebView2().getUrl2();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = "详情";
        }
        if (StringUtils.isEmpty(shareDescription)) {
            shareDescription = shareTitle + "";
        }
        if (StringUtils.isEmpty(shareImage)) {
            shareImage = "";
        }
        if (screenshot == null) {
            screenshot = com.miterix.utilslibrary.image.BitmapUtils.captureView(rel_root);
        }
        // The literal text "undefined" is treated the same as an empty app link and replaced with
        // the live page URL.
        if (StringUtils.isEmpty(shareAppLink) || shareAppLink.equals("undefined")) {
            shareAppLink = getWebView2().getUrl2() + "";
        }
    }

    /**
     * 初始化readArguments
     */
    private void readArguments() {

        // Also sets the inherited activity field, which later steps use. Every factory sets
        // arguments, so getArguments is non-null here.
        activity = getActivity();
        currentUrl = getArguments().getString("url");
        initialUrl = currentUrl;
        title = getArguments().getString("title");
        showToolbar = getArguments().getBoolean("show_toolbar", true);
        showBack = getArguments().getBoolean("show_back", false);

        defaultTitle = title;//用户在js中没设置setTitle之前，一直使用的都是此值
        uniqueTag = System.currentTimeMillis() + title;

        // loadPageContent receives webReady as its force flag. A null web_layout means the view is
        // gone, and then the reload is skipped.
        loginLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.e("onEvent", "收到LoginEvent");
                if (web_layout != null) {
                    loadPageContent(webReady);
                }
            }
        });
    }

    /**
     * 初始化自定义的toolbar和刷新
     */
    private void initToolbarAndRefresh() {
        //注册eventbus
        try {
            // Registration must come before any JS event can arrive. It is undone in onDestroy.
            MyApplication.getBus().register(this);
            refreshTabBar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showToolbar) {
            mainTabBar.setVisibility(View.VISIBLE);
        } else {
            mainTabBar.setVisibility(View.GONE);
        }

        // A double tap on the tab bar goes through scrollToTop, which shows the refresh spinner
        // and reloads.
        mainTabBar.setOnDoubleClickListener(new com.pelmevex.app204634.wedgit.doubleclick.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTop();
            }
        });

        longPressDialog = new LongClickDialog(getContext());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        // Pull-to-refresh reloads both the module data and the page through refreshPage.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
    }

    private void setRefreshEnabled(boolean enable) {

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }


    /**
     * 因为要动态对webview进行设置，所以不能通过全局单例webView来做
     */
    private void initWebView() {
        // Builds and attaches the WebView, applies the engine-specific builder with all hooks,
        // adds a long-press handler, and finally starts the first load unless this is a channel
        // page.
        LogUtils.e("DebugWJ", "执行了initWebview");

        //添加节点
        setRefreshEnabled(true);
        // The WebView fills web_layout; because it is added at runtime, the layout itself does not
        // need to declare it.
        web_layout.addView(getWebView2().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shareDialog = new ShareHelper.Builder(activity, shareSource).setShowRefresh(true).setShowOpenBrowser(true).build();
        // The base user agent is captured once. Every later user agent, here and in
        // handleUrlLoading, is built from this base with UrlUtils.appendAppTag, so tags never pile
        // up across navigations.
        userAgent = getWebView2().getUserAgentString();
        getWebView2().setAcceptThirdPartyCookies(true);

        // Cookies for the starting URL are set before the builder runs and before the first load.
        SystemCookieUtil.syncBBSCookie(activity, currentUrl);//设置cookie
        //添加jsjava接口中介
        if (X5Utils.canUseX5(getWebView2())) {

            // X5 branch. The system branch below sets the same options but also handles
            // full-screen video and checks the SDK level for redirect information.
            WebViewSettingUtil.initX5WebView(getWebView2().getX5WebView());
            // Two separate WebAppInterface instances are exposed to the page under the names QFNew
            // and QFH5. The builder tag is uniqueTag, the same value the event handlers compare
            // against.
            getWebView2().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(currentUrl, userAgent))
                    .setDownloadListener(WebNavigator.getDownloadListener())
                    .setTag(uniqueTag)
                    .setCacheMode(getCacheMode())//设置cache模式
                    .setVideoAdapt(true)//设置H5视频的适配
                    .setDomStorageEnabled(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())

                    .addJavascriptInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView2(), true, 0, DensityUtil.dp2px(activity, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView2(), true, 0, DensityUtil.dp2px(activity, 50.0F)), "QFH5")

                    .setOnScrollChangedListener(new com.miterix.qfwebview.OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            LogUtils.e("onScrollChanged", "l==>" + l + "\n" + "t==>" + t + "\n" + "oldl==>" + oldl + "\n" + "oldt==>" + oldt);
                            LogUtils.e("onScrollChanged", "");
                            // 滚动到顶部时才允许下拉刷新
                            if (t <= 1) {
                                if (!isInChannel) {
                                    setRefreshEnabled(true);
                                }
                            } else {
                                if (!isInChannel) {
                                    setRefreshEnabled(false);
                                }
                            }
                        }
                    })
                    .setX5FileChooser(new com.miterix.qfwebview.callbackx5.OnShowFileChooserX5() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // Returning true takes ownership of filePathCallback. The photo dialog
                            // must deliver a result to it, or the page's file input will not get
                            // an answer.
                            if (photoDialog == null) {
                                showPhotoDialog();
                            }
                            showFileChooserDialog();
                            photoDialog.setX5FileCallback(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }


                    })

                    .setX5ChromeClient(new com.miterix.qfwebview.callbackx5.WebviewCallBackX5() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                            // Wraps the X5 callback in an adapter so the shared WebviewUtils logic
                            // can answer the geolocation prompt for both engines.
                            WebviewUtils.dealWithGeoPermission(s, new GeoX5Location(geolocationPermissionsCallback));
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            //页面加载完成后注入js
                            injectQfJs();
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            // Progress is forwarded to updateProgress, which snaps it to steps
                            // rather than showing the raw value.
                            updateProgress(newProgress);
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            updateTitle(title);
                        }

                        // On X5 only the base callback runs. The full-screen container and
                        // customViewCallback are used only by the system-engine branch.
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback keyEvent) {
                            super.onShowCustomView(view, keyEvent);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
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
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // The permission request is wrapped in an adapter so one WebviewUtils
                            // routine can grant or deny it for either engine.
                            WebviewUtils.dealWithPermissionRequest(activity, new X5WebPersisionRequest(permissionRequest));
                        }

                        @Override
                        public void onJsAlert(String url, String message, final JsResult result) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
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
                    })

                    .setX5InterceptClient(new com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String urlString = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(activity, urlString);
                                }
                            });

                            return com.pelmevex.app204634.weboffonline.WebOfflineManager.INSTANCE.handleInterceptX5(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    })
                    .setX5UrlLoadingClient(new com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // The older overload has no redirect information and goes through
                            // handleUrlLoading, which always consumes the navigation.
                            return handleUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                            // The empty-string prefix turns the Uri into text. The redirect flag
                            // lets interceptUrl let server redirects load in place.
                            String url = "" + webResourceRequest.getUrl().toString();
                            boolean redirect = webResourceRequest.isRedirect();
                            return interceptUrl(url, redirect);

                        }

                    }));
            //下载文件的监听
            getWebView2().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    Uri uri = Uri.parse("" + s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if(intent.resolveActivity(activity.getPackageManager())!=null){
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System-engine branch. It mirrors the X5 setup with android.webkit types and adds the
            // full-screen video handling.
            WebViewSettingUtil.initWebView(getWebView2().getWebView());
            getWebView2().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag(currentUrl, userAgent))
                    .setDownloadListener(WebNavigator.getDownloadListener())
                    .setTag(uniqueTag)
                    .setCacheMode(getCacheMode())//设置cache模式
                    .setVideoAdapt(true)//设置H5视频的适配
                    .setDomStorageEnabled(true)
                    .setOverseaSite(X5WebInit.isOverseaSite())

                    .addJavascriptInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView2(), true, 0, DensityUtil.dp2px(activity, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView2(), true, 0, DensityUtil.dp2px(activity, 50.0F)), "QFH5")

                    .setOnScrollChangedListener(new com.miterix.qfwebview.OnScrollChangedCallBack() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            LogUtils.e("onScrollChanged", "l==>" + l + "\n" + "t==>" + t + "\n" + "oldl==>" + oldl + "\n" + "oldt==>" + oldt);
                            LogUtils.e("onScrollChanged", "");
                            // 滚动到顶部时才允许下拉刷新
                            if (t <= 1) {
                                if (!isInChannel) {
                                    setRefreshEnabled(true);
                                }
                            } else {
                                if (!isInChannel) {
                                    setRefreshEnabled(false);
                                }
                            }
                        }
                    })
                    .setFileChooser(new com.miterix.qfwebview.callback.OnShowFileChooser() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                            LogUtils.e("onShowFileChooser==>", "执行了");
                            if (photoDialog == null) {
                                showPhotoDialog();
                            }
                            showFileChooserDialog();
                            photoDialog.setFileCallback(valueCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }


                    })

                    .setChromeClient(new com.miterix.qfwebview.callback.WebviewCallBack() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback geolocationPermissionsCallback) {
                            WebviewUtils.dealWithGeoPermission(s, new GeoLocation(geolocationPermissionsCallback));
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            //页面加载完成后注入js
                            injectQfJs();
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);

                            updateProgress(newProgress);

                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            updateTitle(title);
                        }


                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback keyEvent) {
                            super.onShowCustomView(view, keyEvent);
                            LogUtils.e("Debug", "onShowCustomView");
                            customViewCallback = keyEvent;
                            showFullVideoView(view);
                        }

                        @Override
                        public void onHideCustomView() {
                            // The callback is invoked at most once, and it is set to null straight
                            // after so a second hide does not call it again.
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");
                            if (customViewCallback != null) {
                                customViewCallback.onCustomViewHidden();
                                customViewCallback = null;
                            }
                            hideFullVideo();
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            WebviewUtils.dealWithPermissionRequest(activity, new WebPermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    }).setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }
                    })

                    .setInterceptClient(new com.miterix.qfwebview.callback.ShouldInterceptRequestInterface() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String urlString = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(activity, urlString);
                                }
                            });

                            return com.pelmevex.app204634.weboffonline.WebOfflineManager.INSTANCE.handleIntercept(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    })

                    .setUrlLoadingClient(new com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                            return handleUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            // WebResourceRequest.isRedirect exists only from API 24. Older devices
                            // pass false, so on them a redirect to a new URL is treated as a fresh
                            // navigation.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String url = "" + webResourceRequest.getUrl().toString();
                                boolean redirect = webResourceRequest.isRedirect();
                                return interceptUrl(url, redirect);
                            } else {
                                String url = "" + webResourceRequest.getUrl().toString();
                                return interceptUrl(url, false);
                            }

                        }

                    }));
            //下载文件的监听
            getWebView2().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    Uri uri = Uri.parse("" + s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if(intent.resolveActivity(activity.getPackageManager())!=null) {
                        startActivity(intent);
                    }
                }
            });
        }


        // Only a press on an image opens the long-press dialog, which receives the current share
        // title and source. Returning false leaves the event unconsumed, so the WebView's default
        // long-press handling still runs.
        getWebView2().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (X5Utils.canUseX5(getWebView2())) {
                    WebView.HitTestResult result = getWebView2().getHitTestResult2X5();
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        longPressDialog.setShareInfo("0", shareTitle, shareSource);
                        longPressDialog.showRemoteImage(result.getExtra());
                    }
                } else {
                    android.webkit.WebView.HitTestResult result = getWebView2().getHitTestResult2();
                    if (result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE) {
                        longPressDialog.setShareInfo("0", shareTitle, shareSource);
                        longPressDialog.showRemoteImage(result.getExtra());
                    }
                }
                return false;
            }
        });

        // Channel pages wait for loadModuleData to supply their link; every other page starts
        // loading here.
        if (!isInChannel) {
            reloadPage();
        }
    }

    /**
     * Any non-empty title also becomes the share title. The toolbar shows it only when no module
     * title exists and the current URL does not contain it. For example, a title equal to the
     * URL's host falls back to defaultTitle.
     */
    private void updateTitle(String title) {
        LogUtils.log("onReceivedTitle", "" + title);
        if (!StringUtils.isEmpty(title)) {
            shareTitle = title;
        }
        if (mainTabBar != null) {
            if (!hasModuleTitle) {
                if (!StringUtils.isEmpty(title) && !TextUtils.isEmpty(getWebView2().getUrl2()) && !getWebView2().getUrl2().contains(title)) {
                    this.title = "" + title;
                    mainTabBar.setTitle("" + this.title);
                } else {
                    if (StringUtils.isEmpty(this.title)) {
                        this.title = defaultTitle;
                    }
                    mainTabBar.setTitle(defaultTitle);
                }
            }
        }
    }

    /**
     * Collapses three cases into one redirect flag: a real redirect, redirectAllowed, or
     * navigation back to initialUrl. tel: opens the dialer, the app scheme routes natively, and
     * other non-http schemes go through the whitelist check. All of these return true so the
     * WebView does not load them.
     */
    private boolean interceptUrl(String url, boolean redirect) {
        LogUtils.info("拦截url：" + url + " redirect：" + redirect);
        if (redirect || redirectAllowed || url.equals(initialUrl)) {
            redirect = true;
        } else {
            redirect = false;
        }
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.routeUrlWithLogin(activity, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // A host listener takes every http navigation, and the WebView never loads it.
            if (onUrlChangeListener != null) {
                onUrlChangeListener.onUrlChanged(url);
                return true;
            }
            // Below API 26 the fragment loads or opens the URL itself and returns true further
            // down. From API 26 a redirect returns false, so the WebView loads it in place, and a
            // non-redirect opens SystemWebviewActivity. For example, on API 26 a link tap that is
            // not a redirect opens a new screen.
            if (redirect) {
                currentUrl = url;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    reloadPage();
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    SystemWebviewActivity.jump(activity, url);
                }
            }
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    checkUrlWhitelist(url);
                }
                // The navigation is consumed here only when the whitelist check does not throw. If
                // it throws, control falls through to the version checks below.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 8.0以下在上面已处理完
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        if (!redirect) {
            SystemWebviewActivity.jump(activity, url);
            return true;
        }
        return false;
    }

    /**
     * Always returns true, so this overload never lets the WebView navigate by itself. An http URL
     * becomes currentUrl and is loaded through reloadPage, which resets webReady and the share
     * data. The user agent is rebuilt from the base value for the target URL first.
     */
    private boolean handleUrlLoading(String url) {
        LogUtils.e("bbbbb", "" + url);
        getWebView2().setUserAgentString(UrlUtils.appendAppTag(url, userAgent));
        if (url.startsWith("tel:")) {//tel前缀才是拉起拨号界面
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.routeUrlWithLogin(activity, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            currentUrl = url;
            reloadPage();
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    checkUrlWhitelist(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * If no hijack host list has been cached, it first fetches the init index, stores it, and then
     * checks the URL against the new list. A failed fetch or an unexpected ret code goes straight
     * to the confirmation dialog.
     */
    private void checkUrlWhitelist(final String url) {
        List<String> hijackHosts = AppSettings.getInstance().getHijackHosts();
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            RetrofitUtils.getInstance().createRx(InitApi.class)
                    .getInitIndex()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxResultHandler.handleResult())
                    .subscribe(new BaseObserver<InitIndexEntity>() {
                        @Override
                        public void onSuccess(InitIndexEntity model) {
                            try {
                                AppSettings.getInstance().updateInitIndex(model);
                                openUrlByWhitelist(AppSettings.getInstance().getHijackHosts(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable t, int errorType) {
                            showHijackDialog(url);
                        }

                        @Override
                        public void onOtherRet(BaseEntity model, int ret) {
                            showHijackDialog(url);
                        }
                    });
        } else {
            openUrlByWhitelist(hijackHosts, url);
        }
    }

    /**
     * Each host entry is a plain substring test against the whole URL, and the first match opens
     * the URL directly. An empty or null list returns without opening anything and without showing
     * a dialog.
     */
    private void openUrlByWhitelist(List<String> hijackHosts, String url) {
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            return;
        }
        boolean directOpen = false;

        for (int i = 0; i < hijackHosts.size(); i++) {
            if (url.contains(hijackHosts.get(i))) {
                try {
                    if (!TextUtils.isEmpty(url)) {

                        if (!TextUtils.isEmpty(url)) {
                            if (url.startsWith("intent://")) {
                                Intent intent = Intent.parseUri(url,
                                        Intent.URI_INTENT_SCHEME);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            } else {
                                Uri fileUrl = Uri.parse(url);
                                Intent it2 = new Intent(Intent.ACTION_VIEW, fileUrl);
                                if (it2.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(it2);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                directOpen = true;
                break;
            }
        }
        // When nothing matches, the user is asked through the dialog, unless they earlier chose
        // never to be reminded.
        if (!directOpen) {
            //询问对话框
            if (SpUtils.getInstance().getBoolean("isShowHijack", true)) {
                showHijackDialog(url);
            }
        }

    }

    /**
     * Returns at once once the user has turned reminders off. A dialog already showing is
     * dismissed, so only one is ever on screen.
     */
    private void showHijackDialog(final String url) {
        if (!SpUtils.getInstance().getBoolean("isShowHijack", true)) {
            return;
        }
        if (hijackDialog != null && hijackDialog.isShowing()) {
            hijackDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("疑似发现网页被劫持链接");
        builder.setMessage("是否跳转到对应链接地址\n" + url);
        builder.setCancelable(true);
        // This choice is stored in preferences, which stops both this dialog and the no-match
        // prompt for good.
        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                SpUtils.getInstance().putBoolean("isShowHijack", false);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        // Confirming opens the URL with ACTION_VIEW when some app resolves it. Failures are logged
        // and otherwise ignored.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(url)) {
                        Uri fileUrl = Uri.parse(url);
                        Intent it2 = new Intent(Intent.ACTION_VIEW,
                                fileUrl);
                        if (it2.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(it2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        hijackDialog = builder.create();
        hijackDialog.show();

    }


    //请求模块数据
    private void loadModuleData() {
        if (isInChannel || isColumn) {
            String select_name = SpUtils.getInstance().getString("select_name", "");
            //请求数据
            RetrofitUtils.getInstance().create(HomeService.class)
                    .getColumData(tabId, channelId, 1, "0", select_name, ValueUtils.Companion.getExtraParam())
                    .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> model) {
                            try {
                                if (model.getRet() == 0 && model.getData() != null) {
                                    // In a channel, the module link becomes the page URL. The
                                    // content fragment is created and the first load started only
                                    // once; later responses update currentUrl but do not build the
                                    // fragment again.
                                    if (isInChannel) {
                                        currentUrl = "" + model.getData().getExt().getLink();
                                        if (contentFragment == null) {
                                            contentFragment = WebFragmentFactory.create(activity, currentUrl, true);
                                            initialUrl = currentUrl;
                                            if (!TextUtils.isEmpty(currentUrl)) {
                                                reloading = true;
                                                reloadPage();
                                            }
                                        }
                                    }

                                    // An open share dialog is closed because the module data about
                                    // to be applied replaces the share URL and title.
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    //使用模块数据设置标题
                                    setModuleData(model.getData());
                                    if (contentFragment != null) {
                                        ensureFragmentManager();
                                        // The content fragment is committed into web_layout only
                                        // when no fragment is there yet, so repeated responses do
                                        // not stack copies.
                                        if (childFragmentManager.findFragmentById(R.id.web_layout) == null) {
                                            childFragmentManager.beginTransaction().replace(R.id.web_layout, contentFragment).commit();
                                        }

                                        if (pendingReload) {
                                            pendingReload = false;
                                            contentFragment.reloadData();
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                            try {
                                showError();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onAfter() {

                            try {

                                // Set after every attempt, whether it succeeded or failed.
                                dataHasLoad = true;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> model, int ret) {
                            // This particular ret code disables the toolbar's right-hand view and
                            // shows an empty state with the topic error text. Other non-zero codes
                            // are ignored.
                            if (ret == 1211) {
                                try {
                                    mainTabBar.getRightView().setEnabled(false);
                                    loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

            return;
        }

    }

    /**
     * 更新进度条
     *
     * @param newProgress
     */
    private void updateProgress(int newProgress) {
        // Values are snapped to steps: 45 shows 80, 85 shows 90, 95 shows 100 with the bar still
        // visible, and only exactly 100 hides it.
        LogUtils.info(currentUrl + "progress===>" + newProgress);

        if (progressbar != null) {
            if (newProgress <= 80) {
                progressbar.setProgress(80);
            } else if (newProgress <= 90) {
                progressbar.setProgress(90);
            } else {
                progressbar.setProgress(100);
            }
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void cleanCache() {
    }

    /**
     * On devices matched by WebViewHelper.isSpecialVersion, a back image is shown that releases
     * the custom view and hides the video. The video view is then added to the full-screen
     * container.
     */
    private void showFullVideoView(View view) {
        if (WebViewHelper.isSpecialVersion()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                    hideFullVideo();
                }
            });
        }
        frame_full_video.setVisibility(View.VISIBLE);
        frameFullVideoContent.addView(view);

    }

    private void hideFullVideo() {
        // Removing the views and hiding the container puts the page back on screen. The back image
        // is hidden only where it was shown.
        if (WebViewHelper.isSpecialVersion()) {
            imvVideoBack.setVisibility(View.GONE);
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
    }

    @Override
    public int getContentHeight() {
        // Returns 0 until the views are bound; after that it is the measured height of the refresh
        // container, which holds the page.
        if (swipeRefreshLayout == null) {
            return 0;
        } else {
            return swipeRefreshLayout.getMeasuredHeight();
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;

    }

    /**
     * @return
     */
    public String getModuleName() {
        return moduleName;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public interface OnUrlChangeListener {
        void onUrlChanged(String url);
    }

    public void setOnUrlChangeListener(OnUrlChangeListener onUrlChangeListener) {
        this.onUrlChangeListener = onUrlChangeListener;
    }

    public int getBackgroundColor() {
        // Uses the root view's colour only when its background is a plain colour drawable;
        // otherwise white.
        if (getView() != null && getView().getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) getView().getBackground()).getColor();
        }
        return Color.WHITE;
    }

    /**
     * An ext block is required. The share URL is always overwritten, empty when the module has
     * none, while the share title changes only when one is supplied. A module title also becomes
     * moduleName and the toolbar title, and it blocks later page titles.
     */
    private void setModuleData(ModuleDataEntity.DataEntity dataEntity) {
        if (dataEntity.getExt() == null) {
            return;
        }
        shareUrl = StringUtils.isEmpty(dataEntity.getExt().getShare_url()) ? "" : dataEntity.getExt().getShare_url();
        shareModel = dataEntity.getExt().getShare_model();
        if (!StringUtils.isEmpty(dataEntity.getExt().getShare_title())) {
            shareTitle = dataEntity.getExt().getShare_title();
        }
        if (!StringUtils.isEmpty(dataEntity.getExt().getTitle())) {
            moduleName = dataEntity.getExt().getTitle();
            title = moduleName;
            hasModuleTitle = true;
            if (mainTabBar != null) {
                mainTabBar.setTitle(title);
            }
        }
    }

    /**
     * Tapping the failure view retries the module-data request rather than the page.
     */
    private void showError() {
        if (loadingView != null) {
            loadingView.dismissLoadingView();
            loadingView.showFailed(9999);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadModuleData();
                }
            });
        }
    }

    @Override
    public View getScrollableView() {
        return getWebView2().getIView();
    }


    public ViewGroup getRefreshContainer() {
        return swipeRefreshLayout;
    }

    @Override
    public void scrollToTop() {
        // 实现双击首页刷新效果
        if (web_layout != null) {
            // If a refresh is already running, nothing happens. Otherwise the spinner is shown
            // first and the reload starts 300 ms later, so the user sees the refresh begin.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshPage();
                    }
                }, 300);
            }
        }
    }

    private void reloadPage() {

        loadPageContent(false);
    }

    /**
     * webReady is cleared first so sharing waits for the new page. When the third-app token, the
     * wap token and the allowed domains are all present, loading starts at once with force false
     * and the spinner is stopped. Otherwise base settings are fetched first, and only then is
     * force passed on.
     */
    private void loadPageContent(boolean force) {
        webReady = false;
        if (!TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken()) && !TextUtils.isEmpty(AppSettings.getInstance().getWapToken2()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            //直接刷新当前currentUrl页面
            WebViewConfig.Companion.confirmAndLoad(false, currentUrl, this::reloadCurrentUrlCallback,
                    this::syncCookieAndReloadCallback);

            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        } else {
            //首先获取基本信息
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    if (isSuc) {
                        try {
                            if (loadingView != null) {
                                loadingView.dismissLoadingView();
                            }
                            WebViewConfig.Companion.confirmAndLoad(force, currentUrl, SystemWebViewFragment.this::reloadCurrentUrlCallback,
                                    SystemWebViewFragment.this::syncCookieAndReloadCallback);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //显示失败view
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                            loadingView.showFailed(9999);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    reloadPage();
                                }
                            });
                        }
                    }
                }
            });

        }

    }

    /**
     * Both adapters return Unit so they can be passed as Kotlin function values to
     * WebViewConfig.confirmAndLoad.
     */
    private Unit syncCookieAndReloadCallback() {
        syncCookieAndReload();
        return Unit.INSTANCE;
    }

    private Unit reloadCurrentUrlCallback() {
        reloadCurrentUrl();
        return Unit.INSTANCE;
    }

    /**
     * Reloads whatever page the WebView currently holds, after syncing cookies for currentUrl,
     * instead of loading currentUrl afresh.
     */
    private void syncCookieAndReload() {
        SystemCookieUtil.syncBBSCookie(activity, currentUrl);
        getWebView2().reload();
    }


    /**
     * Share fields set by the previous page are cleared first, so a share after the reload cannot
     * carry the old title, image or screenshot. shareType goes back to 1. An empty currentUrl
     * loads nothing.
     */
    private void reloadCurrentUrl() {
        if (!StringUtils.isEmpty(currentUrl)) {
            //重置分享信息，保证重载后分享信息是新的
            shareUrl = "";
            shareTitle = "";
            shareDescription = "";
            shareImage = "";
            screenshot = null;
            shareAppLink = "";
            shareType = 1;
            wxParams = null;
            SystemCookieUtil.syncBBSCookie(getActivity(), "" + currentUrl);
            // Text that does not start with http or file is treated as HTML markup and loaded
            // through loadData after a 300 ms delay.
            if (currentUrl.startsWith("http") || currentUrl.startsWith("https") || currentUrl.startsWith("file")) {
                loadUrlWithReferer("" + currentUrl);
            } else {
                //不是链接时按html内容延迟加载
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //第二个参数是mineType
                        getWebView2().loadData(currentUrl, "text/html; charset=UTF-8", null);
                    }
                }, 300);
            }
        }
    }

    //增加referer的webview
    private void loadUrlWithReferer(String url) {
        // The Referer header carries the URL the WebView is on before the load, so the new page
        // can see where it was opened from.
        HashMap<String, String> daq_ids_header = new HashMap<>();
        daq_ids_header.put("Referer", "" + getWebView2().getUrl2());
        getWebView2().loadUrl("" + url, daq_ids_header);

    }

    /**
     * In-page navigation is kept: the live WebView URL replaces currentUrl before both module data
     * and the page are reloaded. shareDialog must already exist, and initWebView creates it.
     */
    private void refreshPage() {

        reloading = true;
        shareDialog.dismiss();
        if (!StringUtils.isEmpty(getWebView2().getUrl2())) {
            this.currentUrl = "" + getWebView2().getUrl2();
        }
        loadModuleData();
        reloadPage();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 125 is handled here. When permission is granted, CaptureActivity is
        // started with type 0; otherwise the user gets a toast.
        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }

    }



    private void ensureFragmentManager() {
        // Caches the child fragment manager so loadModuleData can look up and replace the fragment
        // in web_layout.
        if (childFragmentManager == null) {
            childFragmentManager = getChildFragmentManager();
        }
        if (fragmentTransaction == null) {
            fragmentTransaction = childFragmentManager.beginTransaction();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 621 with data is handled. A callback name is required. The special poi
        // name answers with status 2 and an error; any other place answers status 1 with address,
        // latitude and lontitude, using that key spelling as is.
        if (requestCode == 621 && data != null) {
            String result = data.getExtras().getString("poi_name");
            String latitude = data.getExtras().getString("latitude", "");
            String lontitude = data.getExtras().getString("lontitude", "");
            String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
            if (!TextUtils.isEmpty(jsCallbackName)) {
                if (result.equals("显示位置")) {
                    // 没有选择位置
                    JSONObject objt = new JSONObject();
                    objt.put("error", "未选择位置");
                    FunctionCallback.callBack(getWebView2(), 2, objt.toString(), jsCallbackName);
                } else {
                    // 成功选取了位置
                    JSONObject objt = new JSONObject();
                    objt.put("address", result);
                    objt.put("latitude", latitude);
                    objt.put("lontitude", lontitude);
                    FunctionCallback.callBack(getWebView2(), 1, objt.toString(), jsCallbackName);
                }

            }
        }
    }


    /**
     * Logout refreshes the tab bar here. The onEvent handler for the same event separately reloads
     * the page.
     */
    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    public void onEvent(QfH5_RefreshEvent cmd) {
        // Reloads only the instance whose tag the refresh request carries.
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        reloadPage();
    }

    /**
     * Not filtered by tag: every live instance reloads.
     */
    public void onEvent(RefreshWebviewEvent cmd) {
        reloadPage();
    }

    public void onEvent(PayResultEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        // A result for the recorded native order reports cash, zero gold and the description when
        // its code is 9000. Any other code is passed to the page as the status, with the error
        // text. In both cases the pending order is then cleared.
        if (payOrderId == cmd.getOrderId()) {
            //原生支付
            if (cmd.getResultCode() == 9000) {
                JSONObject objt = new JSONObject();
                objt.put("order_id", cmd.getOrderId());
                objt.put("cash", Float.valueOf(payCash));
                objt.put("gold", 0);
                objt.put("desc", payDesc);
                FunctionCallback.callBack(getWebView2(), 1, objt.toString(), cmd.getFunctionName());
            } else {
                JSONObject objt = new JSONObject();
                objt.put("error", cmd.getResultText());
                FunctionCallback.callBack(getWebView2(), cmd.getResultCode(), objt.toString(), cmd.getFunctionName());
            }
            payOrderId = 0;
            payDesc = "";
            payCash = 0;
        } else {

            // Results for any other order answer with just the order id, after 200 ms on the main
            // handler when the code is 9000, or at once with the error otherwise.
            if (cmd.getResultCode() == 9000) {
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject objt = new JSONObject();
                        objt.put("order_id", cmd.getOrderId());
                        FunctionCallback.callBack(getWebView2(), 1, objt.toString(), cmd.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject objt = new JSONObject();
                objt.put("error", cmd.getResultText());
                FunctionCallback.callBack(getWebView2(), cmd.getResultCode(), objt.toString(), cmd.getFunctionName());
            }
        }
    }

    public void onEvent(AddressCancelEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        // Cancelling the address picker answers status 0 with an id of 0.
        JSONObject objt = new JSONObject();
        objt.put("id", 0);
        FunctionCallback.callBack(getWebView2(), 0, objt.toString(), cmd.getFunctionName());
    }

    /**
     * 扫一扫监听器
     *
     * @param cmd
     */
    public void onEvent(CaptureEvent cmd) {
        // A real scan answers status 1 with the scanned text; the cancel marker answers status 2
        // with an error.
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + cmd.getUrl());
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        //quadalio##1024表示取消了扫一扫
        if (!cmd.getUrl().equals("quadalio##1024")) {
            JSONObject objt = new JSONObject();
            objt.put("content", cmd.getUrl());
            FunctionCallback.callBack(getWebView2(), 1, objt.toString(), cmd.getFunctionName());
        } else {
            JSONObject objt = new JSONObject();
            objt.put("error", "取消了扫一扫");
            FunctionCallback.callBack(getWebView2(), 2, objt.toString(), cmd.getFunctionName());
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        JSONObject objt = new JSONObject();
        // On success, the page receives the stored uid, user name, face URL, encrypted device id
        // and phone as text with status 1, and is then reloaded. On failure it receives status 0
        // with an error.
        if (cmd.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");

            String uid = "" + UserDataUtils.getInstance().getUid();
            String userName = "" + UserDataUtils.getInstance().getUserName();
            String userAvatar = "" + UserDataUtils.getInstance().getFaceurl();
            String udid = "" + JumpUtils.getEncryptedDeviceId();
            String mobile = "" + UserDataUtils.getInstance().getPhone();
            objt.put("uid", uid);
            objt.put("etUserName", userName);
            objt.put("face", userAvatar);
            objt.put("deviceid", udid);
            objt.put("phone", mobile);
            FunctionCallback.callBack(getWebView2(), 1, objt.toString(), cmd.getFunctionName());
            reloadPage();
        } else {
            objt.put("error", "绑定手机失败");
            FunctionCallback.callBack(getWebView2(), 0, objt.toString(), cmd.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }


    public void onEvent(JsPayEvent mBusBaseJavaLoginEvent) {

        if (!mBusBaseJavaLoginEvent.getTag().equals(uniqueTag)) {
            return;
        }
        // Only type 3 is handled. Pay type 4 answers at once with the amount as rewardstep. Pay
        // type 3 only records the order for PayResultEvent to match. Status 2 reports the error
        // with status 2.
        if (mBusBaseJavaLoginEvent.getType() == 3) {
            if (mBusBaseJavaLoginEvent.getStatus() == 1) {
                if (mBusBaseJavaLoginEvent.getPayType() == 4) {
                    JSONObject objt = new JSONObject();
                    objt.put("rewardstep", mBusBaseJavaLoginEvent.getAmount());
                    FunctionCallback.callBack(getWebView2(), 1, objt.toString(), mBusBaseJavaLoginEvent.getCallbackName());
                } else if (mBusBaseJavaLoginEvent.getPayType() == 3) {
                    //原生支付，充值的时候使用
                    payOrderId = mBusBaseJavaLoginEvent.getOrderId();
                    payCash = mBusBaseJavaLoginEvent.getAmount();
                    payDesc = mBusBaseJavaLoginEvent.getDesc();
                }
            } else if (mBusBaseJavaLoginEvent.getStatus() == 2) {
                JSONObject objt = new JSONObject();
                objt.put("error", "" + mBusBaseJavaLoginEvent.getError());
                FunctionCallback.callBack(getWebView2(), 2, objt.toString(), mBusBaseJavaLoginEvent.getCallbackName());
            }
        }
    }


    public void onEvent(QfH5_AddressEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        // Returns the chosen address id to the page with status 1.
        JSONObject objt = new JSONObject();
        objt.put("id", cmd.getId());
        FunctionCallback.callBack(getWebView2(), 1, objt.toString(), cmd.getFunctionName());
    }

    /**
     * 本地圈发布成功
     */
    public void onEvent(UploadFailedEvent cmd) {
        // Not filtered by tag; it acts only when PostSideEvent recorded a callback name. It
        // answers status 1 with the event id as sid and the current uid.
        if (TextUtils.isEmpty(paiPublishCallback)) {
            // 不是由webview发布本地圈引起的
            return;
        }
        String tid = "" + cmd.getId();
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject objt = new JSONObject();
        objt.put("sid", tid);
        objt.put("uid", uid);
        FunctionCallback.callBack(getWebView2(), 1, objt.toString(), paiPublishCallback);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");

    }

    /**
     * 本地圈发布失败
     */
    public void onEvent(UploadFinishedEvent cmd) {
        // Also gated only by the recorded callback name. It answers status 0 with an error text
        // built from the configured pai name.
        if (TextUtils.isEmpty(paiPublishCallback)) {
            // 不是由webview发布本地圈引起的
            return;
        }
        JSONObject objt = new JSONObject();
        String errorMessage = ConfigHelper.getPaiName(activity) + "发布失败";
        objt.put("error", "" + errorMessage);
        FunctionCallback.callBack(getWebView2(), 0, objt.toJSONString(), paiPublishCallback);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * 记录本地圈发布的回调方法名
     *
     * @param cmd
     */
    public void onEvent(PostSideEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        // Records which JS function receives the two upload handlers above.
        paiPublishCallback = cmd.getFunctionName();
    }


    /**
     * 配置分享信息
     *
     * @param cmd
     */
    public void onEvent(QfH5_SetShareInfoEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        // Every share field is replaced together, including wxParams and the app link. The values
        // stay until reloadCurrentUrl clears them, and prepareShareData fills only what is still
        // empty.
        shareTitle = "" + cmd.getTitle();
        shareImage = "" + cmd.getImage();
        shareUrl = "" + cmd.getUrl();
        shareDescription = "" + cmd.getDescription();
        fromNewJs = cmd.isFromNewJS();
        shareCallbackName = cmd.getFunctionName();
        shareAppLink = cmd.getShareAppLink();
        shareType = cmd.getShareType();
        wxParams = cmd.getWxParams();
        LogUtils.e("QfH5_SetShareInfoEvent", "title: " + shareTitle + "; " + "shareImageUrl: " + shareImage + "; " + "shareLink: " + shareUrl + "; " + "content: " + shareDescription);
    }

    /**
     * @param cmd
     */
    public void onEvent(QfH5_SetTitleEvent cmd) {
        try {
            if (!cmd.getTag().equals(uniqueTag)) {
                return;
            }
            // The title always becomes the share title; the toolbar follows it only while no
            // module title exists.
            shareTitle = "" + cmd.getTitle();
            if (!hasModuleTitle) {
                mainTabBar.setTitle("" + shareTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 直接调用对应平台的分享
     *
     * @param cmd
     */
    public void onEvent(QfH5_OpenShareEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + cmd.getPlatform());
        // Gaps are filled with defaults and a screenshot is captured if needed before sharing.
        // Platform 6 uses the system share sheet; 1 to 5 call the matching ShareUtil method. Any
        // other value prepares the data but shares nothing.
        prepareShareData();
        ShareUtil newShare = new ShareUtil(activity, "0", "" + shareTitle, "" + shareUrl, "" + shareDescription, "" + shareImage, 3, shareType, wxParams, shareWord);
        if (screenshot == null) {
            screenshot = com.miterix.utilslibrary.image.BitmapUtils.captureView(rel_root);
        }
        newShare.setImage_bitMap(screenshot);
        switch (cmd.getPlatform()) {
            case 6:
                ShareEntity shareEntity = new ShareEntity("0", "" + shareTitle, "" + shareUrl, "" + shareDescription, "" + shareImage, 3, shareType, shareAppLink);
                ShareSystemUtil.share(activity, shareEntity);


                break;
            case 5:
                newShare.share2Weibo();
                break;
            case 4:
                newShare.share2Qzone();
                break;
            case 3:
                newShare.share2QQ();
                break;
            case 2:
                newShare.share2WechatMoment();
                break;
            case 1:
                newShare.share2Wechat();
                break;

        }
    }

    public void onEvent(LoginEvent cmd) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            // The live URL is kept so the reload after login stays on the current page. The reload
            // itself runs through loginLiveData, once the fragment is started.
            if (!StringUtils.isEmpty(getWebView2().getUrl2())) {
                this.currentUrl = getWebView2().getUrl2();
            }
            loginLiveData.setValue(currentUrl);
        }


    }

    public void onEvent(LoginOutEvent cmd) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            // Logout follows the same deferred reload path as login.
            if (!StringUtils.isEmpty(getWebView2().getUrl2())) {
                this.currentUrl = getWebView2().getUrl2();
            }
            loginLiveData.setValue(currentUrl);
        }
    }


    /**
     * 未登录时回调登录失败
     *
     * @param cmd
     */
    public void onEvent(WebviewLoginEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        // Answers only when the user is still not logged in and the page gave a callback name. It
        // calls the function directly through a javascript: URL with status 0 and an error object.
        if (web_layout != null && !UserDataUtils.getInstance().isLogin()) {
            //未登陆，回调函数有值才会回调页面
            if (!TextUtils.isEmpty(cmd.getFunctionName())) {
                JSONObject objt = new JSONObject();
                objt.put("error", "登录失败");
                String url = "javascript:" + cmd.getFunctionName() + "(0," + objt.toString() + ");";
                getWebView2().loadUrl(url);
            }
        }
    }

    /**
     * @param cmd
     */
    public void onEvent(Webview_StartOtherAppEvent cmd) {
        try {
            if (!cmd.getTag().equals(uniqueTag)) {
                return;
            }

            // Launches the app whose package name the page sent; failures are logged and otherwise
            // ignored.
            ActivityUtils.launchApp(activity, cmd.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param cmd
     */
    public void onEvent(JsOpenRedPacketEvent cmd) {
        try {
            // Not filtered by tag. The event's object, or an empty object, gets open and err
            // fields and is wrapped in a one-element array. The open value is also used as the
            // callback status.
            JSONArray objt = new JSONArray();
            JSONObject objtItem;
            if (cmd.object != null) {
                objtItem = (JSONObject) JSON.toJSON(cmd.object);
            } else {
                objtItem = new JSONObject();
            }
            objtItem.put("open", cmd.open);
            objtItem.put("err", cmd.err);
            objt.add(objtItem);
            FunctionCallback.callBack(getWebView2(), cmd.open, objt.toString(), cmd.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param cmd
     */
    public void onEvent(QfH5_OpenShareDialogEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }

        // Same flow as showShareDialog, but without the webReady check, so a page can open the
        // dialog while it is still loading.
        try {
            prepareShareData();
            if (shareDialog != null) {
                ShareEntity data = new ShareEntity("0", shareTitle, shareUrl, shareDescription, shareImage,
                        shareSource, shareType, shareAppLink, "" + getWebView2().getUrl2(), wxParams, shareWord);
                shareDialog.share(data, screenshot);
                shareDialog.setShareListener(new ShareListener() {
                    @Override
                    public void onRefresh() {
                        refreshPage();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置 是否需要隐藏分享按钮以及弹窗
     *
     * @param cmd
     */

    public void onEvent(QfH5_SetSharableEvent cmd) {

        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        //0 显示 1隐藏
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + cmd.getHide());
        // A value of 1 hides the share options in the dialog; any other value shows them.
        if (cmd.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideShare(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideShare(false);
            }
        }

    }

    /**
     * 配置 是否需要隐藏外部打开按钮
     *
     * @param cmd
     */

    public void onEvent(QfH5_SetOutOpenEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        //0 不隐藏 1隐藏
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + cmd.getHideOut());
        // A value of 1 hides the open-externally option; any other value shows it.
        if (cmd.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideOutOpen(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideOutOpen(false);
            }
        }

    }

    /**
     * 分享成功回调
     * @param cmd
     */
    public void onEvent(QfH5_ShareSuccessEvent cmd) {
        // Not filtered by tag. It needs a recorded callback name, and it calls back only when the
        // share info came from the newer JS API. It waits 500 ms, then reports the platform type
        // with status 1.
        if (StringUtils.isEmpty(shareCallbackName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + cmd.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", cmd.getPlatType());
                        if (fromNewJs) {
                            FunctionCallback.callBack(getWebView2(), 1, jsonObject.toString(), shareCallbackName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }


    }

    /**
     * 分享失败回调
     * @param cmd
     */
    public void onEvent(QfH5_ShareFailedEvent cmd) {
        // Mirrors the success handler: a 500 ms delay, then status 0 with the failure reason,
        // under the same conditions.
        if (StringUtils.isEmpty(shareCallbackName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + cmd.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + cmd.getFailedReason());
                    if (fromNewJs) {
                        FunctionCallback.callBack(getWebView2(), 0, jsonObject.toString(), shareCallbackName);
                    }
                }
            }, 500);
        }

    }

    /**
     * Gated only on the callback recorded by PostThreadEvent. It reports a thread publish failure
     * with status 2.
     */
    public void onEvent(UploadChangedEvent cmd) {
        if (TextUtils.isEmpty(forumPublishCallback)) {
            return;
        }
        JSONObject objt = new JSONObject();
        objt.put("error", "帖子发布失败");
        FunctionCallback.callBack(getWebView2(), 2, objt.toString(), forumPublishCallback);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }


    /**
     * 论坛发帖成功回调
     */
    public void onEvent(UploadProgressEvent cmd) {
        // Also gated on that callback. It reports the thread id, forum id, title and current uid
        // with status 1.
        if (TextUtils.isEmpty(forumPublishCallback)) {
            return;
        }
        String tid = "" + cmd.getTid();//帖子id
        String fid = "" + cmd.getFid();//栏目fid
        String title = "" + cmd.getTitle();//帖子标题
        String uid = "" + UserDataUtils.getInstance().getUid();
        JSONObject objt = new JSONObject();
        objt.put("tid", tid);
        objt.put("fid", fid);
        objt.put("title", title);
        objt.put("uid", uid);
        FunctionCallback.callBack(getWebView2(), 1, objt.toString(), forumPublishCallback);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * 赠送礼物结果回调
     */
    public void onEvent(GiftResultEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        JSONObject objt = new JSONObject();
        // A success flag of 1 returns the order id, gift name and count with status 1; anything
        // else returns an empty object with status 0.
        if (cmd.getIsSuccess() == 1) {
            objt.put("order_id", cmd.getOrderId());
            objt.put("name", cmd.getDisplayEntity().getGiftName());
            objt.put("num", cmd.getDisplayEntity().getGiftCount());
            FunctionCallback.callBack(getWebView2(), 1, objt.toString(), cmd.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            FunctionCallback.callBack(getWebView2(), 0, objt.toString(), cmd.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }

    }


    public void onEvent(QFH5IsShowScanEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }

        if (cmd.getIsShowScan() == 0) {//0 显示 1隐藏
            // Toggles the scan entrance that initSkin adds to the default bar.
            mainTabBar.getRightView().showEntrance("scan");


        } else {
            mainTabBar.getRightView().hideEntrance("scan");
        }

    }

    public void onEvent(QfH5_HideMenuEvent cmd) {


        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        //hide_menu 是否隐藏，0表示显示， 1表示隐藏
        LogUtils.e("webview", "hideMenuEvent===>>hideMenu_value: " + cmd.getHideMenu());
        // Only type 1 is acted on. It toggles the showsharedialog entrance of the default bar.
        if (cmd.getType() == 1) {
            if (cmd.getHideMenu() == 1) {
                mainTabBar.getRightView().hideEntrance("showsharedialog");
            } else {
                mainTabBar.getRightView().showEntrance("showsharedialog");

            }
        }
    }


    /**
     * 论坛发帖数据接收
     *
     * @param cmd
     */
    public void onEvent(PostThreadEvent cmd) {
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }
        // Records which JS function receives the two forum-upload handlers above.
        forumPublishCallback = cmd.getFunctionName();
    }

    /**
     * js上传结果
     *
     * @param cmd
     */
    public void onEvent(final JsUploadEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + cmd.getFunctionName());
        // An empty URL list sends nothing back. Otherwise the event's own state is used as the
        // callback status.
        if (!TextUtils.isEmpty(cmd.getJsonUrls())) {
            FunctionCallback.callBack(getWebView2(), cmd.getState(), cmd.getJsonUrls(), cmd.getFunctionName());
        }

    }


    /**
     * Refreshes the tab bar's user info after a profile change.
     */
    public void onEvent(UpdateUserInfoEvent cmd) {
        refreshTabBar();
    }

    public void onEvent(QfH5_SetShareWordEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }

        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + cmd.getWord() + "\n" + "JsCallbackName==>" + cmd.getJsCallbackName());
        // The word is stored for later share entities even when empty. Empty answers status 2 with
        // an error; non-empty answers status 1 with no data.
        shareWord = cmd.getWord();
        shareWordCallback = cmd.getJsCallbackName();
        if (!TextUtils.isEmpty(shareWord)) {
            FunctionCallback.callBack(getWebView2(), 1, "", shareWordCallback);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "口令不能为空哦");
            FunctionCallback.callBack(getWebView2(), 2, jsonObject.toString(), shareWordCallback);
        }


    }

    /**
     * 显示底部按钮
     *
     * @param cmd
     */
    public void onEvent(QFH5_Bottom_ReplyEvent cmd) {

        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        List<EveryButtonData> list = cmd.getButtons();
        // The buttons are drawn with the WebView reference, so the component can talk to the page.
        bottomReplayComponent.setData(list, getWebView2());

    }


    /**
     * @param cmd
     */
    public void onEvent(QFH5_Reply_ComponentEvent cmd) {
        if (!cmd.getTag().equals(uniqueTag)) {
            return;
        }
        // Does nothing while FaceAuthLimitUtil reports a limit for scene 1.
        if (FaceAuthLimitUtil.Companion.isLimited(1)){
            return;
        }

        ReplyConfig replyConfig = cmd.getReplyConfig();
        // The config is tagged with uniqueTag. A full config opens JsFullCommentActivity and sends
        // its result back to the page. Otherwise one JsReplyView is created once and reused for
        // every later reply.
        replyConfig.webViewTag = uniqueTag;
        if (replyConfig.isFull()) {
            JsFullCommentActivity.naveToActivity(getActivity(), replyConfig, new JsFullCommentActivity.JsCommentResultListener() {
                @Override
                public void onResult(JsReplyData replyData) {
                    FunctionCallback.callBackJsComment(getWebView2(), 1, replyData, replyConfig.callBackName);
                }
            });
        } else {

            if (replyView == null) {
                replyView = new JsReplyView();
            }

            replyView.showReplyView(getChildFragmentManager(), replyConfig, getWebView2());
        }
    }

    public void onEvent(TagEvent tagEvent) {
        // Only channel pages whose auth tag matches react. They mark pendingReload and fetch
        // module data again, and the successful response then reloads the content fragment.
        if (this.isInChannel) {
            if (this.channelAuth != null) {
                if (tagEvent.getTag().equals(this.channelAuth.getTag())) {
                    this.pendingReload = true;//标记下 ，解析完数据后是否需要执行刷新
                    loadModuleData();
                }
            }
        }
    }

    /**
     * 三方登陆
     *
     * @param cmd
     */
    public void onEvent(Webview_ThirdWebLoginEvent cmd) {

        // Not filtered by tag. Success returns unionid and openid to the event's callback with
        // status 1; failure only shows a toast.
        ThirdLoginUtils.handleWebLoginEvent(cmd, new ThirdLoginUtils.ThirdLoginCallback() {

            @Override
            public void onSuccess(String data, String unionid, String openid) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("unionid", unionid);
                jsonObject.put("openid", openid);
                FunctionCallback.callBack(getWebView2(), 1, jsonObject.toJSONString(), cmd.getBindThirdPlatformCallbackName());
            }

            @Override
            public void onFailure(String errorInfo) {
                Toast.makeText(activity, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * @param cmd
     */
    public void onEvent(JsAddRedPacketEvent cmd) {
        // Not filtered by tag. It returns the order and package ids with status 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", cmd.getOrder_id());
        jsonObject.put("package_id", cmd.getPackage_id());
        FunctionCallback.callBack(getWebView2(), 1, jsonObject.toString(), cmd.getFuncationName());
    }


    /**
     * 是否预加载激励数据
     *
     * @param model
     */
    public void onEvent(PreloadInspireEvent model) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + model.getType() + model.getJsCallbackName());
        // For this page, marks the WebView ready and starts preloading the reward video type under
        // this tag.
        if (uniqueTag.equals(model.getTag())) {
            webReady = true;
            InspireVideoHelper.INSTANCE.preload(activity, model.getType(), uniqueTag);
        }

    }

    /**
     * 跳转激励视频
     *
     * @param cmd
     */
    public void onEvent(InspireVideoEvent cmd) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + cmd.getType() + cmd.getJsCallbackName());
        // Remembers the callback name so the later CryptoResult can be delivered to it, then opens
        // the reward video screen with the sign type, this tag and the preload flag.
        if (uniqueTag.equals(cmd.getTag())) {
            inspireCallbackName = cmd.getJsCallbackName();
            Intent intent = new Intent(activity, RewardVideoActivity.class);
            intent.putExtra("sign_type", cmd.getType());
            intent.putExtra("wap_tag", uniqueTag);
            intent.putExtra("has_preload", hasPreloadedAd);
            activity.startActivity(intent);
        }
    }

    public void onEvent(CryptoResult cryptoResult) {
        // Null events and other tags are ignored. The result and nonce go to the remembered
        // callback through InspireVideoHelper, and the preload flag is reset.
        if (cryptoResult == null) {
            return;
        }
        if (!uniqueTag.equals(cryptoResult.getTag())) {
            return;
        }
        hasPreloadedAd = false;
        InspireVideoHelper.INSTANCE.notifyResult(getWebView2(), cryptoResult.getResult(), cryptoResult.getNonce(), inspireCallbackName);
    }

    public void onEvent(TagUrl cmd) {
        if (cmd == null) {
            return;
        }
        if (!uniqueTag.equals(cmd.getTag())) {
            return;
        }

        // Saves the image at the event URL and reports success or the error text in a toast.
        ImageUtils.saveImageWithPath(cmd.getUrl(), new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String filePath) {
                Toast.makeText(activity, "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 新webview回调
     *
     * @param cmd
     */
    public void onEvent(QfH5_jumpNewWebviewEvent cmd) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Needs a callback name and a from-tag that matches this instance; then it answers status
        // 1 with no data.
        if (TextUtils.isEmpty("" + cmd.getFunctionName())) {
            return;
        }

        if(!uniqueTag.equals(cmd.getFromTag())){
           return;
        }

        FunctionCallback.callBack(getWebView2(), 1, "", cmd.getFunctionName());
    }

    /**
     * 原生第三方认证
     * @param cmd 认证场景
     */
    public void onEvent(H5AuthSceneEvent cmd) {
       // Replaces the list used to choose the photo dialog's permission scene; events for other
       // tags are ignored.
       if(uniqueTag.equals(cmd.getTag())){
           this.h5AuthList = cmd.getList();
       }
    }
}
