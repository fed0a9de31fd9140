/*
 * Tests the comment-notice screen. One test opens the reply sheet on a served comment, checks that
 * its field, send button and expression panel fit on screen, and sends a reply. The other checks
 * that a second page is announced as an insert of just its new rows. Each test points Retrofit's
 * shared instance at its own MockWebServer, sets any global user state it needs, and resets that
 * state in finally. The fixed screen size gives the sheet a real height for the on-screen checks.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.wedgit.expression.ExpressionProvider;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageCommentNoticeActivityTest {

    @Test
    public void replyToAServedCommentShowsTheFieldSendAndExpressionsAndSendsTheReply() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only the notice list gets a body. Every other request gets NO_RESPONSE and never
        // completes, except the reply POST, which the test reads from the server's queue rather
        // than from any response.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/message/reply-notice-list")) {
                    // target_id 42 becomes the tag of the reply fragment looked up below.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":9,\"content\":\"nice\",\"reply_id\":3,\"target_id\":42,"
                            + "\"floor_id\":5,\"type\":2,\"show_type\":0,\"post_title\":\"t\",\"user\":{\"uid\":8,\"username\":\"Bob\"}}]}");
                }
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        // A logged-in user with a token is set on the global user store and cleared in finally.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        // Loads the expression set so the panel has pages to show.
        ExpressionProvider.getInstance().init();
        try {
            MessageCommentNoticeActivity activity = Robolectric.buildActivity(MessageCommentNoticeActivity.class).setup().get();
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/message/reply-notice-list"));
            // The served comment arrives on OkHttp's thread; its row is laid out once the main looper idles after it.
            for (int i = 0; i < 50 && (activity.recyclerView.getChildCount() == 0
                    || activity.recyclerView.getChildAt(0).findViewById(R.id.rl_reply) == null); i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            activity.recyclerView.getChildAt(0).findViewById(R.id.rl_reply).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The sheet is found by the comment's target_id as its fragment tag.
            CommentListReplyView reply = (CommentListReplyView) activity.getSupportFragmentManager().findFragmentByTag("42");
            View sheet = reply.getDialog().getWindow().getDecorView();
            EditText field = reply.getView().findViewById(R.id.et_reply);
            TextView send = reply.getView().findViewById(R.id.tv_send);
            assertTrue(onScreen(sheet, field));
            assertTrue(onScreen(sheet, send));
            // The send button's label must be exactly this string.
            assertEquals("发送", send.getText().toString());

            View panel = reply.getView().findViewById(R.id.emoji_viewpager);
            assertFalse(panel.isShown());
            reply.getView().findViewById(R.id.imv_emoji).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue(onScreen(sheet, panel));
            // The first page of the panel is a GridView inside the pager's first child, and it
            // must hold 20 cells.
            assertEquals(20, ((GridView) ((ViewGroup) ((ViewGroup) panel).getChildAt(0)).getChildAt(0)).getChildCount());
            assertTrue(onScreen(sheet, send));
            // A second tap on the same icon hides the panel again.
            reply.getView().findViewById(R.id.imv_emoji).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertFalse(panel.isShown());

            field.setText("thanks");
            send.performClick();
            // The reply is a POST to the fast-reply path. Its body must carry the target id 42 and
            // the typed text.
            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/reply/fast-reply", sent.getPath());
            String body = sent.getBody().readUtf8();
            assertTrue(body, body.contains("\"target_id\":42") && body.contains("thanks"));
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }

    @Test
    public void nextPageAnnouncesEveryAddedComment() throws Exception {
        MockWebServer server = new MockWebServer();
        // The setup request gets comments 9 and 8, and the later getData call gets 7, 6 and 5.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[" + comment(9) + "," + comment(8) + "]}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[" + comment(7) + "," + comment(6) + "," + comment(5) + "]}"));
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        try {
            MessageCommentNoticeActivity activity = Robolectric.buildActivity(MessageCommentNoticeActivity.class).setup().get();
            // lastId moves from 0 to 8, the last id of the first page.
            for (int i = 0; i < 50 && activity.lastId == 0; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            int[] inserted = new int[2];
            activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted[0] = positionStart;
                    inserted[1] = itemCount;
                }
            });
            activity.getData();
            // lastId leaves 8 once the second page has been applied.
            for (int i = 0; i < 50 && activity.lastId == 8; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(5, activity.adapter.getData().size());
            // Two rows were present, so the three new ones are inserted from position 2 with count
            // 3.
            assertArrayEquals(new int[]{2, 3}, inserted);
        } finally {
            server.shutdown();
        }
    }

    /**
     * Builds one comment JSON object with the given id. No reply or target ids are set.
     */
    private static String comment(int id) {
        return "{\"id\":" + id + ",\"content\":\"nice\",\"show_type\":0,\"post_title\":\"t\",\"user\":{\"uid\":8,\"username\":\"Bob\"}}";
    }

    /**
     * A view counts as on screen when it is shown, has a non-empty visible rect, and that rect
     * ends no lower than the root's height. A button pushed below the sheet fails the last check.
     */
    private static boolean onScreen(View root, View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && rect.height() > 0 && rect.bottom <= root.getHeight();
    }
}
