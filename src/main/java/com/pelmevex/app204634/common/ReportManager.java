/*
 * Opens a web report page for several kinds of content. Each public method starts a URL from
 * AppUrlPath.getFullHost() plus the report path, appends key=value pairs, and passes the string to
 * IntentUtils.goToWebViewActivity. belong_type runs from 0 to 7 by kind of content, and each reply
 * method shares its parent's value. type is 2 in the two reply methods and 1 in the rest, and
 * extend_id is added only where a reply, post or room id is passed.
 */
package com.pelmevex.app204634.common;

import android.content.Context;

import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.util.IntentUtils;

public class ReportManager {
    private static final String TYPE = "type";
    private static final String REPORT_URL = "admin/h5report";
    private static final String BELONG_TYPE = "belong_type";
    private static final String BELONG_ID = "belong_id";
    private static final String USER_ID = "user_id";
    private static final String EXTEND_ID = "extend_id";


    public static void reportPai(Context context, int paiId, int paiUserId) {
        // belong_type is passed as the string "2" here and as the int 2 in reportPaiReply; both
        // append the same text "belong_type=2&".
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, "2").addParam(BELONG_ID, paiId).addParam(USER_ID, paiUserId).addParam(TYPE, 1));
    }

    public static void reportPaiReply(Context context, int paiId, int replyUserId, int replyId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 2).addParam(BELONG_ID, paiId).addParam(USER_ID, replyUserId).addParam(TYPE, 2).addParam(EXTEND_ID, replyId));
    }

    public static void reportForum(Context context, int forumId, int forumUserId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 1).addParam(BELONG_ID, forumId).addParam(USER_ID, forumUserId).addParam(TYPE, 1));
    }

    public static void reportForumReply(Context context, int forumId, int replyUserId, int postId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 1).addParam(BELONG_ID, forumId).addParam(USER_ID, replyUserId).addParam(TYPE, 2).addParam(EXTEND_ID, postId));
    }

    public static void reportPersonHome(Context context, int userId) {
        // The reported user is both belong_id and user_id.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 0).addParam(BELONG_ID, userId).addParam(USER_ID, userId).addParam(TYPE, 1));
    }

    public static void reportChat(Context context, int userId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 3).addParam(BELONG_ID, userId).addParam(USER_ID, userId).addParam(TYPE, 1));
    }

    public static void reportChatGroup(Context context, int groupId) {
        // No user_id is sent for a group.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 4).addParam(BELONG_ID, groupId).addParam(TYPE, 1));
    }

    public static void reportShop(Context context, int shopId, int shopUserId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 5).addParam(BELONG_ID, shopId).addParam(USER_ID, shopUserId).addParam(TYPE, 1));
    }

    public static void reportClassify(Context context, int classifyId, int classifyUserId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 6).addParam(BELONG_ID, classifyId).addParam(USER_ID, classifyUserId).addParam(TYPE, 1));
    }

    public static void reportLive(Context context, int liveId, int roomId, int userId) {
        // The room id goes in extend_id, while belong_id holds the live id.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 7).addParam(BELONG_ID, liveId).addParam(USER_ID, userId).addParam(TYPE, 1).addParam(EXTEND_ID, roomId));
    }

    private static UrlBuilder.Builder getUrlBuilder() {
        // REPORT_URL is appended with no slash and ends with "?", so the host from getFullHost()
        // needs its own trailing slash for the path to be right.
        String url = AppUrlPath.getFullHost() + REPORT_URL + "?";
        return UrlBuilder.newBuilder(url);
    }

    private static void doJump(Context context, UrlBuilder.Builder builder) {
        IntentUtils.goToWebViewActivity(context, builder.build());
    }

    private static class UrlBuilder {
        public static Builder newBuilder(String baseUrl) {
            return new Builder(baseUrl);
        }

        private static class Builder {
            /**
             * Grows with each addParam call; the builder keeps no list of pairs, so a key added
             * twice appears twice.
             */
            private String mUrl;

            public Builder(String baseUrl) {
                mUrl = baseUrl;
            }

            public Builder addParam(String key, String value) {
                // Each pair ends with "&", so the result keeps a trailing "&": reportPai(ctx, 10,
                // 5) yields host + "admin/h5report?belong_type=2&belong_id=10&user_id=5&type=1&".
                mUrl = mUrl + key + "=" + value + "&";
                return this;
            }

            public Builder addParam(String key, int value) {
                mUrl = mUrl + key + "=" + value + "&";
                return this;
            }

            public String build() {
                return mUrl;
            }
        }
    }
}
