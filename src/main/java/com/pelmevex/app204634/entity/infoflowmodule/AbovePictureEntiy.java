/*
 * Holds a titled block of entries. The outer object carries heading and description settings plus
 * a direct string, and its items list holds one itemsBean per entry. Every member is a plain
 * getter or setter with no checks, so unset int fields read as 0 and unset String and List fields
 * read as null. Each itemsBean is an inner class tied to an outer instance, so the outer object
 * must exist before any item can be made.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class AbovePictureEntiy {

    private String title;
    /**
     * show_title and desc_status are ints, not booleans, and no value has a set meaning here; an
     * unset flag reads as 0.
     */
    private int show_title;
    private int desc_status;
    private String desc_content;
    private String desc_direct;
    private String direct;
    /**
     * Element type is the inner itemsBean below, not the like-named nested types in other classes
     * of this package.
     */
    private List<itemsBean> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getItems; null is accepted.
     */
    public void setItems(List<itemsBean> items) {
        this.items = items;
    }

    public List<itemsBean> getItems() {
        return items;
    }

    /**
     * Non-static inner class: creating one needs an existing outer object, as in outer.new
     * itemsBean(), and each item holds a hidden reference to that outer object.
     */
    public class itemsBean {

        private int id;
        private String title;
        private String desc;
        private String icon;
        /**
         * An item's direct is separate from the outer direct field; setting one never changes the
         * other.
         */
        private String direct;
        private int advert_id;
        private int subscript;
        private int need_login;
        private String subscript_content;
        private String subscript_icon;
        /**
         * name is stored beside title with no link between the two; a caller that wants them to
         * match must set both.
         */
        private String name;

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

        public void setAdvert_id(int advert_id) {
            this.advert_id = advert_id;
        }

        public int getAdvert_id() {
            return advert_id;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
