/*
 * Public-field holder for a titled block of static ItemsBean entries; each item's like_num is an
 * int, unlike the String like_num of InfoFlowCircleActivityEntity.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowHotVideoEntity {

    public String title;
    public int desc_status;
    public int show_title;
    public String desc_content;
    public String direct;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public int sid;
        public String content;
        public String cover;
        public String direct;
        public int like_num;
        public String user_name;
        public int user_id;
    }
}
