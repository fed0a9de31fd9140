package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The week's hot list shows a served post that has words with its words under its picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Pai_WeekorMonthHotActivityTest {

    @Test
    public void hotPostWithWordsShowsThem() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("side/hot-list")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":[{\"id\":1,\"content\":\"海边日落\",\"nickname\":\"ann\",\"like_num\":\"3\","
                            + "\"cover\":{\"url\":\"http://127.0.0.1:1/a.jpg\",\"width\":300,\"height\":400}}]}");
                }
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            Pai_WeekorMonthHotActivity activity = Robolectric.buildActivity(Pai_WeekorMonthHotActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), Pai_WeekorMonthHotActivity.class)
                            .putExtra(Pai_WeekorMonthHotActivity.TYPE, 1)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
            assertEquals("海边日落", content.getText().toString().trim());
        } finally {
            server.shutdown();
        }
    }
}
