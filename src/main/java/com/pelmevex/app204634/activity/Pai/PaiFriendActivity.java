/*
 * Shows the friend page as its own screen: PaiFriendFragment becomes the root fragment, flagged
 * with isFromActivity=true.
 */
package com.pelmevex.app204634.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.pai.PaiFriendFragment;

/**
 * 交友页（PaiFriendFragment）作为单独页面打开
 */
public class PaiFriendActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_host);
        setSlideBack();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromActivity", true);
        loadRootFragment(R.id.fl_container, PaiFriendFragment.newInstance(bundle));
    }

    @Override
    public void setAppTheme() {
        // The fragment supplies its own content, so the base loading view is turned off.
        setIsShowLoadingView(false);
    }
}
