/*
 * Describes a scrolling-picture block made of title and style settings, a description section and
 * a list of items. Each item carries an icon, a direct target, subscript settings, a login flag
 * and an advert id. All accessors store or return fields unchanged. getDirect and setDirect are
 * aliases of getDesc_direct and setDesc_direct: all four touch desc_direct, and the class has no
 * separate direct field.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

/***
 * 图片滚动
 */
public class InfoFlowPictureSlipEntity {

    /**
     * title : 应着力关注
     * show_title : 1
     * style : 1
     * desc_status:0,
     * desc_direct:科就群其任意老圆权预为,
     * desc_content:6,
     * items : [{"id":3237684,"title":"市略","icon":"领原如转最统商角求","direct":"属火严总据多全","subscript":1,"subscript_content":"上","subscript_icon":"斯比节青他化持几","need_login":1,"advert_id":8736805}]
     */

    private String title;
    private int show_title;
    private int style;
    /**
     * Has accessors like the other settings but does not appear in the sample above; it is 0 until
     * set.
     */
    private int show_layer;
    /**
     * Shared by two accessor pairs: setDirect("a") followed by getDesc_direct() gives "a", and
     * setDesc_direct("b") followed by getDirect() gives "b".
     */
    private String desc_direct;
    private int desc_status;
    /**
     * A String even where the sample shows a number, so numeric content arrives as text and needs
     * parsing before any arithmetic.
     */
    private String desc_content;
    private List<ItemsBean> items;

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Returns the block's desc_direct, not any item's target; each ItemsBean keeps its own direct
     * field.
     */
    public String getDirect() {
        return desc_direct;
    }

    public void setDirect(String desc_direct) {
        this.desc_direct = desc_direct;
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

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    /**
     * Static nested class; all its accessors store or return fields unchanged.
     */
    public static class ItemsBean {
        /**
         * id : 3237684
         * title : 市略
         * icon : 领原如转最统商角求
         * direct : 属火严总据多全
         * subscript : 1
         * subscript_content : 上
         * subscript_icon : 斯比节青他化持几
         * need_login : 1
         * advert_id : 8736805
         */

        private int id;
        private String title;
        private String icon;
        private String direct;
        private int subscript;//是否显示子标题
        private String subscript_content;//子标题内容
        private String subscript_icon;//子标题背景
        private int need_login;//是否需要登录
        /**
         * Plain int, 0 when never set, which callers cannot tell apart from a real id of 0.
         */
        private int advert_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns null when unset; unlike the ItemsBean in InfoFlowPictureMixEntity there is no
         * empty-string fallback.
         */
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

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }
    }
}
