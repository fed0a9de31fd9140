// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (closed SDK, not served
// here): the platforms the code names, with their Umeng names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wxsession"), WEIXIN_CIRCLE("wxtimeline"), WEIXIN_FAVORITE("wxfavorite"), QQ("qq"), QZONE("qzone"), SINA("sina");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
