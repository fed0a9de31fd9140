// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoBean (closed SDK, not served here):
// a playback notice; none is sent here, as nothing plays.
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
