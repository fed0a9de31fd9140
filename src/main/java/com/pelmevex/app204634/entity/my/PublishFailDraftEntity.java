package com.pelmevex.app204634.entity.my;

/**
 * One draft that failed to publish; a non-zero order_id means the draft opens order details
 * instead.
 */
public class PublishFailDraftEntity {
    public long updated; //博客文章 更新时间
    public String title;
    public String content;
    public String fname; //版块名
    /**
     * When this is 0 the draft is treated as an ordinary post.
     */
    public int order_id; //订单id  非0时，跳转至订单详情
    public int publish_id; //职位/房产记录 id
}
