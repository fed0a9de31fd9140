/*
 * Holds a set of int values (uid, fid, source, source_id, duration) and a long timeline under a
 * nullable Long id. All fields except id are public and also have accessors, so either path reads
 * and writes the same value.
 */
package com.miterix.dbhelper.model;

public class PreviewEntity {
    private Long id;
    /**
     * Public fields can be assigned directly, skipping the setters; no setter adds any check, so
     * the results are identical.
     */
    public int uid;
    public int fid;
    public int source;
    public int source_id;
    public int duration;
    /**
     * A long rather than an int like the other values here, so it can hold numbers beyond
     * Integer.MAX_VALUE.
     */
    public long timeline;

    public PreviewEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
