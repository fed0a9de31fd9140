package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** 遇见's tip banner shows the server's tip with its close control; closing it hides the banner. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendMeetActivityTest {

    @Test
    public void theServedTipShowsAndItsCloseControlHidesIt() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("meet/notice")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"number\":1,\"txt\":\"完善资料，遇见更多人\"}}");
                }
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"no\"}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            PaiFriendMeetActivity activity = Robolectric.buildActivity(PaiFriendMeetActivity.class).setup().get();
            activity.getGpsData("", ""); // as a user who refuses location gets it
            RecordedRequest request;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                request = server.takeRequest(5, TimeUnit.SECONDS);
            } while (!request.getPath().contains("meet/notice"));
            shadowOf(Looper.getMainLooper()).idle();
            View tips = activity.findViewById(R.id.rl_tips);
            assertEquals(View.VISIBLE, tips.getVisibility());
            assertEquals("完善资料，遇见更多人", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());

            tips.findViewById(R.id.iv_delete).performClick();
            assertEquals(View.GONE, tips.getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
