/*
 * Describes a combined block and its items, with every field public and some also wrapped in
 * getters and setters. The ItemsBean getters for title, icon, direct and desc turn a null field
 * into an empty string, so callers reading through them get no null for those four. The outer
 * class's getters return fields unchanged. desc_content, desc_direct, desc_status and sub_title
 * have no accessors and are reached only as public fields.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

/**
 * 组合模式
 */
public class InfoFlowPictureMixEntity {
    /**
     * title : 标题
     * show_title : 0
     * direct : 列表跳转
     * style : 1
     * need_login :0
     * items : [{"id":35769,"title":"不","icon":"确分","direct":"沾周信事上","advert_id":23339,"subscript":0,"need_login":0,"desc":"任们"}]
     */

    public String title;
    public int show_title;
    public String direct;
    public int style;
    public int need_login;
    public String desc_content;
    public String desc_direct;
    public int desc_status;
    public String sub_title; // 副标题
    /**
     * Null until set; getItems returns it as stored, with no empty-list fallback like the one the
     * item string getters have.
     */
    public List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * id : 35769
         * title : 不
         * icon : 确分
         * direct : 沾周信事上
         * advert_id : 23339
         * subscript : 0
         * need_login : 0
         * desc : 任们
         */

        public int id;
        /**
         * Reading title as a field gives null when unset, while getTitle gives an empty string, so
         * the two paths can disagree for the same item.
         */
        public String title;
        public String desc;
        public String icon;
        public String direct;
        public int advert_id;
        public int subscript;
        public int need_login;
        /**
         * subscript_content and subscript_icon have no getters, so no empty-string fallback covers
         * them.
         */
        public String subscript_content;
        public String subscript_icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Example: an item with no title yields "" here, so callers can call length() or equals()
         * on the result without a null check; getIcon, getDirect and getDesc follow the same rule.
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

        public int getAdvert_id() {
            return advert_id;
        }

        public void setAdvert_id(int advert_id) {
            this.advert_id = advert_id;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public String getDesc() {
            if (desc != null) {
                return desc;
            }

            return "";
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
