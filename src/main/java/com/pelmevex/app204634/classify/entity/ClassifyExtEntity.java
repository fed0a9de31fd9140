/*
 * Groups two nested holders used as extension data: AdEntity describes one advert, and
 * CategoryBean holds a tab switch with the list of category tabs. The outer class has no fields of
 * its own; ClassifyListEntity.DataEntity.ExtEntity references both nested types.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class ClassifyExtEntity {
    public static class AdEntity {
        /**
         * An int, 0 when never set.
         */
        private int advert_show;
        private String direct;
        private int id;
        private String image;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CategoryBean {
        /**
         * An int switch that stays 0 until set.
         */
        private int show_tab;
        /**
         * Elements are the package-level CategoryEntity with a String id, not the nested
         * CategoryEntity inside ClassifyItemEntity, whose id is an int.
         */
        private List<CategoryEntity> tab_info;

        public int getShow_tab() {
            return show_tab;
        }

        public void setShow_tab(int show_tab) {
            this.show_tab = show_tab;
        }

        public List<CategoryEntity> getTab_info() {
            return tab_info;
        }

        public void setTab_info(List<CategoryEntity> tab_info) {
            this.tab_info = tab_info;
        }
    }
}
