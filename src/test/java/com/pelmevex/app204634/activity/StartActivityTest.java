/*
 * Checks two of StartActivity's paths, which are chosen by static state. With
 * AppConfig.useBaseFunctionMode set, the activity starts BaseFunctionActivity and finishes itself.
 * Without it, the test passes splash data straight to onStartDataReceived, checks that the
 * watch-ad row and its text appear, then taps btn_pass and expects MainTabActivity to be started.
 * Each test resets AppSettings.initialized first, and tearDown restores useBaseFunctionMode so the
 * flag does not reach later tests.
 */
package com.pelmevex.app204634.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;

import com.pelmevex.app204634.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app204634.common.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.setting.AppSettings;

/**
 * The launcher's first branch: in base-function mode (privacy declined, plain mode chosen) it opens the
 * base-function screen and closes, before any consent dialog, ad or main tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void tearDown() {
        AppConfig.useBaseFunctionMode = false;
    }

    @Test
    public void baseFunctionModeOpensTheBaseFunctionScreen() {
        AppConfig.useBaseFunctionMode = true;
        // Clears the static initialized flag so that this activity starts from an uninitialized
        // state.
        AppSettings.initialized = false;
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFunctionActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must close itself after handing over to the base-function screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aServedSplashAdShowsItsButtonAndSkipOpensTheMainTab() throws Exception {
        AppSettings.initialized = false;
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Times are in seconds. The ad window runs from 60 seconds ago to 60 seconds ahead, so the
        // current time falls inside it.
        long now = System.currentTimeMillis() / 1000;
        // One item of type 500 with ad id 7, click area 1 and an image attachment on localhost. It
        // is passed in directly, not fetched from a server.
        activity.onStartDataReceived("[{\"type\":500,\"data\":{\"ad_id\":7,\"start_at\":" + (now - 60) + ",\"expire_at\":" + (now + 60)
                + ",\"start_ad_click_area\":1,\"attach\":[{\"type\":1,\"url\":\"http://127.0.0.1/ad.png\"}]}}]");
        View watchAd = activity.findViewById(R.id.rl_watch_ad);
        assertEquals(View.VISIBLE, watchAd.getVisibility());
        assertEquals("点击立刻观看", activity.watchAdText.getText().toString());
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        activity.findViewById(R.id.btn_pass).performClick();
        // Skip must start MainTabActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    }
}
