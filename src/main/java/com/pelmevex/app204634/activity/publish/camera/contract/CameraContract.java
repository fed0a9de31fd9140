/*
 * Defines the MVP pair for the capture screen. View lists what the presenter may ask the screen to
 * draw or detect, and Presenter lists the camera and recording actions the screen forwards from
 * user input. View is typed as BaseView<Presenter>, which binds it to this Presenter and not any
 * other. Filters travel as PLBuiltinFilter arrays from the Qiniu short video library, while modes,
 * speeds, flash and record states use the enums in CameraConfig.
 */
package com.pelmevex.app204634.activity.publish.camera.contract;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.base.mvp.BasePresenter;
import com.pelmevex.app204634.base.mvp.BaseView;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * 拍照、拍摄
 *
 */

public class CameraContract {

    public interface View extends BaseView<Presenter> {

        void showParamsLayout(boolean isShow);//显示拍摄配置界面

        /**
         * currentSelectIndex is a position in builtinFilterList and marks which filter is selected
         * when the view is built.
         */
        void createFilterView(PLBuiltinFilter[] builtinFilterList, int currentSelectIndex);

        void detectFilterGesture();  //滤镜手势检测

        void dispatchTouchEvent(); //触屏事件

        void detectZoom();//检测缩放手势

        void detectBrightnessGesture(int width, int height);// 亮度调节手势

        void showCaptureMode(CameraConfig.CAPTURE_MODE mode);//确定拍摄模式

        void resetRecordButton();

        float getProgress();//获取分段进度

        void endSection();

        void deleteLastSection();

        void setNextStepEnable(boolean enable);//设置下一步是否可点击

        void switchCurrentFilter(int currentFilterIndex);

        void switchSpeed(CameraConfig.SPEED speed);//切换拍摄速度的按钮状态

        void startClockRecord(); // 开始延时拍摄

        void hideClockNum(); // 隐藏延时的数字

        /**
         * startSection, endSection, deleteLastSection and getProgress together track a recording
         * made of separate sections.
         */
        void startSection(int sectionCount);//开始录制

        void createFocusView();// 初始化聚焦视图

        void setAllLayoutVisible(boolean isVisible);//隐藏或者显示所有控件

        void setLayoutRecordState(CameraConfig.RecordState state);//设置拍摄的状态

        void showHintView(); //显示提示

        void hideRecordHint();//隐藏提示

        void initCaptureMode(boolean hasPhoto, boolean hasVideo,//初始化拍摄模式
                             boolean hasAlbum, boolean defaultPhoto);

        void lockRecordButton(boolean isLock); // 记录按钮是否可以点击

        void showClockNum(String clockStr);

        void showFlash(CameraConfig.FLASH_STATE state);//显示闪光灯状态

        void showFilterDesc(String msg);//特效


        /**
         * The current filter is passed here by name, whereas changeFilter reports the pick back by
         * list position.
         */
        void showFilterBottomSheet(PLBuiltinFilter[] filters, String nowFilter);//底部弹出特效列表

        /**
         * This is the only member of the contract that hands a rendering surface across, a
         * GLSurfaceView held by the view.
         */
        GLSurfaceView getSurface();//获取surface

        void showProgress(String msg);

        void dismissProgress();

        void updateBeauty(boolean openBeauty);

        void showAlbumCover(Bitmap bitmap);//显示相册预览图片

        /**
         * initAfterPass says whether setup should continue once permission is granted.
         */
        void checkPermission(boolean initAfterPass);//检查权限
    }


    public interface Presenter extends BasePresenter {

        void initCamera();

        void switchCameraFacing();//翻转相机

        void nextStep();//下一步

        void switchFlash();//切换闪光灯

        void loadPreFilter();//加载之前选择的背景（滤镜）

        void setFilter(String filter);//设置滤镜专用

        void loadPreLayout();//加载之前选择的布局

        void onResume();

        void onPause();

        void switchFilter(int currentFilterindex);//切换滤镜

        void setSpeed(CameraConfig.SPEED speed);//设置拍摄速度

        void switchBeauty();//切换美颜

        /**
         * Receives the touch point together with the width and height of the touched area, so the
         * point can be related to the preview size.
         */
        void focus(int touchX, int touchY, int width, int height); //聚焦

        void setZoom(float rate);//添加变焦

        void setScaleZoom(float scale);//设置缩放变焦

        void setExposureCompensation(int progress);//设置曝光补偿

        void chooseFilterByBottomSheet();//底部弹出滤镜列表

        void changeFilter(int position);//通过底部弹出改变滤镜

        void countDown();//倒计时

        void deleteSection();//删除最后一段

        void startRecord(); //开始拍摄

        void stopRecord(); //停止拍摄

        void resetMaxTime();

        CameraConfig.CAPTURE_MODE getCaptureMode();//获取当前的拍摄模式

        void setCaptureMode(CameraConfig.CAPTURE_MODE captureMode);//设置拍摄模式

        /**
         * Takes the output width, the output height and a rotation in degrees for the captured
         * photo.
         */
        void capturePhoto(int width, int height, int degrees);
    }
}
