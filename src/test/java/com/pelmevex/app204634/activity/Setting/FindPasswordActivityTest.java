/*
 * Checks the find-password screen against a MockWebServer with two queued responses, which are
 * served in request order. The first answers the image-code check with open 0. The test then polls
 * until picCodeLayout is GONE. The second response answers the reset request. The test fills in
 * the SMS code and the two matching passwords, clicks next, and inspects the recorded form body
 * rather than how the screen handles the reply.
 */
package com.pelmevex.app204634.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Finding the password asks whether an image code is needed, hides its row when not, and sends the SMS code with the new password. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @Test
    public void noImageCodeThenResetSendsCodeAndPassword() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            // Queued in the order the screen calls them: the image-code state first, then the
            // reset. A third request would find no queued response.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"open\":0}}"));
            server.enqueue(new MockResponse().setBody("{\"ret\":1}"));
            FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest state = server.takeRequest(5, TimeUnit.SECONDS);
            assertTrue(state.getPath(), state.getPath().endsWith("v5_0/user/image-verify-code"));
            long end = System.currentTimeMillis() + 5000;
            // Hiding the row depends on a response handled off the main thread, so the main looper
            // is idled until the row is GONE or five seconds pass.
            while (activity.picCodeLayout.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.GONE, activity.picCodeLayout.getVisibility());

            // The password and its confirmation match, so the click gets past any comparison
            // between them.
            activity.verifyCodeEdit.setText("1234");
            activity.newPasswordEdit.setText("abcdef");
            activity.confirmPasswordEdit.setText("abcdef");
            activity.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest reset = server.takeRequest(5, TimeUnit.SECONDS);
            assertTrue(reset.getPath(), reset.getPath().endsWith("v5_0/user/find-pwd"));
            String body = reset.getBody().readUtf8();
            // The code is sent as typed, while the password appears in an encoded form rather than
            // as "abcdef".
            assertTrue(body, body.contains("code=1234") && body.contains("password=YWJjZGVm"));
        } finally {
            server.shutdown();
        }
    }
}
