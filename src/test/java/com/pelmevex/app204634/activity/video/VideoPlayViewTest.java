/*
 * Starts and pauses a VideoPlayView. It then records every state the render view reports while the
 * video is paused a second time and released, and fails if IPlayer.started appears among them.
 */
package com.pelmevex.app204634.activity.video;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.aliyun.player.IPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A paused video stays stopped when it is paused again and then released. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayViewTest {

    @Test
    public void pauseAndReleaseOfPausedVideoNeverStartIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayView view = new VideoPlayView(activity);
        view.setVideoData("http://127.0.0.1/v.mp4", null);
        view.startPlayback();
        view.pausePlayback();
        final List<Integer> states = new ArrayList<>();
        // The listener is attached only after the first pause, so states from the initial start
        // are never recorded.
        view.renderView.setOnStateChangedListener(states::add);
        view.pausePlayback();
        view.releasePlayback();
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded states form the failure message, so a failing run prints the whole
        // sequence.
        assertFalse(states.toString(), states.contains(IPlayer.started));
    }
}
