/*
 * Lets the user pick between a standard display and an "old mode" that enlarges web font scale to
 * 1.48, keeping the pick only in memory while the screen is open. Both rows just flip oldMode and
 * move the check arrow. Leaving the screen by the toolbar row, the back key or a swipe always ends
 * in onBackPressed. Only there is the pick compared with the stored value and, if it differs,
 * persisted, applied to WebNavigator, and MainTabActivity relaunched.
 */
package com.pelmevex.app204634.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.util.WebNavigator;
import com.pelmevex.app204634.wedgit.slideback.SwipePanel;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class SettingOlderModeActivity extends BaseActivity {
    public Toolbar toolbar;
    public RelativeLayout finishLayout;
    public RelativeLayout standardLayout;
    public ImageView standardArrow;
    public RelativeLayout olderLayout;
    public ImageView olderArrow;

    /**
     * Stored mode as read on entry; onBackPressed compares against it, so tapping old then
     * standard again counts as no change and causes no write or restart.
     */
    public boolean savedOldMode = false;
    /**
     * The current on-screen pick, changed only by the two row listeners.
     */
    public boolean oldMode = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_older_mode);
        // The swipe closes the panel and then runs onBackPressed, so swiping out saves a changed
        // mode exactly as the back key does.
        setSlideBack(new SwipePanel.OnSwipeListener() {
            @Override
            public void onSwipe(SwipePanel swipeBackLayout, int state) {
                swipeBackLayout.close(true);
                onBackPressed();

            }
        });
        // Both fields start equal, with false passed as the fallback when "is_old_mode" is not
        // stored, so standard mode is assumed.
        savedOldMode = oldMode = SpUtils.getInstance().getBoolean("is_old_mode", false);
        initView();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        standardLayout = (RelativeLayout) findViewById(R.id.rl_standard);
        standardArrow = (ImageView) findViewById(R.id.ic_arrow_standard);
        olderLayout = (RelativeLayout) findViewById(R.id.rl_older);
        olderArrow = (ImageView) findViewById(R.id.ic_arrow_older);
        // Exactly one arrow is visible, marking the mode that is active on entry.
        if (oldMode) {
            olderArrow.setVisibility(View.VISIBLE);
            standardArrow.setVisibility(View.GONE);
        } else {
            olderArrow.setVisibility(View.GONE);
            standardArrow.setVisibility(View.VISIBLE);
        }

        // Taps only update memory and arrows; nothing is persisted until onBackPressed.
        standardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oldMode = false;
                olderArrow.setVisibility(View.GONE);
                standardArrow.setVisibility(View.VISIBLE);
            }
        });
        olderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oldMode = true;
                olderArrow.setVisibility(View.VISIBLE);
                standardArrow.setVisibility(View.GONE);
            }
        });
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Unchanged picks skip all of this and only finish.
        if (savedOldMode != oldMode) {
            SpUtils.getInstance().putBoolean("is_old_mode", oldMode);
            // Example: switching from standard to old stores true and sets the web font scale to
            // 1.48; switching back stores false and resets it to 1.0.
            if (oldMode) {
                WebNavigator.setFontScale(1.48f);
            } else {
                WebNavigator.setFontScale(1.0f);
            }
            // Written on every mode change in either direction, after the mode itself.
            SpUtils.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainTabActivity in
            // the task; the "restart" extra is passed as true.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        // Runs in both branches, so this screen always closes on back.
        finish();
    }


}
