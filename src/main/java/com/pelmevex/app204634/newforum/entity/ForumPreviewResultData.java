/*
 * Holds three string fields, id, order_id and share_url, all null until set.
 */
package com.pelmevex.app204634.newforum.entity;

/**
 * 带ordeid的发帖数据
 */
public class ForumPreviewResultData {
    public String id;
    public String order_id;
    public String share_url;
}
