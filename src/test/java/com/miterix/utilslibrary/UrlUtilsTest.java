/*
 * Checks that query parsing yields a map, that null gives an empty map, and that isFullUrl accepts
 * only links starting with an http scheme, in any letter case.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlUtilsTest {

    @Test
    public void queryParamsOfAGroupLink() {
        Map<String, String> params = UrlUtils.INSTANCE.getQueryParams("https://share.example/wap/group/index?gid=12&from=qr");
        assertEquals("12", params.get("gid"));
        assertEquals("qr", params.get("from"));
        assertTrue(UrlUtils.INSTANCE.getQueryParams(null).isEmpty());
    }

    @Test
    public void fullUrlNeedsHttpScheme() {
        // Upper-case HTTPS still counts, so the scheme check ignores case.
        assertTrue(UrlUtils.INSTANCE.isFullUrl("HTTPS://img.example/a.jpg"));
        // A server-relative path and the empty string are both not full URLs.
        assertFalse(UrlUtils.INSTANCE.isFullUrl("/upload/a.jpg"));
        assertFalse(UrlUtils.INSTANCE.isFullUrl(""));
    }
}
