/*
 * Describes a user-settings block made of a title, a description section with status, content and
 * direct, and a list of ItemsBean entries. Each entry has an id, title, icon, direct target,
 * subscript settings and a login flag. The outer accessors return fields unchanged. In ItemsBean,
 * getTitle, getIcon and getDirect replace a null field with an empty string, while the subscript
 * getters return null when unset.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowUserSettingEntity {
    /**
     * title :
     * show_title : 1
     * desc_status : 0
     * desc_direct : 金关管界律和阶感说标外
     * desc_content : 8
     * items : [{"id":6,"title":"当种","icon":"场公几向断中来","direct":"信住便即究委图内定条似","subscript":1,"subscript_content":"成千万","subscript_icon":"指因联下济斯信义像头","need_login":1}]
     */
    private String title;
    private int show_title;
    private int desc_status;
    private String desc_direct;
    /**
     * Stored as a String even where the sample shows a digit, so any numeric use needs parsing.
     */
    private String desc_content;
    /**
     * Null until set; getItems returns this same list, so edits made through it change this
     * entity.
     */
    private List<ItemsBean> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, created without an outer instance.
     */
    public static class ItemsBean {
        /**
         * id : 6
         * title : 当种
         * icon : 场公几向断中来
         * direct : 信住便即究委图内定条似
         * subscript : 1
         * subscript_content : 成千万
         * subscript_icon : 指因联下济斯信义像头
         * need_login : 1
         */
        private String title;
        private String icon;
        private String direct;
        /**
         * Independent of subscript_content and subscript_icon: with subscript set to 1 and no
         * content assigned, getSubscript_content still returns null.
         */
        private int subscript;
        private int id;
        private int need_login;
        private String subscript_icon;
        private String subscript_content;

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

        /**
         * A missing title yields "" here, so callers can call length() or equals() on it without a
         * null check; getIcon and getDirect behave the same.
         */
        public String getTitle() {
            if (title != null) {
                return title;
            }

            return "";
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            if (icon != null) {
                return icon;
            }

            return "";
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            if (direct != null) {
                return direct;
            }

            return "";
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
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
    }
}
