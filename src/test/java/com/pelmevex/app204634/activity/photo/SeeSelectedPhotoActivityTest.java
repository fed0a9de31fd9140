/*
 * Checks the screen that pages through a post's chosen pictures, starting from the one tapped.
 * navToActivity receives the list, the start index and a listener. The intent it starts is
 * captured from the opener and then used to build the screen. Deleting the current picture shrinks
 * the pager, and closing the screen hands the remaining list to the listener.
 */
package com.pelmevex.app204634.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.callback.GetDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A post's chosen pictures from the one tapped: one taken out, the rest go back when the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SeeSelectedPhotoActivityTest {

    @Test
    public void takenOutPictureLeavesTheListHandedBack() {
        // The opener is a plain Activity, so Robolectric records the started intent instead of
        // launching anything.
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects every list the listener receives, so the test can check both that the callback
        // ran and what it carried.
        final List<ArrayList<String>> back = new ArrayList<>();
        // Three pictures, starting at index 1 (b.jpg).
        SeeSelectedPhotoActivity.navToActivity(publish, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")), 1,
                new GetDataListener<ArrayList<String>>() {
                    @Override
                    public void getData(ArrayList<String> data) {
                        back.add(data);
                    }
                });
        Intent intent = shadowOf(publish).getNextStartedActivity();
        SeeSelectedPhotoActivity activity = Robolectric.buildActivity(SeeSelectedPhotoActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TextView index = activity.findViewById(R.id.tv_current_select);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 is shown 1-based over the total of 3.
        assertEquals("2/3", index.getText().toString());

        // Deletes the current picture, b.jpg, which leaves two pages.
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals(2, pager.getAdapter().getCount());
        // Closing the screen is what delivers the remaining list to the listener, in its original
        // order with b.jpg removed.
        activity.findViewById(R.id.rl_finish).performClick();
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), back.get(0));
    }
}
