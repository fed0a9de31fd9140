/*
 * Gathers share details: a title, an image, a description, a URL, a share type and an app link. It
 * also holds a JS function name, the tag field it inherits from BaseJsEvent, and an optional
 * WxParams object. The constructors set every value, and afterwards the values are only read back
 * through getters.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.entity.WxParams;

public class QfH5_SetShareInfoEvent extends BaseJsEvent {
    /**
     * Starts true and nothing here changes it, so isFromNewJS returns true for every instance.
     */
    private boolean fromNewJS = true;

    private String functionName;//js 函数名字
    private String title;
    private String image;
    private String description;
    private String url;
    private int shareType;
    private String shareAppLink;
    private WxParams wxParams;

    /**
     * Leaves wxParams null, so getWxParams returns null for events built this way and readers must
     * handle that case.
     */
    public QfH5_SetShareInfoEvent(String tag, String functionName, String title, String image, String description, String url, int shareType, String shareAppLink) {
        this.functionName = functionName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        // tag is not declared in this class; this sets the field inherited from BaseJsEvent.
        this.tag = tag;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
    }

    /**
     * Makes the same assignments as the constructor above and also stores wxParams.
     */
    public QfH5_SetShareInfoEvent(String tag, String functionName, String title, String image, String description, String url, int shareType, String shareAppLink, WxParams wxParams) {
        this.functionName = functionName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.wxParams = wxParams;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
