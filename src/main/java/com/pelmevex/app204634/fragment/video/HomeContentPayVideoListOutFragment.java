package com.pelmevex.app204634.fragment.video;

/**
 * 首页"视频"页签：付费视频列表
 */
public class HomeContentPayVideoListOutFragment extends ContentPayVideoListOutFragment {
}
