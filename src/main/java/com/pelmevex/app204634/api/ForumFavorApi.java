/*
 * Wraps forum requests as parameter maps sent through ResultRequest: collecting a forum, thread
 * lists, forum detail, hot threads, replying and forum lists. Most go by GET with query
 * parameters. favorForum uses post, which also keeps its keys in the query, and publishReply uses
 * postForm, which moves every key into a form body. Some nullable strings are turned into empty
 * text before sending, while others pass through as given.
 */
package com.pelmevex.app204634.api;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 版块的ResultCallback式请求
 */
public class ForumFavorApi<T> {

    /**
     * 收藏（关注）或取消收藏版块：isCollect 为 1 收藏，0 取消
     */
    public void favorForum(String fid, int isCollect, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        params.put("is_collect", String.valueOf(isCollect));
        // post keeps fid and is_collect in the query string and sends an empty body.
        ResultRequest.post("forum/collect-forum", params, callback);
    }

    /**
     * 版块帖子列表：typeid 分类，sort/order 排序，filterType/filterValue 筛选
     */
    public void getThreadList(int page, int typeid, String fid, int pageSize, int sort, int order, int filterType, String filterValue, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("typeid", String.valueOf(typeid));
        params.put("fid", fid);
        // The Java name pageSize goes out under the key pagesize.
        params.put("pagesize", String.valueOf(pageSize));
        params.put("sort", String.valueOf(sort));
        params.put("order", String.valueOf(order));
        params.put("filter_type", String.valueOf(filterType));
        // A null filter value is sent as an empty string; every int key, including those that are
        // zero, is always sent.
        params.put("filter_value", filterValue == null ? "" : filterValue);
        ResultRequest.get("forum/thread-list", params, callback);
    }

    /**
     * 版块详情（版主、活跃用户）
     */
    public void requestForumDetail(String fid, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        ResultRequest.get("forum/forum-detail", params, callback);
    }

    /**
     * 48小时热帖
     */
    public void requestHotList(int page, String sort, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // A null sort becomes an empty value, so the sort key is always present.
        params.put("sort", sort == null ? "" : sort);
        ResultRequest.get("forum/hot-list", params, callback);
    }

    /**
     * 回帖：字段同 forum/reply-thread 的回复
     */
    public void publishReply(String fid, String tid, String threadTitle, String pid, String touid, String content, String quoteuid,
                             String mac, int position, String lat, String lng, String device, String os, String net, String productCode,
                             int[] atUid, String appInfo, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        params.put("tid", tid);
        params.put("threadtitle", threadTitle);
        params.put("pid", pid);
        params.put("touid", touid);
        params.put("content", content);
        params.put("quoteuid", quoteuid);
        // Only mac gets this null guard; the other string fields are put as given.
        params.put("mac", mac == null ? "" : mac);
        params.put("position", String.valueOf(position));
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("device", device);
        params.put("os", os);
        params.put("net", net);
        params.put("product_code", productCode);
        // fastjson turns the id array into JSON array text, so {3, 7} is sent as [3,7].
        params.put("at_uid", JSON.toJSONString(atUid));
        params.put("app_info", appInfo);
        // postForm sends all seventeen keys in the form body and none in the URL.
        ResultRequest.postForm("forum/reply-thread", params, callback);
    }

    /**
     * 版块列表（按 order 排序，如 hits）
     */
    public void getPlates(int page, String order, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("order", order);
        ResultRequest.get("forum/plates", params, callback);
    }
}
