/*
 * Runs PaiActiveFragment against a MockWebServer that never answers, so every request stays
 * pending. After the fragment is shown, the test scrolls the list to the top with a refresh and
 * reads the delegate adapter's footer state while the reload is still in flight. The server is
 * shut down in finally whatever the outcome.
 */
package com.pelmevex.app204634.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

/** A hot user tab scrolled to the top reloads its first page with the list's footer loading. */
@RunWith(RobolectricTestRunner.class)
public class PaiActiveFragmentTest {

    @Test
    public void aTabScrolledToTheTopReloadsWithItsFooterLoading() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            // Three NO_RESPONSE entries: the server accepts each connection and sends nothing, so
            // no load can complete and change the footer.
            for (int i = 0; i < 3; i++) {
                server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
            }
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Created through newInstance with 3, added with commitNow and then marked visible,
            // the order a pager would use.
            PaiActiveFragment fragment = PaiActiveFragment.newInstance(3);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setUserVisibleHint(true);
            shadowOf(Looper.getMainLooper()).idle();

            fragment.scrollToTopAndRefresh();
            // One second of simulated main-looper time lets the posted refresh work run while the
            // requests still hang.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The test expects footer state 1103 while the reload is pending.
            assertEquals(1103, fragment.delegateAdapter.getFooterState());
        } finally {
            server.shutdown();
        }
    }
}
