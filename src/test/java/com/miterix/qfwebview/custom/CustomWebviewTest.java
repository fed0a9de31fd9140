/*
 * Builds a CustomWebview with a WebviewCallBack that overrides nothing and takes the
 * WebChromeClient installed on it through the Robolectric shadow. It fires an alert at that client
 * with a JsResult whose receiver sets a flag. The flag shows that the default onJsAlert's confirm
 * reached the result.
 */
package com.miterix.qfwebview.custom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JsResult;

import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.callback.WebviewCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's alert under a chrome callback that leaves the alert alone is answered, so its script goes on. */
@RunWith(RobolectricTestRunner.class)
public class CustomWebviewTest {

    @Test
    public void anAlertTheCallbackLeavesAloneIsConfirmed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebview webview = new CustomWebview(activity);
        webview.setWebviewBuilderWithBuild(new WebviewBuilder().setChromeClient(new WebviewCallBack() {
        }));
        boolean[] answered = new boolean[1];
        // A one-element array lets the lambda set the flag, because a captured local must be
        // effectively final.
        JsResult result = new JsResult(r -> answered[0] = true);

        shadowOf(webview).getWebChromeClient().onJsAlert(webview, "http://127.0.0.1/", "saved", result);

        assertTrue(answered[0]);
    }
}
