/*
 * Drives the account-management screen against a local MockWebServer. Shared setup logs a stored
 * user out through the first row. Each test then uses the second row, the logged-out account: one
 * taps it to reach the login screen again, the other swipes it open and deletes it. The dispatcher
 * counts requests whose path ends in the logoff suffix, and the teardown wipes the stored user and
 * saved logins so no account leaks into the next test.
 */
package com.pelmevex.app204634.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** An account logged out from the account list can be tapped to log back in, or deleted on the spot. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own logoff counter.
     */
    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger logoffs = new AtomicInteger();

    @After
    public void tearDown() throws Exception {
        UserDataUtils.getInstance().deleterUserData();
        DbUtil.getUserLoginEntityHelper().deleteAll();
        server.shutdown();
    }

    /**
     * Sets the HTTP client's base URL to the mock server and stores user 7 as the current user. It
     * then opens the screen, taps the first row's add-account control and waits for the adapter to
     * report logout. It asserts that the login screen was started before returning the activity.
     */
    private ManagerAccountActivity loggedOutHere() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/user/logoff")) {
                    logoffs.incrementAndGet();
                }
                // Every request, logoff or not, gets the same body with ret 0.
                return new MockResponse().setBody("{\"ret\":0}");
            }
        });
        server.start();
        // The v5_0/ segment is part of the base URL. The dispatcher matches only the path suffix,
        // so the full path only has to end in /user/logoff.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("seven");
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        ManagerAccountActivity activity = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_add_account).performClick();
        long end = System.currentTimeMillis() + 5000;
        // The logout response arrives on a server thread, so the loop keeps draining the main
        // looper until the adapter reports logged out or five real seconds pass. On timeout the
        // loop just ends and the check below fails rather than hanging.
        while (!activity.adapter.isLoggedOut() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void loggedOutAccountCanBeTappedAgain() throws Exception {
        ManagerAccountActivity activity = loggedOutHere();
        // After logout the logged-out account sits at position 1; tapping its choose area is
        // expected to start the login screen again.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_choose_account).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void loggedOutAccountIsDeletedOnTheSpot() throws Exception {
        ManagerAccountActivity activity = loggedOutHere();
        // Opens row 1's right swipe menu from code; the one second of looper time lets the opening
        // scroll run.
        activity.recyclerView.smoothOpenRightMenu(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View item = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // Makes the item apply its pending scroll before the menu's first button is clicked.
        item.computeScroll();
        ((ViewGroup) item.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        assertTrue(activity.adapter.getAccounts().isEmpty());
        // The counter covers both the setup logout and the delete, so the test expects one logoff
        // request across the two.
        assertEquals(1, logoffs.get());
    }
}
