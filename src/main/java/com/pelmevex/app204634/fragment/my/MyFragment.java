/*
 * Builds ChannelFragment instances whose arguments always set cid to "4"; the two factories differ
 * only in the extra flags they add for the hosting screen.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Bundle;

import com.pelmevex.app204634.fragment.channel.ChannelFragment;

/**
 * The "my" tab: the user page is channel "4" of the channel modules (as HomeModuleFragmentFactory and
 * ChannelActivity open it), so this is a ChannelFragment on that channel.
 */
public class MyFragment extends ChannelFragment {

    /**
     * Writes straight into the caller's bundle, so cid and top_tab_type overwrite any values the
     * caller already put there.
     */
    public static MyFragment newInstance(Bundle bundle) {
        bundle.putString("cid", "4");
        bundle.putString("top_tab_type", "my");
        MyFragment myFragment = new MyFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    public static MyFragment newInstance(boolean isFromModule, String pageTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", "4");
        bundle.putBoolean("isFromModule", isFromModule);
        bundle.putString("pagettitle", pageTitle);
        MyFragment myFragment = new MyFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }
}
