/*
 * Loads one page of a like list by GET, with type and page as decimal query parameters.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 交友喜欢列表(分页): type 0 喜欢我的, 1 我喜欢的, 2 互相喜欢
 */
public class LikeRequest<T> {

    public void getLikeList(int type, int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        ResultRequest.get("meet/like-list", params, callback);
    }

    public void requestLikeList(int type, int page, ResultCallback<T> callback) {
        // Alias that sends exactly the same request as getLikeList.
        getLikeList(type, page, callback);
    }
}
