/*
 * Builds PaiFriendActivity with a MockWebServer that never answers, then checks which fragment
 * sits in fl_container and which argument it was given. Only state present right after setup is
 * checked, so no looper idling is needed.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.PaiFriendFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Jump type 17 opens the dating friends page as its own screen: the friends fragment sits in the page,
 * told that an activity opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendActivityTest {

    /**
     * Shut down after each test so the server's port and threads are released.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void hostsTheFriendsFragmentMarkedAsOpenedFromAnActivity() throws Exception {
        // the page's own requests stay unanswered, so nothing arrives while the page is checked
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        // RetrofitUtils must point at this server before setup, because the page sends its
        // requests while being built, and otherwise they would use the singleton's previous base
        // URL.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        PaiFriendActivity activity = Robolectric.buildActivity(PaiFriendActivity.class).setup().get();
        // The fragment is found right after setup, so it is in place by the end of the activity's
        // creation.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(fragment instanceof PaiFriendFragment);
        // getBoolean returns false when the key is absent, so this fails unless the activity put
        // isFromActivity as true.
        assertTrue(fragment.getArguments().getBoolean("isFromActivity"));
    }
}
