/*
 * Checks that the nearby-people list request is a form POST to user/near-list. The filter
 * arguments to getNearbyList ("120.1", "30.2", 1, 2, 3, 4) must appear in the body as longitude,
 * gender, age, expirelimit and page. The body is checked by substring, so field order does not
 * matter.
 */
package com.pelmevex.app204634.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.entity.ResultCallback;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The nearby list is a form POST to user/near-list carrying the filter as the Retrofit twin names it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NearbyRequestTest {

    @Test
    public void postsFilterAsForm() throws Exception {
        // The server starts outside the try, and the finally block shuts it down even when an
        // assertion fails.
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            server.enqueue(new MockResponse().setBody("{\"ret\":0}"));
            // The callback overrides nothing; only the outgoing request is checked. The second
            // coordinate, 30.2, is not checked.
            new NearbyRequest<Object>().getNearbyList("120.1", "30.2", 1, 2, 3, 4, new ResultCallback<Object>() {
            });
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            // endsWith allows for whatever comes before the v5_0/ prefix in the path.
            assertTrue(request.getPath().endsWith("v5_0/user/near-list"));
            String body = request.getBody().readUtf8();
            // From the asserts: the first string is longitude, and the four ints map to gender,
            // age, expirelimit and page, in that order.
            assertTrue(body.contains("longitude=120.1") && body.contains("gender=1") && body.contains("age=2")
                    && body.contains("expirelimit=3") && body.contains("page=4"));
        } finally {
            server.shutdown();
        }
    }
}
