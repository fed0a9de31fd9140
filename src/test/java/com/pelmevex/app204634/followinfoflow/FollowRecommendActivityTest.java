/*
 * Builds FollowRecommendActivity against a MockWebServer with one queued recommendation and checks
 * the first row's name and group label. setUp starts the server and initialises RetrofitUtils with
 * a v5_0/ base before each test. The test then waits for the request and, until a row appears,
 * pumps the main looper and lays out the list by hand. texts gathers every text in a subtree so
 * the label is found however it is nested.
 */
package com.pelmevex.app204634.followinfoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** The follow recommendation lists the users the server recommends, each with its name and user-group label. */
@RunWith(RobolectricTestRunner.class)
public class FollowRecommendActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Relative paths resolve under the v5_0/ suffix, and the test checks only that the path
        // contains follow/recommend-users.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsRecommendedUsersWithTheirGroup() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[{\"data\":{\"uid\":3,\"username\":\"小王\","
                + "\"tags\":{\"groups\":[{\"text\":\"版主\"}]}}}]}}"));
        FollowRecommendActivity activity = Robolectric.buildActivity(FollowRecommendActivity.class).setup().get();
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("follow/recommend-users"));
        // The list is taken as the first child of the first child of the content frame, so any
        // change to the layout's nesting breaks this cast.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The loop polls for up to 5 wall-clock seconds. Each pass idles the looper, then measures
        // and lays out the list at 1080 by 1920 px, because a RecyclerView creates its rows only
        // during layout. If no row appears, getChildAt(0) returns null and the next assertion
        // fails.
        long end = System.currentTimeMillis() + 5000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        View row = list.getChildAt(0);
        assertEquals("小王", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The check uses contains, because user_level may hold several text views whose texts are
        // joined.
        assertTrue(texts(row.findViewById(R.id.user_level)).contains("版主"));
    }

    /**
     * A TextView returns its own text. A ViewGroup returns the texts of all TextViews beneath it,
     * joined in child order. Any other view returns an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
