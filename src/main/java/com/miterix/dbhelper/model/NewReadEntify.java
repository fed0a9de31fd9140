/*
 * Pairs a tag string with a long time value under a nullable Long id. tag and time are public
 * fields, so direct writes bypass the setters while the getters still return them.
 */
package com.miterix.dbhelper.model;

public class NewReadEntify {
    private Long id;
    /**
     * Public despite having accessors; setTag and a direct tag assignment have the same effect.
     */
    public String tag;
    public long time;

    public NewReadEntify() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
