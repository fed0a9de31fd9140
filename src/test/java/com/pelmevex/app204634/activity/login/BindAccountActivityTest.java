/*
 * Opens the bind-account screen for a third-party sign-in and checks both the layout order of its
 * fields and what the login button sends. A Dispatcher answers every request with a failure body,
 * so the screen can send any number of calls. The test then reads through the recorded requests
 * until it finds the bind one. Retrofit is pointed at the server before the activity is built, and
 * the server is shut down in finally.
 */
package com.pelmevex.app204634.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

import java.util.concurrent.TimeUnit;

/** A third-party sign-in binds to an existing account: user name and password, then 登录. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    @Test
    public void theFieldsStandAboveLoginWhichSendsThemWithTheThirdPartyId() throws Exception {
        MockWebServer server = new MockWebServer();
        // Unlike a queue, the dispatcher never runs out of answers, so extra calls the screen
        // makes never leave a request hanging.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"no\"}");
            }
        });
        server.start();
        try {
            // Relative API paths resolve under v5_0/ on this server.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class)
                    .putExtra("third_login_type", "wechat").putExtra("third_login_open_id", "o-1");
            BindAccountActivity activity = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            EditText username = activity.findViewById(R.id.edit_username);
            EditText password = activity.findViewById(R.id.edit_password);
            View login = activity.findViewById(R.id.btn_login);
            // The user name field must sit above the password field on screen.
            assertTrue(top(username) < top(password));
            // The bottom of the password field must not reach below the top of the login button.
            assertTrue(top(password) + password.getHeight() <= top(login));

            username.setText("lin");
            password.setText("secret1");
            login.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request;
            // Skips earlier requests until the path ends with the bind endpoint.
            do {
                request = server.takeRequest(5, TimeUnit.SECONDS);
            } while (!request.getPath().endsWith("user/bind-platform-account"));
            String body = request.getBody().readUtf8();
            // The JSON body must carry both typed values and the open id from the intent extra.
            assertTrue(body, body.contains("\"username\":\"lin\"") && body.contains("\"password\":\"secret1\"")
                    && body.contains("\"openId\":\"o-1\""));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Returns the view's y position in window coordinates. getLocationInWindow fills the array as
     * {x, y}.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
