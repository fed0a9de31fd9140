/*
 * Public-field holder for a titled feed block, with its items list, feed_num count and int display
 * flags.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.baiduflow.BaiduInfoItem;
import java.util.List;

public class BaiduInfolEntity {
    public String desc_content;
    public int desc_status;
    public int feed_num;
    public List<BaiduInfoItem> items;
    public int show_title;
    public String title;
}
