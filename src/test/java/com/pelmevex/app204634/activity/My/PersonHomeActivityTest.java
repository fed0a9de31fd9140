package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** A user's home page asks the server for the uid it was opened with and shows that user's name. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {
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
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"is_user\":1,"
                + "\"user\":{\"user_id\":5,\"username\":\"Lin\"},\"home_page_privacy\":{}},"
                + "\"top\":[{\"type\":1,\"data\":{\"user\":{\"user_id\":5,\"username\":\"Lin\",\"gender\":1}}}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "5");
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("user/profile?uid=5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lin", ((TextView) activity.findViewById(R.id.tv_title_username)).getText().toString());
    }
}
