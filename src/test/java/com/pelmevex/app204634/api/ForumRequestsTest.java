/*
 * Sends requests through the app's request classes and Retrofit services to a mock server whose
 * base path ends in v5_0/. Board follow must be a POST carrying fid and is_collect in the query
 * string. User follow must carry follower_id and follow as a form body. Each answer, parsed into
 * SimpleReplyEntity, must reach its callback once the main looper runs. The tool services' map
 * bodies must be sent as JSON.
 */
package com.pelmevex.app204634.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.api.ToolApi;
import com.cyrofen.base.apiservice.ToolService;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.entity.SimpleReplyEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Following a board and following a user reach the server as the app's services declare them
 * (board: query fid/is_collect; user: form follower_id/follow), and the answer comes back parsed
 * into the callback's type on the main thread; the tool services' map bodies go out as JSON.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumRequestsTest {

    /**
     * Started fresh in setUp and shut down in tearDown for each test.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The v5_0/ suffix on the base URL is why every asserted path starts with /v5_0/.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/")
                .connectTimeout(30).readTimeout(30).writeTimeout(30).callTimeout(30)
                .setIsRetry(false)
                .build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void boardAndUserFollowsAreSentAsDeclaredAndAnswered() throws Exception {
        // Answers are handed out in queue order: ret 0 goes to the board follow and ret 1 to the
        // user follow, which lets the asserts tell them apart.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":1,\"text\":\"already\"}"));
        final SimpleReplyEntity[] answers = new SimpleReplyEntity[2];

        new ForumFavorApi<SimpleReplyEntity>().favorForum("12", 1, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity response) {
                answers[0] = response;
            }
        });
        // Waits up to 5 seconds for the board request before the next call is made, which keeps
        // the two requests in order.
        RecordedRequest board = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", board.getMethod());
        assertEquals("/v5_0/forum/collect-forum?fid=12&is_collect=1", board.getPath());

        new FollowLoader<SimpleReplyEntity>().requestFollow("34", 1, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity response) {
                answers[1] = response;
            }
        });
        RecordedRequest user = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/v5_0/user/follow", user.getPath());
        // A form body: the user id "34" and the flag 1, in that order.
        assertEquals("follower_id=34&follow=1", user.getBody().readUtf8());

        // The callbacks are posted to the main looper. This polls up to 50 times, 20 ms apart
        // (about one second), running posted work each time, until the second answer has landed.
        for (int i = 0; i < 50 && answers[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first answer came from the first request, so it is expected to have been delivered
        // by the time the second one was.
        assertEquals(0, answers[0].getRet());
        assertEquals(1, answers[1].getRet());
    }

    @Test
    public void videoTranscodeAndPrivateUrlMapsArePostedAsJson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":0}"));
        // The same one-entry map is sent to both services.
        Map<String, Object> body = new HashMap<>();
        body.put("path", "v.mp4");

        RetrofitUtils.getInstance().create(ToolApi.class).compressVideo(body).execute();
        RecordedRequest transcode = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/v5_0/tool/qiniu-video-compress", transcode.getPath());
        // The map is sent as a JSON object, not as form fields.
        assertEquals("{\"path\":\"v.mp4\"}", transcode.getBody().readUtf8());

        // creatBaseApi, spelled as it stands, builds the base ToolService against the same base
        // URL.
        RetrofitUtils.getInstance().creatBaseApi(ToolService.class).getQiNiuFullPath(body).execute();
        assertEquals("/v5_0/tool/download-token", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
}
