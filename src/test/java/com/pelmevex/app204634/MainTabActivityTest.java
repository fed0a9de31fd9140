package com.pelmevex.app204634;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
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

/** The main screen builds one tab per configured module; a tab click shows that module's page and hides the last. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Test
    public void tabsFromConfigAndClickShowsItsPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout bar = activity.findViewById(R.id.ll_main_tab_bottom);
            assertEquals(5, bar.getChildCount());
            assertEquals("消息", ((TextView) bar.getChildAt(3).findViewById(R.id.tv_main_tab_title)).getText().toString());
            assertTrue(activity.fragments.get(0) instanceof ChannelFragment);
            assertTrue(activity.fragments.get(0).isVisible());

            bar.getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, activity.currentTab);
            ChatFragment chat = (ChatFragment) activity.fragments.get(3);
            assertTrue(chat.isVisible());
            assertTrue(activity.fragments.get(0).isHidden());
            assertEquals(View.VISIBLE, chat.binding.ctlNologin.getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
