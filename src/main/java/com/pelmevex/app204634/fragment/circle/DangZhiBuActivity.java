/*
 * Shows DangZhiBuFragment as a page of its own, placed into fl_container of activity_other_zhibu
 * after the content view is set.
 */
package com.pelmevex.app204634.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

public class DangZhiBuActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_zhibu);

        // Opened as a page of its own, the branch header shows its back button.
        loadRootFragment(R.id.fl_container, DangZhiBuFragment.newInstance(false));
    }
}
