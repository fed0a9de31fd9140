/*
 * Stores settings that ask for the start ad to be shown again and opens the 专题 page through
 * Utils.toTypeIntent from a plain host activity. It then saves a live start ad in SpUtils and
 * sends the page through stop and resume. After the resume the test checks that the ad view sits
 * flush with the window's bottom and shows its countdown. It then taps the ad's centre and expects
 * the landing page to start with the ad's direct URL and the ad to be removed. tearDown unpauses
 * the Choreographer and clears the shared AppSettings, so later tests do not inherit them.
 */
package com.pelmevex.app204634.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.util.Utils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.setting.AppSettings;

/** Coming back to the app on a 专题 page lays the stored start ad over it, and a tap on the ad opens its landing page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeSpecialTopicActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        ShadowChoreographer.setPaused(false);
        AppSettings.setSettingData(null);
        server.shutdown();
    }

    @Test
    public void theStartAdShownAgainCoversThePageAndATapOpensItsLandingPage() throws Exception {
        // Every request gets the same body with an empty tab list, so the page has no tabs to
        // build around the ad.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"tabs\":[]}}}");
            }
        });
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/") + "v5_0/").build());
        MainLooperCalls.install();
        InitIndexEntity index = new InitIndexEntity();
        index.setStart_ad_show_again(1);
        BaseSettingDataEntity settings = new BaseSettingDataEntity();
        settings.setInitIndexEntity(index);
        AppSettings.setSettingData(settings);

        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        // The intent that Utils.toTypeIntent starts from the host is captured and used to build
        // HomeSpecialTopicActivity, so the page gets exactly the extras that call puts.
        Utils.toTypeIntent(home.get(), 22, "81", null, null, 0, null);
        ActivityController<HomeSpecialTopicActivity> controller =
                Robolectric.buildActivity(HomeSpecialTopicActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        HomeSpecialTopicActivity activity = controller.get();
        // The ad's window runs from 60 s before now to 60 s after, in seconds, so it is live when
        // the page resumes. It is stored after setup, just before the stop and resume that should
        // bring it back.
        long now = System.currentTimeMillis() / 1000;
        SpUtils.getInstance().putString("start_ad", "[{\"type\":500,\"data\":{\"ad_id\":7,\"start_at\":" + (now - 60) + ",\"expire_at\":" + (now + 60)
                + ",\"direct\":\"http://localhost/landing\",\"attach\":[{\"type\":1,\"url\":\"http://localhost/ad.png\"}]}}]");
        // The host and the page are both stopped, and ShadowChoreographer is paused between the
        // two stops. It stays paused until tearDown. The short sleep puts real wall time between
        // the stop and the start.
        home.pause().stop();
        ShadowChoreographer.setPaused(true);
        controller.pause().stop();
        Thread.sleep(5);
        controller.start().resume();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // one frame lays the ad out; its 3 s countdown goes on

        View ad = activity.fullAdWeight;
        assertNotNull(ad);
        View decor = activity.getWindow().getDecorView();
        int[] at = new int[2];
        ad.getLocationInWindow(at);
        // The ad's bottom edge equals the decor height, so it reaches the bottom of the window.
        // The button still reads 3 s because only 20 ms of looper time has passed.
        assertEquals(decor.getHeight(), at[1] + ad.getHeight());
        assertEquals("跳过 3s", ((Button) ad.findViewById(R.id.btn_pass)).getText().toString());
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        long down = SystemClock.uptimeMillis();
        // The tap is sent through the decor view at the ad's centre, with down and up 50 ms apart,
        // so it takes the normal touch path instead of calling a listener directly.
        float x = decor.getWidth() / 2f, y = at[1] + ad.getHeight() / 2f;
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The started intent must carry the ad's direct URL under "url". A null parent afterwards
        // shows the tap took the ad off the page.
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertNotNull(landing);
        assertEquals("http://localhost/landing", landing.getStringExtra("url"));
        assertNull(ad.getParent());
    }
}
