/*
 * Public-field holder for a titled block of items, read and written directly. ItemsBean is static,
 * so items can be made without an outer instance, and every field starts at 0 or null.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowBigPicBannerEntity {

    public String title;
    public int style;
    public int show_title;
    public String desc_content;
    public String desc_direct;
    public int desc_status;
    public int show_layer;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public int id;
        public String title;
        public String icon;
        public String direct;
        public int subscript;
        public int need_login;
        public String subscript_content;
        public String subscript_icon;
    }
}
