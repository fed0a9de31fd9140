package com.pelmevex.app204634.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import app.deeplink.handlers.PayContentVideoDetailRoute;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The paid video's detail lists the served comments under 全部评论 with their text. */
@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest {

    @Test
    public void commentRowShowsItsText() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/video/view")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"1\",\"head\":[],\"feed\":[{\"type\":123,\"line\":0,"
                            + "\"data\":{\"id\":5,\"content\":\"好课\",\"user\":{\"user_id\":7,\"username\":\"ann\"}}}]}}");
                }
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            new PayContentVideoDetailRoute().createIntent(from, "pelmevex://videoDetail?videoId=9", null);
            Intent started = shadowOf(from).getNextStartedActivity();
            PayContentVideoDetailActivity activity = Robolectric.buildActivity(PayContentVideoDetailActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.rv_list);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            TextView comment = list.findViewById(R.id.extv_content_item_video_comment);
            assertEquals("好课", comment.getText().toString().trim());
        } finally {
            server.shutdown();
        }
    }
}
