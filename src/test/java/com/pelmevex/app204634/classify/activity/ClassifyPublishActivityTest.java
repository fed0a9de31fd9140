/*
 * Drives ClassifyPublishActivity under Robolectric against a MockWebServer whose dispatcher
 * answers every path, so each test can pick the commit request out of whatever else the activity
 * sends. Each test points RetrofitUtils at the server before it builds the activity, so calls made
 * during setup reach the mock server. The draft test seeds DraftDbHelper rows and then posts an
 * UploadEvent on the application bus. The form test idles the main looper, types into the form,
 * clicks publish and runs UpLoadService by hand. The recursive find walks the decor view tree to
 * reach views by type and id.
 */
package com.pelmevex.app204634.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.util.DraftDbHelper;
import com.miterix.dbhelper.model.ClassifyPublishTableEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.CommitResultEntity;
import com.pelmevex.app204634.event.UploadEvent;
import com.pelmevex.app204634.service.UpLoadService;
import com.pelmevex.app204634.wedgit.LoadingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A post opened from its draft is committed with the draft's fields once the upload service
 * reports the photos uploaded ("classify_qiniu_key"); a category served with a publish notice
 * shows its form (the loading overlay gone) and commits what is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyPublishActivityTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own server, and
     * tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Only the form test sets this. The draft test never keeps its controller, which is why
     * tearDown checks for null before calling destroy.
     */
    private ActivityController<ClassifyPublishActivity> opened;

    @After
    public void tearDown() throws Exception {
        if (opened != null) {
            opened.destroy();
        }
        server.shutdown();
    }

    @Test
    public void uploadedDraftIsCommittedWithItsFields() throws Exception {
        // Every path, the commit included, gets ret 1 with empty text. The test inspects only what
        // was sent, not how the activity handles the answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ret\":1,\"text\":\"\"}");
            }
        });
        server.start();
        // This has to run before buildActivity so that the requests the activity makes while it
        // sets up go to the mock server.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString())
                .connectTimeout(5).readTimeout(5).writeTimeout(5).callTimeout(5).setIsRetry(false).build());
        // The draft row and its field share cid 3. The same id is passed as edit_draft_database_id
        // and set on the upload result, which ties the draft, the event and the commit together.
        ClassifyPublishTableEntity table = new ClassifyPublishTableEntity();
        table.setCid(3L);
        table.setCategoryId(12);
        DraftDbHelper.savePublishTable(table);
        FieldsInfoEntity field = new FieldsInfoEntity();
        field.setCid(3L);
        field.setField_id("title");
        field.setType("text");
        field.setValue("bike for sale");
        DraftDbHelper.saveFieldsInfo(Collections.singletonList(field));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyPublishActivity.class);
        // These two extras make the activity open from the stored draft rather than from a
        // category.
        intent.putExtra("forum_draft", true);
        intent.putExtra("edit_draft_database_id", 3L);
        Robolectric.buildActivity(ClassifyPublishActivity.class, intent).setup();

        CommitResultEntity uploaded = new CommitResultEntity();
        uploaded.setCid(3L);
        // The CommitResultEntity carries cid 3, the same cid as the open draft.
        UploadEvent event = new UploadEvent("classify_qiniu_key", null);
        event.setCommitResultEntity(uploaded);
        MyApplication.getBus().post(event);

        // Other requests may arrive before the commit, so requests are taken one by one, each with
        // a 5 second wait, until the commit path turns up. If none does, request is null and the
        // assertion below throws a NullPointerException.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request != null && !"/classify/commit".equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertEquals("/classify/commit", request.getRequestUrl().encodedPath());
        // The commit's parameters may sit in the query or in the form body, so both are joined and
        // URL-decoded before the search. category_id 12 comes from the draft table, and the quoted
        // value comes from the draft's field JSON.
        String body = java.net.URLDecoder.decode(request.getRequestUrl().encodedQuery() + "&" + request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("category_id=12"));
        assertTrue(body, body.contains("\"value\":\"bike for sale\""));
    }

    /**
     * Searches depth-first for the first view that is an instance of type and, when id is not 0,
     * also has that id. An id of 0 matches any id. Returns null when nothing matches.
     */
    private static View find(View view, Class<?> type, int id) {
        if (type.isInstance(view) && (id == 0 || view.getId() == id)) {
            return view;
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view runs zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFormWithANoticeTakesTypedValuesToTheCommit() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // publish-data returns the category params, a publish notice whose notice text the
                // test checks, and two fields: a required title of type input and a prefilled
                // mobile field.
                if (request.getPath().startsWith("/classify/publish-data")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"params\":{\"category_name\":\"二手\",\"mobile\":\"13800000000\"},"
                            + "\"publish_notice\":{\"notice\":\"发布须知\",\"tips\":\"付{cost}展示{days}天\",\"cost\":\"1\",\"days\":\"7\"},"
                            + "\"fields_info\":[{\"field_id\":\"title\",\"type\":\"input\",\"name\":\"标题\",\"require\":\"1\"},"
                            + "{\"field_id\":\"mobile\",\"type\":\"mobile\",\"name\":\"手机\",\"value\":\"13800000000\"}]}}");
                }
                // publish-limit gets ret 0 with empty data, and every other path, including the
                // commit, gets ret 1.
                return new MockResponse().setBody(request.getPath().startsWith("/classify/publish-limit")
                        ? "{\"ret\":0,\"data\":{}}" : "{\"ret\":1,\"text\":\"\"}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString())
                .connectTimeout(5).readTimeout(5).writeTimeout(5).callTimeout(5).setIsRetry(false).build());
        // This is installed after init and before the activity is built. After each step that
        // starts a call, the test idles the main looper.
        MainLooperCalls.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyPublishActivity.class)
                .putExtra("CATEGORY_ID", 2).putExtra("GROUP_ID", 5);
        opened = Robolectric.buildActivity(ClassifyPublishActivity.class, intent).setup();
        ClassifyPublishActivity activity = opened.get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // With id 0, the first LoadingView in the tree matches. It must be GONE once the
        // publish-data answer has been applied.
        assertEquals(View.GONE, find(root, LoadingView.class, 0).getVisibility());
        TextView notice = (TextView) find(root, TextView.class, R.id.tv_notice);
        assertTrue(notice.isShown() && "发布须知".equals(notice.getText().toString()));
        ((EditText) find(activity.rv_content, EditText.class, R.id.et_single_input)).setText("旧自行车");
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        // Clicking publish only after the title is set means the required title is filled when the
        // form is checked.
        find(activity.rv_content, View.class, R.id.btn_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started service without running it. So the test builds
        // UpLoadService from the captured intent, calls its start command itself and then idles
        // for whatever it posts.
        Robolectric.buildService(UpLoadService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request;
        // Requests are drained until the commit appears. A missing commit leaves request null and
        // fails on the next line.
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith("/classify/commit"));
        // In this flow the typed title arrives in the commit's fields query parameter, as JSON
        // holding its value.
        String fields = request.getRequestUrl().queryParameter("fields");
        assertTrue(fields, fields.contains("\"value\":\"旧自行车\""));
    }
}
