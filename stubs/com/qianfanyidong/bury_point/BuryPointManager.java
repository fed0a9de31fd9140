// Stand-in for the maker's tracking SDK com.qianfanyidong.bury_point.BuryPointManager (not served
// here): every tracking call is accepted and nothing is recorded or sent.
package com.qianfanyidong.bury_point;

import android.content.Context;

public class BuryPointManager {
    private static final BuryPointManager INSTANCE = new BuryPointManager();

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String uid, String deviceId, String versionName, String secretKey) {
    }

    public void setUid(String uid) {
    }

    public void adClick(String aid, String position, String title) {
    }

    public void contentView(String cid, String contentType, String category, int duration) {
    }

    public void contentPost(String cid, String contentType, String forum) {
    }

    public void contentRate(String cid, String contentType, String title, int score) {
    }

    public void contentComment(String cid, String contentType, String title) {
    }

    public void contentCollect(String cid, String contentType, String title, int collectType) {
    }

    public void contentShare(String cid, String contentType, String title) {
    }

    public void toutiaoClick(int id, String serviceMessageId) {
    }
}
