// Stand-in for the maker's PangolinVideoManager, the video entry of the closed Pangolin (CSJ) content SDK (not served here):
// every fragment it hands out is empty and no callback ever fires, so nothing is played.
package com.cyrofen.base.util;

import androidx.fragment.app.Fragment;

import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.cyrofen.base.wedgit.listener.VideoListener;

public class PangolinVideoManager {

    private static final PangolinVideoManager INSTANCE = new PangolinVideoManager();

    public static PangolinVideoManager getInstance() {
        return INSTANCE;
    }

    public Fragment getGridVideoFragment(String tag, VideoListener listener) {
        return new Fragment();
    }

    public Fragment getFullVideoFragment(String tag, boolean hideClose, boolean hideBack, VideoListener listener) {
        return new Fragment();
    }

    public Fragment getCollectVideoFragment(String tag) {
        return new Fragment();
    }

    public void callMethod(VideoMethodType type, String tag, boolean value) {
    }
}
