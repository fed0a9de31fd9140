/*
 * Robolectric tests of deep-link routing through RouteDispatcher, JumpUtils.routeUrlWithLogin and
 * Utils.jumpIntent. The scheme is read from the app_name_pinyin string resource, so the tests
 * follow whatever the build calls it. Each test uses a bare Activity and reads what would have
 * been started from Robolectric's shadow. This is needed because createIntent either returns an
 * Intent to the caller or starts the screen itself and returns null.
 */
package app.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app204634.activity.coupon.CouponDesActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Only the app's own scheme is dispatched; a chat link of a logged-out user opens login, no chat; a host that no
 * screen takes ends in the update toast, once, and opens nothing; an id that is not a number still opens its screen; a
 * mail link opens the app that takes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteDispatcherTest {

    @Test
    public void ownSchemeOnlyAndChatNeedsLogin() {
        Application app = RuntimeEnvironment.getApplication();
        String scheme = app.getString(R.string.app_name_pinyin);
        RouteDispatcher dispatcher = new RouteDispatcher();
        // canHandle is given only a scheme: the app's own scheme is accepted and http is rejected.
        assertTrue(dispatcher.canHandle(app, scheme));
        assertFalse(dispatcher.canHandle(app, "http"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No user is set in this test, so the chat route sees a logged-out user.
        Intent intent = dispatcher.createIntent(activity, scheme + "://chat?uid=3", null);

        // A null result means the dispatcher started a screen itself, and the next started
        // activity shows that this screen is LoginActivity rather than a chat.
        assertNull(intent);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownHostToastsOnceAndStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = activity.getString(R.string.app_name_pinyin) + "://nosuchscreen?id=1";

        // For a host that no screen takes, routeUrlWithLogin returns 2, shows exactly one toast
        // and starts nothing.
        assertEquals(2, JumpUtils.routeUrlWithLogin(activity, url, false));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("您当前的版本过低，请下载最新版", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Utils.jumpIntent returns the same 2 for the same URL and adds exactly one more toast,
        // bringing the count from 1 to 2.
        assertEquals(2, Utils.jumpIntent(activity, url, false));
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notNumericIdsStillOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String scheme = activity.getString(R.string.app_name_pinyin);
        RouteDispatcher dispatcher = new RouteDispatcher();

        // "abc" is not a number, yet the coupon screen still opens; coupon_id reads 0, the same as
        // the default passed to getIntExtra.
        assertNull(dispatcher.createIntent(activity, scheme + "://coupondetail?user_coupon_id=abc", null));
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(0, coupon.getIntExtra("coupon_id", 0));

        // A non-numeric uid still starts PaiMyTopicActivity directly.
        assertNull(dispatcher.createIntent(activity, scheme + "://paimytopic?uid=abc", null));
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiMyTopicActivity.class.getName(), topic.getComponent().getClassName());

        // hot_games comes back as an Intent instead of being started. The -1 default proves
        // show_type is present, and a non-numeric type gives it the value 0.
        Intent games = dispatcher.createIntent(activity, scheme + "://hot_games?type=x", null);
        assertEquals(0, games.getIntExtra("show_type", -1));
    }

    @Test
    public void aMailLinkOpensTheAppThatTakesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "mailto:desk@example.test";
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "test.mail";
        mailApp.activityInfo.name = "test.mail.Compose";
        // Registering a ResolveInfo for this exact VIEW intent makes the shadow package manager
        // resolve the mailto URI to one activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), mailApp);

        // jumpIntent returns 0 here, and the started intent is a plain VIEW whose data string is
        // the mailto URL unchanged.
        assertEquals(0, Utils.jumpIntent(activity, url, false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }
}
