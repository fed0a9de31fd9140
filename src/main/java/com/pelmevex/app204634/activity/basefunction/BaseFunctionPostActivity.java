package com.pelmevex.app204634.activity.basefunction;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.common.AppConfig;

/**
 * 基本功能模式下的帖子页：用系统WebView打开帖子的分享页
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
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConfig.getUrl(AppConfig.FORUM_SHARE_PATH) + getIntent().getStringExtra("tid"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
