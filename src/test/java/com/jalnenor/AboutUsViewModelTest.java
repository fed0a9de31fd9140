/*
 * Robolectric test of AboutUsViewModel's title-tap counter and chat host choice. Four taps leave
 * the host options hidden and the fifth shows them. selectChatHost then sets ImConfig's host to
 * the first chat_api entry and stores it in MMKV under im_host.
 */
package com.jalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app204634.R;
import com.quadalio.qfim.config.ImConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The about page's hidden host switch: five quick title taps show it, and the chat host choice is kept. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsViewModelTest {

    @Test
    public void fiveTapsShowHostOptionsAndChatHostIsStored() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AboutUsViewModel viewModel = new AboutUsViewModel();
        for (int i = 0; i < 4; i++) {
            viewModel.onTitleClick();
        }
        // assertNotEquals against TRUE lets the value be either null or false after four taps.
        assertNotEquals(Boolean.TRUE, viewModel.hostOptionsVisible().getValue());
        viewModel.onTitleClick();
        assertEquals(Boolean.TRUE, viewModel.hostOptionsVisible().getValue());

        viewModel.selectChatHost();
        // The expected host is the first entry of the chat_api array resource.
        String first = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.chat_api)[0];
        assertEquals(first, ImConfig.INSTANCE.getHOST());
        // With an empty default, a key that was never stored fails this check.
        assertEquals(first, MMKV.defaultMMKV().decodeString("im_host", ""));
    }
}
