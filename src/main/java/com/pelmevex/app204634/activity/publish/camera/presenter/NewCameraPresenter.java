/*
 * Runs a camera screen that can take still photos and record video in sections. It takes user
 * actions from the view, applies them to a PLShortVideoRecorder, and stores facing, filter and
 * beauty choices in the data source. initCamera must run first: it creates the recorder, builds
 * the settings and calls prepare, and the recorder then calls back onReady, which loads filters
 * and unlocks the record button. Video goes countDown, startRecord, stopRecord, and then nextStep,
 * which joins the sections and opens the video editor. Photos go through capturePhoto, which
 * writes a JPEG to the media store and opens the photo editor.
 */
package com.pelmevex.app204634.activity.publish.camera.presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelmevex.app204634.activity.publish.edit.photo.PublishEditPhotoActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.activity.publish.camera.contract.CameraContract;
import com.pelmevex.app204634.activity.publish.camera.data.CameraDataSource;
import com.pelmevex.app204634.activity.publish.edit.video.PublishEditVideoActivity;
import com.pelmevex.app204634.common.AppConfig;
import com.miterix.utilslibrary.uri.Uri2PathUtils;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Acts both as the contract presenter and as the recorder's state listener; initParams registers
 * this object with setRecordStateListener, so the on* callbacks below arrive here.
 */
public class NewCameraPresenter implements CameraContract.Presenter, PLRecordStateListener {
    /**
     * Set only by countDown; onPause cancels it so a countdown left running while paused cannot
     * reach onFinish and start recording.
     */
    private CountDownTimer mTimer;
    private PLShortVideoRecorder mRecorder;
    /**
     * Built in initParams; setSpeed and resetMaxTime change its maximum duration, and nextStep
     * reads the output video path from it.
     */
    private PLRecordSetting mRecordSetting;

    /**
     * Kept as a field because setSpeed checks its constant frame rate flag.
     */
    private PLVideoEncodeSetting mVideoEncodeSetting;
    /**
     * The same object handed to prepare, so switchBeauty can turn it on and off later.
     */
    private PLFaceBeautySetting mFaceBeautySetting;
    /**
     * 照相机当前焦距比例
     */
    private float mZoom = 1.0f;
    /**
     * Flash state for the back camera; resetParams turns it off again when the recorder becomes
     * ready.
     */
    private boolean mFlashOn = false;
    /**
     * Last speed chosen in setSpeed; it scales section length in startRecord and the minimum total
     * length checked in the section callbacks.
     */
    private CameraConfig.SPEED mSpeed = CameraConfig.SPEED.SPEED_STANDARD;
    private CameraContract.View mCameraView;
    private CameraDataSource mCameraDataSource;
    private Activity mActivity;
    private CameraConfig.CAPTURE_MODE mCaptureMode = CameraConfig.CAPTURE_MODE.VIDEO;

    /**
     * Constructor flags that decide which capture modes initCamera offers and how onError reacts.
     */
    private boolean mShowPhoto;
    private boolean mShowRecord;
    private boolean mShowDefaultPhoto;
    private boolean mShowAlbum;

    /**
     * Only stores references; no recorder exists until initCamera runs.
     */
    public NewCameraPresenter(Activity activity, CameraContract.View view, CameraDataSource dataSource, boolean showPhoto, boolean showRecord, boolean showDefaultPhoto, boolean showAlbum) {
        mActivity = activity;
        mCameraView = view;
        mCameraDataSource = dataSource;
        mShowPhoto = showPhoto;
        mShowRecord = showRecord;
        mShowAlbum = showAlbum;
        mShowDefaultPhoto = showDefaultPhoto;
    }

