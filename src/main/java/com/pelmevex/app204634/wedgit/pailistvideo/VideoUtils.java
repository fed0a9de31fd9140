package com.pelmevex.app204634.wedgit.pailistvideo;

import android.util.Pair;

/** How a video is scaled into its view. */
public final class VideoUtils {

    public enum ScaleType {CENTER_CROP, FIT_CENTER}

    /** Largest share of the picture that cropping may cut away before fitting is preferred. */
    public static final float MAX_CROP = 0.2f;

    private VideoUtils() {
    }

    /**
     * CENTER_CROP when filling the view cuts off at most {@link #MAX_CROP} of the video (the shapes are
     * close, e.g. a 9:16 video on a 9:19.5 screen), otherwise FIT_CENTER (e.g. a landscape video on a
     * portrait screen). Unknown sizes fit.
     *
     * @param view  (width, height) of the view
     * @param video (width, height) of the video
     */
    public static ScaleType getScaleType(Pair<Integer, Integer> view, Pair<Integer, Integer> video) {
        if (view == null || video == null || view.first == null || view.second == null || video.first == null || video.second == null
                || view.first <= 0 || view.second <= 0 || video.first <= 0 || video.second <= 0) {
            return ScaleType.FIT_CENTER;
        }
        return cropShare(view.first, view.second, video.first, video.second) <= MAX_CROP ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER;
    }

    /** Share of the video cut away when it is scaled to fill the view. */
    public static float cropShare(int viewW, int viewH, int videoW, int videoH) {
        float viewRatio = (float) viewW / viewH;
        float videoRatio = (float) videoW / videoH;
        return 1f - Math.min(viewRatio, videoRatio) / Math.max(viewRatio, videoRatio);
    }
}
