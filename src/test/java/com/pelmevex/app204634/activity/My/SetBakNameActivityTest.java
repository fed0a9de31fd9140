/*
 * Registers the test on MyApplication's bus, fills a remark into SetBakNameActivity and taps save.
 * One queued success body from a MockWebServer answers the change-show-name request. The test then
 * checks that the form body carries the user_id extra and the typed name, that a BakNameEvent
 * carried the same name, and that the activity is finishing. setUp registers and tearDown
 * unregisters, so the bus does not keep this instance after the test.
 */
package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.person.BakNameEvent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Saving a remark sends it for the user and tells the person pages (BakNameEvent), then closes. */
@RunWith(RobolectricTestRunner.class)
public class SetBakNameActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the last name seen on the bus. It stays null if no event arrives, which then fails the
     * equality check.
     */
    private String posted;

    /**
     * Called by the bus for each BakNameEvent posted while the test is registered; only the latest
     * name is kept.
     */
    public void onEvent(BakNameEvent event) {
        posted = event.getBakName();
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.getBus().unregister(this);
        server.shutdown();
    }

    @Test
    public void savedRemarkIsSentAndPosted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":\"\"}"));
        // user_id is an int extra, 7, which must come back in the body as u_id=7; user_name and
        // first_enter are passed as the activity reads them at start.
        Intent intent = new Intent().putExtra("user_name", "bob").putExtra("user_id", 7).putExtra("first_enter", true);
        SetBakNameActivity activity = Robolectric.buildActivity(SetBakNameActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_bak_name)).setText("Bobby");
        activity.findViewById(R.id.btn_save).performClick();
        // Idling lets the save request's answer be handled, so the event and the finish have
        // happened before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String body = request.getBody().readUtf8();
        assertTrue(request.getPath().contains("user/change-show-name"));
        // Both fields are checked with contains, so field order and any extra fields in the body
        // do not matter.
        assertTrue(body.contains("u_id=7") && body.contains("show_name=Bobby"));
        assertEquals("Bobby", posted);
        assertTrue(activity.isFinishing());
    }
}
