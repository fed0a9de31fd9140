/*
 * Hosts a full-size WebView that loads a player page from a URL, with a share icon stacked over
 * its top-end corner. JavaScript and DOM storage are enabled for the page, but media still waits
 * for a user gesture before it plays. setData loads only non-null URLs, and getWebView hands the
 * WebView to callers for further setup. When the view leaves the window, any load in progress is
 * stopped.
 */
package com.pelmevex.app204634.wedgit.playvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * Paid video hosted on a web page (a third-party player URL): the page fills the view, with an
 * optional share icon over it.
 */
public class WebViewPlayView extends FrameLayout {

    private final WebView webView;
    private final ImageView shareIcon;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // True means the page cannot start media on its own; the user has to tap inside the page
        // first.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(View.GONE);
        // 32dp in pixels. Unlike the cover player's share icon, no margins are set, so this one
        // sits flush in the corner.
        int s = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        addView(shareIcon, new LayoutParams(s, s, Gravity.TOP | Gravity.END));
    }

    public void setData(String url) {
        // A null URL is ignored, leaving whatever page was loaded before.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void setShareIconVisiable(final DataCallback callback) {
        shareIcon.setVisibility(callback == null ? View.GONE : View.VISIBLE);
        shareIcon.setOnClickListener(callback == null ? null : (OnClickListener) v -> callback.getData(null));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the current load is stopped; the WebView is not destroyed here.
        webView.stopLoading();
        super.onDetachedFromWindow();
    }
}
