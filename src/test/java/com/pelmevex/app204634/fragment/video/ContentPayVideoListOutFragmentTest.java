/*
 * Opens the paid video list through its deep link and checks that the screen asks the server for
 * video/list and fills its list from the answer. A mock server stands in for the API: the shared
 * Retrofit instance is pointed at it, the route's intent is caught from a plain activity and
 * replayed into PayVideoListActivity, and the main looper is idled until the response reaches the
 * list fragment. The server is shut down in finally, so a failed assertion doesn't leave it
 * running.
 */
package com.pelmevex.app204634.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.PayVideoListActivity;

import app.deeplink.handlers.VideoListRoute;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The videoList link opens the paid video list, which asks video/list and shows it. */
@RunWith(RobolectricTestRunner.class)
public class ContentPayVideoListOutFragmentTest {

    @Test
    public void videoListLinkLoadsTheList() throws Exception {
        MockWebServer server = new MockWebServer();
        // One canned answer with ret 0, cursor "2" and a single feed entry; it is queued, so the
        // first request of any path gets it.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"2\",\"ext\":{},\"feed\":[{\"type\":111,\"line\":1,\"data\":{\"id\":1,\"title\":\"课程一\"}}]}}"));
        server.start();
        try {
            // The singleton Retrofit setup must point at the mock server before the activity is
            // built, or the screen's request would go to the configured host.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            // Installed before any screen is built; the test then relies on idling the main looper
            // to see the response take effect.
            MainLooperCalls.install();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The route only starts an activity from the given context, so the intent is read back
            // from the shadow of the plain activity.
            new VideoListRoute().createIntent(from, "pelmevex://videoList", null);
            Intent started = shadowOf(from).getNextStartedActivity();
            PayVideoListActivity activity = Robolectric.buildActivity(PayVideoListActivity.class, started).setup().get();
            // Two idles: the first runs what the setup queued, and the second runs work that the
            // first posted in turn, such as applying the response.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, server.getRequestCount());
            // Only the path prefix is checked, because the query string carries parameters the
            // test doesn't fix.
            assertTrue(server.takeRequest().getPath().startsWith("/video/list?"));
            // The list lives in the fragment the activity put in fl_content; the served feed holds
            // one entry and the assertion asks for a count above one.
            ContentPayVideoListOutFragment page = (ContentPayVideoListOutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            assertTrue(page.adapter.getItemCount() > 1);
        } finally {
            server.shutdown();
        }
    }
}
