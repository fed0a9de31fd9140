/*
 * Fetches and clears notification lists by type and last_id, both passed as given, using GET
 * requests through ResultRequest.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息通知列表(评论、@、点赞等按type区分)，按last_id翻页
 */
public class MessageApi<T> {

    public void getMessageList(String type, String lastId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("last_id", lastId);
        ResultRequest.get("message/list", params, callback);
    }

    public void deleteMessages(String type, String lastId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("last_id", lastId);
        // Uses the same two keys as getMessageList; with a raw callback type, the reply is parsed
        // into whatever the callback's class declares.
        ResultRequest.get("message/clear", params, callback);
    }
}
