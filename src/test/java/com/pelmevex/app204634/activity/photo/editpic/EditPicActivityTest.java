/*
 * Checks that a picture opened for editing can be rotated and confirmed. The final finish writes a
 * non-empty file and passes that file's path to the callback given to navToActivity. The picture
 * is a real PNG written to a temporary folder, and the editor is built from the intent its opener
 * started.
 */
package com.pelmevex.app204634.activity.photo.editpic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.pelmevex.app204634.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A picture opened for editing, turned and finished, is saved and its path handed back. */
@RunWith(RobolectricTestRunner.class)
public class EditPicActivityTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTurnedPictureIsSavedAndHandedBack() throws Exception {
        File picture = folder.newFile("p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40×20 bitmap, compressed at full quality, gives the editor a real, decodable
            // PNG file.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] handedBack = new String[1];
        // navToActivity sits on the companion object, so from Java it is reached through
        // Companion.
        EditPicActivity.Companion.navToActivity(opener, picture.getPath(), data -> handedBack[0] = data);
        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();

        // The clicks must follow the screen's flow: tv_club first, then iv_rotate and
        // iv_club_finish, and only then tv_last_finish, which hands the path back.
        activity.findViewById(R.id.tv_club).performClick();
        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.iv_club_finish).performClick();
        activity.findViewById(R.id.tv_last_finish).performClick();
        // The path itself is the failure message. The test checks that a path came back and that
        // the file it names has bytes.
        assertTrue(handedBack[0], handedBack[0] != null && new File(handedBack[0]).length() > 0);
    }
}
