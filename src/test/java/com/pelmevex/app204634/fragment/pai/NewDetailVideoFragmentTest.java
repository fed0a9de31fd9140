package com.pelmevex.app204634.fragment.pai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.VideoDetailActivity;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;

import app.deeplink.handlers.SmallVideoRouter;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A short video opened from a 本地圈 card: its 分享 opens the share dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewDetailVideoFragmentTest {

    private static String video(int id) {
        return "{\"type\":127,\"data\":{\"type\":127,\"status\":1,\"target_id\":" + id + ",\"target_type\":1,\"content\":\"看海" + id + "\","
                + "\"author\":{\"user_id\":7,\"username\":\"ann\"},\"share\":{\"title\":\"看海\",\"url\":\"http://127.0.0.1/s/" + id + "\"},"
                + "\"attaches\":[{\"width\":720,\"height\":1280,\"play_url\":\"http://127.0.0.1/v" + id + ".mp4\"}]}}";
    }

    @Test
    public void shareOpensTheShareDialog() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/side/small-videos") && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursors\":\"2\",\"feed\":[" + video(9) + "," + video(10) + "]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{}}");
            }
        });
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            new SmallVideoRouter().createIntent(from, "pelmevex://smallvideos?target_id=9&target_type=1", null);
            VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CusShareDialog && dialog.isShowing());
        } finally {
            server.shutdown();
        }
    }
}
