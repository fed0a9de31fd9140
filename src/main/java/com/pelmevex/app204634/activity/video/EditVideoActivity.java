/*
 * Lets the user choose a time window of a local video and then crops it, either handing the result
 * on at once or compressing it first. init reads the intent extras and calls loadVideoInfo, which
 * reads the video dimensions on a background executor and then, on the UI thread, sizes the
 * player, sets up the TwoSideSeekBar and builds a horizontal thumbnail strip. Thumbnails are
 * pulled lazily by the adapter on the same executor and cached as JPEG files that onDestroy
 * deletes. The seek bar callbacks update startPos and endPos, and positionToTime turns them into a
 * start time for playback and cropping. The commit button runs crop on its own thread, which trims
 * with PLShortVideoTrimmer and then either posts bus events (and may open PaiPublishActivity) or
 * transcodes the clip and finishes through messageHandler.
 */
package com.pelmevex.app204634.activity.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.video.VideoImageEntity;
import com.pelmevex.app204634.video.edit.TwoSideSeekBar;
import com.pelmevex.app204634.wedgit.listVideo.widget.TextureVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.event.JsVideoEvent;
import com.pelmevex.app204634.event.FinishEvent;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.video.VideoUtils;
import com.miterix.utilslibrary.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the click listener for both the commit button and the close area, but loadVideoInfo
 * attaches these listeners only after the video dimensions are known, so clicks before that do
 * nothing.
 */
