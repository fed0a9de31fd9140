/*
 * Checks the picture picker's preview screen, which is started with two picture URIs and a limit
 * of 9. Unticking the shown picture dims its thumbnail, and tapping a thumbnail moves the pager to
 * that picture. The commit button returns RESULT_OK with only the still-ticked pictures and a
 * should_commit flag of true. Back returns the whole list with the flag false.
 */
package com.pelmevex.app204634.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picker's preview (request 527): unticking a picture drops it (its thumbnail dimmed, a thumbnail turns to its page); "finish" commits, back only syncs. */
@RunWith(RobolectricTestRunner.class)

public class PreviewPhotoActivityTest {

    /**
     * Builds and fully sets up a preview screen showing two pictures, a.jpg and b.jpg, with the
     * first one current.
     */
    private PreviewPhotoActivity start() {
        Intent intent = new Intent();
        // The list goes in as an ArrayList so that it travels as a serializable extra, which is
        // how the result is read back later.
        intent.putExtra("list", new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg")));
        intent.putExtra("max_size", 9);
        return Robolectric.buildActivity(PreviewPhotoActivity.class, intent).setup().get();
    }

    @Test
    public void untickedPictureLeavesTheSelectionAndFinishCommits() {
        PreviewPhotoActivity activity = start();
        activity.cb_seclect.performClick();
        // Runs whatever the tick change posted to the main looper, so the thumbnail strip is
        // redrawn before its rows are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Thumbnail 0 belongs to the unticked a.jpg, and its view_top overlay now shows, which
        // marks it as dropped.
        assertEquals(View.VISIBLE, activity.recyclerView.getChildAt(0).findViewById(R.id.view_top).getVisibility());
        // Tapping the second thumbnail makes b.jpg current, so the counter becomes the 1-based
        // index over the total: index 1 of 2 gives "2/2".
        activity.recyclerView.getChildAt(1).findViewById(R.id.simpleDraweeView).performClick();
        assertEquals("2/2", activity.tv_current_select.getText().toString());
        activity.btn_commit.performClick();

        // After the one untick, the committed list keeps only b.jpg.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("file:///b.jpg"), (List<String>) result.getSerializableExtra("list"));
        // Reads the flag with a default of false, so this passes only if the screen put true
        // explicitly.
        assertTrue(result.getBooleanExtra("should_commit", false));
    }

    @Test
    public void backReturnsTheSelectionWithoutCommit() {
        PreviewPhotoActivity activity = start();
        // Back is pressed with nothing unticked, so both pictures should come back.
        activity.onBackPressed();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, ((List<String>) result.getSerializableExtra("list")).size());
        // Reads the flag with a default of true, so this passes only if back wrote false
        // explicitly.
        assertFalse(result.getBooleanExtra("should_commit", true));
    }
}
