/*
 * Checks that the upload screen registers itself as the upload service's listener while it is open
 * and clears that registration when destroyed. Robolectric creates one real service, and any
 * bindService call for that component receives that service's binder, so the activity binds to the
 * same instance. The test reads the service's private listener field by reflection before and
 * after destroying the activity.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.pelmevex.app204634.service.UpLoadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The pending-video screen follows the upload service's progress while it is open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UploadVideoActivityTest {

    @Test
    public void theScreenIsTheServicesUploadListenerUntilItCloses() throws Exception {
        UpLoadService service = Robolectric.setupService(UpLoadService.class);
        // Without this mapping, Robolectric's bindService would hand back no binder, and the
        // activity could never reach the instance whose field is read below.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), UpLoadService.class), service.onBind(null));
        ActivityController<UploadVideoActivity> controller = Robolectric.buildActivity(UploadVideoActivity.class).setup();
        // Service-connection callbacks are posted to the main looper. Idling runs them so the
        // listener is set before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        Field listener = UpLoadService.class.getDeclaredField("uploadListener");
        listener.setAccessible(true);
        assertSame(controller.get(), listener.get(service));
        controller.destroy();
        // After destroy the same field must be null, so the service no longer holds the closed
        // screen.
        assertNull(listener.get(service));
    }
}
