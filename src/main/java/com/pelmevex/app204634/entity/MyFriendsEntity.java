/*
 * Holds a response in four parts: top and head lists whose element classes carry no fields, a feed
 * list of person entries, and an ext part with tab information. Every part is null until its
 * setter runs, and getters return the stored lists without copying.
 */
package com.pelmevex.app204634.entity;

import com.jalnenor.follow.entity.PersonEntity;

import java.util.List;

public class MyFriendsEntity {

    private List<TopBean> top;
    private List<HeadBean> head;
    private List<FeedBean> feed;
    private ExtBean ext;

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public void setHead(List<HeadBean> head) {
        this.head = head;
    }

    public List<HeadBean> getHead() {
        return head;
    }

    public void setFeed(List<FeedBean> feed) {
        this.feed = feed;
    }

    public List<FeedBean> getFeed() {
        return feed;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public ExtBean getExt() {
        return ext;
    }

    /**
     * TopBean and HeadBean declare no members, so a list of either conveys only how many entries
     * it has.
     */
    public static class TopBean {

    }

    public static class HeadBean {

    }

    /**
     * This tab_id is a separate int from the tab_id inside each TabBean. Nothing checks that it
     * matches any entry in tabs, and it reads 0 when unset.
     */
    public static class ExtBean {
        private int tab_id;
        private List<TabBean> tabs;

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public int getTab_id() {
            return tab_id;
        }

        public void setTabs(List<TabBean> tabs) {
            this.tabs = tabs;
        }

        public List<TabBean> getTabs() {
            return tabs;
        }
    }

    public static class TabBean {
        private int tab_id;
        private String tab_name;

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public int getTab_id() {
            return tab_id;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public String getTab_name() {
            return tab_name;
        }
    }

    /**
     * Wraps one PersonEntity together with two ints, type and line, which this class stores
     * without interpreting.
     */
    public static class FeedBean {
        private PersonEntity data;
        private int type;
        private int line;

        public void setData(PersonEntity data) {
            this.data = data;
        }

        public PersonEntity getData() {
            return data;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getLine() {
            return line;
        }
    }
}
