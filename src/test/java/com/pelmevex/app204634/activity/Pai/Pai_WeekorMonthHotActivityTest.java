/*
 * Runs the week or month hot-list activity against a MockWebServer whose dispatcher answers only
 * hot-list requests with posts and gives every other path a bare {"ret":0}. openWeekList points
 * RetrofitUtils at the server, installs MainLooperCalls, starts the activity with TYPE 1 and idles
 * the main looper so the first page is on screen. The paging tests reach the RecyclerView's first
 * scroll listener through its private mScrollListeners field and call it by hand, which stands in
 * for a real fling to the end. Each test shuts its server down in finally, so a failed assertion
 * still stops it.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The week's hot list shows a served post that has words with its words under its picture; a later page that fails is asked for again, not skipped; a second page goes in whole before the footer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Pai_WeekorMonthHotActivityTest {

    @Test
    public void hotPostWithWordsShowsThem() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("side/hot-list")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":1,\"content\":\"海边日落\",\"nickname\":\"ann\",\"like_num\":\"3\","
                            + "\"cover\":{\"url\":\"http://127.0.0.1:1/a.jpg\",\"width\":300,\"height\":400}}]}");
                }
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        try {
            Pai_WeekorMonthHotActivity activity = openWeekList(server);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
            // Whitespace around the shown text is trimmed before comparing.
            assertEquals("海边日落", content.getText().toString().trim());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failedPageIsAskedAgainNotSkipped() throws Exception {
        final List<String> pages = new ArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("side/hot-list")) {
                    return new MockResponse().setBody("{\"ret\":0}");
                }
                // Every hot-list request's page is recorded in order; a request with no page
                // parameter adds null and, not equal to "1", also gets a 500.
                String page = request.getRequestUrl().queryParameter("page");
                pages.add(page);
                if (!"1".equals(page)) {
                    return new MockResponse().setResponseCode(500);
                }
                StringBuilder body = new StringBuilder("{\"ret\":0,\"data\":[");
                // Page 1 returns six posts p1 to p6, each with a 300 by 30 cover.
                for (int i = 1; i <= 6; i++) {
                    body.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"content\":\"p").append(i)
                            .append("\",\"cover\":{\"url\":\"http://127.0.0.1:1/a.jpg\",\"width\":300,\"height\":30}}");
                }
                return new MockResponse().setBody(body.append("]}").toString());
            }
        });
        server.start();
        try {
            Pai_WeekorMonthHotActivity activity = openWeekList(server);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
            field.setAccessible(true);
            RecyclerView.OnScrollListener listener = ((List<RecyclerView.OnScrollListener>) field.get(list)).get(0);
            // page 2 fails, then the user scrolls to the end again and taps the footer's retry
            for (int i = 0; i < 2; i++) {
                // Each pass scrolls to the last adapter item, idles so layout runs, fires the
                // scroll callbacks as if scrolling stopped, then idles again so the failing page 2
                // response is handled.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                listener.onScrolled(list, 0, 0);
                listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // TRYAGAIN is what the footer's retry sends; the last request must still ask for page
            // 2, so a failed page is never passed over for page 3.
            activity.handler.sendEmptyMessage(Pai_WeekorMonthHotActivity.TRYAGAIN);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("2", pages.get(pages.size() - 1));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aSecondPageIsInsertedWholeBeforeTheFooter() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("side/hot-list")) {
                    return new MockResponse().setBody("{\"ret\":0}");
                }
                StringBuilder body = new StringBuilder("{\"ret\":0,\"data\":[");
                // Every hot-list request, whatever its page, gets the same six posts without
                // content.
                for (int i = 1; i <= 6; i++) {
                    body.append(i > 1 ? "," : "").append("{\"id\":").append(i)
                            .append(",\"cover\":{\"url\":\"http://127.0.0.1:1/a.jpg\",\"width\":300,\"height\":30}}");
                }
                return new MockResponse().setBody(body.append("]}").toString());
            }
        });
        server.start();
        try {
            Pai_WeekorMonthHotActivity activity = openWeekList(server);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            final List<Integer> inserted = new ArrayList<>();
            // Registered only after the first page is shown, so just the second page's inserts are
            // recorded.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(positionStart);
                    inserted.add(itemCount);
                }
            });
            Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
            field.setAccessible(true);
            RecyclerView.OnScrollListener listener = ((List<RecyclerView.OnScrollListener>) field.get(list)).get(0);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            listener.onScrolled(list, 0, 0);
            listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
            shadowOf(Looper.getMainLooper()).idle();
            // page 2's six posts go where the footer was, at 6, and are all announced
            assertEquals(13, list.getAdapter().getItemCount());
            // Exactly [6, 6] means a single insert notice, starting at the footer's old index and
            // covering all six new posts.
            assertEquals(Arrays.asList(6, 6), inserted);
        } finally {
            server.shutdown();
        }
    }

    private static Pai_WeekorMonthHotActivity openWeekList(MockWebServer server) {
        // The base URL is the server's root, so the activity's requests go to this test's
        // dispatcher.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        Pai_WeekorMonthHotActivity activity = Robolectric.buildActivity(Pai_WeekorMonthHotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Pai_WeekorMonthHotActivity.class)
                        .putExtra(Pai_WeekorMonthHotActivity.TYPE, 1)).setup().get();
        // Lets the first page's response be handled and its rows laid out before the caller looks
        // at the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
