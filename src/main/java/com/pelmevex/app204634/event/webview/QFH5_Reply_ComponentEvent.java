/*
 * Holds a reply configuration as JSON text plus a JS callback name, and combines the two into a
 * ReplyConfig when it is read.
 */
package com.pelmevex.app204634.event.webview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.wedgit.custom.ReplyConfig;
import com.miterix.utilslibrary.StringUtils;

public class QFH5_Reply_ComponentEvent extends BaseJsEvent {
    public String json;
    public String jsCallbackName;

    public QFH5_Reply_ComponentEvent(String json, String jsCallbackName) {
        this.json = json;
        this.jsCallbackName = jsCallbackName;
    }

    /**
     * Returns null when StringUtils.isEmpty reports the JSON empty; otherwise parses a new
     * ReplyConfig on each call and overwrites its callBackName with jsCallbackName, so any
     * callback name inside the JSON is replaced by this event's value.
     */
    public ReplyConfig getReplyConfig() {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        ReplyConfig replyConfig = JSON.parseObject(json, new TypeReference<ReplyConfig>() {});
        replyConfig.callBackName = jsCallbackName;
        return replyConfig;
    }
}
