/*
 * Runs PaiFriendMeetActivity under Robolectric against a local MockWebServer mounted under a v5_0/
 * base path. Each test answers only the endpoint it needs and returns a ret 1 failure for
 * everything else. Each test drains requests in a loop, idling the main looper between waits,
 * until its endpoint has been hit, and then checks the screen. The tip test checks the banner and
 * its close control. The card test sends a raw touch drag to DragCardsView and expects a choice
 * request to be posted rather than a new screen to start.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.DragCardsView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * 遇见's tip banner shows the server's tip with its close control; closing it hides the banner. A card dragged far to the
 * right and let go is liked, not opened.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendMeetActivityTest {

    @Test
    public void theServedTipShowsAndItsCloseControlHidesIt() throws Exception {
        // Each test owns its server and shuts it down in finally, so a failed assertion still
        // frees it.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("meet/notice")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"number\":1,\"txt\":\"完善资料，遇见更多人\"}}");
                }
                // Every other path is answered with ret 1 and text "no", so the notice is the only
                // successful reply the screen gets.
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"no\"}");
            }
        });
        server.start();
        try {
            // The endpoints' relative paths resolve under the v5_0/ suffix, which is why paths are
            // matched with contains rather than equality.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            PaiFriendMeetActivity activity = Robolectric.buildActivity(PaiFriendMeetActivity.class).setup().get();
            activity.getGpsData("", ""); // as a user who refuses location gets it
            RecordedRequest request;
            // The test does not fix the order of requests. It idles the looper so the screen can
            // send more, then waits up to five seconds for each request until the notice call
            // shows up.
            do {
                shadowOf(Looper.getMainLooper()).idle();
                request = server.takeRequest(5, TimeUnit.SECONDS);
            } while (!request.getPath().contains("meet/notice"));
            // One more idle delivers the notice reply on the main looper before the banner is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            View tips = activity.findViewById(R.id.rl_tips);
            assertEquals(View.VISIBLE, tips.getVisibility());
            assertEquals("完善资料，遇见更多人", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());

            // Visibility is checked right after the click with no idling, so the close control
            // must hide the banner synchronously.
            tips.findViewById(R.id.iv_delete).performClick();
            assertEquals(View.GONE, tips.getVisibility());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aCardDraggedFarRightIsLikedNotOpened() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("meet/view")) {
                    // meet_allow, is_full and have_more are all 1 and four cards are served. The
                    // first card, user 11, is the one the like must name.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"meet_allow\":1,\"is_full\":1,\"have_more\":1,\"list\":["
                            + card(11, "ann") + "," + card(12, "bob") + "," + card(13, "cy") + "," + card(14, "di") + "]}}");
                }
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"no\"}");
            }
        });
        server.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setPhone("13800000000");
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            PaiFriendMeetActivity activity = Robolectric.buildActivity(PaiFriendMeetActivity.class).setup().get();
            RecordedRequest request;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                request = server.takeRequest(5, TimeUnit.SECONDS);
            } while (!request.getPath().contains("meet/view"));
            // 100 ms of looper time lets the cards be added and laid out, and the next check needs
            // a positive width.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DragCardsView cards = activity.findViewById(R.id.dragCardsView);
            assertTrue(cards.getChildCount() > 0 && cards.getWidth() > 0);

            Thread.sleep(900); // FastClickUtils drops a tap within 800 ms (wall clock) of another test's tap
            long down = SystemClock.uptimeMillis();
            // The drag starts a quarter of the way across the view and moves right by half its
            // width. For a width of 1080 it goes from x 270 to 810.
            float x = cards.getWidth() / 4f;
            float far = x + cards.getWidth() / 2f;
            // All three events share the same down time, so the view reads them as one gesture
            // lasting 100 ms, with y held at 10.
            cards.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
            cards.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, far, 10, 0));
            cards.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, far, 10, 0));
            // 400 ms lets any animation and release handling finish before the outcome is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

            // No started activity means the release was not treated as a tap that opens the card.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Waits up to two seconds per request. A null ends the loop, and assertNotNull then
            // reports that the like was not sent.
            do {
                shadowOf(Looper.getMainLooper()).idle();
                request = server.takeRequest(2, TimeUnit.SECONDS);
            } while (request != null && !request.getPath().contains("meet/choice"));
            assertNotNull("the like is sent", request);
            String body = request.getBody().readUtf8();
            // The form body must name the dragged card's user 11 with type 0, the value this test
            // expects for a like.
            assertTrue(body, body.contains("user_id=11") && body.contains("type=0"));
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }

    /**
     * Builds one card's JSON from the id and name; every other field is the same fixed text for
     * all cards.
     */
    private static String card(int uid, String name) {
        return "{\"user_id\":" + uid + ",\"user_name\":\"" + name + "\",\"user_avatar\":\"https://img.example.test/" + uid + ".jpg\","
                + "\"age\":\"20岁\",\"height\":\"170cm\",\"distance\":\"1km\",\"constellation\":\"白羊座\",\"like_times_total\":\"3\"}";
    }
}
