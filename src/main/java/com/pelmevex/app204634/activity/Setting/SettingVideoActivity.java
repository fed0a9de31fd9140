/*
 * Shows one toggle for the "wifi_video" setting. init binds views, sets up the toolbar and
 * attaches the toggle listener, then applies the stored value with false as the fallback. Each
 * toggle change is persisted and then announced as an AutoPlayVideoEvent on MyApplication's bus,
 * so subscribers learn the new auto-play choice at once.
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
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.event.pai.AutoPlayVideoEvent;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.setting_video_togglebutton)
    ToggleButton btn_video;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        // Called without a listener, unlike the old-mode screen, which passes its own swipe
        // handler.
        setSlideBack();
        initToolbar();
        initListener();
        // Runs last, after the listener is attached, so the toggle's visible state matches the
        // stored value.
        initToggleState();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(this);
        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean isOpen) {
                // Saved before the event is posted, so a subscriber reading "wifi_video" sees the
                // new value.
                SpUtils.getInstance().putBoolean("wifi_video", isOpen);
                AutoPlayVideoEvent event = new AutoPlayVideoEvent();
                event.setAutoPlay(isOpen);
                MyApplication.getBus().post(event);
            }
        });
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Hides the action bar's title, so only the toolbar's own layout content shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public final void initToggleState() {
        // With nothing stored, false is used and the toggle starts off.
        if (SpUtils.getInstance().getBoolean("wifi_video", false)) {
            btn_video.setToggleOn();
        } else {
            btn_video.setToggleOff();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            finish();
        }
    }

    /**
     * Only delegates to the superclass; nothing registered here needs releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
