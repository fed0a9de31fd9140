/*
 * Sends results from native code back to the page loaded in an IWebView by building a
 * "javascript:" string and running it in whichever engine the view uses. Every method repeats the
 * same dispatch: from KITKAT on it calls evaluateJavascript, and below it calls loadUrl.
 * X5Utils.canUseX5 picks the X5 view or the system WebView. The class keeps no state, so the
 * methods can be called in any order, and each one returns quietly when the IWebView or the chosen
 * inner view is null.
 */
package com.pelmevex.app204634.js;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.entity.JsReplyData;
import com.pelmevex.app204634.util.GuideUtil;
import com.pelmevex.app204634.util.X5Utils;
import com.miterix.qfwebview.IWebView;
import com.miterix.utilslibrary.LogUtils;

public class FunctionCallback {
    private static final String TAG = "FunctionCallback";

    /**
     * @param webView
     * @param successCode
     * @param data
     * @param callBackName 把信息回调给js，由js来处理
     */
    public static void callBack(IWebView webView, int successCode, String data, String callBackName) {
        // A null webView turns the whole call into a no-op, and nothing is logged.
        if (webView != null) {
            // Empty or null data is written out as the JS literal null, and other data is pasted
            // in raw, so it must already be a valid JS expression; for example, callBack(v, 1,
            // "{\"a\":2}", "onResult") builds javascript:onResult(1,{"a":2});
            String url = "javascript:" + callBackName + "(" + successCode + "," + (TextUtils.isEmpty(data) ? null : data) + ");";
            LogUtils.e(TAG, "" + url);
            // evaluateJavascript only exists from KITKAT (API 19), so older devices fall back to
            // loading the script as a URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The engine is chosen once, and if the chosen view is null the script is dropped
                // instead of being tried on the other view.
                if (X5Utils.canUseX5(webView)) {
                    if (webView.getX5WebView() != null) {
                        // The null callback means the script's return value is thrown away.
                        webView.getX5WebView().evaluateJavascript(url, null);
                    }
                } else {
                    if (webView.getWebView() != null) {
                        webView.getWebView().evaluateJavascript(url, null);
                    }
                }
            } else {
                // With loadUrl the script runs as a navigation to a javascript: URL, and its
                // result cannot be read back.
                if (X5Utils.canUseX5(webView)) {
                    if (webView.getX5WebView() != null) {
                        webView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webView.getWebView() != null) {
                        webView.getWebView().loadUrl(url);
                    }
                }
            }
        }
    }

    /**
     * @param webFuncView
     * @param data
     * @param functionName
     */
    public static void callBack(IWebView webFuncView, String data, String functionName) {
        if (webFuncView != null) {
            // An empty string is treated like null, so the function is called with the JS value
            // null, as in fn(null);
            if (TextUtils.isEmpty(data)) {
                data = null;
            }
            // data is pasted in unquoted, so a plain word like ok would be read by JS as a
            // variable name and not as a string.
            String url = "javascript:" + functionName + "(" + data + ");";
            LogUtils.e(TAG, "" + url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().evaluateJavascript(url, null);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().evaluateJavascript(url, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().loadUrl(url);
                    }
                }
            }

        }
    }

    /**
     * 特例。参数用单引号包裹，以字符串的形式回调给js
     *
     * @param webFuncView
     * @param data
     * @param functionName
     */
    public static void callBackString(IWebView webFuncView, String data, String functionName) {
        if (webFuncView != null) {
            if (TextUtils.isEmpty(data)) {
                data = null;
            }
            // String.valueOf turns null into the text "null", and JSON.toJSONString wraps it as an
            // escaped, double-quoted JS string: data ok gives javascript:fn("ok"); and empty or
            // null data gives fn("null").
            String url = "javascript:" + functionName + "(" + JSON.toJSONString(String.valueOf(data)) + ");";
            LogUtils.e(TAG, "" + url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().evaluateJavascript(url, null);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().evaluateJavascript(url, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().loadUrl(url);
                    }
                }
            }

        }
    }

    /**
     * @param webFuncView
     * @param functionName 调用在js中添加的全局函数
     */
    public static void callBack(IWebView webFuncView, String functionName) {
        if (webFuncView != null) {
            // Calls a global JS function with no arguments, for example javascript:onReady();
            String url = "javascript:" + functionName + "();";
            LogUtils.e(TAG, "" + url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().evaluateJavascript(url, null);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().evaluateJavascript(url, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().loadUrl(url);
                    }
                }
            }
        }
    }


    /**
     * @param webView
     * @param successCode
     * @param data
     * @param callBackName 把信息回调给js，由js来处理
     */
    public static void callBackJsComment(IWebView webView, int successCode, JsReplyData data, String callBackName) {
        // The GuideUtil dialog is shown with the view's context before the script is sent, and it
        // appears whenever webView is non-null, whatever the code or the data.
        if(null!=webView){
            GuideUtil.INSTANCE.showNotificationDialog(webView.getIView().getContext(),4);
        }
        if (webView != null) {
            // The whole JsReplyData object is serialized by fastjson, so the callback receives the
            // code and then a JSON object literal.
            String url = "javascript:" + callBackName + "(" + successCode + "," + JSON.toJSONString(data) + ");";
            LogUtils.e(TAG, "" + url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (X5Utils.canUseX5(webView)) {
                    if (webView.getX5WebView() != null) {
                        webView.getX5WebView().evaluateJavascript(url, null);
                    }
                } else {
                    if (webView.getWebView() != null) {
                        webView.getWebView().evaluateJavascript(url, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(webView)) {
                    if (webView.getX5WebView() != null) {
                        webView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webView.getWebView() != null) {
                        webView.getWebView().loadUrl(url);
                    }
                }
            }
        }
    }

    /**
     * @param webFuncView
     * @param data         拼接在"javascript:"之后执行的js代码
     */
    public static void loadJavaScript(IWebView webFuncView, String data) {
        // Logging happens before the null check, so the script is logged even when it never runs.
        LogUtils.e(TAG, "" + data);
        if (webFuncView != null) {
            // data must be one or more complete JS statements, because only "javascript:" is put
            // in front of it; for example, alert(1) becomes javascript:alert(1).
            String url = "javascript:" + data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().evaluateJavascript(url, null);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().evaluateJavascript(url, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().loadUrl(url);
                    }
                }
            }

        }
    }

    /**
     * @param webFuncView
     * @param data         拼接在"javascript:"之后执行的js代码
     */
    public static void loadJavaScript(IWebView webFuncView, String data, ValueCallback androidValueCallback, com.tencent.smtt.sdk.ValueCallback x5ValueCallback) {
        LogUtils.e(TAG, "" + data);
        if (webFuncView != null) {
            String url = "javascript:" + data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        // Each engine gets its own callback type, so the X5 callback is used only
                        // for the X5 view and the Android callback only for the system WebView.
                        webFuncView.getX5WebView().evaluateJavascript(url,x5ValueCallback);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().evaluateJavascript(url,androidValueCallback);
                    }
                }
            } else {
                // Below KITKAT neither callback is ever called here, so callers that wait on one
                // get no result.
                if (X5Utils.canUseX5(webFuncView)) {
                    if (webFuncView.getX5WebView() != null) {
                        webFuncView.getX5WebView().loadUrl(url);
                    }
                } else {
                    if (webFuncView.getWebView() != null) {
                        webFuncView.getWebView().loadUrl(url);
                    }
                }
            }

        }
    }
}