    @Override
    public void initCamera() {
        // Must be created before initParams, which prepares it, and before any other method
        // touches mRecorder.
        mRecorder = new PLShortVideoRecorder();
        mCameraView.updateBeauty(mCameraDataSource.getOpenBeauty());
        mCameraView.getSurface().setKeepScreenOn(true);
        initParams(mActivity);
        mCameraView.detectFilterGesture();
        mCameraView.detectZoom();
        mCameraView.createFocusView();
        mCameraView.dispatchTouchEvent();
        mCameraView.hideRecordHint();
        loadPreLayout();
        mCameraView.showAlbumCover(mCameraDataSource.getAlbumCover(mActivity));
        mCameraView.initCaptureMode(mShowPhoto, mShowRecord, mShowDefaultPhoto, mShowAlbum);
        // Mode choice: with both modes shown, mShowDefaultPhoto picks PHOTO or VIDEO; with only
        // record shown, VIDEO; in every other case, including neither flag set, PHOTO.
        if (mShowPhoto && mShowRecord) {
            if (mShowDefaultPhoto) {
                setCaptureMode(CameraConfig.CAPTURE_MODE.PHOTO);
            } else {
                setCaptureMode(CameraConfig.CAPTURE_MODE.VIDEO);
            }
        } else if (mShowRecord) {
            setCaptureMode(CameraConfig.CAPTURE_MODE.VIDEO);
        } else {
            setCaptureMode(CameraConfig.CAPTURE_MODE.PHOTO);
        }
        // The button stays locked until onReady unlocks it, so recording cannot start before the
        // recorder is prepared.
        mCameraView.lockRecordButton(true);
    }

    @Override
    public void loadPreLayout() {
        // The front camera has no flash, so its icon is shown disabled; the back camera starts
        // with the icon off.
        PLCameraSetting.CAMERA_FACING_ID flash = mCameraDataSource.getFacing();
        if (flash == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            mCameraView.showFlash(CameraConfig.FLASH_STATE.DISABLE);
        } else {
            mCameraView.showFlash(CameraConfig.FLASH_STATE.OFF);
        }
    }

    @Override
    public void loadPreFilter() {
        // Applies the stored filter, then finds its position by a linear scan of the built-in
        // list; if no name matches, current ends equal to the list length. Called from onReady,
        // once the recorder is prepared.
        String name = mCameraDataSource.getFilter();
        int current = 0;
        setFilter(name);
        PLBuiltinFilter[] filters = mRecorder.getBuiltinFilterList();
        for (PLBuiltinFilter filter : filters) {
            if (filter.getName().equals(name)) {
                break;
            }
            current++;
        }
        mCameraView.createFilterView(mRecorder.getBuiltinFilterList(), current);
    }

    @Override
    public void onResume() {
        // The null check lets this run before initCamera has created the recorder.
        if (mRecorder != null) {
            mRecorder.resume();
        }
    }

    @Override
    public void onPause() {
        mRecorder.pause();
        if (mTimer != null) {
            mTimer.cancel();
            // The number is hidden here because a cancelled timer never reaches onFinish, which
            // would otherwise hide it.
            mCameraView.hideClockNum();
        }
    }

    @Override
    public void switchCameraFacing() {
        // Updates the stored facing and the flash icon before asking the recorder to switch, using
        // the same front and back rules as loadPreLayout.
        if (mCameraDataSource.getFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) {
            mCameraDataSource.setFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
            mCameraView.showFlash(CameraConfig.FLASH_STATE.OFF);
        }else {
            mCameraDataSource.setFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
            mCameraView.showFlash(CameraConfig.FLASH_STATE.DISABLE);
        }
        mRecorder.switchCamera();
    }

    @Override
    public void switchBeauty() {
        // Toggles from the stored flag rather than from the setting's own state, then updates the
        // setting, the store and the icon together so the three stay in step.
        if (mCameraDataSource.getOpenBeauty()) {
            mFaceBeautySetting.setEnable(false);
            mCameraDataSource.setOpenBeauty(false);
            mCameraView.updateBeauty(false);
        }else {
            mFaceBeautySetting.setEnable(true);
            mCameraDataSource.setOpenBeauty(true);
            mCameraView.updateBeauty(true);
        }

    }

    @Override
    public void switchFlash() {
        // The front camera has no flash, so nothing changes and mFlashOn keeps its value.
        if (mCameraDataSource.getFacing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT){
            return;
        }
        if (mFlashOn) {
            mFlashOn = false;
            mCameraView.showFlash(CameraConfig.FLASH_STATE.OFF);
            mRecorder.setFlashEnabled(false);
        }else {
            mFlashOn = true;
            mCameraView.showFlash(CameraConfig.FLASH_STATE.ON);
            mRecorder.setFlashEnabled(true);
        }
    }

