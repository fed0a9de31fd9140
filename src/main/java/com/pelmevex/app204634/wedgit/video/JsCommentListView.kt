/*
 * Shows a thread's web-based comment list inside a bottom-sheet dialog fragment that takes the
 * full screen width and 77% of the screen height. On view creation it picks the page to open: an
 * offline package file when the local package MD5 matches the one handed in, otherwise a URL on
 * the remote host. It then builds either an X5 or a system web view with the same settings and
 * loads the page once the app settings tokens are available. Navigation requests pass through
 * shared handlers that dial numbers, route app-scheme links, reload http links or check other
 * schemes against a hijack host list. After every page finishes, the bridge script is injected if
 * it is missing. Bus events reload the page after login, open a full-screen or inline reply box,
 * or hide the loading view.
 */
package com.pelmevex.app204634.wedgit.video

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.hjq.permissions.XXPermissions
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.JsFullCommentActivity
import com.pelmevex.app204634.base.retrofit.HostManager
import com.pelmevex.app204634.databinding.LayoutJsVideoCommentListBinding
import com.pelmevex.app204634.js.AndroidJsUtil
import com.pelmevex.app204634.js.WebAppInterface
import com.pelmevex.app204634.js.system.SystemCookieUtil
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.UrlUtils
import com.pelmevex.app204634.util.X5WebInit
import com.pelmevex.app204634.webviewlibrary.WebViewConfig
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.InitIndexEntity
import com.pelmevex.app204634.event.LoginEvent
import com.pelmevex.app204634.event.webview.QFH5_Reply_ComponentEvent
import com.cyrofen.base.retrofit.rx.BaseObserver
import com.cyrofen.base.retrofit.rx.RxResultHandler
import com.cyrofen.base.retrofit.rx.RxSchedulers
import com.pelmevex.app204634.util.FaceAuthLimitUtil
import com.cyrofen.base.util.WebHeaderUtil
import com.cyrofen.base.util.WebViewSettingUtil
import com.pelmevex.app204634.wedgit.custom.JsReplyView
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.miterix.qfwebview.custom.CustomWebview
import com.miterix.qfwebview.customx5.CustomWebviewX5
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.ViewShapeUtil
import com.miterix.qfwebview.IWebView
import com.miterix.qfwebview.WebviewBuilder
import com.miterix.qfwebview.WebviewStrategy
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface
import com.miterix.qfwebview.callback.WebviewCallBack
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface
import com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5
import com.miterix.qfwebview.callbackx5.WebviewCallBackX5
import com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5
import java.io.File
import com.pelmevex.app204634.common.AppConfig
import app.api.ForumApi
import app.api.InitApi
import com.miterix.retrofitutils.RetrofitUtils
import app.setting.AppSettings
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.pelmevex.app204634.js.FunctionCallback
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.X5Utils
import com.pelmevex.app204634.weboffonline.FullWebPackManager
import com.pelmevex.app204634.weboffonline.WebOfflineManager

/**
 * The no-argument constructor leaves the context and fragment manager unset, so showFragmentOnce
 * and the context-based dialogs need the full constructor. The web view is created lazily by
 * webviewHolder and dropped in onDestroyView.
 */
class JsCommentListView : BaseBottomDialogFragment {
    internal val binding: LayoutJsVideoCommentListBinding by binding()

    /**
     * 论坛id
     */
    private var mFid = 0
    /**
     * Set by the full constructor. initViews falls back to the hosting activity when it is null,
     * and the dialog builders dereference it with !!.
     */
    private var mContext: Context? = null

    /**
     * 评论数
     */
    internal var mNum = 0

    /**
     * 当前加载的地址
     */
    private var mUrl = ""
    /**
     * Replaces the ${tid} placeholder in the offline router path and remote URL, and is sent as
     * "tid" in the anonymity check.
     */
    private var mTid = 0
    private var isPageFinished = false
    /**
     * Holds the last hijack prompt so that a new prompt can dismiss one that is still showing
     * before it opens.
     */
    private var hijackDialog: AlertDialog? = null
    /**
     * Built in initViews from the current time plus the URL and passed to the web view builder.
     * Reply events that carry any other tag are ignored, so each open list only answers its own
     * page.
     */
    private var webViewTag: String? = null

    /**
     * 现在访问web的 UA
     */
    private var userAgent: String? = null

    /**
     * 是否需要返回到上一界面
     */
    private var needGoBack = false
    /**
     * A new instance is created for every inline reply event. It is not reused between replies.
     */
    internal var jsReplyView: JsReplyView? = null
    /**
     * Used only by showFragmentOnce, so it must be assigned through the full constructor before
     * that call.
     */
    internal lateinit var mFragmentManager: FragmentManager

