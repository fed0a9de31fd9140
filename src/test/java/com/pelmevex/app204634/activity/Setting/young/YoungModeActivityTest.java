/*
 * Checks that the young-mode screen's button text follows the is_open_young_mode flag in the
 * default MMKV instance. The flag is written before each activity is built. Each new
 * YoungModeActivity reads the flag as it stands at that moment and shows its text on tvSwitch,
 * reached through getBinding(). Nothing resets the flag afterwards, so it stays true after this
 * test.
 */
package com.pelmevex.app204634.activity.Setting.young;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The young-mode switch screen (a view-binding screen on com.cyrofen.base.base.BaseBindingActivity): its
 * button offers to open the mode while it is off and to close it while it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeActivityTest {

    @Test
    public void theButtonFollowsTheStoredSwitch() {
        MMKV.defaultMMKV().putBoolean("is_open_young_mode", false);
        YoungModeActivity off = Robolectric.buildActivity(YoungModeActivity.class).setup().get();
        // With the flag off, the button offers 开启.
        assertEquals("开启", off.getBinding().tvSwitch.getText().toString());

        MMKV.defaultMMKV().putBoolean("is_open_young_mode", true);
        YoungModeActivity on = Robolectric.buildActivity(YoungModeActivity.class).setup().get();
        // A second activity, built after the flag is set to true, offers 关闭青少年模式 instead.
        assertEquals("关闭青少年模式", on.getBinding().tvSwitch.getText().toString());
    }
}
