/*
 * Holds a set of paged ad items with an int type. Each nested Item carries id, title, image,
 * direct, need_login and advert_show through accessors, plus one public boolean, hasPv.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowViewPagerAdEntity {
    private int type;
    /**
     * The list is kept by reference and is null until setItems is called.
     */
    private List<Item> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private int advert_show;
        private String direct;
        /**
         * hasPv is public, has no accessor and starts false. Nothing in this class sets it, so
         * code that marks an item must write the field itself, and the flag lives only on that one
         * Item instance.
         */
        public boolean hasPv;
        private int id;
        private String image;
        private int need_login;
        private String title;

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
