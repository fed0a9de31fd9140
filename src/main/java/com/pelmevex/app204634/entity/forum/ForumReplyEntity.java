/*
 * Only contains ReplyImageEntity, which itself declares no members.
 */
package com.pelmevex.app204634.entity.forum;

public class ForumReplyEntity {
    public static class ReplyImageEntity {

    }
}
