/*
 * Hosts a full-screen video fragment obtained from PangolinVideoManager. init requests the
 * fragment under this class's simple name as tag, passing a listener whose only active callback
 * logs play parameters, and swaps the fragment into the frame. onSaveInstanceState removes the
 * saved fragment state, so a recreated activity builds a fresh fragment in init rather than
 * restoring the old one. onDestroy asks the manager to destroy whatever it holds under the same
 * tag.
 */
package com.pelmevex.app204634.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.util.PangolinVideoManager;
import com.cyrofen.base.wedgit.listener.VideoListener;

import java.util.List;
import java.util.Map;

public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * The same tag value goes to getFullVideoFragment and to the destroy call in onDestroy; both
     * must stay equal so the manager destroys the player it created for this screen.
     */
    public String tag = PangolinFullVideoActivity.class.getSimpleName();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();
        Fragment fragment = PangolinVideoManager.getInstance().getFullVideoFragment(tag, false, false, new VideoListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> params) {

                // Logs the whole parameter map each time playback starts.
                LogUtils.log("===1" ,params.toString());
                // Assumes params always holds a cover_list entry; a missing key makes get return
                // null and toString throw a NullPointerException.
                LogUtils.log("===2" ,params.get("cover_list").toString());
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

            }

            @Override
            public void onRequestFail(int errorCode, String errorMessage, @Nullable Map<String, Object> params) {

            }
        });

        // replace removes any fragment already in draw_style1_frame, and commitAllowingStateLoss
        // lets the commit proceed even after state has been saved, accepting that the change may
        // not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.draw_style1_frame, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The null entry is written after super so it overwrites the fragment state that super
        // just saved under this key.
        super.onSaveInstanceState(outState);
        // Drop the saved fragment state so fragments are not restored on recreation
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the same tag used at creation, so the manager
        // releases this screen's video player.
        PangolinVideoManager.getInstance().callMethod(VideoMethodType.MethodType_Destroy, tag, false);
    }
}
