/*
 * Drives two activities through their Robolectric lifecycle and checks that ActivityUtils keeps a
 * stack of live activities. Newly created ones go on top, and finishing only marks an activity
 * until its destroy takes it off.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityUtilsTest {

    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    @Test
    public void stackFollowsTheActivityLifecycle() {
        // Hands the application over before any activity is built, so each creation below is
        // recorded.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(ActivityUtils.isLastActivity());

        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).setup();
        assertSame(second.get(), ActivityUtils.getTopActivity());
        assertFalse(ActivityUtils.isLastActivity());
        assertTrue(ActivityUtils.isActivityExist(FirstActivity.class));

        // This only marks SecondActivity as finishing. Robolectric does not run the rest of its
        // lifecycle, so the test drives pause, stop and destroy itself before checking that it has
        // left the stack.
        ActivityUtils.finishActivity(SecondActivity.class);
        assertTrue(second.get().isFinishing());
        second.pause().stop().destroy();
        assertSame(first, ActivityUtils.getTopActivity());
        assertFalse(ActivityUtils.isActivityExist(SecondActivity.class));
    }
}
