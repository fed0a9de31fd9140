/*
 * Holds a titled block of dated entries: the outer object keeps heading, layout and description
 * settings, and items holds itemsBean objects that each carry an id, text, a start and end time
 * and link fields. Getters and setters only copy values in and out, with no checks on ranges or
 * ordering. Ints and longs default to 0 and references to null. Items are inner-class instances
 * and need an outer EventCalendarEntiy to be created.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class EventCalendarEntiy {

    private String title;
    /**
     * item_per_row is stored without bounds; 0, the default, or a negative value passes through
     * unchanged to whatever reads it.
     */
    private int item_per_row;
    private int show_title;
    private int desc_status;
    private String desc_content;
    private String desc_direct;
    /**
     * Element type is this file's inner itemsBean, which differs from the itemsBean types in the
     * other classes of this package.
     */
    private List<itemsBean> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    /**
     * Keeps the caller's list reference without copying; null is accepted and later returned by
     * getItems.
     */
    public void setItems(List<itemsBean> items) {
        this.items = items;
    }

    public List<itemsBean> getItems() {
        return items;
    }

    /**
     * Non-static inner class, so each item is built from an outer instance, as in outer.new
     * itemsBean(), and keeps a hidden reference to it.
     */
    public class itemsBean {

        private int id;
        private String title;
        private String desc;
        /**
         * start_time and end_time are longs with no unit stated and no ordering check, so end_time
         * may be set earlier than start_time; both read 0 when unset.
         */
        private long start_time;
        private long end_time;
        private String icon;
        /**
         * Each item's direct is independent of the outer desc_direct; the two are never combined
         * here.
         */
        private String direct;
        private int subscript;
        private int need_login;
        private String subscript_content;
        /**
         * subscript, subscript_content and subscript_icon are stored separately, so setting
         * subscript alone leaves the content and icon null.
         */
        private String subscript_icon;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDirect() {
            return direct;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setSubscript_content(String subscript_content) {
            this.subscript_content = subscript_content;
        }

        public String getSubscript_content() {
            return subscript_content;
        }

        public void setSubscript_icon(String subscript_icon) {
            this.subscript_icon = subscript_icon;
        }

        public String getSubscript_icon() {
            return subscript_icon;
        }
    }
}
