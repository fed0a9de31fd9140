/*
 * Builds a SystemWebViewFragment for the url through newInstanceWithToolbarOption. display is
 * passed through unchanged as the last argument, and an empty title and false come before it.
 */
package com.pelmevex.app204634.util;

import android.content.Context;

import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;

/**
 * The page fragment of a channel whose content is a web link: the link in a web fragment without its own title bar
 * (the channel page above it has one).
 */
public class WebFragmentFactory {

    public static BaseFragment create(Context context, String url, boolean display) {
        return SystemWebViewFragment.newInstanceWithToolbarOption(url, "", false, display);
    }
}
