/*
 * Tests the post detail screen against a MockWebServer shared by each test and shut down after it.
 * Tests either stall every request and feed a post through showDetail, or serve a post and idle
 * the main looper until it is shown. The checks cover the choice between the video and image
 * fragments, the counters, the gift and reward events, the reply sheet with its paging and failed
 * rows, expression input, a drag on the first video row, and the mobile-data prompt.
 * openServedVideoPost and openReplySheet build the common setup of a served video post with an
 * opened reply sheet.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.event.gift.GiftSuccessEvent;
import com.pelmevex.app204634.event.pai.RewardSuccessEvent;
import com.pelmevex.app204634.fragment.pai.PaiDetailImageFragment;
import com.pelmevex.app204634.fragment.pai.PaiDetailVideoFragment;
import com.pelmevex.app204634.fragment.pai.adapter.PaiDetailVideoAdapter;
import com.pelmevex.app204634.wedgit.PaiNewReplyView;
import com.pelmevex.app204634.wedgit.VideoDetailPileLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The post asked for is loaded; a post whose first attachment is a video opens in the video pager,
 * any other post in the image detail page. A video's reply tap opens the sheet of its served replies,
 * and a drag down on its first row leaves the page in place.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiDetailActivityTest {

    /**
     * One server per test instance. Each test starts it once, directly or through
     * openServedVideoPost.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void videoPostOpensVideoPageAndOtherPostsTheImagePage() throws Exception {
        // Stalled requests never answer, so only the showDetail calls below change the screen.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                .setup().get();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The screen asks for the post id from the intent extra on the view path.
        assertEquals("/side/view", request.getRequestUrl().encodedPath());
        assertEquals("5", request.getRequestUrl().queryParameter("id"));

        // An attachment of type 2 puts the video fragment in fl_content.
        activity.showDetail(JSON.parseObject("{\"feed\":[{\"data\":{\"id\":5,\"author\":{},\"attaches\":[{\"type\":2}]}}]}",
                ModuleDataEntity.DataEntity.class));
        // Idling runs the fragment transaction that showDetail queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof PaiDetailVideoFragment);

        // The same post with a type 1 attachment replaces it with the image fragment.
        activity.showDetail(JSON.parseObject("{\"feed\":[{\"data\":{\"id\":5,\"attaches\":[{\"type\":1}]}}]}",
                ModuleDataEntity.DataEntity.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof PaiDetailImageFragment);
    }

    @Test
    public void aPostServedWithoutDataIsLoadedByTheImagePageItself() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the screen's own request gets no post, so the image page opens with the id alone
                if (request.getRequestUrl().queryParameter("prepare") != null) {
                    return new MockResponse().setBody("{\"ret\":0}");
                }
                // Every other request, which is the image page's own load, gets the full post with
                // 12 likes and 3 replies.
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"feed\":[{\"data\":{\"id\":5,\"content\":\"看海\","
                        + "\"like_num\":12,\"reply_num\":3,\"status\":1,\"author\":{},\"attaches\":[{\"type\":1}]}}]}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                .setup().get();
        // Idled twice, one second each, to cover both loads: the screen's own and then the image
        // page's.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof PaiDetailImageFragment);
        // The counters show like_num and reply_num from the image page's load.
        assertEquals("12", ((TextView) activity.findViewById(R.id.pai_zan_num)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.pai_comment_num)).getText().toString());
    }

    @Test
    public void aVideoPostsPageShowsItsAuthorAndRewardersOverTheVideo() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                .setup().get();
        // An author name, reward_num 3 and a video attachment. The video url goes to a local
        // address.
        activity.showDetail(JSON.parseObject("{\"feed\":[{\"data\":{\"id\":5,\"content\":\"看海\",\"author\":{\"username\":\"ann\"},"
                + "\"reward_data\":{\"reward_num\":3,\"users\":[{\"uid\":1}]},\"attaches\":[{\"type\":2,\"url\":\"http://127.0.0.1/v.mp4\"}]}}]}", ModuleDataEntity.DataEntity.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = activity.findViewById(R.id.fl_video_container);
        // The video container has been laid out with a non-zero height.
        assertTrue(page.getHeight() > 0);
        assertEquals("ann", ((android.widget.TextView) activity.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("3", ((com.pelmevex.app204634.wedgit.VideoDetailPileLayout) activity.findViewById(R.id.pileLayout)).countView.getText().toString());
    }

    @Test
    public void aGiftAndARewardOnAVideoPostServedWithoutEitherAreCounted() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                    .setup().get();
            // The post is served with no gift or reward data at all.
            activity.showDetail(JSON.parseObject("{\"feed\":[{\"data\":{\"id\":5,\"author\":{\"uid\":2},"
                    + "\"attaches\":[{\"type\":2,\"url\":\"http://127.0.0.1/v.mp4\"}]}}]}", ModuleDataEntity.DataEntity.class));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The gift event is posted on the app's shared bus. Afterwards the pile's count reads
            // 1.
            MyApplication.getBus().post(new GiftSuccessEvent());
            assertEquals("1", ((VideoDetailPileLayout) activity.findViewById(R.id.pileLayout)).countView.getText().toString());
            MyApplication.getBus().post(new RewardSuccessEvent());
            // After the reward event as well, tv_reply_num reads 2.
            assertEquals("2", ((TextView) activity.findViewById(R.id.tv_reply_num)).getText().toString());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aReplyRowThatFailsToParseLeavesTheOtherRepliesShown() throws Exception {
        // The second reply row has a string where an object is expected. Only the first row
        // parses.
        Dialog sheet = openReplySheet(openServedVideoPost("{\"type\":123,\"data\":{\"id\":1,\"content\":\"好看\",\"user\":{}}},"
                + "{\"type\":123,\"data\":\"x\"}", 2, null));

        RecyclerView replies = sheet.findViewById(R.id.recyclerView);
        TextView first = replies.getChildAt(0).findViewById(R.id.tv_content);
        // The row that parsed is still listed first with its text.
        assertTrue(first != null && "好看".equals(first.getText().toString().trim()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void dragDownOnTheVideosFirstRowLeavesThePageInPlace() throws Exception {
        PaiDetailActivity activity = openServedVideoPost();
        View page = activity.findViewById(R.id.fl_video_container);
        assertTrue(page.isShown());
        // Drags from y 300 to y 600 with a helper from the video detail test.
        VideoDetailActivityTest.drag(activity, 300, 600);
        View content = ((ViewGroup) activity.findViewById(R.id.dragOutLayout)).getChildAt(0);
        // After the drag the content is not moved or faded, and the activity is not finishing.
        assertEquals(0f, content.getTranslationY(), 0f);
        assertEquals(1f, content.getAlpha(), 0f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void expressionsTappedInTheReplyPanelGoIntoTheReplyAsImages() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        // The user has a phone number and a token set.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setPhone("13800000000");
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                    .setup().get();
            activity.showDetail(JSON.parseObject("{\"feed\":[{\"data\":{\"id\":5,\"attaches\":[{\"type\":1}]}}]}",
                    ModuleDataEntity.DataEntity.class));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
            activity.findViewById(R.id.ll_write_comment).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The reply view is a child fragment of the image page, tagged with the post id "5".
            Fragment reply = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                    .getChildFragmentManager().findFragmentByTag("5");
            assertTrue(reply instanceof PaiNewReplyView);
            reply.getView().findViewById(R.id.ll_emoji).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The first child of the expression pager is a GridView.
            GridView grid = (GridView) ((android.view.ViewGroup) reply.getView().findViewById(R.id.emoji_viewpager)).getChildAt(0);
            grid.performItemClick(null, 0, 0);
            grid.performItemClick(null, 1, 1);
            // Taps cells 0, 1 and the last cell. The field must then hold "[s:1]" with a single
            // image span.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            Editable text = ((EditText) reply.getView().findViewById(R.id.et_reply)).getText();
            assertEquals("[s:1]", text.toString());
            assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aVideosReplyTapOpensTheSheetWithTheServedReplies() throws Exception {
        // The sheet loads with the two replies that openServedVideoPost serves.
        Dialog sheet = openReplySheet(openServedVideoPost());

        RecyclerView replies = sheet.findViewById(R.id.recyclerView);
        assertEquals("好看", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().trim());
        assertEquals("再来一个", ((TextView) replies.getChildAt(1).findViewById(R.id.tv_content)).getText().toString().trim());
        // The second row's bottom lies within the list's height, so both rows are visible.
        assertTrue(replies.getChildAt(1).getBottom() <= replies.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theReplySheetAsksForPageTwoWhenScrolledPastPageOne() throws Exception {
        // The dispatcher adds to this list on the server's thread while the test reads it, so a
        // copy-on-write list is used.
        final java.util.List<String> pages = new java.util.concurrent.CopyOnWriteArrayList<>();
        StringBuilder feed = new StringBuilder();
        // Twenty replies a page with reply_num 40 leaves a second page to ask for.
        for (int i = 1; i <= 20; i++) {
            feed.append(i > 1 ? "," : "").append("{\"type\":123,\"data\":{\"id\":").append(i)
                    .append(",\"content\":\"reply ").append(i).append("\",\"user\":{}}}");
        }
        Dialog sheet = openReplySheet(openServedVideoPost(feed.toString(), 40, pages));

        RecyclerView replies = sheet.findViewById(R.id.recyclerView);
        // Scrolling far past the end triggers loading of the next page.
        replies.scrollBy(0, 100000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Page 1 was requested when the sheet opened and page 2 after the scroll.
        assertEquals(java.util.Arrays.asList("1", "2"), pages);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void continuingOnMobileDataStartsThePageScrolledTo() throws Exception {
        // Requests chain by cursor. The first, with no cursor, gets post 5 and cursor 3. Cursor 3
        // gets post 6 and cursor 4. Cursor 4 gets an empty feed.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String cursor = request.getRequestUrl().queryParameter("cursor");
                if ("3".equals(cursor)) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursor\":4,\"ext\":{\"type\":2},\"feed\":[{\"data\":{\"id\":6,"
                            + "\"author\":{},\"attaches\":[{\"type\":2,\"url\":\"http://127.0.0.1/w.mp4\"}]}}]}}");
                }
                if ("4".equals(cursor)) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursor\":4,\"ext\":{\"type\":2},\"feed\":[]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursor\":3,\"feed\":[{\"data\":{\"id\":5,\"author\":{},"
                        + "\"attaches\":[{\"type\":2,\"url\":\"http://127.0.0.1/v.mp4\"}]}}]}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                .setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PaiDetailVideoFragment fragment = (PaiDetailVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Posts 5 and 6 give the pager two pages.
        assertEquals(2, fragment.adapter.getItemCount());
        assertTrue(fragment.mobileDataDialog.isShowing());
        // Declines the mobile-data prompt on the first page.
        fragment.mobileDataDialog.getCancelButton().performClick();

        fragment.recyclerView.smoothScrollToPosition(1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, fragment.layoutManager.getCurrentPosition());
        // Arriving on page 1 asks about mobile data again.
        assertTrue(fragment.mobileDataDialog.isShowing());
        fragment.mobileDataDialog.getConfirmButton().performClick();

        PaiDetailVideoAdapter.VideoViewHolder page = (PaiDetailVideoAdapter.VideoViewHolder) fragment.recyclerView.findViewHolderForLayoutPosition(1);
        // The stub no longer has a parent. For a ViewStub that means it has been inflated on the
        // page at position 1.
        assertNull(page.scrollHintStub.getParent());
    }

    /** Opens post 5, served as a video post with two replies. */
    private PaiDetailActivity openServedVideoPost() throws Exception {
        // Two parseable replies, with reply_num 2.
        return openServedVideoPost("{\"type\":123,\"data\":{\"id\":1,\"content\":\"好看\",\"user\":{}}},"
                + "{\"type\":123,\"data\":{\"id\":2,\"content\":\"再来一个\",\"user\":{}}}", 2, null);
    }

    /** Opens post 5, served as a video post with replyNum replies; each reply page is replyFeed, and its number goes to pages. */
    private PaiDetailActivity openServedVideoPost(final String replyFeed, int replyNum, final java.util.List<String> pages) throws Exception {
        // The reply list gets replyFeed for every page requested, and the page number is recorded
        // when pages is given. Any other request gets post 5 as a video post with replyNum
        // replies.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/side/reply-list")) {
                    if (pages != null) {
                        pages.add(request.getRequestUrl().queryParameter("page"));
                    }
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"feed\":[" + replyFeed + "]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"feed\":[{\"data\":{\"id\":5,\"reply_num\":" + replyNum + ",\"author\":{},"
                        + "\"attaches\":[{\"type\":2,\"url\":\"http://127.0.0.1/v.mp4\"}]}}]}}");
            }
        });
        server.start();
        // Must run after start, since the base URL comes from the running server.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "5"))
                .setup().get();
        // One second of idling lets the served post reach the screen and build the video page.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Taps the reply count; the sheet's first frame comes before the served replies do, so it is laid out while loading. */
    private Dialog openReplySheet(PaiDetailActivity activity) {
        activity.findViewById(R.id.ll_reply).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View screen = activity.getWindow().getDecorView();
        // The sheet's decor is measured at the screen's exact size before idling, so rows have
        // bounds to check once the replies arrive.
        sheet.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return sheet;
    }
}
