/*
 * Extends BaseJsEvent with an anonymous flag held as an int, plus callbackName and callbackParams
 * strings. The example above shows callbackParams holding a JSON object as text, with subject,
 * typeid, message, attachments and extras inside it.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.base.BaseJsEvent;

public class CustomForumReplyEvent extends BaseJsEvent {
    /**
     * anonymous : 0
     * callbackName : CF_0
     * callbackParams : {"subject":"字符连接测试","typeid":8612,"message":"kaka","attachments":[{"name":"发色序号.png"},{"name":"35.jpg"}],"extras":{"courseid":2,"day":"星期六"}}
     */

    private int anonymous;
    private String callbackName;
    /**
     * Stored as a raw string. This class parses nothing, and getCallbackParams returns exactly
     * what was set.
     */
    private String callbackParams;

    public int getAnonymous() {
        return anonymous;
    }

    /**
     * Takes any int. The example value is 0, but nothing here limits the range.
     */
    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }
}
