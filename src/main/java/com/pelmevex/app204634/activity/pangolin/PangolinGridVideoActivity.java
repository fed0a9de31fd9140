/*
 * Shows a grid of videos from PangolinVideoManager under a toolbar, with the base loading view
 * covering it until the first result. init binds the views, shows the loading view, requests the
 * grid fragment under this class's simple name as tag, places it in grid_frame and wires the
 * finish button. The listener drives the loading view: onListDataChange dismisses it or shows the
 * empty state, and onRequestFail shows the failed state. Both do so only while it is still
 * showing. onDestroy destroys the player registered under the same tag.
 */
package com.pelmevex.app204634.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.util.PangolinVideoManager;
import com.cyrofen.base.wedgit.listener.VideoListener;

import java.util.List;
import java.util.Map;

public class PangolinGridVideoActivity extends BaseActivity {
    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    TextView titleTv;
    /**
     * Identifies this screen's grid to the manager; creation and destroy both use it, so the two
     * must stay equal.
     */
    public String tag = PangolinGridVideoActivity.class.getSimpleName();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The loading view is shown before the fragment is requested, so the isShowing checks in
        // the listener pass for the first list or failure reported.
        mLoadingView.showLoading(false);
        Fragment fragment = PangolinVideoManager.getInstance().getGridVideoFragment(tag, new VideoListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> params) {
                // Logs the parameter map on every play event.
                LogUtils.log("===" ,params.toString());
            }

            @Override
            public void onClickFavourite(boolean isInterceps, Map<String, Object> params) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> params) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> params) {

            }

            @Override
            public void onVideoOver(Map<String, Object> params) {

            }

            @Override
            public void onClickShare(Map<String, Object> params) {

            }

            @Override
            public void onRequestSuccess(Map<String, Object> params) {

            }

            @Override
            public void onVideoPause(Map<String, Object> params) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> params) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> params) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> params) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onReportResult(Map<String, Object> params) {

            }

            @Override
            public void onClickComment(Map<String, Object> params) {

            }

            @Override
            public void onClickLike(boolean isInterceps, Map<String, Object> params) {

            }

            @Override
            public void onPlayStateChange(boolean isPlaying) {

            }

            @Override
            public void onPageChange(int postion) {

            }

            @Override
            public void onRemainTimeChange(int remainTime, Map<String, Object> params) {

            }

            @Override
            public void onListDataChange(List<Map<String, Object>> params) {
                // Once the loading view has been dismissed or is absent, later list changes are
                // ignored, so a refresh cannot replace a visible grid with a state screen.
                if (mLoadingView == null || !mLoadingView.isShowing()) {
                    return;
                }
                // A null or empty list (size 0) shows the empty state; a list of, say, 5 items
                // dismisses the loading view and reveals the grid.
                if (params == null || params.size() <= 0) {

                    mLoadingView.showEmpty(false);
                } else {


                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onRequestFail(int errorCode, String errorMessage, @Nullable Map<String, Object> params) {
                // Like onListDataChange, this only updates the loading view while it is still
                // showing.
                if (mLoadingView == null || !mLoadingView.isShowing()) {
                    return;
                }
                // The failure code is passed to the loading view together with the failed state.
                mLoadingView.showFailed(false, errorCode);
            }
        });

        // replace clears anything already in grid_frame, and commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.grid_frame, fragment)
                .commitAllowingStateLoss();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy with the same tag used in getGridVideoFragment, so the
        // manager destroys this screen's grid.
        PangolinVideoManager.getInstance().callMethod(VideoMethodType.MethodType_Destroy, tag, false);
    }
}
