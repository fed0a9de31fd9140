/*
 * Adds an emoji page fragment under a tag and reads how many emojis its grid shows. It then
 * recreates the activity, finds the restored fragment by the same tag and checks that its grid
 * shows the same count.
 */
package com.pelmevex.app204634.fragment.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An emoji page recreated with its activity shows the same emojis as before. */
@RunWith(RobolectricTestRunner.class)
public class Forum_Publish_EmojiPageFragmentTest {

    @Test
    public void recreatedPageShowsTheSameEmojis() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow runs the transaction at once, so the fragment and its grid exist when the next
        // statement reads them.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Forum_Publish_EmojiPageFragment(0, 0), "emoji").commitNow();
        int shown = ((Forum_Publish_EmojiPageFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("emoji")).gridView.getAdapter().getCount();
        // A non-zero count first, so that an empty page both before and after cannot pass the
        // equality check.
        assertTrue(shown > 0);

        // The restored fragment is a new object made by the fragment manager, not the one built
        // with 0, 0, so the count below shows whether the page survives recreation.
        controller.recreate();

        Forum_Publish_EmojiPageFragment page = (Forum_Publish_EmojiPageFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("emoji");
        assertEquals(shown, page.gridView.getAdapter().getCount());
    }
}
