/*
 * Robolectric tests of the chat tab in MainTabActivity, run against a MockWebServer that answers
 * every request with a 404 error body. Each test either clears the stored signed-out messages or
 * signs a user in and seeds the IM MessageStore, then opens the fourth bottom tab through
 * openChatTab. Setup points RetrofitUtils at the server and teardown clears the signed-in user, so
 * each test starts signed out unless it signs in itself.
 */
package com.pelmevex.app204634.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.quadalio.qfim.core.MessageStore;

import im.message.MessageFactory;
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
import org.robolectric.annotation.Config;

/**
 * Logged in, the 消息 tab lists the conversations the IM store holds; a row opens that chat. Signed out, it lists
 * the messages kept while signed out; that row and the prompt above it open the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * Created fresh for each test by startServer and shut down in stopServer.
     */
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // The dispatcher answers every path with a 404 and an error JSON body, so any request the
        // activity makes during setup ends in a failure from this server.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        // RetrofitUtils is a shared singleton, so it must be pointed at this run's server port
        // before any activity is built. The "v5_0/" suffix matches the base path the other
        // fragment tests use.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
    }

    @After
    public void stopServer() throws Exception {
        // Clearing the user in teardown matters because JUnit does not fix the test order.
        // signedOutTabListsKeptMessagesAndOpensLogin relies on no user being left over from a
        // signed-in test.
        UserDataUtils.getInstance().setUserDataEntity(null);
        server.shutdown();
    }

    /**
     * Index 3 is used twice here: the fourth child of the bottom bar is the tab button, and
     * fragments.get(3) is the fragment that button shows.
     */
    private static ChatFragment openChatTab(MainTabActivity activity) {
        // Idling first runs the work the activity posted during setup, so the tab bar is ready
        // before the click. The second idle lets the fragment switch finish.
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) activity.findViewById(R.id.ll_main_tab_bottom)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ChatFragment) activity.fragments.get(3);
    }

    @Test
    public void signedOutTabListsKeptMessagesAndOpensLogin() {
        // Emptying the signed-out store before saving means exactly one message exists. That makes
        // the expected item count 1 and the unread badge "1".
        DbUtil.getUMessageStorageHelper().deleteAll();
        UMengInfoEntity kept = new UMengInfoEntity();
        kept.setTimestamp(System.currentTimeMillis());
        DbUtil.getUMessageStorageHelper().save(kept);

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ChatFragment chat = openChatTab(activity);
        // Signed out, the no-login panel is visible and the swipe-refresh list is hidden.
        assertEquals(View.VISIBLE, chat.binding.ctlNologin.getVisibility());
        assertEquals(View.GONE, chat.binding.swiperefreshlayout.getVisibility());
        assertEquals(1, chat.noLoginAdapter.getItemCount());
        // The RecyclerView is measured and laid out by hand into 1080×1920 bounds so it creates
        // its child rows, which getChildAt(0) then reads.
        chat.binding.rlvNologin.measure(0, 0);
        chat.binding.rlvNologin.layout(0, 0, 1080, 1920);
        View row = chat.binding.rlvNologin.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());

        row.performClick();
        // getNextStartedActivity removes the intent it returns. The second check on the next line
        // therefore sees only the start caused by the prompt's click.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        chat.binding.llFreshNoLogin.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clears the message again so later tests see an empty signed-out store.
        DbUtil.getUMessageStorageHelper().deleteAll();
    }

    /**
     * Each peer gets one "hello" message, with "<peer>_im" and the string 12+i passed to
     * buildMessage. For "Peer" at i=0 that string is "12", which the loggedIn test later reads
     * back as the "uid" extra.
     */
    private static void signInWithChatWith(String... peers) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("me");
        user.setEaseaccount("me_im");
        user.setBearerToken("bearer");
        UserDataUtils.getInstance().setUserDataEntity(user);
        // The message and conversation helpers and the in-memory MessageStore are all reset, so
        // conversations from an earlier test are not counted.
        DbUtil.resetQfMessageHelper();
        DbUtil.resetQfConversationHelper();
        MessageStore.INSTANCE.clear();
        for (int i = 0; i < peers.length; i++) {
            MessageStore.INSTANCE.saveMessage(MessageFactory.INSTANCE.buildMessage(1, 1, "hello", peers[i] + "_im", "" + (12 + i), peers[i], ""));
        }
    }

    @Test
    public void loggedInTabListsStoredConversationsAndRowOpensTheChat() throws Exception {
        signInWithChatWith("Peer");

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ChatFragment chat = openChatTab(activity);
        assertEquals(View.GONE, chat.binding.ctlNologin.getVisibility());
        // One seeded peer gives one conversation row. The no-login panel is hidden because a user
        // is set.
        assertEquals(1, chat.adapter.getItemCount());
        chat.binding.recyclerView.measure(0, 0);
        chat.binding.recyclerView.layout(0, 0, 1080, 1920);
        View row = chat.binding.recyclerView.getChildAt(0);
        assertEquals("Peer", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The started chat gets uid "12", the value built for the first peer (12+0), and the peer
        // name as its nickname.
        assertEquals("12", next.getStringExtra("uid"));
        assertEquals("Peer", next.getStringExtra("nickname"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void onAPhoneTheListHasRoomForTwoConversationsAndOneOpensItsChat() {
        signInWithChatWith("Peer", "Other");

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ChatFragment chat = openChatTab(activity);
        // The decor view height is the bottom bound each row must fit within.
        int screen = activity.getWindow().getDecorView().getHeight();
        assertEquals(2, chat.binding.recyclerView.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = chat.binding.recyclerView.getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // Each row must have a positive height and a bottom edge (window y plus height) no
            // lower than the screen. A row cut off at the bottom fails this check.
            assertTrue(row.getHeight() > 0 && at[1] + row.getHeight() <= screen);
        }

        // Tapping the second row, the conversation with "Other", must also open ChatActivity.
        chat.binding.recyclerView.getChildAt(1).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
