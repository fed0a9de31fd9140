/*
 * Holds the id, share link and order id of a published post.
 */
package com.pelmevex.app204634.newforum.entity;

public class ForumPublishResultData {
    public int id;
    public String share_url;
    public int order_id;

}
