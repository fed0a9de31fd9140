/*
 * Wraps only a like total, kept as a string.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class BaiduInfoPraise {
    public String like_num;//点赞总数
}
