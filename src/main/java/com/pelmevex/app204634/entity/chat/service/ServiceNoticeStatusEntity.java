/*
 * Wraps a response whose data carries only the ignoreNotice flag, beside the usual ret code and
 * text.
 */
package com.pelmevex.app204634.entity.chat.service;

public class ServiceNoticeStatusEntity {

    /**
     * data : {"ignoreNotice":1}
     * ret : 0
     * text : ok
     */

    public DataEntity data;
    public int ret;
    public String text;

    /**
     * Returns null when no data block was set, so check it before calling getIgnoreNotice on the
     * result.
     */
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
     * Holds a single int flag that is stored and returned without range checks, and is 0 unless
     * set.
     */
    public static class DataEntity {
        /**
         * ignoreNotice : 1
         */

        public int ignoreNotice;

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
