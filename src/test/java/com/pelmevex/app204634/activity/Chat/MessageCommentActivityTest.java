/*
 * Checks that the comment inbox screen, built against a local mock server, asks for the first page
 * of type 1 messages from cursor 0. It then checks that the screen stores the served rows in its
 * adapter and keeps the id of the last row as the cursor for the next page. The server has one
 * queued reply, and the test polls the main looper until that reply has been applied.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertEquals;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessageCommentActivityTest {

    @Test
    public void commentInboxLoadsTheFirstPageAndKeepsTheLastIdAsCursor() throws Exception {
        MockWebServer server = new MockWebServer();
        // Rows are served as 57 then 41, so the cursor must become 41: the id of the last row, not
        // the largest id.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":57,\"content\":\"nice\",\"user_name\":\"Bob\",\"user_vip\":\"1\",\"created_at\":\"10:00\",\"img\":\"\",\"img_text\":\"\"},"
                + "{\"id\":41,\"content\":\"ok\",\"user_name\":\"Ann\",\"user_vip\":\"0\",\"created_at\":\"09:00\",\"img\":\"\",\"img_text\":\"\"}]}"));
        server.start();
        // The shared Retrofit singleton must point at the mock server before the activity is
        // built, because the screen sends its request during setup.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MessageCommentActivity activity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/message/list", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("type"));
        assertEquals("0", request.getRequestUrl().queryParameter("last_id"));
        // The reply is handled off the main thread, so this loop sleeps and drains the main looper
        // up to 50 times (about 2.5 seconds). It stops as soon as lastId leaves 0.
        for (int i = 0; i < 50 && activity.lastId == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(41, activity.lastId);
        assertEquals(2, activity.adapter.messages.size());
        server.shutdown();
    }
}
