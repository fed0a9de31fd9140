/*
 * Opens video 9's paid detail page through its deep link on a phone-sized screen and checks its
 * layout and its retry after a failed load. Each test points Retrofit at a mock server whose
 * dispatcher answers by path, so the detail request and any other request the page makes are
 * served independently of order. openVideoNine is shared setup: it must run after the dispatcher
 * is set and the server started, and it leaves the page with its first load handled.
 * assertOnScreen checks that a view is not just present but fully visible.
 */
package com.pelmevex.app204634.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LoadingView;

import app.deeplink.handlers.PayContentVideoDetailRoute;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a phone screen the paid video's detail shows its title, the served comments under 全部评论 and the 写评论 bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayContentVideoDetailActivityTest {

    /**
     * Builds one comment entry of the feed with the given id and text and a fixed user 7; the text
     * is pasted into the JSON unescaped, so it must not hold quotes.
     */
    private static String comment(int id, String content) {
        return "{\"type\":123,\"line\":0,\"data\":{\"id\":" + id + ",\"content\":\"" + content + "\",\"user\":{\"user_id\":7,\"username\":\"ann\"}}}";
    }

    @Test
    public void titleCommentsAndCommentBarHaveRoom() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The detail request answers with one head item for video 9 titled 第一课 and the two
                // comments 好课 and 真好, in that order.
                if (request.getPath().startsWith("/video/view")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"1\",\"head\":[{\"type\":1,\"line\":0,\"data\":{\"items\":[{\"id\":9,"
                            + "\"title\":\"第一课\",\"view_num\":\"12\",\"like_num\":\"0\",\"reply_num\":\"2\",\"url\":\"\"}]}}],"
                            + "\"feed\":[" + comment(5, "好课") + "," + comment(6, "真好") + "]}}");
                }
                // Every other request gets a bare ret 0 so extra calls from the page don't fail.
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        try {
            PayContentVideoDetailActivity activity = openVideoNine(server);
            TextView title = activity.findViewById(R.id.tv_title);
            assertEquals("第一课", title.getText().toString());
            assertOnScreen(title);
            assertOnScreen(activity.findViewById(R.id.rl_comment));
            // Only rows holding the comment text view are counted, since the list also holds other
            // rows, such as the header and the 全部评论 title.
            RecyclerView list = activity.findViewById(R.id.rv_list);
            int shown = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.extv_content_item_video_comment);
                if (content != null) {
                    // Rows are laid out in feed order, so the first comment row must read 好课 and
                    // the second 真好; trim drops whitespace around the text.
                    assertEquals(shown == 0 ? "好课" : "真好", content.getText().toString().trim());
                    assertOnScreen(content);
                    shown++;
                }
            }
            // Both comments must have room on the phone screen: exactly two comment rows are on
            // screen, each fully visible.
            assertEquals(2, shown);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aFailedFirstLoadShowsTheFailureViewAndATapLoadsThePage() throws Exception {
        // A one-element array, because the anonymous dispatcher can only change a captured local
        // through a final reference; it counts detail requests.
        final int[] calls = {0};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/video/view")) {
                    // The first detail request fails with HTTP 500, and each later one succeeds
                    // with an empty comment feed.
                    if (calls[0]++ == 0) {
                        return new MockResponse().setResponseCode(500);
                    }
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"1\",\"head\":[{\"type\":1,\"line\":0,\"data\":{\"items\":[{\"id\":9,"
                            + "\"title\":\"第一课\",\"view_num\":\"12\",\"like_num\":\"0\",\"reply_num\":\"0\",\"url\":\"\"}]}}],\"feed\":[]}}");
                }
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        try {
            PayContentVideoDetailActivity activity = openVideoNine(server);
            LoadingView loadingView = PayContentVideoDetailActivity.getLoadingView(activity);
            // The failed first load leaves the loading view in its failure state instead of
            // showing the page.
            assertTrue(loadingView.isShowFail());
            // Tapping the failure view starts the load again; the two idles let the new response
            // reach the page.
            loadingView.findViewById(R.id.ll_loadingview_failed).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            // Two detail requests in all: the failed first and exactly one retry from the tap.
            assertEquals(2, calls[0]);
            assertEquals("第一课", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    private static void assertOnScreen(View view) {
        Rect visible = new Rect();
        // Passes only if the view is shown, has a visible rectangle on screen, and that rectangle
        // is as tall as the view, so a view clipped by the screen edge or pushed under the comment
        // bar fails.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(visible) && visible.height() > 0 && visible.height() == view.getHeight());
    }

    /** Opens video 9 through its link, as the router does, against the given server. */
    private static PayContentVideoDetailActivity openVideoNine(MockWebServer server) {
        // Retrofit must be pointed at this test's server before the activity is built; the setup
        // is a singleton, so each test points it again.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Video 9 is chosen through the link's videoId parameter; the mock dispatcher doesn't
        // check the id.
        new PayContentVideoDetailRoute().createIntent(from, "pelmevex://videoDetail?videoId=9", null);
        Intent started = shadowOf(from).getNextStartedActivity();
        PayContentVideoDetailActivity activity = Robolectric.buildActivity(PayContentVideoDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
