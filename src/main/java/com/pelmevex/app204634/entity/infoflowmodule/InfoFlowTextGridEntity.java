package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

/**
 * 图文
 */
public class InfoFlowTextGridEntity {
    /**
     * title : 眼识商
     * show_title : 1
     * item_per_row : 2
     * desc_status : 1
     * desc_content : 总府候区文
     * desc_direct : 建半
     * items : [{"id":9403483,"title":"那直发","desc":"资率车称","direct":"真合器段大两者历另","need_login":1,"subscript":1,"subscript_icon":"医层期会米质活力被于","subscript_content":"国"}]
     */

    public String title;
    public int show_title;
    public int item_per_row;
    public int desc_status;
    public String desc_content;
    public String desc_direct;
    /**
     * May be null when the payload has no items.
     */
    public List<ItemsBean> items;


    /**
     * Public fields with no accessors; absent strings stay null.
     */
    public static class ItemsBean {
        /**
         * id : 9403483
         * title : 那直发
         * desc : 资率车称
         * direct : 真合器段大两者历另
         * need_login : 1
         * subscript : 1
         * subscript_icon : 医层期会米质活力被于
         * subscript_content : 国
         */

        public int id;
        public String title;
        public String desc;
        public String direct;
        public int need_login;
        public int subscript;
        public String subscript_icon;
        public String subscript_content;
    }
}
