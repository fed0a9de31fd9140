/*
 * Describes a text entrance block. Its header values (title, show_title, the description text with
 * its direct string and status) are public fields read and written directly, while the entries
 * list goes through getItems and setItems. Each nested Item mixes private fields that have
 * accessors with two public subscript fields.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowTxtEntranceEntity {
    public String desc_content;
    public String desc_direct;
    public int desc_status;
    /**
     * items is the only private field of the outer class; the header fields have no accessors, so
     * writes to them cannot be intercepted in one place.
     */
    private List<Item> items;
    public int show_title;
    public String title;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * subscript is an int with accessors. subscript_content and subscript_icon are public strings
     * with none, so they must be set and read as fields; all three default to 0 or null.
     */
    public static class Item {
        private String desc;
        private String direct;
        private int id;
        private int need_login;
        private int subscript;
        public String subscript_content;
        public String subscript_icon;
        private String title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
