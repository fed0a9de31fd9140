/*
 * Turns a numeric column type from configuration into the fragment that shows that column, passing
 * on the category id, page position, channel flag and channel permissions. A type not listed gives
 * a DefaultFragment with empty arguments, so the result is never null. Types 8 and 13 build
 * different fragments inside and outside a channel, and ChannelFragment arguments are packed into
 * a Bundle by channelBundle.
 */
package com.pelmevex.app204634.util;

import android.os.Bundle;

import com.pelmevex.app204634.base.BaseColumnFragment;
import com.pelmevex.app204634.fragment.DefaultFragment;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.fragment.home.FollowInfoFlowFragment;
import com.pelmevex.app204634.fragment.home.HomeForumFragment;
import com.pelmevex.app204634.fragment.home.HomeForumHotFragment;
import com.pelmevex.app204634.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app204634.fragment.home.HomeMainFragment;
import com.pelmevex.app204634.fragment.home.HomePaiFragment;
import com.pelmevex.app204634.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app204634.fragment.home.HomeTopicFragment;
import com.pelmevex.app204634.fragment.home.MultiHomeActivityFragment;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;

public class ColumnUtil {
    /**
     * name is used only by type 8, and thirdUrl only by type 8 outside a channel. Every other type
     * ignores both.
     */
    public static BaseColumnFragment initFragment(int type, int catid, String name, String thirdUrl, int pagePosition, boolean isChannel, ChannelAuthEntity userAuth) {
        BaseColumnFragment fragment;
        switch (type) {
            case 1:
                fragment = HomeMainFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 2:
                fragment = CommonChannelChildFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 3:
                fragment = HomeForumFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 4:
                fragment = HomeTopicFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 5:
                fragment = HomePaiFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 6:
                fragment = HomeForumHotFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 7:
                // This type alone takes an extra argument, always passed as 0.
                fragment = HomeSpecialTopicFragment.newInstance(catid, pagePosition, 0, isChannel, userAuth);
                break;
            case 8:
                // Inside a channel, the web view is built from the category id and channel
                // permissions. Outside one, it loads thirdUrl and uses catid as its tab id.
                if (isChannel) {
                    fragment = SystemWebViewFragment.newInstanceWithChannelAuth(catid, name, pagePosition, isChannel, false, false, true, userAuth);
                } else {
                    fragment = SystemWebViewFragment.newInstanceWithTabId(thirdUrl, name, catid, false, true);
                }
                break;
            case 9:
                // The extra arguments are fixed here as "", 1 and "0" for every column of this
                // type.
                fragment = MultiHomeActivityFragment.newInstance(catid, pagePosition, isChannel, "", 1, "0", userAuth);
                break;
            case 14:
                fragment = FollowInfoFlowFragment.newInstance(catid, pagePosition, isChannel, userAuth);
                break;
            case 13:
                if (isChannel) {
                    // Inside a channel, the bundle marks the page as in a channel and carries
                    // userAuth. Outside, it marks it as a column and stores a null permission. The
                    // second argument follows isChannel.
                    fragment = ChannelFragment.newInstanceFromBundle(channelBundle(catid, false, true, userAuth), true);
                } else {
                    fragment = ChannelFragment.newInstanceFromBundle(channelBundle(catid, true, false, null), false);
                }
                break;
            // Types 10 to 12 and any other value reach this branch.
            default:
                fragment = DefaultFragment.newInstance("", "");
                break;
        }
        return fragment;
    }

    /**
     * Packs ChannelFragment arguments. cid is always "0", the category id goes under "col_id", and
     * the module flag and title are fixed to false and empty.
     */
    private static Bundle channelBundle(int catid, boolean isColumn, boolean isChannel, ChannelAuthEntity userAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", "0");
        bundle.putInt("col_id", catid);
        bundle.putBoolean("isFromModule", false);
        bundle.putString("pagettitle", "");
        bundle.putBoolean("isColumn", isColumn);
        bundle.putBoolean("is_in_channel", isChannel);
        bundle.putSerializable("channel_auth", userAuth);
        return bundle;
    }
}
