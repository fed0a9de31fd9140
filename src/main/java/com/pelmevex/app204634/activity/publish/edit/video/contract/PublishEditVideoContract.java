/*
 * Declares the view and presenter pair for the video edit step. The view supplies the
 * GLSurfaceView the editor draws on and shows the filter and cover pickers and a progress dialog.
 * The presenter handles filters, the cover frame choice, playback across the lifecycle, and
 * saving.
 */
package com.pelmevex.app204634.activity.publish.edit.video.contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.pelmevex.app204634.base.mvp.BasePresenter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class PublishEditVideoContract {

    public interface View {
        //弹出底部弹窗-滤镜
        void showFilterBottomSheet(PLBuiltinFilter[] list, String currentFilter);

        //弹出底部弹窗-选封面
        void showCoverBottomSheet(String videoPath, long duration, long currentSelectTime);

        void showProgress(String msg);

        void dismissProgress();

        GLSurfaceView getSurface();

        void showFilterDesc(String filterName);

        void detectFilterGesture();

        void dispatchTouchEvent();
    }

    public interface Presenter extends BasePresenter {

        void initEditor();

        /**
         * playFrameAt only previews a position, while finalSelectCoverTime records the time later
         * used to take the cover frame.
         */
        void playFrameAt(int baseProgress);

        void finalSelectCoverTime(int progress);

        void resumePlayback();

        void changeFilter(int position);

        void setFilter(String filterName);

        void switchFilter(int distanceX);

        void chooseFilterByBottomSheet();

        void selectCover();

        void nextStep(Activity activity);

        void deleteVideo();

        void onPause();

        void onResume();

    }
}
