/*
 * Process-wide holder for a post that is being published. It keeps the page data in two forms, a
 * send status, a tid and an entry value, so separate screens can share one in-progress state
 * through a single lazily created instance. resetData clears that state between posts.
 */
package com.pelmevex.app204634.newforum.utils;

import com.pelmevex.app204634.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;

public class FakeDataManager {
    private static FakeDataManager fakeDataManager;
    public PublishForumPageData fakeData;
    public int mSendStatus = 0;
    public int tid = 0;
    public Integer publishEnter;
    public OldPublishForumPageData oldPublishForumPageData;

    private FakeDataManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterward.
     */
    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    /**
     * Maps mSendStatus to a label: 0 gives the sending text, 1 gives an empty string, and any
     * other value, such as 2 or -1, gives the failure text.
     */
    public String getStateText() {
        if (mSendStatus == 0) {
            return "发送中...";
        } else if (mSendStatus == 1) {
            return "";
        } else {
            return "发送失败";
        }
    }

    /**
     * Clears both page-data objects, sets publishEnter to -1 and returns the status to 0
     * (sending). tid is left unchanged.
     */
    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }


}
