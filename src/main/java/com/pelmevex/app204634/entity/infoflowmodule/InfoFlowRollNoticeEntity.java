/*
 * Models a notice module made of a header with public desc and title fields, an icon, and a list
 * of DataEntity notices, each with a title, a link and flags. Only icon and items have both
 * accessors. direct is public and has only a getter, so it is assigned directly.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowRollNoticeEntity {
    public String desc_content;
    public int desc_status;
    public String direct;
    private String icon;
    /**
     * Null until setItems runs; the getter returns that same list.
     */
    private List<DataEntity> items;
    public int show_title;
    public String title;

    public String getDirect() {
        return direct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<DataEntity> getItems() {
        return items;
    }

    public void setItems(List<DataEntity> items) {
        this.items = items;
    }

    public static class DataEntity {
        private String direct;
        private int id;
        private int need_login;
        /**
         * An int kept as given, with no range check.
         */
        private int subscript;
        /**
         * Public and without accessors, unlike the other DataEntity fields.
         */
        public String subscript_content;
        public String subscript_icon;
        private String title;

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
