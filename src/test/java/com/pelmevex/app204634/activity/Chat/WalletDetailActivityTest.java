/*
 * Serves one wallet detail page from a mock server under a v5_0/ base path, then checks both the
 * request and the state the screen keeps. MainLooperCalls.install runs before the activity is
 * built. The test drains the main looper until lastId changes or five seconds pass, then checks
 * the cursor, the row list and the stored detail URL.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The wallet detail asks for its first page from id 0, lists the rows and pages on from the last row's id. */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailActivityTest {

    @Test
    public void firstPageListsRowsAndKeepsCursor() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            // The base URL ends in v5_0/, so the request path carries that prefix. The check below
            // only requires that it contain wallet/detail and last_id=0.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            // Rows are 50 then 41, so the cursor must become 41, the id of the last row. The
            // detail_url sits beside the list in the data object and is kept separately.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"detail_url\":\"http://localhost/d\",\"list\":[{\"id\":50,\"user_name\":\"u\",\"created_at\":\"t\",\"content\":\"a\",\"img\":\"\",\"img_text\":\"x\"},"
                    + "{\"id\":41,\"user_name\":\"u\",\"created_at\":\"t\",\"content\":\"b\",\"img\":\"\",\"img_text\":\"x\"}]}}"));
            WalletDetailActivity activity = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
            assertTrue(path, path.contains("wallet/detail") && path.contains("last_id=0"));
            // Drains the main looper for up to five seconds of wall time. If lastId never moves,
            // the assertion below fails showing 0.
            long end = System.currentTimeMillis() + 5000;
            while (activity.lastId == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(41, activity.lastId);
            assertEquals(2, activity.messages.size());
            assertEquals("http://localhost/d", activity.detailUrl);
        } finally {
            server.shutdown();
        }
    }
}
