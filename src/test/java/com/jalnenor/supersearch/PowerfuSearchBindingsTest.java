/*
 * Robolectric test of PowerfuSearchModelKt.fillHint on a SearchBarDelegate built directly from the
 * Application. A null hint gives the search_forum string, and a given hint replaces it.
 */
package com.jalnenor.supersearch;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app204634.R;
import com.jalnenor.supersearch.widget.SearchBarDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search bar shows the page's hint, or the default forum-search hint when none is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerfuSearchBindingsTest {

    @Test
    public void hintFallsBackToDefault() {
        Application app = RuntimeEnvironment.getApplication();
        SearchBarDelegate bar = new SearchBarDelegate(app);

        // fillHint is a Kotlin top-level function, so Java reaches it through the generated ...Kt
        // class.
        PowerfuSearchModelKt.fillHint(bar, null);
        assertEquals(app.getString(R.string.search_forum), bar.getSearchEditText().getHint().toString());

        // The same bar is reused, so this call must overwrite the default hint set above.
        PowerfuSearchModelKt.fillHint(bar, "天气");
        assertEquals("天气", bar.getSearchEditText().getHint().toString());
    }
}
