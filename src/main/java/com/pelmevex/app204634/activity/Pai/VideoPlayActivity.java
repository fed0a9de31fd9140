/*
 * Plays one video given by intent extras through the shared AliyunPlayerManager singleton, showing
 * a cover image until the first frame renders. init reads the extras, registers player listeners,
 * loads the cover and hands a UrlSource to the manager. If playback fails on a path containing
 * "http", downloadAndPlay fetches the file with VideoDownloader, shows progress, then restarts the
 * player on the local path. Lifecycle callbacks start, pause and release the same singleton. The
 * static accessors let code outside the activity, such as FadeOutRunnable, reach its views and
 * flags.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.dialog.SaveVideoDialog;
import com.pelmevex.app204634.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.WindowUtils;

import com.quadalio.qfimage.QfImage;

import com.pelmevex.app204634.base.VideoDownload.DownloadCallback;
import com.pelmevex.app204634.base.VideoDownload.VideoDownloader;

import okhttp3.Call;

import com.cyrofen.base.util.AliyunPlayerManager;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {

    public CircleProgressView progressView;

    public static CircleProgressView getProgressView(VideoPlayActivity activity) {
        return activity.progressView;
    }

    public ImageView playButton;

    public static ImageView getPlayButton(VideoPlayActivity activity) {
        return activity.playButton;
    }

    /**
     * The false here holds only until init. init overwrites it with the no_loop extra, whose
     * default is true.
     */
    public boolean noLoop = false;

    public static boolean isNoLoop(VideoPlayActivity activity) {
        return activity.noLoop;
    }

    public String videoPath;

    public static String getVideoPath(VideoPlayActivity activity) {
        return activity.videoPath;
    }

    public static void setVideoPath(VideoPlayActivity activity,String path){
        activity.videoPath = path;
    }

    /**
     * An empty or null value makes both init and downloadAndPlay hide the cover with GONE instead
     * of loading an image.
     */
    public String coverUrl;

    public boolean showLongClickDialog = true;

    public static boolean isShowLongClickDialog(VideoPlayActivity activity) {
        return activity.showLongClickDialog;
    }

    public boolean clickBack = true;

    public static boolean isClickBack(VideoPlayActivity activity) {
        return activity.clickBack;
    }

    public RelativeLayout rootLayout;

    public static RelativeLayout getRootLayout(VideoPlayActivity activity) {
        return activity.rootLayout;
    }

    public ImageView coverView;

    public static ImageView getCoverView(VideoPlayActivity activity) {
        return activity.coverView;
    }

    public SaveVideoDialog longClickDialog;

    public static SaveVideoDialog getLongClickDialog(VideoPlayActivity activity) {
        return activity.longClickDialog;
    }

    public AliyunRenderView renderView;

    public static AliyunRenderView getRenderView(VideoPlayActivity activity){
        return activity.renderView;
    }

    /**
     * Read from extras before initPlayerListeners runs, because that method only applies mute when
     * this is already true.
     */
    public boolean needMute = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        setSlideBack();
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        coverView = findViewById(R.id.sdv_cover);
        progressView = findViewById(R.id.circleProgressView);
        playButton = findViewById(R.id.imv_play);
        // getExtras() must be non-null, so the intent has to carry at least one extra or these
        // reads throw NullPointerException.
        videoPath = getIntent().getExtras().getString("video_path");
        coverUrl = getIntent().getExtras().getString("cover_url");
        showLongClickDialog = getIntent().getExtras().getBoolean("show_long_click_dialog", true);
        noLoop = getIntent().getExtras().getBoolean("no_loop", true);
        needMute = getIntent().getExtras().getBoolean("need_mute", false);
        clickBack = getIntent().getExtras().getBoolean("clickback", true);
        renderView = findViewById(R.id.videoview_display);
        // The listeners must be attached before the data source is set below, so that prepare,
        // error and render-start callbacks for this video are not missed.
        initPlayerListeners();
        // The dialog exists only when the flag is true. The download path checks the same flag
        // before using it.
        if (showLongClickDialog) {
            longClickDialog = new SaveVideoDialog(mContext);
            longClickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(coverView, coverUrl);
        } else {
            coverView.setVisibility(View.GONE);
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoPath);
        AliyunPlayerManager manager = AliyunPlayerManager.INSTANCE;
        // The singleton is re-initialised for this render view, so any earlier screen's player
        // state is replaced here.
        manager.init(this, renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop);
        manager.setDataSource(urlSource);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the clickback extra false, tapping the background does nothing until a
                // download replaces this listener.
                if (isClickBack(VideoPlayActivity.this)) finish();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping play after completion hides the button and replays from position 0.
                getPlayButton(VideoPlayActivity.this).setVisibility(View.GONE);
                AliyunPlayerManager playerManager = AliyunPlayerManager.INSTANCE;
                playerManager.seekTo(0L);
                playerManager.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player, so the manager must be re-initialised before another screen
        // plays.
        AliyunPlayerManager.INSTANCE.release();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (videoPath.contains("http")) {
            downloadAndPlay();
        } else {
            Toast.makeText(mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the remote video and plays the local copy.
     */
    public final void downloadAndPlay() {
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(coverView, coverUrl);
        } else {
            coverView.setVisibility(View.GONE);
        }
        progressView.setVisibility(View.VISIBLE);
        VideoDownloader.getInstance().loadVideo(videoPath, new DownloadCallback() {
            @Override
            public void onDownloadSuccess(final String path) {
                // Assigned on the downloader's callback thread. The posted runnable and onError
                // then both read the local path.
                videoPath = path;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(videoPath);
                        AliyunPlayerManager manager = AliyunPlayerManager.INSTANCE;
                        // Re-initialises the shared player with the downloaded file, reusing the
                        // same render view and listeners.
                        manager.init(VideoPlayActivity.this, renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop);
                        manager.setDataSource(urlSource);
                        progressView.setVisibility(View.GONE);
                        // Replaces the init listener, so after a download any tap closes the
                        // screen whatever clickBack holds.
                        rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        if (showLongClickDialog) {
                            // Safe from null only because longClickDialog is created in init under
                            // the same showLongClickDialog check.
                            longClickDialog.setVideoPath(path);
                            rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(final View view) {
                                    longClickDialog.show();
                                    return false;
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onStartDownload(Call call) {

            }

            @Override
            public void onDownloadProgress(final long progress, final long maxProgress, boolean done) {
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Float division gives the fraction, e.g. 250 of 1000 bytes gives 0.25. A
                        // maxProgress of 0 yields NaN or infinity, not an exception.
                        progressView.setProgress(progress * 1f / maxProgress);
                    }
                });
            }

            @Override
            public void onDownloadFailure(String errorInfo) {
                // A failed download closes the screen without a message.
                finish();
            }

            @Override
            public void onCancel() {
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        AliyunPlayerManager.INSTANCE.pause();
    }

    @Override
    public void onResume() {
        // Window adjustment runs before super.onResume, then playback resumes. start is called
        // from onStart as well, so returning from the background calls it twice.
        WindowUtils.adjustWindow(this);
        super.onResume();
        AliyunPlayerManager.INSTANCE.start();
    }

    @Override
    public void onPrepared() {

    }

    public final void initPlayerListeners() {
        renderView.setOnPreparedListener(this);
        renderView.setOnErrorListener(this);
        renderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The first rendered frame hides the cover set up in init or downloadAndPlay.
                coverView.setVisibility(View.INVISIBLE);
            }
        });
        renderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Shows the replay button. Its click handler seeks to 0 and starts again.
                getPlayButton(VideoPlayActivity.this).setVisibility(View.VISIBLE);
            }
        });
        if (needMute) {
            renderView.setMute(true);
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, including the first, right after init has set the data source.
        AliyunPlayerManager.INSTANCE.start();
    }
}
