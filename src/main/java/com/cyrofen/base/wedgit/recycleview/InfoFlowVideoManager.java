/*
 * Uses scroll events of a RecyclerView laid out by VirtualLayoutManager. onScrolled only pauses
 * the current player once it slips below the threshold; choosing and starting happen only when
 * scrolling settles, or when choose is called directly. start and stop dispatch on the view's
 * type, so one manager serves both AutoPlayItem views and CoverVideoPlayView.
 */
package com.cyrofen.base.wedgit.recycleview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.wedgit.playvideo.CoverVideoPlayView;

/**
 * Auto-play in an info flow: when the list comes to rest, the first video card that is at least
 * {@link #MIN_VISIBLE} visible starts playing and every other video card pauses; when no card is
 * visible enough, all pause. Video cards are {@link AutoPlayItem}s or the paid-video players.
 */
public class InfoFlowVideoManager extends RecyclerView.OnScrollListener {

    public static final float MIN_VISIBLE = 0.7f;

    /** A card (or a view inside one) that can be started and paused by the list. */
    public interface AutoPlayItem {
        void startAutoPlay();

        void stopAutoPlay();
    }

    private final VirtualLayoutManager layoutManager;
    /**
     * The one view this class has started, or null when none is playing; choose, onScrolled and
     * release all keep it in step with what was started or stopped.
     */
    private View playing;
    private final Rect rect = new Rect();

    public InfoFlowVideoManager(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            choose();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // A player pushed below the threshold is paused at once, but no replacement starts until
        // the list is idle again.
        if (playing != null && visibleFraction(playing) < MIN_VISIBLE) {
            stop(playing);
            playing = null;
        }
    }

    /** Starts the best candidate among the laid-out cards, pausing the previous one. */
    public void choose() {
        View best = null;
        // Cards are scanned in child order and the loop ends at the first qualifying player, so
        // when two cards qualify the earlier child wins.
        for (int i = 0; i < layoutManager.getChildCount() && best == null; i++) {
            View card = layoutManager.getChildAt(i);
            View player = findPlayer(card);
            if (player != null && visibleFraction(player) >= MIN_VISIBLE) {
                best = player;
            }
        }
        // When the same player is chosen again, returning here avoids a pause and restart of the
        // video already playing.
        if (best == playing) {
            return;
        }
        if (playing != null) {
            stop(playing);
        }
        playing = best;
        if (best != null) {
            start(best);
        }
    }

    /**
     * Pauses and forgets the current player; a later choose can start one again.
     */
    public void release() {
        if (playing != null) {
            stop(playing);
            playing = null;
        }
    }

    static boolean isPlayer(View v) {
        return v instanceof AutoPlayItem || v instanceof CoverVideoPlayView;
    }

    static View findPlayer(View v) {
        // VISIBLE is required, so an INVISIBLE or GONE view and its whole subtree are skipped. The
        // search is depth-first and returns the first player found, even when it is nested inside
        // another player's parent.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (isPlayer(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findPlayer(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private float visibleFraction(View v) {
        // A zero height would divide by zero, and getLocalVisibleRect returns false when the view
        // is fully clipped. Example: 300 of 400 pixels shown gives 0.75 and qualifies; 260 gives
        // 0.65 and does not.
        if (v.getHeight() == 0 || !v.getLocalVisibleRect(rect)) {
            return 0f;
        }
        return rect.height() / (float) v.getHeight();
    }

    private static void start(View v) {
        // AutoPlayItem is tested first, so a view that is both types is driven through
        // startAutoPlay and stopAutoPlay.
        if (v instanceof AutoPlayItem) {
            ((AutoPlayItem) v).startAutoPlay();
        } else if (v instanceof CoverVideoPlayView) {
            ((CoverVideoPlayView) v).resumePlay();
        }
    }

    private static void stop(View v) {
        if (v instanceof AutoPlayItem) {
            ((AutoPlayItem) v).stopAutoPlay();
        } else if (v instanceof CoverVideoPlayView) {
            ((CoverVideoPlayView) v).pausePlay();
        }
    }
}
