/*
 * Builds PaiPublishActivity against a MockWebServer that never answers, then taps publish once
 * with empty input and once with text. It checks the prompt toast, whether the screen is
 * finishing, and the POST sent to side/create. Since the server holds every request open, the
 * activity finishing shows the screen does not wait for the upload's reply.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Publishing a short post: an empty post is refused with a prompt; a post with text is handed to
 * the upload task, which sends it to side/create, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void emptyPostIsRefusedAndTextPostIsSent() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        PaiPublishActivity activity = Robolectric.buildActivity(PaiPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class)).setup().get();

        activity.findViewById(R.id.btn_publish).performClick();
        // The empty case is judged only by the latest toast and the activity staying open; nothing
        // is asserted about requests.
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.pai_publish_et_input)).setText("hello");
        activity.findViewById(R.id.btn_publish).performClick();
        // isFinishing is already true right after the click, before any response, because the
        // server never replies.
        assertTrue(activity.isFinishing());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Other requests may reach the server first, so the loop skips them until side/create
        // appears; a null after five seconds ends the loop.
        while (request != null && !"/side/create".equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        // The body is JSON whose content field must hold the typed text exactly.
        assertTrue(body, body.contains("\"content\":\"hello\""));
    }
}
