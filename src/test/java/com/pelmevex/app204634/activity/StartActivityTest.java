package com.pelmevex.app204634.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        AppSettings.initialized = false;
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFunctionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
