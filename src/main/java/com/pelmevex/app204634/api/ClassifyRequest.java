package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类信息列表：首页/我的信息流、浏览历史、消费记录，以及我的信息的删除、成交、下架、刷新
 */
public class ClassifyRequest<T> {

    public void requestFeed(int type, int cursor, int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("cursor", String.valueOf(cursor));
        params.put("page", String.valueOf(page));
        ResultRequest.get("classify/feed", params, callback);
    }

    public void getHistory(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ResultRequest.get("classify/history", params, callback);
    }

    public void deleteHistory(int type, int flag, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("flag", String.valueOf(flag));
        ResultRequest.post("classify/delete-history", params, callback);
    }

    public void getMyConsume(int cursor, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cursor", String.valueOf(cursor));
        ResultRequest.get("classify/my-consume", params, callback);
    }

    public void delete(int id, ResultCallback<T> callback) {
        ResultRequest.post("classify/delete", infoParams(id), callback);
    }

    public void markSold(int id, ResultCallback<T> callback) {
        ResultRequest.post("classify/mark-sold", infoParams(id), callback);
    }

    public void takeDown(int id, ResultCallback<T> callback) {
        ResultRequest.post("classify/take-down", infoParams(id), callback);
    }

    public void refresh(int id, ResultCallback<T> callback) {
        ResultRequest.post("classify/refresh", infoParams(id), callback);
    }

    private static Map<String, String> infoParams(int infoId) {
        Map<String, String> params = new HashMap<>();
        params.put("info_id", String.valueOf(infoId));
        return params;
    }
}
