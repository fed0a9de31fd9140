/*
 * Full-screen page for the whole forum list: it sets its layout, enables slide-back and loads a
 * HomeAllForumFragment into fl_container as the root fragment, with no logic of its own.
 */
package com.pelmevex.app204634.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.home.HomeAllForumFragment;

/**
 * 全部版块页，内容即 HomeAllForumFragment
 */
public class Forum_AllActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        loadRootFragment(R.id.fl_container, new HomeAllForumFragment());
    }
}
