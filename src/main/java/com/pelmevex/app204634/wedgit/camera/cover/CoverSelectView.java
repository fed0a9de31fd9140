/*
 * Lets the user pick a video cover time by dragging a framed selector along a strip of frames
 * taken from the video. setVideo builds FRAME_COUNT empty image cells at once, then a background
 * thread reads the video duration and one thumbnail per cell, posting each result to the main
 * thread. Touches move the selector, and moveSelector turns its left edge into a time through
 * timeAt using the posted duration. durationMs and selectedMs are only written on the main thread,
 * and the listener reads them there.
 */
package com.pelmevex.app204634.wedgit.camera.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

/**
 * Cover picker for a recorded video: a strip of frames taken across the video and a framed selector
 * the finger drags along it. While dragging the listener hears the time under the selector
 * ({@link OnSelectListener#onChanging(int)}); on release it hears the chosen time.
 */
public class CoverSelectView extends FrameLayout {

    public interface OnSelectListener {
        void onChanging(int timeMs);

        void onSelected(int timeMs);
    }

    /**
     * Number of cells in the strip; thumbnails are taken at even steps of the duration, and each
     * cell gets an equal share of the width.
     */
    public static final int FRAME_COUNT = 8;

    private final LinearLayout strip;
    private final View selector;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnSelectListener listener;
    private long durationMs;
    private int selectedMs;
    /**
     * Distance from the selector's left edge to the finger, so the selector stays centred under
     * the finger while dragging.
     */
    private float touchOffset;

    public CoverSelectView(Context context) {
        this(context, null);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = dp(56);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        selector = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke(dp(2), Color.WHITE);
        selector.setBackground(frame);
        // Width is that of a 9:16 frame at the strip height, plus dp(4), which is twice the dp(2)
        // stroke; the height matches the strip.
        addView(selector, new LayoutParams(height * 9 / 16 + dp(4), height));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedTime() {
        return selectedMs;
    }

    public long getDuration() {
        return durationMs;
    }

    /** Loads the frame strip of the video at {@code path} (frames are read off the main thread). */
    public void setVideo(final String path, long videoWidth, long videoHeight) {
        // Clears earlier cells so that calling setVideo again replaces the strip rather than
        // adding a second set.
        strip.removeAllViews();
        final ImageView[] cells = new ImageView[FRAME_COUNT];
        for (int i = 0; i < FRAME_COUNT; i++) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            strip.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            cells[i] = cell;
        }
        new Thread(() -> {
            long duration = readDuration(path);
            // Posted so that durationMs is written only on the main thread. Until this runs,
            // timeAt sees 0 and every selection reports 0 ms.
            main.post(() -> durationMs = duration);
            PLMediaFile file = new PLMediaFile(path);
            try {
                int thumbH = dp(56);
                // Keeps the video's aspect ratio at strip height, using long arithmetic. For
                // example, a 168 px height with a 1080x1920 video gives 168*1080/1920 = 94 px. A
                // non-positive height falls back to a square.
                int thumbW = videoHeight > 0 ? (int) (thumbH * videoWidth / videoHeight) : thumbH;
                for (int i = 0; i < FRAME_COUNT; i++) {
                    // Start of each cell's slice of the video; for example, a 16000 ms video gives
                    // 0, 2000, …, 14000 ms. When the duration read fails, every frame is taken at
                    // 0.
                    long t = duration * i / FRAME_COUNT;
                    PLVideoFrame frame = file.getVideoFrameByTime(t, true, thumbW, thumbH);
                    final Bitmap bitmap = frame == null ? null : frame.toBitmap();
                    final ImageView cell = cells[i];
                    // A missing frame or bitmap leaves that cell empty instead of failing the
                    // whole strip.
                    if (bitmap != null) {
                        main.post(() -> cell.setImageBitmap(bitmap));
                    }
                }
            } finally {
                // Releases the media file even if frame extraction throws partway through.
                file.release();
            }
        }, "cover-frames").start();
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key or a failed parse yields 0, as does any runtime failure
            // below, so a bad path gives an empty time range rather than a crash.
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Time under a selector whose left edge is at {@code left} on a track of {@code track} px. */
    static int timeAt(float left, float track, long durationMs) {
        if (track <= 0 || durationMs <= 0) {
            return 0;
        }
        // The fraction is clamped to 0..1. For example, left 150 on a 300 px track of a 10000 ms
        // video gives 0.5, which is 5000 ms.
        float f = Math.max(0f, Math.min(1f, left / track));
        return (int) (f * durationMs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float track = getWidth() - selector.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset is half the selector width, so the selector jumps to be centred on the
                // finger's down point.
                touchOffset = selector.getWidth() / 2f;
                moveSelector(event.getX() - touchOffset, track);
                return true;
            // ACTION_DOWN moves the selector but does not report onChanging; only moves do. A tap
            // without a move therefore reaches the listener only through onSelected on release.
            case MotionEvent.ACTION_MOVE:
                moveSelector(event.getX() - touchOffset, track);
                if (listener != null) {
                    listener.onChanging(selectedMs);
                }
                return true;
            // Release and cancel both report the time left by the last move, so a cancelled
            // gesture still counts as a selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSelected(selectedMs);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveSelector(float left, float track) {
        // Keeps the selector inside the view: its left edge stays between 0 and the view width
        // minus the selector width.
        float x = Math.max(0, Math.min(track, left));
        selector.setTranslationX(x);
        selectedMs = timeAt(x, track, durationMs);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
