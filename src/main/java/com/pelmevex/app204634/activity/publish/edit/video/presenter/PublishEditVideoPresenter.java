/*
 * Drives a video editing screen by wrapping a PLShortVideoEditor bound to the view's surface. The
 * user can cycle or pick built-in filters and choose a cover frame, and the presenter then
 * composes the edited video and copies it into the shared media store. initEditor must run first,
 * since every other editor call goes through the mEditor it creates; onResume and onPause tolerate
 * the editor being absent. mCurrentFilter and mSelectedCoverTime are shared state: the filter
 * methods read and update the first, and the cover methods set the second, which nextStep reads to
 * cut the thumbnail. On a successful save, a JPEG cover is written beside the composed file and
 * both paths return to the calling activity as its result.
 */
package com.pelmevex.app204634.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelmevex.app204634.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app204634.common.AppConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PublishEditVideoPresenter implements PublishEditVideoContract.Presenter {
    private Context mContext;

    private PublishEditVideoContract.View editView;

    // 要编辑的视频文件路径
    private String mOriginVideoPath;

    /**
     * Name of the selected filter. "0_none" marks no filter, and setFilter turns it into a null
     * builtin filter; if the editor's list has no entry with this name, switchFilter starts from
     * one past the end.
     */
    private String mCurrentFilter = "0_none";
    /**
     * Cover position in milliseconds, starting at the first frame. finalSelectCoverTime sets it,
     * selectCover previews it and nextStep uses it for the thumbnail.
     */
    private int mSelectedCoverTime = 0;

    private PLShortVideoEditor mEditor;
    private PLVideoEditSetting mSetting;

    /**
     * Handler bound to the Looper of the thread that constructs the presenter; playFrameAt uses it
     * to pause shortly after a seek.
     */
    private Handler mHandler = new Handler();

    public PublishEditVideoPresenter(Context context, PublishEditVideoContract.View editView, String mOriginVideoPath) {
        this.mContext = context;
        this.editView = editView;
        this.mOriginVideoPath = mOriginVideoPath;
    }

    @Override
    public void initEditor() {
        // mEditor and mSetting are created only here, so this must run before any other editor
        // method, and the view's surface must already exist. The composed output is named
        // camera_edit_<millis>comp.mp4 in the record folder, e.g. camera_edit_123comp.mp4, and
        // nextStep later derives the cover path from that name.
        mSetting = new PLVideoEditSetting();
        // 视频源文件，必须参数
        mSetting.setSourceFilepath(mOriginVideoPath);
        // 视频合成保存的目标文件，必须参数
        mSetting.setDestFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        // 设置后会保留原视频文件和多段视频合成后的视频文件，否则这些文件会在合成保存成功后被删除
        mSetting.setKeepOriginFile(false);
        mEditor = new PLShortVideoEditor(editView.getSurface(), mSetting);
        // 开始播放
        mEditor.startPlayback();
        // 设置滤镜手势，向左滑动和向右滑动
        editView.detectFilterGesture();
        // 设置点击播放和暂停的界面
        editView.dispatchTouchEvent();
    }

    @Override
    public void chooseFilterByBottomSheet() {
        // The current filter name is passed so the sheet can mark the active choice.
        editView.showFilterBottomSheet(mEditor.getBuiltinFilterList(), mCurrentFilter);
    }

    @Override
    public void setFilter(String filterName) {
        // 切换滤镜
        if ("0_none".equals(filterName)) {
            // 切换到无滤镜效果
            mEditor.setBuiltinFilter(null);
        } else {
            mEditor.setBuiltinFilter(filterName);
        }
        // The name is recorded even for 0_none, so switchFilter and the filter sheet see the
        // choice.
        mCurrentFilter = filterName;
    }

    @Override
    public void switchFilter(int position) {
        // After the loop, index is the position of mCurrentFilter, or filters.length when no name
        // matches.
        int index = 0;

        // 滤镜轮播算法
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();
        for (PLBuiltinFilter filter : filters) {
            if (filter.getName().equals(mCurrentFilter)) {
                break;
            }
            index++;
        }

        // A negative position steps forward and wraps to 0; any other value steps back and wraps
        // to the last entry. With 5 filters, index 4 and position -1 give 0, and index 0 and
        // position 1 give 4. The no-match index 5 gives 0 or 4.
        if (position < 0) {
            index = index < filters.length - 1 ? index + 1 : 0;
        } else {
            index = index > 0 ? index - 1 : filters.length - 1;
        }

        // The name is shown before it is applied; setFilter then updates mCurrentFilter, so the
        // next swipe starts from here.
        editView.showFilterDesc(filters[index].getName());

        setFilter(filters[index].getName());
    }

    @Override
    public void changeFilter(int position) {
        // position is used directly as an array index, so it must lie within the builtin filter
        // list.
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();

        editView.showFilterDesc(filters[position].getName());

        setFilter(filters[position].getName());
    }

    @Override
    public void selectCover() {
        // 弹出底部菜单
        long duration = mEditor.getDurationMs();
        // The duration in milliseconds bounds the cover picker, and mSelectedCoverTime preselects
        // the last confirmed position.
        editView.showCoverBottomSheet(mOriginVideoPath, duration, mSelectedCoverTime);

        // The confirmed cover frame is previewed at once so the surface matches the sheet.
        playFrameAt(mSelectedCoverTime);
    }


    @Override
    public void playFrameAt(int time) {
        // Resume, seek, then pause 50 ms later, which shows a single frame as a still preview.
        long duration = mEditor.getDurationMs();
        LogUtils.d("seekTo--->" + time);
        LogUtils.d("seekTo--->" + time);
        //预览效果
        mEditor.resumePlayback();
        // A time equal to the full duration is moved 10 ms earlier. For example, duration 8000 and
        // time 8000 seek to 7990, so the seek lands inside the video rather than at its end.
        if (duration == time) {
            //如果刚好预览到倒数位置
            mEditor.seekTo(time - 10);
        } else {
            //否则尝试切换预览
            mEditor.seekTo(time);
        }
        // The pause is posted on mHandler's thread, so the editor plays for 50 ms after the seek
        // before stopping.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditor.pausePlayback();
            }
        }, 50);
    }

    @Override
    public void finalSelectCoverTime(int time) {
        // Only stores the time; nothing is previewed or saved until selectCover or nextStep reads
        // it.
        mSelectedCoverTime = time;
    }

    @Override
    public void resumePlayback() {
        mEditor.resumePlayback();
    }


    @Override
    public void nextStep(final Activity activity) {
        // The listener is installed before save() so every outcome of this save reaches these
        // callbacks.
        mEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                // 第一步，创建视频元数据ContentValues
                ContentValues values = new ContentValues();
                // s is the path of the composed file, and its file name is reused for the gallery
                // entry.
                String filename = new File(s).getName();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis());
                // From Android Q the media store places the file by RELATIVE_PATH. Older versions
                // take an explicit DATA path, so the target file and its folder are created first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, StoragePath.PublicVideoPath);
                } else {
                    values.put(MediaStore.Video.Media.DATA, StoragePath.PublicOldVideoPath + filename);
                    File imageFile = new File(StoragePath.PublicOldVideoPath + filename);
                    if (!imageFile.getParentFile().exists()) {
                        imageFile.getParentFile().mkdirs();
                    }
                    try {
                        imageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 第二步，将视频添加到图库
                Uri uri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // A null uri means the gallery row was not created; the progress dialog closes and
                // an error toast is shown.
                if (uri != null) {
                    // 第三步，关联数据流
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(new File(s));

                        // Opens the new media entry for writing. Both this call and the
                        // FileInputStream above report failure as FileNotFoundException, which is
                        // handled below.
                        ParcelFileDescriptor pfd = mContext.getContentResolver().openFileDescriptor(uri, "w");

                        // 第四步，拷贝数据流
                        if (FileUtils.copyFile(new FileOutputStream(pfd.getFileDescriptor()), in)) {
                            // Before Q, the file is announced to the media scanner by its
                            // old-style path so it appears in the gallery.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                MediaFileUtils.notifyMediaAdd(mContext, StoragePath.PublicOldVideoPath + filename);
                            }

                            // The cover sits next to the composed file, with .jpg in place of
                            // .mp4. For example, camera_edit_123comp.mp4 gives
                            // camera_edit_123comp.jpg; replace changes every ".mp4" in the path.
                            String coverPath = s.replace(".mp4", ".jpg");
                            // 保存缩略图
                            Bitmap bitmap = getBitmapByTime(s, mSelectedCoverTime);
                            // A failed cover write is only logged, so the activity still returns
                            // its result.
                            try {
                                BitmapUtils.writeBitmapToFile(bitmap, new File(coverPath), 100, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // 合成成功
                            Intent intent = activity.getIntent();
                            intent.putExtra("cover_path", coverPath);
                            intent.putExtra("video_path", Uri2PathUtils.getRealPathFromURI(mContext, uri));
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            editView.dismissProgress();
                        } else {
                            editView.dismissProgress();
                            showToastOnUi(activity, "文件创建失败");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        editView.dismissProgress();
                        showToastOnUi(activity, "文件创建失败");
                    }
                } else {
                    editView.dismissProgress();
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
        // 显示对话框
        editView.showProgress("合成中...");

        // 开始合成
        mEditor.save();
    }


    @Override
    public void onResume() {
        // mEditor is null until initEditor runs, so lifecycle calls before that do nothing.
        if (mEditor != null) {
            mEditor.startPlayback();
        }
    }

    @Override
    public void onPause() {
        if (mEditor != null) {
            // Playback is stopped rather than paused here, and onResume restarts it with
            // startPlayback.
            mEditor.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void deleteVideo() {

    }

    /**
     * Wraps Toast in runOnUiThread so the save callbacks can call it.
     */
    private void showToastOnUi(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * time is in milliseconds. The frame is requested at the video's own width and height, so the
     * cover keeps the source resolution.
     */
    private Bitmap getBitmapByTime(String path, long time) {
        PLMediaFile mediaFile = new PLMediaFile(path);
        //获取当前时间的视频帧
        PLVideoFrame frame = mediaFile.getVideoFrameByTime(time, false, mediaFile.getVideoWidth(), mediaFile.getVideoHeight());
        //转化为bitmap
        return frame.toBitmap();
    }


}
