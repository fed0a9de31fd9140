/*
 * Two Robolectric tests run a Pai_Detail_EmojiPageFragment inside a bare FragmentActivity and read
 * its gridView adapter directly. The first test adds the page under a tag and counts its cells. It
 * then recreates the activity, looks the page up again by that tag and compares the counts. The
 * second test puts an EditText with the detail reply id into the activity before adding the page,
 * so the tapped emoji has somewhere to land, and then taps the grid's last cell. It changes the
 * static MainTabActivity.EMOJI_TAB_CONTENT and puts it back in a finally block, so the change does
 * not carry into later tests in the same process.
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

/** An emoji page of the reply box: recreated it shows the same emojis, and each emoji tapped goes into the reply. */
@RunWith(RobolectricTestRunner.class)
public class Pai_Detail_EmojiPageFragmentTest {

    @Test
    public void recreatedPageShowsTheSameEmojis() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The page is added under the tag "emoji" because after recreate the fragment manager
        // holds a rebuilt instance, and that tag is how the test finds it.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Pai_Detail_EmojiPageFragment(0, 0), "emoji").commitNow();
        int shown = ((Pai_Detail_EmojiPageFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("emoji")).gridView.getAdapter().getCount();
        // A page with no cells would make the later equality pass trivially, so the first page
        // must show at least one emoji.
        assertTrue(shown > 0);

        // recreate tears the activity down and restores its fragments from saved state, so the
        // count below measures what the page rebuilds, not what the constructor arguments (0, 0)
        // first set up.
        controller.recreate();

        Pai_Detail_EmojiPageFragment page = (Pai_Detail_EmojiPageFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("emoji");
        assertEquals(shown, page.gridView.getAdapter().getCount());
    }

    @Test
    public void lastEmojiOfAWholeTypePageIsInserted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText reply = new EditText(activity);
        // The id is the detail screen's reply box id, so the tapped emoji is written into this
        // EditText, whose text the test checks.
        reply.setId(R.id.et_pai_detail_replay);
        activity.addContentView(reply, new android.view.ViewGroup.LayoutParams(100, 100));
        // The old value is kept so the finally block can restore it.
        int tabs = MainTabActivity.EMOJI_TAB_CONTENT;
        MainTabActivity.EMOJI_TAB_CONTENT = 2;
        try {
            Pai_Detail_EmojiPageFragment page = new Pai_Detail_EmojiPageFragment(0, 0);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            GridView grid = page.gridView;
            // The position is the adapter's count minus one, which picks the page's last cell; no
            // view is passed.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            // The EditText starts empty, so after one tap its whole text must equal the single
            // inserted token.
            assertEquals("[s:20]", reply.getText().toString());
        } finally {
            MainTabActivity.EMOJI_TAB_CONTENT = tabs;
        }
    }
}
