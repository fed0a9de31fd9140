/*
 * Holds a settable reference to a SystemWebviewActivity so code holding this delegate can reach
 * that web view activity.
 */
package com.jalnenor.webview;

import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;

/**
 * H5容器相关行为监听类
 */
public class WebViewActivityDelegate {
    public SystemWebviewActivity systemWebviewActivity;
    public void setActivity(SystemWebviewActivity systemWebviewActivity) {
        this.systemWebviewActivity = systemWebviewActivity;
    }

    public SystemWebviewActivity getActivity(){
        return systemWebviewActivity;
    }
}