    /**
     * 离线包远程MD5值
     */
    private var remoteMd5: String? = ""
    /**
     * Set while a system-engine full-screen view is shown. onHideCustomView calls it once and then
     * clears it.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    internal lateinit var mJsReplyListener: () -> Unit
    /**
     * Backing field for webviewHolder. onDestroyView nulls it so that the next access builds a
     * fresh web view.
     */
    private var mWebviewHolder: WebviewStrategy? = null

    /**
     * Every read goes through webviewHolder, so reading this property creates a web view when none
     * exists yet.
     */
    internal val webview: IWebView?
        get() {
            val holder: WebviewStrategy?
            holder = webviewHolder
            return holder!!.getIWebview()
        }

    /**
     * Returns the cached holder while it still wraps a web view. Otherwise it builds an X5 or
     * system web view from mContext, so the context should be set before the first access.
     */
    private val webviewHolder: WebviewStrategy?
        get() {
            if (mWebviewHolder?.getIWebview() != null && mWebviewHolder != null) {
                return mWebviewHolder
            }
            // The engine is chosen here from a setting, but the other methods branch on
            // X5Utils.canUseX5(webview) to choose between X5 and system callbacks.
            val webView: IWebView = if (BaseSettingUtils.getInstance().getUse_x5_core()) {
                CustomWebviewX5(mContext)
            } else {
                CustomWebview(mContext)
            }
            mWebviewHolder = WebviewStrategy(webView)
            return mWebviewHolder
        }

    /**
     * The base class's setup hooks are left empty. All setup runs from onViewCreated through
     * resolveLocalPackage and initViews.
     */
    override fun initViewData() {}

    override fun lazyLoad() {}

    override fun initListener() {}
    constructor() {
        // empty
    }

    /**
     * remoteMd5 is compared with the local package MD5 in resolveLocalPackage. mUrl is only a
     * fallback, which that method overwrites whenever a router exists.
     */
    constructor(context: Context, fragmentManager: FragmentManager, mNum: Int, mTid: Int, remoteMd5: String, mUrl: String) : this() {
        mContext = context
        this.mNum = mNum
        this.mTid = mTid
        mFragmentManager = fragmentManager
        this.remoteMd5 = remoteMd5
        this.mUrl = mUrl
    }

