/*
 * Full-screen page for hot threads: it sets its layout, enables slide-back and loads a
 * HomeHotFragment into fl_container as the root fragment, with no logic of its own.
 */
package com.pelmevex.app204634.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.home.HomeHotFragment;

/**
 * 热门帖子页，列表即 HomeHotFragment
 */
public class HomeHotActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        setSlideBack();
        loadRootFragment(R.id.fl_container, new HomeHotFragment());
    }
}
