/*
 * Public-field holder for a titled block with a long end_time and a list of static ItemsBean
 * entries; end_time has no unit or range check and reads 0 when unset.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowCountDownEntity {

    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String desc_direct;
    public long end_time;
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
