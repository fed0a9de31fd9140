/*
 * Toggles the app between base-function mode and normal mode. The button label reflects
 * AppConfig.useBaseFunctionMode at the moment the screen opens. A tap writes the flipped value to
 * MMKV, so it survives restarts, and to the AppConfig field, which the running process reads. It
 * then restarts the task at the entry screen for the new mode.
 */
package com.pelmevex.app204634.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.StartActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.common.AppConfig;
import com.tencent.mmkv.MMKV;

/**
 * 基本功能模式设置：进入或退出基本功能模式
 */
public class BaseFunctionSettingActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
        setIsShowLoadingView(false);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_setting);
        findViewById(R.id.iv_base_function_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button switchButton = findViewById(R.id.btn_base_function_switch);
        // The label is chosen once here and is not refreshed afterwards; the tap closes this
        // screen anyway.
        switchButton.setText(AppConfig.useBaseFunctionMode ? R.string.base_function_exit : R.string.base_function_enter);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean useBaseFunction = !AppConfig.useBaseFunctionMode;
                // The persisted key and the in-memory flag are written together so the running
                // process and the next launch agree.
                MMKV.defaultMMKV().encode("useBaseFunctionMode", useBaseFunction);
                AppConfig.useBaseFunctionMode = useBaseFunction;
                // 进入基本功能模式清空页面栈；退出后从启动页重新走隐私政策同意流程
                Intent intent = new Intent(mContext, useBaseFunction ? BaseFunctionActivity.class : StartActivity.class);
                // The flags are set for both targets, so leaving the mode clears the stack as
                // well; CLEAR_TASK takes effect only together with NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
