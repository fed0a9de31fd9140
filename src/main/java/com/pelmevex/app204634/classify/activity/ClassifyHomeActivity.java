/*
 * Hosts a ClassifyHomeFragment in fl_content with a type argument of 2, and lets the user leave by
 * the back key or by swiping. When the activity is destroyed, it writes zero to the three classify
 * counters kept in SpUtils.
 */
package com.pelmevex.app204634.classify.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.fragment.ClassifyHomeFragment;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class ClassifyHomeActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_home);
        setSlidrCanBack();
        Fragment fragment;
        Bundle args=new Bundle();
        // This bundle is passed to ClassifyHomeFragment.newInstance as the fragment's arguments.
        args.putInt("type",2);
        fragment = ClassifyHomeFragment.newInstance(args);
        // Added only when fl_content is empty, so a recreated activity keeps its restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without running the base back-press handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除缓存计数值
        SpUtils.getInstance().putFloat("classify_publish", 0.0f);
        // These resets come after super.onDestroy, so they run on every destroy, including one
        // caused by a configuration change.
        SpUtils.getInstance().putFloat("classify_browse", 0.0f);
        SpUtils.getInstance().putFloat("classify_share", 0.0f);
    }
}
