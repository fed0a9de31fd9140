/*
 * Robolectric tests of PersonHomeActivity against a MockWebServer that is started before each test
 * and shut down after it, with Retrofit reinitialised to the server's "v5_0/" path. The first test
 * checks that the profile request carries the uid extra and that the username in the reply reaches
 * the title bar. The other two tests use openSharedHomePage and then tapSheetItem to press one
 * share-sheet entry by its visible title. Replies are enqueued, so the requests consume the queued
 * bodies in the order they reach the server.
 */
package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BlacklistDialog;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.R;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A user's home page asks the server for the uid it was opened with and shows that user's name; its
 * share sheet's 拉黑, once confirmed, and 移除粉丝 send their requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own unstarted
     * server, which setUp starts and tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheUserTheServerAnswers() throws Exception {
        // The user appears both in ext and in a type 1 "top" entry. The username "Lin" is what the
        // title assertion expects.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"is_user\":1,"
                + "\"user\":{\"user_id\":5,\"username\":\"Lin\"},\"home_page_privacy\":{}},"
                + "\"top\":[{\"type\":1,\"data\":{\"user\":{\"user_id\":5,\"username\":\"Lin\",\"gender\":1}}}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "5");
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 5 seconds for the request the activity sent on its own during setup; its
        // path must carry the uid string from the intent, here "5". If no request arrives,
        // takeRequest returns null and this line throws.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("user/profile?uid=5"));
        // The looper is idled again after the request is confirmed, so an answer that came back
        // after the first idle is applied before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lin", ((TextView) activity.findViewById(R.id.tv_title_username)).getText().toString());
    }

    @Test
    public void blacklistFromTheShareSheetIsConfirmedThenSent() throws Exception {
        openSharedHomePage();
        try {
            tapSheetItem("拉黑");
            // Choosing 拉黑 only opens a BlacklistDialog; nothing is sent until OK is pressed.
            BlacklistDialog confirm = (BlacklistDialog) ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            // Idling lets the dialog's views settle before their positions and background are
            // compared below.
            shadowOf(Looper.getMainLooper()).idle();
            TextView question = confirm.findViewById(R.id.tv_title);
            assertTrue(question.getText().toString().contains("Lin"));
            // The question must end at or above the top edges of both the OK and the Cancel
            // buttons, so it never overlaps them.
            assertTrue(question.getBottom() <= confirm.getOkButton().getTop());
            assertTrue(question.getBottom() <= confirm.getCancelButton().getTop());
            // The question's parent must have a ColorDrawable background with alpha 255 of 255,
            // which means fully opaque.
            assertEquals(255, ((ColorDrawable) ((View) question.getParent()).getBackground()).getAlpha());
            // Only the profile request has reached the server so far, which proves that choosing
            // 拉黑 alone sends nothing.
            assertEquals(1, server.getRequestCount());
            confirm.getOkButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // openSharedHomePage already took the profile request, so this is the next one,
            // answered with the second queued body. The form body must name the page owner, 21, as
            // badman_id.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/v5_0/user/black-add", request.getPath());
            assertEquals("badman_id=21", request.getBody().readUtf8());
        } finally {
            // Clears the user logged in by openSharedHomePage, even when an assertion has failed.
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    @Test
    public void removeFanFromTheShareSheetSendsItsRequestAndShowsTheResult() throws Exception {
        openSharedHomePage();
        try {
            tapSheetItem("移除粉丝");
            // 移除粉丝 has no confirmation step: the request goes out at once from the tap, and the
            // second queued body answers it.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/v5_0/user/follow", request.getPath());
            shadowOf(Looper.getMainLooper()).idle();
            // The toast appears only after idling has delivered the server's answer.
            assertEquals("移除粉丝成功", ShadowToast.getTextOfLatestToast());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    /** Logged in as user 1, opens user 21's page, who follows user 1, and opens its share sheet. */
    private PersonHomeActivity openSharedHomePage() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        // The first queued body answers the profile request. It carries is_be_followed and a share
        // block (title and url) alongside the user 21 data.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"is_user\":1,\"is_be_followed\":1,"
                + "\"user\":{\"user_id\":21,\"username\":\"Lin\"},\"home_page_privacy\":{},"
                + "\"share\":{\"title\":\"Lin\",\"url\":\"http://127.0.0.1/u/21\"}},"
                + "\"top\":[{\"type\":1,\"data\":{\"user\":{\"user_id\":21,\"username\":\"Lin\"}}}]}}"));
        // A bare success body waits for whatever single action the calling test triggers next.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":\"\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "21");
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        // Waits until the profile request has reached the server, then idles so its answer is
        // applied before rl_share is clicked to open the sheet.
        server.takeRequest(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks icon_share_cus on every visible sheet row whose text_title equals the given title;
     * there is no break, so duplicate titles are all clicked. Only rows currently attached to the
     * RecyclerView are scanned. If nothing matches, nothing is clicked and the caller's later
     * assertions fail. The looper is idled afterwards so the click's effects run.
     */
    private static void tapSheetItem(String title) {
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.forum_recyclerView);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (title.contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.text_title)).getText())) {
                items.getChildAt(i).findViewById(R.id.icon_share_cus).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
