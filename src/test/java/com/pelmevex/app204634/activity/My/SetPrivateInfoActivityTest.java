/*
 * Robolectric test of SetPrivateInfoActivity with a MockWebServer it owns and shuts down in
 * finally. Two enqueued replies answer, in order, the privacy-list request sent at start
 * (privacy_status 0) and the meet-privacy-set request sent when the friend-only row is tapped.
 * After the start-up request, the row's label is checked. After the tap, the test checks the
 * second request's path and that the check mark has moved from the open row to the friend row.
 */
package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The dating-profile privacy rows show their labels; a tap sends the choice and moves the check mark to it. */
@RunWith(RobolectricTestRunner.class)
public class SetPrivateInfoActivityTest {

    @Test
    public void friendRowShowsLabelAndTapSetsMeetPrivacy() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            // Answers the first request, user/privacy-list, with status 0; the second body answers
            // the request sent by the tap.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"privacy_status\":0}}"));
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{}}"));
            SetPrivateInfoActivity activity = Robolectric.buildActivity(SetPrivateInfoActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().endsWith("user/privacy-list"));
            ViewGroup row = activity.findViewById(R.id.rl_friend_only);
            // The label is read from the row's first child, so the layout must keep the TextView
            // at index 0 of rl_friend_only.
            assertEquals("仅好友可见", ((TextView) row.getChildAt(0)).getText().toString());
            row.performClick();
            // Idling handles the meet-privacy-set answer before the check marks are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().endsWith("user/meet-privacy-set"));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.imv_check_friend).getVisibility());
            // The open row's mark is expected to be INVISIBLE, not GONE, so it keeps its space in
            // the layout.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.imv_check_open).getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
