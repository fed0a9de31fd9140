/*
 * Sends a follow change for one user as a form POST: follower_id goes as given and the follow flag
 * as its decimal text, and the parsed reply is handed to the callback.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注用户的ResultCallback式请求
 */
public class FollowLoader<T> {

    /**
     * follow 为 1 关注，2 取消关注
     */
    public void requestFollow(String followerId, int follow, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("follower_id", followerId);
        params.put("follow", String.valueOf(follow));
        ResultRequest.postForm("user/follow", params, callback);
    }
}
