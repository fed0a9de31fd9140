/*
 * Tests the comment inbox against a MockWebServer. It checks the request for the first page and
 * its cursor, and that a second page is appended with an insert event that covers only the new
 * rows. Retrofit's shared instance is pointed at the server before each activity is built, because
 * setup itself sends the first request. Responses are parsed off the main thread, so each test
 * polls the cursor field while it idles the main looper.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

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
        // Two messages, ids 57 then 41. The cursor should end on the last one, 41.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":57,\"content\":\"nice\",\"user_name\":\"Bob\",\"user_vip\":\"1\",\"created_at\":\"10:00\",\"img\":\"\",\"img_text\":\"\"},"
                + "{\"id\":41,\"content\":\"ok\",\"user_name\":\"Ann\",\"user_vip\":\"0\",\"created_at\":\"09:00\",\"img\":\"\",\"img_text\":\"\"}]}"));
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MessageCommentActivity activity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        // Blocks for up to 5 seconds until the request that setup fired reaches the server.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/message/list", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("type"));
        // The first page is asked for with cursor 0.
        assertEquals("0", request.getRequestUrl().queryParameter("last_id"));
        // Waits up to 50 × 50 ms = 2.5 s for the parsed reply to be posted to the main looper and
        // change lastId from 0.
        for (int i = 0; i < 50 && activity.lastId == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(41, activity.lastId);
        assertEquals(2, activity.adapter.messages.size());
        server.shutdown();
    }

    @Test
    public void nextPageAnnouncesEveryAppendedMessage() throws Exception {
        MockWebServer server = new MockWebServer();
        // The two bodies are served in order: the setup request gets ids 57 and 41, and the
        // getData call below gets 33, 20 and 12.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[" + message(57) + "," + message(41) + "]}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[" + message(33) + "," + message(20) + "," + message(12) + "]}"));
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MessageCommentActivity activity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        for (int i = 0; i < 50 && activity.lastId == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Holds the start and count of the last insert event. The observer is registered only
        // after the first page, so that page's events are not recorded.
        int[] inserted = new int[2];
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        activity.getData();
        // The cursor leaves 41 (it becomes 12) once the second page is applied.
        for (int i = 0; i < 50 && activity.lastId == 41; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, activity.adapter.messages.size());
        // With 2 rows already present, the 3 new ones are announced as inserted from position 2
        // with count 3, for 5 rows in all.
        assertArrayEquals(new int[]{2, 3}, inserted);
        server.shutdown();
    }

    /**
     * Builds one message JSON object with the given id. Every other field is fixed.
     */
    private static String message(int id) {
        return "{\"id\":" + id + ",\"content\":\"hi\",\"user_name\":\"Bob\",\"user_vip\":\"0\",\"created_at\":\"10:00\",\"img\":\"\",\"img_text\":\"\"}";
    }
}
