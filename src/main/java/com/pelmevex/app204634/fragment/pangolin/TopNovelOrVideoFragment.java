/*
 * Loads a tab's settings from the server and shows one of several kinds of content in its place.
 * The response's target_id and content_type are mapped to a display type from 1 to 8.
 * showDisplayForType hides all three FrameLayouts and then fills one of them with a matching child
 * fragment: a novel, a video player, a video grid, a feed, a plain video list, or a web page that
 * needs login. The display type is appended to fragmentTag, which keys this fragment's content in
 * the shared VideoFragmentManager, and the lifecycle overrides forward events to that manager only
 * for the matching types. Login and logout events on the app bus reload the data when a web page
 * type is shown.
 */
package com.pelmevex.app204634.fragment.pangolin;

import com.pelmevex.app204634.fragment.home.ColumnExtHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.pangolin.CloudGameActivity;
import com.pelmevex.app204634.activity.pangolin.NovelActivity;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.util.NovelFragmentManager;

import com.cyrofen.base.wedgit.listener.VideoCallback;
import com.cyrofen.base.util.VideoFragmentManager;

import java.util.List;
import java.util.Map;

import app.api.HomeApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;

    @BindView(R.id.fl_container)
    FrameLayout fl_video;

    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;
    private String fragmentTag = TopNovelOrVideoFragment.class.getSimpleName();
    /**
     * Until a response arrives the value stays 1, so the lifecycle overrides below, which only act
     * on 2, 4 or 5, make no video manager calls before the first load.
     */
    private int displayType = 1; //1 小说  2 视频  3 宫格模式视频  4、5 其他视频样式  6、7、8 网页（需登录）
    private String link;
    /**
     * The latest hint is kept so that showVideoPlayerFragment can pass it on when the player is
     * created after setUserVisibleHint has already run.
     */
    public boolean userVisible = false;
    /**
     * This field is static, so it is shared by every instance. It is reset at the start of each
     * showDisplayForType and set true only in the web page branch once a link exists.
     */
    public static boolean webViewShowing = false;
    /**
     * pageIndex and lastId are sent with every getTabData request and are not changed in this
     * class, so each request asks for page 1 with last id "0".
     */
    private int pageIndex = 1;
    private String title;
    private String lastId = "0";
    /**
     * Assigned only in the web page branch of showDisplayForType and never cleared, so for the
     * other display types it stays null unless a web page was shown earlier.
     */
    private Fragment currentFragment;

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void init() {

        // The guard prevents a second registration if init runs again. The matching unregister
        // happens in onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        loadModuleData();

    }

    /**
     * Packs the arguments into a Bundle. showDisplayForType later reads "tab_id" back from this
     * Bundle when it builds the web page fragment.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int defaultCid, boolean isSystemPlug, ChannelAuthEntity auth) {
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", defaultCid);
        bundle.putBoolean("is_in_channel", isSystemPlug);
        bundle.putSerializable("channel_auth", auth);
        fragment.setArguments(bundle);
        return fragment;

    }



    /**
     * A code of -1 is passed in from showDisplayForType when the link is empty and shows a fixed
     * message. Any other code goes to showFailed. In both cases tapping the failed view repeats
     * the whole request.
     */
    private void showErrorState(int code) {
        if (code == -1) {
            loadingView.showFailedWithMessage(false, "出错啦~");

        } else {
            loadingView.showFailed(false, code);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadModuleData();
            }
        });
    }

    /**
     * Shows the loading view and requests the tab data. The display is chosen only in onSuc;
     * onFail and onOtherRet go to the error view.
     */
    private void loadModuleData() {

        loadingView.showLoading(false);

        // The saved "select_name" preference is sent with the request, and an empty string is used
        // when none is stored.
        String selectName = SpUtils.getInstance().getString("select_name", "");

        RetrofitUtils.getInstance().create(HomeApi.class).getTabData(tabId, channelId, pageIndex, lastId, selectName, ValueUtils.Companion.getValue()).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Worked mapping: target_id 1 gives type 1 whatever the content_type.
                    // Target_id 2 gives 2 for content_type 1, otherwise 3. Target_id 3 gives 4 or
                    // 5 the same way. Any other target_id gives 6, 7 or 8 for content_type 1, 2 or
                    // anything else. For example, target_id 0 with content_type 2 gives 7.
                    int target_id = entity.getData().getExt().getTarget_id();
                    int content_type = entity.getData().getExt().getContent_type();
                    link = entity.getData().getExt().getLink();
                    title = entity.getData().getExt().getTitle();
                    if (target_id == 1) {
                        displayType = 1;
                    } else if (target_id == 2) {
                        if (content_type == 1) {
                            displayType = 2;
                        } else {
                            displayType = 3;
                        }
                    } else if (target_id == 3) {
                        if (content_type == 1) {
                            displayType = 4;
                        } else {
                            displayType = 5;
                        }
                    } else {
                        if (content_type == 1) {
                            displayType = 6;
                        } else if (content_type == 2) {
                            displayType = 7;
                        } else {
                            displayType = 8;
                        }
                    }
                    // the tag keys this fragment's content in the video manager
                    fragmentTag = fragmentTag + displayType;
                    // The loading view is dismissed before the content is shown, so
                    // showDisplayForType can reuse the same loadingView for the login prompt or
                    // for the empty-link error.
                    loadingView.dismissLoadingView();
                    showDisplayForType();
                    ColumnExtHelper.applyExt(TopNovelOrVideoFragment.this, entity.getData());


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable ex, int code) {
                showErrorState(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                showErrorState(code);
            }

            @Override
            public void onAfter() {
                dataHasLoad = true;
            }
        });

    }

    /**
     * For every display type other than the web page ones this returns null, because
     * currentFragment is set only in that branch.
     */
    public Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment;
        } else {
            return null;
        }
    }

    /**
     * All three containers are hidden before one is made visible, so a reload with a different
     * type never leaves two visible at once.
     */
    private void hideAllContainers() {
              fl_novel.setVisibility(View.GONE);
              fl_video.setVisibility(View.GONE);
              fl_grid_video.setVisibility(View.GONE);
          }

    /**
     * The feed fragment goes into fragment_container, which is fl_novel; case 4 makes that
     * container visible first. commitAllowingStateLoss lets the replace run from the network
     * callback even after the state has been saved.
     */
    private void showFeedFragment() {
        Fragment fragment = VideoFragmentManager.getInstance().getFeedFragment(fragmentTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    private void showPlainVideoFragment() {
        Fragment fragment = VideoFragmentManager.getInstance().getPlainVideoFragment(fragmentTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }


    /**
     * The novel fragment is fetched without a tag, unlike the video fragments, and shares
     * fragment_container with the feed, plain video and web page content.
     */
    private void showNovelFragment() {
        Fragment fragment = NovelFragmentManager.getInstance().getNovelFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

    }

    /**
     * The player is fetched by tag with an empty callback, so none of its events are handled here.
     */
    private void showVideoPlayerFragment() {
        Fragment fragment = VideoFragmentManager.getInstance().getVideoFragment(fragmentTag, true, true,
                new VideoCallback() {
                    @Override
                    public void onRefreshFinish() {

                    }

                    @Override
                    public void onListDataChange(Map<String, Object> map) {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onVideoPlay(Map<String, Object> map) {

                    }

                    @Override
                    public void onVideoPause(Map<String, Object> map) {

                    }

                    @Override
                    public void onVideoContinue(Map<String, Object> map) {

                    }

                    @Override
                    public void onVideoCompletion(Map<String, Object> map) {

                    }

                    @Override
                    public void onVideoOver(Map<String, Object> map) {

                    }

                    @Override
                    public void onClickAvatar(Map<String, Object> map) {

                    }

                    @Override
                    public void onPageChange(int num) {

                    }

                    @Override
                    public void onPageSelected(int num, Map<String, Object> map) {

                    }

                    @Override
                    public void onClickAuthorName(Map<String, Object> map) {

                    }

                    @Override
                    public void onClickLike(boolean b, Map<String, Object> map) {

                    }

                    @Override
                    public void onReportResult(boolean b) {

                    }

                    @Override
                    public void onRequestSuccess(List<Map<String, Object>> list) {

                    }

                    @Override
                    public void onRequestStart(@Nullable Map<String, Object> map) {

                    }

                    @Override
                    public void onClickComment(Map<String, Object> map) {

                    }

                    @Override
                    public void onRequestFail(int i, String s, @Nullable Map<String, Object> map) {

                    }

                    @Override
                    public void onClickShare(Map<String, Object> map) {

                    }

                    @Override
                    public void onVideoShow(Map<String, Object> map) {

                    }

                    @Override
                    public void onClickFavorite(boolean b, Map<String, Object> map) {

                    }
                });
        // The stored visibility hint is sent before the commit, so the player starts with the
        // current visible state; later changes arrive through setUserVisibleHint.
        VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();

    }

    /**
     * The grid's request callbacks drive this fragment's loading view: a non-empty result
     * dismisses it, an empty one shows the empty state, and a failure shows the failed state with
     * the error code.
     */
    private void showGridVideoFragment() {

        Fragment fragment = VideoFragmentManager.getInstance().getGridVideoFragment(fragmentTag, new VideoCallback() {
            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onListDataChange(Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {
                LogUtils.log("===", map.toString());
            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onPageChange(int i) {

            }

            @Override
            public void onPageSelected(int i, Map<String, Object> map) {


            }

            @Override
            public void onClickAuthorName(Map<String, Object> map) {

            }

            @Override
            public void onClickLike(boolean b, Map<String, Object> map) {

            }

            @Override
            public void onReportResult(boolean b) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {

                // Nothing is done unless the loading view is still showing. An empty or null list
                // shows the empty state; one or more items dismiss the loading view.
                if (loadingView != null && loadingView.isShowing()) {
                    if (list != null && list.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int i, String s, @Nullable Map<String, Object> map) {
                loadingView.showFailed(false, i);
            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onVideoShow(Map<String, Object> map) {

            }

            @Override
            public void onClickFavorite(boolean b, Map<String, Object> map) {

            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void initSkin(Module model) {

    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    public String getPageTitle() {
        return title;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * Only one branch runs per call. Types 6, 7 and 8 share the web page path, and any value
     * outside 1 to 8 leaves every container hidden.
     */
    private void showDisplayForType() {
        webViewShowing = false;
        hideAllContainers();
        switch (displayType) {
            case 1:
                //显示小说使用


                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelFragment();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showVideoPlayerFragment();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideoFragment();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showFeedFragment();
                break;

            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showPlainVideoFragment();
                break;

            case 6:
            case 7:
            case 8:
                // When no user is logged in, the login prompt is shown with every container still
                // hidden, and the method returns. A later LoginEvent reloads the data and reaches
                // this branch again.
                if (!UserDataUtils.getInstance().isLogin()) {
                    loadingView.showCustomEmpty(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PageNavigator.startLoginActivity(context);
                        }
                    });

                    return;
                }
                // An empty or null link falls through to showErrorState(-1) instead of opening a
                // web page.
                if (!TextUtils.isEmpty(link)) {
                    webViewShowing = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // getArguments() holds "tab_id" when the fragment was built through
                    // newInstance.
                    currentFragment = SystemWebViewFragment.newInstanceWithTabId(link, title, getArguments().getInt("tab_id"), false, false);
                    ((SystemWebViewFragment) currentFragment).setRedirectAllowed(true);
                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                    CloudGameActivity.showDisclaimer(context);
                } else {
                    showErrorState(-1);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);

        // Type 2 is destroyed through invokeMethod and types 4 and 5 through destroyFragment. No
        // manager call is made for the novel, grid or web page types.
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);
        } else {
            if (displayType == 4 || displayType == 5) {
                VideoFragmentManager.getInstance().destroyFragment(fragmentTag);
            }
        }
    }

    @Override
    public void fastScrollToTop() {
        // Only the video player gets a refresh request on a fast scroll to top; the other types
        // ignore it.
        if (displayType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Refresh, fragmentTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause, visibility hint and hidden changes are forwarded only for the video
        // player (type 2). The grid and feed fragments are child fragments and receive their own
        // lifecycle calls.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible is updated before the type check, so the value is kept even while another
        // type is shown or before the first load finishes.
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

    public void onEventMainThread(LoginEvent le) {

        // The data is reloaded only for the web page types, because only those depend on login;
        // the reload can also switch to a different display type.
        if (displayType == 6 || displayType == 7 || displayType == 8) {
            loadModuleData();
        }
    }

    public void onEventMainThread(LoginOutEvent le) {
        if (displayType == 6 || displayType == 7 || displayType == 8) {
            loadModuleData();
        }
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void cleanCache() {

    }
}
