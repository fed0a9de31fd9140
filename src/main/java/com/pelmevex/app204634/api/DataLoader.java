/*
 * Builds the parameter maps for home, topic, feed, group, wallet and like requests and hands each
 * one to ResultRequest, which sends it asynchronously and parses the reply into the type declared
 * by the callback's own class. Every method makes a fresh HashMap, turns numbers into decimal text
 * and picks get, post or postForm. The first two put the map in the query string, while postForm
 * puts it in a form body. The class keeps no state, so one instance can serve any number of calls.
 * T on the class only ties callback types together at compile time and plays no part in parsing.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * ResultCallback式的请求
 */
public class DataLoader<T> {

    /**
     * 首页热门（分页）
     */
    public void loadHomeHot(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // onBefore runs at once on the calling thread, and the parsed page arrives later on the
        // main thread, so nothing is available when this method returns.
        ResultRequest.get("home/hot", params, callback);
    }

    /**
     * 专题下某个栏目的内容：按主持（hostId）或按专题（specialId）取，lastTime 为上一页最后一条的时间
     */
    public void requestTopicByHost(int hostId, int topicId, int page, int lastTime, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("host_id", String.valueOf(hostId));
        params.put("topic_id", String.valueOf(topicId));
        params.put("page", String.valueOf(page));
        // Every int key is always sent, even when it is zero, so a first-page request with
        // lastTime 0 carries last_time=0.
        params.put("last_time", String.valueOf(lastTime));
        ResultRequest.get("special/topic-list", params, callback);
    }

    /**
     * Uses the same path and cursor keys as requestTopicByHost, with special_id in place of
     * host_id; the unused id key is not sent at all rather than sent as zero.
     */
    public void requestTopicBySpecial(int specialId, int topicId, int page, int lastTime, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("special_id", String.valueOf(specialId));
        params.put("topic_id", String.valueOf(topicId));
        params.put("page", String.valueOf(page));
        params.put("last_time", String.valueOf(lastTime));
        ResultRequest.get("special/topic-list", params, callback);
    }

    /**
     * 首页动态：sort / side_id / post_id 为上一页的游标，first_sort 为第一条的 sort（刷新用）
     */
    public void loadDynamics(int page, String lastSort, String lastSideId, String lastPostId, String firstSort, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The four cursor values are Strings passed through untouched, so the caller decides their
        // exact text; the URL builder percent-encodes them.
        params.put("last_sort", lastSort);
        params.put("last_side_id", lastSideId);
        params.put("last_post_id", lastPostId);
        params.put("first_sort", firstSort);
        ResultRequest.get("home/dynamic", params, callback);
    }

    /**
     * 首页活动（分页）
     */
    public void loadActivities(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ResultRequest.get("home/activities", params, callback);
    }

    /**
     * 发现页入口点击上报（id、type）
     */
    public void postDiscoverAction(int id, int type, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        // postForm carries id and type in the request body and leaves the URL without a query
        // string.
        ResultRequest.postForm("discover/action", params, callback);
    }

    /**
     * 我加入的群(分页)
     */
    public void getGroupList(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ResultRequest.get("chatgroup/my-group", params, callback);
    }

    /**
     * 周榜/月榜热门动态（type 选周期）
     */
    public void loadWeekOrMonthHot(int page, int type, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        ResultRequest.get("side/hot-list", params, callback);
    }

    /**
     * 最新话题
     */
    public void loadTopicList(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ResultRequest.get("side/latest-topics", params, callback);
    }

    /**
     * 推荐话题（话题榜）
     */
    public void loadTopicRank(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ResultRequest.get("side/recommand-topics", params, callback);
    }

    /**
     * 活跃用户榜（tabId 选榜单）
     */
    public void requestActiveList(int page, int tabId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("tab_id", String.valueOf(tabId));
        ResultRequest.get("side/hot-user-list", params, callback);
    }

    public void searchTopic(int page, String keyword, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // keyword goes out as given and is percent-encoded by the URL builder, so spaces and
        // non-ASCII text need no escaping here.
        params.put("keyword", keyword);
        ResultRequest.get("side/search-topic", params, callback);
    }

    public void followTopic(String topicId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        // post puts topic_id in the query string and sends an empty body, unlike postForm.
        ResultRequest.post("side/follow-topic", params, callback);
    }

    /**
     * 动态点赞/取消点赞（position 为点赞发生的位置）
     */
    public void requestLike(String sideId, int position, ResultCallback<T> callback) {
        // Shortcut with force false, so requestLike("12", 3, cb) sends side_id=12, force=0 and
        // position=3.
        requestLike(sideId, false, position, callback);
    }

    public void requestLike(String sideId, boolean force, int position, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("side_id", sideId);
        params.put("force", force ? "1" : "0");
        params.put("position", String.valueOf(position));
        ResultRequest.post("side/like", params, callback);
    }

    /**
     * 动态详情（视频详情页分页，cursor 为上一页的游标）
     */
    public void requestVideoDetail(int id, int replyId, int cursor, int prepare, String scenario, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("reply_id", String.valueOf(replyId));
        params.put("cursor", String.valueOf(cursor));
        params.put("prepare", String.valueOf(prepare));
        // scenario is the only optional key: when it is null it is left out of the query, while
        // the four ints are always sent.
        if (scenario != null) {
            params.put("scenario", scenario);
        }
        ResultRequest.get("side/view", params, callback);
    }

    public void requestAssetList(int page, int type, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        // The map is a HashMap, so the order of keys in the query follows hashing, not the order
        // of the put calls.
        ResultRequest.get("wallet/bill-list", params, callback);
    }

    /**
     * 钱包明细（lastId 为上一页最后一条的 id，路径由方法名而来）
     */
    public void requestWalletDetail(String lastId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("last_id", lastId);
        ResultRequest.get("wallet/detail", params, callback);
    }

    public void requestUserDynamic(String uid, String page, long lastSideId, long lastPostId, String lastYear, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // page arrives as a String and is sent as is, while the two long cursors go through
        // String.valueOf.
        params.put("page", page);
        params.put("last_side_id", String.valueOf(lastSideId));
        params.put("last_post_id", String.valueOf(lastPostId));
        // A null year is sent as an empty value, so last_year always appears in the query.
        params.put("last_year", lastYear == null ? "" : lastYear);
        ResultRequest.get("user/list", params, callback);
    }

    /**
     * 好友动态（lastId 为上一页最后一条的 id）
     */
    public void load(int page, int lastId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("last_id", String.valueOf(lastId));
        // Uses the same keys as loadDynamicList below; the two differ only in path.
        ResultRequest.get("side/friend-dynamic", params, callback);
    }

    /**
     * 最新动态（lastId 为上一页最后一条的 id）
     */
    public void loadDynamicList(int page, int lastId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("last_id", String.valueOf(lastId));
        ResultRequest.get("side/dynamic-list", params, callback);
    }
}
