/*
 * Loads a red packet's details from a mock server and checks what the screen shows. The screen is
 * started with a pid, which goes out as the package_id query parameter. The JSON answer fills the
 * header with the sender's name, the message and the amount, and fills the list with one receiver
 * row. The client singleton is pointed at the server and MainLooperCalls is installed before the
 * screen is built. The answer is then delivered by idling the main looper.
 */
package com.pelmevex.app204634.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailsActivityTest {

    @Test
    public void detailOfThePacketIsAskedByPidAndShownWithTheReceivers() throws Exception {
        // Exactly one answer is queued, because the screen is expected to make exactly one
        // request.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"username\":\"Ann\",\"msg\":\"Happy\",\"amt\":\"1.50\",\"type\":1,"
                + "\"user_list\":[{\"type\":0,\"nickname\":\"Bob\",\"amt\":\"1.50\",\"time\":\"10:00\",\"user_id\":3,\"avatar\":\"\"}]}}"));
        server.start();
        // RetrofitUtils is a shared singleton, so each test re-points it at its own server before
        // any screen starts.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailsActivity.class).putExtra("pid", 42);
        RedPacketDetailsActivity activity = Robolectric.buildActivity(RedPacketDetailsActivity.class, intent).setup().get();
        // Lets the request go out and its answer be applied on the main thread before the views
        // are read.
        ShadowLooper.idleMainLooper();
        // Waits up to 5 seconds for the request the screen made while it was being set up.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("42", request.getRequestUrl().queryParameter("package_id"));
        // One entry in user_list gives one adapter row.
        assertEquals(1, activity.adapter.getItemCount());
        // The header title is the username followed by a fixed suffix.
        assertEquals("Ann的红包", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        // tv_money shows amt exactly as the server sent it.
        assertEquals("1.50", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("红包详情", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // rl_finish closes the screen.
        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
        server.shutdown();
    }
}
