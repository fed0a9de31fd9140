/*
 * Plain data holder for a titled topic block: header text and flags, a description, a direct
 * value, and a list of itemsBean entries, each with its own id, name, direct and need_login.
 * Values are only stored and returned; nothing is checked or derived.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class TextTopicEntiy {

    private String title;
    private String sub_title;
    /**
     * show_title and desc_status are ints rather than booleans, and they read as 0 until set.
     */
    private int show_title;
    private String direct;
    private int desc_status;
    private String desc_content;
    /**
     * Null until setItems is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getItems.
     */
    private List<itemsBean> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDirect() {
        return direct;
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

    public void setItems(List<itemsBean> items) {
        this.items = items;
    }

    public List<itemsBean> getItems() {
        return items;
    }

    /**
     * Non-static inner class: creating one directly needs an enclosing TextTopicEntiy instance, as
     * in outer.new itemsBean().
     */
    public class itemsBean {

        private int id;
        private String name;
        private String direct;
        private int need_login;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDirect() {
            return direct;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getNeed_login() {
            return need_login;
        }
    }
}
