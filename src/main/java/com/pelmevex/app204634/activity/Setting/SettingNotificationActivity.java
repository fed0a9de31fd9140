/*
 * Settings screen with two toggles: do-not-disturb, which goes through NoDisturbHelper, and the
 * push preference "open_umeng_push" in SpUtils. init binds views, registers on the application bus
 * once, and attaches listeners via initToolbar. It then sets each toggle from its stored value. A
 * checked CheckedHolder event from the bus initialises the X5 web view with the application
 * context.
 */
package com.pelmevex.app204634.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.NoDisturbHelper;
import com.pelmevex.app204634.util.X5WebInit;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.pelmevex.app204634.base.BaseActivity;

import app.holder.CheckedHolder;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * 接收通知
 */
public class SettingNotificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.setting_umeng_push)
    ToggleButton btn_umeng_push;
    @BindView(R.id.setting_nodisturb)
    ToggleButton btn_nodisturb;




    @Override
    public void init(Bundle saveInstances) {
        setContentView(R.layout.activity_setting_notification);
        ButterKnife.bind(this);

        // Checks registration first, so a repeated init does not register this activity on the bus
        // twice.
        if(!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        setSlideBack();
        initToolbar();
        initToggleStates();


    }

    /**
     * Each toggle writes its new state straight to its store, with no confirmation step or network
     * call.
     */
    public final void initListener() {
        rl_finish.setOnClickListener(this);

        btn_nodisturb.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    NoDisturbHelper.setNoDisturb(true);
                }else{
                    NoDisturbHelper.setNoDisturb(false);
                }
            }
        });

        btn_umeng_push.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if(on){           //判断按钮状态，保存友盟推送设置
                    SpUtils.getInstance().putBoolean("open_umeng_push", true);
                }else{
                    SpUtils.getInstance().putBoolean("open_umeng_push", false);
                }
            }
        });
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // 取消默认标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initListener();
    }

    public final void initToggleStates(){
        if(NoDisturbHelper.isNoDisturb()){
            btn_nodisturb.setToggleOn();
        }else{
            btn_nodisturb.setToggleOff();
        }

        // Push defaults to true, so the toggle is on unless the user switched it off earlier.
        if(SpUtils.getInstance().getBoolean("open_umeng_push",true)){
            btn_umeng_push.setToggleOn();
        }else{
            btn_umeng_push.setToggleOff();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                this.finish();
                break;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregisters unconditionally, matching the guarded register in init.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(CheckedHolder checkedHolder) {
        // Unchecked events are ignored; only a checked one calls X5WebInit.initWebView with false.
        if (checkedHolder.isChecked()) {
            X5WebInit.initWebView(getApplicationContext(), false);
        }
    }

    @Override
    public void setAppTheme() {

    }

}
