/*
 * Builds, in code, a black FrameLayout that stacks the render view, a full-size cover image, a
 * centred play button and a hidden top-end share icon. They are added in that order, so the cover
 * and buttons sit above the video. Subclasses set playUrl and startPosition and call setCover;
 * resumePlay then hides the overlay and prepares the player with auto-play. The playing flag is
 * set by resumePlay and cleared by pausePlay, showCover and release, so isPlaying reports the last
 * request rather than polling the player. Detaching from the window always releases the player.
 */
package com.pelmevex.app204634.wedgit.playvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.quadalio.qfimage.QfImage;

/**
 * Shared part of the paid-video players: the cover picture with a play button over an
 * {@link AliyunRenderView}. Tapping play (or {@link #resumePlay()}) hides the cover and plays the URL
 * from the remembered position; {@link #pausePlay()} pauses and keeps the position. When the player
 * fails (always, in this build) the cover and play button come back. An optional share icon calls
 * back its {@link DataCallback}.
 */
public abstract class CoverVideoPlayView extends FrameLayout {

    protected final AliyunRenderView renderView;
    protected final ImageView coverView;
    protected final ImageView playButton;
    protected final ImageView shareIcon;
    /**
     * A null or empty value means there is nothing to play, and resumePlay returns without
     * touching any views.
     */
    protected String playUrl;
    /**
     * Passed straight to seekTo on each resumePlay; completion resets it to 0.
     */
    protected long startPosition;
    private boolean playing;

    public CoverVideoPlayView(Context context) {
        this(context, null);
    }

    public CoverVideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        renderView = new AliyunRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        int size = dp(48);
        addView(playButton, new LayoutParams(size, size, Gravity.CENTER));
        playButton.setOnClickListener(v -> resumePlay());
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(View.GONE);
        int s = dp(32), m = dp(8);
        LayoutParams lp = new LayoutParams(s, s, Gravity.TOP | Gravity.END);
        lp.setMargins(m, m, m, m);
        addView(shareIcon, lp);
        renderView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // An error only restores the overlay and clears playing. startPosition is kept, so
                // tapping play retries from the same point.
                showCover();
            }
        });
        renderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Reset so a replay after completion starts at the beginning instead of seeking
                // back to the old progress.
                startPosition = 0;
                showCover();
            }
        });
    }

    protected void setCover(String url) {
        QfImage.INSTANCE.loadImage(coverView, url);
    }

    /** Shows the share icon; tapping it calls {@code callback.getData(null)}. */
    public void setShareIconVisiable(final DataCallback callback) {
        shareIcon.setVisibility(callback == null ? View.GONE : View.VISIBLE);
        // Null hides the icon and also removes the old listener, so an earlier callback is not
        // kept. The cast gives the lambda a type inside the conditional.
        shareIcon.setOnClickListener(callback == null ? null : (OnClickListener) v -> callback.getData(null));
    }

    public void resumePlay() {
        if (playUrl == null || playUrl.isEmpty()) {
            return;
        }
        // The overlay is hidden before the source is set, so the render view shows through while
        // the player loads.
        coverView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        UrlSource source = new UrlSource();
        source.setUri(playUrl);
        renderView.setDataSource(source);
        renderView.setAutoPlay(true);
        // The seek is requested before prepare. With startPosition 0 (a new item or after
        // completion) no seek is made and playback starts at the beginning.
        if (startPosition > 0) {
            renderView.seekTo(startPosition, IPlayer.SeekMode.Accurate);
        }
        renderView.prepare();
        // Set as soon as prepare is requested rather than when frames appear, so isPlaying is true
        // during loading until an error, completion, pause or release.
        playing = true;
    }

    public void pausePlay() {
        // startPosition is left unchanged here; a later resumePlay sets the source again and seeks
        // to startPosition.
        renderView.pause();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    protected void showCover() {
        playing = false;
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    public void release() {
        renderView.release();
        playing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    protected int dp(float v) {
        // Converts dp to pixels by display density, truncating the result; for example 48dp is 96
        // px at density 2.0 and 72 px at 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
