/*
 * Plays one short video: a render surface with a cover image on top, driven through the app-wide
 * AliyunPlayerManager. Callers pass the URL and cover to setVideoData and then call startPlayback,
 * which points the shared manager at this view's renderView. pausePlayback and releasePlayback act
 * on that same shared manager. The cover is hidden as soon as the player starts rendering, or
 * faded out shortly after the player reports that it is prepared.
 */
package com.pelmevex.app204634.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;

import com.cyrofen.base.util.AliyunPlayerManager;

/**
 * 类的用途：小视频  播放View
 */

public class VideoPlayView extends RelativeLayout implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {

    public RelativeLayout rootLayout;
    public AliyunRenderView renderView;
    public ImageView coverImage;
    public RelativeLayout loadingLayout;
    public ImageView placeholderImage;
    public Button retryButton;
    public CircleProgressView progressView;
    public String videoUrl;
    /**
     * Every constructor sets this before calling initView, because initView inflates the layout
     * with it.
     */
    public Context context;
    public String coverUrl;

    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // the lookups below search inside it.
        View view = View.inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = view.findViewById(R.id.rl_root);
        coverImage = view.findViewById(R.id.sdv_cover);
        progressView = view.findViewById(R.id.circleProgressView);
        renderView = view.findViewById(R.id.videoview_display);
        // This view receives the prepared and error callbacks, which drive the cover fade and the
        // error toast.
        renderView.setOnPreparedListener(this);
        renderView.setOnErrorListener(this);
        renderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // INVISIBLE rather than GONE keeps the cover's space in the layout.
                coverImage.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * videoUrl must already be set through setVideoData, because it is read here.
     */
    public void startPlayback() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        // The manager is initialised again on each start with this view's renderView, so the
        // shared player draws into whichever view started last.
        AliyunPlayerManager.INSTANCE.init(MyApplication.mContext, renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        AliyunPlayerManager.INSTANCE.setDataSource(urlSource);
        AliyunPlayerManager.INSTANCE.togglePlayback();
    }

    /**
     * 设置播放地址 & 封面
     */
    public void setVideoData(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        // An empty or null cover URL makes the cover GONE, so onPrepared then skips the fade.
        if (!StringUtils.isEmpty(coverUrl)) {
            coverImage.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.displayImage(coverImage, coverUrl);
        } else {
            coverImage.setVisibility(View.GONE);
        }
    }

    /**
     * Pause only pauses the shared player and release releases it, so neither starts playback
     * again when it is already paused.
     */
    public final void pausePlayback() {
        AliyunPlayerManager.INSTANCE.pause();
    }

    public final void releasePlayback() {
        AliyunPlayerManager.INSTANCE.release();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // The message uses the application context and shows only the player's error code.
        Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepared() {
        // The fade runs only when the cover is still visible at prepare time. For example, if the
        // player is prepared at t, the fade starts at t+200 ms and takes 500 ms, ending near t+700
        // ms. The runnable does not check visibility again.
        if (coverImage.getVisibility() == View.VISIBLE) {
            renderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation anim = new AlphaAnimation(1.0F, 0.0F);
                    anim.setDuration(500);
                    coverImage.startAnimation(anim);
                    // Marking the cover INVISIBLE as the fade starts keeps it hidden once the
                    // animation ends.
                    coverImage.setVisibility(View.INVISIBLE);
                }
            }, 200);
        }
    }
}
