/*
 * Holds a page url with two titles, title and jsTitle, kept as separate strings so either can be
 * set or read without changing the other.
 */
package com.pelmevex.app204634.entity.webview;

public class WebviewTitleEntity {
    private String jsTitle;
    private String title;
    private String url;

    public String getJsTitle() {
        return jsTitle;
    }

    public void setJsTitle(String jsTitle) {
        this.jsTitle = jsTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
