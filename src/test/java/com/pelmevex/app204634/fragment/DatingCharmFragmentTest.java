/*
 * Hosts DatingCharmFragment in a bare FragmentActivity, passing type 1 and uid "7" as arguments,
 * and serves a single queued charm-list page from a MockWebServer. The test checks the query the
 * fragment sends. It then waits for the list adapter to reach three items: the two served users
 * plus one more item.
 */
package com.pelmevex.app204634.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The charm rank tab asks meet/charm-list for its type and user and lists the ranked users above the footer. */
@RunWith(RobolectricTestRunner.class)
public class DatingCharmFragmentTest {

    @Test
    public void firstPageListsRankedUsers() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            // Installed after RetrofitUtils is initialised and before the fragment is added, so
            // the fragment's first call uses both.
            MainLooperCalls.install();
            // The only queued response has two ranked entries. Any second request would find
            // nothing queued.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[{\"rank\":\"1\",\"receiver_name\":\"a\",\"hot\":\"9\"},{\"rank\":\"2\",\"receiver_name\":\"b\",\"hot\":\"8\"}]}}"));
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DatingCharmFragment fragment = new DatingCharmFragment();
            Bundle args = new Bundle();
            args.putInt("type", 1);
            args.putString("uid", "7");
            fragment.setArguments(args);
            // commitNow adds the fragment synchronously, so its view and first request exist
            // before the looper is idled.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            // takeRequest waits up to five seconds and returns null on timeout, which would fail
            // here with a NullPointerException rather than an assertion message.
            String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
            // page=1 shows that the first request is for the first page. type and uid come
            // straight from the Bundle arguments.
            assertTrue(path, path.contains("meet/charm-list") && path.contains("type=1") && path.contains("uid=7") && path.contains("page=1"));
            RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
            // The response arrives on another thread, so the looper is idled repeatedly until the
            // adapter holds 3 items (two users plus the footer) or five seconds pass. The
            // assertion after the loop reports a timeout.
            long end = System.currentTimeMillis() + 5000;
            while (list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }
}
