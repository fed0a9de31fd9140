/*
 * Wraps only a reply total, kept as a string.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class BaiduInfoReplay {

    public String reply_num;//评论总数

}
