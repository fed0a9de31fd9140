/*
 * This file mirrors the detail-screen test for Pai_Publish_EmojiPageFragment, and the target is
 * the post editor's input box. The first test adds a tagged page, counts the grid's cells,
 * recreates the activity and finds the restored page by the same tag to compare counts. The second
 * test places an EditText with the publish input id in the activity, adds the page and taps its
 * last cell. It also sets MainTabActivity.EMOJI_TAB_CONTENT for the duration of the test and
 * restores it in finally, so no other test sees the changed static.
 */
package com.pelmevex.app204634.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An emoji page of the post editor: recreated it shows the same emojis, and each emoji tapped goes into the post. */
@RunWith(RobolectricTestRunner.class)
public class Pai_Publish_EmojiPageFragmentTest {

    @Test
    public void recreatedPageShowsTheSameEmojis() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag is the only way to reach the page after recreate, because the fragment manager
        // then holds a new instance rather than the one constructed here.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Pai_Publish_EmojiPageFragment(0, 0), "emoji").commitNow();
        int shown = ((Pai_Publish_EmojiPageFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("emoji")).gridView.getAdapter().getCount();
        // The count must be positive, or comparing it with the restored page's count would prove
        // nothing.
        assertTrue(shown > 0);

        // After recreate, the page's cells come from whatever it restores out of saved state, not
        // from the constructor call above.
        controller.recreate();

        Pai_Publish_EmojiPageFragment page = (Pai_Publish_EmojiPageFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("emoji");
        assertEquals(shown, page.gridView.getAdapter().getCount());
    }

    @Test
    public void lastEmojiOfAWholeTypePageIsInserted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText input = new EditText(activity);
        // Giving the EditText the publish input id lets the tapped emoji reach it, and only this
        // box's text is asserted.
        input.setId(R.id.pai_publish_et_input);
        activity.addContentView(input, new android.view.ViewGroup.LayoutParams(100, 100));
        // The current static value is saved so the finally block can put it back even if an
        // assertion fails.
        int tabs = MainTabActivity.EMOJI_TAB_CONTENT;
        MainTabActivity.EMOJI_TAB_CONTENT = 2;
        try {
            Pai_Publish_EmojiPageFragment page = new Pai_Publish_EmojiPageFragment(0, 0);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            GridView grid = page.gridView;
            // Passing count minus one as the position clicks the last cell the adapter lays out
            // for this page.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            // The input starts empty, so the expected text is exactly the one token the tap
            // inserted.
            assertEquals("[s:20]", input.getText().toString());
        } finally {
            MainTabActivity.EMOJI_TAB_CONTENT = tabs;
        }
    }
}
