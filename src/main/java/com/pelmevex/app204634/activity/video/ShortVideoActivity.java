/*
 * Hosts one ShortVideoFragment in NEW_PAGE mode inside the fl_root container. The layout is
 * inflated first so that the container exists before the fragment transaction runs.
 */
package com.pelmevex.app204634.activity.video;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.ShortVideoFragment;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * 界面 承载小视频Fragment
 */
public class ShortVideoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The fragment is added with tag "f1" only when no fragment with that tag exists yet.
        setContentView(R.layout.activity_short_video);
        setSlideBack();
        // After the activity is recreated, the fragment manager restores the earlier fragment by
        // itself, so adding it again would put a second copy on top of it.
        if (getSupportFragmentManager().findFragmentByTag("f1") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_root, ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE), "f1")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity at once and does not call super.onBackPressed, so no fragment
        // back stack is popped first.
        finish();
    }
}