    @Override
    public void countDown() {
        mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_CLOCK);
        // Runs 3050 ms with 1000 ms ticks; integer division shows 3, 2, 1, since 3050/1000 = 3 and
        // 2050/1000 = 2, and the extra 50 ms keeps slightly late ticks from dropping to the next
        // lower digit.
        mTimer = new CountDownTimer(3 * 1000 + 50, 1000) {
            @Override
            public void onTick(long l) {
                LogUtils.d("millisUntilFinished" + l);
                mCameraView.showClockNum(Integer.toString((int) (l / 1000)));
            }

            @Override
            public void onFinish() {
                mCameraView.hideClockNum();
                // When the countdown ends, the layout switches to recording and the view clock
                // starts before startRecord begins a section.
                mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORDING);
                mCameraView.startClockRecord();
                startRecord();
            }
        }.start();

    }

    @Override
    public void chooseFilterByBottomSheet() {
        String fastSelectedFilter = mCameraDataSource.getFilter();
        // Passes the stored filter name along with the full list.
        mCameraView.showFilterBottomSheet(mRecorder.getBuiltinFilterList(), fastSelectedFilter);
    }

    @Override
    public void setFilter(String name) {
        // The name "0_none" clears the built-in filter by passing null. The name is stored in
        // either case, so loadPreFilter restores it the next time the recorder is ready.
        if ("0_none".equals(name)) {
            mRecorder.setBuiltinFilter(null);
        }else {
            mRecorder.setBuiltinFilter(name);
        }
        mCameraDataSource.setFilter(name);
    }

    @Override
    public void switchFilter(int direction) {
        // Finds the current filter's index by the same scan as loadPreFilter; if nothing matches,
        // current equals the list length.
        String name = mCameraDataSource.getFilter();
        PLBuiltinFilter[] filters = mRecorder.getBuiltinFilterList();
        int current = 0;
        for (PLBuiltinFilter filter : filters) {
            if (filter.getName().equals(name)) {
                break;
            }
            current++;
        }
        // A negative direction steps forward and any other value steps back, both wrapping. With 5
        // filters, index 4 and direction -1 gives 0, and index 0 and direction 1 gives 4; an
        // unmatched name gives 0 or 4.
        if (direction < 0) {
            if (current < filters.length - 1){
                current = current + 1;
            } else {
                current = 0;
            }
        }else {
            if (current > 0) {
                current = current - 1;
            }else {
                current = filters.length - 1;
            }
        }
        mCameraView.showFilterDesc(filters[current].getName());
        mCameraView.switchCurrentFilter(direction);
        setFilter(filters[current].getName());
    }

    @Override
    public void changeFilter(int current) {
        // Applies a filter by absolute index rather than by stepping, with the same description
        // and storage steps as switchFilter.
        PLBuiltinFilter[] filters = mRecorder.getBuiltinFilterList();
        mCameraView.showFilterDesc(filters[current].getName());
        setFilter(filters[current].getName());
    }

    @Override
    public void focus(int x, int y, int width, int height) {
        mRecorder.manualFocus(x, y, width, height);
    }

    @Override
    public void setSpeed(CameraConfig.SPEED speed) {
        // If both speed-variable recording and constant frame rate are on, as initParams sets
        // them, the maximum duration stays at the base value. Otherwise it is scaled by the speed,
        // e.g. a base of 15000 at speed 2.0 becomes 30000.
        mCameraView.switchSpeed(speed);
        mRecorder.setRecordSpeed(speed.getValue());
        if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
            mRecordSetting.setMaxRecordDuration(mCameraDataSource.getMaxRecordTime());
        } else {
            mRecordSetting.setMaxRecordDuration((long)(mCameraDataSource.getMaxRecordTime() * speed.getValue()));
        }
        mSpeed = speed;
    }

    @Override
    public void setExposureCompensation(int progress) {
        mRecorder.setExposureCompensation(progress);
    }

    @Override
    public void startRecord() {
        // Progress is read as the recorded fraction of the total. The view is given the remaining
        // length, scaled by speed: at speed 1.0, a maximum of 15000 and progress 0.4, that is
        // 9000. At full progress no section is started; the result is joined instead.
        if (mCameraView.getProgress() < 1.0f){
            mRecorder.beginSection();
            mCameraView.startSection((int) (mSpeed.getValue() * mCameraDataSource.getMaxRecordTime() * (1.0f - mCameraView.getProgress())));
        }else {
            mCameraView.resetRecordButton();
            mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORD_STOP);
            nextStep();
        }
    }

    @Override
    public void stopRecord() {
        // Ends the section in the recorder and in the view together, so the view's progress
        // matches the recorded sections.
        mRecorder.endSection();
        mCameraView.endSection();
    }

    @Override
    public void capturePhoto(final int screenWidth, final int screenHeight, final int mOrientation) {
        // The frame arrives in a listener callback; progress is dismissed only after the JPEG has
        // been written.
        mCameraView.showProgress("处理中");
        mRecorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame frame) {
                try {
                    // The file name comes from the current time in milliseconds plus .jpg.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    //创建文件uri用于插入媒体库
                    ContentResolver resolver = mActivity.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
                    // From Android 10 on, the media store places the file by RELATIVE_PATH. On
                    // older versions the absolute DATA path is given, and the file and its parent
                    // folders are created first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //android 10上不能直接写入File
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicPicPath);
                    } else {
                        values.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldPicPath + fileName);
                        File imageFile = new File(StoragePath.PublicOldPicPath + fileName);
                        //保证父文件夹存在
                        if (!imageFile.getParentFile().exists()) {
                            imageFile.getParentFile().mkdirs();
                        }
                        try {
                            imageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Everything after this needs a content uri; if insert returns null, no image
                    // is written and no editor opens.
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        // The frame is first fitted to the screen size, then turned by the device
                        // orientation in degrees: between 225 and 315 it is rotated by -90,
                        // between 45 and 135 by 90, otherwise it is left as is.
                        Bitmap bitmap = BitmapUtils.createFullWindowBitmap(screenWidth, screenHeight, frame.toBitmap());
                        if (mOrientation > 225 && mOrientation < 315) {
                            bitmap = com.miterix.utilslibrary.image.BitmapUtils.rotateBitmap(bitmap, -90);
                        }else if (mOrientation > 45 && mOrientation < 135){
                            bitmap = com.miterix.utilslibrary.image.BitmapUtils.rotateBitmap(bitmap, 90);
                        }
                        try {
                            OutputStream outputStream = resolver.openOutputStream(uri);
                            // Written as JPEG at quality 100 through the resolver stream, which
                            // works on both storage paths.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.close();
                            mCameraView.dismissProgress();
                            //通知媒体库
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                // Only older versions are scanned by file path; from Android 10
                                // on, the insert itself registers the image.
                                MediaFileUtils.notifyMediaAdd(mActivity, StoragePath.PublicOldPicPath + fileName);
                            }
                            //跳转至编辑图片页面
                            Intent intent = new Intent(mActivity, PublishEditPhotoActivity.class);
                            // The editor gets both the content uri and a file path resolved from
                            // it.
                            intent.putExtra("edit_photo_uri", uri);
                            intent.putExtra("edit_photo_path", Uri2PathUtils.getRealPathFromURI(mActivity, uri));
                            mActivity.startActivityForResult(intent, 711);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setZoom(float factor) {
        // Factor is clamped to -1..1 and moves relative to the current position, found with
        // indexOf on mZoom. Positive values move toward the top of the list and negative ones
        // toward index 0. With 11 zooms and position 4, 0.5 gives index 4 + (10-4)*0.5 = 7, and
        // -0.5 gives 4 + 4*(-0.5) = 2.
        List<Float> zooms = mRecorder.getZooms();
        if(zooms == null || zooms.isEmpty()){return;}
        if(factor < -1){
            factor = -1;
        }
        if(factor > 1){
            factor = 1;
        }
        float zoom;
        // 照相机当前比例位置
        int position = zooms.indexOf(mZoom);
        if(factor > 0){
            int scaleIndex = (int) ((zooms.size() - 1 - position) * factor);
            zoom = zooms.get(position + scaleIndex);
        }else {
            zoom = zooms.get((int) (position + position * factor));
        }
        mRecorder.setZoom(zoom);
        // Stores the chosen list value so the next call finds its position with indexOf.
        mZoom = zoom;
    }

    @Override
    public void setScaleZoom(float factor) {
        // The target is mZoom times factor squared, which makes the pinch stronger: mZoom 2.0 with
        // factor 1.2 gives 2.88, snapped to the nearest entry in the list.
        LogUtils.d("factor---->" + factor);
        List<Float> zooms = mRecorder.getZooms();
        if (zooms == null || zooms.isEmpty()) {
            return;
        }
        float toZoom = mZoom * factor * factor;
        float zoom = zooms.get(getTargetZoomIndex(toZoom));
        mRecorder.setZoom(zoom);
        mZoom = zoom;
    }

    /**
     * Treats the list as ascending, first entry smallest and last largest. Values outside that
     * range clamp to the ends. Otherwise it finds the adjacent pair that brackets the value and
     * returns the nearer one, with ties going up: in [1.0, 1.5, 2.0], 1.7 gives index 1 and 1.75
     * gives index 2.
     */
    private int getTargetZoomIndex(float toZoom) {
        List<Float> zooms = mRecorder.getZooms();
        float min = zooms.get(0);
        float max = zooms.get(zooms.size() - 1);
        if(toZoom < min){
            return 0;
        }
        if(toZoom > max){
            return zooms.size() - 1;
        }
        for(int i = 0; i < zooms.size(); i++){
            if(i < zooms.size() - 1){
                float curMin = zooms.get(i);
                float curMax = zooms.get(i+1);
                if(toZoom >= curMin && toZoom <= curMax){
                    float detaCur = toZoom - curMin;
                    float detaNext = curMax - toZoom;
                    if(detaCur < detaNext){
                        return i;
                    }else {
                        return i+1;
                    }
                }
            }else {
                return zooms.size() - 1;
            }
        }
        return 0;
    }

    @Override
    public void deleteSection() {
        // Deletes only when something is recorded; the view and the next-step button are updated
        // in onSectionDecreased, not here.
        if (mCameraView.getProgress() > 0) {
            mRecorder.deleteLastSection();
        }
    }

    @Override
    public void nextStep() {
        // Joins the sections into the path set in initParams, and the editor is given that path
        // rather than the callback string.
        mCameraView.showProgress("合成中...");
        mRecorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                mCameraView.dismissProgress();
                Intent intent = new Intent(mActivity, PublishEditVideoActivity.class);
                intent.putExtra("video_origin_path", mRecordSetting.getVideoFilepath());
                mActivity.startActivityForResult(intent, 712);
            }

            @Override
            public void onSaveVideoFailed(int i) {
                mCameraView.dismissProgress();
                // Failure and cancel toasts are posted with runOnUiThread so they show on the UI
                // thread, whichever thread calls the listener.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                mCameraView.dismissProgress();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "合成取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float v) {

            }
        });
    }

    @Override
    public void setCaptureMode(CameraConfig.CAPTURE_MODE mode) {
        // Stores the mode that getCaptureMode returns and updates the view; initCamera calls this
        // to pick the first mode.
        mCaptureMode = mode;
        mCameraView.showCaptureMode(mode);
    }

    @Override
    public void resetMaxTime() {
        // Restores the base maximum duration, without the speed scaling that setSpeed may have
        // applied.
        mRecordSetting.setMaxRecordDuration(mCameraDataSource.getMaxRecordTime());
    }

    @Override
    public CameraConfig.CAPTURE_MODE getCaptureMode() {
        return mCaptureMode;
    }

    @Override
    public void onDestroy() {
        // Releases the recorder created in initCamera.
        mRecorder.destroy();
    }

    /**
     * 初始化照相机参数
     */
    private void initParams(Activity activity) {
        // CameraSetting：相机设置
        PLCameraSetting cameraSetting = new PLCameraSetting();
        // Uses the stored facing, so the camera chosen last time opens again.
        cameraSetting.setCameraId(mCameraDataSource.getFacing());
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        // MicrophoneSetting：麦克风设置
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setNSEnabled(true);
        // VideoEncodeSetting：视频编码设置
        mVideoEncodeSetting = new PLVideoEncodeSetting(mActivity);
        // Encodes at 576 by 1024, 25 fps, in hardware, with a constant frame rate. Together with
        // setRecordSpeedVariable below, this makes setSpeed keep the unscaled maximum duration.
        mVideoEncodeSetting.setPreferredEncodingSize(576, 1024);
        mVideoEncodeSetting.setEncodingBitrate(3409920);//编码码率
        mVideoEncodeSetting.setEncodingFps(25);//编码帧率
        mVideoEncodeSetting.setHWCodecEnabled(true);//硬编码
        mVideoEncodeSetting.setConstFrameRateEnabled(true);//是否开启恒定帧率。开启后，录制速度仅能通过 setRecordSpeedVariable 控制
        // AudioEncodeSetting：音频编码设置
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        // 内置美颜参数：美白、磨皮、红润
        mFaceBeautySetting = new PLFaceBeautySetting(0.5f, 0.5f, 0.5f);
        mFaceBeautySetting.setEnable(mCameraDataSource.getOpenBeauty());
        mRecordSetting = new PLRecordSetting();
        mRecordSetting.setMaxRecordDuration(mCameraDataSource.getMaxRecordTime());
        // setRecordSpeedVariable设置不定速视频录制模式
        mRecordSetting.setRecordSpeedVariable(true);
        // Sections are cached under the app's cache directory, and the joined file gets a name
        // from the current time under the app's record folder.
        mRecordSetting.setVideoCacheDir(mActivity.getCacheDir() + File.separator + "video_section" + File.separator);
        mRecordSetting.setVideoFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_" + System.currentTimeMillis() + "comp.mp4");
        // The listener is registered before prepare so the onReady callback is delivered to this
        // presenter.
        mRecorder.setRecordStateListener(this);
        // prepare为进入预览和编码状态的准备工作
        mRecorder.prepare(mCameraView.getSurface(), cameraSetting, microphoneSetting, mVideoEncodeSetting, audioEncodeSetting, mFaceBeautySetting, mRecordSetting);
    }

    @Override
    public void onReady() {
        // Runs once the recorder is prepared. It sets up brightness limits from the recorder's
        // exposure range, restores the filter, resets zoom and flash, shows the hint only the
        // first time, and unlocks the record button that initCamera locked.
        mCameraView.showParamsLayout(true);
        mCameraView.detectBrightnessGesture(mRecorder.getMinExposureCompensation(), mRecorder.getMaxExposureCompensation());
        loadPreFilter();
        resetParams();
        if (mCameraDataSource.needShowHint()) {
            mCameraView.showHintView();
            mCameraDataSource.markShowHint();
        }
        mCameraView.lockRecordButton(false);
    }

    /**
     * 重置照相机参数
     */
    private void resetParams() {
        // Zoom returns to 1.0. If the flash was on, switchFlash turns it off, but on the front
        // camera switchFlash returns early, so mFlashOn stays true.
        mZoom = 1.0f;
        if (mFlashOn) {
            switchFlash();
        }
    }

    @Override
    public void onError(int code) {
        // Only codes 4 and 5 are handled. When recording is offered, both ask for a permission
        // check with true. In photo-only mode, 4 asks with false and 5 continues as if the
        // recorder were ready by calling onReady.
        if (mShowRecord) {
            switch (code) {
                case 4:
                    mCameraView.checkPermission(true);
                    break;
                case 5:
                    mCameraView.checkPermission(true);
                    break;
                default:
                    break;
            }
        }else {
            switch (code) {
                case 4:
                    mCameraView.checkPermission(false);
                    break;
                case 5:
                    onReady();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDurationTooShort() {
        LogUtils.d("onDurationTooShort");
    }

    @Override
    public void onRecordStarted() {
        mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORDING);
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        LogUtils.d("totalDuration--->" + totalDuration);
        // The next step is allowed only when the total is at least 2000 times the speed: speed 2.0
        // needs 4000, and speed 0.5 needs 1000.
        mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORD_STOP);
        if (totalDuration < 2000 * mSpeed.getValue()) {
            mCameraView.setNextStepEnable(false);
        }else {
            mCameraView.setNextStepEnable(true);
        }
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // The view drops its last section. With no sections left the layout returns to
        // before-record; otherwise it shows the stopped state. The same speed-scaled minimum then
        // decides the next-step button.
        mCameraView.deleteLastSection();
        if (sectionCount < 1) {
            mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_BEFORE_RECORD);
        }else {
            mCameraView.setLayoutRecordState(CameraConfig.RecordState.STATE_RECORD_STOP);
        }
        if (totalDuration < 2000 * mSpeed.getValue()) {
            mCameraView.setNextStepEnable(false);
        }else {
            mCameraView.setNextStepEnable(true);
        }
    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onSectionRecording(long sectionDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onRecordCompleted() {
        // When the recorder reports completion, the button is reset and the sections are joined,
        // as in startRecord at full progress.
        mCameraView.resetRecordButton();
        nextStep();
    }
}
