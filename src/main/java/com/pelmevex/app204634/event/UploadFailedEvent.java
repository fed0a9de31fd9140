/*
 * Read-only event naming a failed upload by id, sid and a string taskId.
 */
package com.pelmevex.app204634.event;

public class UploadFailedEvent {
    private int id;
    private int sid;
    private String taskId;

    public int getId() {
        return id;
    }

    public int getSid() {
        return sid;
    }

    public String getTaskId() {
        return taskId;
    }
}
