// Stand-in for the maker's tracking SDK com.qianfanyidong.bury_point.BuryPointManager (closed, not
// served here): every tracking call is accepted and nothing is recorded or sent.
package com.qianfanyidong.bury_point;

import android.content.Context;

public class BuryPointManager {
    private static BuryPointManager sInstance;

    private BuryPointManager() {
    }

    public static synchronized BuryPointManager getInstance() {
        if (sInstance == null) {
            sInstance = new BuryPointManager();
        }
        return sInstance;
    }

    public void init(Context context, String siteHost, String uid, String deviceId, String versionName, String secretKey) {
    }

    public void setUid(String uid) {
    }

    public void adClick(String aid, String position, String title) {
    }

    public void contentView(String contentId, String contentType, String category, int duration) {
    }

    public void contentPost(String contentId, String contentType, String forum) {
    }

    public void contentRate(String contentId, String contentType, String title, int score) {
    }

    public void contentComment(String contentId, String contentType, String title) {
    }

    public void contentCollect(String contentId, String contentType, String title, int collectType) {
    }

    public void contentShare(String contentId, String contentType, String title) {
    }

    public void toutiaoClick(int id, String serviceMessageId) {
    }
}
