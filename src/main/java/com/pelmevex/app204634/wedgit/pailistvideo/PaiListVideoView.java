/*
 * Adds a user-pause flag on top of TextureVideoView: pauseVideo and resumeVideo set and clear it,
 * and the inherited resume() is ignored while it is set, so the screen resuming does not restart a
 * video the user stopped. Player info codes reach the OnInfoListener through the onPlayerInfo
 * hook.
 */
package com.pelmevex.app204634.wedgit.pailistvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app204634.wedgit.listVideo.widget.TextureVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Full-screen video of the vertical video feed: a {@link TextureVideoView} whose player info (for
 * example 3, first frame rendered) goes to an {@link OnInfoListener}, with pause/resume by the user
 * (tap) kept apart from the screen's own pause/resume.
 */
public class PaiListVideoView extends TextureVideoView {

    public interface OnInfoListener {
        void onInfo(IMediaPlayer mp, int what, int extra);
    }

    /**
     * One shared instance is passed to every onInfo call instead of the MediaPlayer, so listeners
     * can rely on what and extra only.
     */
    private static final IMediaPlayer PLAYER_TOKEN = new IMediaPlayer() {
    };

    private OnInfoListener onInfoListener;
    private boolean userPaused;

    public PaiListVideoView(Context context) {
        this(context, null);
    }

    public PaiListVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaiListVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    protected void onPlayerInfo(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(PLAYER_TOKEN, what, extra);
        }
    }

    /** Playing and not paused by the user. */
    public boolean isPlayingVideo() {
        // Both checks are needed: a user pause leaves isPlaying false anyway, while the flag also
        // covers the time before a stopped player is rebuilt.
        return isPlaying() && !userPaused;
    }

    /** Pause asked for by the user (tap on the video). */
    public void pauseVideo() {
        userPaused = true;
        pause();
    }

    public void resumeVideo() {
        userPaused = false;
        start();
    }

    public boolean isUserPaused() {
        return userPaused;
    }

    @Override
    public void resume() {
        // Plain pause() from the screen leaves userPaused unchanged, so only a user pause blocks
        // this restart.
        if (!userPaused) {
            super.resume();
        }
    }
}
