/*
 * Holds an int code, a text string and a nested data block of four int values: get_new_refresh,
 * info_id, need_check and order_id. Accessors only read or assign the public fields, so nothing is
 * validated or defaulted beyond Java's zero and null.
 */
package com.pelmevex.app204634.classify.entity;

public class PublishCallBackEntity {

    /**
     * Null until assigned, so callers must check it before reading the nested ints, which
     * themselves start at 0.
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

        public int get_new_refresh;
        public int info_id;
        public int need_check;
        public int order_id;

        public int getGet_new_refresh() {
            return get_new_refresh;
        }

        public void setGet_new_refresh(int get_new_refresh) {
            this.get_new_refresh = get_new_refresh;
        }

        public int getInfo_id() {
            return info_id;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public int getNeed_check() {
            return need_check;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
