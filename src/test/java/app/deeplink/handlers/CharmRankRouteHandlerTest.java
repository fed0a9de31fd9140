/*
 * Robolectric test that follows the charm rank deep link all the way to the network request it
 * causes. It signs in a user with uid 42 and points RetrofitUtils at a MockWebServer. It then
 * turns the app-scheme URL into an Intent with RouteDispatcher, starts DatingCharmListActivity
 * with that Intent and drains the main looper. Finally it checks that the path of the first
 * recorded request carries uid=42.
 */
package app.deeplink.handlers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.DatingCharmListActivity;

import app.jump.RouteDispatcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The charm rank link opens the rank list of the signed-in user, asked by that user's uid. */
@RunWith(RobolectricTestRunner.class)
public class CharmRankRouteHandlerTest {

    @Test
    public void rankListAsksTheUsersUid() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(42);
        user.setBearerToken("token");
        // The user must be in UserDataUtils before the activity starts, since the expected uid
        // comes from this entity.
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            // The trailing slash after v5_0 lets Retrofit resolve relative endpoint paths under
            // that segment.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            // Each enqueued body answers one request in arrival order; both carry ret 0 and an
            // empty list.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[]}}"));
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[]}}"));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            Intent intent = new RouteDispatcher().createIntent(activity, activity.getString(R.string.app_name_pinyin) + "://meetcharmrank", null);
            Robolectric.buildActivity(DatingCharmListActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // takeRequest waits up to 5 seconds for the first request the server received.
            String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
            assertTrue(path, path.contains("uid=42"));
        } finally {
            // Clearing the user in finally keeps later tests in the same JVM from seeing uid 42 as
            // signed in.
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }
}
