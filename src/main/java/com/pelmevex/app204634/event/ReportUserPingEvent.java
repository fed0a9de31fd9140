/*
 * BaseJsEvent subclass carrying a pid and an r_authorid as strings. The constructor fixes both,
 * and getters expose them.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

public class ReportUserPingEvent extends BaseJsEvent {
    private String pid;
    private String r_authorid;

    public ReportUserPingEvent(String pid, String r_authorid) {
        this.pid = pid;
        this.r_authorid = r_authorid;
    }

    public String getPid() {
        return pid;
    }

    public String getR_authorid() {
        return r_authorid;
    }
}
