/*
 * Shows the publish notice. The toolbar gets a fixed title, tv_content shows the NOTICE_CONTENT
 * string extra from the starting intent, and both the rl_finish button and the back key finish the
 * activity.
 */
package com.pelmevex.app204634.classify.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * Function: 发布须知
 */
public class ClassifyPublishNoticeActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_publish_notice);
        setSlidrCanBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv_content = findViewById(R.id.tv_content);
        RelativeLayout rl_finish = findViewById(R.id.rl_finish);
        initToolbar(toolbar, "发布须知");
        if(getIntent() != null) {
            // If the extra is absent, getStringExtra returns null and the TextView shows no text.
            tv_content.setText(getIntent().getStringExtra("NOTICE_CONTENT"));
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling the base back-press handler.
        finish();
    }
}
