/*
 * Builds ClassifyHomeActivity against a MockWebServer that has one queued feed response. It checks
 * that the ClassifyHomeFragment in fl_content asked /classify/feed exactly once and filled its
 * adapter. The server is local to the test and is shut down in finally, even when an assertion
 * fails.
 */
package com.pelmevex.app204634.classify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.activity.ClassifyHomeActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The classify home screen, its page hosted alone, asks the classify feed and shows it. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyHomeFragmentTest {

    @Test
    public void hostedAloneLoadsItsFeed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursor\":1,\"ext\":{},\"feed\":[{\"type\":111,\"line\":1,\"data\":{\"id\":1,\"title\":\"出租房\"}}]}}"));
        server.start();
        try {
            // This runs before the activity is built, so the fragment's first load goes to the
            // mock server.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            ClassifyHomeActivity activity = Robolectric.buildActivity(ClassifyHomeActivity.class).setup().get();
            // The main looper is idled twice so that work posted while the first idle runs also
            // completes before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one request means the page loaded its feed once on setup.
            assertEquals(1, server.getRequestCount());
            assertTrue(server.takeRequest().getPath().startsWith("/classify/feed?"));
            ClassifyHomeFragment page = (ClassifyHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            // The bar is above 1 even though the feed holds a single entry.
            assertTrue(page.adapter.getItemCount() > 1);
        } finally {
            server.shutdown();
        }
    }
}
