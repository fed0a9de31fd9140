package com.pelmevex.app204634.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.util.IntentUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.setting.AppSettings;

/**
 * A web page opened as the program opens it (url extra) is loaded in the screen's web view with
 * the JS bridge registered, and the page's title becomes the screen's title.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    @After
    public void tearDown() {
        AppSettings.setSettingData(null);
    }

    private SystemWebviewActivity open(String url) {
        UserInfoEntity user = new UserInfoEntity();
        user.setThird_app_token("third");
        user.setWapToken("wap");
        InitIndexEntity index = new InitIndexEntity();
        index.setWhite_domain(new InitIndexEntity.WhiteDomain());
        BaseSettingDataEntity settings = new BaseSettingDataEntity();
        settings.setInitIndexEntity(index);
        settings.setUserInfoEntity(user);
        AppSettings.setSettingData(settings);
        Intent intent = IntentUtils.getWebViewIntent(RuntimeEnvironment.getApplication(), url, null);
        SystemWebviewActivity activity = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsTheUrlWithTheBridgeAndShowsThePageTitle() {
        String url = "https://page.example.test/notice?id=5";
        SystemWebviewActivity activity = open(url);

        WebView webView = (WebView) activity.getIWebview().getIView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertNotNull(shadow.getJavascriptInterface("QFH5"));
        assertNotNull(shadow.getJavascriptInterface("QFNew"));
        shadow.getWebChromeClient().onReceivedTitle(webView, "Notice board");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Notice board", activity.title_classify.getText().toString());
    }

    @Test
    public void theShareIconSharesAPictureOfTheLoadedPage() {
        SystemWebviewActivity activity = open("https://page.example.test/notice?id=6");
        activity.onPageLoaded();
        activity.icon_share.performClick();
        assertTrue(activity.shareBitmap.getWidth() > 0 && activity.shareBitmap.getHeight() > 0);
    }
}
