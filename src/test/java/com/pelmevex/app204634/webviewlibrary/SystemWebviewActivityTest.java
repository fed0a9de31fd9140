/*
 * Robolectric tests open SystemWebviewActivity through open(), which first installs AppSettings.
 * These settings carry a user's tokens and an init index whose allowed domains list only
 * page.example.test, and they are marked as just refreshed. open() then builds the activity from
 * an intent and idles the main looper. Each test reaches the screen's WebView through
 * getIWebview().getIView() and drives it through its ShadowWebView or the QFH5 bridge object. It
 * then checks fields of the activity. tearDown clears the settings after every test.
 */
package com.pelmevex.app204634.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.js.WebAppInterface;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;
import com.miterix.utilslibrary.DensityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import app.setting.AppSettings;

/**
 * A web page opened as the program opens it (url extra) is loaded in the screen's web view with
 * the JS bridge registered, and the page's title becomes the screen's title; the page's share info
 * reaches the screen through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    @After
    public void tearDown() {
        AppSettings.setSettingData(null);
    }

    private SystemWebviewActivity open(String url) {
        // The url-extra intent is built by IntentUtils.getWebViewIntent, the same builder the
        // program uses, with null as its third argument.
        return open(IntentUtils.getWebViewIntent(RuntimeEnvironment.getApplication(), url, null));
    }

    private SystemWebviewActivity open(Intent intent) {
        UserInfoEntity user = new UserInfoEntity();
        user.setThird_app_token("third");
        user.setWapToken("wap");
        InitIndexEntity index = new InitIndexEntity();
        index.setWhite_domain(new InitIndexEntity.WhiteDomain());
        // This is the only allowed host, so the outside-link test relies on other.example.test not
        // being in the list.
        index.setAllow_domain(Collections.singletonList("page.example.test"));
        BaseSettingDataEntity settings = new BaseSettingDataEntity();
        settings.setInitIndexEntity(index);
        settings.setUserInfoEntity(user);
        AppSettings.setSettingData(settings);
        AppSettings.getInstance().lastRefreshTime = System.currentTimeMillis();
        SystemWebviewActivity activity = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();
        // Idling after setup runs the work the activity posted while starting, before the caller
        // reads the web view.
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
        // Both QFH5 and QFNew must be registered on the same web view.
        assertNotNull(shadow.getJavascriptInterface("QFH5"));
        assertNotNull(shadow.getJavascriptInterface("QFNew"));
        // The title arrives through the chrome client the activity installed, the same path a
        // page's title takes, and the idle runs any update the activity posts.
        shadow.getWebChromeClient().onReceivedTitle(webView, "Notice board");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Notice board", activity.title_classify.getText().toString());
    }

    @Test
    public void aLinkFromOutsideLoadsOnlyAPageOfATrustedHost() {
        // The link uses the app_name_pinyin string as scheme, webview as host and a url query.
        // Only the host inside that url differs between the two opens below.
        String link = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://webview?url=https://";
        SystemWebviewActivity trusted = open(new Intent(Intent.ACTION_VIEW, Uri.parse(link + "page.example.test/e")));
        assertEquals("https://page.example.test/e", shadowOf((WebView) trusted.getIWebview().getIView()).getLastLoadedUrl());
        SystemWebviewActivity other = open(new Intent(Intent.ACTION_VIEW, Uri.parse(link + "other.example.test/e")));
        // A null last-loaded URL means nothing was loaded at all, not even a substitute page.
        assertNull(shadowOf((WebView) other.getIWebview().getIView()).getLastLoadedUrl());
    }

    @Test
    public void pageShareInfoReachesTheScreen() {
        SystemWebviewActivity activity = open("https://page.example.test/a");

        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) activity.getIWebview().getIView()).getJavascriptInterface("QFH5");
        // Only the first and fourth arguments are checked, against shareTitleRaw and shareLinkUrl.
        bridge.setShareInfo("集市", "", "周末开张", "https://page.example.test/share", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("集市", activity.shareTitleRaw);
        assertEquals("https://page.example.test/share", activity.shareLinkUrl);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void systemInfoGivesTheWindowHeightBelowTheTitleBar() {
        SystemWebviewActivity activity = open("https://page.example.test/c");
        WebView webView = (WebView) activity.getIWebview().getIView();
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("QFH5");
        bridge.getSystemInfo("cb");
        shadowOf(Looper.getMainLooper()).idle();
        // getSystemInfo answers by evaluating JavaScript, so the reply is taken from the last
        // script the web view evaluated.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The JSON is taken as the text after the script's first comma and before its last ')', so
        // the callback's other arguments are cut away.
        JSONObject info = JSON.parseObject(js.substring(js.indexOf(',') + 1, js.lastIndexOf(')')));
        // Heights in the reply are scaled by pixelRatio to get pixels. At xxhdpi, dp2px of 50 is
        // 150, so a screenHeight of 640 and a statusBarHeight of 24 would give (640 − 24) × 3 −
        // 150 = 1698 px. windowHeight would then have to be about 566.
        float ratio = info.getFloatValue("pixelRatio");
        // in pixels: the window is the screen less the status bar and the 50dp title bar
        float expected = (info.getIntValue("screenHeight") - info.getIntValue("statusBarHeight")) * ratio - DensityUtil.dp2px(activity, 50);
        // The tolerance of two reported units times the ratio, 6 px at xxhdpi, absorbs rounding on
        // both sides.
        assertEquals(expected, info.getIntValue("windowHeight") * ratio, 2 * ratio);
    }

    @Test
    public void aRedPacketCallWithoutAnIdLeavesThePageOpen() throws Exception {
        SystemWebviewActivity activity = open("https://page.example.test/d");
        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) activity.getIWebview().getIView()).getJavascriptInterface("QFH5");
        Thread.sleep(1100);
        // With an empty id, the red-packet call must leave the activity running.
        bridge.openRedPackage("", "", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theShareIconSharesAPictureOfTheLoadedPage() {
        SystemWebviewActivity activity = open("https://page.example.test/notice?id=6");
        // The shadow web view runs no page load, so the test marks the page as loaded itself
        // before the share icon is tapped.
        activity.onPageLoaded();
        activity.icon_share.performClick();
        // Both sides must be positive, so a capture of a view that was never laid out would fail
        // here.
        assertTrue(activity.shareBitmap.getWidth() > 0 && activity.shareBitmap.getHeight() > 0);
    }

    @Test
    public void theOpenTypesBarShowsTitleBackAndShareAndShareOpensTheSheet() {
        SystemWebviewActivity activity = open("https://page.example.test/b");
        WebView webView = (WebView) activity.getIWebview().getIView();
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "集市");
        shadowOf(Looper.getMainLooper()).idle();
        // The regular toolbar must be gone while the other bar's title, back and share views show.
        // isShown also requires every ancestor to be visible.
        assertEquals(View.GONE, activity.toolbar_lassify.getVisibility());
        assertTrue(activity.title_miniProgram.isShown() && activity.backIv_miniProgram.isShown() && activity.shareIv_miniProgram.isShown());
        assertEquals("集市", activity.title_miniProgram.getText().toString());
        activity.onPageLoaded();
        // onPageLoaded is called first, as in the share-icon test, before share is tapped.
        activity.shareIv_miniProgram.performClick();
        // getLatestDialog returns the most recently created dialog, so the share tap must have
        // created a CusShareDialog and shown it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof CusShareDialog && sheet.isShowing());
    }
}
