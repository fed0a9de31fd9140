package com.pelmevex.app204634.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.forum.ForumPlateFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Opening a board shows that board's page: the board fragment is placed in the screen, reads
 * the board id it was opened with and asks the server for that board's index.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void boardScreenHostsThePageOfTheBoardAskedFor() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                        .putExtra(ForumPlateFragment.EXTRA_FID, "17")).setup().get();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof ForumPlateFragment);
        assertEquals("17", page.getArguments().getString("fid"));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request != null && !"/forum/forum-index".equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertEquals("17", request.getRequestUrl().queryParameter("fid"));
    }
}
