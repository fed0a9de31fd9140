/*
 * Checks that a word typed in the global search opens the search URL from the settings saved at
 * start, with the word added as a keyword parameter. The test saves an InitIndexEntity holding
 * search_url into AppSettings before building the activity, types into the search bar's edit text
 * and taps its search text. tearDown clears the settings so the saved URL doesn't reach other
 * tests.
 */
package com.pelmevex.app204634.powerfusearch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnenor.supersearch.widget.SearchBarDelegate;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.InitIndexEntity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.setting.AppSettings;

/** A word typed in the global search opens the search URL of the settings the start loaded. */
@RunWith(RobolectricTestRunner.class)
public class PowerfulSearchActivityTest {

    @After
    public void tearDown() {
        AppSettings.setSettingData(null);
    }

    @Test
    public void typedWordOpensTheConfiguredSearchUrl() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued 404 answer with ret 404 serves the first request the screen makes, so the
        // search doesn't depend on the server.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"ret\":404,\"text\":\"\"}"));
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            InitIndexEntity index = new InitIndexEntity();
            index.setSearch_url("https://search.example.test/s");
            // Saving before the activity is built means the screen reads this search_url when it
            // searches.
            AppSettings.getInstance().saveEntities(index, null);

            PowerfulSearchActivity activity = Robolectric.buildActivity(PowerfulSearchActivity.class).setup().get();
            SearchBarDelegate bar = activity.findViewById(R.id.search_bar);
            bar.getSearchEditText().setText("集市");
            // The tap goes to the bar's search text, which starts the search; the idle lets the
            // result land on the main looper.
            bar.getmSearchTxt().performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The typed word 集市 goes into the keyword parameter percent-encoded as UTF-8 and is
            // added to the saved URL with "?".
            assertEquals("https://search.example.test/s?keyword=%E9%9B%86%E5%B8%82",
                    shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        } finally {
            server.shutdown();
        }
    }
}
