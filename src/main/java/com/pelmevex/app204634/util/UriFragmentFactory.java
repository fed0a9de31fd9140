/*
 * Maps an app-scheme URI to one of three fragments chosen by its host. Blank input, a foreign
 * scheme or an unknown host all yield null.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app204634.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app204634.fragment.ViewHistoryFragment;
import com.pelmevex.app204634.base.BaseFragment;

public class UriFragmentFactory {
    public static BaseFragment createFragmentFromUri(Context context,
                                                     String uriString, boolean needSwipe) {
        if (!TextUtils.isEmpty(uriString)) {
            uriString = uriString.trim();
        }
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        BaseFragment fragment = null;
        Uri uri = Uri.parse(uriString);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        // The scheme must equal the app_name_pinyin string; a URI with no scheme leaves scheme
        // null, so this call needs one to be present.
        if (!scheme.equals(context.getString(R.string.app_name_pinyin))) {
            return null;
        }

        if ("mypai".equals(host)) {
            MyPublishPaiFragment subFragment = new MyPublishPaiFragment();
            // When needSwipe is true the pai list has swiping turned off, while the forum list
            // always has refresh turned off.
            if (needSwipe) {
                subFragment.setSwipeEnabled(false);
            }
            fragment = subFragment;
        } else if ("myforum".equals(host)) {// 发帖记录
            MyPublishForumListFragment subFragment = new MyPublishForumListFragment();
            subFragment.setRefreshEnabled(false);
            fragment = subFragment;
        } else if ("viewhistory".equals(host)) {
            fragment = new ViewHistoryFragment();
        }
        return fragment;
    }
}
