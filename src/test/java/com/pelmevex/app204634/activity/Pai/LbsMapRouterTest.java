/*
 * Checks under Robolectric that LbsMapRouter.searchAddress starts BaiduMapActivity with the given
 * place as intent extras, and that nothing else is needed to get there.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A location tapped in a chat or a post opens the default (Baidu) map on that place, in view mode. */
@RunWith(RobolectricTestRunner.class)
public class LbsMapRouterTest {

    @Test
    public void searchOpensMapOnThePlace() {
        Application app = RuntimeEnvironment.getApplication();
        // Latitude and longitude are passed as strings but read back below as doubles, so the
        // router parses them before putting them in the intent. The trailing true comes back as
        // close_choose_address. The empty string and the no-op callback play no part in what is
        // checked.
        LbsMapRouter.searchAddress(app, "30.25", "120.16", "West Lake", true, "", data -> { });
        // getNextStartedActivity returns the intent the shadow application recorded; no activity
        // is actually launched.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(30.25, intent.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.16, intent.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("West Lake", intent.getStringExtra("address"));
        assertTrue(intent.getBooleanExtra("close_choose_address", false));
    }
}
