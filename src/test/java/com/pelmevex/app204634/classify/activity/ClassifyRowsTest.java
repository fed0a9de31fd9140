/*
 * Opens MyClassifyActivity and ClassifyPublishActivity under Robolectric against a MockWebServer
 * that answers one path prefix with a prepared body and every other path with ret 1. serve must
 * run before an activity is built: it starts the server, points RetrofitUtils at it and installs
 * MainLooperCalls. openTab also signs a user in through UserDataUtils. tearDown clears that user
 * and destroys the activity, so no test sees another test's user. The tests find rows by id and
 * text in the view tree and read the requests the server recorded.
 */
package com.pelmevex.app204634.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * My classify posts (pending tab: history rows, shown tab: rows with the manage button) and the
 * publish form's typed title, each as the user reaches it with the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyRowsTest {

    /**
     * The feed holds one item of type 316 with info_id 9 and category 2, whose title val the row
     * tests look for in tv_content. Both tabs get this same feed, because serve matches only the
     * /classify/feed prefix.
     */
    private static final String FEED = "{\"ret\":0,\"data\":{\"cursor\":1,\"feed\":[{\"type\":316,\"data\":{\"info_id\":9,"
            + "\"category\":{\"id\":2,\"name\":\"二手\"},\"varInList\":{\"title\":{\"val\":\"旧自行车\"},\"images\":{\"val\":[]}}}}]}}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Every test sets this, because tearDown calls destroy on it without a null check.
     */
    private ActivityController<?> opened;

    @After
    public void tearDown() throws Exception {
        opened.destroy();
        UserDataUtils.getInstance().setUserDataEntity(null);
        server.shutdown();
    }

    /**
     * Call this once per test: it starts the server, and a MockWebServer may be started only once.
     */
    private void serve(final String path, final String body) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A prefix match is used because the paths carry query strings.
                return new MockResponse().setBody(request.getPath().startsWith(path) ? body : "{\"ret\":1,\"text\":\"\"}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString())
                .connectTimeout(5).readTimeout(5).writeTimeout(5).callTimeout(5).setIsRetry(false).build());
        MainLooperCalls.install();
    }

    /**
     * Searches depth-first for a view with the given id and, when text is not null, that exact
     * text. When text is given, any view carrying that id must be a TextView, or the cast fails.
     */
    private static View find(View view, int id, String text) {
        if (view.getId() == id && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * tab becomes the TAB_POSITION extra: 0 in the pending test and 1 in the shown test.
     */
    private MyClassifyActivity openTab(int tab) throws Exception {
        serve("/classify/feed", FEED);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("token");
        // A signed-in user with id 7 and a bearer token is set before the activity is built.
        UserDataUtils.getInstance().setUserDataEntity(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClassifyActivity.class).putExtra("TAB_POSITION", tab);
        ActivityController<MyClassifyActivity> controller = Robolectric.buildActivity(MyClassifyActivity.class, intent).setup();
        opened = controller;
        MyClassifyActivity activity = controller.get();
        // The main looper is idled three times so that work posted during one idle also runs
        // before the rows are searched.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void pendingPostsAreListed() throws Exception {
        MyClassifyActivity activity = openTab(0);
        assertNotNull("the pending post is listed", find(activity.getWindow().getDecorView(), R.id.tv_content, "旧自行车"));
    }

    @Test
    public void aShownPostsManageButtonAsksForItsActions() throws Exception {
        MyClassifyActivity activity = openTab(1);
        View row = find(activity.getWindow().getDecorView(), R.id.tv_content, "旧自行车");
        assertNotNull("the shown post is listed", row);
        // With text null, the first tv_manager in tree order matches. With the single feed item,
        // that is the listed post's button.
        find(activity.getWindow().getDecorView(), R.id.tv_manager, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request;
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith("/classify/bottom-data"));
        // info_id 9 is the id from FEED, so the bottom-data request is about that post.
        assertEquals("9", request.getRequestUrl().queryParameter("info_id"));
    }

    @Test
    public void aTypedTitleIsKeptForPublishing() throws Exception {
        // Only publish-data gets a real answer: one required title field and an empty mobile
        // param. publish-limit then gets ret 1 like everything else.
        serve("/classify/publish-data", "{\"ret\":0,\"data\":{\"params\":{\"category_name\":\"二手\",\"mobile\":\"\"},"
                + "\"fields_info\":[{\"field_id\":\"title\",\"type\":\"input\",\"name\":\"标题\",\"require\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyPublishActivity.class).putExtra("CATEGORY_ID", 2);
        ActivityController<ClassifyPublishActivity> controller = Robolectric.buildActivity(ClassifyPublishActivity.class, intent).setup();
        opened = controller;
        ClassifyPublishActivity activity = controller.get();
        // One idle lets the publish-data answer build the form in rv_content before the title
        // field is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) find(activity.rv_content, R.id.et_single_input, null)).setText("旧自行车");
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        find(activity.rv_content, R.id.btn_publish, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request;
        // If no publish-limit request arrives within a 5 second wait, the loop ends with null and
        // the assertNotNull below fails.
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith("/classify/publish-limit"));
        assertNotNull("the form passes its required title and asks the publish limit", request);
    }
}
