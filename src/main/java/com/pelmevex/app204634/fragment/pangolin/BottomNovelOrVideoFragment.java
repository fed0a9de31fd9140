/*
 * Reads the module arguments once in init, turns them into displayType, then shows one container
 * and fills it with a child fragment from the novel or video manager singletons. The tag built
 * from displayType keys every later call to the video manager. Lifecycle events (resume, pause,
 * visibility, hidden, destroy) are forwarded only for the player type 2. Types 4 and 5 are
 * released by tag in onDestroy. The grid type reports its request result through a callback that
 * drives the loading view.
 */
package com.pelmevex.app204634.fragment.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.pangolin.NovelActivity;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.cyrofen.base.util.NovelFragmentManager;
import com.cyrofen.base.util.VideoFragmentManager;
import com.cyrofen.base.wedgit.listener.VideoCallback;

import java.util.List;
import java.util.Map;

/**
 * Bottom-tab ("cloud" module) page: the module itself names the content (target_id, content_type),
 * mapped to displayType as in TopNovelOrVideoFragment. Novel, feed and plain video use
 * fragment_container; the video player uses fl_container and the grid uses grid_frame.
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    /**
     * Container views looked up in init. Which one is shown depends on displayType.
     */
    FrameLayout fl_novel;
    FrameLayout fl_video;
    FrameLayout fl_grid_video;
    /**
     * The displayType digit is added in init, so each display mode gets its own tag in the video
     * manager.
     */
    private String fragmentTag = BottomNovelOrVideoFragment.class.getSimpleName();
    private int displayType = 0; //1 小说  2 视频  3 宫格模式视频  4、5 其他视频样式
    /**
     * Kept even before a player exists, so the latest visibility can be pushed to the player once
     * it is created.
     */
    public boolean userVisible = false;

    public static BottomNovelOrVideoFragment newInstance(Bundle extras) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void init() {
        fl_novel = viewRoot.findViewById(R.id.fragment_container);
        fl_video = viewRoot.findViewById(R.id.fl_container);
        fl_grid_video = viewRoot.findViewById(R.id.grid_frame);
        Bundle extras = getArguments();
        // With no arguments displayType stays 0, nothing is shown, and no error is displayed
        // either.
        if (extras == null) {
            return;
        }
        int target_id = extras.getInt("target_id");
        int content_type = extras.getInt("content_type");
        setShowTitle(extras.getInt("show_nav") == 1);
        // Worked mapping: target 1 gives 1. Target 2 gives 2 with content_type 1 and 3 otherwise.
        // Target 3 gives 4 with content_type 1 and 5 otherwise. Any other target stays 0 and falls
        // to the error branch.
        if (target_id == 1) {
            displayType = 1;
        } else if (target_id == 2) {
            displayType = content_type == 1 ? 2 : 3;
        } else if (target_id == 3) {
            displayType = content_type == 1 ? 4 : 5;
        }
        // For example, target_id 2 with content_type 1 yields the tag
        // "BottomNovelOrVideoFragment2".
        fragmentTag = fragmentTag + displayType;
        showDisplayForType();
    }

    private void showDisplayForType() {
        // All three are hidden first, so at most one container ends up visible. In the default
        // case all stay hidden.
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
        Fragment fragment;
        switch (displayType) {
            case 1:
                // The disclaimer is shown before the novel fragment is attached, each time type 1
                // is displayed.
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                fragment = NovelFragmentManager.getInstance().getNovelFragment();
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                fragment = VideoFragmentManager.getInstance().getVideoFragment(fragmentTag, true, true, new VideoCallback() {
                });
                // Pushes the stored visibility right after creation. setUserVisibleHint may have
                // run before init, when displayType was still 0, and its forward to the player was
                // skipped then.
                VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                fragment = VideoFragmentManager.getInstance().getGridVideoFragment(fragmentTag, new VideoCallback() {
                    @Override
                    public void onRequestSuccess(List<Map<String, Object>> list) {
                        // The loading view is changed only while it is showing. A non-empty list
                        // dismisses it and an empty or null list shows the empty state.
                        if (loadingView != null && loadingView.isShowing()) {
                            if (list != null && list.size() > 0) {
                                loadingView.dismissLoadingView();
                            } else {
                                loadingView.showEmpty(false);
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(int i, String s, Map<String, Object> map) {
                        // A failed request shows the failed state with the returned code i.
                        loadingView.showFailed(false, i);
                    }
                });
                getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                fragment = VideoFragmentManager.getInstance().getFeedFragment(fragmentTag);
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                fragment = VideoFragmentManager.getInstance().getPlainVideoFragment(fragmentTag);
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
            default:
                // Reached when displayType is 0 after valid arguments, meaning the target_id was
                // not 1, 2 or 3.
                loadingView.showFailedWithMessage(false, "出错啦~");
                break;
        }
    }

    @Override
    public void fastScrollToTop() {
        // Only the player type refreshes. The other types ignore this call.
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Refresh, fragmentTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Resume, fragmentTag, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Pause, fragmentTag, false);
        }
    }

    /**
     * The flag is stored for every type. Only the player receives it right away.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_HiddenChanged, fragmentTag, hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Type 2 is torn down through invokeMethod and types 4 and 5 through destroyFragment.
        // Types 1 and 3 release nothing here.
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);
        } else if (displayType == 4 || displayType == 5) {
            VideoFragmentManager.getInstance().destroyFragment(fragmentTag);
        }
    }
}
