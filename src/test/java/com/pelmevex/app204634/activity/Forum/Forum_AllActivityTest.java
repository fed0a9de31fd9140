/*
 * Serves one board-list response from a MockWebServer, points RetrofitUtils at it, opens
 * Forum_AllActivity and drains the main looper so the answer fills both lists. The body holds two
 * boards and only the first carries subforums, so the second row of each RecyclerView can be
 * checked by name. The server is shut down after each test.
 */
package com.pelmevex.app204634.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The all-boards screen lists the server's boards beside the forums of the first board. */
@RunWith(RobolectricTestRunner.class)
public class Forum_AllActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void boardsAndTheFirstBoardsForumsAreShown() throws Exception {
        // Board fids are JSON numbers while subforum fids are strings, so both shapes are parsed.
        // The second board has no subforum list at all.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"forums\":[{\"fid\":1,\"name\":\"本地\",\"subforum\":"
                + "[{\"fid\":\"11\",\"name\":\"美食\"},{\"fid\":\"12\",\"name\":\"房产\"}]},{\"fid\":2,\"name\":\"兴趣\"}]}}"));
        server.start();
        // RetrofitUtils is configured before the activity is built, because the request goes out
        // during setup. MainLooperCalls.install comes with it so the answer is handled when the
        // main looper is idled below.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        Forum_AllActivity activity = Robolectric.buildActivity(Forum_AllActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView boards = activity.findViewById(R.id.parent_fourm_recyclerview);
        RecyclerView forums = activity.findViewById(R.id.child_forum_recyclerview);
        // Non-zero heights show both lists were laid out beside each other. Index 1 is the second
        // board, 兴趣, in one list and the second subforum of the first board, 房产, in the other.
        assertTrue(boards.getHeight() > 0 && forums.getHeight() > 0);
        assertEquals("兴趣", ((TextView) boards.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("房产", ((TextView) forums.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
