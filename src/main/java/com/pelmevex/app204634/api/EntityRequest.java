/*
 * Fetches one page of the users who like a given uid by GET, with uid and page as decimal query
 * parameters, parsed into the callback's type.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 喜欢某用户的人(分页)
 */
public class EntityRequest<T> {

    public void getMyLikeList(int uid, int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("page", String.valueOf(page));
        ResultRequest.get("meet/my-like-list", params, callback);
    }
}
