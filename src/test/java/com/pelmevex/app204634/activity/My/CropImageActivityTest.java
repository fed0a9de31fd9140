/*
 * Opens CropImageActivity, puts a 300 by 300 bitmap into its ClipImageLayout and idles the main
 * looper before clip() is called. The clipped bitmap must exist and be square.
 */
package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.view.ClipImageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crop screen's clip area takes the room under its bar, so the framed part of a picture can be clipped. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void theFramedPartOfThePictureIsClipped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        ClipImageLayout clipLayout = activity.findViewById(R.id.id_clipImageLayout);
        clipLayout.setImageBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        // Idling lets the clip layout be measured and laid out before clip() reads its frame.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap clipped = clipLayout.clip();
        assertNotNull(clipped);
        assertEquals(clipped.getWidth(), clipped.getHeight());
    }
}
