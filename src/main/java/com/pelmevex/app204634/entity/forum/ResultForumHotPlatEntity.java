/*
 * Nests two static types, neither with fields or methods, so none of them holds data.
 */
package com.pelmevex.app204634.entity.forum;

public class ResultForumHotPlatEntity {
    public static class ForumAllPlatEntity {
        public static class ForumHotPlatEntity {

        }
    }
}
