/*
 * Checks the category info list and the screens around it against a mock server whose Dispatcher
 * answers by request path. The list screen loads filters first and only then the info list, which
 * is why list checks idle the main looper twice. The tests cover these flows: a listed info
 * opening its detail through the info's deep link; a searched category opening this list for that
 * category; the detail page taking a share type from a bus event; a grouped filter answer still
 * leading to the list; and a refused filter answer offering a retry. The client singleton and
 * AppSettings are shared state, and tearDown resets AppSettings.
 */
package com.pelmevex.app204634.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.event.webview.QfH5_SetShareInfoEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.Collections;

import app.setting.AppSettings;

/**
 * A category's infos are loaded from the server (filters first, then the list) and shown; a click
 * on an info opens its detail screen with the info's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyListActivityTest {

    /**
     * The feed item's direct link: a deep link whose url parameter is percent-encoded and whose
     * infoid is 77. The detail screen must resolve it and decode it.
     */
    private static final String DIRECT = "pelmevex://classifydetail?url=https%3A%2F%2Fm.site.example%2Finfo%2F77&infoid=77";

    /**
     * Each test sets a dispatcher before starting the server; tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Clears the settings that sharedPageWithoutAppLinkTakesItsShareType installs, so they
        // cannot reach later tests.
        AppSettings.setSettingData(null);
    }

    @Test
    public void listedInfoOpensItsDetail() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the list request gets a feed, one item of type 312 with info 77. Every
                // other path, filters included, gets an empty successful answer.
                if (request.getPath().startsWith("/classify/search-list")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursor\":1,\"ext\":{},\"feed\":[{\"type\":312,\"line\":0,\"data\":"
                            + "{\"info_id\":77,\"link\":\"https://m.site.example/info/77\",\"direct\":\"" + DIRECT + "\",\"category\":{\"name\":\"House\"},"
                            + "\"varInList\":{\"title\":{\"val\":\"Flat by the river\"},\"address\":{\"val\":\"Old town\"},\"price\":{\"val\":\"900\"}}}}]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{}}");
            }
        });
        server.start();
        // Short timeouts with retries off, so a missing answer fails fast instead of being asked
        // for again.
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString())
                .connectTimeout(5).readTimeout(5).writeTimeout(5).callTimeout(5).setIsRetry(false).build());
        MainLooperCalls.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class);
        intent.putExtra("category_id", 4);
        intent.putExtra("category_name", "House");

        ClassifyListActivity activity = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        // The first idle applies the filter answer, which starts the list request.
        shadowOf(Looper.getMainLooper()).idle();
        // The second idle applies the list answer, so the rows exist.
        shadowOf(Looper.getMainLooper()).idle();

        // Finds the row by its title instead of by position, because other rows may come before
        // it.
        View item = null;
        for (int i = 0; i < activity.rv_content.getChildCount(); i++) {
            TextView title = activity.rv_content.getChildAt(i).findViewById(R.id.tv_content);
            if (title != null && "Flat by the river".equals(title.getText().toString())) {
                item = activity.rv_content.getChildAt(i);
            }
        }
        assertNotNull("the info is listed", item);
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        item.performClick();

        // The tap starts the info's direct link as intent data instead of naming a class, so the
        // next check resolves that link.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DIRECT, opened.getDataString());
        boolean detailTakesIt = false;
        // Resolves the link through the manifest's intent filters and checks that the detail
        // screen is among the matches.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(opened, 0)) {
            detailTakesIt |= ClassifyDetailActivity.class.getName().equals(info.activityInfo.name);
        }
        assertTrue("the detail screen takes the link", detailTakesIt);
        // Builds the detail screen with the same data made explicit. From the link it must read
        // infoid 77 and the decoded url parameter.
        ClassifyDetailActivity detail = Robolectric.buildActivity(ClassifyDetailActivity.class,
                new Intent(opened).setClass(activity, ClassifyDetailActivity.class)).setup().get();
        assertEquals("77", detail.classifyInfoId);
        assertEquals("https://m.site.example/info/77", detail.pageUrl);
    }

    @Test
    public void searchedCategoryListsThatCategory() throws Exception {
        // Search answers one category with id "5"; every other path gets an empty answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/classify/search-categories")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"total\":3,\"categories\":[{\"id\":\"5\",\"name\":\"House\",\"total\":3}]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).setIsRetry(false).build());
        MainLooperCalls.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchClassifyActivity.class).putExtra("kw", "flat");
        SearchClassifyActivity search = Robolectric.buildActivity(SearchClassifyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the row named House, which should open the list for category 5.
        for (int i = 0; i < search.recyclerView.getChildCount(); i++) {
            TextView name = search.recyclerView.getChildAt(i).findViewById(R.id.tv_content);
            if (name != null && "House".equals(name.getText().toString())) {
                search.recyclerView.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ClassifyListActivity.class.getName(), opened.getComponent().getClassName());
        // Building the list screen from the captured intent makes it send its own requests to the
        // same server.
        Robolectric.buildActivity(ClassifyListActivity.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean asked = false;
        // getRequestCount counts every request so far, the search ones included, so this drains
        // exactly that many recorded requests without blocking.
        for (int i = server.getRequestCount(); i > 0; i--) {
            String path = server.takeRequest().getPath();
            // Passes if any list request carries the searched category's id.
            asked |= path.startsWith("/classify/search-list") && path.contains("category_id=5");
        }
        assertTrue("the list asks category 5", asked);
    }

    @Test
    public void sharedPageWithoutAppLinkTakesItsShareType() throws Exception {
        // Installs settings with user tokens, an empty white-domain entry and an allowed domain
        // matching the page's host, and marks them as just refreshed before the detail page opens.
        UserInfoEntity user = new UserInfoEntity();
        user.setThird_app_token("third");
        user.setWapToken("wap");
        InitIndexEntity index = new InitIndexEntity();
        index.setWhite_domain(new InitIndexEntity.WhiteDomain());
        index.setAllow_domain(Collections.singletonList("m.site.example"));
        BaseSettingDataEntity settings = new BaseSettingDataEntity();
        settings.setInitIndexEntity(index);
        settings.setUserInfoEntity(user);
        AppSettings.setSettingData(settings);
        AppSettings.getInstance().lastRefreshTime = System.currentTimeMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class)
                .putExtra("url", "https://m.site.example/info/77");
        // Opened with a plain url extra instead of a deep link.
        ClassifyDetailActivity detail = Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup().get();

        // The event is addressed to this page by its pageTag. It carries a title, the page URL and
        // share type 3, with empty strings elsewhere.
        MyApplication.getBus().post(new QfH5_SetShareInfoEvent(detail.pageTag, "", "Flat by the river", "",
                "", "https://m.site.example/info/77", 3, ""));

        // Read straight after the post with no looper idle.
        assertEquals(3, detail.shareType);
    }

    @Test
    public void groupedFiltersAloneStillListInfos() throws Exception {
        // The first filter answer holds only a grouped block with an empty filter list.
        ClassifyListActivity activity = openHouseList("{\"ret\":0,\"data\":{\"grouped\":{\"name\":\"Kind\",\"filters\":[]}}}");
        shadowOf(Looper.getMainLooper()).idle();

        // One extra idle after the helper's idle lets the list answer arrive.
        assertTrue("the info is listed", listsTheFlat(activity));
    }

    @Test
    public void refusedFiltersOfferARetryThatListsInfos() throws Exception {
        // The first filter answer is refused (ret 1), so the list is never asked for and the
        // failure view appears.
        ClassifyListActivity activity = openHouseList("{\"ret\":1,\"text\":\"busy\"}");
        View failed = activity.findViewById(R.id.ll_loadingview_failed);
        assertEquals("the failure is shown", View.VISIBLE, failed.getVisibility());
        // The retry sends the filter request again. That second call gets the empty successful
        // answer, and then the list request follows.
        failed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the info is listed after the retry", listsTheFlat(activity));
    }

    /** Opens category 4, whose first filter request gets firstFilters; later ones get an empty answer. */
    private ClassifyListActivity openHouseList(final String firstFilters) throws Exception {
        // A one-slot array so that the anonymous dispatcher can count filter calls.
        final int[] filterCalls = {0};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The && short-circuits, so the counter moves only on filter paths: the first
                // filter call gets firstFilters and later ones fall through to the empty answer.
                if (request.getPath().startsWith("/classify/filter") && filterCalls[0]++ == 0) {
                    return new MockResponse().setBody(firstFilters);
                }
                // The list always gets the same one-item feed, so every flow that reaches the list
                // can find the flat.
                if (request.getPath().startsWith("/classify/search-list")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"cursor\":1,\"ext\":{},\"feed\":[{\"type\":312,\"line\":0,\"data\":"
                            + "{\"info_id\":77,\"link\":\"https://m.site.example/info/77\",\"direct\":\"" + DIRECT + "\",\"category\":{\"name\":\"House\"},"
                            + "\"varInList\":{\"title\":{\"val\":\"Flat by the river\"},\"address\":{\"val\":\"Old town\"},\"price\":{\"val\":\"900\"}}}}]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{}}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).setIsRetry(false).build());
        MainLooperCalls.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class);
        intent.putExtra("category_id", 4);
        intent.putExtra("category_name", "House");

        ClassifyListActivity activity = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        // Applies the first filter answer. Callers idle again as needed to let the list answer
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scans only the rows currently laid out in the RecyclerView, looking for the flat's title.
     */
    private static boolean listsTheFlat(ClassifyListActivity activity) {
        boolean listed = false;
        for (int i = 0; i < activity.rv_content.getChildCount(); i++) {
            TextView title = activity.rv_content.getChildAt(i).findViewById(R.id.tv_content);
            listed |= title != null && "Flat by the river".equals(title.getText().toString());
        }
        return listed;
    }
}
