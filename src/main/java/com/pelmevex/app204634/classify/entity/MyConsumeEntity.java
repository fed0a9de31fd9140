/*
 * Holds a three-part record: an int code, a text string and a nested data block that carries an
 * int cursor plus a list of feed entries, each with string cost, direct, time and title and an int
 * info_id. Every type here is a plain holder whose accessors read or write the public field
 * directly, with no checks or copying, so callers may also bypass them.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class MyConsumeEntity {

    /**
     * Stays null until set, so readers must check it before reaching cursor or feed.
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

        public int cursor;
        /**
         * The list reference is stored as given, so a null or empty list passes through unchanged.
         */
        public List<FeedBean> feed;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        public static class FeedBean {

            public String cost;
            public String direct;
            /**
             * Unlike the other feed fields this is an int, which reads as 0 when never set.
             */
            public int info_id;
            public String time;
            public String title;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public int getInfo_id() {
                return info_id;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
