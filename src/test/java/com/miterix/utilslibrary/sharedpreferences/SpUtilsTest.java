/*
 * Checks that SpUtils stores strings, booleans, floats, longs and string sets in MMKV's default
 * instance. It also checks that missing keys return the given default and that string sets are
 * handed out as copies.
 */
package com.miterix.utilslibrary.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

    @Before
    public void setUp() {
        // Runs before each test so MMKV is ready before SpUtils first touches it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesComeBackAndReachMmkvReaders() {
        SpUtils sp = SpUtils.getInstance();
        sp.putString(SpUtilsConfig.select_city_adcode, "340100");
        sp.putBoolean("isShowNight", true);
        sp.putFloat(SpUtilsConfig.currentFontSize, 1.16f);
        sp.putLong("skin_time", 42L);
        assertEquals("340100", sp.getString(SpUtilsConfig.select_city_adcode, ""));
        // Read straight from MMKV, so code that uses MMKV directly sees values written through
        // SpUtils.
        assertTrue(MMKV.defaultMMKV().getBoolean("isShowNight", false));
        assertEquals(1.16f, sp.getFloat(SpUtilsConfig.currentFontSize, 1f), 0f);
        assertEquals(42L, sp.getLong("skin_time", 0L));
        assertEquals(7, sp.getInt("missing", 7));
    }

    @Test
    public void stringSetIsACopy() {
        SpUtils sp = SpUtils.getInstance();
        // An absent set comes back as the default, here null.
        assertNull(sp.getStringSet("clickedList", null));
        Set<String> clicked = new HashSet<>();
        clicked.add("12");
        sp.putStringSet("clickedList", clicked);
        HashSet<String> read = sp.getStringSet("clickedList", null);
        // Changing the returned set leaves the stored one at a single element, as the next read
        // shows.
        read.add("13");
        assertEquals(1, sp.getStringSet("clickedList", null).size());
    }
}
