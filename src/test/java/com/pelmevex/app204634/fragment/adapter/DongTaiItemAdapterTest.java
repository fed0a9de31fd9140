/*
 * Binds DongTaiItemAdapter rows in a plain Activity on a 411×891 dp screen. The first test taps a
 * video cover, starts VideoFullScreenActivity from the captured intent, checks that its close,
 * rotate and seek controls fit on screen, then drags the seek bar to show and hide the time label.
 * The second signs a user in, taps the like area of a card that has only a date, and expects no
 * activity to start. The signed-in user is always cleared in a finally block.
 */
package com.pelmevex.app204634.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.my.DongtaiItemEntity;
import com.pelmevex.app204634.activity.VideoFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DongTaiItemAdapterTest {

    @Test
    public void aDongTaiVideoOpensFullScreenWithItsControlsOnScreenAndADragShowsTheTime() throws Exception {
        CommonAttachEntity video = new CommonAttachEntity();
        // An attach of type 2 with a cover url and an origin url. Both point at localhost, so no
        // real media is fetched.
        video.setType(2);
        video.setUrl("http://localhost/cover.jpg");
        video.setOrigin_url("http://localhost/clip.mp4");
        DongtaiItemEntity.InfoEntity info = new DongtaiItemEntity.InfoEntity();
        info.setAttaches(Collections.singletonList(video));
        DongtaiItemEntity entity = new DongtaiItemEntity();
        entity.setInfo(info);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DongTaiItemAdapter adapter = new DongTaiItemAdapter(host, entity, 0);
        DongTaiItemAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        // onQfBindViewHolder is called directly, without a RecyclerView, on a holder created with
        // a throwaway FrameLayout parent.
        adapter.onQfBindViewHolder(holder, 0, 1);
        // Lets real wall-clock time pass between the bind and the tap; idling the looper would not
        // advance it.
        Thread.sleep(900);
        holder.itemView.findViewById(R.id.sdv_cover).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), intent.getComponent().getClassName());

        // The full-screen activity is built from the exact intent the tap started, so it receives
        // the same extras.
        VideoFullScreenActivity activity = Robolectric.buildActivity(VideoFullScreenActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        int screen = decor.getHeight();
        for (int id : new int[]{R.id.close_video_fullscreen, R.id.rotate_video_fullscreen, R.id.seekbar_video_fullscreen}) {
            View control = activity.findViewById(id);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            // The resource entry name is the failure message, which shows which control has zero
            // height or runs past the bottom of the decor view.
            assertTrue(activity.getResources().getResourceEntryName(id), control.getHeight() > 0 && at[1] + control.getHeight() <= screen);
        }

        SeekBar seekBar = activity.findViewById(R.id.seekbar_video_fullscreen);
        View time = activity.findViewById(R.id.time_video_fullscreen);
        int[] at = new int[2];
        seekBar.getLocationInWindow(at);
        // Touches go to the vertical centre of the seek bar. The drag starts at its left padding,
        // where progress is 0.
        float y = at[1] + seekBar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Events are sent through the decor view so they take the normal touch path down to the
        // SeekBar.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + seekBar.getPaddingLeft(), y, 0));
        // Moving to 60% of the bar's width must raise progress above 0 and show the time label
        // while the finger is still down.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, at[0] + seekBar.getWidth() * 0.6f, y, 0));
        assertTrue(seekBar.getProgress() > 0);
        assertEquals(View.VISIBLE, time.getVisibility());
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, at[0] + seekBar.getWidth() * 0.6f, y, 0));
        // Lifting the finger hides the time label again.
        assertEquals(View.GONE, time.getVisibility());
    }

    @Test
    public void aSignedInTapOnTheLikeAreaOfADateOnlyCardLeavesTheScreenAsItIs() {
        // The entity has a date but no info, unlike the video test.
        DongtaiItemEntity.DateEntity date = new DongtaiItemEntity.DateEntity();
        date.setMonth("5");
        date.setDay("20");
        DongtaiItemEntity entity = new DongtaiItemEntity();
        entity.setDate(date);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("bearer");
        // A user with a token is set so the tap happens signed in.
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            DongTaiItemAdapter adapter = new DongTaiItemAdapter(host, entity, 0);
            DongTaiItemAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onQfBindViewHolder(holder, 0, 1);
            holder.itemView.findViewById(R.id.ll_zan_operation).performClick();
            ShadowLooper.idleMainLooper();
            // A null result means the tap started no activity at all, the login screen included.
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }
}
