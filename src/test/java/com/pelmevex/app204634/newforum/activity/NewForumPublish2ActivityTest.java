/*
 * Checks that a board chosen in the board chooser replaces the editor's board: its name is shown
 * and the post is addressed to its fid. A mock server answers publish/init with a board name that
 * depends on the fid asked for, and an edit URL on the same server; every other path gets an empty
 * ret 0. The test opens the editor for fid 3, waits for its WebView to load, fakes the page
 * finishing, posts a ForumSelectEvent for fid 5, then feeds the editor some content and taps
 * publish. The network runs off the main thread, so each wait polls and idles the main looper.
 */
package com.pelmevex.app204634.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.ForumSelectEvent;
import com.pelmevex.app204634.newforum.widget.RichEditor;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A board picked in the chooser becomes the editor's board: its name shows and the post goes to its fid. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublish2ActivityTest {

    /**
     * A field so tearDown can shut it down however the test ends.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s, idling the main looper each time so
     * results posted from background threads get applied.
     */
    private void waitForTitle(TextView title, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(title.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, title.getText().toString());
    }

    @Test
    public void boardPickedInTheChooserIsThePostsBoard() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"/publish/init".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{}}");
                }
                // fid 5 answers 美食分享版 and every other fid 闲聊版, so the title shows which fid the
                // last publish/init asked for.
                String name = "5".equals(request.getRequestUrl().queryParameter("fid")) ? "美食分享版" : "闲聊版";
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"allow_publish\":1,\"edit_url\":\"" + server.url("/edit") + "\","
                        + "\"forum_name\":\"" + name + "\",\"tips\":{\"publish_can\":1}}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        Activity board = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublish2Activity.navToActivityWithFid(board, 3);
        NewForumPublish2Activity activity = Robolectric.buildActivity(NewForumPublish2Activity.class,
                shadowOf(board).getNextStartedActivity()).setup().get();
        TextView title = activity.findViewById(R.id.publish_forum_title);
        RichEditor editor = activity.findViewById(R.id.rich_webView);
        // The WebView starts loading only after publish/init answers; the loop waits for a URL to
        // be recorded, up to about 5 s.
        for (int i = 0; i < 100 && shadowOf(editor).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test's WebView doesn't render the page, so the client's onPageFinished is called by
        // hand to let the editor carry on.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, server.url("/edit").toString());
        // The board opened with fid 3 shows 闲聊版 once the page is ready.
        waitForTitle(title, "闲聊版");

        ForumSelectEvent event = new ForumSelectEvent();
        event.setFid(5);
        event.setFname("美食分享版");
        // The chooser's pick arrives over the app's event bus, as the chooser would post it.
        MyApplication.getBus().post(event);
        waitForTitle(title, "美食分享版");

        // A re-callback URL is how the editor page hands its content over; giving it some text
        // lets publish go ahead.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://<p>hello</p>");
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        activity.findViewById(R.id.tv_forum_publish).performClick();
        // Publishing starts the board's list screen; fid is passed as a string there.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("5", list.getStringExtra("fid"));
        assertEquals("美食分享版", list.getStringExtra("FNAME"));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Requests are taken in arrival order and skipped until publish/add, since publish/init
        // and others come first; each take waits up to 5 s.
        while (request != null && !"/publish/add".equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        String body = request.getBody().readUtf8();
        // The post body names the picked board 5 as target_fid; the body is the assertion message,
        // so a failure shows what was sent.
        assertTrue(body, body.contains("\"target_fid\":5"));
    }
}
