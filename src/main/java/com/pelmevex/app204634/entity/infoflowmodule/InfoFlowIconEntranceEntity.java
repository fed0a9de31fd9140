/*
 * Holds a titled grid of entries: the outer object keeps heading, layout and description settings,
 * and items holds static Item objects, each with ids, text, icon and link fields. Accessors only
 * store or return values with no checks, so ints read as 0 and references as null until set. Four
 * setters, setDesc_status, setDesc_direct, setDesc_content and setShow_slider, return the object
 * for chaining, while the others return void. Item is static, so entries can be built without an
 * outer instance.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowIconEntranceEntity {

    private String title;
    private int show_title;
    /**
     * item_per_row and row_num are independent; for example 4 per row and 2 rows describe 8 slots,
     * but nothing here compares that with the size of items.
     */
    private int item_per_row;
    private int row_num;
    /**
     * icon_style is an unchecked int; any value is stored and returned unchanged.
     */
    private int icon_style;
    private String direct;
    private String desc_content;
    private String desc_direct;
    private int desc_status;
    private int show_slider;
    /**
     * Element type is the static nested Item below, not the itemsBean types of other classes in
     * this package.
     */
    private List<Item> items;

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

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setIcon_style(int icon_style) {
        this.icon_style = icon_style;
    }

    public int getIcon_style() {
        return icon_style;
    }

    /**
     * Keeps the caller's list reference without copying; null is accepted and returned as is by
     * getItems.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Static nested class, so an Item is created directly with new
     * InfoFlowIconEntranceEntity.Item() and holds no link to an outer object.
     */
    public static class Item {

        private int id;
        private String title;
        private String name;
        private String icon;
        /**
         * mini is a separate String from icon; the two are never combined, and either may be null.
         */
        private String mini;
        private String direct;
        private int advert_id;
        private int subscript;
        private int need_login;
        /**
         * jump_type is an int with no fixed set of values in this class; unset it reads as 0.
         */
        private int jump_type;
        private String subscript_content;
        private String subscript_icon;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getMini() {
            return mini;
        }

        public void setMini(String mini) {
            this.mini = mini;
        }
    }

    public int getDesc_status() {
        return desc_status;
    }

    /**
     * Unlike setTitle and the other void setters, this one returns this, so calls chain, as in
     * e.setDesc_status(1).setDesc_content(text); a void setter such as setDirect ends a chain.
     */
    public InfoFlowIconEntranceEntity setDesc_status(int desc_status) {
        this.desc_status = desc_status;
        return this;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public InfoFlowIconEntranceEntity setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * Returns void, unlike the desc setters around it, so it cannot sit in the middle of a chained
     * call.
     */
    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public InfoFlowIconEntranceEntity setDesc_content(String desc_content) {
        this.desc_content = desc_content;
        return this;
    }

    public int getShow_slider() {
        return show_slider;
    }

    /**
     * show_slider is stored without checks, and the setter returns this for chaining like the desc
     * setters.
     */
    public InfoFlowIconEntranceEntity setShow_slider(int show_slider) {
        this.show_slider = show_slider;
        return this;
    }
}
