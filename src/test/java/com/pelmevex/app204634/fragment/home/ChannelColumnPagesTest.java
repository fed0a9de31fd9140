/*
 * Opens the 社区 bottom tab of MainTabActivity against a MockWebServer whose dispatcher serves a
 * channel answer for cid=5, a one-item tab-data feed, and a 404 for everything else. Every request
 * path is recorded. The test checks that the default column asks for tab 7 of channel 5 and, after
 * paging to the second column, that column asks for tab 8. It also checks that the second column's
 * first page is stored under a cache key ending in 8.
 */
package com.pelmevex.app204634.fragment.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.util.DataCache;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 社区 tab's column pages ask their tab's data by the ids of the channel answer, and cache the first page. */
@RunWith(RobolectricTestRunner.class)
public class ChannelColumnPagesTest {

    @Test
    public void columnPagesAskTheirTabAndCacheFirstPage() throws Exception {
        // The dispatcher runs on the server's thread while the test reads the list on the main
        // thread, hence a thread-safe list.
        final List<String> paths = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                // For cid=5 the answer makes 7 the default tab and lists two columns, 7 (type 3)
                // and 8 (type 5), in that order. The ViewPager pages follow that order.
                if (path.contains("home/channel") && path.contains("cid=5")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"title\":\"社区\",\"channel_tabs\":{\"default_tab_id\":7,"
                            + "\"recommend\":[{\"col_id\":7,\"col_type\":3,\"col_name\":\"论坛\"},{\"col_id\":8,\"col_type\":5,\"col_name\":\"本地圈\"}]}},"
                            + "\"top\":[],\"head\":[],\"feed\":[]}}");
                }
                // Any tab-data request gets the same single-item feed, whatever its tab_id.
                if (path.contains("home/tab-data")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{},\"top\":[],\"head\":[],"
                            + "\"feed\":[{\"type\":111,\"line\":1,\"data\":{\"id\":1,\"title\":\"周末集市\"}}]}}");
                }
                // Other requests get a 404 error, so they cannot satisfy either assertion.
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((LinearLayout) activity.findViewById(R.id.ll_main_tab_bottom)).getChildAt(1).performClick();
            // Five idles give the channel call and the first column's tab-data call time to be
            // sent and answered. The failure message lists every recorded path.
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(paths.toString(), hasRequest(paths, "tab_id=7&channel_id=5"));

            ((ViewPager) activity.fragments.get(1).getView().findViewById(R.id.vp_channel)).setCurrentItem(1);
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Page index 1 is the second recommended column, so its request carries tab_id=8 along
            // with the same channel_id=5.
            assertTrue(paths.toString(), hasRequest(paths, "tab_id=8&channel_id=5"));
            // The key combines "pai_cache_key" with the column id 8. It is present only once that
            // column's first page has been cached.
            assertNotNull(DataCache.getInstance(activity).getAsObject("pai_cache_key8"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The query must directly follow "home/tab-data?", so parameter order matters.
     * "channel_id=5&tab_id=7" would not match.
     */
    private static boolean hasRequest(List<String> paths, String query) {
        for (String path : paths) {
            if (path.contains("home/tab-data?" + query)) {
                return true;
            }
        }
        return false;
    }
}
