/*
 * Builds OtherZhibuActivity against a MockWebServer that serves a two-branch page. The test checks
 * that the branch list sends exactly one request and that its adapter holds one item per served
 * branch.
 */
package com.pelmevex.app204634.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The branch list asks its first page once and shows one row per served branch. */
@RunWith(RobolectricTestRunner.class)
public class ZhiBuListFragmentTest {

    @Test
    public void twoBranchesShowTwoRows() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two list entries, each with an empty direct field.
        String page = "{\"ret\":0,\"data\":{\"title\":\"支部\",\"list\":[{\"name\":\"一支部\",\"direct\":\"\"},{\"name\":\"二支部\",\"direct\":\"\"}]}}";
        server.enqueue(new MockResponse().setBody(page));
        // The page is queued twice, so a second request would still succeed. The request-count
        // assertion is what catches a duplicate load.
        server.enqueue(new MockResponse().setBody(page));
        server.start();
        try {
            // Unlike the other tests, the base URL has no "v5_0/" suffix.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            OtherZhibuActivity activity = Robolectric.buildActivity(OtherZhibuActivity.class).setup().get();
            // Two idles let the queued network result reach the main thread and then update the
            // list.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            // The row list is the RecyclerView wrapped inside the PullRefreshRecycleView.
            RecyclerView list = ((PullRefreshRecycleView) activity.findViewById(R.id.recyclerView)).getRecycleView();
            assertEquals(1, server.getRequestCount());
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }
}
