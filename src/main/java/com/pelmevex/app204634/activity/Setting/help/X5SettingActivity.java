package com.pelmevex.app204634.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.pelmevex.app204634.base.BaseActivity;

import app.setting.AppSettings;

/**
 * Screen with a switch for the X5 web core and a row that opens its check page. Both rows are
 * handled in onClick.
 */
public class X5SettingActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public ToggleButton tbUseX5;
    public RelativeLayout rlCheckX5;
    public RelativeLayout rlFinish;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);
        // initView must run first, because initToggleButton uses the toolbar and the switch that
        // it finds.
        initView();
        initToggleButton();
    }

    @Override
    public void setAppTheme() {

    }


    /**
     * 初始化视图
     */
    public final void initView() {
        toolbar = findViewById(R.id.tool_bar);
        tbUseX5 = findViewById(R.id.tb_usex5);
        rlCheckX5 = findViewById(R.id.rl_check_x5);
        rlFinish = findViewById(R.id.rl_finish);
        rlCheckX5.setOnClickListener(this);
        rlFinish.setOnClickListener(this);
    }

    /**
     * 设置按钮
     */
    public final void initToggleButton() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // The starting state comes from isDisabledByDefault(). The listener below calls
        // setUseX5Core on every change, with no confirmation step.
        if (AppSettings.getInstance().isDisabledByDefault()) {
            // 显示打开
            tbUseX5.turnOn();
        } else {
            // 显示关闭
            tbUseX5.turnOff();
        }
        tbUseX5.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    AppSettings.getInstance().setUseX5Core(true);
                } else {
                    AppSettings.getInstance().setUseX5Core(false);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_check_x5:
                SystemWebviewActivity.jump(this, "http://soft.imtt.qq.com/browser/tes/feedback.html");
                break;
            case R.id.rl_finish:
                // Goes through onBackPressed rather than finish, so back handling in the base
                // class still applies.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
