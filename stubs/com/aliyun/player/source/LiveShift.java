// Stand-in for the Aliyun player SDK's com.aliyun.player.source.LiveShift (closed SDK, not served
// here): the address of a live stream with time shift.
package com.aliyun.player.source;

public class LiveShift {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
