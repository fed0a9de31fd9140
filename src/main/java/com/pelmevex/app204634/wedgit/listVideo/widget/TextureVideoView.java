/*
 * Plays one video path through a MediaPlayer that draws onto this view's SurfaceTexture. openVideo
 * builds a player only once a path and a Surface both exist, so setVideoPath, start and
 * onSurfaceTextureAvailable all call it and whichever supplies the last piece starts preparation.
 * Requests made before preparation are stored: playWhenReady makes the prepared listener start
 * playback, and pendingSeek is applied there first. releasePlayer drops the player and the
 * prepared flag but keeps the path, so a later start() or a new surface can rebuild the player.
 */
package com.pelmevex.app204634.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * Video view drawing a {@link MediaPlayer} onto a TextureView (so it can sit in lists and be moved,
 * faded or clipped). {@link #setVideoPath(String)} then {@link #play()}/{@link #start()} plays once the
 * player is prepared and the surface exists; every player event is forwarded to the
 * {@link VideoPlayerCallback}; start and stop are also reported through their own callbacks.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface VideoPlayerCallback {
        void onBufferingUpdate(MediaPlayer player, int percent);

        void onPrepared(MediaPlayer player);

        void onCompletion(MediaPlayer player);

        boolean onError(MediaPlayer player, int what, int extra);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface VideoStartCallback {
        void onStartCallback();
    }

    public interface VideoStopCallback {
        void onStopCallback();
    }

    /**
     * Null when no player exists; openVideo refuses to build a second one while this is set, which
     * is why setVideoPath releases first.
     */
    protected MediaPlayer mediaPlayer;
    private Surface surface;
    private String path;
    /**
     * True only between the prepared listener and the next releasePlayer; seekTo, the position
     * getters and pause check it so they never call into a player that is still preparing.
     */
    private boolean prepared;
    /**
     * Set by start, cleared by pause, stopPlayback, release and player errors; read when
     * preparation finishes and when a surface appears.
     */
    private boolean playWhenReady;
    private boolean looping;
    /**
     * -1 means no stored seek; a position asked for before preparation waits here and is applied
     * once by the prepared listener.
     */
    private int pendingSeek = -1;
    private VideoPlayerCallback callback;
    private VideoStartCallback startCallback;
    private VideoStopCallback stopCallback;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void setVideoPlayStartCallback(VideoStartCallback callback) {
        this.startCallback = callback;
    }

    public void setVideoPlayStopCallback(VideoStopCallback callback) {
        this.stopCallback = callback;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // The flag is kept as well, so a player built later gets the same setting in openVideo.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVideoPath(String path) {
        this.path = path;
        // Without this release openVideo would return early on the old player; with no surface
        // yet, the new path is only stored.
        releasePlayer();
        openVideo();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    protected void openVideo() {
        // Needs both a path and a surface, and never replaces a live player.
        if (path == null || surface == null || mediaPlayer != null) {
            return;
        }
        prepared = false;
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setLooping(looping);
        mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (callback != null) {
                callback.onPrepared(p);
            }
            // The stored seek is issued after onPrepared and before startInternal, then cleared so
            // it is not applied again.
            if (pendingSeek >= 0) {
                p.seekTo(pendingSeek);
                pendingSeek = -1;
            }
            if (playWhenReady) {
                startInternal();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (callback != null) {
                callback.onCompletion(p);
            }
            // With looping on, completion is not an end of playback, so no stop is reported.
            if (!looping && stopCallback != null) {
                stopCallback.onStopCallback();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            // Clearing the flag stops a later prepare from starting playback on its own; the stop
            // callback fires whether or not the callback handled the error.
            playWhenReady = false;
            boolean handled = callback != null && callback.onError(p, what, extra);
            if (stopCallback != null) {
                stopCallback.onStopCallback();
            }
            // The listener always returns true, so MediaPlayer treats the error as handled and
            // does not follow it with onCompletion.
            return handled || true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            // Subclasses see every info code through onPlayerInfo first; the callback's answer
            // becomes the listener's return value.
            onPlayerInfo(what, extra);
            return callback != null && callback.onInfo(p, what, extra);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (callback != null) {
                callback.onBufferingUpdate(p, percent);
            }
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            if (callback != null) {
                callback.onVideoSizeChanged(p, w, h);
            }
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            // A failing setDataSource or prepareAsync is reported as MEDIA_ERROR_UNKNOWN with
            // extra 0, and the half-built player is released, so mediaPlayer is null again and a
            // later start() tries afresh.
            if (callback != null) {
                callback.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            releasePlayer();
        }
    }

    /** Hook for subclasses: player info (3 = first video frame rendered). */
    protected void onPlayerInfo(int what, int extra) {
    }

    public void play() {
        start();
    }

    public void start() {
        // Three cases: with no player it tries to build one and the prepared listener starts it;
        // while preparing only the flag is set; once prepared it starts at once.
        playWhenReady = true;
        if (mediaPlayer == null) {
            openVideo();
        } else if (prepared) {
            startInternal();
        }
    }

    private void startInternal() {
        // The isPlaying check keeps a repeated start from firing the start callback twice.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (startCallback != null) {
                startCallback.onStartCallback();
            }
        }
    }

    public void pause() {
        playWhenReady = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        start();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        } else {
            // With no player, or before preparation, only the last requested position is kept.
            pendingSeek = msec;
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public void stopPlayback() {
        // A stop is reported only if a player existed, so a second call fires no callback.
        boolean wasActive = mediaPlayer != null;
        playWhenReady = false;
        releasePlayer();
        if (wasActive && stopCallback != null) {
            stopCallback.onStopCallback();
        }
    }

    public void release() {
        // Same teardown as stopPlayback but without the stop callback.
        playWhenReady = false;
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // Any exception from reset is swallowed so release and the null-out still happen.
                mediaPlayer.reset();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture st, int width, int height) {
        // A new Surface wraps each texture; an existing player is moved onto it, otherwise one is
        // built if a path or play request waits (openVideo still returns when path is null).
        surface = new Surface(st);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        } else if (playWhenReady || path != null) {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture st) {
        if (mediaPlayer != null) {
            // The player is kept but detached before the Surface is released; returning true lets
            // TextureView free the texture, and the next texture reattaches the player.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture st) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player is released before the view leaves the window; the path stays, so a
        // reattached view can play again.
        release();
        super.onDetachedFromWindow();
    }
}
