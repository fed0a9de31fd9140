/*
 * Hands OpenRedPacketDialog an empty packet list through showRedPacketsWithSource under the tag
 * red_packet. It then drains the main looper and checks the latest toast and that no fragment with
 * that tag remains.
 */
package com.pelmevex.app204634.wedgit.dialog.RedPacketDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app204634.entity.RedPacketJsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Shown with no packets, the red packet dialog says the data is wrong and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class OpenRedPacketDialogTest {

    @Test
    public void emptyPacketListIsToldAndTheDialogCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new OpenRedPacketDialog().showRedPacketsWithSource(new ArrayList<RedPacketJsEntity>(),
                activity.getSupportFragmentManager(), "red_packet", false, "home");
        // The fragment transactions and the toast are queued on the main looper. Idling it runs
        // them, so the assertions see the final state.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("红包数据异常", ShadowToast.getTextOfLatestToast());
        // Null means the dialog is no longer held by the fragment manager under this tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("red_packet"));
    }
}
