/*
 * Opens MainTabActivity against a MockWebServer that serves a one-column channel answer for cid=0
 * and a one-item tab-data feed, recording every request path. The test counts requests for the 推荐
 * column's first page: one after the activity opens, and a second after a simulated pull-down on
 * home_recyclerview. Before the pull, showsNotice walks the refresh layout's views to check that
 * no visible text names SmartRefreshLayout.
 */
package com.pelmevex.app204634.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;

import java.time.Duration;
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

/** Pulling down the 首页 推荐 list asks its first page again; the page shows its list, not the refresh layout's notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainRefreshTest {

    /**
     * Includes the full query in its exact order: page 1 with cursor 0 for tab 7 of channel 0.
     * Later pages or other cursors do not count.
     */
    private static final String FIRST_PAGE = "home/tab-data?tab_id=7&channel_id=0&page=1&cursor=0";

    @Test
    public void pullingTheListAsksFirstPageAgain() throws Exception {
        final List<String> paths = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                if (request.getPath().contains("home/channel?cid=0")) {
                    // The home channel has a single column, 7, which is also the default tab.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"channel_tabs\":{\"default_tab_id\":7,"
                            + "\"recommend\":[{\"col_id\":7,\"col_type\":1,\"col_name\":\"推荐\"}]}},\"top\":[],\"head\":[],\"feed\":[]}}");
                }
                if (request.getPath().contains("home/tab-data")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{},\"top\":[],\"head\":[],"
                            + "\"feed\":[{\"type\":111,\"line\":1,\"data\":{\"id\":1,\"title\":\"周末集市\"}}]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one first-page request after startup, so the later count of 2 can come only
            // from the pull.
            assertEquals(1, firstPages(paths));
            View list = activity.findViewById(R.id.home_recyclerview);
            assertFalse(showsNotice(activity.findViewById(R.id.swiperefreshlayout)));

            int[] at = new int[2];
            list.getLocationInWindow(at);
            View window = activity.getWindow().getDecorView();
            // The gesture starts 50 px in from the left of the list and 20 px below its top.
            float x = at[0] + 50, y = at[1] + 20;
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            // Thirty moves, each 16 ms later and 30 px lower, drag the finger 900 px over 480 ms.
            // The looper is advanced 16 ms before each move so posted frame work runs between
            // events.
            for (int i = 1; i <= 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                window.dispatchTouchEvent(MotionEvent.obtain(0, i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
            }
            // The finger lifts at 500 ms, at the same 900 px offset as the last move.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, x, y + 900, 0));
            // Twenty 200 ms steps advance the looper 4 s, time for the refresh to run and its
            // request to reach the server.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            assertEquals(paths.toString(), 2, firstPages(paths));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Counts recorded paths that contain FIRST_PAGE. An empty list gives 0.
     */
    private static int firstPages(List<String> paths) {
        int count = 0;
        for (String path : paths) {
            if (path.contains(FIRST_PAGE)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Depth-first search that stops at the first shown TextView whose text contains
     * "SmartRefreshLayout". Hidden views and views outside the given subtree are never counted.
     */
    private static boolean showsNotice(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains("SmartRefreshLayout")) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsNotice(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
