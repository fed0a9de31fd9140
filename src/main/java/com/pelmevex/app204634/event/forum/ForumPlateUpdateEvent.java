/*
 * Pairs a PublishForumPageData with a defaultTabIndex. data stays null and the index stays 0 until
 * their setters run.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.newforum.entity.PublishForumPageData;

public class ForumPlateUpdateEvent {
    private PublishForumPageData data;
    private int defaultTabIndex;

    public PublishForumPageData getData() {
        return data;
    }

    public void setData(PublishForumPageData data) {
        this.data = data;
    }

    public int getDefaultTabIndex() {
        return defaultTabIndex;
    }

    /**
     * No bounds check is made, so the index is not checked against the tabs in data.
     */
    public void setDefaultTabIndex(int defaultTabIndex) {
        this.defaultTabIndex = defaultTabIndex;
    }
}
