/*
 * Describes a picture-navigation block. Display settings apply to the whole block: items per row,
 * layers, style, image ratio, and the title and description switches. A list of ItemsBean entries
 * follows, each with an id, icon, title, direct target, subscript settings and a login flag. Every
 * accessor only stores or returns its field, and nothing here checks the settings against each
 * other or against the item count. The comment above the fields lists sample keys in the shape
 * these fields mirror.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

/**
 * 图片导航
 */
public class InfoFlowPicNavigationEntity {
    /**
     * title : 标题
     * item_per_row : 3
     * show_layer : 1
     * style : 1
     * image_ratio : 1
     * show_title : 0
     * desc_status : 0
     * desc_content : 较小说明
     * desc_direct : 说明跳转
     * items : [{"id":1645,"title":"无","toolb_setting":0,"icon":"开防护呈枯腊","subscript":0,"direct":"扩香入况蒋稻盛","need_login":0}]
     */

    private String title;
    /**
     * Nothing here rejects 0 or negative values; code that computes rows as the ceiling of
     * items.size() / item_per_row must guard against 0, and with 7 items at 3 per row it gets 3
     * rows.
     */
    private int item_per_row;
    private int show_layer;
    private int style;
    /**
     * An int, so only whole ratios pass through; a value such as 1.5 cannot be stored.
     */
    private int image_ratio;
    private int show_title;
    /**
     * desc_status, desc_content and desc_direct are set independently; setting the content does
     * not change the status, so turning the description on takes both setters.
     */
    private int desc_status;
    private String desc_content;
    private String desc_direct;
    /**
     * Null until set; getItems returns this same list, so changes made through it show up in this
     * entity.
     */
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public int getShow_layer() {
        return show_layer;
    }

    public void setShow_layer(int show_layer) {
        this.show_layer = show_layer;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getImage_ratio() {
        return image_ratio;
    }

    public void setImage_ratio(int image_ratio) {
        this.image_ratio = image_ratio;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so items are created without an outer instance; its getters return
     * fields unchanged, null included.
     */
    public static class ItemsBean {
        /**
         * id : 1645
         * title : 无
         * toolb_setting : 0
         * icon : 开防护呈枯腊
         * subscript : 0
         * direct : 扩香入况蒋稻盛
         * need_login : 0
         */

        private int id;
        private String title;
        private String icon;
        private String direct;
        private int subscript;//是否显示子标题
        private int need_login;//是否需要登录
        private String subscript_content;//子标题内容
        private String subscript_icon;//子标题背景图片

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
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

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public String getSubscript_content() {
            return subscript_content;
        }

        public void setSubscript_content(String subscript_content) {
            this.subscript_content = subscript_content;
        }

        public String getSubscript_icon() {
            return subscript_icon;
        }

        public void setSubscript_icon(String subscript_icon) {
            this.subscript_icon = subscript_icon;
        }
    }
}
