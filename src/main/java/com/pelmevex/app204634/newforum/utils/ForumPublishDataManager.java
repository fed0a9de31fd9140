/*
 * Lazily created single instance that holds one PublishInitConfig, so one caller can set it and
 * any later caller can read it back through getInstance.
 */
package com.pelmevex.app204634.newforum.utils;

import com.pelmevex.app204634.newforum.entity.PublishInitConfig;

public class ForumPublishDataManager {
    public PublishInitConfig publishInitConfig;

    private static ForumPublishDataManager forumPublishDataManager;

    private ForumPublishDataManager() {
    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }
}
