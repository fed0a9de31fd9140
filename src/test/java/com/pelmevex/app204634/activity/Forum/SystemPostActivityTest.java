package com.pelmevex.app204634.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

        WebView webView = (WebView) ((FrameLayout) activity.findViewById(R.id.fl_webview)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("wap/view-thread-advance"));
        assertTrue(url, url.contains("tid=123"));
        assertTrue(url, url.contains("page=2"));

        Client_get_totalpageEvent total = new Client_get_totalpageEvent(5, 0);
        total.setTag((String) webView.getTag());
        MyApplication.getBus().post(total);
        assertEquals("2/5", ((TextView) activity.findViewById(R.id.tv_page)).getText().toString());
    }
}
