/*
 * A simple host screen for the fans list. It sets its layout, enables slide-back, wires the back
 * button, and puts a MyFansFragment in the container.
 */
package com.pelmevex.app204634.activity.My.myFriends;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * The user's fans page ("toFans"): hosts MyFansFragment.
 */
public class MyFriendActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        setSlideBack();
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        // fl_container in activity_my_friend is the fragment's slot.
        loadRootFragment(R.id.fl_container, new MyFansFragment());
    }

    @Override
    public void setAppTheme() {

    }
}
