/*
 * Serializable response wrapper that pairs an integer ret and a text message with a nested data
 * object carrying a single link string.
 */
package com.pelmevex.app204634.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nested payload; getData returns null until setData is called, so callers reading the link
     * must check for null first.
     */
    public static class DataEntity implements Serializable {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
