/*
 * Logs in user 7, builds MyGiftActivity and checks that vp_content's adapter has two pages with
 * the received and sent titles. It also checks that the first request to reach the MockWebServer
 * asks meet/gift-list for type 0, page 1. The main looper is never idled here; only the adapter
 * and the request path are checked. The finally block clears the user and stops the server.
 */
package com.pelmevex.app204634.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** My gifts pages the gifts received and the gifts sent; the first tab asks meet/gift-list for the received ones. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {

    @Test
    public void pagesReceivedAndSentGifts() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[]}}"));
            // Two empty lists are queued, one for each page, so a second page load also gets an
            // answer.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[]}}"));
            UserDataEntity user = new UserDataEntity();
            user.setUser_id(7);
            user.setBearerToken("token");
            UserDataUtils.getInstance().setUserDataEntity(user);
            MyGiftActivity activity = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
            // The test reads the vp_content field directly, so that field must stay visible to
            // this package.
            assertEquals(2, activity.vp_content.getAdapter().getCount());
            assertEquals("我收到的", activity.vp_content.getAdapter().getPageTitle(0));
            assertEquals("我送出的", activity.vp_content.getAdapter().getPageTitle(1));
            String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
            // The path is the failure message, so a mismatch prints what was asked. The contains
            // checks accept any order of the query parameters.
            assertTrue(path, path.contains("meet/gift-list") && path.contains("type=0") && path.contains("page=1"));
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }
}
