/*
 * Serves every API request from a MockWebServer with a one-reply feed, opens VideoAllReplyView for
 * post 42 and reads the first recorded request. It then reaches into the sheet's private adapter,
 * sets the footer state and clicks the footer's reload view. The test expects a second request for
 * the same post, and each takeRequest pulls the next recorded request in order.
 */
package com.pelmevex.app204634.wedgit.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Tapping the footer's reload of the all-replies sheet asks again for the replies of the same post. */
@RunWith(RobolectricTestRunner.class)
public class VideoAllReplyViewTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reloadFromTheFooterAsksForTheSamePost() throws Exception {
        // The dispatcher answers every request with the same body, so the first load and the
        // reload both get a valid one-item feed.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"1\",\"feed\":[{\"type\":123,\"line\":0,"
                        + "\"data\":{\"id\":1,\"content\":\"nice\",\"user\":{\"user_id\":7,\"username\":\"bob\"}}}]}}");
            }
        });
        server.start();
        // RetrofitUtils is a shared instance, so its base URL must point at the mock server before
        // the sheet sends its first request.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        MainLooperCalls.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoAllReplyView sheet = new VideoAllReplyView();
        sheet.showDialog(activity, activity.getSupportFragmentManager(), 42, 5, null, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest waits up to five seconds and returns null if no request came, which would
        // fail here as a NullPointerException.
        assertEquals("42", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("side_id"));

        // Reads the private field named adapter by reflection, so renaming that field breaks this
        // test.
        Field field = VideoAllReplyView.class.getDeclaredField("adapter");
        field.setAccessible(true);
        BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) field.get(sheet);
        adapter.setFooterState(1109);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.getView().findViewById(R.id.rv_all_reply);
        // The footer is taken to be the adapter's last position. findViewHolderForAdapterPosition
        // gives null for a position that is not laid out, which is why the looper is idled first.
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.findViewById(R.id.tv_footer_load_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("42", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("side_id"));
    }
}
