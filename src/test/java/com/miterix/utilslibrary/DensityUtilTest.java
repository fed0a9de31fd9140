/*
 * Runs under the xxhdpi qualifier, where density is 3, so dp and px convert by a factor of three
 * in each direction.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xxhdpi")
public class DensityUtilTest {

    @Test
    public void dpAndPxFollowTheDisplayDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(30, DensityUtil.dp2px(context, 10f));
        // 0.5 dp gives 1.5 px, which comes back as 2, so a half rounds up.
        assertEquals(2, DensityUtil.dp2px(context, 0.5f));
        assertEquals(10, DensityUtil.px2dp(context, 30f));
        assertEquals(30, DeviceUtils.dp2px(context, 10f));
        // Screen width is read from the same display metrics.
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, DensityUtil.getScreenWidth(context));
    }
}
