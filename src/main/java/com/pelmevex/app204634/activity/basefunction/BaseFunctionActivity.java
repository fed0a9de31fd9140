/*
 * Shows the browse-only home layout and opens the base-function settings screen from its setting
 * entry. The layout is set before the view lookup because findViewById needs it.
 */
package com.pelmevex.app204634.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * 基本功能模式首页：未同意隐私政策或开启青少年模式时进入，只提供浏览
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
        // The loading overlay is turned off because init fetches nothing.
        setIsShowLoadingView(false);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function);
        findViewById(R.id.tv_base_function_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BaseFunctionSettingActivity.class));
            }
        });
    }
}