    /**
     * 设置弹窗宽高、位置和背景
     */
    override fun initWindow(dialog: Dialog?) {
        // The width comes from the activity's display metrics. The height is 77% of the context's
        // display height, for example 2400 px gives 1848 px, and is 0 when the context is null.
        val dm = DisplayMetrics()
        // The size, gravity and transparent background are applied only when the activity, its
        // window manager and the dialog window all exist. Dismissal on outside touch is set in
        // every case.
        if (activity != null && activity?.windowManager != null && dialog?.window != null) {
            activity
                ?.windowManager
                ?.defaultDisplay
                ?.getMetrics(dm)
            val window = dialog.window
            window?.setLayout(
                (dm.widthPixels).toInt(),
                (
                    (
                        (mContext?.resources?.displayMetrics?.heightPixels
                            ?: 0).toFloat() * 0.77f
                        )
                        .toInt()
                )
            )
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Picks -1 when the web view cache config is on and 2 otherwise, and is passed unchanged to
     * the builder's cache mode.
     */
    private val layoutMode: Int
        get() = if (WebViewConfig.isCache()) -1 else 2

    /**
     * Receives login events from the application bus. It keeps the URL the web view is showing, so
     * that a settings reload can refresh that page rather than the first one.
     */
    fun onEvent(event: LoginEvent) {
        if (!StringUtils.isEmpty(webview!!.getUrl2())) {
            mUrl = webview!!.getUrl2() ?: ""
        }
        // With reLoad set to true, a missing settings token leads to a cookie sync and
        // webview.reload(). When the tokens are present, it loads mUrl directly like any other
        // load.
        loadPage(true)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times, so the fragment registers only when it is not already
        // registered. onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The URL must be resolved before initViews runs, because initViews builds the tag and
        // user agent from mUrl and starts the first load.
        resolveLocalPackage()
    }

    override fun onDestroyView() {
        if (binding.flWebview != null) {
            // Destroys the current web view and clears the holder so that the next access to
            // webview builds a new one. Then it empties the container.
            webview!!.destroy()
            mWebviewHolder = null
            binding.flWebview.visibility = View.GONE
            binding.flWebview.removeAllViews()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * 执行js返回的是否注入过js的值
     */
    private fun refreshPageState() {
        // Runs from onPageFinished of either engine. It asks the page whether QF is a function,
        // and evaluateJavascript reports the result as the string "true" when it is.
        isPageFinished = true
        if (X5Utils.canUseX5(webview)) {
            webview!!.getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'") { s ->
                if ("true" != s) {
                    LogUtils.debug("未注入过js，开始注入，注入完成调用QFH5ready")
                    // The bridge script from AndroidJsUtil is injected, and once that is done
                    // QFH5ready is called if the page defines it. The completion callback is
                    // passed in a different argument position for each engine.
                    FunctionCallback.loadJavaScript(webview, AndroidJsUtil.getAndroidJs(mContext), null) {
                        FunctionCallback.loadJavaScript(webview, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
                    }
                } else {
                    LogUtils.debug("已经注入过js，无需再注入")
                }
            }
        } else {
            webview!!.getWebView().evaluateJavascript("javascript:typeof QF == 'function'") { s ->
                if ("true" != s) {
                    LogUtils.debug("未注入过js，开始注入，注入完成调用QFH5ready")
                    FunctionCallback.loadJavaScript(webview, AndroidJsUtil.getAndroidJs(mContext), {
                        FunctionCallback.loadJavaScript(webview, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
                    }, null)
                } else {
                    LogUtils.debug("已经注入过js，无需再注入")
                }
            }
        }
        // Keeps mUrl in step with the page actually shown, so that later reloads and login
        // refreshes load that page.
        if (!TextUtils.isEmpty(webview!!.getUrl2())) {
            mUrl = webview!!.getUrl2()!!
        }
        if (needGoBack && webview!!.getUrl2() != null) {
            needGoBack = false
        }
        // The loading view is dismissed five seconds after the page finishes, unless a
        // "hideLoading" event hides it earlier.
        binding.loadingView?.let { loadingView ->
            loadingView.postDelayed({ loadingView.dismissLoadingView() }, 5000)
        }
        // The back button is shown only while the web view has history. Its click handler goes
        // back through that history or dismisses the dialog.
        if (webview!!.canGoBack()) {
            binding.imvBack.visibility = View.VISIBLE
        } else {
            binding.imvBack.visibility = View.GONE
        }
    }

    /**
     * 根据后台配置，拦截页面的某些跳转
     *
     * @param request 页面请求
     * @return true为拦截，false为不拦截
     */
    private fun handleWebRequest(request: WebResourceRequest): Boolean {
        // Returns true when the app handles the request itself. tel: links open the dialer, and
        // links that start with the app's pinyin name are routed inside the app. Other non-http
        // schemes go to the hijack check. http and https links are stored in mUrl. Below API 26
        // they are reloaded by the app and true is returned; from API 26 on, false lets the web
        // view load them.
        val thisurl = "" + request.url
        // For each request the user agent is rebuilt from the agent captured in initViews, with
        // the app tag for that URL appended.
        webview!!.setUserAgentString(UrlUtils.appendAppTag(thisurl, userAgent))
        return if (thisurl.startsWith("tel:")) {
            val uri = Uri.parse(thisurl)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            mContext?.startActivity(intent)
            true
        } else if (thisurl.startsWith(mContext?.getString(R.string.app_name_pinyin) ?: "")) {
            JumpUtils.routeUrlWithLogin(mContext, thisurl, false)
            true
        } else if (!thisurl.startsWith("http") && !thisurl.startsWith("https")) {
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    fetchHijackHosts(thisurl)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // When the hijack lookup throws, this returns true below API 26 and false from API
                // 26 on.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            }
        } else {
            mUrl = thisurl
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                reloadPage()
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        }
    }

    /**
     * X5 counterpart of handleWebRequest, with the same branches and return values for the X5
     * request type.
     */
    private fun handleX5WebRequest(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest): Boolean {
        val thisurl = "" + request.url
        webview!!.setUserAgentString(UrlUtils.appendAppTag(thisurl, userAgent))
        return if (thisurl.startsWith("tel:")) {
            val uri = Uri.parse(thisurl)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            mContext?.startActivity(intent)
            true
        } else if (thisurl.startsWith(mContext?.getString(R.string.app_name_pinyin) ?: "")) {
            JumpUtils.routeUrlWithLogin(mContext, thisurl, false)
            true
        } else if (!thisurl.startsWith("http") && !thisurl.startsWith("https")) {
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    fetchHijackHosts(thisurl)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            }
        } else {
            mUrl = thisurl
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                reloadPage()
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        }
    }

    /**
     * Handles the string form of URL loading. It always returns true, so the web view never loads
     * these URLs itself. http URLs instead go through reloadPage with the new mUrl.
     */
    private fun handleUrl(thisurl: String): Boolean {
        if (thisurl.startsWith("tel:")) { // 访问拨号
            val uri = Uri.parse(thisurl)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            mContext?.startActivity(intent)
        } else if (thisurl.startsWith(mContext?.getString(R.string.app_name_pinyin) ?: "")) { // 去打开本地服务
            JumpUtils.routeUrlWithLogin(mContext, thisurl, false)
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https")) {
            mUrl = thisurl
            reloadPage()
        } else {
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    fetchHijackHosts(thisurl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * 拦截指定的链接并提示
     */
    private fun routeHijackUrl(hijackHosts: List<String>?, hijackUrl: String) {
        if (hijackHosts != null && !hijackHosts.isEmpty()) {
            val size = hijackHosts.size
            for (i in 0 until size) {
                if (hijackUrl.contains(hijackHosts[i])) {
                    try {
                        if (!TextUtils.isEmpty(hijackUrl) && !TextUtils.isEmpty(hijackUrl)) {
                            if (hijackUrl.startsWith("intent://")) {
                                val intent = Intent.parseUri(hijackUrl, Intent.URI_INTENT_SCHEME)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                // ANDing with the inverted mask clears the four URI-grant flags
                                // and keeps every other flag the parsed intent carried.
                                intent.flags = intent.flags and (
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                                    ).inv()
                                // startActivity is called only when an activity resolves the
                                // intent. When none does, the URL is dropped silently.
                                val resolveInfo = activity?.packageManager?.let { intent.resolveActivity(it) }
                                if (resolveInfo != null) {
                                    startActivity(intent)
                                }
                            } else {
                                val uri = Uri.parse(hijackUrl)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                val resolveInfo = activity?.packageManager?.let { intent.resolveActivity(it) }
                                if (resolveInfo != null) {
                                    startActivity(intent)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
            if (SpUtils.getInstance().getBoolean("isShowHijack", true)) {
                showHijackDialog(hijackUrl)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_js_video_comment_list
    }

    /**
     * mFid is sent as "fid" in the anonymity check of an inline reply.
     */
    val forumId: Int
        get() = mFid

    fun setForumId(i: Int) {
        this.mFid = i
    }

    /**
     * The listener is only stored here.
     */
    fun setJsReplyListener(mJsReplyListener: () -> Unit) {
        this.mJsReplyListener = mJsReplyListener
    }

    /**
     * Uses the cached hijack host list when it has entries. Otherwise it fetches the init index,
     * saves it and routes the URL with the refreshed list. If that list is still empty, nothing
     * happens.
     */
    private fun fetchHijackHosts(hijackUrl: String) {
        val hijackHosts: List<String>?
        hijackHosts = AppSettings.getInstance().getHijackHosts()
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            RetrofitUtils.getInstance().createService(InitApi::class.java).getInitIndex().compose(RxSchedulers.ioToMain())
                .compose(RxResultHandler.handleResult())
                .subscribe(object : BaseObserver<InitIndexEntity>() {
                    override fun onSuccess(initIndexEntity: InitIndexEntity?) {
                        try {
                            AppSettings.getInstance().saveEntities(initIndexEntity, null)
                            routeHijackUrl(AppSettings.getInstance().getHijackHosts(), hijackUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A failed request or an unexpected result code skips host matching and goes
                    // straight to the prompt.
                    override fun onFail(e: Throwable, httpCode: Int) {
                        showHijackDialog(hijackUrl)
                    }

                    override fun onAfter() {}

                    override fun onOtherRet(baseEntity: BaseEntity<*>?, ret: Int) {
                        showHijackDialog(hijackUrl)
                    }
                })
        } else {
            routeHijackUrl(hijackHosts, hijackUrl)
        }
    }

    private fun showHijackDialog(hijackUrl: String) {
        // The "isShowHijack" preference defaults to true. The "不再提醒" button sets it to false,
        // which suppresses this prompt from then on.
        if (!SpUtils.getInstance().getBoolean("isShowHijack", true)) {
            return
        }
        // Any prompt still showing is dismissed first, so at most one hijack prompt is visible at
        // a time.
        if (hijackDialog != null && hijackDialog!!.isShowing) {
            hijackDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(mContext!!)
        builder.setTitle("疑似发现网页被劫持链接")
        val stringBuilder = StringBuilder()
        stringBuilder.append("是否跳转到对应链接地址\n")
        stringBuilder.append(hijackUrl)
        builder.setMessage(stringBuilder.toString())
        builder.setCancelable(true)
        builder.setNeutralButton("不再提醒") { dialog: DialogInterface, which: Int ->
            SpUtils.getInstance().putBoolean("isShowHijack", false)
            dialog.dismiss()
        }
        builder.setNegativeButton("取消") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        // Confirming opens the URL with ACTION_VIEW, but only when an activity resolves it.
        // Exceptions are printed and otherwise ignored.
        builder.setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
            try {
                dialog.dismiss()
                if (!TextUtils.isEmpty(hijackUrl)) {
                    val uri = Uri.parse(hijackUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(mContext?.packageManager!!) != null) {
                        mContext?.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        hijackDialog = builder.create()
        hijackDialog?.show()
    }

    /**
     * 尚未添加时才添加到FragmentManager
     */
    fun showFragmentOnce() {
        // Adds the fragment without a container under the tag "JsCommentListView", and only when
        // it is not already added, so repeated calls do not stack dialogs. commitAllowingStateLoss
        // avoids the exception thrown after state has been saved.
        if (!isAdded) {
            val ft: FragmentTransaction = mFragmentManager.beginTransaction()
            ft.add(this, "JsCommentListView")
            ft.commitAllowingStateLoss()
        }
    }

    private fun reloadPage() {
        loadPage(false)
    }

    /**
     * Loads immediately when the third-party token and the wap token are non-blank after trimming
     * and the allowed cookie domains are not empty. Otherwise it loads the settings first.
     */
    private fun loadPage(reLoad: Boolean) {
        isPageFinished = false
        if (!TextUtils.isEmpty(AppSettings.getInstance().thirdAppToken.trim { it <= ' ' }) &&
            !TextUtils.isEmpty(
                AppSettings.getInstance().wapToken2.trim { it <= ' ' }
            ) &&
            !SystemCookieUtil.getAllowdomainsIsEmpty()
        ) {
            loadCurrentUrl()
        } else {
            // If loading the settings fails, the loading view switches to its failed state, and
            // tapping it retries through reloadPage.
            AppSettings.getInstance().loadSettings { isSuccess ->
                if (isSuccess) {
                    try {
                        // reLoad matters only on this path. true refreshes the current page after
                        // a cookie sync, and false loads mUrl.
                        if (reLoad) {
                            SystemCookieUtil.syncBBSCookie(mContext, "" + mUrl)
                            webview!!.reload()
                        } else {
                            loadCurrentUrl()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.loadingView.dismissLoadingView()
                    binding.loadingView.showFailed(9999)
                    binding.loadingView.setOnFailedClickListener {
                        reloadPage()
                    }
                }
            }
        }
    }

    /**
     * 加载当前url
     */
    private fun loadCurrentUrl() {
        // An empty mUrl loads nothing. Cookies for the URL are synced before any load so that the
        // first request carries them.
        if (!StringUtils.isEmpty(mUrl)) {
            SystemCookieUtil.syncBBSCookie(mContext, "" + mUrl)
            // URLs that start with http, https or file are loaded as pages. Any other value is
            // treated as raw HTML and loaded after a 300 ms delay posted on the container.
            if (mUrl.startsWith("http") || mUrl.startsWith("https") || mUrl.startsWith("file")) {
                loadUrlWithReferer()
            } else {
                binding.flWebview.postDelayed({ loadHtmlContent() }, 300)
            }
        }
    }

    private fun loadUrlWithReferer() {
        val header: MutableMap<String, String> = HashMap()
        // The Referer is the URL the web view currently shows. When getUrl2() returns null, the
        // string concatenation sends the text "null".
        header["Referer"] = "" + webview!!.getUrl2()
        webview!!.loadUrl("" + mUrl, header)
    }

    /**
     * 直接加载html标签
     */
    private fun loadHtmlContent() {
        // mUrl itself is the markup here, loaded as UTF-8 HTML.
        webview!!.loadData(mUrl, "text/html; charset=UTF-8", null)
    }

    private fun initViews() {
        // When the context-based conversion throws, the top activity is used to convert the 8 dp
        // corner radius instead.
        val radius: Int = try {
            if (mContext == null) {
                mContext = activity
            }
            DensityUtil.dp2px(mContext, 8f)
        } catch (e: Exception) {
            e.printStackTrace()
            DensityUtil.dp2px(ActivityUtils.getTopActivity(), 8f)
        }
        val f = radius.toFloat()
        // The first four of the eight radius values are set to 8 dp and the rest to 0, so only one
        // edge of the sheet is rounded.
        ViewShapeUtil.setRoundCorners(binding.rootJsCommentList, -1, floatArrayOf(f, f, f, f, 0f, 0f, 0f, 0f))

        // mNum is shown followed by the "条评论" suffix.
        binding.tvCommentNum.text = "${mNum}条评论"

        // needGoBack is set before navigating back, and refreshPageState clears it once the
        // previous page finishes.
        binding.imvBack.setOnClickListener {
            // 返回键
            needGoBack = true
            if (webview!!.canGoBack()) {
                webview!!.goBack()
            } else {
                dismiss()
            }
        }
        binding.imvClose.setOnClickListener {
            dismiss()
        }

        // processWebView
        binding.loadingView.showLoading(false)
        // The engine's view fills the container. Accessing webview here is what first creates it.
        binding.flWebview.addView(
            webview!!.getIView(),
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        webViewTag = System.currentTimeMillis().toString() + mUrl
        /*
         * 获取设备当前UA
         */userAgent = webview!!.getUserAgentString()
        webview!!.setAcceptThirdPartyCookies(true)
        if (X5Utils.canUseX5(webview)) {
            if (webview != null && webview!!.getX5WebView() != null) {
                WebViewSettingUtil.initX5WebView(webview!!.getX5WebView())
            }
            // The X5 and system branches pass identical builder settings. Only the callback types
            // differ, and in the system branch full-screen video handling is added.
            webview!!.setWebviewBuilderWithBuild(
                WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag("" + mUrl, userAgent))
                    .setHeaders(WebHeaderUtil.getHeaders())
                    .setTag(webViewTag)
                    .setCacheMode(layoutMode)
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5InitState(X5WebInit.getInitState())
                    .setAllowFileAccess(true)
                    .addJavascriptInterface(
                        WebAppInterface(
                            ActivityUtils.getTopActivity() as BaseActivity,
                            webview,
                            true,
                            0,
                            DensityUtil.dp2px(mContext, 34f)
                        ),
                        "QFNew"
                    )
                    .setX5ChromeClient(
                        object : WebviewCallBackX5() {
                            // The dialog cannot be cancelled, so the page's alert stays blocked
                            // until one of the buttons confirms or cancels the JsResult.
                            override fun onJsAlert(url: String?, message: String?, result: JsResult?) {
                                val builder = AlertDialog.Builder(mContext!!).setTitle("提示").setMessage(message)
                                    .setNegativeButton("取消") { dialog, which -> result!!.cancel() }
                                    .setPositiveButton("确定") { dialog, which -> result!!.confirm() }
                                builder.setCancelable(false)
                                builder.create()
                                builder.show()
                            }

                            // Asks for fine location permission through XXPermissions and hands
                            // the engine callback and origin to
                            // GeolocationPermissionGrantListener.
                            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
                                // 处理用户的授予或拒绝，获取地理位置权限
                                XXPermissions.with(ActivityUtils.getTopActivity())
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .request(GeolocationPermissionGrantListener(callback, origin))
                            }

                            override fun onPageFinished(url: String?) {
                                super.onPageFinished(url)
                                refreshPageState()
                            }

                            override fun onReceivedSslError(sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                                val builder = AlertDialog.Builder(mContext!!)
                                builder.setMessage("SSL证书验证失败")
                                builder.setPositiveButton("继续") { dialog, which ->
                                    sslErrorHandler!!.proceed()
                                }
                                builder.setNegativeButton("取消") { dialog, which ->
                                    sslErrorHandler!!.cancel()
                                }
                                val dialog = builder.create()
                                dialog.show()
                            }
                        }
                    )
                    .setX5UrlLoadingClient(
                        object : ShouldOverrideUrlLoadingInterfaceX5 {
                            // The string overload goes to handleUrl, which always claims the
                            // navigation.
                            override fun shouldOverrideUrlLoading(
                                webView: WebView?,
                                thisurl: String?
                            ): Boolean {
                                return handleUrl(thisurl!!)
                            }

                            override fun shouldOverrideUrlLoading(
                                webView: WebView?,
                                webResourceRequest: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                            ): Boolean {
                                return handleX5WebRequest(webResourceRequest!!)
                            }
                        }
                    )
                    .setX5InterceptClient(
                        object : ShouldInterceptRequestInterfaceX5 {
                            // Returning null lets the engine load the resource normally.
                            override fun shouldInterceptRequest(
                                webView: WebView?,
                                url: String?
                            ): WebResourceResponse? {
                                binding.flWebview.post { }
                                return null
                            }

                            override fun shouldInterceptRequest(
                                webView: WebView?,
                                webResourceRequest: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                            ): WebResourceResponse? {
                                // The cookie sync is posted through the container view, so it runs
                                // on that view's thread rather than in the intercept callback.
                                binding.flWebview.post {
                                    SystemCookieUtil.syncBBSCookie(mContext, "" + webResourceRequest!!.url)
                                }
                                // WebOfflineManager decides whether to serve the resource from an
                                // offline package. A null response leaves the request to the
                                // network.
                                return WebOfflineManager.handleInterceptX5(webResourceRequest!!)
                            }
                        }
                    )
            )
            // Downloads are handed to whatever external activity resolves an ACTION_VIEW for the
            // URL. Nothing is downloaded in-app.
            webview!!.getX5WebView().setDownloadListener {
                    downloadUrl: String?, agent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long ->
                val uri = Uri.parse("" + downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (intent.resolveActivity(mContext?.packageManager!!) != null) {
                    mContext?.startActivity(intent)
                }
            }
        } else {
            webview?.let {
                WebViewSettingUtil.initWebView(it.getWebView())
            }
            webview!!.setWebviewBuilderWithBuild(
                WebviewBuilder()
                    .setDebug(MyApplication.isWebViewDebug())
                    .setUserAgent(UrlUtils.appendAppTag("" + mUrl, userAgent))
                    .setHeaders(WebHeaderUtil.getHeaders())
                    .setTag(webViewTag)
                    .setCacheMode(layoutMode)
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5InitState(X5WebInit.getInitState())
                    .setAllowFileAccess(true)
                    .addJavascriptInterface(
                        WebAppInterface(
                            ActivityUtils.getTopActivity() as BaseActivity,
                            webview,
                            true,
                            0,
                            DensityUtil.dp2px(mContext, 34f)
                        ),
                        "QFNew"
                    )
                    .setChromeClient(
                        object : WebviewCallBack() {
                            // When the page enters full screen, the web view container is hidden
                            // and the page's view is shown in the full-screen frame. The callback
                            // is kept for onHideCustomView.
                            override fun onShowCustomView(
                                view: View?,
                                callback: WebChromeClient.CustomViewCallback?
                            ) {
                                super.onShowCustomView(view, callback)
                                customViewCallback = callback
                                binding.flVideoFullScreen.removeAllViews()
                                binding.flVideoFullScreen.addView(view)
                                binding.flVideoFullScreen.visibility = View.VISIBLE
                                binding.flWebview.visibility = View.GONE
                            }

                            // The saved callback is notified once and then cleared. The activity
                            // is forced to portrait and the web view container is restored.
                            override fun onHideCustomView() {
                                super.onHideCustomView()
                                LogUtils.e("Debug", "onHideCustomView")
                                customViewCallback?.let {
                                    it.onCustomViewHidden()
                                    customViewCallback = null
                                }
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                binding.flWebview.visibility = View.VISIBLE
                                binding.flVideoFullScreen.removeAllViews()
                                binding.flVideoFullScreen.visibility = View.GONE
                            }

                            override fun onJsAlert(
                                url: String?,
                                message: String?,
                                result: android.webkit.JsResult?
                            ) {
                                val builder = AlertDialog.Builder(mContext!!).setTitle("提示").setMessage(message).setNegativeButton("取消") {
                                        dialog, which ->
                                    result!!.cancel()
                                }.setPositiveButton("确定") { dialog, which ->
                                    result!!.confirm()
                                }
                                builder.setCancelable(false)
                                builder.create()
                                builder.show()
                            }

                            override fun onGeolocationPermissionsShowPrompt(
                                origin: String?,
                                callback: GeolocationPermissions.Callback?
                            ) {
                                // Asks for fine location permission and hands the system callback
                                // and origin to GeolocationWebPermissionListener.
                                XXPermissions.with(ActivityUtils.getTopActivity())
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .request(GeolocationWebPermissionListener(callback, origin))
                            }

                            override fun onPageFinished(url: String?) {
                                super.onPageFinished(url)
                                refreshPageState()
                            }

                            override fun onReceivedSslError(sslErrorHandler: android.webkit.SslErrorHandler?, sslError: android.net.http.SslError?) {
                                val builder = AlertDialog.Builder(mContext!!)
                                builder.setMessage("SSL证书验证失败")
                                builder.setPositiveButton("继续") { dialog, which ->
                                    sslErrorHandler!!.proceed()
                                }
                                builder.setNegativeButton("取消") { dialog, which ->
                                    sslErrorHandler!!.cancel()
                                }
                                val dialog = builder.create()
                                dialog.show()
                            }
                        }
                    )
                    .setUrlLoadingClient(
                        object : ShouldOverrideUrlLoadingInterface {
                            override fun shouldOverrideUrlLoading(
                                webView: android.webkit.WebView?,
                                thisurl: String
                            ): Boolean {
                                return handleUrl(thisurl)
                            }

                            override fun shouldOverrideUrlLoading(
                                webView: android.webkit.WebView?,
                                webResourceRequest: WebResourceRequest?
                            ): Boolean {
                                // The request overload goes to handleWebRequest, whose return
                                // value depends on the API level for http links.
                                return handleWebRequest(webResourceRequest!!)
                            }
                        }
                    )
                    .setInterceptClient(
                        object : ShouldInterceptRequestInterface {
                            override fun shouldInterceptRequest(
                                webView: android.webkit.WebView?,
                                url: String?
                            ): android.webkit.WebResourceResponse? {
                                binding.flWebview.post { }
                                return null
                            }

                            override fun shouldInterceptRequest(
                                webView: android.webkit.WebView?,
                                webResourceRequest: WebResourceRequest?
                            ): android.webkit.WebResourceResponse? {
                                binding.flWebview.post {
                                    SystemCookieUtil.syncBBSCookie(mContext, "" + webResourceRequest!!.url)
                                }
                                // Same as the X5 branch: the cookie sync is posted and the offline
                                // manager may supply the response.
                                return WebOfflineManager.handleIntercept(webResourceRequest!!)
                            }
                        }
                    )
            )
            webview!!.getWebView().setDownloadListener {
                    downloadUrl: String?, agent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long ->
                val uri = Uri.parse("" + downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (intent.resolveActivity(mContext?.packageManager!!) != null) {
                    mContext?.startActivity(intent)
                }
            }
        }
        // The listener returns false, so the long press is not consumed and default handling
        // continues.
        webview!!.getIView().setOnLongClickListener {
            if (X5Utils.canUseX5(webview)) {
                val hitTestResult = webview!!.getHitTestResult2X5()
                if (hitTestResult.type != WebView.HitTestResult.IMAGE_TYPE) {
                    hitTestResult.type
                }
            } else {
                val hitTestResult = webview!!.getHitTestResult2()
                if (hitTestResult.type != android.webkit.WebView.HitTestResult.IMAGE_TYPE) {
                    hitTestResult.type
                }
            }
            false
        }
        // Starts the first load of the resolved URL after the web view is fully configured.
        reloadPage()
    }

    private fun resolveLocalPackage() {
        // The router's path and URL contain a ${tid} placeholder that is replaced with mTid. For
        // example, with tid 42 a router URL "/thread/${tid}" becomes HostManager.HOST +
        // "thread/42", because a leading slash is removed before the host is prepended.
        val router = FullWebPackManager.getRouter("thread", "small_video_reply")
        val localPath = router?.path?.replace("\${tid}", mTid.toString())
        var remoteUrl = router?.url ?: ""

        remoteUrl = if (remoteUrl.startsWith("/")) {
            remoteUrl.replaceFirst("/", "")
        } else {
            remoteUrl
        }
        remoteUrl = HostManager.HOST + remoteUrl.replace("\${tid}", mTid.toString())
        LogUtils.debug("localPath-->$localPath")
        LogUtils.debug("remoteUrl-->$remoteUrl")
        val localMd5 = FullWebPackManager.getMd5("thread")
        LogUtils.debug("localMd5-->$localMd5")
        LogUtils.debug("remoteMd5-->$remoteMd5")
        // With no router, mUrl keeps the value passed to the constructor.
        if (router != null) {
            // The offline path is used only when the local MD5 is non-empty and equals remoteMd5,
            // the router path is non-empty, and the router's index file exists. Every other case
            // falls back to the remote URL.
            if (!TextUtils.isEmpty(localMd5) && localMd5.equals(remoteMd5)) {
                val indexFileIsExist = File(router.filePath).exists()
                LogUtils.debug("index文件是否存在:$indexFileIsExist")
                if (!TextUtils.isEmpty(router.path) && indexFileIsExist) {
                    mUrl = localPath.toString()
                    LogUtils.debug("加载离线包")
                } else {
                    mUrl = remoteUrl
                    LogUtils.debug("加载远程包")
                }
            } else {
                mUrl = remoteUrl
                LogUtils.debug("加载远程包")
            }
        }
        initViews()
    }

    /**
     * Receives reply-component events from the application bus. Nothing happens while
     * FaceAuthLimitUtil.isLimit(1) is true, or when the event's tag differs from this view's
     * webViewTag.
     */
    fun onEvent(event: QFH5_Reply_ComponentEvent) {
        if (!FaceAuthLimitUtil.isLimit(1)) {
            if (event.tag != webViewTag) {
                return
            }
            val replyConfig = event.replyConfig
            replyConfig.webViewTag = webViewTag
            if (replyConfig.isFull) {
                // A full-screen reply opens JsFullCommentActivity. The data it returns is passed
                // to the page through FunctionCallback.callBackJsComment under the config's
                // callback name.
                JsFullCommentActivity.naveToActivity(mContext, replyConfig) { data -> FunctionCallback.callBackJsComment(webview, 1, data, replyConfig.callBackName) }
            } else {
                jsReplyView = JsReplyView()
                var isReplyToHost: Boolean
                // A page with history counts as a sub-page, so the reply does not go to the host.
                // On the first page the reply goes to the host by default, unless page_title_pre
                // lacks "评论给" or page_title_after lacks "楼主". For example, pre "评论给" with after
                // "楼主" gives true.
                if (webview == null || !webview!!.canGoBack()) {
                    isReplyToHost = true
                    if (!TextUtils.isEmpty(replyConfig.page_title_pre)) {
                        isReplyToHost = replyConfig.page_title_pre?.contains("评论给") == true
                    }
                    if (isReplyToHost && !TextUtils.isEmpty(replyConfig.page_title_after)) {
                        val title: String = replyConfig.page_title_after ?: ""
                        isReplyToHost = title.contains("楼主")
                    }
                } else {
                    isReplyToHost = false
                }
                jsReplyView?.setReplyAuthor(isReplyToHost)
                // Sends the forum id and thread id to the anonymity check. CheckAnonymousCallback
                // receives the result together with the reply config and this fragment.
                RetrofitUtils.getInstance().create(ForumApi::class.java).checkAnonymous(
                    hashMapOf<String, String>().apply {
                        put("fid", mFid.toString())
                        put("tid", mTid.toString())
                    }
                ).enqueue(CheckAnonymousCallback(replyConfig, this@JsCommentListView))
            }
        }
    }

    /**
     * String events from the bus can hide the loading view early. Only the exact value
     * "hideLoading" is acted on.
     */
    fun onEvent(event: String) {
        if ("hideLoading" == event) {
            binding.loadingView.dismissLoadingView()
        }
    }
}
