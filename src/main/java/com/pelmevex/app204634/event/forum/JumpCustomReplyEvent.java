/*
 * Extends BaseJsEvent with requestUrl, additionalParams, componentControl, jsCallbackName and an
 * int fid, each held as given and exposed through a getter and setter. The notes above describe
 * additionalParams as a JSON object whose extras value is itself escaped JSON text, and
 * componentControl as a set of 0/1 switches. This class stores both as plain strings and parses
 * neither.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.base.BaseJsEvent;

public class JumpCustomReplyEvent extends BaseJsEvent {
    /**
     * additionalParams : {"extras":"{\"courseid\":1,\"day\":\"星期一\"}","componentControl":"xxxx"}
     * componentControl : is_disable_anonymous:是否禁用匿名，0不支持，1支持；reply_style：回帖时，列表，还是弹出框。 1：列表，0：弹出框；is_support_more:是否显示更多按钮，1支持，0不支持；is_support_attachimg 是否允许上传图片，1支持上传，0不支持；is_support_at:是否支持@功能，1支持，0不支持
     * jsCallbackName : CF_0
     * fid : 1
     */

    private String requestUrl;
    /**
     * Nested JSON stays as text, so extras must be decoded twice, once for the outer object and
     * once for its string value.
     */
    private String additionalParams;
    /**
     * Switch values are not checked here, so any string is accepted and passed through unchanged.
     */
    private String componentControl;
    private String jsCallbackName;
    private int fid;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

    public String getComponentControl() {
        return componentControl;
    }

    public void setComponentControl(String componentControl) {
        this.componentControl = componentControl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
