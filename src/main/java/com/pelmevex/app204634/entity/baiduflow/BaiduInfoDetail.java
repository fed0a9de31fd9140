package com.pelmevex.app204634.entity.baiduflow;

/**
 * Counts arrive as strings, so parse them before doing any arithmetic.
 */
public class  BaiduInfoDetail {
    public String reply_num;//评论总数
    public String is_like;//帖子是否点赞
    public String like_num;//点赞总数
    public String feed_id;//文章id
    public String reply_url;//评论列表接口调用url

}
