/*
 * Holds the outcome of a third-party login for a web view: the SHARE_MEDIA platform, a platform
 * type string, open id, union id, user name, an origin type and a callback name. The constructor
 * fills all of these at once. Afterwards only fromType, platname and the callback name can be
 * replaced.
 */
package com.pelmevex.app204634.event.webview.oldwebview;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Webview_ThirdWebLoginEvent {

    private String thirdLoginPlatType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;
    private SHARE_MEDIA platname;
    private String fromType;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public SHARE_MEDIA getPlatname() {
        return platname;
    }

    public void setPlatname(SHARE_MEDIA platname) {
        this.platname = platname;
    }

    public String getUsername() {
        return username;
    }

    private String platname2;

    private String bindThirdPlatformCallbackName;//绑定第三方平台回调


    /**
     * Every field except platname2 is assigned here, so platname2 stays null for objects built
     * this way.
     */
    public Webview_ThirdWebLoginEvent(SHARE_MEDIA platname, String thirdLoginPlatType, String thirdLoginOpenId,
                                      String thirdLoginUnionId, String username, String fromType, String bindThirdPlatformCallbackName) {
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
        this.platname = platname;
        this.fromType = fromType;
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getBindThirdPlatformCallbackName() {
        return bindThirdPlatformCallbackName;
    }

    /**
     * Returns the same event instead of void, so the setter can be chained onto the constructor
     * call.
     */
    public Webview_ThirdWebLoginEvent setBindThirdPlatformCallbackName(String bindThirdPlatformCallbackName) {
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
        return this;
    }
}
