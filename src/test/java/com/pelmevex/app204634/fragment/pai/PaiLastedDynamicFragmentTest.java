/*
 * Serves a post list to PaiLastedDynamicFragment from a MockWebServer and checks that the first
 * row shows the served nickname. The dispatcher answers page 1 with one post and every other
 * request with an empty list. The test marks the fragment visible, waits for two requests, drains
 * the main looper and reads the name view of the first row.
 */
package com.pelmevex.app204634.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The latest tab lists the posts of side/dynamic-list once it is first shown. */
@RunWith(RobolectricTestRunner.class)
public class PaiLastedDynamicFragmentTest {

    @Test
    public void theLatestTabListsTheServedPosts() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the page query parameter picks the body. A missing parameter gives null,
                // and "1".equals(null) is false, so that request also gets an empty list.
                String list = "1".equals(request.getRequestUrl().queryParameter("page"))
                        ? "{\"id\":8,\"user_id\":2,\"nickname\":\"ann\",\"content\":\"看海\",\"attaches\":[]}" : "";
                // Every answer uses the same envelope, ret 0 with data.list, holding either the
                // one post or nothing.
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[" + list + "]}}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PaiLastedDynamicFragment fragment = new PaiLastedDynamicFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The visibility hint is set after the fragment is added, matching the class doc's
            // point that the list loads when the tab is first shown.
            fragment.setUserVisibleHint(true);
            long end = System.currentTimeMillis() + 5000;
            // Drains the main looper until the server has seen two requests or five real seconds
            // pass; on timeout the loop just ends and the assertion decides.
            while (server.getRequestCount() < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One more idle after the last request so that callbacks it posted run and the list is
            // laid out.
            shadowOf(Looper.getMainLooper()).idle();
            // Row 0 must be the post from page 1; the empty later pages add no rows.
            assertEquals("ann", ((TextView) fragment.mRecyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
