/*
 * Checks the city weather screen against a mock server. Started with a city name, the screen asks
 * for /tool/city-weather-detail. It shows the returned temperature in its header and puts the one
 * returned ad on a page inside a visible ad block. The close button on that ad page hides the
 * whole block. Two main-looper idles are needed: one lets the request go out, and one applies the
 * answer.
 */
package com.pelmevex.app204634.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** A city's weather as the server answers it, with its ad paged in the ad block, which closing the ad hides. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {
    /**
     * One server per test instance; tearDown shuts it down even when an assertion fails.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void weatherIsShownWithItsClosableAd() throws Exception {
        // The answer carries temperature "21" and one ad entry, so the ad pager should hold one
        // page.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"city_name\":\"杭州\",\"temperature\":\"21\","
                + "\"ad\":[{\"id\":3,\"name\":\"茶\",\"img\":\"\",\"is_ad\":1,\"to_type\":0,\"url\":\"\"}]}}"));
        server.start();
        // The base URL is the server root, so the request path has no prefix.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class).putExtra("city_name", "杭州");
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        // Lets the screen's request be sent, so takeRequest below has something to receive.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/tool/city-weather-detail", request.getPath());
        // The answer arrives after the request is taken, so a second idle is needed to apply it to
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21", activity.tvHeaderTemperature.getText().toString());
        assertEquals(View.VISIBLE, activity.rl_ad.getVisibility());
        // One ad entry becomes one child of the cycling pager.
        assertEquals(1, activity.cycleViewpager.getChildCount());

        // The close button lives inside the ad page, not in the activity layout, so it is found
        // through the pager's child.
        activity.cycleViewpager.getChildAt(0).findViewById(R.id.image_close_ad).performClick();
        assertEquals(View.GONE, activity.rl_ad.getVisibility());
    }
}
