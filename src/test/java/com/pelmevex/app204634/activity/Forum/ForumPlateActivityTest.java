/*
 * Exercises the board screen against a mock server held in a field and shut down after every test.
 * One test leaves every request unanswered and follows the requests until the board index call
 * appears. The others use openServedBoard, whose dispatcher serves a board index with one tab for
 * the tabid=0 call and six thread rows for every other call, while counting first-page thread
 * requests for the board. The pull test sends touch events through the window. It then completes
 * the spinner's animation by reflection so the refresh listener runs.
 */
package com.pelmevex.app204634.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.forum.ForumPlateFragment;
import com.pelmevex.app204634.fragment.forum.ForumPlateTabFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Opening a board shows that board's page: the board fragment is placed in the screen, reads
 * the board id it was opened with and asks the server for that board's index. The threads served
 * for its tab show with room on a phone-sized screen, and a pull reloads them and ends. 复制链接 on
 * its share sheet puts the board's link on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server. tearDown
     * shuts it down even when the test fails.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void boardScreenHostsThePageOfTheBoardAskedFor() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request hangs unanswered, so this test checks only what the screen asks
                // for, never how it handles a reply.
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                        .putExtra(ForumPlateFragment.EXTRA_FID, "17")).setup().get();

        // The fragment in fl_container must be the board page, and it must carry the extra's value
        // under the fid argument key.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof ForumPlateFragment);
        assertEquals("17", page.getArguments().getString("fid"));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Other requests may come first and are skipped until the forum-index call arrives. If
        // none comes within five seconds, request becomes null and the next line throws a
        // NullPointerException.
        while (request != null && !"/forum/forum-index".equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertEquals("17", request.getRequestUrl().queryParameter("fid"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void servedThreadsShowWithRoom() throws Exception {
        ForumPlateActivity activity = openServedBoard("17", new CopyOnWriteArrayList<String>());

        ForumPlateFragment page = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView threads = ((ForumPlateTabFragment) page.pagerAdapter.fragments.get(0)).rv_content;
        // At least two of the six served rows must be laid out, and the first must end within the
        // list's height.
        assertTrue(threads.getChildCount() >= 2);
        assertTrue(threads.getChildAt(0).getBottom() <= threads.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pullAsksTheThreadsFirstPageAgainAndStopsTheSpinner() throws Exception {
        List<String> threadFirstPages = new CopyOnWriteArrayList<>();
        ForumPlateActivity activity = openServedBoard("18", threadFirstPages);
        // Opening board 18 must make exactly one first-page thread request, which gives the
        // baseline that the pull must raise to two.
        assertEquals(1, threadFirstPages.size());

        ForumPlateFragment page = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView threads = ((ForumPlateTabFragment) page.pagerAdapter.fragments.get(0)).rv_content;
        // The gesture starts 50 px right of and 20 px below the list's top-left corner, in window
        // coordinates.
        int[] at = new int[2];
        threads.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        float x = at[0] + 50, y = at[1] + 20;
        // The drag is thirty moves of 30 px each, 16 ms apart on the event clock, with the looper
        // advanced 16 ms between them. That reaches 900 px below the start, where the up event is
        // also sent.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(0, i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, x, y + 900, 0));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srf_refresh);
        assertTrue(refresh.isRefreshing());
        // Robolectric ends the spinner's animation without the View.onAnimationEnd call that a drawn frame makes
        // and that starts the refresh listener.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // The spinner child is found by its class's simple name, and its onAnimationEnd is
            // invoked by reflection. If no child matches, nothing is invoked and the count check
            // below fails.
            if (refresh.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                Method end = refresh.getChildAt(i).getClass().getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(refresh.getChildAt(i));
            }
        }
        // Twenty 100 ms steps advance two seconds of looper time, so the reload request can be
        // served and its reply handled.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // The pull must add a second first-page request, and the spinner must have stopped.
        assertEquals(2, threadFirstPages.size());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void copyLinkOnTheShareSheetPutsTheBoardsLinkOnTheClipboard() throws Exception {
        ForumPlateActivity activity = openServedBoard("17", new CopyOnWriteArrayList<String>());
        // Tapping share opens a dialog. After the looper idles, the share items are read from the
        // latest dialog's list.
        activity.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.forum_recyclerView);
        // Each laid-out item is matched by its title text, and only the matching item has its icon
        // tapped.
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("复制链接".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.text_title)).getText())) {
                items.getChildAt(i).findViewById(R.id.icon_share_cus).performClick();
            }
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the share url from the served ext.share block, which
        // openServedBoard builds from the fid, so here it ends in /f/17.
        assertEquals("http://127.0.0.1/f/17", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Sets a dispatcher keyed on query parameters and starts the server. It then points Retrofit
     * at the server, installs MainLooperCalls and opens the board with the given fid. Finally it
     * advances the main looper two seconds in 100 ms steps so the index and thread replies are
     * delivered and laid out before the caller inspects the screen.
     */
    private ForumPlateActivity openServedBoard(final String fid, final List<String> threadFirstPages) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A request with tabid 0 gets the board index: a forum name, a share title with a
                // url built from this fid, and one tab with id 3.
                if ("0".equals(request.getRequestUrl().queryParameter("tabid"))) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"tabid\":3,\"forum\":{\"name\":\"本地论坛\"},"
                            + "\"share\":{\"title\":\"本地论坛\",\"url\":\"http://127.0.0.1/f/" + fid + "\"},"
                            + "\"tabs\":[{\"tab_id\":3,\"tab_name\":\"最新\"}]},\"head\":[],\"feed\":[]}}");
                }
                // Recording happens after the index branch has already returned, so only thread
                // requests with page 1 for this fid are counted, never index calls.
                if ("1".equals(request.getRequestUrl().queryParameter("page")) && fid.equals(request.getRequestUrl().queryParameter("fid"))) {
                    threadFirstPages.add(request.getPath());
                }
                // Every other request gets six rows of type 111, with ids 1 to 6 and titles
                // numbered to match. The ids are joined with commas only between entries so the
                // JSON stays valid.
                StringBuilder feed = new StringBuilder();
                for (int i = 1; i <= 6; i++) {
                    feed.append(i > 1 ? "," : "").append("{\"type\":111,\"line\":1,\"data\":{\"id\":" + i + ",\"title\":\"帖子" + i + "\"}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{},\"head\":[],\"feed\":[" + feed + "]}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                        .putExtra(ForumPlateFragment.EXTRA_FID, fid)).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }
}
