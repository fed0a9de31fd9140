/*
 * Checks that account deletion can only be asked for while its agreement is ticked. The test logs
 * in user 7 through the UserDataUtils singleton and queues a single privacy-list response on a
 * MockWebServer whose base URL ends in v5_0/. It taps tv_account_logout on the account screen and
 * builds AccountLogoutActivity from the recorded intent. It waits until the served agreement text
 * is shown, then taps iv_check twice, checking the delete button's enabled state after each tap.
 * The user and the server are both reset in finally.
 */
package com.pelmevex.app204634.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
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

/** Account deletion, opened from account and security, can be asked for only while its agreement is ticked. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutActivityTest {

    @Test
    public void deleteButtonWaitsForTheAgreement() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            // The base URL ends in v5_0/, so request paths are resolved under it. That is why the
            // checked path ends with v5_0/user/privacy-list.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            // The only queued response. It carries the agreement text and an empty link, and is
            // used by the first request made.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"delete_user_agreement\":\"注销须知\",\"delete_user_agreement_link\":\"\"}}"));
            UserDataEntity user = new UserDataEntity();
            user.setUser_id(7);
            user.setBearerToken("token");
            // The account screen is opened while a user with a token is set, and finally clears
            // that user for later tests.
            UserDataUtils.getInstance().setUserDataEntity(user);
            SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
            account.findViewById(R.id.tv_account_logout).performClick();
            Intent next = shadowOf(account).getNextStartedActivity();
            AccountLogoutActivity activity = Robolectric.buildActivity(AccountLogoutActivity.class, next).setup().get();
            // takeRequest blocks for up to five seconds until the screen's first request arrives.
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().endsWith("v5_0/user/privacy-list"));
            // The response is handled off the main thread. The loop keeps idling the main looper
            // until the text appears or five seconds of wall-clock time pass, and the assertion
            // after it reports any mismatch.
            long end = System.currentTimeMillis() + 5000;
            while (!"注销须知".contentEquals(activity.conTv.getText()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("注销须知", activity.conTv.getText().toString());

            View delete = activity.findViewById(R.id.applyBtn_logout);
            // The button starts disabled. One tap enables it and a second tap disables it again,
            // so the tick works as a toggle in both directions.
            assertFalse(delete.isEnabled());
            activity.findViewById(R.id.iv_check).performClick();
            assertTrue(delete.isEnabled());
            activity.findViewById(R.id.iv_check).performClick();
            assertFalse(delete.isEnabled());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }
}
