/*
 * Pairs a title with a param string, and both are stored as given with no parsing.
 */
package com.pelmevex.app204634.entity;

public class NetworkResultBean {
    private String param;
    private String title;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
