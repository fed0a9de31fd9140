/*
 * Checks several video helpers. They scale a source size so its long side is at most the cap, cap
 * the bitrate, pick crop or fit for a screen, and recognise a video by its file extension.
 */
package com.miterix.utilslibrary.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoUtilsTest {

    @Test
    public void publishSizeKeepsRatioWithLongSideCapped() {
        // 1080 x 1920 has a long side of 1920; scaling by 960 / 1920 = 0.5 gives 540 x 960.
        assertEquals(new Pair<>(540, 960), VideoUtils.getTargetPublishVideoSize(1080, 1920, 960));
        assertEquals(new Pair<>(960, 720), VideoUtils.getTargetPublishVideoSize(1440, 1080, 960));
        // Under the cap, 481 x 271 only drops each odd side to the even number below it.
        assertEquals(new Pair<>(480, 270), VideoUtils.getTargetPublishVideoSize(481, 271, 960));
        assertEquals(VideoUtils.MAX_PUBLISH_BITRATE, VideoUtils.getTargetBitrate(8000 * 1000));
        assertEquals(800 * 1000, VideoUtils.getTargetBitrate(800 * 1000));
    }

    @Test
    public void scaleTypeCropsOnlyCloseRatios() {
        Pair<Integer, Integer> screen = new Pair<>(1080, 1920);
        // 720 x 1280 has the screen's 9:16 ratio, so it is cropped; a landscape video is fitted
        // instead.
        assertEquals(VideoUtils.ScaleType.CENTER_CROP, VideoUtils.getScaleType(screen, new Pair<>(720, 1280)));
        assertEquals(VideoUtils.ScaleType.FIT_CENTER, VideoUtils.getScaleType(screen, new Pair<>(1920, 1080)));
    }

    @Test
    public void videoIsToldByExtension() {
        // An upper-case extension followed by a query still counts.
        assertTrue(VideoUtils.isVideo("a/b/c.MP4?x=1"));
        assertFalse(VideoUtils.isVideo("a/b/c.jpg"));
    }
}
