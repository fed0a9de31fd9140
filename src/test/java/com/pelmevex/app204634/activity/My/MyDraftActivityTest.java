/*
 * Tests the draft box against a local draft database and a MockWebServer. The first test saves a
 * forum draft, then checks that its row shows the title and text taken from the draft JSON. The
 * second starts a paid publish of a draft, delivers a payment result for another order and a
 * non-success result for its own order, and checks that the draft is still stored. Each test
 * points Retrofit's shared instance at the server's base URL, sets a logged-in user, and clears
 * the user and stops the server in finally.
 */
package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.service.DBService;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 草稿箱 lists a saved forum post draft with its title and text, and keeps it until its paid publish is paid. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    @Test
    public void aSavedForumDraftIsListedWithItsTitleAndText() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets a non-zero ret, so the row can only come from the locally
                // saved draft.
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"no\"}");
            }
        });
        server.start();
        // The base URL carries a version segment, so the app's relative paths resolve under it.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            // Saves a draft whose JSON holds a title, a forum name and one item. The row below
            // shows the title and that item's contentWithOutHtml.
            DBService.insertNewPublicForumToMyDraft(-1L, 1,
                    "{\"title\":\"周末集市\",\"forum_name\":\"本地圈\",\"items_data\":[{\"contentWithOutHtml\":\"九点开门\"}]}", 0);
            MyDraftActivity activity = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View row = ((PullRefreshRecycleView) activity.findViewById(R.id.pull_recyclerView)).getRecycleView().getChildAt(0);
            // The title is trimmed before comparing, so any padding in the row's text does not
            // count.
            assertEquals("周末集市", ((TextView) row.findViewById(R.id.draft_title)).getText().toString().trim());
            assertEquals("九点开门", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }

    @Test
    public void aFailedOrUnrelatedPaymentKeepsTheDraft() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request succeeds with order_id 7. That is the order the cancelled result
                // below refers to.
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"id\":3,\"order_id\":7}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            Long draftId = DBService.insertNewPublicForumToMyDraft(-1L, 1,
                    "{\"title\":\"周末集市\",\"forum_name\":\"本地圈\",\"items_data\":[{\"contentWithOutHtml\":\"九点开门\"}]}", 0).getDraftId();
            MyDraftActivity activity = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
            PayResultEvent otherPayment = new PayResultEvent();
            otherPayment.setResultCode(9000);
            otherPayment.setOrderId(5);
            // A result for order 5, which belongs to no upload in this test.
            activity.onEvent(otherPayment);
            // Starting the upload of the saved draft is what leads to the pay screen.
            activity.uploadForum(new PublishForumPageData(), draftId);
            // Polls up to 50 × 100 ms = 5 s until the server's reply has been handled and an
            // activity start is queued.
            for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            PayResultEvent cancelled = new PayResultEvent();
            cancelled.setResultCode(2);
            cancelled.setOrderId(7);
            // A result with code 2 for the upload's own order 7.
            activity.onEvent(cancelled);
            // Neither result removed the draft from the database.
            assertNotNull(DBService.getNewDrafyById(draftId));
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }
}
