/*
 * Shows PaiTopicFragment as the root fragment inside fl_container of the activity_forum_plate
 * layout, with slide-back enabled.
 */
package com.pelmevex.app204634.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.pai.PaiTopicFragment;

/**
 * 话题搜索与排行，内容即 PaiTopicFragment
 */
public class PaiTopicActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        loadRootFragment(R.id.fl_container, new PaiTopicFragment());
    }
}
