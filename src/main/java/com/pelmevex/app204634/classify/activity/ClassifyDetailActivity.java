/*
 * Shows one classified-info detail page in a WebView and adds native collect, share, edit and
 * management actions around it. init reads the URL from an extra or from an app-scheme deep link,
 * initViews registers this activity on the app event bus and binds the toolbar, and initWebView
 * builds the WebView, fires the index and view-info requests in parallel and loads the page. Page
 * JavaScript reaches the activity as bus events that carry the WebView's tag, and answers go back
 * through FunctionCallback.callBack under the callback name the page supplied. The classify
 * callback is answered only when both responses and the page's callback name have arrived,
 * whichever comes last.
 */
package com.pelmevex.app204634.classify.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.photo.CaptureActivity;
import com.pelmevex.app204634.activity.photo.PhotoActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app204634.classify.entity.ClassifyBottomDataEntity;
import com.pelmevex.app204634.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app204634.classify.entity.ClassifyInfoStatus;
import com.pelmevex.app204634.classify.entity.MyClassifyResultEntity;
import com.pelmevex.app204634.entity.BaseStringEntity;
import com.pelmevex.app204634.entity.RedPacketJsEntity;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.entity.WxParams;
import com.pelmevex.app204634.event.AddressCancelEvent;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.entity.webview.WebviewTitleEntity;
import com.pelmevex.app204634.js.AndroidJsUtil;
import com.pelmevex.app204634.js.FunctionCallback;
import com.pelmevex.app204634.js.WebAppInterface;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.wedgit.dialog.PhotoDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.callback.OnShowFileChooser;
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.miterix.qfwebview.callback.WebviewCallBack;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.api.ClassifyService;
import com.pelmevex.app204634.api.ResultRequest;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.event.classify.ClassifyBottomClickEvent;
import com.pelmevex.app204634.event.classify.RefreshDetailEvent;
import com.pelmevex.app204634.event.CaptureEvent;
import com.pelmevex.app204634.event.ClassifyDetailEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.WebviewGoBackEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;
import com.pelmevex.app204634.event.classify.ClassifyJsCallbackEvent;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.my.RedPacketJsEvent;
import com.pelmevex.app204634.event.reward.RewardJsCallbackEvent;
import com.pelmevex.app204634.event.UploadForumFailedEvent;
import com.pelmevex.app204634.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app204634.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app204634.event.upload.UploadPublishForumSuccessEvent;
import com.pelmevex.app204634.event.JsCallbackEvent;
import com.pelmevex.app204634.event.JsVideoEvent;
import com.pelmevex.app204634.event.webview.NewFunctionEvent;
import com.pelmevex.app204634.event.webview.QfH5_FinishEvent;
import com.pelmevex.app204634.event.webview.QfH5_ForumPublishEvent;
import com.pelmevex.app204634.event.webview.QfH5_HideLoadingEvent;
import com.pelmevex.app204634.event.webview.QfH5_HideMenuEvent;
import com.pelmevex.app204634.event.webview.QfH5_IdResultEvent;
import com.pelmevex.app204634.event.webview.QfH5_JumpBindMobileEvent;
import com.pelmevex.app204634.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.pelmevex.app204634.event.webview.QfH5_OpenShareEvent;
import com.pelmevex.app204634.event.webview.QfH5_PaiPublishEvent;
import com.pelmevex.app204634.event.webview.QfH5_RefreshEvent;
import com.pelmevex.app204634.event.webview.QfH5_RefreshVisibleEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetOutOpenEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetSharableEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetShareInfoEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetShareWordEvent;
import com.pelmevex.app204634.event.webview.QfH5_SetTitleEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShareFailedEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShareSuccessEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShowShareDialogEvent;
import com.pelmevex.app204634.event.webview.QfH5_CustomViewEvent;
import com.pelmevex.app204634.event.webview.QfH5_LocationEvent;
import com.cyrofen.base.router.ActivityRouter;
import app.setting.AppSettings;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.cyrofen.base.util.CameraLauncher;
import com.miterix.utilslibrary.image.TintUtil;
import com.pelmevex.app204634.util.QiNiuUtils;
import com.pelmevex.app204634.util.ShareUtil;
import com.pelmevex.app204634.util.InitUtils;
import com.cyrofen.base.util.AppCommonUtils;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.util.UrlUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.MessageDialog;
import com.pelmevex.app204634.wedgit.share.OnShareDialogCallBack;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;
import okhttp3.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyDetailActivity extends BaseActivity {

    public RelativeLayout icon_share;
    public TextView tv_title;
    public ImageButton imv_close;
    public Toolbar toolbar;
    public String pageTitle;
    /**
     * Never changed here; it is passed unchanged into every LocalShareEntity, ShareEntity and
     * ShareUtil built in showShare.
     */
    public int shareTypeDefault = 7;
    public String shareLink;
    public String shareTitle;
    public String shareDescription;
    public Bitmap shareBitmap;
    public String shareImageUrl;
    public CusShareDialog shareDialog;
    /**
     * URL the next loadUrlPage or loadUrlWithReferer call loads; navigation, refresh, login and
     * onPageFinishedHandle overwrite it with the WebView's current URL.
     */
    public String pageUrl = null;
    public boolean typeFindPassword = false;
    /**
     * When true, closing or backing out of the last page calls backToMain instead of finish. Deep
     * links set it from isTaskRoot(), other launches from the isGoToMain extra.
     */
    public boolean isTaskRoot = false;
    /**
     * Set before each back navigation and cleared in onPageFinishedHandle once a finished page
     * reports a URL.
     */
    public boolean loadingFlag = false;
    /**
     * Tells the photo dialog's dismiss listener whether the dismissal came without a choice. It is
     * true while the dialog is open, and album, camera and cancel set it false before dismissing,
     * so only back or outside taps make the listener answer the pending chooser with null.
     */
    public boolean firstFlag = true;
    /**
     * Gates the share icon. loadSettingAndPage clears it on every load and requestBottomData sets
     * it once bottom data arrives, so sharing waits for both.
     */
    public boolean refreshFlag = false;
    public CustomWebview webView;
    public ProgressBar progressbar;
    public boolean reloadFlag = false;
    public boolean fromNewJs = false;
    public String shareFunctionName;
    public String pageTag;
    public String jsTitle;

    public WxParams wxParams;
    /**
     * Two halves of the classify handshake: pageLoaded is set by the index response, callbackReady
     * by the view-info response. callBackClassify needs both.
     */
    public boolean pageLoaded = false, callbackReady = false;
    /**
     * Raw response bodies of the index and view-info requests, kept as strings and forwarded
     * verbatim inside the classify callback payload.
     */
    public String callbackIndex = null, callbackViewInfo = null;
    /**
     * Name of the JavaScript function the page registered through ClassifyJsCallbackEvent.
     * RefreshDetailEvent clears it so a reloaded page must register again.
     */
    public String jsCallbackClassify = null;
    public FullscreenChromeClient videoChromeClient;
    public RelativeLayout rel_novideo;
    /**
     * Pending callback of the single-file chooser path; it is answered and cleared by request code
     * 1 in onActivityResult.
     */
    public ValueCallback<Uri> uploadFileCallback;
    /**
     * Pending callback of onShowFileChooser; it is answered by request codes 2 or 3, by the
     * dialog's cancel or dismiss handling, or with null when a new chooser replaces it.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public FrameLayout video_fullView;
    /**
     * Holds the JS callback name from QfH5_PaiPublishEvent. Non-empty means a publish started from
     * this page, and the upload success and failure handlers answer only then.
     */
    public String uploadPaiInfoId;
    /**
     * JS callback name from QfH5_ForumPublishEvent; the forum publish success, failure and cancel
     * handlers answer it only when set.
     */
    public String uploadForumInfoId;
    public String userAgent;
    /**
     * Order recorded by a RewardJsCallbackEvent with subType 3. A later PayResultEvent with the
     * same id reports cash and desc back, then resets all three fields.
     */
    public int orderId;
    public String orderDesc;
    public float orderCash;
    /**
     * Callback name the location listener uses to build its javascript:QF.<name>(...) URL; it
     * skips the page call while this is null.
     */
    public String jsCallbackName;
    public int shareType;
    /**
     * Per-URL title cache searched linearly by findTitleIndex; entries are added by the title
     * handlers and never removed.
     */
    public List<WebviewTitleEntity> titleEntities = new ArrayList<>();
    public RelativeLayout rl_finish;
    public String shareWord;
    public String directUrl;
    public String classifyInfoId;

    /**
     * Filled together from ClassifyDetailEvent. canShare comes from getCan_get_envelope,
     * shareCount from getEnvelope_id and canEdit from getShare_envelope, so these names do not
     * match their sources.
     */
    public int publisherId;
    public int infoId;
    public int canShare;
    public int collectStatus;
    public int classifyType;
    public int classifyId;
    public int shareCount;
    public int canEdit;
    public ImageView imv_collect;
    public RelativeLayout rl_collect;
    public ClassifyBottomEntity bottomEntity;
    public ClassifyBottomSheetDialog bottomSheetDialog;
    public MessageDialog messageDialog;
    public Custom2btnDialog refreshDialog;
    /**
     * Service objects here are created lazily on first use and reused afterwards.
     * bottomDataRequest and bottomDataRequest2 stay separate so the background bottom-data load
     * and the management dialog load never share one instance.
     */
    public ClassifyService<BaseStringEntity> stringRequest;

    public ProgressDialog progressDialog;
    public ClassifyService<MyClassifyResultEntity> classifyResultRequest;
    public ClassifyService<ClassifyBottomDataEntity> bottomDataRequest;
    public ClassifyService<ClassifyBottomDataEntity> bottomDataRequest2;
    public ClassifyService<ClassifyInfoStatus> infoStatusRequest;
    public ClassifyService<String> indexRequest;
    /**
     * Helper whose showRemoteImage is called when the user long-presses an image in the page.
     */
    public LongClickDialog localShareHelper;

    public RelativeLayout rel_root, rel_top_refresh;
    public AlertDialog hijackDialog;
    /**
     * Time of the last accepted tap on the top refresh button, used for its one-second debounce.
     */
    public long lastRefreshTime;
    public PhotoDialog photoDialog;

    /**
     * Launches this screen with only a "url" extra, so isGoToMain defaults to false and closing
     * finishes normally.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ClassifyDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Sets a translucent window format and no title bar before content is set. The soft input mode
     * makes the keyboard resize the layout and start hidden; a failure there is only logged.
     */
    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classifydetail);
        ButterKnife.bind(this);
        // Slide-to-go-back is turned on for every SDK level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setSlidrCanBack();
        }
        String action = getIntent().getAction();
        localShareHelper = new LongClickDialog(mContext);
        // Deep links and plain launches take different branches. A VIEW intent with data must
        // match the app's classifydetail scheme; a VIEW intent without data falls back to the
        // "url" extra.
        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                Uri data = getIntent().getData();
                if (data != null) {
                    LogUtils.debug("init", "" + data.toString());
                    if (data.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://classifydetail?url=")) {
                        String linkUrl = data.getQueryParameter("url");
                        pageUrl = isWebUrl(linkUrl) ? linkUrl : null;
                        classifyInfoId = "" + data.getQueryParameter("infoid");
                    } else {
                        pageUrl = null;
                    }
                    isTaskRoot = isTaskRoot();
                } else {
                    pageUrl = "" + getIntent().getStringExtra("url");
                }
            } catch (Exception e) {
                // Any failure while parsing the intent leaves an empty URL, so the empty view is
                // shown instead of the WebView.
                pageUrl = "";
                e.printStackTrace();
            }
        } else {
            isTaskRoot = getIntent().getBooleanExtra("isGoToMain", false);
            pageUrl = "" + getIntent().getStringExtra("url");
        }
        typeFindPassword = getIntent().getBooleanExtra("type_find_password", false);
        newFunctionName = getIntent().getStringExtra("newFunctionName");
        // Views and the WebView are built only for a non-empty URL. Otherwise webView and
        // videoChromeClient stay null, which is why the lifecycle and back handlers check webView
        // first.
        if (!StringUtils.isEmpty(pageUrl)) {
            initViews();
            initWebView();
        } else {
            mLoadingView.showEmptyView(false);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /**
     * Builds the photo dialog once, then reuses it. Album starts PhotoActivity for one picture
     * with request code 2, camera starts CameraLauncher with request code 3, and onActivityResult
     * turns either result into the Uri array for fileChooserCallback.
     */
    public void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
        PhotoDialog.OnPhotoSelectListener callback = new PhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onCancel(View v) {
                // Cancel answers the WebView with null itself and clears firstFlag so the dismiss
                // listener below does not answer a second time.
                firstFlag = false;
                //取消
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                photoDialog.dismiss();
            }

            @Override
            public void onAlbum(View v) {
                firstFlag = false;
                //图库
                Intent intent = new Intent(ClassifyDetailActivity.this, PhotoActivity.class);
                intent.putExtra("show_take_photo", false);
                intent.putExtra("PHOTO_NUM", 1);
                // Request code 2 is read in onActivityResult from the first entry of
                // MyApplication.getmSeletedImg(), not from the returned intent.
                startActivityForResult(intent, 2);
                photoDialog.dismiss();
            }

            @Override
            public void onCamera(View v) {
                //相机
                firstFlag = false;
                // Request code 3 is read in onActivityResult from the "photo_path" extra of the
                // result.
                CameraLauncher.startCamera(ClassifyDetailActivity.this, CameraConfig.CAMERA_USE_MODE.PHOTO, null, 3);
                photoDialog.dismiss();
            }
        };
        photoDialog.setOnPhotoSelectListener(callback);
        // A WebView file chooser waits until its callback is answered. A dismissal by back or an
        // outside tap leaves firstFlag true, so the pending callback gets null here and the page
        // can open the chooser again.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                String isNeedToSetNull = "isNeedToSetNull:" + firstFlag;
                if (fileChooserCallback != null) {
                    if (firstFlag) {
                        fileChooserCallback.onReceiveValue(null);
                        fileChooserCallback = null;
                    }
                }
            }
        });
    }

    /**
     * Swaps the page for an HTML5 fullscreen video and back, and doubles as the file chooser
     * passed to WebviewBuilder. Only the first two constructor arguments are kept.
     */
    public class FullscreenChromeClient extends WebviewCallBack implements OnShowFileChooser {
        public View normalView;
        public ViewGroup videoView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public ToggledFullscreenCallback toggledFullscreenCallback;

        public FullscreenChromeClient(View normalView, ViewGroup videoView, View trackScreenLat, CustomWebview webView) {
            this.normalView = normalView;
            this.videoView = videoView;
        }

        public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
            this.toggledFullscreenCallback = callback;
        }

        /**
         * Fullscreen state is simply whether a custom-view callback is held, set in
         * onShowCustomView and cleared in onHideCustomView.
         */
        public boolean isVideoFullscreen() {
            return customViewCallback != null;
        }

        /**
         * Hides the page container (INVISIBLE keeps its layout) and adds the video view filling
         * the container. The toggle callback installed in initWebView then sets the fullscreen
         * flag and landscape orientation.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            customViewCallback = callback;
            normalView.setVisibility(View.INVISIBLE);
            videoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoView.setVisibility(View.VISIBLE);
            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }

        @Override
        public void onHideCustomView() {
            // Returning early when nothing is shown makes a second hide, from back press and the
            // WebView both, harmless.
            if (customViewCallback == null) {
                return;
            }
            videoView.setVisibility(View.GONE);
            videoView.removeAllViews();
            normalView.setVisibility(View.VISIBLE);
            // Tells the WebView its custom view is gone and clears the stored callback, so
            // isVideoFullscreen turns false before portrait is restored.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(false);
            }
        }

        /**
         * Any earlier pending callback is answered with null before being replaced, since it could
         * never be answered afterwards. Returning true tells the WebView the app handles the
         * choice.
         */
        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtils.debug("onShowFileChooser==>", "执行了");
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = filePathCallback;
            //点击图库或者拍照
            firstFlag = true;
            if (photoDialog == null) {
                initFileChooseDialog();
            }
            photoDialog.show();
            firstFlag = true;
            //清空图库
            MyApplication.getmSeletedImg().clear();


            return true;
        }

        /**
         * Single-Uri chooser variants are kept for page engines that call openFileChooser. All of
         * them end in one system GET_CONTENT chooser for any type with request code 1; acceptType
         * and capture are ignored.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            this.openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            //上一次选择未完成时不再打开
            if (uploadFileCallback != null) {
                return;
            }
            uploadFileCallback = uploadMsg;
            LogUtils.debug("openFileChooser==>", "执行了");
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            ClassifyDetailActivity.this.startActivityForResult(Intent.createChooser(i, "choose files"), 1);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * Routes results by request code. 6321 hands the data to the upload service, 1 answers the
     * single-file callback, 621 sends a picked location to the page, and every other code answers
     * fileChooserCallback (2 album, 3 camera). Codes 2 and 3 go to super when no chooser is
     * pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6321) {
            QiNiuUtils.startUploadService(this, data);
        } else {
            if (requestCode == 1) {
                if (null == uploadFileCallback) return;
                Uri result = null;
                // A cancelled or empty result still answers the callback, with null, and clears it
                // so the next pick can start.
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();

                }
                uploadFileCallback.onReceiveValue(result);
                LogUtils.debug("onActivityResult==>", "" + result);
                uploadFileCallback = null;
            } else if (requestCode == 621) {
                if (data != null) {
                    String pic_name = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallback = data.getExtras().getString("jsCallbackName", "");

                    if (!TextUtils.isEmpty(jsCallback)) {
                        // A picked name of "显示位置" means nothing was chosen and the page gets
                        // status 2 with an error. Otherwise status 1 carries address, latitude and
                        // the "lontitude" key exactly as read from the result extras.
                        if (pic_name.equals("显示位置")) {
                            JSONObject jo = new JSONObject();
                            jo.put("error", "未选择位置");
                            FunctionCallback.callBack(webView, 2, jo.toString(), jsCallback);
                        } else {
                            JSONObject jo = new JSONObject();
                            jo.put("address", pic_name);
                            jo.put("latitude", latitude);
                            jo.put("lontitude", lontitude);
                            FunctionCallback.callBack(webView, 1, jo.toString(), jsCallback);
                        }
                    }

                }
            } else {
                // Without a pending multi-file callback there is nothing to answer, so the result
                // goes to the base activity.
                if (fileChooserCallback == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                Uri[] uriArr = null;
                // A result other than RESULT_OK leaves uriArr null, which still answers the
                // callback and so counts as a cancel.
                if (resultCode == RESULT_OK) {
                    if (requestCode == 3) {
                        if (data != null) {
                            String photoName = data.getStringExtra("photo_path");
                            if (!photoName.equals("")) {
                                File f = new File(photoName);

                                uriArr = new Uri[]{Uri.fromFile(f)};
                            }
                        }
                    } else if (requestCode == 2) {
                        if (MyApplication.getmSeletedImg().size() > 0) {
                            // Only the first selected path is used. It is compressed first, and
                            // the Uri given to the page points at the compressed file rather than
                            // the original.
                            String photoName = (String) MyApplication.getmSeletedImg().get(0);
                            if (!photoName.equals("")) {
                                //设置压缩
                                String compressPath = BitmapUtils.compressImage(photoName);
                                File f = new File(compressPath);

                                uriArr = new Uri[]{Uri.fromFile(f)};
                            }
                        }
                    }
                }
                // Answered exactly once and then cleared, whatever branch produced uriArr.
                fileChooserCallback.onReceiveValue(uriArr);
                fileChooserCallback = null;

            }
        }
    }

    /**
     * Back works in a fixed order: leave video fullscreen first, then step back in WebView
     * history, then return to main when this is the task root, else post NewFunctionEvent (when a
     * name was passed in) and finish. A failure along the way takes the finish path.
     */
    @Override
    public void onBackPressed() {

        if (webView != null && videoChromeClient.isVideoFullscreen()) {
            videoChromeClient.onHideCustomView();
            return;
        }
        loadingFlag = true;
        try {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                // After stepping back in history the close button is shown so the user can leave
                // every page with one tap.
                imv_close.setVisibility(View.VISIBLE);
                MyApplication.getBus().post(new WebviewGoBackEvent());
            } else if (isTaskRoot) {
                backToMain();
            } else {
                if (!StringUtils.isEmpty(newFunctionName)) {
                    MyApplication.getBus().post(new NewFunctionEvent(newFunctionName));
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!StringUtils.isEmpty(newFunctionName)) {
                MyApplication.getBus().post(new NewFunctionEvent(newFunctionName));
            }
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Main-looper handler. Message what 3 is posted by the location listener 300 ms after a fix
     * and reloads pageUrl through loadUrlWithReferer; the message's object is only logged.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                LogUtils.debug("location_handler", "locationUrl; " + (String) msg.obj);
                loadUrlWithReferer();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Optional name from the "newFunctionName" extra; when present it is posted as a
     * NewFunctionEvent each time this screen finishes.
     */
    public String newFunctionName;


    /**
     * Tear-down order: unregister from the bus, remove both JavaScript interfaces, detach the
     * WebView from rel_root and only then destroy it. Everything sits in one try so a failure
     * cannot escape onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            MyApplication.getBus().unregister(this);
            if (rel_root != null && webView != null) {
                webView.removeJavascriptInterface("QFNew");
                webView.removeJavascriptInterface("QFH5");
                webView.setVisibility(View.GONE);
                rel_root.removeView(webView);
            }
            if (webView != null) {
                webView.removeAllViews();
            }
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every tagged handler returns unless the event's tag equals this page's pageTag, so several
     * open WebView screens never act on each other's events. This one reloads the current pageUrl.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        LogUtils.debug("onEvent", "收到QfH5_RefreshEvent");
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        loadSettingAndPage();
    }

    @Override
    public void onPause() {
        // WebView.pauseTimers stops JavaScript timers and layout for all WebViews in the process,
        // not just this one, and onResume undoes it with resumeTimers.
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 125: a granted first permission opens CaptureActivity with type 1, an empty
        // or denied result only shows a toast.
        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.resumeTimers();
        }
        super.onResume();
    }

    /**
     * Location updates are detached and the client stopped before stopping, so no fix is delivered
     * to a hidden page.
     */
    @Override
    public void onStop() {
        if (shareManager != null) {
            shareManager.unRegisterLocationListener(locationListener);
            shareManager.stop();
        }
        super.onStop();
    }

    /**
     * Location client stopped and detached in onStop when present, and stopped again after the
     * first fix the listener receives.
     */
    public LocationClient shareManager;

    /**
     * 定位结果回调，重写onReceiveLocation方法
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        // Null and server-error results are ignored. Any other fix stops the client, so only one
        // fix is reported. The page gets {"ret":..,"data":{"lat","lon","address"}} by a
        // javascript:QF.<jsCallbackName>(...) URL posted to mainHandler with a 300 ms delay.
        @Override
        public void onReceiveLocation(BDLocation location) {


            // The diagnostic text built below is assembled from the fix but is not sent to the
            // page or logged.
            StringBuffer sb = null;
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// 对应的定位类型说明
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// 用户室内外判断结果
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// gps质量判断
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// 如果有海拔高度
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                if (shareManager != null) {
                    shareManager.stop();
                }

                JSONObject ljo = new JSONObject();
                JSONObject jo = new JSONObject();
                // A longitude of exactly 0 or Double.MIN_VALUE counts as a failed fix: ret is "0",
                // data is an empty object and a toast is shown. Example: lat 30.5, lon 114.3 gives
                // ret "1" with both numbers as strings.
                if (location.getLongitude() == Double.MIN_VALUE || location.getLongitude() == 0) {
                    jo.put("data", ljo);
                    jo.put("ret", "0");
                    Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();

                } else {
                    String lu12 = "latitude==>" + location.getLatitude() + "\n" + "longitude==>" + location.getLongitude();

                    ljo.put("lat", "" + location.getLatitude());
                    ljo.put("lon", "" + location.getLongitude());
                    ljo.put("address", "" + location.getAddress());
                    jo.put("data", ljo);
                    jo.put("ret", "1");
                }

                // Without a callback name the fix only stops the client; nothing is sent to the
                // page.
                if (jsCallbackName != null) {
                    String locationUrl = "javascript:QF." + jsCallbackName + "(" + jo.toString() + ")";

                    LogUtils.debug("webview_getLocation", "location url: " + locationUrl);

                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = locationUrl;
                    mainHandler.sendMessageDelayed(msg, 300);
                }
            }
        }
    };

    /**
     * Reports {"id":0} with status 0 to the function named in the event.
     */
    public void onEvent(AddressCancelEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", 0);
        FunctionCallback.callBack(webView, 0, object.toString(), event.getFunctionName());
    }

    public void onEvent(CaptureEvent event) {
        LogUtils.debug("onCaptureEvent", "收到了onCaptureEvent" + event.getUrl());
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        // The fixed value "quadalio##1024" marks a cancelled scan and is answered with status 2
        // and an error. Any other value goes to the page as "content" with status 1.
        if (!event.getUrl().equals("quadalio##1024")) {
            JSONObject object = new JSONObject();
            object.put("content", event.getUrl());
            FunctionCallback.callBack(webView, 1, object.toString(), event.getFunctionName());
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "取消了扫一扫");
            FunctionCallback.callBack(webView, 2, object.toString(), event.getFunctionName());
        }
    }

    /**
     * Packs the page's video upload request into intent extras, flagged ISFROMJS with this page's
     * tag, and starts the same upload service that request code 6321 uses.
     */
    public void onEvent(JsVideoEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("JSTYPE", event.getJsType());
        intent.putExtra("JSCALLBACKNAME", "" + event.getCallbackName());
        intent.putExtra("JsUploadOptions", event.getUploadOptions());
        intent.putExtra("WEBVIEW_TAG", event.getTag());
        intent.putExtra("VIDEOPATH", event.getVideoPath());
        intent.putExtra("ISFROMJS", true);
        QiNiuUtils.startUploadService(this, intent);
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // On success the page receives uid, user name, face URL, device id and phone, then the
        // current WebView URL is reloaded through loadSettingAndPage.
        if (event.isBindSuccess()) {
            LogUtils.debug("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UserDataUtils.getInstance().getUid() + "";
            String userName = UserDataUtils.getInstance().getUserName() + "";
            String userface = UserDataUtils.getInstance().getFaceurl() + "";
            String deviceid = ActivityRouter.getDeviceId() + "";
            String usermobile = UserDataUtils.getInstance().getPhone() + "";
            object.put("uid", uid);
            object.put("etUserName", userName);
            object.put("face", userface);
            object.put("deviceid", deviceid);
            object.put("phone", usermobile);

            FunctionCallback.callBack(webView, 1, object.toString(), event.getFunctionName());

            if (!StringUtils.isEmpty(webView.getUrl())) {
                pageUrl = webView.getUrl();
            }
            loadSettingAndPage();
        } else {
            object.put("error", "绑定手机失败");
            FunctionCallback.callBack(webView, 0, object.toString(), event.getFunctionName());
            LogUtils.debug("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Not tag-filtered; it answers only when a forum publish was started from this page, reporting
     * status 0 with an error.
     */
    public void onEvent(QfH5_JumpPostThread_CancelEvent event) {
        try {
            if (TextUtils.isEmpty(uploadForumInfoId)) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("error", "取消发布帖子");
            FunctionCallback.callBack(webView, 0, object.toString(), event.getFunctionName());
            LogUtils.debug("QfH5_JumpPostThread_CancelEvent", "取消发布帖子");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(QfH5_IdResultEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("id", event.getId());
        FunctionCallback.callBack(webView, 1, object.toString(), event.getCallbackName());
    }

    /**
     * Not tag-filtered; it answers only after QfH5_PaiPublishEvent stored a callback name. The
     * name stays stored, so every later success or failure event is also sent to it.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(uploadPaiInfoId)) {
            return;
        }

        String sid = event.getId() + "";
        String uid = UserDataUtils.getInstance().getUid() + "";
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);

        FunctionCallback.callBack(webView, 1, object.toString(), uploadPaiInfoId);
        LogUtils.debug("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(uploadPaiInfoId)) {
            return;
        }

        JSONObject object = new JSONObject();
        String msg = ConfigHelper.getPaiName(mContext) + "发布失败";
        object.put("error", "" + msg);

        FunctionCallback.callBack(webView, 0, object.toJSONString(), uploadPaiInfoId);
        LogUtils.debug("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(QfH5_PaiPublishEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        uploadPaiInfoId = event.getCallbackName();
    }

    /**
     * The bar hides exactly at 100 and shows for any other value, so a later load brings it back.
     */
    public final void updateProgress(int newProgress) {
        try {
            if (progressbar != null) {
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Share fields set by the page hold only until the next loadUrlPage, which resets them.
     * directUrl uses the event's app link unless it is empty or the literal text "null" or
     * "undefined"; otherwise it falls back to the launch intent's data URI or an empty string.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        shareTitle = "" + event.getTitle();
        shareImageUrl = "" + event.getImage();
        shareLink = "" + event.getUrl();
        shareDescription = "" + event.getDescription();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        if (!TextUtils.isEmpty(event.getShareAppLink()) && !event.getShareAppLink().equals("null") && !event.getShareAppLink().equals("undefined")) {
            directUrl = event.getShareAppLink();
        } else {
            directUrl = getIntent().getData() != null ? getIntent().getData().toString() : "";
        }

        shareType = event.getShareType();
        wxParams = event.getWxParams();

        LogUtils.debug("QfH5_SetShareInfoEvent", "shareTitle: " + shareTitle + ";" +
                " shareImageUrl: " + shareImageUrl + ";" +
                " shareLink: " + shareLink + ";" +
                " fromNewJs: " + fromNewJs + ";" +
                " shareFunctionName: " + shareFunctionName + ";" +
                " \ndirect: " + directUrl + ";" +
                " \nshareType: " + shareType + ";" +
                " \nwxParams: " + wxParams);
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webview", "hideMenuEvent===>>" + "hideMenu_value: " + event.getHideMenu());
        // Only type 1 is handled: hideMenu 1 hides the share icon and any other value shows it.
        // Other types are ignored.
        if (event.getType() == 1) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Not tag-filtered; the red-packet list is serialized with fastjson and always sent with
     * status 0.
     */
    public void onEvent(RedPacketJsEvent event) {
        try {
            List<RedPacketJsEntity> packets = event.getRedPackets();

            FunctionCallback.callBack(webView, 0, JSON.toJSON(packets).toString(), event.getCallbackName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(QfH5_CustomViewEvent event) {
        try {
            if (!event.getTag().equals(pageTag)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        throw null;
    }

    public void onEvent(QfH5_LocationEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        if (AppCommonUtils.hasStoragePermission(ClassifyDetailActivity.this)) {
            throw null;
        }

    }

    /**
     * Reports only failure: when the user is still logged out and the event names a function, the
     * page gets status 0 with an error. A successful login is handled by LoginEvent instead.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("onEvent", "收到WebviewLoginEvent");
        if (webView != null && !UserDataUtils.getInstance().isLogin() && !TextUtils.isEmpty(event.getFunctionName())) {
            JSONObject jo = new JSONObject();
            jo.put("error", "登录失败");
            FunctionCallback.callBack(webView, 0, jo.toString(), "" + event.getFunctionName());
        }
    }

    /**
     * Waits 500 ms on the WebView before answering, and answers only when a share function name is
     * stored and the share info came from the new JS interface.
     */
    public void onEvent(final QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webView != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.debug("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());
                        if (fromNewJs) {
                            FunctionCallback.callBack(webView, 1, object.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        }
    }

    /**
     * Mirrors the success handler: after 500 ms it reports status 0 with the failure reason, again
     * only for new-JS share info.
     */
    public void onEvent(final QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webView != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (fromNewJs) {
                        FunctionCallback.callBack(webView, 0, object.toString(), shareFunctionName);
                    }
                }
            }, 500);

        }
    }

    /**
     * Not tag-filtered, so any login reloads this page; pageUrl is refreshed first so later loads
     * keep the current page.
     */
    public void onEvent(LoginEvent event) {
        LogUtils.debug("onEvent", "收到LoginEvent");
        if (webView != null) {
            if (!StringUtils.isEmpty(webView.getUrl())) {

                pageUrl = webView.getUrl();
            }
            webView.reload();
        }
    }

    /**
     * Resets only the view-info half of the handshake and the callback name, then re-requests view
     * info and reloads. pageLoaded and callbackIndex are kept because the index is not fetched
     * again, so the reloaded page gets its callback once it registers again.
     */
    public void onEvent(RefreshDetailEvent event) {
        LogUtils.debug("onEvent", "收到RefreshDetailEvent");
        callbackReady = false;
        jsCallbackClassify = null;
        requestClassifyInfo();
        if (webView != null) {
            if (!StringUtils.isEmpty(webView.getUrl())) {

                pageUrl = webView.getUrl();
            }
            loadSettingAndPage();
        }
    }

    public void onEvent(QfH5_RefreshVisibleEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        if (rel_top_refresh != null) {
            if (event.getHide() == 1) {
                rel_top_refresh.setVisibility(View.GONE);
            } else {
                rel_top_refresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * js端发起支付
     *
     * @param event
     */
    public void onEvent(final PayResultEvent event) {
        // When the event's order matches the stored reward order, code 9000 reports order_id,
        // cash, gold 0 and desc with status 1, and the stored order is reset whatever the outcome.
        // For other orders code 9000 reports only order_id after 200 ms, and any other code
        // becomes the callback status with the error message.
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        if (orderId == event.getOrderId()) {
            if (event.getCode() == 9000) {
                JSONObject jo = new JSONObject();
                jo.put("order_id", event.getOrderId());
                jo.put("cash", orderCash);
                jo.put("gold", 0);
                jo.put("desc", orderDesc);
                FunctionCallback.callBack(webView, 1, jo.toString(), event.getCallbackName());
            } else {
                JSONObject jo = new JSONObject();
                jo.put("error", event.getErrorMsg());
                FunctionCallback.callBack(webView, event.getCode(), jo.toString(), event.getCallbackName());
            }

            orderId = 0;
            orderDesc = "";
            orderCash = 0;
        } else {
            if (event.getCode() == 9000) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        jo.put("order_id", event.getOrderId());
                        FunctionCallback.callBack(webView, 1, jo.toString(), event.getCallbackName());
                    }
                }, 200);
            } else {
                JSONObject jo = new JSONObject();
                jo.put("error", event.getErrorMsg());
                FunctionCallback.callBack(webView, event.getCode(), jo.toString(), event.getCallbackName());
            }
        }
    }

    public void onEvent(final JsCallbackEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webview", "收到JsUploadEvent==》" + event.getCallbackName());

        // Passes status, data and callback name through unchanged.
        FunctionCallback.callBack(webView, event.getStatus(), event.getData(), event.getCallbackName());
    }

    public void onEvent(QfH5_ShowShareDialogEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        try {
            showShare(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty word is rejected with status 2 and an error. A non-empty one is kept for the next
     * share and confirmed with status 1 and empty data.
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\n" +
                "JsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        String jsCallbackName = event.getJsCallbackName();
        if (!TextUtils.isEmpty(shareWord)) {
            FunctionCallback.callBack(webView, 1, "", jsCallbackName);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");
            FunctionCallback.callBack(webView, 2, object.toString(), jsCallbackName);
        }
    }

    /**
     * The page reports the info's metadata here. This enables the collect button, which
     * bindClickListeners disabled, tints it for the current state and starts requestBottomData,
     * whose success enables sharing.
     */
    public void onEvent(final ClassifyDetailEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webview", "ClassifyDetailEvent==》");
        publisherId = event.getAuthor_id();
        infoId = event.getSource_id();
        collectStatus = event.getIs_collect();
        canShare = event.getCan_get_envelope();
        classifyType = event.getCategory_id();
        classifyId = event.getGroup_id();
        shareCount = event.getEnvelope_id();
        canEdit = event.getShare_envelope();
        imv_collect.setEnabled(true);
        if (collectStatus == 1) {
            imv_collect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
        } else {
            imv_collect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
        //请求底部信息
        requestBottomData();

    }

    public void onEvent(QfH5_HideLoadingEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.dismissLoadingView();
        }
    }

    /**
     * Status 1 reports order id, gift name and count; any other status sends an empty object with
     * status 0 and does not read the gift.
     */
    public void onEvent(final GiftResultEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        if (event.getStatus() == 1) {
            object.put("order_id", event.getOrderId());
            object.put("name", event.getGift().getGiftName());
            object.put("num", event.getGift().getGiftCount());
            FunctionCallback.callBack(webView, 1, object.toString(), event.getCallbackName());
            LogUtils.debugMessage("赠送礼物成功");
        } else {
            FunctionCallback.callBack(webView, 0, object.toString(), event.getCallbackName());
            LogUtils.debugMessage("赠送礼物失败");
        }
    }

    /**
     * Not tag-filtered; reports status 2 only when a forum publish was started from this page.
     */
    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(uploadForumInfoId)) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        FunctionCallback.callBack(webView, 2, object.toString(), uploadForumInfoId);
        LogUtils.debug("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(QfH5_FinishEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        if (!StringUtils.isEmpty(newFunctionName)) {
            MyApplication.getBus().post(new NewFunctionEvent(newFunctionName));
        }
        finish();
    }

    public void onEvent(RewardJsCallbackEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        // Only type 3 is handled. Status 1 with subType 4 answers at once with the amount; subType
        // 3 only stores the order for the following PayResultEvent. Status 2 reports the error
        // with status 2.
        if (event.getType() == 3) {
            if (event.getStatus() == 1) {
                //打赏成功
                if (event.getSubType() == 4) {
                    JSONObject jo = new JSONObject();
                    jo.put("rewardstep", event.getAmount());
                    FunctionCallback.callBack(webView, 1, jo.toString(), event.getCallbackName());
                } else if (event.getSubType() == 3) {

                    orderId = event.getOrderId();
                    orderCash = event.getAmount();
                    orderDesc = event.getDesc();
                }
            } else if (event.getStatus() == 2) {
                //打赏失败
                JSONObject jo = new JSONObject();
                jo.put("error", event.getError() + "");
                FunctionCallback.callBack(webView, 2, jo.toString(), event.getCallbackName());
            }
        }
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webviewActivity", "QfH5_OpenShareEvent===>" + "platform: " + event.getPlatform());
        showShare(false, event.getPlatform());
    }

    /**
     * Changes only the dialog that already exists. prepareShareDialog builds a new dialog on every
     * showShare, so the new dialog does not keep this choice.
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webviewActivity", "QfH5_SetOutOpenEvent===>" + "hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            LogUtils.debug("webviewActivity", "QfH5_SetOutOpenEvent===>" + "hide");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(true);
            }
        } else {
            LogUtils.debug("webviewActivity", "QfH5_SetOutOpenEvent===>" + "show");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(false);
            }
        }
    }

    /**
     * Same scope as QfH5_SetOutOpenEvent: only the currently built dialog's share platforms are
     * hidden or shown.
     */
    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        LogUtils.debug("webviewActivity", "QfH5_SetSharableEvent===>" + "hide:" + event.getHide());
        if (event.getHide() == 1) {
            LogUtils.debug("webviewActivity", "QfH5_SetSharableEvent===>" + "hide");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(true);
            }
        } else {
            LogUtils.debug("webviewActivity", "QfH5_SetSharableEvent===>" + "show");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(false);
            }
        }
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        LogUtils.debug("onReceivedTitle", "收到QfH5_SetTitleEvent==》" + event.getTitle());
        if (!event.getTag().equals(pageTag)) {
            return;
        }
        try {
            // For an uncached URL the JS title is shown at once and cached as both titles. For a
            // cached URL the display prefers the cached JS title, then the cached page title, then
            // "详情". The new title stays in jsTitle for onPageFinishedHandle unless it equals the
            // cached one.
            int i = findTitleIndex("" + webView.getUrl());
            if (i < 0) {
                LogUtils.debug("onReceivedTitle", "当前url未存储相关数据");
                try {
                    jsTitle = "" + event.getTitle();
                    pageTitle = jsTitle;
                    tv_title.setText("" + jsTitle);
                    WebviewTitleEntity entity = new WebviewTitleEntity();
                    entity.setJsTitle(jsTitle);
                    entity.setTitle(pageTitle);
                    entity.setUrl("" + webView.getUrl());
                    titleEntities.add(entity);
                    jsTitle = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                jsTitle = "" + event.getTitle();
                WebviewTitleEntity entity = titleEntities.get(i);
                LogUtils.debug("onReceivedTitle", "当前ur已经存储了相关数据==>url==>" + webView.getUrl().toString() + "  jstitle==>" + entity.getTitle());
                if (jsTitle.equals("" + entity.getJsTitle())) {
                    jsTitle = "";
                }
                if (entity != null && !StringUtils.isEmpty(entity.getJsTitle())) {
                    if (tv_title != null) {
                        pageTitle = "" + entity.getJsTitle();
                        tv_title.setText("" + pageTitle);
                    }
                } else if (entity != null && !StringUtils.isEmpty(entity.getTitle())) {
                    pageTitle = "" + entity.getTitle();
                    tv_title.setText("" + entity.getTitle());
                } else {
                    pageTitle = "详情";
                    tv_title.setText("详情");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享操作(入口一：点击分享图标进入；入口二：接口事件)
     *
     * @param isShowShareDialog 是否显示分享弹层
     * @param sharePlatform     分享平台，0：弹层
     */
    public final void showShare(boolean isShowShareDialog, int sharePlatform) {
        // Dialog data is rebuilt first so defaults and the screenshot exist. With the dialog flag
        // the dialog opens. Otherwise platforms 1 to 5 call the matching ShareUtil method, 6 uses
        // the system share sheet, and any other value does nothing.
        prepareShareDialog();

        LocalShareEntity localShareData = new LocalShareEntity(infoId + "", shareLink + "",
                shareTypeDefault, 0, shareCount, canShare, "", collectStatus, publisherId, false, false,
                shareWord);
        localShareData.setReportType(1);
        localShareData.setReportBelongId(infoId);// 信息ID
        localShareData.setReportUid(publisherId);// 发布者ID

        ShareEntity shareData = new ShareEntity("" + infoId, shareTitle, shareLink, shareDescription, shareImageUrl, shareTypeDefault, shareCount,
                canShare, shareType, directUrl, webView.getUrl(), shareWord, wxParams);

        // A dialog already on screen is closed before being shown again or bypassed for a direct
        // share.
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (isShowShareDialog) {
            shareDialog.showDialog(shareData, localShareData, shareBitmap);
        } else {
            ShareUtil helper = new ShareUtil(mContext, "" + infoId, "" + shareTitle, "" + shareLink, "" + shareDescription, "" + shareImageUrl, shareTypeDefault, shareType, wxParams, shareWord);

            // Without a page-supplied bitmap a screenshot of rel_root is shared instead.
            if (shareBitmap == null) {
                shareBitmap = BitmapUtils.captureView(rel_root);
            }
            helper.setImage_bitMap(shareBitmap);
            switch (sharePlatform) {
                case 1:
                    helper.share2Wechat();
                    break;
                case 2:
                    helper.share2WechatMoment();
                    break;
                case 3:
                    helper.shareWechatFavorite();
                    break;
                case 4:
                    helper.share2QQ();
                    break;
                case 5:
                    helper.share2Qzone();
                    break;
                case 6:
                    ShareEntity jumpShare = new ShareEntity("" + infoId, "" + shareTitle, "" + shareLink,
                            "" + shareDescription, "" + shareImageUrl, shareTypeDefault, shareType, directUrl);
                    CameraLauncher.shareBySystem(mContext, jumpShare);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 准备分享弹层数据
     */
    public final void prepareShareDialog() {
        // Empty share fields fall back to the current URL and the toolbar title (used for both
        // title and description). A new dialog is then built with flags computed from login state
        // and ownership.
        if (StringUtils.isEmpty(shareLink)) {
            shareLink = webView.getUrl();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = "" + tv_title.getText().toString();
        }
        if (StringUtils.isEmpty(shareDescription)) {
            shareDescription = "" + tv_title.getText().toString();
        }
        if (StringUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = "";
        }
        if (shareBitmap == null) {
            shareBitmap = BitmapUtils.captureView(rel_root);
        }

        CusShareDialog.CusShareBuilder builder = new CusShareDialog.CusShareBuilder(mContext, 7);
        // Example: a logged-in owner with canEdit 0 gets no top option but still gets manager, and
        // gets edit only when the bottom data allows modification. A visitor gets report instead.
        builder.setShowTop(UserDataUtils.getInstance().isLogin()
                && canEdit > 0
                && UserDataUtils.getInstance().getUid() == publisherId
                && AppSettings.getInstance().getClassifyTopSwitch() == 1);
        builder.setHasEdit(UserDataUtils.getInstance().isLogin()
                && publisherId == UserDataUtils.getInstance().getUid()
                && bottomEntity != null && bottomEntity.getAllow_info_modify() == 1);
        builder.setManager(UserDataUtils.getInstance().isLogin() && publisherId == UserDataUtils.getInstance().getUid());
        builder.setShowShare(canShare > 0);
        builder.setHasCopy(true);
        builder.setHasReport(publisherId == UserDataUtils.getInstance().getUid() ? false : true);
        builder.setHasDelete(false);
        shareDialog = builder.build();
        shareDialog.setOnDialogClickCallBack(new OnShareDialogCallBack() {

            @Override
            public void onCollectStateChanged(int collectStatus) {
                super.onCollectStateChanged(collectStatus);
                ClassifyDetailActivity.this.collectStatus = collectStatus;
                if (ClassifyDetailActivity.this.collectStatus == 1) {
                    imv_collect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                } else {
                    imv_collect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                }
            }

            @Override
            public void onEdit() {
                super.onEdit();
                LogUtils.debug("OnShareDialogCallBack", "onEdit");
                // Editing is blocked with a toast when the app setting marks the user as
                // forbidden. Edit and manage both go through checkInfoStatus so an expired or
                // removed info is caught first.
                if (AppSettings.getInstance().getIsForbid() == 1) {
                    Toast.makeText(mContext, "您已被禁言，无法编辑", Toast.LENGTH_LONG).show();
                    return;
                }
                checkInfoStatus(1);
            }

            @Override
            public void onManager() {
                super.onManager();
                LogUtils.debug("OnShareDialogCallBack", "onManager");
                checkInfoStatus(2);
            }

        });

    }

    /**
     * 请求信息状态，状态正常时执行编辑、管理或收藏
     *
     * @param type 1：编辑，2：管理，3：收藏
     */
    public final void checkInfoStatus(final int type) {
        // Runs the requested action only when the info is live. Status -1 or -2 shows a toast
        // naming the state instead. A non-zero ret, missing data or a network error does nothing.
        if (infoStatusRequest == null) {
            infoStatusRequest = new ClassifyService<>();
        }
        infoStatusRequest.getInfoStatus(infoId, new ResultCallback<ClassifyInfoStatus>() {

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(ClassifyInfoStatus info) {
                super.onSuccess(info);
                if (info.getRet() == 0 && info.getData() != null) {
                    int status = info.getData().getStatus();
                    if (status == -1 || status == -2) {
                        // -1：已过期，-2：已下架
                        String content = status == -1 ? "已过期" : "已下架";
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.content_out_time_msg, content), Toast.LENGTH_LONG).show();
                    } else {
                        // 正常
                        if (type == 1) {
                            // 显示编辑弹层
                            showEditDialog(infoId);
                        } else if (type == 2) {
                            // 显示底部管理弹层
                            showBottomDialog();
                        } else if (type == 3) {
                            // 收藏
                            requestCollect(infoId);
                        }
                    }
                }
            }
        });
    }

    /**
     * 请求底部信息并显示底部弹层
     *
     * @param isShow 是否显示加载中的弹框
     */
    public final void requestBottomDialog(final boolean isShow) {
        // Uses its own service object, separate from requestBottomData. isShow true shows a
        // progress dialog and opens the bottom sheet; false only updates a sheet already created.
        // The sheet is attached to the current top activity's fragment manager.
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mContext);
            }
            progressDialog.setMessage("正在加载中");
            progressDialog.show();
        }

        if (bottomDataRequest2 == null) {
            bottomDataRequest2 = new ClassifyService<>();
        }
        bottomDataRequest2.getBottomData(classifyType, classifyId, infoId, new ResultCallback<ClassifyBottomDataEntity>() {
            @Override
            public void onSuccess(ClassifyBottomDataEntity info) {
                super.onSuccess(info);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (info.getRet() == 0 && info.getData() != null) {
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new ClassifyBottomSheetDialog();
                    }
                    if (ActivityUtils.getTopActivity() != null) {
                        // The info id is copied into the response data before it reaches the
                        // sheet.
                        info.getData().setInfo_id(infoId);
                        if (isShow) {
                            bottomSheetDialog.showWithData(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), info.getData());
                        } else {
                            bottomSheetDialog.updateData(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), info.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 显示底部管理弹层
     */
    public final void showBottomDialog() {
        requestBottomDialog(true);
    }

    /**
     * 编辑弹层
     */
    public final void showEditDialog(final int infoId) {
        // Shows a confirm dialog; confirming opens ClassifyPublishActivity with INFO_ID and
        // from_edit 2, and either button dismisses it.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(mContext);
        }
        messageDialog.showInfo("确定要重新编辑？", "编辑后，内容可能需要重新审核，其他用户暂时不可见，请慎重操作", "确定", "取消");
        messageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassifyPublishActivity.class);
                intent.putExtra("INFO_ID", infoId);
                intent.putExtra("from_edit", 2);
                mContext.startActivity(intent);

                messageDialog.dismiss();
            }
        });
        messageDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });
    }

    /**
     * 刷新信息
     */
    public final void requestRefresh(int infoId, final int tabId, final boolean isShowDialog) {
        // Shows a progress dialog, asks the server to refresh the info and dismisses the progress
        // dialog on success or error; only ret 0 shows a toast.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        if (stringRequest == null) {
            stringRequest = new ClassifyService<>();
        }

        stringRequest.refreshInfo(infoId, new ResultCallback<BaseStringEntity>() {

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseStringEntity info) {
                super.onSuccess(info);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (info.getRet() == 0) {
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void onEvent(final ClassifyBottomClickEvent event) {
        // Not tag-filtered. Type 1 asks to confirm a refresh, 2 a trade, 3 an unshelve, and 4 only
        // confirms a finished refresh. Button listeners are set again on each event so they always
        // use the latest event's ids.
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case 1:
                if (refreshDialog == null) {
                    refreshDialog = new Custom2btnDialog(this);
                }
                refreshDialog.setContent("确定要使用1次刷新？", "确定", "取消");
                refreshDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        refreshDialog.dismiss();
                        requestRefresh(event.getInfoId(), event.getTabId(), false);
                    }
                });
                refreshDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        refreshDialog.dismiss();
                    }
                });
                break;
            case 3:
                if (messageDialog == null) {
                    messageDialog = new MessageDialog(this);
                }
                messageDialog.showInfo("确定要下架信息？", "一旦下架，该内容将不再显示在此分类下，所有用户均不可见且不允许再次上架", "确定", "取消");
                messageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        messageDialog.dismiss();
                        requestUnshelve(event.getInfoId(), event.getTabId());
                    }
                });
                messageDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
                break;
            case 2:
                if (messageDialog == null) {
                    messageDialog = new MessageDialog(this);
                }
                messageDialog.showInfo("确定此信息已成交？", "成交后，内容状态将被更新，其他用户仍然可见", "确定", "取消");
                messageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        requestTrade(event.getInfoId(), event.getTabId());

                    }
                });
                messageDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
                break;
            case 4:
                if (messageDialog == null) {
                    messageDialog = new MessageDialog(this);
                }
                messageDialog.showSingleButton("刷新成功", "内容已移至“显示中”", "知道了");
                messageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * 下架信息
     */
    public final void requestUnshelve(int infoId, final int tabId) {
        // Same progress-dialog pattern as requestRefresh, calling unshelveInfo; a toast is shown
        // only for ret 0.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        if (classifyResultRequest == null) {
            classifyResultRequest = new ClassifyService<>();
        }

        classifyResultRequest.unshelveInfo(infoId, new ResultCallback<MyClassifyResultEntity>() {

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(MyClassifyResultEntity info) {
                super.onSuccess(info);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (info.getRet() == 0) {
                    Toast.makeText(mContext, "已下架", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 标记成交
     */
    public final void requestTrade(int infoId, final int tabId) {
        // Same pattern for tradeInfo, sharing classifyResultRequest with requestUnshelve.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        if (classifyResultRequest == null) {
            classifyResultRequest = new ClassifyService<>();
        }

        classifyResultRequest.tradeInfo(infoId, new ResultCallback<MyClassifyResultEntity>() {

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(MyClassifyResultEntity info) {
                super.onSuccess(info);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (info.getRet() == 0) {
                    Toast.makeText(mContext, "已成交", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 收藏、取消收藏
     *
     * @param infoId
     */
    public final void requestCollect(int infoId) {
        // One endpoint serves collect and uncollect. On ret 0 the local state flips (0 to 1,
        // anything else to 0), the icon is re-tinted and a matching toast shown. A failed request
        // changes nothing.
        ClassifyService<MyClassifyResultEntity> request = new ClassifyService<>();
        request.collectInfo(infoId, new ResultCallback<MyClassifyResultEntity>() {

            @Override
            public void onSuccess(MyClassifyResultEntity info) {
                super.onSuccess(info);
                if (info.getRet() == 0) {
                    if (collectStatus == 0) {
                        collectStatus = 1;
                    } else {
                        collectStatus = 0;
                    }
                    if (collectStatus == 1) {
                        imv_collect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                    } else {
                        imv_collect.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                    }
                    String content = collectStatus == 1 ? "收藏成功" : "取消收藏成功";
                    Toast.makeText(mContext, "" + content, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
            }

        });
    }

    /**
     * Always returns true, so the WebView never navigates on its own here. tel: opens the dialer,
     * the app scheme opens a matching activity, http and https reload through loadSettingAndPage,
     * and any other non-empty scheme goes to openExternalUrl.
     */
    public final boolean handleUrl(String url) {
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (url.startsWith("http") || url.startsWith("https")) {
            pageUrl = url;
            loadSettingAndPage();
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    openExternalUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public final void openExternalUrl(final String url) {
        // An empty host list triggers a settings load first; when that load fails the confirmation
        // dialog is shown directly.
        List<String> jumplinks = AppSettings.getInstance().getHijackHosts();
        if (jumplinks == null || jumplinks.isEmpty()) {
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSucceed) {
                    if (isSucceed) {
                        try {
                            List<String> jumplinks = AppSettings.getInstance().getHijackHosts();
                            checkHijackList(jumplinks, url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 失败就弹出确认dialog
                        showHijackDialog(url);
                    }
                }
            });
        } else {
            checkHijackList(jumplinks, url);
        }
    }

    public final void checkHijackList(List<String> jumplinks, String url) {
        if (jumplinks != null && !jumplinks.isEmpty()) {
            boolean isHijack = false;
            for (int i = 0; i < jumplinks.size(); i++) {
                if (url.contains(jumplinks.get(i))) {
                    // 跳过弹窗，安全链接
                    isHijack = true;
                    break;
                }
            }

            if (isHijack) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent correctlyStartApp = new Intent(Intent.ACTION_VIEW, uri);
                        if (correctlyStartApp.resolveActivity(getPackageManager()) != null) {
                            startActivity(correctlyStartApp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (SpUtils.getInstance().getBoolean("isShowHijack", true)) {
                    showHijackDialog(url);
                }
            }
        }
    }

    public final void showHijackDialog(final String url) {
        // Shows nothing once the "isShowHijack" preference is false. A dialog already showing is
        // closed and replaced.
        if (SpUtils.getInstance().getBoolean("isShowHijack", true)) {
            if (hijackDialog != null && hijackDialog.isShowing()) {
                hijackDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("疑似发现网页被劫持链接");
            builder.setMessage("是否跳转到对应链接地址" + "\n" + url);
            builder.setCancelable(true);
            builder.setNeutralButton("不在提醒", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // This button stores false, which stops all later dialogs. From then on, URLs
                    // that match no listed host are not opened at all.
                    SpUtils.getInstance().putBoolean("isShowHijack", false);
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        dialogInterface.dismiss();

                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent correctlyStartApp = new Intent(Intent.ACTION_VIEW, uri);
                            if (correctlyStartApp.resolveActivity(getPackageManager()) != null) {
                                startActivity(correctlyStartApp);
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
    }

    public final void onReceivedTitleHandle(WebView view, String title) {
        LogUtils.info("onReceivedTitle", "" + title);
        try {
            int i = findTitleIndex("" + view.getUrl());
            if (i >= 0 && !StringUtils.isEmpty(titleEntities.get(i).getJsTitle())) {
                pageTitle = "" + titleEntities.get(i).getJsTitle();
                tv_title.setText("" + pageTitle);
                LogUtils.debug("onReceivedTitle", "收到onReceivedTitle i>=0");
            } else {
                LogUtils.debug("onReceivedTitle", "收到onReceivedTitle i<0 或者jstitle为空=>" + i);
                if (StringUtils.isEmpty(title) || tv_title == null || view.getUrl().contains(title)) {
                    if (StringUtils.isEmpty(title)) {
                        pageTitle = "详情";
                    }
                    tv_title.setText("");
                } else {

                    pageTitle = "" + title;
                    tv_title.setText(pageTitle);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPageFinishedHandle(final CustomWebview view) {
        LogUtils.info("onReceivedTitle", "" + view.getTitle());
        LogUtils.debug("onPageFinished", "onPageFinished");

        // From KitKat on, QFH5ready() runs in the result callback so it follows the injected
        // script. On older versions the two scripts are loaded one after the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FunctionCallback.loadJavaScript(view, AndroidJsUtil.getAndroidJs(mContext), new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    FunctionCallback.loadJavaScript(view, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                }
            }, null);
        } else {
            FunctionCallback.loadJavaScript(view, AndroidJsUtil.getAndroidJs(mContext));
            FunctionCallback.loadJavaScript(view, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
        }

        // The finished page's URL becomes pageUrl so refresh and login reload it rather than the
        // launch URL.
        if (!TextUtils.isEmpty(view.getUrl())) {
            pageUrl = view.getUrl();
        }
        if (loadingFlag && view.getUrl() != null) {
            loadingFlag = false;
        }
        if (reloadFlag) {
            reloadFlag = false;
        }

        LogUtils.info("onReceivedTitle2", "jsTitle==>" + jsTitle + "   url==>" + view.getUrl());
        // A title the page set during loading is cached for this URL if the URL is new, shown,
        // then cleared.
        if (!StringUtils.isEmpty(jsTitle)) {
            int i = findTitleIndex("" + view.getUrl());
            if (i < 0) {
                WebviewTitleEntity entity = new WebviewTitleEntity();
                entity.setJsTitle(jsTitle);
                entity.setTitle(jsTitle);
                entity.setUrl("" + view.getUrl());
                titleEntities.add(entity);
            }
            tv_title.setText("" + jsTitle);
            jsTitle = "";
        }
    }

    /**
     * Returns the first entry whose URL matches exactly, or -1.
     */
    public final int findTitleIndex(String url) {
        for (int i = 0; i < titleEntities.size(); i++) {
            if (url.equals(titleEntities.get(i).getUrl())) {
                return i;
            }
        }
        return -1;
    }

    public final void requestIndexPage() {
        // Fetches the public index from the app host. A non-empty body completes the pageLoaded
        // half of the handshake; an empty body or error shows the failure view.
        ResultRequest.get(AppUrlPath.getFullHost() + "wap_api/public/index", new HashMap<String, String>(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    callbackIndex = response;
                    pageLoaded = true;
                    if (callbackReady) {
                        callBackClassify();
                    }
                } else {
                    showLoadFailed();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                showLoadFailed();
            }
        });
    }

    /**
     * Success with data stores the bottom entity used by prepareShareDialog and sets refreshFlag.
     * Any failure leaves refreshFlag false, so the share icon keeps showing its toast.
     */
    public final void requestBottomData() {
        if (bottomDataRequest == null) {
            bottomDataRequest = new ClassifyService<>();
        }
        bottomDataRequest.getBottomData(classifyType, classifyId, infoId, new ResultCallback<ClassifyBottomDataEntity>() {
            @Override
            public void onSuccess(ClassifyBottomDataEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        bottomEntity = entity.getData();
                        refreshFlag = true;
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
            }
        });
    }

    /**
     * classifyInfoId is assigned only for deep-link launches, so other launches request view info
     * with null. Success completes the callbackReady half; an empty body or error shows the
     * failure view.
     */
    public final void requestClassifyInfo() {
        if (indexRequest == null) {
            indexRequest = new ClassifyService<>();
        }
        indexRequest.getViewInfo(classifyInfoId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (!TextUtils.isEmpty(s)) {
                    callbackViewInfo = s;
                    callbackReady = true;
                    if (pageLoaded) {
                        callBackClassify();
                    }

                } else {
                    showLoadFailed();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                showLoadFailed();
            }
        });
    }

    public final void bindClickListeners() {
        // Collect stays disabled until ClassifyDetailEvent delivers the real state. A logged-out
        // tap opens login; collecting checks the info status first, while uncollecting goes
        // straight to requestCollect.
        imv_collect.setEnabled(false);
        imv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (collectStatus != 1) {
                    checkInfoStatus(3);
                } else {
                    requestCollect(infoId);
                }
            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshFlag) {
                    showShare(true, 0);
                } else {
                    Toast.makeText(mContext, "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
                }
            }
        });
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTaskRoot) {
                    backToMain();
                } else {
                    if (!StringUtils.isEmpty(newFunctionName)) {
                        MyApplication.getBus().post(new NewFunctionEvent(newFunctionName));
                    }
                    finish();
                }
            }
        });

        // Same order as onBackPressed except that fullscreen video is not checked first.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingFlag = true;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    imv_close.setVisibility(View.VISIBLE);
                    MyApplication.getBus().post(new WebviewGoBackEvent());
                } else if (isTaskRoot) {
                    backToMain();
                } else {
                    if (!StringUtils.isEmpty(newFunctionName)) {
                        MyApplication.getBus().post(new NewFunctionEvent(newFunctionName));
                    }
                    finish();
                }
            }
        });
        rel_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps less than a second apart are ignored. Example: taps at 0 ms and 600 ms give
                // one reload, a tap at 1200 ms gives another. The reload uses the WebView's
                // current URL.
                if (System.currentTimeMillis() - lastRefreshTime > 1000) {
                    lastRefreshTime = System.currentTimeMillis();
                    reloadFlag = true;
                    pageUrl = "" + webView.getUrl();
                    loadSettingAndPage();
                }
            }
        });
    }

    /**
     * Registers on the bus only once, since initViews may be reached on an already registered
     * instance, and hides the close button until history navigation. The share icon is hidden for
     * the find-password flow.
     */
    public final void initViews() {
        webView = (CustomWebview) findViewById(R.id.webview);
        toolbar = (Toolbar) findViewById(R.id.webview_tool_bar);
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (!StringUtils.isEmpty(pageTitle)) {
            tv_title.setText("" + pageTitle);
        } else {
            tv_title.setText("");
        }
        imv_close.setVisibility(View.GONE);
        if (typeFindPassword) {
            icon_share.setVisibility(View.GONE);
        } else {
            icon_share.setVisibility(View.VISIBLE);
        }

        bindClickListeners();
    }

    public final void initWebView() {
        pageTag = System.currentTimeMillis() + pageUrl;
        webView.setTag(pageTag);
        // The default user agent is read before the builder gets the app-tagged one from
        // UrlUtils.appendAppTag.
        WebSettings webSetting = webView.getSettings();
        //User-Agent
        userAgent = webSetting.getUserAgentString();
        //设置字体大小
        webSetting.setTextZoom(100);
        videoChromeClient = new FullscreenChromeClient(rel_novideo, video_fullView, null, webView);
        videoChromeClient.setOnToggledFullscreen(new ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Fullscreen video sets the window's fullscreen flag and landscape orientation;
                // leaving it clears the flag and forces portrait.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        SystemCookieUtil.setAcceptThirdPartyCookies(webView);
        webView.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setDebug(MyApplication.isWebViewDebug())
                .setUserAgent(UrlUtils.appendAppTag(pageUrl, userAgent))
                .setTag(pageTag)
                .setFileChooser(videoChromeClient)
                .addJavascriptInterface(new WebAppInterface(this, webView, false, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                .addJavascriptInterface(new WebAppInterface(this, webView, false, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5")
                .setChromeClient(new WebviewCallBack() {
                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);
                        onPageFinishedHandle(webView);
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                        super.onProgressChanged(newProgress);
                        updateProgress(newProgress);
                    }

                    @Override
                    public void onReceivedTitle(String title) {
                        super.onReceivedTitle(title);
                        onReceivedTitleHandle(webView, title);
                    }

                    @Override
                    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                        videoChromeClient.onShowCustomView(view, callback);
                    }

                    @Override
                    public void onHideCustomView() {
                        videoChromeClient.onHideCustomView();
                    }

                    @Override
                    public void onReceivedSslError(final SslErrorHandler handler, SslError error) {
                        if (!InitUtils.IsShowSSLDialog()) {
                            handler.cancel();
                            return;
                        }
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
                })
                .setUrlLoadingClient(new ShouldOverrideUrlLoadingInterface() {
                    // Older string-URL path; all decisions go through handleUrl.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        return handleUrl(url);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        LogUtils.debug("aaaa", "" + request.getUrl().toString());
                        final String url = "" + request.getUrl().toString();

                        if (url.startsWith("tel:")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                            return true;
                        } else if (url.startsWith("http") || url.startsWith("https")) {
                            pageUrl = url;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                return false;
                            } else {
                                loadSettingAndPage();
                                return true;
                            }
                        } else {
                            try {
                                if (!StringUtils.isEmpty(url)) {
                                    openExternalUrl(url);
                                }
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
                            }
                        }
                    }
                })
                .setInterceptClient(new ShouldInterceptRequestInterface() {
                    // Responses are never replaced (both variants return null). Cookie syncing is
                    // posted to the UI thread because these callbacks run off the main thread.
                    // From Lollipop on the request variant syncs each request URL.
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("shouldInterceptRequest2", "执行了shouldInterceptRequest2");

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    String pageUrl = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(ClassifyDetailActivity.this, pageUrl, webView);
                                }
                            }
                        });
                        return null;
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // syncCookie acts only below Lollipop, so each request is synced
                                // by exactly one of the two variants.
                                syncCookie(url);
                            }
                        });
                        return null;
                    }
                }));
        // Downloads are handed to any activity that can view the URL; nothing happens when none
        // resolves.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse("" + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // 长按图片时处理图片地址
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // Only image hits (plain or inside a link) open the image helper. Returning false
                // lets the WebView's own long-press handling continue.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                LogUtils.print("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    localShareHelper.showRemoteImage(hitTestResult.getExtra());
                }
                return false;
            }
        });

        // Both data requests start before the page load, so their answers can arrive in any order
        // relative to the page's callback registration.
        initRequests();
        loadSettingAndPage();
    }

    /**
     * 请求首页与信息详情接口
     */
    public final void initRequests() {
        // Starts the index and view-info requests in parallel; callBackClassify runs when the
        // later one finishes.
        requestIndexPage();
        requestClassifyInfo();
    }

    public final void loadSettingAndPage() {
        // Each load blocks sharing until bottom data is fetched again. Settings are reloaded first
        // when either token is blank or no cookie domains are allowed. On failure the loading view
        // shows code 9999 with a retry that calls this method again.
        refreshFlag = false;
        if (TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken().trim()) || TextUtils.isEmpty(AppSettings.getInstance().getWapToken2().trim()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSucceed) {
                    if (isSucceed) {
                        try {
                            loadUrlPage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 接口访问失败处理
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailedWithCode(9999);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadSettingAndPage();
                                }
                            });

                        }
                    }
                }
            });
        } else {
            loadUrlPage();
        }
    }

    public final void loadUrlPage() {
        // Share data from the previous page is cleared so it never leaks into this page's share.
        // Cookies are synced for the target URL before loading.
        shareLink = "";
        shareTitle = "";
        shareDescription = "";
        shareImageUrl = "";
        shareBitmap = null;
        directUrl = "";
        shareType = 1;
        wxParams = null;
        SystemCookieUtil.syncBBSCookie(mContext, pageUrl, webView);

        LogUtils.debug("loadUrl", "url==>" + pageUrl);
        // http, https and file URLs load normally with a Referer. Anything else is treated as raw
        // HTML and loaded with loadData after 300 ms.
        if (pageUrl.startsWith("http") || pageUrl.startsWith("https") || pageUrl.startsWith("file")) {
            loadUrlWithReferer();
        } else {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadData(pageUrl, "text/html; charset=UTF-8", null);
                }
            }, 300);
        }
    }

    public final void loadUrlWithReferer() {
        Map<String, String> extraHeaders = new HashMap<>();
        // The Referer is the URL currently shown, read before the new load starts.
        extraHeaders.put("Referer", "" + webView.getUrl());
        webView.loadUrl("" + pageUrl, extraHeaders);
    }


    /**
     * Covers only pre-Lollipop devices; newer ones are synced by the request-based interception
     * variant.
     */
    public final void syncCookie(String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SystemCookieUtil.syncBBSCookie(ClassifyDetailActivity.this, "" + url, webView);
        }
    }

    public void onEvent(QfH5_ForumPublishEvent event) {
        if (!pageTag.equals(event.getTag())) {
            return;
        }
        uploadForumInfoId = event.getCallbackName();
    }

    /**
     * Not tag-filtered; answers only when a forum publish was started here, with tid, fid, title
     * and the current uid as strings.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(uploadForumInfoId)) {
            return;
        }

        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getForumTitle() + "";
        String uid = UserDataUtils.getInstance().getUid() + "";

        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);

        FunctionCallback.callBack(webView, 1, object.toString(), uploadForumInfoId);
        LogUtils.debug("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(ClassifyJsCallbackEvent event) {
        if (event != null) {
            if (!event.getTag().equals(pageTag)) {
                return;
            }
        }
        // Stores the page's callback name and tries to answer at once; if data is still missing,
        // the request whose response arrives last answers instead.
        jsCallbackClassify = event.getCallbackName();
        callBackClassify();
    }

    /**
     * Synchronized so the two request callbacks and the event handler check the handshake one at a
     * time. The page gets status 1 with {"index":...,"view_info":...}, both raw response strings
     * embedded as JSON strings. A missing part, or the name "undefined", sends nothing and only
     * logs.
     */
    public final synchronized void callBackClassify() {
        if (!TextUtils.isEmpty(callbackIndex) && !TextUtils.isEmpty(callbackViewInfo)
                && pageLoaded && callbackReady && !TextUtils.isEmpty(jsCallbackClassify)
                && !jsCallbackClassify.equals("undefined")) {
            JSONObject jo = new JSONObject();
            jo.put("index", callbackIndex);
            jo.put("view_info", callbackViewInfo);
            FunctionCallback.callBack(webView, 1, "" + jo.toString(), jsCallbackClassify);
            LogUtils.debug("callBackClassify", "接口执行完成");
        } else {
            LogUtils.debug("callBackClassify", "接口请求未完成");
        }
    }

    /**
     * Replaces the loading view with a failure message; nothing happens when no loading view
     * exists.
     */
    public final void showLoadFailed() {
        if (mLoadingView != null) {
            mLoadingView.showFailedWithMessage(true, "接口请求失败");
        }
    }

}
