/*
 * Opens the vote editor for a new thread from a plain activity, as the thread editor would, and
 * drives its complete button. navToActivity receives the vote object and a callback; the started
 * intent is then replayed into AddVotingActivity, which fills the same object with two empty
 * options. The test edits that shared object directly and checks that complete refuses it without
 * a subject and then hands the very same object back through the callback.
 */
package com.pelmevex.app204634.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a vote to a new thread: it starts with two options, is refused without a subject, and is
 * handed back to the editor once subject and options are filled.
 */
@RunWith(RobolectricTestRunner.class)
public class AddVotingActivityTest {

    @Test
    public void voteNeedsSubjectAndIsReturnedWhenFilled() {
        ForumItemEntity vote = new ForumItemEntity();
        // A one-element array, because the lambda can only set a captured local through a final
        // reference; it stays null until the callback fires.
        final ForumItemEntity[] returned = new ForumItemEntity[1];
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AddVotingActivity.navToActivity(editor, false, false, vote, data -> returned[0] = data);
        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        AddVotingActivity activity = Robolectric.buildActivity(AddVotingActivity.class, started).setup().get();
        // The activity adds its two starting options to the object it was given, so the caller's
        // vote already holds them after setup.
        assertEquals(2, vote.options.size());

        activity.findViewById(R.id.tv_complete).performClick();
        assertEquals("请输入投票主题", ShadowToast.getTextOfLatestToast());
        // The refusal happens before the callback, so nothing is handed back.
        assertNull(returned[0]);

        // The fields are set on the shared object rather than typed into views, which works
        // because the activity reads the same instance.
        vote.title = "Lunch?";
        vote.options.get(0).content = "Noodles";
        vote.options.get(1).content = "Rice";
        activity.findViewById(R.id.tv_complete).performClick();
        // The callback gets the same instance, not a copy.
        assertSame(vote, returned[0]);
    }
}
