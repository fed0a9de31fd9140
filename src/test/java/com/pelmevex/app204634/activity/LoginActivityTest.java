/*
 * Registers the test itself on MyApplication's bus, so its two onEvent methods collect every
 * LoginEvent and WebviewLoginEvent in arrival order. The callback tests open LoginActivity with
 * web-page extras and call the static getImAccount directly. The password tests go the full way
 * from MainTabActivity's 消息 tab, against a MockWebServer that answers only a login for alice.
 * tearDown unregisters the listener and deletes the stored user and login records, so the next
 * test starts logged out.
 */
package com.pelmevex.app204634.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.SystemSetting;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.login.LoginSmsActivity;
import com.pelmevex.app204634.fragment.ChatFragment;
import com.pelmevex.app204634.fragment.LoginFragment;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Every login path ends in LoginActivity.getImAccount: it tells the screens who logged in, and a
 * login opened from a web page (jumpLogin) answers that page's callback. A password login opened
 * from the 消息 tab stores the served user and closes; a refused one shows the server's words.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Events in the order the bus delivered them. Tests read them by position or filter them by
     * tag.
     */
    private final List<Object> received = new ArrayList<>();
    private MockWebServer server;
    private ActivityController<MainTabActivity> main;

    /**
     * Receives each LoginEvent from the bus once the test has registered itself.
     */
    public void onEvent(LoginEvent event) {
        received.add(event);
    }

    public void onEvent(WebviewLoginEvent event) {
        received.add(event);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.getBus().unregister(this);
        UserDataUtils.getInstance().deleterUserData();
        DbUtil.getUserLoginEntityHelper().deleteAll();
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void loginFromWebPageAnswersItsCallback() {
        // With isNeedCakkback true, functionName and tag name the web page that the login must
        // answer.
        Intent intent = new Intent()
                .putExtra("isNeedCakkback", true)
                .putExtra("functionName", "onLogin")
                .putExtra("tag", "page-1");
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Registering after setup keeps events from building the activity out of received, so
        // index 0 is the LoginEvent from getImAccount.
        MyApplication.getBus().register(this);

        // The uid 42 comes back in a LoginEvent with state 1. The WebviewLoginEvent follows it,
        // carrying the page's function name and tag.
        LoginActivity.getImAccount(false, 42);

        LoginEvent login = (LoginEvent) received.get(0);
        assertEquals(1, login.getState());
        assertEquals(42, login.getUid());
        WebviewLoginEvent callback = (WebviewLoginEvent) received.get(1);
        assertNotNull(callback);
        assertEquals("onLogin", callback.getFunctionName());
        assertEquals("page-1", callback.getTag());
    }

    @Test
    public void smsLoginOpenedFromWebPageAnswersItsCallbackOnce() {
        // With backup login mode 3, LoginActivity starts another screen during setup. The test
        // builds LoginSmsActivity from that intent and destroys the first screen. The finally
        // block sets the mode back to 0, because the setting lives on the shared ConfigProvider
        // instance.
        SystemSetting system = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getOther_setting().getSystem();
        system.setBackup_login_mode(3);
        try {
            Intent intent = new Intent()
                    .putExtra("isNeedCakkback", true)
                    .putExtra("functionName", "onLogin")
                    .putExtra("tag", "page-2");
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
            Intent sms = shadowOf(login.get()).getNextStartedActivity();
            login.destroy();
            ActivityController<LoginSmsActivity> smsLogin = Robolectric.buildActivity(LoginSmsActivity.class, sms).setup();
            MyApplication.getBus().register(this);

            // Exactly one page-2 callback must arrive, although two login screens were opened with
            // the same web-page extras.
            LoginActivity.getImAccount(false, 42);
            smsLogin.destroy();

            // another test's login page may still be on the bus with its own tag
            List<WebviewLoginEvent> callbacks = new ArrayList<>();
            for (Object event : received) {
                if (event instanceof WebviewLoginEvent && "page-2".equals(((WebviewLoginEvent) event).getTag())) {
                    callbacks.add((WebviewLoginEvent) event);
                }
            }
            assertEquals(1, callbacks.size());
            assertEquals("onLogin", callbacks.get(0).getFunctionName());
        } finally {
            system.setBackup_login_mode(0);
        }
    }

    @Test
    public void switchingAccountOpensPasswordLoginWithTheName() {
        // A username with check_login false is the account-switch launch. The container must then
        // hold LoginFragment.
        Intent intent = new Intent().putExtra("username", "alice").putExtra("check_login", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof LoginFragment);
    }

    @Test
    public void passwordLoginStoresTheServedUserAndCloses() throws Exception {
        // The loop idles the main looper in 100 ms steps for at most 5 s of wall time, because the
        // server answers asynchronously and the answer is handled only as the looper runs.
        LoginActivity activity = tapLogin("{\"ret\":0,\"data\":{\"user_id\":9,\"username\":\"alice\",\"bearer_token\":\"tok\"}}");
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isFinishing());
        assertEquals(9, UserDataUtils.getInstance().getUid());
        // Pausing and resuming MainTabActivity lets the 消息 tab update, and its not-logged-in panel
        // must then be hidden.
        main.pause().resume();
        assertEquals(View.GONE, ((ChatFragment) main.get().fragments.get(3)).binding.ctlNologin.getVisibility());
    }

    @Test
    public void refusedLoginShowsTheServerMessage() throws Exception {
        // A ret of 5 with a text: the toast's custom toastTv shows that text, the screen stays
        // open and no user is stored.
        LoginActivity activity = tapLogin("{\"ret\":5,\"text\":\"密码错误\"}");
        long end = System.currentTimeMillis() + 5000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastTv);
        assertEquals("密码错误", toast.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(UserDataUtils.getInstance().isLogin());
    }

    /**
     * Starts the server and opens MainTabActivity. It then selects bottom tab index 3 to show
     * ChatFragment and taps that fragment's not-logged-in area, which starts LoginActivity. The
     * login screen is built from that started intent so it carries the tab's extras. The helper
     * returns right after confirming the dialog, and each test waits for the answer itself.
     */
    private LoginActivity tapLogin(final String answer) throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only a request to v5_0/user/login whose body names alice gets the given answer.
                // Anything else gets a 404 with ret 404, so a wrong path or a missing username
                // cannot reach the expected result.
                if (request.getPath().endsWith("v5_0/user/login") && request.getBody().readUtf8().contains("\"username\":\"alice\"")) {
                    return new MockResponse().setBody(answer);
                }
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        // The base URL ends in v5_0/ so the login path matches the dispatcher's check.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) main.get().findViewById(R.id.ll_main_tab_bottom)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ChatFragment) main.get().fragments.get(3)).binding.llFreshNoLogin.performClick();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.username)).setText("alice");
        ((EditText) activity.findViewById(R.id.password)).setText("secret1");
        activity.findViewById(R.id.btn_login).performClick();
        // The login tap shows a dialog, and the test confirms it through its btn_sure.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        return activity;
    }
}
