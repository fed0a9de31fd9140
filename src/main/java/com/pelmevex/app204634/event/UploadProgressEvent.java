/*
 * Mutable progress record of four strings, fid, tid, title and taskId, each with a getter and a
 * setter. fid and tid are strings here, unlike the int fid and tid used by other events in this
 * package.
 */
package com.pelmevex.app204634.event;

public class UploadProgressEvent {
    private String fid;
    private String tid;
    private String title;
    private String taskId;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
