/*
 * Starts a MockWebServer before each test and points RetrofitUtils at its v5_0/ base. The test
 * opens MeetBlackListActivity against one queued response listing two users. It checks that the
 * request asks for page 1 of meet/black-list and that the list shows the two users plus a footer.
 */
package com.pelmevex.app204634.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The dating blacklist loads its first page and lists each blocked user above the footer. */
@RunWith(RobolectricTestRunner.class)
public class MeetBlackListActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstPageListsUsers() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[{\"user_id\":3,\"username\":\"a\"},{\"user_id\":4,\"username\":\"b\"}]}}"));
        MeetBlackListActivity activity = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest waits up to 5 s for the request the activity sent during setup. The queued
        // body answers whatever path was asked for.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("meet/black-list?page=1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three items: the two served users and the footer row below them.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
