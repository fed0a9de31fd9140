/*
 * Passes the notification's data URI to a new StartActivity and closes at once, so it never shows
 * a screen of its own.
 */
package com.pelmevex.app204634.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 厂商推送通知点击后打开：没有自己的页面，带着链接从启动页进入应用
 */
public class MiPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StartActivity.class);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
