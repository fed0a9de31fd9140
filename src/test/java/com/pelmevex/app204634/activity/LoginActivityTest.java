package com.pelmevex.app204634.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.LoginFragment;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Every login path ends in LoginActivity.getImAccount: it tells the screens who logged in, and a
 * login opened from a web page (jumpLogin) answers that page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final List<Object> received = new ArrayList<>();

    public void onEvent(LoginEvent event) {
        received.add(event);
    }

    public void onEvent(WebviewLoginEvent event) {
        received.add(event);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
    }

    @Test
    public void loginFromWebPageAnswersItsCallback() {
        Intent intent = new Intent()
                .putExtra("isNeedCakkback", true)
                .putExtra("functionName", "onLogin")
                .putExtra("tag", "page-1");
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        MyApplication.getBus().register(this);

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
    public void switchingAccountOpensPasswordLoginWithTheName() {
        Intent intent = new Intent().putExtra("username", "alice").putExtra("check_login", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof LoginFragment);
    }
}
