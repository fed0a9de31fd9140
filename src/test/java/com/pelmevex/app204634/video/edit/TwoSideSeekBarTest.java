/*
 * Checks how TwoSideSeekBar spreads a video's duration over its window: a short video sets the
 * crop to the whole duration, and a long one has the crop capped by the given maximum while the
 * per-grid duration grows.
 */
package com.pelmevex.app204634.video.edit;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TwoSideSeekBarTest {

    @Test
    public void shortVideoSpreadsOverTheWindowAndLongVideoIsCappedByTheMaximum() {
        TwoSideSeekBar bar = new TwoSideSeekBar(RuntimeEnvironment.getApplication());
        bar.setTotalDuration(5);
        // A 5 s video gives a crop of 5000 and 500 per grid, so the crop is ten times the per-grid
        // duration.
        assertEquals(500, bar.getDurationPerGrid());
        assertEquals(5000, bar.getCropTime());

        // With 60 and a maximum of 5 the crop stays 5000 while the per-grid duration rises to
        // 1000.
        bar.setTotalDurationWithMax(60, 5);
        assertEquals(1000, bar.getDurationPerGrid());
        assertEquals(5000, bar.getCropTime());
    }
}
