/*
 * Checks the small-video pager, VideoDetailActivity, against a MockWebServer. The server returns
 * the given feed for /side/small-videos, two fixed replies for /side/reply-list, and a bare ret 0
 * for everything else. open() starts the server, points RetrofitUtils at it, routes a pelmevex
 * smallvideos link through JumpUtils from a bare Activity, and builds the pager from the intent
 * that was recorded. Tests act through clicks, through touch sequences sent to the decor view by
 * drag(), and through the latest dialog from ShadowDialog. The server is shut down in tearDown.
 * Tests that log in set the UserDataUtils singleton and clear it in finally.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.cyrofen.base.util.AliyunPlayerManager;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The 本地圈 card's small-video link opens the pager: the first video's page is one screen with its
 * text and counts on it, its comment icon opens the served replies, and its 分享 opens the share dialog;
 * a drag down on the second video goes back to the first, a page on a reused row shows its cover, a
 * tap on a playing video pauses it, and the author's delete closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoDetailActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server. Because open()
     * starts it, a test may call open() at most once.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Builds one feed item with type 127 on both the outer and inner object. The id feeds
     * target_id, the share URL and the play URL. like_num 12 and reply_num 2 are the counts the
     * first test asserts. Author user_id 3 is the id the delete tests log in as.
     */
    private static String video(int id, String content) {
        return "{\"type\":127,\"data\":{\"type\":127,\"target_id\":" + id + ",\"target_type\":1,\"status\":1,\"content\":\"" + content
                + "\",\"like_num\":12,\"reply_num\":2,\"author\":{\"user_id\":3,\"username\":\"ann\"},"
                + "\"share\":{\"title\":\"" + content + "\",\"url\":\"http://127.0.0.1/s/" + id + "\"},"
                + "\"attaches\":[{\"width\":720,\"height\":1280,\"play_url\":\"http://127.0.0.1/" + id + ".mp4\"}]}}";
    }

    private static String reply(int id, String content) {
        return "{\"type\":123,\"line\":0,\"data\":{\"id\":" + id + ",\"content\":\"" + content + "\",\"user\":{\"user_id\":7,\"username\":\"bob\"}}}";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private VideoDetailActivity open() throws Exception {
        // Five videos, ids 9 to 13. Id 9 matches the target_id in the link, so page 0 is 看海. Four
        // forward drags therefore end on the last page.
        return open(video(9, "看海") + "," + video(10, "看山") + "," + video(11, "看云") + "," + video(12, "看雨") + "," + video(13, "看雪"));
    }

    /**
     * Sets the dispatcher before start() so that the very first request is answered from this
     * feed.
     */
    private VideoDetailActivity open(final String feed) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // startsWith on the path still matches when a query string follows. A cursors
                // value of "1" comes back with every feed.
                if (request.getPath().startsWith("/side/small-videos")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"1\",\"feed\":[" + feed + "]}}");
                }
                if (request.getPath().startsWith("/side/reply-list")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"feed\":[" + reply(1, "好看") + "," + reply(2, "再来一个") + "]}}");
                }
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        // A plain Activity acts as the caller, so the intent JumpUtils starts is captured by its
        // shadow rather than launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.routeUrlWithLogin(from, "pelmevex://smallvideos?target_id=9&target_type=1", false);
        Intent started = shadowOf(from).getNextStartedActivity();
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        // Network callbacks come from another thread. The second idle runs whatever they posted
        // after the first idle had already drained the looper.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstVideoPageShowsItsTextAndCountsAndItsCommentIconOpensTheServedReplies() throws Exception {
        VideoDetailActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        View page = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        // The page's top is at or below 0 and its bottom within the decor view's height, so one
        // page fits on a single screen.
        assertTrue(at[1] >= 0 && at[1] + page.getHeight() <= screen.getHeight());
        assertOnScreen(page.findViewById(R.id.fl_video_container));
        TextView content = page.findViewById(R.id.tv_content);
        assertEquals("看海", content.getText().toString().trim());
        assertOnScreen(content);
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());
        assertOnScreen(page.findViewById(R.id.tv_like_num));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_reply_num)).getText().toString());
        assertOnScreen(page.findViewById(R.id.tv_reply_num));

        View replyIcon = page.findViewById(R.id.imv_reply);
        assertOnScreen(replyIcon);
        replyIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply sheet is a DialogFragment inside the child fragment manager of the fragment in
        // fl_content. Its tag is the video id, "9".
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                .getChildFragmentManager().findFragmentByTag("9");
        // Takes child 1 of the sheet's root view as the replies list. The replies keep the order
        // the server sent them in.
        RecyclerView replies = (RecyclerView) ((ViewGroup) sheet.getView()).getChildAt(1);
        assertEquals("好看", ((TextView) replies.getChildAt(0).findViewById(R.id.extv_content_item_video_comment)).getText().toString().trim());
        TextView second = replies.getChildAt(1).findViewById(R.id.extv_content_item_video_comment);
        assertEquals("再来一个", second.getText().toString().trim());
        assertOnScreen(second);
    }

    @Test
    public void shareOpensTheShareDialog() throws Exception {
        VideoDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.imv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog.getLatestDialog() returns the dialog most recently shown, so this is the
        // one the share tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CusShareDialog && dialog.isShowing());
    }

    @Test
    public void dragDownOnTheSecondVideoGoesBackToTheFirst() throws Exception {
        VideoDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A 500-pixel upward drag should bring page 1 in with its top snapped exactly to 0. The
        // drag back down should snap page 0 to 0 again, and must not finish the screen.
        drag(activity, 700, 200);
        assertEquals(0, list.findViewHolderForLayoutPosition(1).itemView.getTop());
        drag(activity, 200, 700);
        assertEquals(0, list.findViewHolderForLayoutPosition(0).itemView.getTop());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPageArrivingOnAReusedRowShowsItsCover() throws Exception {
        VideoDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Pages 0 to 3 each have their cover hidden and are then swiped away. By the time page 4
        // arrives, its row may be one reused from a page whose cover was hidden.
        for (int page = 0; page < 4; page++) {
            // The page's first frame hides its cover.
            list.findViewHolderForLayoutPosition(page).itemView.findViewById(R.id.sdv_cover).setVisibility(View.INVISIBLE);
            drag(activity, 700, 200);
        }
        // Page 4's cover must be visible whichever row holds it, so binding a page has to reset
        // the cover's visibility.
        assertEquals(View.VISIBLE, list.findViewHolderForLayoutPosition(4).itemView.findViewById(R.id.sdv_cover).getVisibility());
    }

    @Test
    public void tapOnAPlayingVideoPausesItAndShowsThePlayIcon() throws Exception {
        VideoDetailActivity activity = open();
        // Starts the shared player manager directly. playState is a static field on
        // NewDetailVideoFragment, read both before and after the tap.
        AliyunPlayerManager.instance.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IPlayer.started, NewDetailVideoFragment.playState);
        long time = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        // DOWN and UP at the same point, 50 ms apart, with no MOVE between them, so the gesture
        // reads as a tap rather than a drag.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 400, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 200, 400, 0));
        // Advancing the clock by a full second lets any delayed tap handling run before the state
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(IPlayer.paused, NewDetailVideoFragment.playState);
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imv_play).isShown());
    }

    @Test
    public void authorsDeleteFromTheShareDialogClosesTheScreen() throws Exception {
        // User 3 matches the author id that every video() carries, so the viewer counts as the
        // author of video 9.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            VideoDetailActivity activity = open();
            ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imv_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The share dialog's actions are rows of forum_recyclerView. The loop clicks the icon
            // of whichever row is titled 删除.
            RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.forum_recyclerView);
            for (int i = 0; i < actions.getChildCount(); i++) {
                if ("删除".contentEquals(((TextView) actions.getChildAt(i).findViewById(R.id.text_title)).getText())) {
                    actions.getChildAt(i).findViewById(R.id.icon_share_cus).performClick();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        } finally {
            // Clears the singleton user so that later tests start logged out.
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    @Test
    public void afterSharingTheirOwnVideoTheAuthorIsNotOfferedDeleteOnAnotherAuthorsVideo() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            // Changes only video 10's author to 4, since "user_id":3 appears once in each video()
            // string. Video 9 is still owned by the logged-in user.
            VideoDetailActivity activity = open(video(9, "看海") + "," + video(10, "看山").replace("\"user_id\":3", "\"user_id\":4"));
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.getChildAt(0).findViewById(R.id.imv_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The first share dialog offers 删除 for the user's own video. After dismissing it and
            // swiping to video 10, the new dialog must not carry that action over.
            assertTrue(shareActions().contains("删除"));
            ShadowDialog.getLatestDialog().dismiss();
            drag(activity, 700, 200);
            list.findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.imv_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(shareActions().contains("删除"));
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    /**
     * Joins every action title with a trailing space, so callers can check for a title with
     * contains().
     */
    private static String shareActions() {
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.forum_recyclerView);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < actions.getChildCount(); i++) {
            titles.append(((TextView) actions.getChildAt(i).findViewById(R.id.text_title)).getText()).append(' ');
        }
        return titles.toString();
    }

    /**
     * Sends DOWN at fromY, then ten MOVEs 20 ms apart at evenly spaced points, then UP at 220 ms,
     * all at x 200. For 700 to 200 the MOVEs fall at 650, 600 and so on down to 200. The
     * two-second idle lets the snap finish. The method is package-private so other tests in this
     * package can reuse it.
     */
    static void drag(Activity activity, int fromY, int toY) {
        View screen = activity.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 200, fromY + (toY - fromY) * i / 10f, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, 200, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Passes only when the view is shown and its visible rectangle is as tall as the view itself,
     * meaning no part is clipped off the screen.
     */
    private static void assertOnScreen(View view) {
        Rect visible = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(visible) && visible.height() > 0 && visible.height() == view.getHeight());
    }
}
