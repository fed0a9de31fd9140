/*
 * Opens the live-watching screen with a room id and checks the round trip against a MockWebServer.
 * The enter-room URL is pointed at the mock server, two answers are queued for the enter request
 * and the bullets request, and the looper is idled between steps. The bullet list fills off the
 * main thread, so the final check polls for up to five seconds.
 */
package com.pelmevex.app204634.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app204634.util.live.LiveUrlKt;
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

import java.util.concurrent.TimeUnit;

/** Watching a live: the screen enters the room it was given and shows the host's name, viewers and the room's bullets. */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        // The enter URL is set on its own, apart from Retrofit's base URL, so that request arrives
        // at exactly /live/room/enter.
        LiveUrlKt.setEnter_live(server.url("/live/room/enter").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void entersTheRoomAndShowsItsHost() throws Exception {
        // MockWebServer hands out queued answers in order whatever the path, so this one answers
        // the first request, the room entry.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"live\":{\"data\":{\"status\":1,"
                + "\"online_num\":\"12\",\"user\":{\"uid\":7,\"username\":\"Mia\"}}}}}"));
        // The second answer feeds the room's bullet request with a single bullet.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":5,\"content\":\"你好\",\"room_id\":\"31\","
                + "\"play_time\":3000,\"user\":{\"uid\":8,\"username\":\"Bo\"}}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class)
                .putExtra("roomId", "31").putExtra("liveId", "-1");
        LookLiveActivity activity = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        // Lets the newly created screen send its enter request.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest enter = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/live/room/enter", enter.getPath());
        // The room id from the extra must reach the form body.
        assertTrue(enter.getBody().readUtf8().contains("room_id=31"));
        // Delivers the enter answer, so the host's name and viewer count are bound.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mia", activity.getBinding().layoutTopLooklive.tvNameTopLooklive.getText().toString());
        assertEquals("12", activity.getBinding().layoutTopLooklive.tvNumLookerTopLooklive.getText().toString());
        // the room's bullets are stored off the main thread and then shown in the chat list
        for (int i = 0; i < 500 && (activity.getBarrageAdapter().getList() == null || activity.getBarrageAdapter().getList().isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("你好", activity.getBarrageAdapter().getList().get(0).getContent());
    }
}
