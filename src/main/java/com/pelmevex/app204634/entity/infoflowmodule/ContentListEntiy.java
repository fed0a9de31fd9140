/*
 * Holds a titled list block whose heading settings sit on the outer object and whose entries are
 * itemsBean objects in items. All members store or return values unchanged, with int fields
 * defaulting to 0 and references to null. Items are inner-class instances, so each needs an outer
 * ContentListEntiy to exist first.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class ContentListEntiy {

    private String title;
    private int show_title;
    /**
     * style is an unchecked int; any value, including the default 0, is stored and returned as
     * given.
     */
    private int style;
    private String direct;
    private int desc_status;
    private String desc_content;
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

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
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

    /**
     * Stores the given list reference itself, so the caller and this object share one list; null
     * passes through.
     */
    public void setItems(List<itemsBean> items) {
        this.items = items;
    }

    public List<itemsBean> getItems() {
        return items;
    }

    /**
     * Non-static inner class, so construction needs an enclosing ContentListEntiy, as in outer.new
     * itemsBean().
     */
    public class itemsBean {

        private int feed_id;
        private String content;
        private String author;
        /**
         * view_num is a String, so it holds whatever text is set and is never parsed as a number
         * here.
         */
        private String view_num;
        private String image;
        private String direct;
        /**
         * play_button is an int with no fixed meaning in this class; unset it reads as 0.
         */
        private int play_button;

        public void setFeed_id(int feed_id) {
            this.feed_id = feed_id;
        }

        public int getFeed_id() {
            return feed_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor() {
            return author;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getView_num() {
            return view_num;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDirect() {
            return direct;
        }

        public void setPlay_button(int play_button) {
            this.play_button = play_button;
        }

        public int getPlay_button() {
            return play_button;
        }
    }
}
