/*
 * Holds an int code, a text string and a nested data block that pairs two int status values with
 * two text values: open_category_status with open_category_text, and overate_status with
 * overate_text. Every accessor reads or assigns its public field directly, with no checks.
 */
package com.pelmevex.app204634.classify.entity;

public class PublishLimitEntity {

    /**
     * Null until assigned; guard it before reading any status or text pair.
     */
    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        /**
         * The ints start at 0 and the paired strings at null when their setters are never called.
         */
        public int open_category_status;
        public String open_category_text;
        public int overate_status;
        public String overate_text;

        public int getOpen_category_status() {
            return open_category_status;
        }

        public void setOpen_category_status(int open_category_status) {
            this.open_category_status = open_category_status;
        }

        public String getOpen_category_text() {
            return open_category_text;
        }

        public void setOpen_category_text(String open_category_text) {
            this.open_category_text = open_category_text;
        }

        public int getOverate_status() {
            return overate_status;
        }

        public void setOverate_status(int overate_status) {
            this.overate_status = overate_status;
        }

        public String getOverate_text() {
            return overate_text;
        }

        public void setOverate_text(String overate_text) {
            this.overate_text = overate_text;
        }
    }
}
