/*
 * Starts the reward video screen against a MockWebServer and listens on the application bus for
 * the CryptoResult it posts. setUp points Retrofit at the server before any activity exists and
 * registers this instance on the bus, and tearDown unregisters it, so results from one test never
 * land in another.
 */
package com.pelmevex.app204634.activity.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app204634.MyApplication;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import crypto.result.CryptoResult;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** The reward video screen loads the ad the server names through the GDT library and hands the page its state. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Null until the bus delivers a result, and the poll in the test waits on that change.
     */
    private CryptoResult received;

    /**
     * Must stay public so the bus registered in setUp can call it.
     */
    public void onEvent(CryptoResult event) {
        received = event;
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        // Registration happens before the screen is built, so an event posted during its creation
        // is not missed.
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.getBus().unregister(this);
        server.shutdown();
    }

    @Test
    public void pageGetsTheVideoStateWithItsNonce() throws Exception {
        // The one queued answer gives the nonce and the ad id that the screen then tries to load.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"nonce\":\"n7\",\"ad\":{\"data\":{\"android_ad_id\":\"p1\"}}}}"));
        // The sign_type extra of 3 turns into the request's type=3 query parameter, which is
        // checked below.
        Intent intent = new Intent().putExtra("sign_type", 3).putExtra("wap_tag", "w1").putExtra("has_preload", false);
        ActivityController<RewardVideoActivity> controller = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("reward/reward-video-ad?type=3"));
        // Polls the main looper for up to 5 seconds of wall-clock time until the bus delivers a
        // result.
        long end = System.currentTimeMillis() + 5000;
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(received);
        // the SDK answers "no ad": CloudAdUtils reports state 2 with the server's nonce
        assertEquals(2, received.getResult());
        assertEquals("n7", received.getNonce());
        assertEquals("w1", received.getTag());
        // After reporting its result, the screen has finished itself.
        assertTrue(controller.get().isFinishing());
    }
}
