/*
 * Starts MyAssetDetailActivity the way a caller would, through navToActivity on a plain Activity,
 * and then builds it from the captured intent. A dispatcher answers every request with an empty
 * data array. The test checks that the pager opens at the given index, has three pages, shows the
 * given name as the title of page 2, and uses the asset_detail_encourage string, filled with that
 * name, as the title of page 1.
 */
package com.pelmevex.app204634.activity.My.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The wallet's gold entry opens the asset detail on its gold tab, the three record tabs named after the site's gold. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetDetailActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // A dispatcher answers every tab's request the same way, however many the pages send.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ret\":0,\"data\":[]}");
            }
        });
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
    public void opensOnTheGivenTab() {
        Activity wallet = Robolectric.buildActivity(Activity.class).setup().get();
        // The index 2 and the name "金币" go through the intent, so the pager is expected at item 2
        // and the name comes back in two page titles.
        MyAssetDetailActivity.navToActivity(wallet, 2, "金币");
        // The intent navToActivity started is fed back in, so the activity sees exactly the extras
        // navToActivity wrote.
        MyAssetDetailActivity activity = Robolectric.buildActivity(MyAssetDetailActivity.class,
                Shadows.shadowOf(wallet).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("金币", pager.getAdapter().getPageTitle(2));
        // The expected title is built from the string resource, so the check follows the resource
        // text rather than a fixed copy of it.
        assertEquals(activity.getString(R.string.asset_detail_encourage, "金币"), pager.getAdapter().getPageTitle(1));
    }
}
