/*
 * Serves a topic's participant list from a queued MockWebServer and builds
 * PaiParticipateListActivity with topicId 9. It checks that the list binds the one served user and
 * that clicking that row starts PersonHomeActivity with the user's id. Queued responses are
 * consumed in enqueue order, so the first answers the list request and the second the follow-up
 * page.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A topic's participants page lists the users the server answers; tapping one opens that user's home page. */
@RunWith(RobolectricTestRunner.class)
public class PaiParticipateListActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tappingAParticipantOpensTheirHomePage() throws Exception {
        // user_id is a JSON number here but is read back below as the string extra "42", so the
        // row converts it when building the intent.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"user_id\":42,\"user_name\":\"小明\"}]}"));
        // the short list asks for its next page at once; that page is empty
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[]}"));
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        PaiParticipateListActivity activity = Robolectric.buildActivity(PaiParticipateListActivity.class,
                new Intent().putExtra("topicId", "9")).setup().get();
        // The first recorded request must carry the topicId extra as topic_id=9 under the v5_0/
        // base path.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("side/topic-user-list?topic_id=9"));
        // binding and adapter are read as fields of the activity from this package.
        RecyclerView list = activity.binding.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.adapter.getItemCount());
        // The list is measured and laid out by hand at 1080 by 1920 so that a row view exists at
        // index 0 to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("uid"));
    }
}
