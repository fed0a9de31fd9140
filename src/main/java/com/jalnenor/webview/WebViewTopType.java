package com.jalnenor.webview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @desc webview 导航类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WebViewTopType {
    //首页导航设配置分页
    int TYPE_CLASSIFY = 0;
    //小程序方式
    int TYPE_MINIPROGRAM = 1;
    //配置方式
    int TYPE_CONFIG = 2;
}
