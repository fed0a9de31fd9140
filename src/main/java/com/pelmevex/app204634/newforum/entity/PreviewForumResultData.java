/*
 * Preview of a post: its html plus the pay type and prices.
 */
package com.pelmevex.app204634.newforum.entity;

public class PreviewForumResultData {
    public String html;//预览html
    public int pay_type;
    public int golds; //金币的价格
    public int cash;//现金的价格
}
