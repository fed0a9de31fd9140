// Stand-in for the maker's VideoFragmentManager, the feed/video entry of the closed Pangolin (CSJ) content SDK (not served
// here): every fragment it hands out is empty and no callback ever fires, so nothing is played.
package com.cyrofen.base.util;

import androidx.fragment.app.Fragment;

import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.cyrofen.base.wedgit.listener.VideoCallback;

public class VideoFragmentManager {

    private static final VideoFragmentManager INSTANCE = new VideoFragmentManager();

    public static VideoFragmentManager getInstance() {
        return INSTANCE;
    }

    public Fragment getFeedFragment(String tag) {
        return new Fragment();
    }

    public Fragment getPlainVideoFragment(String tag) {
        return new Fragment();
    }

    public Fragment getGridVideoFragment(String tag, VideoCallback callback) {
        return new Fragment();
    }

    public Fragment getVideoFragment(String tag, boolean hideClose, boolean hideBack, VideoCallback callback) {
        return new Fragment();
    }

    public void invokeMethod(VideoMethodType type, String tag, boolean value) {
    }

    public void destroyFragment(String tag) {
    }
}
