/*
 * Each test starts a local server whose dispatcher answers by path, points the Retrofit singleton
 * at it and builds MainTabActivity. It then idles the main looper so posted work finishes. The
 * first test answers everything with 404 and checks the tab bar and tab switching. The other two
 * serve a home/channel body through MainLooperCalls and inspect the my tab's rows or the channel's
 * pager. clickRowOf and find locate a visible label and click its nearest clickable ancestor.
 */
package com.pelmevex.app204634;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.SettingActivity;
import com.pelmevex.app204634.fragment.ChatFragment;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen builds one tab per configured module; a tab click shows that module's page and hides the last.
 * On the 我的 tab the rows' links open their screens: 设置 the settings, the user header the user's home page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Test
    public void tabsFromConfigAndClickShowsItsPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request fails with 404, so what the test sees comes from the app's own tab
                // setup rather than from server data.
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            // Runs the work posted during setup, such as fragment transactions, before any views
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout bar = activity.findViewById(R.id.ll_main_tab_bottom);
            assertEquals(5, bar.getChildCount());
            assertEquals("消息", ((TextView) bar.getChildAt(3).findViewById(R.id.tv_main_tab_title)).getText().toString());
            assertTrue(activity.fragments.get(0) instanceof ChannelFragment);
            assertTrue(activity.fragments.get(0).isVisible());

            // Clicks the fourth tab; the idle after it applies the show and hide.
            bar.getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, activity.currentTab);
            ChatFragment chat = (ChatFragment) activity.fragments.get(3);
            assertTrue(chat.isVisible());
            // The page that was left is hidden, not removed, so it is still in fragments.
            assertTrue(activity.fragments.get(0).isHidden());
            // No user entity is set here, and the second test clears its user in finally, so the
            // chat page shows its logged-out view.
            assertEquals(View.VISIBLE, chat.binding.ctlNologin.getVisibility());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void myTabSettingAndHeaderOpenTheirScreens() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("home/channel")) {
                    // Two feed items: one holds the user name 小林 and a link carrying uid=7, the
                    // other holds a single row titled 设置 with a setting link.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{},\"top\":[],\"head\":[],\"feed\":["
                            + "{\"type\":132,\"line\":0,\"data\":{\"username\":\"小林\",\"direct\":\"pelmevex://user/?uid=7\"}},"
                            + "{\"type\":208,\"line\":0,\"data\":{\"title\":\"\",\"items\":[{\"id\":1,\"title\":\"设置\",\"direct\":\"pelmevex://setting\"}]}}]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("小林");
        user.setBearerToken("bearer");
        // Stores a logged-in user before the activity is built; finally removes it again so later
        // tests start logged out.
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            // Installed after init so it wraps the client the singleton holds then. From here on,
            // the channel request's answer is handled only when the test idles the main looper.
            MainLooperCalls.install();
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((LinearLayout) activity.findViewById(R.id.ll_main_tab_bottom)).getChildAt(4).performClick();
            // Runs the queued network call and its callback so the rows are built before they are
            // searched.
            shadowOf(Looper.getMainLooper()).idle();
            View page = activity.fragments.get(4).getView();
            ShadowActivity shadow = shadowOf(activity);
            // Drops the activities started during setup, so each getNextStartedActivity below
            // returns the one a click has just started.
            shadow.clearNextStartedActivities();

            clickRowOf(page, "设置");
            Intent setting = shadow.getNextStartedActivity();
            assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
            // Building SettingActivity from the captured intent checks that the screen accepts it.
            Robolectric.buildActivity(SettingActivity.class, setting).setup();

            clickRowOf(page, "小林");
            Intent home = shadow.getNextStartedActivity();
            assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
            // The uid comes from the header link's query, and PersonHomeActivity reads the same
            // value into targetUid.
            assertEquals("7", home.getData().getQueryParameter("uid"));
            assertEquals("7", Robolectric.buildActivity(PersonHomeActivity.class, home).setup().get().targetUid);
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }

    @Test
    public void aChannelWithFiveTabsAskedAtTheTopOpensOnItsDefaultTab() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("home/channel")) {
                    StringBuilder tabs = new StringBuilder();
                    for (int i = 1; i <= 5; i++) {
                        // Builds five tabs with col_id 1 to 5 and names 栏目1 to 栏目5.
                        tabs.append(i > 1 ? "," : "").append("{\"col_id\":").append(i).append(",\"col_name\":\"栏目").append(i).append("\"}");
                    }
                    // default_tab_id 3 is the third of the ids, so the pager is expected at
                    // zero-based position 2.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"ext\":{\"title\":\"首页\",\"tab_position\":1,"
                            + "\"channel_tabs\":{\"default_tab_id\":3,\"recommend\":[" + tabs + "]}},\"top\":[],\"head\":[],\"feed\":[]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ChannelFragment channel = (ChannelFragment) activity.fragments.get(0);
            assertEquals(2, ((ViewPager) channel.getView().findViewById(R.id.vp_channel)).getCurrentItem());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Climbs from the visible label to the nearest ancestor with a click listener and clicks that,
     * since the label itself may carry none. If the label is not found, find returns null and the
     * loop throws NullPointerException.
     */
    private static void clickRowOf(View root, String text) {
        View found = find(root, text);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /**
     * Searches depth-first in child order and returns the first TextView with exactly this text
     * that is shown. Shown means it and every ancestor are visible and attached, so views of
     * hidden fragments are skipped.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
