/*
 * Hands a coupon scan result straight to CaptureActivity and checks that it starts
 * ConfirmCouponActivity with the key taken from the code.
 */
package com.pelmevex.app204634.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app204634.activity.coupon.ConfirmCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scanned coupon code opens the coupon check screen with the code's key. */
@RunWith(RobolectricTestRunner.class)

public class CaptureActivityTest {

    @Test
    public void couponCodeOpensConfirmScreenWithKey() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, CaptureActivity.class).putExtra("type", 0);
        // Only onCreate runs, and the scan result is passed in directly through handleResult.
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).create().get();

        activity.handleResult("coupon://k42");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmCouponActivity.class.getName(), started.getComponent().getClassName());
        // The key travels in the extra named "url".
        assertEquals("k42", started.getStringExtra("url"));
    }
}
