/*
 * Hosts ForumPlateFragment for one forum section, created from the fid extra and the pagettitle
 * scheme value. Back goes to the main page instead of the previous screen when the intent asks for
 * it or the fragment reports itself as task root.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.forum.ForumPlateFragment;

/**
 * 版块详情页：ForumPlateFragment 从本页的 intent 读取 fid、FNAME（或链接里的 fid/typeid/sortid）
 */
public class ForumPlateActivity extends BaseActivity {

    private ForumPlateFragment fragment;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        fragment = ForumPlateFragment.newInstance(getIntent().getStringExtra(ForumPlateFragment.EXTRA_FID), false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets onBackPressed read isGoToMain from the latest launch.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Either flag is enough. fragment is null only before init has run.
        if (getIntent().getBooleanExtra("isGoToMain", false) || (fragment != null && fragment.taskRoot)) {
            finishAndGoToMain();
        } else {
            super.onBackPressed();
        }
    }
}
