/*
 * Pairs a redirect_name with a URL string; the URL's field and accessors use the name redirct_url,
 * so any name-based mapping must use that exact key.
 */
package com.pelmevex.app204634.entity.chat;

public class ChatAdminDirectEntity {
    private String redirect_name;
    private String redirct_url;

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }

    public String getRedirct_url() {
        return redirct_url;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }
}
