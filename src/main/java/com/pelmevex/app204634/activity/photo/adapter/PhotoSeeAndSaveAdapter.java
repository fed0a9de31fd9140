/*
 * ViewPager adapter that shows attachments as full-screen pages, each either a zoomable photo or a
 * video with a cover image. instantiateItem builds a page per position and records it in views so
 * destroyItem removes that same view. A video page plays at once if its URL matches
 * currentVideoUrl, otherwise after a play-button tap. prepareVideo downloads http URLs first, then
 * playVideo sizes the player and plays on the UI thread. Taps on a page finish the activity, and
 * long presses open save dialogs that every page shares.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;
import com.pelmevex.app204634.wedgit.dialog.SaveVideoDialog;
import com.pelmevex.app204634.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app204634.wedgit.listVideo.widget.TextureVideoView;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.wedgit.listener.FileReadyListener;
import com.cyrofen.base.wedgit.listener.OnPhotoTapListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import com.pelmevex.app204634.base.VideoDownload.DownloadCallback;
import com.pelmevex.app204634.base.VideoDownload.VideoDownloader;

import com.cyrofen.base.wedgit.listener.OnOutsidePhotoTapListener;

import com.cyrofen.base.util.MediaUrlHelper;

public class PhotoSeeAndSaveAdapter extends PagerAdapter {
    /**
     * Backing list in paging order; it only grows through addItems, and its size is the page
     * count.
     */
    public final List<AttachesEntity> attachments = new ArrayList<>();
    /**
     * Handler from the constructor; prepareVideo sends it a message with what 1 and the player as
     * obj before each load.
     */
    public final Handler handler;
    /**
     * URL of the video to autoplay when its page is built; createVideoView sets it to "" after the
     * first match, so that page autoplays only once.
     */
    public String currentVideoUrl;
    public final Activity activity;
    public final Context context;
    public final Drawable defaultPreview;
    public final Drawable blackBackground;
    /**
     * A single image save dialog shared by every photo page; each long press shows it with that
     * page's file path.
     */
    public final LongClickDialog saveImageDialog;
    /**
     * Pages currently attached, keyed by position; filled in instantiateItem and cleared in
     * destroyItem.
     */
    public final SparseArray<View> views;
    /**
     * A single video save dialog shared by every video page; playVideo overwrites its path, so
     * saving acts on the file from the latest playVideo call.
     */
    public final SaveVideoDialog longPressDialog;

    public PhotoSeeAndSaveAdapter(Context context, Activity activity, Handler handler,String currentVideoUrl) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
        this.currentVideoUrl = currentVideoUrl;
        views = new SparseArray<>();
        defaultPreview = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackBackground = ContextCompat.getDrawable(context, R.color.black);
        saveImageDialog = new LongClickDialog(context);
        longPressDialog = new SaveVideoDialog(context);
    }

    /**
     * These static forwarders let the helper classes in this package reach the adapter's activity,
     * dialogs and video methods through an adapter reference.
     */
    public static Activity getActivity(PhotoSeeAndSaveAdapter adapter) {
        return adapter.activity;
    }

    public static Context getContext(PhotoSeeAndSaveAdapter adapter) {
        return adapter.context;
    }

    public static LongClickDialog getSaveImageDialog(PhotoSeeAndSaveAdapter adapter) {
        return adapter.saveImageDialog;
    }

    public static SaveVideoDialog getLongPressDialog(PhotoSeeAndSaveAdapter adapter) {
        return adapter.longPressDialog;
    }

    public static void loadVideo(PhotoSeeAndSaveAdapter adapter, TextureVideoView videoPlayer, CircleProgressView progressView, RelativeLayout rootLayout, AttachesEntity entity, ImageView playView) {
        adapter.prepareVideo(videoPlayer, progressView, rootLayout, entity, playView);
    }

    public static void callPlayVideo(PhotoSeeAndSaveAdapter adapter, String filePath, TextureVideoView videoPlayer, CircleProgressView progressView, RelativeLayout rootLayout, AttachesEntity entity, ImageView playView) {
        adapter.playVideo(filePath, videoPlayer, progressView, rootLayout, entity, playView);
    }

    public static void callFitVideoToScreen(PhotoSeeAndSaveAdapter adapter, AttachesEntity entity, TextureVideoView videoPlayer) {
        adapter.fitVideoToScreen(entity, videoPlayer);
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        // Looks the view up by position instead of using object; both are the same view, because
        // instantiateItem stores and returns the view it builds.
        final View view = views.get(position);
        views.remove(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    /**
     * Appends without removing existing items, then notifies the pager so getCount reports the new
     * size.
     */
    public void addItems(List<AttachesEntity> newItems) {
        attachments.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Builds a photo page that loads imageUrl itself; a tap on the photo or outside it closes the
     * activity.
     */
    public final View createPhotoView(String imageUrl) {
        View view;
        final PhotoImageView photoView = new PhotoImageView(context);
        photoView.loadImage(imageUrl);
        photoView.setOnTapListener(new OnPhotoTapListener() {
            @Override
            public void onTap() {
                activity.finish();
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                activity.finish();
            }
        });
        photoView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, final String filePath) {

                // Long-press save is registered only once the file is ready, so before then a long
                // press opens no save dialog; the ready file's path goes to the dialog.
                photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        saveImageDialog.showRemoteImage(filePath);
                    }
                });
            }
        });
        view = photoView;
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AttachesEntity entity = attachments.get(position);
        final String imageUrl = entity.getBig_url();
        View view = null;
        // A non-empty video URL makes a video page, whose Big_url image becomes the cover;
        // otherwise Big_url is the photo itself.
        if (StringUtils.isEmpty(entity.getVideo_url())) {
            //加载的是图片
            view = createPhotoView(imageUrl);
        } else {
            //加载的是视频
            try {
                view = createVideoView(entity);
            } catch (Exception e) {
                e.printStackTrace();
                view = createPhotoView(imageUrl);
            }
        }
        // The view is kept by position so destroyItem can remove the same view. The video branch
        // falls back to a photo view if createVideoView throws.
        views.put(position, view);
        // Added at full width and height so each page fills the pager.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    /**
     * Inflates the video page and wires its cover, progress ring, play button and root layout. The
     * player callbacks fade the cover out when rendering starts and toast the error code on
     * failure, while the stop and start callbacks restore or hide the controls.
     */
    public final View createVideoView(final AttachesEntity entity) {
        View videoView = LayoutInflater.from(context).inflate(R.layout.item_photo_see_save_video, null);
        final TextureVideoView videoPlayer = videoView.findViewById(R.id.videoview_display);
        final ImageView cover = videoView.findViewById(R.id.sdv_cover);
        final CircleProgressView progressView = videoView.findViewById(R.id.circleProgressView);
        final RelativeLayout rootLayout = videoView.findViewById(R.id.rl_root);
        final ImageView playView = videoView.findViewById(R.id.imv_play);
        // Before playback, a tap on the page background closes the activity; playVideo attaches
        // the same action again along with a long-press action.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        videoPlayer.setMediaPlayerCallback(new TextureVideoView.VideoPlayerCallback() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {

            }

            @Override
            public void onPrepared(MediaPlayer player) {

            }

            @Override
            public void onCompletion(MediaPlayer player) {
                LogUtils.info("onCompletion");
            }

            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                Toast.makeText(context, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // 判断如果播放起来了 隐藏封面
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Fades only while the cover is still showing, so a later rendering-start
                    // event does not run the fade again.
                    if (cover.getVisibility() == View.VISIBLE) {
                        //淡出
                        LogUtils.info("ready to start");
                        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setDuration(500);
                        cover.startAnimation(anim);
                        cover.setVisibility(View.INVISIBLE);
                    }
                }
                return false;
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            }
        });

        // Sized before the image is set, so the cover takes the same aspect-fit frame the player
        // will get.
        fitCoverToScreen(entity, cover);
        if (!StringUtils.isEmpty(entity.getBig_url())) {
            // The cover is shown only when Big_url is present; otherwise it keeps the visibility
            // the layout gives it.
            cover.setImageURI(MediaUrlHelper.toUri(context, entity.getBig_url()));
            cover.setVisibility(View.VISIBLE);
        }

        // Autoplay branch: the progress ring shows at once and loading starts without a tap.
        // Example: opened with currentVideoUrl equal to page 2's URL, page 2 loads immediately and
        // currentVideoUrl becomes "", so every other page, and page 2 if it is rebuilt later,
        // waits for a tap.
        if (!StringUtils.isEmpty(currentVideoUrl) && entity.getVideo_url().equals(currentVideoUrl)) {
            playView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            prepareVideo(videoPlayer, progressView, rootLayout, entity, playView);
            currentVideoUrl = "";
        } else {
            playView.setVisibility(View.VISIBLE);
            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressView.setVisibility(View.VISIBLE);
                    playView.setVisibility(View.GONE);
                    prepareVideo(videoPlayer, progressView, rootLayout, entity, playView);
                }
            });
        }

        // When playback stops, VideoStopHandler brings back the cover and play button for a
        // replay.
        videoPlayer.setVideoPlayStopCallback(new VideoStopHandler(this, entity, cover, playView, videoPlayer, progressView, rootLayout));
        videoPlayer.setVideoPlayStartCallback(new TextureVideoView.VideoStartCallback() {
            @Override
            public void onStartCallback() {
                // Posted through runOnUiThread so the visibility change runs on the UI thread
                // whichever thread invokes the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playView.setVisibility(View.GONE);
                    }
                });
            }
        });
        return videoView;
    }

    /**
     * Starts loading a video: a URL beginning with http is downloaded by VideoDownloader and
     * played from the returned file path, and any other value is played directly as a local path.
     */
    public final void prepareVideo(final TextureVideoView videoPlayer, final CircleProgressView progressView, final RelativeLayout rootLayout, final AttachesEntity entity, final ImageView playView) {
        // The handler is notified first, with what 1 and this player, before any download or
        // playback begins.
        Message m = new Message();
        m.what = 1;
        m.obj = videoPlayer;
        handler.sendMessage(m);
        // The prefix check also matches https; anything else, such as a file path, skips the
        // download.
        if (entity.getVideo_url().startsWith("http")) {
            //先下载，再播放
            VideoDownloader.getInstance().loadVideo(entity.getVideo_url(), new DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {

                }

                @Override
                public void onDownloadSuccess(String filePath) {
                    playVideo(filePath, videoPlayer, progressView, rootLayout, entity, playView);
                }

                @Override
                public void onDownloadFailure(String info) {
                    // A failed download closes the whole viewer, not just this page.
                    activity.finish();
                }

                @Override
                public void onDownloadProgress(final long currentSize, final long totalSize, final boolean inProgress) {
                    // Posted to the progress view so the update runs on the UI thread. Example:
                    // 2,500,000 of 10,000,000 bytes gives 0.25.
                    progressView.post(new Runnable() {
                        @Override
                        public void run() {
                            float progress = currentSize * 1.0f / totalSize;
                            progressView.setProgress(progress);
                            LogUtils.debug("progress>>>" + progress);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            //直接播放本地文件
            playVideo(entity.getVideo_url(), videoPlayer, progressView, rootLayout, entity, playView);
        }
    }

    //播放视频
    public final void playVideo(final String filePath, final TextureVideoView videoPlayer, final CircleProgressView progressView, final RelativeLayout rootLayout, final AttachesEntity entity, final ImageView playView) {
        // Everything runs on the UI thread because this is also reached from the download success
        // callback.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Sized from the entity before the path is set, so the player's frame is
                        // already correct when playback starts.
                        fitVideoToScreen(entity, videoPlayer);
                        progressView.setVisibility(View.GONE);
                        videoPlayer.setVideoPath(filePath);
                        videoPlayer.play();
                        if (playView != null) {
                            playView.setVisibility(View.GONE);
                        }
                        // Tap-to-close is attached again, and a long press now opens the save
                        // dialog for this file.
                        rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.finish();
                            }
                        });
                        longPressDialog.setVideoPath(filePath);
                        rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                longPressDialog.show();
                                return true;
                            }
                        });
                    }
                });
    }

    /**
     * Scales the cover to fit inside the real screen while keeping its aspect ratio, so it fills
     * either the full width or the full height. A zero width or height falls back to the screen
     * size, which fills the screen exactly.
     */
    public final void fitCoverToScreen(AttachesEntity entity, View cover) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including the system bar areas.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int imageWidth = entity.getWidth();
        int imageHeight = entity.getHeight();
        if (imageHeight == 0 || imageWidth == 0) {
            imageWidth = metrics.widthPixels;
            imageHeight = metrics.heightPixels;
        }
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int targetWidth;
        int targetHeight;
        // A taller-than-screen ratio fits the height and scales the width. Example on 1080x1920:
        // 1000x3000 has ratio 3.0 > 1.78, so the width is 1000*1920/3000 = 640 and the height
        // 1920. Otherwise the width is fitted: 1920x1080 gives a height of 1080*1080/1920 = 607
        // after truncation and a width of 1080.
        if ((float) imageHeight / (float) imageWidth > (float) screenHeight / (float) screenWidth) {
            targetWidth = (int) ((float) imageWidth * (float) screenHeight / (float) imageHeight);
            targetHeight = (int) screenHeight;
        } else {
            targetHeight = (int) ((float) imageHeight * (float) screenWidth / (float) imageWidth);
            targetWidth = (int) screenWidth;
        }

        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        cover.setLayoutParams(params);
    }

    //适配屏幕尺寸
    public final void fitVideoToScreen(AttachesEntity entity, TextureVideoView videoPlayer) {
        // Uses the entity's stored width and height, not the decoded video's size, so the player
        // frame depends on that metadata; the result goes into the player's layout params and is
        // logged.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int videoWidth = entity.getWidth();
        int videoHeight = entity.getHeight();
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = metrics.widthPixels;
            videoHeight = metrics.heightPixels;
        }
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int targetWidth;
        int targetHeight;
        // Same fit as the cover, including the zero-size fallback to the screen size.
        if ((float) videoHeight / (float) videoWidth > (float) screenHeight / (float) screenWidth) {
            targetWidth = (int) ((float) videoWidth * (float) screenHeight / (float) videoHeight);
            targetHeight = (int) screenHeight;
        } else {
            targetHeight = (int) ((float) videoHeight * (float) screenWidth / (float) videoWidth);
            targetWidth = (int) screenWidth;
        }
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        LogUtils.info("screen width:" + context.getResources().getDisplayMetrics().widthPixels);
        LogUtils.info("video width:" + params.width);
        LogUtils.info("video height:" + params.height);
        videoPlayer.setLayoutParams(params);
    }
}
