/*
 * Runs saveImage on a real Activity under Robolectric with a three-byte temp file and then checks
 * that the dialog is no longer showing. An activity context is used because the loader is a dialog
 * and shows itself. dismiss runs after both the success and the failure path, so the check holds
 * either way.
 */
package com.cyrofen.base.wedgit.dialog;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Saving a picture to the gallery closes the "saving" spinner when the copy is over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressLoaderTest {

    @Test
    public void savingAPictureClosesTheSpinner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = File.createTempFile("picture", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ProgressLoader loader = new ProgressLoader(activity);

        loader.saveImage(file, "http://127.0.0.1/picture.jpg");

        assertFalse(loader.isShowing());
    }
}
