/*
 * Models a goods module made of header text, a link, a title flag and a list of product items,
 * each an ItemsBean. All state is private behind getters and setters that copy nothing and check
 * nothing. A caller builds one by calling setters in any order and reads it back through the
 * getters.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowGoodsEntity {
    private String desc_content;
    /**
     * An int flag with no range enforced; it is 0 until set.
     */
    private int desc_status;
    private String direct;
    /**
     * Stored and returned as the same reference, so the list is shared with whoever set it. Null
     * means no list was supplied, which a caller must tell apart from an empty list.
     */
    private List<ItemsBean> items;
    private int show_title;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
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

    public static class ItemsBean {
        private String direct;
        private String image;
        private int need_login;
        /**
         * The price is held as text, so formatting such as decimals is kept exactly as supplied
         * and no arithmetic is done here.
         */
        private String price;
        /**
         * An int id; 0 is both the default and what an unset item reports.
         */
        private int product_id;
        /**
         * The tag's colour and text are independent fields, and nothing ties one to the other.
         */
        private String tag_color;
        private String tag_text;
        private String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getTag_color() {
            return tag_color;
        }

        public void setTag_color(String tag_color) {
            this.tag_color = tag_color;
        }

        public String getTag_text() {
            return tag_text;
        }

        public void setTag_text(String tag_text) {
            this.tag_text = tag_text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