public class EditVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_thumb)
    public RecyclerView recyclerView;
    @BindView(R.id.seek_bar)
    public TwoSideSeekBar seekBar;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.video_view)
    public TextureVideoView videoView;

    /**
     * Assigned a new ActivityHandler each time init runs. Thumbnail workers post adapter updates
     * through it to the main thread, and the transcoding success path sends it a what == 1 message
     * carrying the FinishEvent.
     */
    public static Handler messageHandler;

    public ProgressDialog progressDialog;
    //视频的宽和高
    public int videoHeight;
    public int videoWidth;
    //每个缩略图的大小
    public int thumbWidth;
    public int thumbHeight;
    //用于生成缩略图缓存文件的文件名
    public String videoName;
    public LinearLayoutManager layoutManager;
    //开始位置
    public float startPos;
    //结束位置
    public float endPos = 0.0F;
    public ThumbnailAdapter thumbAdapter;
    public List<VideoImageEntity> thumbEntities;
    public FileEntity videoEntity;

    //视频编辑结果参数值
    public String outputDir;
    public String fromForum;//标记视频编辑是从哪里进来的如拍照跟帖
    public int addPosition;//跟帖的第几张图片的位置
    /**
     * Besides marking teardown, this flag is set to true while the thumbnail list scrolls and
     * cleared when scrolling settles. New thumbnail jobs are not queued while it is true, and
     * queued jobs that start while it is true return without extracting.
     */
    public boolean destroyed = false;//用于判断是否当前页面已经销毁,当从此页面返回时不需要再加载缩略图显示
    //创建固定大小的线程池
    public ExecutorService executor = Executors.newFixedThreadPool(12);
    public boolean fromJs = false;//判断是否是从js录播来的
    public String jsCallbackName = null;
    public String webViewTag = null;
    public int jsType;
    public JsUploadOptions jsUploadOptions;//点击js回调的对象

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        messageHandler = new ActivityHandler(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The crop source. Its path, duration (in milliseconds) and video id are read throughout,
        // so init finishes early when it is absent.
        videoEntity = (FileEntity) getIntent().getParcelableExtra("video");
        // Chooses the branch in crop(): empty, "from_camera" or JS input only trims, while any
        // other value also transcodes into a folder that depends on whether the value is
        // "from_edit_info".
        fromForum = getIntent().getStringExtra("FROM_FORUM");
        // Defaults to -1 and is passed on only in the FinishEvent that the transcoding path sends.
        addPosition = getIntent().getIntExtra("ADD_POSITION", -1);

        fromJs = getIntent().getBooleanExtra("ISFROMJS", false);
        // Read only when ISFROMJS is true, where setupSeekBar calls getVideoMaxDuration on it, so
        // a JS caller has to supply it.
        jsUploadOptions = (JsUploadOptions) getIntent().getSerializableExtra("JsUploadOptions");

        jsCallbackName = getIntent().getStringExtra("JSCALLBACKNAME");
        webViewTag = getIntent().getStringExtra("WEBVIEW_TAG");
        jsType = getIntent().getIntExtra("JSTYPE", 0);

        // Must come before the progress dialog and loadVideoInfo, because every later step
        // dereferences videoEntity.
        if (videoEntity == null) {
            finish();
            return;
        }

        LogUtils.debug("file path====>" + videoEntity.getPath());

        if (progressDialog == null) progressDialog = new ProgressDialog(mContext);

        loadVideoInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //设置activity销毁状态
        destroyed = true;
        //使播放器能释放掉
        if (videoView != null) videoView.stopPlayback();
        // Deletes the whole thumbnail cache folder, so a later visit extracts frames again; names
        // inside it are keyed only by videoName and cell index.
        FileUtils.deleteDir(new File(AppConfig.VIDEO_IMAGR_CACHE));

        if (seekBar != null) seekBar.release();

        // shutdownNow drops queued thumbnail jobs and interrupts running ones.
        if (executor != null) executor.shutdownNow();

        // Clears every pending runnable and message on the shared handler, including queued
        // notifyItemChanged posts, so none reach the adapter after teardown.
        if (messageHandler != null) messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a non-cancelable dialog while a worker reads the system thumbnail for the video id and
     * takes its bitmap size as the video size. The UI-thread steps run in a fixed order.
     * initVideoSize sets videoName, which setupThumbnailList uses in cache file names.
     * setupSeekBar sets the total duration before the list asks the seek bar for per-cell duration
     * and size. Listeners are attached last.
     */
    public final void loadVideoInfo() {
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = VideoUtils.getVideoThumbnail(getContentResolver(), videoEntity.getVideoId());
                // These fields are written on the worker thread and read on the UI thread only
                // after runOnUiThread, and later by crop for output dimensions.
                videoWidth = bitmap.getWidth();
                videoHeight = bitmap.getHeight();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //初始化控件的大小
                        initVideoSize();
                        //初始化seekbar
                        setupSeekBar();
                        //设置缩略图列表
                        setupThumbnailList();
                        //设置完成按钮点击
                        btnCommit.setOnClickListener(EditVideoActivity.this);
                        rlFinish.setOnClickListener(EditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }


    //初始化,生成缩略图列表
    public final void setupThumbnailList() {
        // Builds one entity per cell, each pointing at its cache file. The count must match
        // getItemCount, because onBindViewHolder calls thumbEntities.get(position) for every
        // position the adapter reports.
        thumbEntities = new ArrayList<>();
        final File file = new File(AppConfig.VIDEO_IMAGR_CACHE);
        if (!file.exists()) {
            file.mkdirs();
        }
        ActivityRouter.processDirectory(AppConfig.VIDEO_IMAGR_CACHE);
        int total_length;
        // Duration is in milliseconds and the default total duration is scaled by 1000 to match.
        // For a longer video the cell count is duration / durationPerGrid + 2; for example, 60000
        // ms at 2000 ms per cell gives 32 cells. Otherwise the strip has a fixed 12 cells.
        if (videoEntity.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
            //格数=总时长/单格所占时长
            total_length = (int) (videoEntity.getDuration() / seekBar.getDurationPerGrid() + 2);
            for (int i = 0; i < total_length; i++) {
                // The name pattern videoName_i.jpeg is the same one the adapter passes to
                // saveBitmap, so a file extracted earlier for cell i is found and no new job is
                // started.
                thumbEntities.add(new VideoImageEntity(AppConfig.VIDEO_IMAGR_CACHE + videoName + "_" + i + ".jpeg"));
            }
        } else {
            total_length = 12;
            for (int i = 0; i < total_length; i++) {
                thumbEntities.add(new VideoImageEntity(AppConfig.VIDEO_IMAGR_CACHE + videoName + "_" + i + ".jpeg"));
            }
        }
        thumbAdapter = new ThumbnailAdapter();
        recyclerView.setAdapter(thumbAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the flag is cleared so that binding may queue jobs
                // again. The video is moved to the new start time and the seek bar restarts its
                // progress. A full rebind then starts extraction for the cells that were skipped
                // during the scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    destroyed = false;
                    videoView.seekTo(positionToTime(startPos, endPos));
                    seekBar.restartProgress();
                    thumbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动中设置当前页面销毁，不加载缓存
                destroyed = true;
            }
        });
        thumbAdapter.notifyDataSetChanged();
    }

    public final void setupSeekBar() {
        // Initial start coordinate is 30dp converted with dp2px, in the recycler's pixel space
        // that positionToTime looks up.
        startPos = ActivityRouter.dp2px(this, 30.0F);
        if (fromJs) {
            // The seek bar takes whole seconds; the JS path also passes the caller's maximum
            // duration.
            seekBar.setTotalDurationWithMax((int) (videoEntity.getDuration() / 1000), jsUploadOptions.getVideoMaxDuration());
        } else {
            //设置总时长
            seekBar.setTotalDuration((int) (videoEntity.getDuration() / 1000));
        }
        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.VideoStateListener() {
            @Override
            public void onRangeChanged(float start, float end) {
                // Keeps the latest handle coordinates for both playback seeking and the crop start
                // time.
                startPos = start;
                endPos = end;
                videoView.seekTo(positionToTime(startPos, endPos));
            }

            @Override
            public void onPause() {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }

            @Override
            public void onPlay() {
                // Play seeks back to the start of the selected window.
                videoView.seekTo(positionToTime(startPos, endPos));
            }
        });
    }

    public final void initVideoSize() {
        // Removes every ".mp4" in the file name, so "clip.mp4" becomes "clip", while other
        // extensions are kept as they are. The result keys the thumbnail cache names.
        videoName = new File(videoEntity.getPath()).getName().replace(".mp4", "");
        LogUtils.debugWithTag("initVideoSize", "video_name==>" + videoName);
        LogUtils.debug("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());
        //播放器高度=屏幕高度-状态栏-底
        int playerHeight = ActivityRouter.getScreenHeight(this) - ActivityRouter.getStatusBarHeight(this) - ActivityRouter.dp2px(mContext, 50.0F) - ActivityRouter.dp2px(mContext, 95.0F);
        LogUtils.debug("maxHeight=====>" + playerHeight);
        //设置缩略图每个的大小
        thumbWidth = ActivityRouter.dp2px(this, 100.0F);
        //计算视频的高度等比
        thumbHeight = (int) (thumbWidth * (videoHeight / (float) videoWidth));
        //vertical--9:16--如果高度大于宽度--这时需要调换高宽
        if (thumbHeight > thumbWidth) {
            int temp = thumbHeight;
            thumbHeight = thumbWidth;
            thumbWidth = temp;
        }
        LogUtils.debug("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);

        int playerWidth = ActivityRouter.getScreenWidth(this);
        int targetWidth, targetHeight;
        //获取播放器图层对象
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // 计算视频宽高和播放器宽高的比值，根据比值放大或者缩小
        if (videoHeight / (float) videoWidth > playerHeight / (float) playerWidth) {
            targetHeight = playerHeight;
            targetWidth = (int) (playerHeight * (videoWidth / (float) videoHeight));
            frameParams.height = targetHeight;
            frameParams.width = targetWidth;
        } else {
            targetWidth = playerWidth;
            targetHeight = (int) (playerWidth * (videoHeight / (float) videoWidth));
            frameParams.width = targetWidth;
            frameParams.height = targetHeight;
        }
        videoView.setLayoutParams(frameParams);

        // Playback starts as soon as the layout size is set, before the seek bar and strip exist.
        videoView.setVideoPath(videoEntity.getPath());
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Stops the executor from taking new thumbnail jobs, and the adapter's isShutdown
                // check then skips queuing; jobs already queued still run.
                executor.shutdown();
                LogUtils.debug("currentTime====>" + positionToTime(startPos, endPos) + "current length===>" + seekBar.getCropTime());
                //进行裁剪
                crop();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    //保存裁剪
    public void crop() {
        // Stops the seek bar progress and playback before the source is trimmed. The work runs on
        // a new Thread because onClick has already shut the executor down.
        seekBar.stopProgress();
        videoView.stopPlayback();
        if (progressDialog == null) progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // positionToTime can be negative (for the first cell or no cell), so it is
                    // clamped. For example, cell 0 at 2000 ms per cell gives -2000, which becomes
                    // 0, while cell 3 gives 4000 ms.
                    long startTime = positionToTime(startPos, endPos);
                    if (startTime < 0) startTime = 0;
                    // The trim window runs from startTime to startTime + cropTime, both in
                    // milliseconds.
                    long cropTime = seekBar.getCropTime();
                    final File file = new File(AppConfig.VIDEO_LOCAL_FOLDER);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Camera, JS and no-source cases keep the trimmed file as the result. Any
                    // other fromForum value goes through trim and then transcode.
                    if (StringUtils.isEmpty(fromForum) || fromJs || "from_camera".equals(fromForum)) {
                        // The timestamp in the name keeps each crop in the shared folder distinct.
                        final String crop_path = AppConfig.VIDEO_LOCAL_FOLDER + "crop_" + System.currentTimeMillis() + ".mp4";
                        PLShortVideoTrimmer mShortVideoTrimmer = new PLShortVideoTrimmer(mContext, videoEntity.getPath(), crop_path);
                        // 视频裁剪可以通过阻塞/非阻塞接口实现，对于阻塞接口，需要放到后台线程进行操作
                        mShortVideoTrimmer.trim(startTime, startTime + cropTime, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
                            @Override
                            public void onSaveVideoSuccess(String video_path) {
                                ActivityRouter.processDirectory(AppConfig.VIDEO_LOCAL_FOLDER);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                                LogUtils.debug("bitmap width====>" + videoWidth + "height===>" + videoHeight);
                                LogUtils.debug("targetFilePaht===>" + crop_path);

                                // JS callers get a JsVideoEvent with the cropped path followed by
                                // a FinishEvent. Otherwise a FinishEvent is posted and
                                // PaiPublishActivity is started with all original extras copied
                                // first. VIDEO_PATH, width, height and the photo-select flag are
                                // put after the copy, so they replace any same-named incoming
                                // extras.
                                if (fromJs) {
                                    MyApplication.getBus().post(new JsVideoEvent(jsType, jsCallbackName, webViewTag, jsUploadOptions, crop_path));
                                    MyApplication.getBus().post(new FinishEvent());
                                } else {
                                    MyApplication.getBus().post(new FinishEvent());
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (getIntent().getExtras() != null) {
                                        intent.putExtras(getIntent().getExtras());
                                    }
                                    intent.putExtra("VIDEO_PATH", crop_path);
                                    intent.putExtra("width", videoWidth);
                                    intent.putExtra("height", videoHeight);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    mContext.startActivity(intent);
                                }
                                // Runs for both branches after the result has been handed on.
                                finish();
                            }

                            @Override
                            public void onSaveVideoFailed(int i) {
                                // Failure only dismisses the dialog and shows a toast; the
                                // activity stays open so the user can try again.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(mContext, "裁剪失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onSaveVideoCanceled() {

                            }

                            @Override
                            public void onProgressUpdate(float v) {

                            }
                        });
                    } else {
                        /**
                         * 从跟帖进入时，裁剪后的视频需要再转码压缩
                         */
                        if ("from_edit_info".equals(fromForum)) {
                            outputDir = AppConfig.EDIT_COMPRESS_VIDEO_PATH;
                        } else {
                            outputDir = AppConfig.COMMENT_COMPRESS_VIDEO_PATH;
                        }
                        FileUtils.prepareDirectory(outputDir);
                        // The "temp_" and "crop_" prefixes keep the intermediate and final names
                        // apart even if both timestamps are equal.
                        final String temp_path = outputDir + "temp_" + System.currentTimeMillis() + "comp" + ".mp4";
                        final String compress_path = outputDir + "crop_" + System.currentTimeMillis() + "comp" + ".mp4";
                        PLShortVideoTrimmer mShortVideoTrimmer = new PLShortVideoTrimmer(mContext, videoEntity.getPath(), temp_path);
                        // 视频裁剪可以通过阻塞/非阻塞接口实现，对于阻塞接口，需要放到后台线程进行操作
                        mShortVideoTrimmer.trim(startTime, startTime + cropTime, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
                            @Override
                            public void onSaveVideoSuccess(String path) {
                                //压缩视频,如果裁剪完成的临时文件存在就压缩
                                if (new File(temp_path).exists()) {
                                    PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(getApplicationContext(), temp_path, compress_path);
                                    PLMediaFile mPLMediaFile = new PLMediaFile(temp_path);
                                    int dstWidth, dstHeight;
                                    // Sizes come from the thumbnail bitmap, so for a 90 or 270
                                    // degree source they are swapped. For example, a 1080x1920
                                    // thumbnail with rotation 90 is transcoded at 1920x1080.
                                    if (mPLMediaFile.getVideoRotation() == 90 || mPLMediaFile.getVideoRotation() == 270) {
                                        //自己拍的视频因为旋转角度的原因视频宽高是反过来的
                                        dstWidth = videoHeight;
                                        dstHeight = videoWidth;
                                    } else {
                                        dstWidth = videoWidth;
                                        dstHeight = videoHeight;
                                    }
                                    // The output bitrate is derived by VideoUtils.getTargetBitrate
                                    // from the trimmed file's bitrate.
                                    int dstBitrate = VideoUtils.getTargetBitrate(mPLMediaFile.getVideoBitrate());
                                    // 调用 transcode 实现视频缩放
                                    mShortVideoTranscoder.transcode(dstWidth, dstHeight, dstBitrate, new PLVideoSaveListener() {
                                        @Override
                                        public void onSaveVideoSuccess(String s) {
                                            //确保输出目录存在
                                            final File file = new File(outputDir);
                                            if (!file.exists()) {
                                                try {
                                                    file.mkdirs();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();
                                                }
                                            });
                                            String schemeCompressVideoPath = compress_path;
                                            if (!schemeCompressVideoPath.startsWith("file://")) {
                                                schemeCompressVideoPath = "file://" + schemeCompressVideoPath;
                                            }
                                            // The intermediate trim is removed once the compressed
                                            // file has been produced.
                                            File file_temp = new File(temp_path);
                                            if (file_temp.exists()) {
                                                file_temp.delete();
                                            }
                                            LogUtils.info("压缩结束后视频地址====>" + compress_path);
                                            MyApplication.getmSeletedImg().add(schemeCompressVideoPath);
                                            FinishEvent finishEvent = new FinishEvent();
                                            finishEvent.setVideoPath(compress_path);
                                            finishEvent.setPosition(addPosition);
                                            finishEvent.setWidth(videoWidth);
                                            finishEvent.setHeight(videoHeight);
                                            finishEvent.setVideoId(String.valueOf(videoEntity.getVideoId()));
                                            // what == 1 is the only value ActivityHandler acts on:
                                            // it posts this event on the bus and finishes the
                                            // activity on the handler's thread.
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = finishEvent;
                                            messageHandler.sendMessage(message);
                                        }

                                        @Override
                                        public void onSaveVideoFailed(int i) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();
                                                    Toast.makeText(mContext, "视频压缩失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onSaveVideoCanceled() {
                                        }

                                        @Override
                                        public void onProgressUpdate(float v) {

                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            Toast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSaveVideoFailed(int i) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(mContext, "裁剪失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onSaveVideoCanceled() {

                            }

                            @Override
                            public void onProgressUpdate(float v) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Binds one cell per thumbnail entity. A cell whose cache file exists is just loaded. A
     * missing one starts an extraction job that saves the frame and then triggers a rebind of that
     * position, which then finds the file.
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThumbnailViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_edit_video, parent, false));
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
            // Every cell is sized to the seek bar's single-cell width and height, so the strip
            // lines up with the seek bar grid.
            viewHolder.thumbView.setLayoutParams(new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight()));
            final VideoImageEntity entity = thumbEntities.get(position);
            ImageLoader.loadResize(viewHolder.thumbView, "file://" + entity.getImagePath(), seekBar.getSingleWidth(), seekBar.getSingleHeight());
            // An existing cache file marks the entity as handled. Otherwise a job is queued only
            // when none has started for this entity, the executor still accepts work and the list
            // is not scrolling or torn down.
            if (!TextUtils.isEmpty(entity.getImagePath()) && new File(entity.getImagePath()).exists()) {
                entity.setAsync(true);
            } else {
                final int finalPosition = position;
                if (!entity.isAsync() && !executor.isShutdown() && !destroyed) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the flag may have changed while the job waited
                            // in the queue.
                            if (destroyed) return;/*如果页面销毁了--不再加载*/
                            // Marked before extraction so that rebinds during the job do not queue
                            // duplicates; a failed extraction is not retried for this entity.
                            entity.setAsync(true);
                            MediaMetadataRetriever mediaMetadataRetriever = null;
                            try {
                                mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(videoEntity.getPath());
                                Bitmap bitmap;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    // Frame time is in microseconds: cell index × per-cell
                                    // milliseconds × 1000. For example, cell 5 at 2000 ms per cell
                                    // requests 10,000,000 µs, which is 10 s. OPTION_CLOSEST_SYNC
                                    // takes the nearest sync frame.
                                    bitmap = mediaMetadataRetriever.getScaledFrameAtTime(finalPosition * seekBar.getDurationPerGrid() * 1000,
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 100, 100);
                                } else {
                                    bitmap = mediaMetadataRetriever.getFrameAtTime(finalPosition * seekBar.getDurationPerGrid() * 1000,
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                }
                                if (bitmap != null) {
                                    // Scales the frame to twice the cell width. With a 150px cell
                                    // and a 100px-wide frame the scale is 3, giving 300px.
                                    float scale = seekBar.getSingleWidth() * 2 / (float) bitmap.getWidth();
                                    bitmap = BitmapUtils.scaleBitmap(bitmap, scale, bitmap.getWidth(), bitmap.getHeight());
                                    boolean success = BitmapUtils.saveBitmap(bitmap, AppConfig.VIDEO_IMAGR_CACHE, videoName + "_" + finalPosition + ".jpeg");
                                    if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                                    if (success) {
                                        // The adapter has to be updated on the main thread, so the
                                        // rebind is posted through the shared handler.
                                        messageHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                //通知当前item更新视图
                                                thumbAdapter.notifyItemChanged(finalPosition);
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The retriever is released even after an exception, so each job
                                // frees its native decoder.
                                if (mediaMetadataRetriever != null)
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Must use the same formula as setupThumbnailList, or binding will index past
            // thumbEntities.
            if (videoEntity.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
                return (int) (videoEntity.getDuration() / seekBar.getDurationPerGrid() + 2);
            } else {
                return 12;
            }
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            public SimpleDraweeView thumbView;

            public ThumbnailViewHolder(View itemView) {
                super(itemView);
                thumbView = itemView.findViewById(R.id.sdv_crop);
            }
        }
    }

    //根据坐标下缩略图的位置换算对应的时间
    public final int positionToTime(float start, float end) {
        // Maps the seek bar's start coordinate to the thumbnail under it, then to milliseconds.
        // The lookup uses the vertical middle of the thumbnail row as the y coordinate. If no
        // child is under the point, the adapter position is -1 and the result is negative.
        int currentPosition = recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(start, recyclerView.getHeight() / 2f));
        // Shifts the index down by one before scaling. A start under cell 3 at 2000 ms per cell
        // gives 2 × 2000 = 4000 ms, and cell 0 gives -2000.
        currentPosition -= 1;
        return (seekBar.getDurationPerGrid() * currentPosition);
    }

    /**
     * Holds the activity weakly, so posted messages or runnables do not keep a finished activity
     * reachable through the static field.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            // super runs posted Runnables and handleMessage as usual. Posted runnables carry what
            // == 0, so only the transcoding message triggers the bus post and finish.
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                FinishEvent event = (FinishEvent) msg.obj;
                MyApplication.getBus().post(event);
                activityRef.get().finish();
            }
        }
    }
}
