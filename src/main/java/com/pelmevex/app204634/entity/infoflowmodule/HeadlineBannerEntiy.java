/*
 * Models a headline banner block as a mutable bean. It holds a title with an int show_title value,
 * a description made of desc_content, desc_direct and desc_status, and a list of itemsBean
 * entries. Each entry carries its own title, icon, direct string, need_login value and subscript
 * fields. Values are stored exactly as set: unset ints read 0, and unset strings and the item list
 * read null.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class HeadlineBannerEntiy {
    private String desc_content;
    private String desc_direct;
    private int desc_status;
    /**
     * The getter returns this same list, so changes made through it alter the banner; check for
     * null before iterating.
     */
    private List<itemsBean> items;
    /**
     * Stored independently of title, so any show_title value can appear alongside a non-null or
     * null title.
     */
    private int show_title;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public List<itemsBean> getItems() {
        return items;
    }

    public void setItems(List<itemsBean> items) {
        this.items = items;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The lowercase class name is used as written in the items field type, so renaming it also
     * means changing List<itemsBean> and the items accessors.
     */
    public static class itemsBean {
        private String direct;
        private String icon;
        /**
         * A String, so the entry ids are compared as text; "07" and "7" are different keys.
         */
        private String id;
        private int need_login;
        /**
         * Held apart from subscript_content and subscript_icon, and none of the three limits the
         * others, so an entry may carry content while this value is 0.
         */
        private int subscript;
        private String subscript_content;
        private String subscript_icon;
        private String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getSubscript_content() {
            return subscript_content;
        }

        public void setSubscript_content(String subscript_content) {
            this.subscript_content = subscript_content;
        }

        public String getSubscript_icon() {
            return subscript_icon;
        }

        public void setSubscript_icon(String subscript_icon) {
            this.subscript_icon = subscript_icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
