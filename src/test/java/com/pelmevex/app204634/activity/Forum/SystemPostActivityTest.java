/*
 * Opens SystemPostActivity with a tid and an optional page, then reads the URL its WebView last
 * loaded to confirm which thread page was requested. A Client_get_totalpageEvent carrying the
 * WebView's own tag is posted on the application bus as the page's report of its total. After that
 * the test checks the counter text or opens the page-picker popup and taps a row.
 */
package com.pelmevex.app204634.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.post.Client_get_totalpageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading a thread: the page is the server's view-thread page for the tid and page asked for, and
 * the page counter follows the total the page reports back.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {

    @Test
    public void threadPageIsLoadedForTidAndPageAndCounterFollowsTheTotal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class)
                .putExtra("tid", "123").putExtra("target_page", 2);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();

        // The WebView is taken as fl_webview's first child. Its tag is what the total-page event
        // must carry to be matched to this screen.
        WebView webView = (WebView) ((FrameLayout) activity.findViewById(R.id.fl_webview)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("wap/view-thread-advance"));
        assertTrue(url, url.contains("tid=123"));
        assertTrue(url, url.contains("page=2"));

        // The event reports 5 pages and is tagged with this WebView's tag. With page 2 asked for,
        // the counter then reads 2/5.
        Client_get_totalpageEvent total = new Client_get_totalpageEvent(5, 0);
        total.setTag((String) webView.getTag());
        MyApplication.getBus().post(total);
        assertEquals("2/5", ((TextView) activity.findViewById(R.id.tv_page)).getText().toString());
    }

    @Test
    public void aPageTappedInTheCounterListIsLoaded() {
        // There is no target_page extra here, so the screen starts on its default page before the
        // counter is used.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "123");
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        WebView webView = (WebView) ((FrameLayout) activity.findViewById(R.id.fl_webview)).getChildAt(0);
        Client_get_totalpageEvent total = new Client_get_totalpageEvent(5, 0);
        total.setTag((String) webView.getTag());
        MyApplication.getBus().post(total);

        // Tapping the counter opens a popup of pages. Idling lets that popup lay out before its
        // rows are read from the application's latest popup window.
        activity.findViewById(R.id.tv_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // Row index 2 reads 第3页, the third page. Its positive height shows the row was laid out,
        // and clicking it must load a URL with page=3.
        View third = rows.getChildAt(2).findViewById(R.id.rl_page);
        assertEquals("第3页", ((TextView) third.findViewById(R.id.tv_page)).getText().toString());
        assertTrue(third.getHeight() > 0);
        third.performClick();
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("page=3"));
    }
}
