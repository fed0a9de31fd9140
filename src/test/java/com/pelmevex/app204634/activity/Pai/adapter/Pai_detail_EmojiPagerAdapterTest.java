/*
 * Attaches the emoji pager adapter to a bare ViewPager inside a Robolectric activity. Once pending
 * layout and fragment work has run, the test expects the pager's first child to be a GridView.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pai detail emoji pager shows its first page of emojis. */
@RunWith(RobolectricTestRunner.class)
public class Pai_detail_EmojiPagerAdapterTest {

    @Test
    public void firstEmojiPageIsShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id to act as the container for the pages the adapter adds; any
        // free id will do.
        pager.setId(android.R.id.list);
        activity.setContentView(pager);
        pager.setAdapter(new Pai_detail_EmojiPagerAdapter(activity.getSupportFragmentManager()));
        // Idling runs the posted layout and fragment work, so the first page's view is attached
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getChildAt(0) instanceof GridView);
    }
}
