/*
 * Shows one post inside a plain WebView. The post's page address is built from the ForumService
 * request definition without sending that request, and the WebView then loads the address. The
 * WebView is kept in a field so that onDestroy can release it.
 */
package com.pelmevex.app204634.activity.basefunction;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.BaseActivity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基本功能模式下的帖子页：用系统WebView打开帖子页面
 */
public class BaseFunctionPostActivity extends BaseActivity {

    public WebView webView;

    @Override
    protected void setAppTheme() {
        setIsShowLoadingView(false);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_post);
        findViewById(R.id.iv_base_function_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.wv_base_function_post);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = new HashMap<>();
        // The Retrofit call is used only to produce its request URL and is never enqueued. The tid
        // extra and fixed arguments fill it, and the same headers map is passed to both the
        // request definition and loadUrl.
        String url = RetrofitUtils.getInstance().creatBaseApi(ForumService.class).getWebString(headers,
                getIntent().getStringExtra("tid"), 1, 0, 0, 0, 0, "", 0).request().url().toString();
        webView.loadUrl(url, headers);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself finishes tearing down; the field is not
        // used after this.
        webView.destroy();
        super.onDestroy();
    }
}
