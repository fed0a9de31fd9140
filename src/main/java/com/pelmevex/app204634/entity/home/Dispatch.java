/*
 * Each setter returns this, so values chain as new Dispatch().setTime(t).setUrl(u); time stays a
 * string and is never parsed.
 */
package com.pelmevex.app204634.entity.home;

/**
 * Description：自定义事件分发实体
 */
public class Dispatch {
    private String time;        // 活动分发的定时器时间
    private String url;         // 跳转的链接

    public String getTime() {
        return time;
    }

    public Dispatch setTime(String time) {
        this.time = time;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Dispatch setUrl(String url) {
        this.url = url;
        return this;
    }
}
