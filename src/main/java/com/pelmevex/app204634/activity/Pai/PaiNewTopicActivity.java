/*
 * An activity that applies the activity_forum_plate layout, turns on slide-back and loads a new
 * PaiNewTopicFragment into fl_container; setAppTheme is empty, so it sets no theme of its own.
 */
package com.pelmevex.app204634.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.pai.PaiNewTopicFragment;

/**
 * 最新话题，内容即 PaiNewTopicFragment
 */
public class PaiNewTopicActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        loadRootFragment(R.id.fl_container, new PaiNewTopicFragment());
    }
}
