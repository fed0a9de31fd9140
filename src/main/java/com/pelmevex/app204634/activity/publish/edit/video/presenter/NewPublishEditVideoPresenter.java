/*
 * Drives the video edit screen with a PLShortVideoEditor bound to the view's GL surface.
 * initEditor creates mEditor and starts playback; every other method that touches mEditor needs it
 * to have run first, and only onResume and onPause guard against null. The filter methods keep
 * mCurrentFilter in step with the editor, and the cover methods preview frames and record
 * mSelectedCoverTime. nextStep saves the edited video, copies it into the MediaStore video
 * collection, and writes a cover JPEG taken at the chosen time. It then adds a video FileEntity to
 * the shared PictureSelector and commits the selection on the main thread.
 */
package com.pelmevex.app204634.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class NewPublishEditVideoPresenter implements PublishEditVideoContract.Presenter {

    private PublishEditVideoContract.View editView;    //主结构view
    private Context mContext;
    private String mOriginVideoPath;

    /**
     * The name 0_none stands for no filter: setFilter turns it into a null builtin filter.
     */
    private String mCurrentFilter = "0_none";          //当前滤镜
    /**
     * Used as milliseconds by playFrameAt and getBitmapByTime; it stays 0, the start of the video,
     * until a cover time is confirmed.
     */
    private int mSelectedCoverTime = 0;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the delayed
     * pause in playFrameAt runs on that thread.
     */
    private Handler mHandler = new Handler();

    private PLVideoEditSetting mSetting;
    private PLShortVideoEditor mEditor;

    public NewPublishEditVideoPresenter(Context context, PublishEditVideoContract.View view, String originVideoPath) {
        this.mContext = context;
        this.editView = view;

        this.mOriginVideoPath = originVideoPath;
    }

    @Override
    public void initEditor() {
        // The destination name ends in .mp4, which nextStep relies on to derive the cover path;
        // for example, time 123456 gives camera_edit_123456comp.mp4 inside the record folder.
        mSetting = new PLVideoEditSetting();
        //设置源视频文件地址
        mSetting.setSourceFilepath(mOriginVideoPath);
        //设置编辑之后的文件地址
        mSetting.setDestFilepath(AppConfig.VIDEO_RECORD_FOLDER
                + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");

        //是否保留源文件
        mSetting.setKeepOriginFile(false);

        // The editor takes the view's surface here, so the view must be able to supply it when
        // initEditor is called.
        mEditor = new PLShortVideoEditor(editView.getSurface(), mSetting);
        mEditor.startPlayback();

        //识别滤镜的手势滑动
        editView.detectFilterGesture();
        //触摸屏幕分发事件
        editView.dispatchTouchEvent();
    }

    @Override
    public void chooseFilterByBottomSheet() {
        editView.showFilterBottomSheet(mEditor.getBuiltinFilterList(), mCurrentFilter);
    }

    @Override
    public void setFilter(String filterName) {
        if ("0_none".equals(filterName)) {
            mEditor.setBuiltinFilter(null);
        } else {
            mEditor.setBuiltinFilter(filterName);
        }

        // Stored after applying, so the next switchFilter call starts its search from this name.
        mCurrentFilter = filterName;
    }

    @Override
    public void switchFilter(int distanceX) {
        PLBuiltinFilter[] plBuiltinFilters = mEditor.getBuiltinFilterList();
        int targetIndex = 0;

        int currentIndex = 0;
        // Finds the current filter's index by name; if no name matches, such as 0_none when it is
        // not listed, currentIndex ends equal to the array length.
        for (PLBuiltinFilter item : plBuiltinFilters) {
            if (item.getName().equals(mCurrentFilter)) {
                break;
            }
            currentIndex++;
        }
        // A negative distance moves to the next filter and a zero or positive one to the previous.
        // With 5 filters, swiping left from index 4 leaves targetIndex at 0, and swiping right
        // from index 0 gives 4, so both ends wrap. An unmatched name gives 0 on a left swipe and
        // the last filter on a right swipe.
        if (distanceX < 0) {
            if (currentIndex < plBuiltinFilters.length - 1) {
                targetIndex = currentIndex + 1;
            }
        } else {
            if (currentIndex > 0) {
                targetIndex = currentIndex - 1;
            } else {
                targetIndex = plBuiltinFilters.length - 1;
            }
        }

        editView.showFilterDesc(plBuiltinFilters[targetIndex].getName());
        setFilter(plBuiltinFilters[targetIndex].getName());
    }

    @Override
    public void changeFilter(int position) {
        PLBuiltinFilter[] plBuiltinFilters = mEditor.getBuiltinFilterList();

        // The position indexes the same builtin list that chooseFilterByBottomSheet handed to the
        // view, so it must be within that list's bounds.
        editView.showFilterDesc(plBuiltinFilters[position].getName());
        setFilter(plBuiltinFilters[position].getName());
    }

    @Override
    public void selectCover() {
        long duration = mEditor.getDurationMs();
        // The sheet opens at the last confirmed cover time, and that frame is previewed straight
        // away.
        editView.showCoverBottomSheet(mOriginVideoPath, duration, mSelectedCoverTime);

        playFrameAt(mSelectedCoverTime);
    }

    @Override
    public void playFrameAt(int progress) {
        long duration = mEditor.getDurationMs();
        LogUtils.d("seekTo--->" + progress);

        LogUtils.d("seekTo--->" + progress);
        // Playback is resumed, sought, then paused 50 ms later on mHandler, so the surface shows a
        // frame at the requested position. A progress exactly equal to the duration is pulled back
        // 10 ms: for a 15000 ms video, 15000 seeks to 14990.
        mEditor.resumePlayback();
        if (duration == progress) {
            mEditor.seekTo(progress - 10);
        } else {
            mEditor.seekTo(progress);
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditor.pausePlayback();
            }
        }, 50);
    }

    @Override
    public void finalSelectCoverTime(int progress) {
        // Only this call changes the cover time; previewing with playFrameAt leaves it untouched.
        mSelectedCoverTime = progress;
    }

    @Override
    public void resumePlayback() {
        mEditor.resumePlayback();
    }

    @Override
    public void nextStep(Activity activity) {
        // The listener is installed before save is called. Toasts go through runOnUiThread and the
        // commit through HandlerUtils, so none of that UI work is assumed to run on the callback's
        // thread.
        mEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                editView.dismissProgress();

                ContentValues values = new ContentValues();
                String filename = new File(s).getName();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
                // From Android Q the entry is placed by relative path. Below Q it is placed by an
                // absolute DATA path, and the empty target file and its parent folders are created
                // first; a creation failure is only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH,
                            StoragePath.PublicVideoPath);
                } else {
                    values.put(MediaStore.MediaColumns.DATA,
                            StoragePath.PublicOldVideoPath + filename);
                    File file = new File(StoragePath.PublicOldVideoPath + filename);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A null Uri from the insert means no MediaStore entry exists, so nothing is
                // copied and only a toast is shown.
                Uri imageFileUri = mContext.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (null != imageFileUri) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(new File(s));
                        OutputStream imageFileOS = mContext.getContentResolver()
                                .openOutputStream(imageFileUri);
                        // The edited file's bytes are copied into the new MediaStore entry. Below
                        // Q, a media scan notice for the absolute path follows the copy.
                        if (FileUtils.copyFile(imageFileOS, fileInputStream)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                MediaFileUtils.notifyMediaAdd(mContext,
                                        StoragePath.PublicOldVideoPath + filename);
                            }

                            //保存封面图
                            String coverPath = s.replace(".mp4", ".jpg");
                            // The cover goes beside the saved video, with .mp4 swapped for .jpg,
                            // so camera_edit_123456comp.mp4 yields camera_edit_123456comp.jpg. It
                            // is cut from the saved file at mSelectedCoverTime. A write failure is
                            // only logged, and the entity still records coverPath.
                            Bitmap bitmap = getBitmapByTime(s, mSelectedCoverTime);
                            try {
                                BitmapUtils.writeBitmapToFile(
                                        bitmap, new File(coverPath), 100, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            FileEntity fileEntity = new FileEntity();
                            // Type 2 marks a video entry, and its path is resolved from the
                            // MediaStore Uri rather than taken from the saved file path s.
                            fileEntity.setType(2);
                            fileEntity.setPath(Uri2PathUtils.
                                    getRealPathFromURI(mContext, imageFileUri));
                            fileEntity.setCoverImage(coverPath);
                            PictureSelector.getInstance().selectFiles.add(fileEntity);

                            // 在主线程提交选择结果
                            HandlerUtils.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureSelector.getInstance().commitAndCallBack();
                                }
                            });

                        } else {
                            // Toasts here are posted to the UI thread, like the failure and cancel
                            // branches.
                            showToastOnUi(activity, "文件创建失败");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showToastOnUi(activity, "文件创建失败");
                    }
                } else {
                    showToastOnUi(activity, "文件uri创建失败");
                }
            }

            @Override
            public void onSaveVideoFailed(int i) {
                editView.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                editView.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float v) {

            }
        });

        // The progress dialog is shown before save starts; the success, failure and cancel
        // callbacks each dismiss it.
        editView.showProgress("合成中...");
        mEditor.save();
    }

    @Override
    public void onResume() {
        // The null check covers lifecycle calls that arrive before initEditor has created the
        // editor.
        if (mEditor != null) {
            mEditor.startPlayback();
        }
    }

    @Override
    public void onPause() {
        if (mEditor != null) {
            mEditor.stopPlayback();
        }
    }

    @Override
    public void deleteVideo() {

    }

    @Override
    public void onDestroy() {

    }

    private void showToastOnUi(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the given file and returns the frame nearest timeMs as a Bitmap at the video's own
     * width and height.
     */
    private Bitmap getBitmapByTime(String path, long timeMs) {
        PLMediaFile mediaFile = new PLMediaFile(path);
        PLVideoFrame frame = mediaFile.getVideoFrameByTime(timeMs, false,
                mediaFile.getVideoWidth(), mediaFile.getVideoHeight());
        return frame.toBitmap();
    }
}
