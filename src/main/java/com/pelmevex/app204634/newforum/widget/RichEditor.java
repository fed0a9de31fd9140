package com.pelmevex.app204634.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * The post editor: a web view over the server's edit page (its RE script). The page reports its
 * content by loading re-callback://<html>; the plain text and its length are worked out here.
 */
public class RichEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnTextChangeListener {
        void onTextChange(String content);

        void onTextChangeWithoutHtml(String content);

        void onTextNumber(int textNumber);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int yScroll);
    }

    /**
     * The prefix of navigations the page uses to report content. It is matched after URL decoding
     * and removed to leave the HTML.
     */
    private static final String CALLBACK_SCHEME = "re-callback://";

    /**
     * Guards exec. It is false from construction and from each loadEditUrl until onPageFinished
     * sees editUrl.
     */
    private boolean isReady = false;
    private String editUrl;
    private String mContents;
    private AfterInitialLoadListener mLoadListener;
    private OnTextChangeListener mTextChangeListener;
    private OnScrollChangeCallBack mScrollChangeCallBack;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Without JavaScript enabled, none of the RE calls sent through exec would run.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new EditorWebViewClient());
    }

    public void loadEditUrl(String url) {
        editUrl = url;
        isReady = false;
        loadUrl(url);
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        mScrollChangeCallBack = callBack;
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        try {
            // URL-encoding turns quotes, backslashes and line breaks into %XX or +, so they cannot
            // close the single-quoted argument.
            exec("javascript:RE.setHtml('" + URLEncoder.encode(contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
        }
        // mContents is set at once, so getHtml returns the new content even while the script call
        // is still waiting for isReady.
        mContents = contents;
    }

    public String getHtml() {
        return mContents;
    }

    /**
     * Asks the page to report its content; the answer arrives through the text change listener.
     */
    public void getText() {
        exec("javascript:RE.callback();");
    }

    public void insertAllImages(String json) {
        // The json string is placed into the script as it stands, so it must already be a valid
        // script expression.
        exec("javascript:RE.insertAllImages(" + json + ");");
    }

    public void insertVideo(String json) {
        exec("javascript:RE.insertVideo(" + json + ");");
    }

    /**
     * Text (an emoji code, a title) at the caret.
     */
    public void insertText(String text) {
        // JSON.toJSONString quotes and escapes the text, so it reaches RE.insertHTML as a single
        // string literal.
        exec("javascript:RE.insertHTML(" + JSON.toJSONString(text) + ");");
    }

    /**
     * Calls made before the page is ready are not dropped. Each one re-posts itself every 100 ms
     * until isReady is true.
     */
    private void exec(final String trigger) {
        if (isReady) {
            evaluateJavascript(trigger, null);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    exec(trigger);
                }
            }, 100);
        }
    }

    private void callback(String text) {
        // replaceFirst treats its first argument as a regular expression. The scheme has no
        // special characters, so only the leading prefix is removed.
        mContents = text.replaceFirst(CALLBACK_SCHEME, "");
        if (mTextChangeListener != null) {
            // Html.fromHtml drops the tags and the result is trimmed, so only visible text is
            // counted. For example, <p> ab </p> gives ab and a count of 2.
            String plain = Html.fromHtml(mContents).toString().trim();
            mTextChangeListener.onTextChange(mContents);
            mTextChangeListener.onTextChangeWithoutHtml(plain);
            mTextChangeListener.onTextNumber(plain.length());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeCallBack != null) {
            // Only the new vertical offset is passed on.
            mScrollChangeCallBack.onScroll(t);
        }
    }

    protected class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The comparison ignores case. Any other finished page, such as a redirect target,
            // leaves the editor not ready, so exec keeps waiting.
            isReady = url != null && url.equalsIgnoreCase(editUrl);
            if (mLoadListener != null) {
                mLoadListener.onAfterInitialLoad(isReady);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decode;
            try {
                // Decoding first lets a percent-encoded callback prefix still match.
                decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return false;
            }
            if (decode.startsWith(CALLBACK_SCHEME)) {
                callback(decode);
                // Returning true stops the web view from trying to load the callback URL itself.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
